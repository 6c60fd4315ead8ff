/*
 * Binds coin store items, one InstallInfo per row, showing the coin amount, bonus amount, price
 * text and an image named by the item's term. Tapping a row's buy button plays a click sound,
 * starts a purchase through StoreManager unless one is already in progress, and, during the user's
 * own turn in a running game, sends a one-time request to the table over the game channel. Rows
 * are reused through a holder kept in the view tag.
 */
package com.torranix.inbetween.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torranix.inbetween.InbetweenGameActivity;
import com.torranix.inbetween.InstallInfo;
import com.torranix.inbetween.R;
import com.torranix.inbetween.StoreManager;
import com.torranix.inbetween.common.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ShopCoinsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<InstallInfo> items;
    private String category;

    static class ShopCoinsViewHolder {
        TextView coinsValue;
        TextView bonusCoinsValue;
        TextView priceText;
        Button buyButton;
        ImageView stockImage;
    }

    public ShopCoinsAdapter(Context context, ArrayList<InstallInfo> items, String cat) {
        this.context = context;
        this.items = items;
        category = cat;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ShopCoinsViewHolder holder;

        try {
            // A recycled row already has its holder in the tag; only new rows are inflated and
            // searched for their views.
            if (convertView != null) {
                holder = (ShopCoinsViewHolder) convertView.getTag();
                view = convertView;
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.lobby_shop_new_coin_items, null);

                holder = new ShopCoinsViewHolder();
                holder.coinsValue = (TextView) view.findViewById(R.id.tv_coins_stoke_item_value);
                holder.buyButton = (Button) view.findViewById(R.id.bt_coins_item_buy);
                holder.stockImage = (ImageView) view.findViewById(R.id.iv_shop_coins_item_stock);
                holder.bonusCoinsValue = (TextView) view.findViewById(R.id.tv_bonus_coins_stock_item_value);
                holder.priceText = (TextView) view.findViewById(R.id.tv_coins_stoke_item_price);

                view.setTag(holder);
            }


            // Amount and bonus come as strings and are truncated to ints, e.g. "5000.0" becomes
            // 5000, before locale formatting; a non-numeric value throws and the row is returned
            // partly bound.
            Double amountValue = Double.parseDouble(items.get(position).getAmount());

            Double bonusValue = Double.parseDouble(items.get(position).getBonusAmount());
            Locale locale = CommonUtils.getLocale(context);
            int amount = amountValue.intValue();

            String valueText = CommonUtils.formatNumber(amount, locale);
            String bonusText = CommonUtils.formatNumber(bonusValue.intValue(), locale);

            String priceText = items.get(position).getSource().toString().replaceAll("\u00a0", "");
            priceText = priceText.replaceAll("&nbsp;", "");


            holder.coinsValue.setText("" + valueText);

            holder.bonusCoinsValue.setText("" + bonusText);

            // The price is shown exactly as getSource returns it.
            holder.priceText.setText("" + items.get(position).getSource().toString());


            // The term string is used as a drawable name; a name with no matching drawable gives
            // id 0.
            int resId = context.getResources().getIdentifier(items.get(position).getTerm(),
                    "drawable", context.getPackageName());
            holder.stockImage.setImageResource(resId);

            // A new listener is set on each bind and captures the final position, so a recycled
            // button always buys the row's current item.
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.playClickSound(context, 1);

                    // The purchaseState check keeps a second tap from starting another purchase
                    // while one is in progress; source is set to "shop" before purchaseItem gets
                    // the whole list and the index.
                    if (!"progress".equalsIgnoreCase(StoreManager.purchaseState)) {
                        StoreManager.source = "shop";
                        StoreManager.getInstance(context).purchaseItem(items, position);
                    }

                    try {
                        // Runs only when the game activity exists, it is this user's turn and no
                        // request was sent yet; the message is "ETRequest#" plus the table id and
                        // goes out only over a connected channel.
                        if (InbetweenGameActivity.instance != null && (InbetweenGameActivity.turnUserId.equalsIgnoreCase(
                                InbetweenGameActivity.userId) && !InbetweenGameActivity.extraTimeRequested)) {

                            if (InbetweenGameActivity.channelFuture != null && (InbetweenGameActivity.channelFuture.
                                    getChannel().isConnected())) {
                                InbetweenGameActivity.sendMessage("ETRequest#" + InbetweenGameActivity.tableId, InbetweenGameActivity.channelFuture);
                            }
                            // The flag is set even when the channel was not connected, so later
                            // taps skip this block while it stays true.
                            InbetweenGameActivity.extraTimeRequested = true;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

        return view;
    }

}
