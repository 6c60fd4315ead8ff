/*
 * Supplies lobby shop rows, each showing a pack icon looked up by name, the pack amount, a bonus
 * amount and the item's source as its price, with a buy button. getView recycles rows through a
 * tagged holder, formats both amounts for the device locale and shrinks the bonus text when it is
 * long. The buy tap plays a click sound and then starts a StoreManager purchase unless one is in
 * "progress". During this user's game turn, it also sends one extra-time request to the table.
 */
package com.torranix.inbetween.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torranix.inbetween.InbetweenGameActivity;
import com.torranix.inbetween.R;
import com.torranix.inbetween.InstallInfo;
import com.torranix.inbetween.StoreManager;
import com.torranix.inbetween.common.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

public class LobbyShopAdapter extends BaseAdapter {

	private Context context;
	private final ArrayList<InstallInfo> items;
	private String label;
	
	public LobbyShopAdapter(Context context,
			ArrayList<InstallInfo> itemDetails, String label) {

		this.context = context;
		this.items = itemDetails;
		this.label= label;
		
	}
	
	
	@Override
	public int getCount() {
		
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	class LobbyShopViewHolder {

		ImageView stockIcon;
		TextView stokePrice, stokeValue ,bonusValue;
		Button buyButton;
		
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The whole binding sits in a try that silently catches both exceptions and
		// OutOfMemoryError. Whatever view was assigned before a failure is returned: a recycled
		// row, the partly bound new row, or null if inflation itself failed.
		View view = convertView;
		LobbyShopViewHolder holder=null;
		try{
			
				// A recycled row carries its holder in the tag; a fresh one is inflated, its five
				// children are looked up, and the holder is stored.
				if (convertView != null) {
					view = convertView;
					holder = (LobbyShopViewHolder) view.getTag();
				} else {
					view = LayoutInflater.from(context).inflate(
							R.layout.lobby_shop_new_chip_items, null);
					holder = new LobbyShopViewHolder();
					holder.stokePrice = (TextView) view
							.findViewById(R.id.tv_chips_item_stoke_price);
					holder.buyButton = (Button) view
							.findViewById(R.id.bt_chips_item_buy);
					holder.stockIcon = (ImageView) view
							.findViewById(R.id.iv_shop_chips_item_stock);
					holder.bonusValue = (TextView) view.findViewById(R.id.tv_bonus_chips_item_stock_value);
					holder.stokeValue = (TextView) view.findViewById(R.id.tv_chips_item_stoke_value);
					view.setTag(holder);
				}
				
			
				// Both the amount and the bonus are parsed as doubles and truncated to int before
				// formatting, so "5000.75" and "250.2" become 5000 and 250.
				Double priceVal = Double.parseDouble(items.get(position).getAmount());
				Locale locale = CommonUtils.getLocale(context);
				String priceValue = CommonUtils.formatNumber(priceVal.intValue(),
						locale);
				
				Double bonusVal = Double.parseDouble(items.get(position).getBonusAmount());
				String bonusValues=  CommonUtils.formatNumber(bonusVal.intValue(),
						locale);
				
				String buttonValue = items.get(position).getSource().toString();
				// The first replacement removes the non-breaking space character U+00A0, and the
				// second removes the literal "&nbsp;" entity text.
				String tempValue = buttonValue.replaceAll("\u00a0", "");
				String bValue = tempValue.replaceAll("&nbsp;","");
				
				holder.buyButton.setText(context.getResources().getString(R.string.shop_buy));
				holder.stokeValue.setText(priceValue+"");
				holder.bonusValue.setText(bonusValues+"");
				holder.stokePrice.setText(items.get(position).getSource().toString()+"");
				// The item's term is used as a drawable name inside this package; getIdentifier
				// returns 0 when no drawable by that name exists.
				int resId = context.getResources().getIdentifier(items.get(position).getTerm(),
						"drawable", context.getPackageName());
				holder.stockIcon.setImageResource(resId);
		
				
				try {

					// Bonus text longer than 8 characters gets the smaller dimension, for example
					// "1,000,000" (9 characters) but not "250,000" (7). getDimension returns
					// pixels, which is why the unit is COMPLEX_UNIT_PX.
					if (holder.bonusValue != null
							&& holder.bonusValue.getText().toString().length() > 8) {
						holder.bonusValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								(int) context.getResources().getDimension(
										R.dimen.d_shop_item_total_length_coins_tv_text_size));
					} else {
						holder.bonusValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								(int) context.getResources().getDimension(
										R.dimen.d_shop_item_total_coins_tv_text_size));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				
			
			
				holder.buyButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CommonUtils.playClickSound(context, 1);
						// The purchase state is checked first, so while a purchase is in
						// "progress" a tap only plays the sound and may ask for extra time.
						if (!"progress".equalsIgnoreCase(StoreManager.purchaseState)) {
							StoreManager.source = "shop";
							StoreManager.getInstance(context).purchaseItem(items,
									position);
						}
						try {
							// The request goes out only when the game screen exists, the turn
							// matches this user and none has been sent yet. The flag is set even
							// when the channel is down, which stops later taps from retrying.
							if (InbetweenGameActivity.instance != null
									&& InbetweenGameActivity.turnUserId
											.equalsIgnoreCase(InbetweenGameActivity.userId)
									&& !InbetweenGameActivity.extraTimeRequested) {
								if (InbetweenGameActivity.channelFuture != null
										&& InbetweenGameActivity.channelFuture
												.getChannel().isConnected()) {
									InbetweenGameActivity.sendMessage("ETRequest#"
											+ InbetweenGameActivity.tableId,
											InbetweenGameActivity.channelFuture);
								}
								InbetweenGameActivity.extraTimeRequested = true;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	
		}catch(OutOfMemoryError e){
		
	}catch(Exception e){
		
	}
		
		
	return view;
	}
}
