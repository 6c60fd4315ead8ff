/*
 * Renders pay-table rows, each showing a hand name and its payout multiplier, in one of two row
 * layouts chosen by paytableType. getView inflates either the "lobby" layout or the card layout,
 * caches child views in a holder stored in the row's tag, and rebinds text from items on each
 * call. For type "slot" it draws three example card bitmaps from assets for known hand names.
 * Entries whose name starts with "Slt" collapse their content layout.
 */
package com.torranix.inbetween.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torranix.inbetween.R;
import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.PayTableEntry;

import java.util.ArrayList;
import java.util.List;

public class PaytableAdapter extends BaseAdapter {
  /**
   * Reassigned on every getView call, so it only refers to the row being bound during that call.
   */
  PaytableViewHolder holder;
  /**
   * Static, so each new instance replaces the context used by every instance for inflation and
   * asset loading.
   */
  static Context context;
  public ArrayList<PayTableEntry> items;
  String paytableType;


  public PaytableAdapter(Context context, List<PayTableEntry> items,String paytableType) {
    this.context = context;

    // The list is cast, not copied: callers must pass an ArrayList or this throws
    // ClassCastException, and later changes to that list show up here.
    this.items = (ArrayList<PayTableEntry>) items;
    this.paytableType = paytableType;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {

    return null;
  }

  @Override
  public long getItemId(int position) {

    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    PayTableEntry entry = (PayTableEntry) getItem(position);
    if(view == null){
      holder = new PaytableViewHolder();
      // The "lobby" layout has no card views, so the card holder fields stay null for it; the card
      // images are only drawn when the type is "slot", which uses the other layout.
      if("lobby".equalsIgnoreCase(paytableType)){
        view = LayoutInflater.from(context).inflate(R.layout.lobby_slots_paytable_list_items, null);
      }else{
        view = LayoutInflater.from(context).inflate(R.layout.paytablelistitem, null);
        holder.card1Image = (ImageView)view.findViewById(R.id.card1);
        holder.card2Image = (ImageView)view.findViewById(R.id.card2);
        holder.card3Image = (ImageView)view.findViewById(R.id.card3);

      }
      holder.rankText = (TextView)view.findViewById(R.id.rankTV);
      holder.chipImage = (ImageView)view.findViewById(R.id.chipIV);
      holder.betText = (TextView)view.findViewById(R.id.betTV);
      holder.payTableLayout = (LinearLayout) view.findViewById(R.id.payTableLL);
      view.setTag(holder);
    }else{
      holder = (PaytableViewHolder) view.getTag();
    }
    String name = items.get(position).getName();
    // Names are compared case-insensitively; a name matching none of these leaves the card images
    // unchanged, which on a recycled row means the previous hand's cards.
    if ("slot".equalsIgnoreCase(paytableType)) {
      if ("Straight Flush".equalsIgnoreCase(name)) {
        holder.card1Image.setImageBitmap(CommonUtils.getAssetBitmap("h8.png",
                context));
        holder.card2Image.setImageBitmap(CommonUtils.getAssetBitmap("h9.png",
                context));
        holder.card3Image.setImageBitmap(CommonUtils.getAssetBitmap("h10.png", context));
      }
      if ("Three of a Kind".equalsIgnoreCase(name)) {
        holder.card1Image.setImageBitmap(CommonUtils.getAssetBitmap("h1.png", context));
        holder.card2Image.setImageBitmap(CommonUtils.getAssetBitmap("c1.png", context));
        holder.card3Image.setImageBitmap(CommonUtils.getAssetBitmap("d1.png",
                context));
      }
      if ("Straight".equalsIgnoreCase(name)) {
        holder.card1Image.setImageBitmap(CommonUtils.getAssetBitmap("c4.png", context));
        holder.card2Image.setImageBitmap(CommonUtils.getAssetBitmap("h5.png", context));
        holder.card3Image.setImageBitmap(CommonUtils.getAssetBitmap("s6.png",
                context));
      }
      if("Flush".equalsIgnoreCase(name)){
        holder.card1Image.setImageBitmap(CommonUtils.getAssetBitmap("d4.png",
                context));
        holder.card2Image.setImageBitmap(CommonUtils.getAssetBitmap("d6.png",
                context));
        holder.card3Image.setImageBitmap(CommonUtils.getAssetBitmap("d8.png",
                context));
      }
      if("Pair".equalsIgnoreCase(name)){
        holder.card1Image.setImageBitmap(CommonUtils.getAssetBitmap("d6.png",
                context));
        holder.card2Image.setImageBitmap(CommonUtils.getAssetBitmap("c6.png",
                context));
        holder.card3Image.setImageBitmap(CommonUtils.getAssetBitmap("h8.png",
                context));
      }
    }
    // Names starting with "Slt" (case-sensitive) hide the row's content. Others show the name,
    // with "Three of a Kind" shortened, and the payout followed by X, e.g. payout 5 shows "5X".
    if(!name.startsWith("Slt")){
      holder.payTableLayout.setVisibility(View.VISIBLE);
      if ("Three of a Kind".equalsIgnoreCase(name)) {
        holder.rankText.setText("3 of a kind");
      }else{
        holder.rankText.setText(name);
      }
      holder.betText.setText(items.get(position).getPayout() + "X" );
    }else{
      holder.payTableLayout.setVisibility(View.GONE);
    }

    return view;
  }

  class PaytableViewHolder {
    TextView rankText;
    ImageView chipImage;
    TextView betText;
    ImageView card1Image,card2Image,card3Image;
    LinearLayout payTableLayout;
  }
}
