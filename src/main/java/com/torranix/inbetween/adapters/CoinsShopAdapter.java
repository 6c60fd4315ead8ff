/*
 * Builds the list rows of the coin shop from InstallInfo items, with a pack icon, a coin count and
 * a buy label that shows the item's source string. Rows are recycled through a holder stored in
 * the view tag, and each field is rebound on every getView call. A tap on buy starts a
 * StoreManager purchase for that position when none is marked in "progress". If it is this
 * player's turn in a live game, the tap also sends a single extra-time request over the game
 * channel.
 */
package com.torranix.inbetween.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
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

public class CoinsShopAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<InstallInfo> items;
	private String currencyLabel;

	public CoinsShopAdapter(Context context,
			ArrayList<InstallInfo> itemDetails, String currencyLabel) {
		this.context = context;
		this.items = itemDetails;
		this.currencyLabel = currencyLabel;
	}

	@Override
	public int getCount() {
		
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the row positions, so they change whenever the list order changes.
		return position;
	}

	class CoinsShopViewHolder {

		TextView price;
		Button button;
		ImageView icon;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		final CoinsShopViewHolder holder;
		final View view;
		// Inflation and findViewById run only for a fresh row; recycled rows read their cached
		// holder back from the tag.
		if (convertView == null) {

			view = LayoutInflater.from(context).inflate(
					R.layout.coins_shop_items, null);
			holder = new CoinsShopViewHolder();
			holder.price = (TextView) view.findViewById(R.id.tv_coin_price);
			holder.button = (Button) view.findViewById(R.id.shop_coin_value);
			holder.icon = (ImageView) view.findViewById(R.id.shop_coin_iv);
			
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CoinsShopViewHolder) view.getTag();
		}
		
		// Linking button.
		holder.button.setClickable(false);
		// With the button unfocusable, the row can still receive focus and list item clicks.
		holder.button.setFocusable(false);
		holder.button.setFocusableInTouchMode(false);

		holder.button.setBackgroundResource(R.drawable.btn);

		String buttonValue = "BUY FOR " + items.get(position).getSource();

		Spannable buttonValueSpan = new SpannableString(buttonValue);

		// The span starts at 8, the length of "BUY FOR ", and a scale of 1.0 leaves the price text
		// at its normal size.
		buttonValueSpan.setSpan(new RelativeSizeSpan(1.0f), 8,
				buttonValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		holder.button.setText(buttonValueSpan);

		// Linking price value
		Double priceVal = Double.parseDouble(items.get(position).getAmount());
		Locale locale = CommonUtils.getLocale(context);
		String priceValue = CommonUtils.formatNumber(priceVal.intValue(),
				locale) + " COINS";

		Spannable text = new SpannableString(priceValue);
		// Since " COINS" has six characters, length - 5 stops the span after the space: "120
		// COINS" (9 characters) spans indexes 0 to 3.
		text.setSpan(new RelativeSizeSpan(1.0f), 0, priceValue.length() - 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		holder.price.setText(text);

		holder.icon.setImageResource(items.get(position).getIcon());


		holder.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				View p = (View) v.getParent();
				
				
				// The state is compared ignoring case, so "Progress" also blocks a second
				// purchase.
				if (!"progress".equalsIgnoreCase(StoreManager.purchaseState)) {
					StoreManager.source = "shop";
					StoreManager.getInstance(context).purchaseItem(items,
							position);
				}
				try {
					// A null turn or user id throws here, and the catch below absorbs it. The flag
					// is set whether or not the message went out, so each later tap skips the
					// request while the flag stays true.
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

		return view;

	}
}
