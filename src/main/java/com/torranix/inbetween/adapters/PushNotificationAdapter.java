/*
 * Adapts a string array into display-only list rows whose text is drawn at a fixed pixel size.
 */
package com.torranix.inbetween.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torranix.inbetween.R;

public class PushNotificationAdapter extends BaseAdapter {
  Context context;
  String[] items;
  float textSize;

  public PushNotificationAdapter(Context appContext, String[] items, float textSize) {
    this.context = appContext;
    this.items=items;
    this.textSize=textSize;

  }

  @Override
  public int getCount() {
      return items.length;
  }

  @Override
  public Object getItem(int position) {
      // Returns the position itself, not the string at that position.
      return position;
  }

  @Override
  public long getItemId(int position) {
      return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    View row = view;
    try{
      LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      PushNotificationViewHolder holder;
      if(view != null){
          holder = (PushNotificationViewHolder) view.getTag();
              row = view;
      }else{
              row = inflater.inflate(R.layout.push_notification_listitem, null);
          holder = new PushNotificationViewHolder();
          holder.itemText = (TextView) row.findViewById(R.id.TV_push_listview_item);
          holder.itemImage = (ImageView) row.findViewById(R.id.IV_push_listview_item);
          row.setTag(holder);
      }
      holder.itemText.setText(items[position]);
      holder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      return row;
    }catch (OutOfMemoryError e){
      return row;
    }catch (Exception e){
      return row;
    }
  }
  public static class PushNotificationViewHolder{
    public TextView itemText;
    public ImageView itemImage;
  }

  /**
   * Returning false for every position makes all rows unclickable and unselectable.
   */
  @Override
  public boolean isEnabled(int position) {
      return false;
  }
}
