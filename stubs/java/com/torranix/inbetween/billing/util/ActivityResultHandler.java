// Stand-in for the Google Play in-app billing helper (the app's copy of Play's IabHelper).
// Billing is not rebuilt: setup succeeds, nothing is owned, the SKUs asked for get store
// details from the price table below, and every purchase answers unpaid (a failure result
// posted to the main thread). Only a test's own call to setPaidForTest(true) makes it answer paid.
package com.torranix.inbetween.billing.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityResultHandler {

	public interface SetupFinishedListener {
		void onSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface PurchaseFinishedListener {
		void onPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface ConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	// store price of each SKU that SkuList offers
	static final Map<String, String> PRICES = new HashMap<String, String>();
	static {
		PRICES.put("chips_1", "$0.99");
		PRICES.put("chips_2", "$1.99");
		PRICES.put("chips_3", "$4.99");
		PRICES.put("chips_4", "$9.99");
		PRICES.put("chips_5", "$19.99");
		PRICES.put("chips_6", "$49.99");
		PRICES.put("coins_1", "$0.99");
		PRICES.put("coins_2", "$1.99");
		PRICES.put("coins_3", "$4.99");
		PRICES.put("coins_4", "$9.99");
		PRICES.put("coins_5", "$19.99");
		PRICES.put("coins_6", "$49.99");
	}

	private static boolean paid = false;
	private static int orderCount = 0;

	public boolean asyncInProgress = false;
	private boolean debugLog = false;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public ActivityResultHandler(Context context, String base64PublicKey) {
	}

	// For tests only: true makes the purchase flow answer paid, false (the default) unpaid.
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	public void startSetup(SetupFinishedListener listener) {
		logDebug("setup");
		listener.onSetupFinished(new IabResult(0, "Setup successful."));
	}

	// answers at once, on the caller's thread: no owned purchases, details for the known SKUs asked
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		if (querySkuDetails && moreSkus != null) {
			for (String sku : moreSkus) {
				String price = PRICES.get(sku);
				if (price != null) {
					String title = sku.startsWith("coins") ? "Coins" : "Chips";
					inventory.addSkuDetails(new SkuDetails("inapp", sku, title + " (In Between)", price, title + " pack " + sku));
				}
			}
		}
		logDebug("inventory: " + inventory.skuMap.keySet());
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
	}

	public void launchPurchaseFlow(Activity act, final String sku, int requestCode, final PurchaseFinishedListener listener, final String extraData) {
		asyncInProgress = true;
		logDebug("purchase " + sku + " paid=" + paid);
		final boolean answerPaid = paid;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				asyncInProgress = false;
				if (answerPaid) {
					orderCount++;
					Purchase purchase = new Purchase(sku, extraData, "GPA.0000-stand-in-" + orderCount, "stand-in-token-" + orderCount);
					listener.onPurchaseFinished(new IabResult(0, "Success"), purchase);
				} else {
					listener.onPurchaseFinished(new IabResult(6, "Payment not completed (billing stand-in)"), null);
				}
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final ConsumeFinishedListener listener) {
		asyncInProgress = true;
		logDebug("consume " + purchase.getSku());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				asyncInProgress = false;
				listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
			}
		});
	}

	private void logDebug(String message) {
		if (debugLog) {
			Log.d("ActivityResultHandler", message);
		}
	}
}
