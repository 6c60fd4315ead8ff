/*
 * Sells coins and chips through in-app billing and shows the two shop dialogs that list the
 * offers. One instance, usually made by getInstance, sets up billing and queries the store
 * inventory for the SKU list. It keeps each SKU's price and description in skuDetails. openShop
 * and openDynamicShop parse an offer string from the caller, keep only the offers whose SKU has a
 * store price, and show them in a dialog. A tap calls purchaseItem, which records product,
 * currency, price and payload in static fields, starts the billing flow and sends purchaseInit.
 * mPurchaseFinishedListener then sends purchaseUpdate and consumes the item.
 */
package com.torranix.inbetween;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torranix.inbetween.adapters.ChipsShopAdapter;
import com.torranix.inbetween.adapters.CoinsShopAdapter;
import com.torranix.inbetween.adapters.LobbyShopAdapter;
import com.torranix.inbetween.adapters.ShopCoinsAdapter;
import com.torranix.inbetween.billing.util.ActivityResultHandler;
import com.torranix.inbetween.billing.util.IabResult;
import com.torranix.inbetween.billing.util.Inventory;
import com.torranix.inbetween.billing.util.Purchase;
import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.MyApplication;
import com.torranix.inbetween.common.ServerConfig;
import com.torranix.inbetween.common.SkuList;
import com.torranix.inbetween.common.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class StoreManager {
	
	/**
	 * Set only by the billing setup callback; both shop openers refuse to build a shop and show an
	 * alert while it is false.
	 */
	private boolean setupDone=false;
    /**
     * Shared by every dialog and by the purchase flow; it is replaced on each getInstance call, so
     * alerts appear on the context most recently passed in.
     */
    public static Context appContext;
    /**
     * Created once per constructor call; the listeners treat a null helper as disposed and return
     * early.
     */
    public static ActivityResultHandler billingHelper;
    public static Dialog shopDialog;
    public static Dialog dynamicShopDialog;
    /**
     * Appended to the purchase-initiation analytics event name; openShop and openDynamicShop store
     * the caller's tag here before any purchase can start.
     */
    String analyticsTag = "";
    /**
     * Orders offers by their numeric amount, largest first, so the biggest pack heads each shop
     * list.
     */
    public static class PriceComparator implements Comparator {
    	
    	@Override
    	public int compare(Object obj1, Object obj2) {
            return compareItems((InstallInfo)obj1, (InstallInfo)obj2);
        }
    	
    	/**
    	 * Returns 1 only when the right amount parses larger than the left. Every other case
    	 * yields -1, including equal amounts and amounts that fail to parse. Example: amounts
    	 * "500" and "1000" give pr1=500 and pr2=1000, so the result is 1 and the 1000 item sorts
    	 * ahead of the 500 item.
    	 */
    	public int compareItems(InstallInfo leftItems, InstallInfo rightItems) {
    		int c=-1;
    		String price1 = leftItems.getAmount();
    		String price2 = rightItems.getAmount();
    		double pr1;
    		double pr2;
    		try {
    			pr1 = Double.parseDouble(price1);
    			pr2 = Double.parseDouble(price2);
    			if(pr2>pr1) {
    				c=1;
    			}
    		}catch(Exception e) {
    		}
    		return c;
    	}
    }
    
	/**
	 * Billing setup runs asynchronously, so setupDone stays false until the store answers; a shop
	 * opened before then shows the setup alert instead.
	 */
	public StoreManager(Context context) {
		analyticsTag = "";
		
		// Stored statically so the static listeners, which hold no instance reference, can reach
		// the context for preferences and dialogs.
		appContext=context;
		source = "";
        // Create the helper, passing it our context and the public key to verify signatures with
        billingHelper = new ActivityResultHandler(context,ServerConfig.publicKey);
        // debug logging stays off
        billingHelper.enableDebugLogging(false);
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
       
        billingHelper.startSetup(new ActivityResultHandler.SetupFinishedListener() {
            
        	@Override
        	public void onSetupFinished(IabResult result) {  
        		// A failed setup leaves setupDone false and shows an alert, which also sets
        		// purchaseState to "end".
        		if (!result.isSuccess()) {
                	setupDone=false;
                    showMessage("Problem setting up in-app billing: " + result);
                    return;
                }
                if(billingHelper == null) return;
                setupDone=true;
                // skuJson keeps a copy of the queried SKU list; the inventory callback walks it to
                // pick out each SKU's details.
                ArrayList<String> mSkuList = SkuList.getSkus();
                skuJson = new JSONArray(mSkuList);
                
                // Passing true asks for SKU details as well as owned purchases; the details later
                // provide the prices shown in the shops.
                billingHelper.queryInventoryAsync(true, mSkuList, mGotInventoryListener);
            }
        });
	}

	// Callback for when the inventory query is finished
	
	static ActivityResultHandler.QueryInventoryFinishedListener mGotInventoryListener = new ActivityResultHandler.QueryInventoryFinishedListener() {
		
		// On success this callback does two things: it starts a background loop that reports and
		// consumes owned purchases, and it fills skuDetails with the store data of every queried
		// SKU.
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // On failure skuDetails stays empty, so every offer later lacks a price and both shops
            // show "Please try again later."
            if (result.isFailure()) {
            	Log.v("Menu", "RESULT FALIURE");
                return;
            }
            
            // Every 5 seconds, report owned purchases and consume acknowledged in-app items until none are left
            new Thread(new Runnable() {
				
				@Override
				public void run() {
					// The loop checks the flag only after each 5-second sleep. The loop ends
					// either when a check finds no owned purchases or when any consume callback
					// clears the flag.
					while(polling) {
						try {
							Thread.sleep(5000);
							// The check is posted to the static handler, so the preference reads,
							// server messages and consume calls run on that handler's thread
							// rather than on the sleeping loop.
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									// These two preference values must name a successfully
									// acknowledged product before that product is consumed; both
									// default to an empty string, so nothing is consumed until
									// they are written.
									SharedPreferences preferences = appContext.getSharedPreferences("purchaseAckUpdate", 0);
									String pAck = preferences.getString("purchaseStatus", "");
									String pId = preferences.getString("purchasedProduct", "");
									if(!inventory.getAllPurchases().isEmpty()){
										for(Purchase purchase: inventory.getAllPurchases()) {
							                  	
							                   // Every owned purchase is reported again on each
							                   // pass, in the form
							                   // sku:payload:NA:0:success:orderId:token:source. The
							                   // server therefore receives repeats until the
							                   // purchase is consumed.
							                   LoginActivity.sendMessage("purchaseUpdate#" + purchase.getSku() + ":" 
																		+ purchase.getDeveloperPayload() + ":NA:0:success:" 
																		+ purchase.getOrderId() + ":" + purchase.getToken() + ":" + source, LoginActivity.getChannelFuture());
							                   
							                   	// Only items of type "inapp" can be consumed here,
							                   	// and only when the stored status is "success" and
							                   	// the stored product equals this SKU, ignoring case.
							                   	if(inventory.getSkuDetails(purchase.getSku()).getType().equals("inapp")) {
							                   		if("success".equalsIgnoreCase(pAck)&& pId.equalsIgnoreCase(purchase.getSku()))
						                        	billingHelper.consumeAsync(inventory.getPurchase(purchase.getSku()), consumeListener);		                   		
												}
										}
									 } else {
										 // With no owned purchases left there is nothing to
										 // report, so the loop stops after this pass.
										 polling = false;
									 }
								}
							});
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
            
            // collect the store details of every known SKU
            UserData userData = new UserData();
            // SKUs the store did not return are only logged, so their offers never get a price and
            // are dropped when a shop is built.
            for (int count = 0; count < skuJson.length(); count++) {
            	try {
            		userData = new UserData();
					String skukey = skuJson.getString(count);
					if(null!= inventory.getSkuDetails(skukey)){
						userData.setSku(inventory.getSkuDetails(skukey).getSku());
						userData.setPrice(inventory.getSkuDetails(skukey).getPrice());
						userData.setTitle(inventory.getSkuDetails(skukey).getTitle());
						userData.setDescription(inventory.getSkuDetails(skukey).getDescription());
						// skuDetails is a static list that is appended to, never cleared, so a
						// later query adds its entries after any earlier ones.
						skuDetails.add(userData);
					}else {
						Log.v("Menu","SKU RETURNED NULL" + skukey);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
        }
    };
    // Callback for when a purchase is finished
    
    static ActivityResultHandler.PurchaseFinishedListener mPurchaseFinishedListener = new ActivityResultHandler.PurchaseFinishedListener() {
    	// Reports the outcome of the purchase that purchaseItem started. It reads the static
    	// productId, currency, price and payload that purchaseItem left for it.
    	@Override
    	public void onPurchaseFinished(IabResult result, Purchase purchase) 
        {                                   
            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) return;
            // On failure the server gets productId:payload:currency:price:fail - status:source.
            // The status is "UserCancelled" when the store message mentions a user cancel and
            // "StoreError" otherwise.
            if (result.isFailure()) {
				try {
					// Analytics errors are swallowed so that a failed tracking call cannot stop
					// the failure from being reported to the server.
					if (result.getMessage().contains("User cancelled")) {
						CommonUtils.trackEvent(appContext, "IAP-Fail-User Cancelled", "Payload-" + payload, "Payload-" + payload, null);
					} else {
						CommonUtils.trackEvent(appContext, "IAP-Fail", "Payload-" + payload, "FailedResult-" + result, null);
					}
				} catch (Exception e) {
				}
				// The price is cleaned the same way as in purchaseItem. Example: "Rs.99.00" loses
				// every character except digits and dots, leaving ".99.00". The leading dot is
				// then cut, leaving "99.00".
				Currency currency_type = Currency.getInstance(StoreManager.currency);
				price = price.replaceAll(currency_type.getSymbol(),"");
				// remove non-numeric characters but keep dot (.)
				price = price.replaceAll("[^0-9.]+","");
				// remove first dot
				if (price != null&&!"".equalsIgnoreCase(price)&&".".equalsIgnoreCase(String.valueOf(price.charAt(0)))) {
				price = price.substring(1);
				}
				// The status stays empty if reading the result message throws, and the report is
				// still sent.
				String status = "";
				try {
				if (result.getMessage().contains("User cancelled")) {
				status = "UserCancelled";
				} else {
				status = "StoreError";
				}
				} catch (Exception e) {
				}
				LoginActivity.sendMessage("purchaseUpdate#" + productId + ":"+ StoreManager.payload + ":"+ StoreManager.currency+ ":"+ StoreManager.price+ ":fail - "+ status + ":" + source,LoginActivity.getChannelFuture());
				// "end" lets the shop item handlers start a new purchase.
				purchaseState = "end";
				return;
            }        
            // A failed verification alerts and returns without reporting success or consuming the
            // item; the alert also sets purchaseState to "end".
            if (!verifyPurchase(purchase)) {
                showMessage("Error purchasing. Authenticity verification failed.");
                return;
            }
            // The success report takes the payload from the store's purchase record rather than
            // the static payload field.
            String purchasedSku = purchase.getDeveloperPayload();
            LoginActivity.sendMessage("purchaseUpdate#" + productId + ":"
					+ purchasedSku + ":" + currency + ":" + price
					+ ":success:" + purchase.getOrderId() + ":" + purchase.getToken() + ":" + source, LoginActivity.getChannelFuture());
            
            // Only SKUs from the known list are consumed; a purchase of any other SKU is reported
            // but left owned.
            ArrayList<String> mSkuList = SkuList.getSkus();
            for (int count = 0; count < mSkuList.size(); count++) {
                if (purchase.getSku().equals(mSkuList.get(count))) {
                    billingHelper.consumeAsync(purchase, consumeListener);
                }
            }
            purchaseState = "end";
           
        }
    };
    // Accepts every purchase; the developer payload is read but not checked.
    static boolean verifyPurchase(Purchase purchase) {
        String payload = purchase.getDeveloperPayload();
        return true;
    }
    // Called when consumption is complete
    
    static ActivityResultHandler.ConsumeFinishedListener consumeListener = new ActivityResultHandler.ConsumeFinishedListener() {
    	
    	@Override
    	public void onConsumeFinished(Purchase purchase, IabResult result) {
            // Cleared before the null check, so any consume result, success or failure, ends the
            // polling loop started by the inventory callback.
            polling = false;
        	// if we were disposed of in the meantime, quit.
            if (billingHelper == null) return;
            // A failed consume shows an alert built from the store message.
            if (!result.isSuccess()) {
                showMessage(""+CommonUtils.getErrorMessage(result.getMessage()));
            }
        }
    };
    /**
     * Created when the class is first loaded, so it is tied to the looper of the thread that first
     * uses StoreManager.
     */
    static Handler handler = new Handler();
    /**
     * Starts true, and nothing shown sets it back to true, so the polling loop runs for at most
     * one inventory result.
     */
    static boolean polling = true;
  
    // Updates the balance shown in the dynamic shop
    public void updateBalance(String coinsBalance2,String chipsBalance2) {
    	
    // Refreshes the dynamic shop's balance only while that dialog is showing and both strings are
    // non-empty. Values are truncated to whole numbers; example: "1250.75" chips become 1250 in
    // both the stored field and the label. A value that does not parse is logged and the label is
    // left unchanged.
    try{    		
    	if (null != StoreManager.dynamicShopDialog && dynamicShopDialog.isShowing() && !chipsBalance2.equalsIgnoreCase("") && !coinsBalance2.equalsIgnoreCase("")) {
    	    double balance = Double.parseDouble(""+chipsBalance2);
    	    int balanceInt = (int) balance;
    	    double coinBal = Double.parseDouble(""+coinsBalance2);
    	    int coinBalInt = (int) coinBal;
    	    chipsBalance = balanceInt; coinsBalance = coinBalInt;
    	    // shopType follows the selected tab of the dynamic shop, so the label shows chips on
    	    // the chips tab and coins otherwise.
    	    if("CHIPS".equalsIgnoreCase(shopType)) {
    	    	if (null != balanceText && balanceIcon != null) {
					balanceIcon.setImageResource(R.drawable.chip);
				} else {
					return;
				}
    	    	// The fractional branch sets the full value and then overwrites it with the
    	    	// integer, so the label always ends on the truncated number.
    	    	if(balance-balanceInt!=0)
	    		{
	    			balanceText.setText(balance+"");
	    			balanceText.setText(balanceInt+"");
	    			
	    		} else {
	    			
	    			balanceText.setText(balanceInt+"");
	    		}
    	} else {
    		// Returns without change when openDynamicShop has not yet bound the balance views.
    		if (null != balanceText && null != balanceIcon) {
				balanceIcon.setImageResource(R.drawable.coin);
			} else {
				return;
			}
    		if(coinBal-coinBalInt!=0) {
    			
    			balanceText.setText(coinBal+"");
    			balanceText.setText(coinBalInt+"");
    		} else {
    			
    			balanceText.setText(coinBalInt+"");
    		}
    	}
    }
    }catch(NumberFormatException e) {
    	e.printStackTrace();
    }
    }
    
    
    /**
     * Every call replaces appContext, even when the instance already exists. Because purchaseItem
     * casts appContext to Activity, callers that buy must pass an Activity.
     */
    public static StoreManager getInstance(Context context) {
    	appContext=context;
    	 if(instance==null)
         {
         	instance=new StoreManager(appContext);
         }
         return instance;
    	
	}
    
    /**
     * Starts the store purchase for the offer at pos and reports purchaseInit to the server. If
     * the helper is missing or busy, it only shows "Please try after some time."
     */
    public void purchaseItem(ArrayList<InstallInfo> items,int pos) {
    	if(billingHelper!=null&&!billingHelper.asyncInProgress) {
    		// "progress" makes the shop handlers ignore further taps until a result, an error or
    		// any alert sets it back to "end".
    		purchaseState="progress";
	   		 Calendar c = Calendar.getInstance();
			 c.add(Calendar.HOUR, 0);
			 // Non-breaking space characters and their "&nbsp;" entity are stripped from the store
			 // price text before it is stored.
			 String price1=items.get(pos).getSource().toString().replaceAll("\u00A0", "").replaceAll("&nbsp;","");
			 price=price1;
			 // The offer's term is passed to the store as the product id, and its campaign is used
			 // as the currency code.
			 productId = items.get(pos).getTerm();
    		 currency = items.get(pos).getCampaign();
    		 // Currency.getInstance throws IllegalArgumentException for anything that is not an
    		 // ISO 4217 code, so each offer's campaign field must hold one.
    		 Currency currency_type = Currency.getInstance(currency);
    		    price= price.replaceAll(currency_type.getSymbol(),"");
			 // The loop reads the same "usercode" key on every pass, so the result is the stored
			 // user code, or an empty string when the preference file is empty.
			 SharedPreferences pref = appContext.getSharedPreferences("usercodePref",0);
			 Map<String, ?> allEntries = pref.getAll();
			 int i = 0;
			 String usercode = "";
			 while (i < allEntries.size()) {
			 usercode = pref.getString("usercode", "");
			 i++;
			 }
			 // The payload is the user code, an underscore and a 14-digit local timestamp to the
			 // second. Two purchases by one user in the same second would share a payload.
			 payload = usercode+"_"+new SimpleDateFormat("yyyyMMddHHmmss").format(c.getTime());
			 if(null!=billingHelper) {
			 // The purchase flow starts before the price is cleaned; the cleaned value is what
			 // both the initiation report and the later result report use.
			 billingHelper.launchPurchaseFlow((Activity)appContext, productId, 123, mPurchaseFinishedListener, payload);
			 price = price.replaceAll("[^0-9.]+","");
			 // remove first dot
			 if (price != null&&!"".equalsIgnoreCase(price)&&".".equalsIgnoreCase(String.valueOf(price.charAt(0)))) {
				 price = price.substring(1);
			 }
			 // The server hears productId:payload:currency:price:source before the store answers,
			 // and mPurchaseFinishedListener later reports the outcome with the same payload.
			 LoginActivity.sendMessage("purchaseInit#" + productId + ":" + payload + ":"+currency+":"+price + ":" + source, LoginActivity.getChannelFuture());
			 CommonUtils.trackEvent(appContext, "IAP-Initiation-"+ analyticsTag, "Product-" + productId, "payload-" + payload, null);
			 }else {
				 purchaseState="end";
			 }
	   		
    	}else {
    		showAlertDialog("Please try after some time.");
    	}
    	 
    }
    /**
     * Set only by getInstance; the constructor itself does not register the instance.
     */
    private static StoreManager instance = null; 
    static void showMessage(String message) {
    	showAlertDialog(message); 
    }
    /**
     * Every alert resets purchaseState to "end", so any error shown here also unblocks the next
     * purchase.
     */
    private static void showAlertDialog(String message) {
    	purchaseState="end";	
    	final Dialog alertDialog = new Dialog(appContext);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.rummy_alert);
		Window alertWindow = alertDialog.getWindow();
		alertWindow.setBackgroundDrawableResource(R.color.transparent_color);
		alertDialog.getWindow().setGravity(Gravity.CENTER);
		alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The alert closes only through its OK button; the close icon is hidden.
		alertDialog.setCanceledOnTouchOutside(false);
		TextView title = (TextView)alertDialog.findViewById(R.id.statusalert);
		title.setText(message);
		Button okButtton = (Button)alertDialog.findViewById(R.id.ok);
		okButtton.setText(R.string.ok);
		ImageView closeButton = (ImageView)alertDialog.findViewById(R.id.alert_msg_close);
		closeButton.setVisibility(View.INVISIBLE);
		okButtton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtils.playClickSound(appContext,1);
				alertDialog.cancel();
				
			}
		});
		
		
		
	// A failure to show the dialog is logged and swallowed, so callers never see an exception from
	// an alert.
	try {
		showDialog(alertDialog);
	} catch (Exception e) {
		e.printStackTrace();
	}
    }
    
    private static void showDialog(Dialog alertDialog) {
    	CommonUtils.showDialog(alertDialog, appContext);
	}
    /**
     * Filled in the constructor's setup callback, and read by the inventory callback.
     */
    static JSONArray skuJson = new JSONArray();
	/**
	 * Holds "" before any purchase, "progress" while one is running, and "end" after a result or
	 * alert.
	 */
	public static String purchaseState = "";
	
	/**
	 * Store data per SKU, matched case-insensitively against each offer's term to give the offer
	 * its display price and description.
	 */
	static ArrayList<UserData> skuDetails = new ArrayList<UserData>();
	/**
	 * These four fields describe the single purchase in flight; a second purchase started before
	 * the first finishes would overwrite them.
	 */
	static String productId = "";
	static String currency = "";
	static String price = "";
	static String payload = "";
	/**
	 * Appended to every purchase message: "shop" from openShop taps, "bestbonus" from best-buy
	 * buttons, and "" after openDynamicShop or construction.
	 */
	public static String source = "";
    /**
     * Whole-number balances used by the dynamic shop's balance label.
     */
    private int coinsBalance;
    private int chipsBalance;
    /**
     * Bound by openDynamicShop to the league balance views so updateBalance can refresh them
     * later.
     */
    public TextView balanceText;
	public ImageView balanceIcon;
	/**
	 * Rebuilt on each openShop call and read by its grid click handlers, so a tap buys from the
	 * list the grid was built with.
	 */
	private static ArrayList<InstallInfo> coinItems;
	private static ArrayList<InstallInfo> chipItems;
	/**
	 * Icons are assigned by offer position in openShop, so each kind supports six offers there; a
	 * seventh would index past the array.
	 */
	private int[] chipIcons = {R.drawable.chips_6,R.drawable.chips_5,R.drawable.chips_4,R.drawable.chips_3,R.drawable.chips_2,R.drawable.chips_1};
	private int[] coinIcons = {R.drawable.coins_6,R.drawable.coins_5,R.drawable.coins_4,R.drawable.coins_3,R.drawable.coins_2,R.drawable.coins_1};
	/**
	 * Holds "CHIPS" or "COINS" as chosen in the dynamic shop; updateBalance uses it to pick which
	 * balance to display.
	 */
	private String shopType = "";

	/**
	 * Builds the grid shop. data must contain a '#'; the part after it holds the coin and chip
	 * offers, split by '$'. Each part drops its first six characters and lists comma-separated
	 * offers in the form campaign:term:bonusPercent:bonusAmount:amount. Example:
	 * "USD:sku_a:10:50:500" gives campaign USD, term sku_a, bonus 10 percent and 50, amount 500.
	 */
	protected void openShop(final Context context,String data,String offer,String analyticsTag) {
		this.analyticsTag = analyticsTag;
		if(!setupDone) {
			showMessage("In-App purchase setup is not successful.");
			return;
		}
		// the part after '#' holds the coin and chip offers, separated by '$'
		String[] array = data.split("#"); 
		// Without a '#' in data, array has one element and this line throws
		// ArrayIndexOutOfBoundsException.
		String[] postAfterSplit = array[1].split(Pattern.quote("$")); 
		String  coins= ""; 
		String chips = ""; 
		if(postAfterSplit!=null&&postAfterSplit.length > 0){ 
			if(postAfterSplit[0]!=null) 
				coins = postAfterSplit[0]; 
			if(postAfterSplit.length>1 && postAfterSplit[1]!=null) 
				chips = postAfterSplit[1]; 
		} 
		String[] coinsArray = null; 
		String[] chipsArray = null; 
		// Parts of six characters or fewer yield no offers of that kind.
		if(chips.length()>6) 
		chipsArray = chips.substring(6).split(","); 
		if(coins.length()>6) 
		coinsArray = coins.substring(6).split(","); 
		 
		coinItems = new ArrayList<InstallInfo>();
		chipItems = new ArrayList<InstallInfo>();
		if(coinsArray != null) {
			for (int i = 0; i < coinsArray.length; i++) {
				InstallInfo info = null;
				String coinData = coinsArray[i];
				// Missing trailing fields stay unset. The inner loop repeats the same assignments
				// once per field, which gives the same result as a single pass.
				String[] offerFields = coinData.split(":");
				info = new InstallInfo();
				for (int j = 0; j < offerFields.length; j++) {
					if(offerFields.length > 0)
					info.setCampaign(offerFields[0]);
					if(offerFields.length > 1)
					info.setTerm(offerFields[1]);
					if(offerFields.length>2)
					info.setBonusPercent(offerFields[2]);
					if(offerFields.length>3)
					info.setBonusAmount(offerFields[3]);
					info.setIcon(coinIcons[i]);
					if(offerFields.length > 4)
					info.setAmount(offerFields[4]);
					// When several SKU entries match, the last one wins, because the price and
					// description are overwritten in list order.
					for (int count = 0; count < skuDetails.size(); count++) {
						UserData userData = skuDetails.get(count);
						if(userData.getSku().equalsIgnoreCase(info.getTerm())){
							info.setSource(userData.getPrice());
							info.setDescription(userData.getDescription());
						}
					}
				}
				// Offers without a store price are dropped, so an offer whose SKU the store did
				// not return never appears.
				if(info.getSource() != null && info.getSource().length()>0){
					coinItems.add(info);
				}
			}
		}
		if(chipsArray != null) {
			for (int i = 0; i < chipsArray.length; i++) {
				InstallInfo info = null;
				String chipsData = chipsArray[i];
				String[] offerFields = chipsData.split(":");
				info = new InstallInfo();
				for (int j = 0; j < offerFields.length; j++) {
					if(offerFields.length > 0)
					info.setCampaign(offerFields[0]);
					if(offerFields.length > 1)
					info.setTerm(offerFields[1]);
					if(offerFields.length > 2)
					info.setBonusPercent(offerFields[2]);
					if(offerFields.length > 3)
					info.setBonusAmount(offerFields[3]);
					if(offerFields.length > 4)
					info.setAmount(offerFields[4]);
					info.setIcon(chipIcons[i]);
					for (int count = 0; count < skuDetails.size(); count++) {
						UserData userData = skuDetails.get(count);
						if(userData.getSku().equalsIgnoreCase(info.getTerm())){
							info.setSource(userData.getPrice());
							info.setDescription(userData.getDescription());
						}
					}
				}
				if(info.getSource() != null && info.getSource().length()>0){
					chipItems.add(info);
				}
			}
		}
		// Only one grid shop exists at a time; a previous one is dismissed before it is replaced.
		if(shopDialog != null) {
			shopDialog.dismiss();
			shopDialog = null;
		}
		shopDialog = new Dialog(context);
		shopDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shopDialog.setContentView(R.layout.lobby_shop_dialog);
        Window shopDialogWindow = shopDialog.getWindow();
        shopDialogWindow.setBackgroundDrawableResource(R.color.transparent_color);
        shopDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        // The dialog is shown before its views are wired, and when both lists are empty an alert
        // is shown instead, although the views are still set up.
        if((null != chipItems && chipItems.size() > 0 ) || (null != coinItems && coinItems.size() > 0 )) {
        	showDialog(shopDialog);
        } else {
        	showMessage("Please try again later.");
        }
        final RelativeLayout coinShop = (RelativeLayout)shopDialog.findViewById(R.id.rl_coins_shop);
        final RelativeLayout chipShop = (RelativeLayout)shopDialog.findViewById(R.id.rl_chips_shop);
        final Button chipsSwitch = (Button)shopDialog.findViewById(R.id.bt_chips);
        final Button coinsSwitch = (Button)shopDialog.findViewById(R.id.bt_coins);
        final GridView coinShopGrid = (GridView)shopDialog.findViewById(R.id.gv_coins_shop);
        final GridView chipShopGrid = (GridView)shopDialog.findViewById(R.id.gv_chips_shop);
        ImageButton shopDialogClose = (ImageButton)shopDialog.findViewById(R.id.ib_shop_dialog_close);
        // Sorting happens after the dialog is shown but before the adapters are attached, so the
        // grids start in largest-amount-first order.
        Collections.sort(coinItems,new PriceComparator());
		Collections.sort(chipItems,new PriceComparator());
		CoinsShopAdapter coinsShopAdapter = new CoinsShopAdapter(context, coinItems, "COINS");
		ChipsShopAdapter chipsShopAdapter = new ChipsShopAdapter(context, chipItems, "chips");
		coinShopGrid.setAdapter(coinsShopAdapter);
		chipShopGrid.setAdapter(chipsShopAdapter);
		
		chipShopGrid.setPadding(0, 10, 0, 0);
		coinShopGrid.setPadding(0, 10, 0, 0);
		// The offer argument picks the starting tab: "CHIPS", ignoring case, opens chips and
		// anything else opens coins.
		if(offer.equalsIgnoreCase("CHIPS")) {
			coinShop.setVisibility(View.GONE);
			chipsSwitch.setBackgroundResource(R.drawable.active_tab);
			coinsSwitch.setBackgroundResource(R.drawable.inactive_tab);
			chipShop.setVisibility(View.VISIBLE);
			chipsSwitch.setTextColor(Color.parseColor("#1DBCF4"));
			coinsSwitch.setTextColor(Color.parseColor("#0555B6"));
		} else {
			coinShop.setVisibility(View.VISIBLE);
			chipShop.setVisibility(View.GONE);
			coinsSwitch.setBackgroundResource(R.drawable.active_tab);
			chipsSwitch.setBackgroundResource(R.drawable.inactive_tab);
			coinsSwitch.setTextColor(Color.parseColor("#1DBCF4"));
			chipsSwitch.setTextColor(Color.parseColor("#0555B6"));
		}
		// Cancelling the dialog leaves shopDialog set; the next openShop dismisses and replaces
		// it.
		shopDialogClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CommonUtils.playClickSound(context,1);
				shopDialog.cancel();
			}
		}); 
		// Each tab handler shows its own grid, hides the other and swaps the active and inactive
		// styling.
		coinsSwitch.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View arg0) {
				{
					coinShop.setVisibility(View.VISIBLE);
					coinsSwitch.setBackgroundResource(R.drawable.active_tab);
					chipsSwitch.setBackgroundResource(R.drawable.inactive_tab);
					chipShop.setVisibility(View.GONE);
					coinsSwitch.setTextColor(Color.parseColor("#1DBCF4"));
					chipsSwitch.setTextColor(Color.parseColor("#0555B6"));
				 }
			}
		});
		chipsSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				{
					coinShop.setVisibility(View.GONE);
					chipsSwitch.setBackgroundResource(R.drawable.active_tab);
					coinsSwitch.setBackgroundResource(R.drawable.inactive_tab);
					chipShop.setVisibility(View.VISIBLE);
					chipsSwitch.setTextColor(Color.parseColor("#1DBCF4"));
					coinsSwitch.setTextColor(Color.parseColor("#0555B6"));
				}
			}
		});
		coinShopGrid.setSelector(R.color.transparent_color);
		chipShopGrid.setSelector(R.color.transparent_color);
		// pos indexes chipItems, which is already in sorted order, so the tapped cell and the
		// bought offer line up.
		chipShopGrid.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,long id) {
				CommonUtils.playClickSound(context,1);
				// While a purchase is in progress the tap buys nothing, but the extra-time request
				// below still runs.
				if (!"progress".equalsIgnoreCase(StoreManager.purchaseState)) {
					StoreManager.source = "shop";
					// getInstance also makes this dialog's context the one used for the purchase
					// flow and for later alerts.
					StoreManager.getInstance(context).purchaseItem(chipItems, pos);
				}
				try{	
					// When a game is open and it is this user's turn, one extra-time request is
					// sent for the table. The flag is set even when the channel is down, so the
					// request is not retried.
					if (InbetweenGameActivity.instance != null && InbetweenGameActivity.turnUserId.equalsIgnoreCase(InbetweenGameActivity.userId) && !InbetweenGameActivity.extraTimeRequested) {
						if (InbetweenGameActivity.channelFuture != null && InbetweenGameActivity.channelFuture.getChannel().isConnected()) 
							InbetweenGameActivity.sendMessage("ETRequest#" + InbetweenGameActivity.tableId, InbetweenGameActivity.channelFuture);
						InbetweenGameActivity.extraTimeRequested=true;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		// Same steps as the chip grid, but buying from coinItems.
		coinShopGrid.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,long id) {
				CommonUtils.playClickSound(context,1);
				if (!"progress".equalsIgnoreCase(StoreManager.purchaseState)) {
					StoreManager.source = "shop";
					StoreManager.getInstance(context).purchaseItem(coinItems, pos);
				}
				try{	
					if (InbetweenGameActivity.instance != null && InbetweenGameActivity.turnUserId.equalsIgnoreCase(InbetweenGameActivity.userId) && !InbetweenGameActivity.extraTimeRequested) {
						if (InbetweenGameActivity.channelFuture != null && InbetweenGameActivity.channelFuture.getChannel().isConnected()) 
							InbetweenGameActivity.sendMessage("ETRequest#" + InbetweenGameActivity.tableId, InbetweenGameActivity.channelFuture);
						InbetweenGameActivity.extraTimeRequested=true;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Builds the league-style shop. data holds coins, chips and best-buy parts split by '$'. The
	 * first two parts drop six leading characters and the third drops "BestBuy@"; each then lists
	 * comma-separated offers in the same colon format as openShop. Any exception in the body is
	 * logged and the shop is not shown.
	 */
	public void openDynamicShop(final Context context,String data,String offer,String analyticsTag) {
		try {
			// An already showing dynamic shop is dismissed first, so only one is visible.
			if(dynamicShopDialog != null && dynamicShopDialog.isShowing()) {
				dynamicShopDialog.dismiss();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		try {
		this.analyticsTag = analyticsTag;
		source = "";
		if(!setupDone) {
			showMessage("In-App purchase setup is not successful.");
			return;
		}
		// Saved so updateBalance and the tab handlers agree on which balance to display.
		shopType = offer; 
		// coin, chip and best-buy offers, separated by '$'
		String[] postAfterSplit = data.split(Pattern.quote("$"));
		String coinsData = ""; 
		String chipsData = ""; 
		String bestData = "";
		// Fewer than three '$'-separated parts leave all three strings empty, so no offers are
		// built and the "try again later" alert is shown.
		if(postAfterSplit!=null&&postAfterSplit.length > 2){
			if(postAfterSplit[0]!=null) 
				coinsData = postAfterSplit[0]; 
			if(postAfterSplit[1]!=null) 
				chipsData = postAfterSplit[1]; 
			if(postAfterSplit[2]!=null) 
				bestData = postAfterSplit[2]; 
		 } 
		String[] coinsArray = null; 
		String[] chipsArray = null;
		String[] bestArray = null;
		
		// Unlike openShop there is no length check, so a non-empty part shorter than six
		// characters makes substring throw, and the outer catch drops the whole shop.
		if(coinsData.length()>0)
			coinsArray = coinsData.substring(6).split(","); 
		if(chipsData.length()>0) 
			chipsArray = chipsData.substring(6).split(","); 
		if(chipsData.length()>0) 
			chipsArray = chipsData.substring(6).split(","); 
		if(bestData.length()>0) 
			bestArray = bestData.substring("BestBuy@".length()).split(","); 
		 
		// Local lists: the click handlers below capture the best list directly, and the list
		// adapters receive the coins and chips lists.
		ArrayList<InstallInfo> coins = new ArrayList<InstallInfo>();
		ArrayList<InstallInfo> chips = new ArrayList<InstallInfo>();
		ArrayList<InstallInfo> best = new ArrayList<InstallInfo>();
		// Parsing and price matching follow openShop, but no icon is assigned here.
		if(coinsArray != null && coinsArray.length > 0) {
			for (int i = 0; i < coinsArray.length; i++) {
				InstallInfo info = null;
				String coinData = coinsArray[i];
				String[] offerFields = coinData.split(":");
				info = new InstallInfo();
				for (int j = 0; j < offerFields.length; j++) {
					if(offerFields.length > 0)
					info.setCampaign(offerFields[0]);
					if(offerFields.length > 1)
					info.setTerm(offerFields[1]);
					if(offerFields.length>2)
					info.setBonusPercent(offerFields[2]);
					if(offerFields.length>3)
					info.setBonusAmount(offerFields[3]);
					if(offerFields.length > 4)
					info.setAmount(offerFields[4]);
					for (int count = 0; count < skuDetails.size(); count++) {
						UserData userData = skuDetails.get(count);
						if(userData.getSku().equalsIgnoreCase(info.getTerm())){
							info.setSource(userData.getPrice());
							info.setDescription(userData.getDescription());
						}
					}
				}
				if(info.getSource() != null && info.getSource().length()>0){
				coins.add(info);
				}
			}
		}
		if(chipsArray != null && chipsArray.length > 0) {
			for (int i = 0; i < chipsArray.length; i++) {
				InstallInfo info = null;
				String chipData = chipsArray[i];
				String[] offerFields = chipData.split(":");
				info = new InstallInfo();
				for (int j = 0; j < offerFields.length; j++) {
					if(offerFields.length > 0)
					info.setCampaign(offerFields[0]);
					if(offerFields.length > 1)
					info.setTerm(offerFields[1]);
					if(offerFields.length > 2)
					info.setBonusPercent(offerFields[2]);
					if(offerFields.length > 3)
					info.setBonusAmount(offerFields[3]);
					if(offerFields.length > 4)
					info.setAmount(offerFields[4]);
					for (int count = 0; count < skuDetails.size(); count++) {
						UserData userData = skuDetails.get(count);
						if(userData.getSku().equalsIgnoreCase(info.getTerm())){
							info.setSource(userData.getPrice());
							info.setDescription(userData.getDescription());
						}
					}
				}
				if(info.getSource() != null && info.getSource().length()>0){
					chips.add(info);
				}
			}
		}
		
		// Best-buy offers are parsed the same way but not sorted. Their order in data decides
		// which button buys which: index 0 by the coins button and index 1 by the chips button.
		if(bestArray != null && bestArray.length > 0) {
			for (int i = 0; i < bestArray.length; i++) {
				InstallInfo info = null;
				String bestBuy = bestArray[i];
				String[] offerFields = bestBuy.split(":");
				info = new InstallInfo();
				for (int j = 0; j < offerFields.length; j++) {
					if(offerFields.length > 0)
					info.setCampaign(offerFields[0]);
					if(offerFields.length > 1)
					info.setTerm(offerFields[1]);
					if(offerFields.length > 2)
					info.setBonusPercent(offerFields[2]);
					if(offerFields.length > 3)
					info.setBonusAmount(offerFields[3]);
					if(offerFields.length > 4)
					info.setAmount(offerFields[4]);
					for (int count = 0; count < skuDetails.size(); count++) {
						UserData userData = skuDetails.get(count);
						if(userData.getSku().equalsIgnoreCase(info.getTerm())){
							info.setSource(userData.getPrice());
							info.setDescription(userData.getDescription());
						}
					}
				}
				if(info.getSource() != null && info.getSource().length()>0){
					best.add(info);
				}
			}
		}
		
		// After sorting, index 0 of each list is its largest amount, and that item supplies the
		// bonus percent text shown further down.
		if(coins.size() > 0)
		Collections.sort(coins,new PriceComparator());
		if(chips.size() > 0)
		Collections.sort(chips,new PriceComparator());
		dynamicShopDialog = new Dialog(context);
		dynamicShopDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dynamicShopDialog.setContentView(R.layout.lobby_dynamic_shop);
        Window shopDialogWindow = dynamicShopDialog.getWindow();
        shopDialogWindow.setBackgroundDrawableResource(R.color.transparent_color);
        // FLAG_FULLSCREEN hides the status bar while this dialog has focus.
        shopDialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dynamicShopDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        dynamicShopDialog.setCanceledOnTouchOutside(false);
		TextView shopLabel = (TextView)dynamicShopDialog.findViewById(R.id.tv_shop);
		Button coinsTab = (Button)dynamicShopDialog.findViewById(R.id.bt_coins);
		Button chipsTab = (Button)dynamicShopDialog.findViewById(R.id.bt_chips);
		TextView shopLeagueInfo = (TextView)dynamicShopDialog.findViewById(R.id.tv_shop_league_info);
		TextView leagueOfferInfo = (TextView)dynamicShopDialog.findViewById(R.id.tv_shop_league_offer_info);
		RelativeLayout chipsInfo = (RelativeLayout)dynamicShopDialog.findViewById(R.id.rl_shop_chips_info);
		ImageView chipsStockIcon = (ImageView)dynamicShopDialog.findViewById(R.id.iv_shop_chips_stock);
		TextView chipsLabel = (TextView)dynamicShopDialog.findViewById(R.id.tv_chips_stoke_value);
		TextView chipsLeagueBonus = (TextView)dynamicShopDialog.findViewById(R.id.tv_chips_league_bonus);
		TextView chipsExtraBonusLabel = (TextView)dynamicShopDialog.findViewById(R.id.tv_bonus_chips_stock_value);
		TextView chipsPrice = (TextView)dynamicShopDialog.findViewById(R.id.tv_chips_stoke_price);
		Button chipsBuy = (Button)dynamicShopDialog.findViewById(R.id.bt_chips_buy);
		RelativeLayout chipsItems = (RelativeLayout)dynamicShopDialog.findViewById(R.id.rl_lobby_chips_items);
		ListView chipsList = (ListView)dynamicShopDialog.findViewById(R.id.lv_lobby_chips);
		RelativeLayout coinsInfo = (RelativeLayout)dynamicShopDialog.findViewById(R.id.rl_shop_coins_info);
		ImageView coinsStockIcon = (ImageView)dynamicShopDialog.findViewById(R.id.iv_shop_coins_stock);
		TextView coinsLabel = (TextView)dynamicShopDialog.findViewById(R.id.tv_coins_stoke_value);
		TextView coinsLeagueBonus = (TextView)dynamicShopDialog.findViewById(R.id.tv_coins_league_bonus);
		TextView coinsExtraBonusLabel = (TextView)dynamicShopDialog.findViewById(R.id.tv_bonus_coins_stock_value);
		TextView coinsPrice = (TextView)dynamicShopDialog.findViewById(R.id.tv_coins_stoke_price);
		Button coinsBuy = (Button)dynamicShopDialog.findViewById(R.id.bt_coins_buy);
		RelativeLayout coinsItems = (RelativeLayout)dynamicShopDialog.findViewById(R.id.rl_lobby_coins_items);
		ListView coinsList = (ListView)dynamicShopDialog.findViewById(R.id.lv_lobby_coins);
		ImageView shopClose = (ImageView)dynamicShopDialog.findViewById(R.id.iv_shop_close);
		TextView chipsBonusText = (TextView)dynamicShopDialog.findViewById(R.id.coin_league_bonus_tv);
		TextView chipsBonusTextExtra = (TextView)dynamicShopDialog.findViewById(R.id.coin_bonus_extra_tv);
		RelativeLayout chipsBonus = (RelativeLayout)dynamicShopDialog.findViewById(R.id.chip_league_bonus_parent);
		RelativeLayout coinsBonus = (RelativeLayout)dynamicShopDialog.findViewById(R.id.coin_league_bonus_parent);
		ImageView coinIconLeague = (ImageView)dynamicShopDialog.findViewById(R.id.coinIV);
		TextView coinsTextLeague = (TextView)dynamicShopDialog.findViewById(R.id.cointv);
		// These league views become the targets of updateBalance.
		balanceText = coinsTextLeague; balanceIcon = coinIconLeague;
		LinearLayout bestCoinsLayout = (LinearLayout)dynamicShopDialog.findViewById(R.id.ll_shop_coins_best_value);
		LinearLayout bestChipsLayout = (LinearLayout)dynamicShopDialog.findViewById(R.id.ll_shop_chips_best_value);
		
		// In game mode the balances come from the "my_prefs" preferences; an empty or non-numeric
		// value makes parseDouble throw, and the outer catch then drops the shop. Outside game
		// mode the best-value layouts start hidden and are shown again only for kinds that have a
		// best-buy offer.
		if("game".equalsIgnoreCase(analyticsTag)) {
			SharedPreferences preferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
			String chips1 = preferences.getString("inPlayChips", "");
			String coins1 = preferences.getString("coins", "");
			double balance = Double.parseDouble(""+chips1);
			chipsBalance = (int) balance;
			double coinBal = Double.parseDouble(""+coins1);
			coinsBalance = (int) coinBal;
		} else {
			bestCoinsLayout.setVisibility(View.GONE);
			bestChipsLayout.setVisibility(View.GONE);
		}
		
		String league = "";
		if(null != MyApplication.roundData) {
			league = CommonUtils.getLeagueName(MyApplication.roundData.getLeague());
		}
		// The league name is empty when no round data exists, leaving only the hint text in bold.
		shopLeagueInfo.setText(Html.fromHtml(("<b>"+league+" " + context.getResources().getString(R.string.d_shop_league_hint) +"</b>").toString()));
		// A bonus percent that is missing or not numeric throws here, and the outer catch drops
		// the shop.
		if(chips.size() > 0)
		leagueOfferInfo.setText((int)Double.parseDouble(chips.get(0).getBonusPercent())+context.getResources().getString(R.string.d_shop_extra_bonus_hint));
		
		chipsBonusText.setText(league + " " + context.getResources().getString(R.string.d_shop_league_hint));
				if(coins.size() > 0)
		chipsBonusTextExtra.setText((int)Double.parseDouble(coins.get(0).getBonusPercent())+context.getResources().getString(R.string.d_shop_extra_bonus_hint));
		
		String stockVal = "";
		String bonusStockVal = "";
		// A best-buy offer whose term contains "coin" fills the coins panel and any other fills
		// the chips panel; two offers of one kind overwrite each other.
		for (int i = 0; i < best.size(); i++) {
			InstallInfo info = best.get(i);
			if(null != info) {
				// Amounts are truncated to integers and formatted for the context's locale.
				// Example: "1500.0" becomes 1500 before formatting.
				if(info.getTerm().contains("coin")) {
					int resID = context.getResources().getIdentifier(info.getTerm(), "drawable", context.getPackageName());
					stockVal = info.getAmount();
					Double f = Double.parseDouble(stockVal);
					Locale locale = CommonUtils.getLocale(context);
					stockVal = CommonUtils.formatNumber(f.intValue(), locale);
					bonusStockVal = info.getBonusAmount();
					Double f1 = Double.parseDouble(bonusStockVal);
					bonusStockVal = CommonUtils.formatNumber(f1.intValue(), locale);
				String stockPrice=info.getSource().toString().replaceAll("\u00A0", "").replaceAll("&nbsp;","");
				coinsStockIcon.setImageResource(R.drawable.coin_bundle5);
				coinsLabel.setText(""+stockVal);
				coinsExtraBonusLabel.setText(""+bonusStockVal);
				coinsLeagueBonus.setText("+"+(int)Double.parseDouble(info.getBonusPercent())+context.getResources().getString(R.string.d_shop_extra_bonus_hint));
				// In game mode the price goes on the buy button as "buy_for price"; otherwise it
				// goes in the price label and the best-value layout is revealed.
				if("game".equalsIgnoreCase(analyticsTag))
					coinsBuy.setText(context.getResources().getString(R.string.buy_for)+ " "+info.getSource().toString());
				else {
					coinsPrice.setText(""+info.getSource().toString());
					bestCoinsLayout.setVisibility(View.VISIBLE);
				}
				} else {
					// Same as the coin branch, but filling the chips panel.
					stockVal = info.getAmount();
					Double f = Double.parseDouble(stockVal);
					Locale locale = CommonUtils.getLocale(context);
					stockVal = CommonUtils.formatNumber(f.intValue(), locale);
					String bonusVal = info.getBonusPercent();
					Double f2 =Double.parseDouble(bonusVal);
					bonusStockVal = info.getBonusAmount();
					Double f1 = Double.parseDouble(bonusStockVal);
					bonusStockVal = CommonUtils.formatNumber(f1.intValue(), locale);
					String stockPrice=info.getSource().toString().replaceAll("\u00A0", "").replaceAll("&nbsp;","");
					chipsStockIcon.setImageResource(R.drawable.chip_bundle5);
					chipsLeagueBonus.setText("+"+(int)Double.parseDouble(info.getBonusPercent())+context.getResources().getString(R.string.d_shop_extra_bonus_hint));
					chipsLabel.setText(""+stockVal);
					chipsExtraBonusLabel.setText(""+bonusStockVal);
					if("game".equalsIgnoreCase(analyticsTag))
						chipsBuy.setText(context.getResources().getString(R.string.buy_for)+ " "+info.getSource().toString());
					else {
						chipsPrice.setText(""+info.getSource().toString());
						bestChipsLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		
		
		
		
		// The handlers capture this list, so they buy from the offers parsed by this call even
		// after another shop is opened.
		ArrayList<InstallInfo> bestArray1 = best;
		final Context offerContext = context;
		chipsBuy.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtils.playClickSound(offerContext,1);
				try{
					CommonUtils.trackEvent(offerContext, "Special_offer_buy_button_click", "Special_offer_buy_button_click",
							"Special_offer_buy_button_click", null);
				}catch(Exception ex){}
				// The chips button needs at least two best-buy offers because it buys index 1.
				if (null != bestArray1 && bestArray1.size() > 1 && !"progress".equalsIgnoreCase(StoreManager.purchaseState)) {
					StoreManager.source = "bestbonus";
					StoreManager.getInstance(offerContext).purchaseItem(bestArray1, 1);
				}
			}
		});
		
		coinsBuy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtils.playClickSound(offerContext,1);
				try{
					CommonUtils.trackEvent(offerContext, "Special_offer_buy_button_click", "Special_offer_buy_button_click",
							"Special_offer_buy_button_click", null);
				}catch(Exception ex){}
				// The coins button buys best-buy index 0 and needs only one offer.
				if (null != bestArray1 && bestArray1.size() > 0 && !"progress".equalsIgnoreCase(StoreManager.purchaseState)) {
					StoreManager.source = "bestbonus";
					StoreManager.getInstance(offerContext).purchaseItem(bestArray1, 0);
				}
			}
		});
		
		shopClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CommonUtils.playClickSound(offerContext,1);
				dynamicShopDialog.cancel();
			}
		});
		
		// The list adapters get the sorted chips and coins lists; taps inside the rows are handled
		// by the adapters, not here.
		chipsList.setAdapter(new LobbyShopAdapter(offerContext, chips, "chips"));
		coinsList.setAdapter(new ShopCoinsAdapter(offerContext, coins, "coins"));
		// The starting tab follows offer as in openShop; in game mode the shared balance label
		// shows the matching balance and icon.
		if(offer.equalsIgnoreCase("CHIPS")) {
			chipsInfo.setVisibility(View.VISIBLE);
			coinsInfo.setVisibility(View.GONE);
			chipsTab.setBackgroundResource(R.drawable.league_tab_active);
			coinsTab.setBackgroundResource(R.drawable.league_tab_inactive);
			chipsTab.setTextColor(context.getResources().getColor(R.color.whitecolor));
			coinsTab.setTextColor(context.getResources().getColor(R.color.black));
			chipsBonus.setVisibility(View.VISIBLE);
			coinsBonus.setVisibility(View.GONE);
			if("game".equalsIgnoreCase(analyticsTag)) {
			coinsTextLeague.setText(""+chipsBalance);
			coinIconLeague.setImageResource(R.drawable.chip);
			}
		} else {
			coinsInfo.setVisibility(View.VISIBLE);
			chipsInfo.setVisibility(View.GONE);
			coinsTab.setBackgroundResource(R.drawable.league_tab_active);
			chipsTab.setBackgroundResource(R.drawable.league_tab_inactive);
			coinsTab.setTextColor(context.getResources().getColor(R.color.whitecolor));
			chipsTab.setTextColor(context.getResources().getColor(R.color.black));
			coinsBonus.setVisibility(View.VISIBLE);
			chipsBonus.setVisibility(View.GONE);
			if("game".equalsIgnoreCase(analyticsTag)) {
			coinsTextLeague.setText(""+coinsBalance);
			coinIconLeague.setImageResource(R.drawable.coin);
			}
		}
		// Tab handlers update shopType first so that a later updateBalance shows the balance for
		// the tab that is now selected.
		coinsTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				{
					CommonUtils.playClickSound(offerContext,1);
					shopType = "COINS";
					chipsInfo.setVisibility(View.GONE);
					coinsInfo.setVisibility(View.VISIBLE);
					coinsTab.setBackgroundResource(R.drawable.league_tab_active);
					chipsTab.setBackgroundResource(R.drawable.league_tab_inactive);
					coinsTab.setTextColor(offerContext.getResources().getColor(R.color.whitecolor));
					chipsTab.setTextColor(offerContext.getResources().getColor(R.color.black));
					coinsBonus.setVisibility(View.VISIBLE);
					chipsBonus.setVisibility(View.GONE);
					
					if("game".equalsIgnoreCase(analyticsTag)) {
					coinsTextLeague.setText(coinsBalance+"");
					coinIconLeague.setImageResource(R.drawable.coin);
					}
				}
			}
		});
		chipsTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				{
					CommonUtils.playClickSound(offerContext,1);
					shopType = "CHIPS";
					chipsInfo.setVisibility(View.VISIBLE);
					coinsInfo.setVisibility(View.GONE);
					chipsTab.setBackgroundResource(R.drawable.league_tab_active);
					coinsTab.setBackgroundResource(R.drawable.league_tab_inactive);
					chipsTab.setTextColor(offerContext.getResources().getColor(R.color.whitecolor));
					coinsTab.setTextColor(offerContext.getResources().getColor(R.color.black));
					chipsBonus.setVisibility(View.VISIBLE);
					coinsBonus.setVisibility(View.GONE);
					
					if("game".equalsIgnoreCase(analyticsTag)) {
					coinsTextLeague.setText(chipsBalance+"");
					coinIconLeague.setImageResource(R.drawable.chip);
					}
				}
			}
		});
	
		
		// Shown only when at least one coin or chip offer has a store price; best-buy offers alone
		// do not count.
		if(chips.size() > 0 || coins.size() > 0) {
			showDialog(dynamicShopDialog);
		} else {
			showMessage("Please try again later.");
		}
		}catch(Exception e) {
			// Errors anywhere in building the shop are logged only; the caller gets no alert and
			// no dialog.
			e.printStackTrace();
		}
	}
}
