/*
 * The lobby screen shows the player's name, XP, chips, coins and jackpot, and its buttons lead to
 * the slot dialog, the shop, a leaderboard request and the profile. Most of its state is static so
 * that static helpers and other screens can reach the live lobby. onCreate stores instance and
 * context, and onDestroy clears them only while they still point at that lobby. Balances arrive in
 * two ways: from intent extras through updateFromIntent, and from changes to the "my_prefs"
 * preferences through walletListener. chipsValue and coinsValue keep the last values, so views
 * bound later show them at once. The static dialog helpers take a context, or fall back to the
 * lobby's, and do nothing visible when none is available.
 */
package com.torranix.inbetween;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookStandIn;
import com.torranix.inbetween.adapters.PaytableAdapter;
import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.LeaderboardPlayer;
import com.torranix.inbetween.common.SlotGame;

import java.util.Comparator;

public class LobbyActivity extends Activity implements OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lobby);

        // The static references are set before any view is bound, so static helpers such as
        // showMessage can already use this lobby.
        instance = this;
        context = this;
        facebookShareTarget = this;
        currentScreen = "lobby";

        // A failure part way through leaves the later view fields null; every method that writes
        // to them checks for null first.
        try {
            chipsTextView = (TextView) findViewById(R.id.lobby_chips_text);
            coinsTextView = (TextView) findViewById(R.id.lobby_coins_text);
            xpTextView = (TextView) findViewById(R.id.lobby_xp_text);
            playerNameTextView = (TextView) findViewById(R.id.lobby_player_name);
            jackpotTextView = (TextView) findViewById(R.id.lobby_jackpot_text);

            slotButton = (Button) findViewById(R.id.lobby_slot_button);
            shopButton = (Button) findViewById(R.id.lobby_shop_button);
            leaderboardButton = (Button) findViewById(R.id.lobby_leaderboard_button);
            profileButton = (Button) findViewById(R.id.lobby_profile_button);
            slotButton.setOnClickListener(this);
            shopButton.setOnClickListener(this);
            leaderboardButton.setOnClickListener(this);
            profileButton.setOnClickListener(this);

            String userName = LoginActivity.userDataMap.get("username");
            // The literal text "null" counts as no name, the same as a missing entry.
            if (userName != null && !"null".equalsIgnoreCase(userName)) {
                playerNameTextView.setText(userName);
            }

            SharedPreferences bonusPreferences = getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE);
            // "0" is shown when no XP value has been stored yet.
            updateXpPoints(bonusPreferences.getString("xp_points", "0"));

            // The balances LoginActivity stores from "update#" lines are shown as they arrive
            walletPreferences = getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            // Android holds registered preference listeners only weakly, so keeping walletListener
            // in a field keeps it alive for as long as the activity.
            walletPreferences.registerOnSharedPreferenceChangeListener(walletListener);

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the views are bound, so the balances from the starting intent reach the text
        // views.
        updateFromIntent(getIntent());
    }

    @Override
    public void onClick(View view) {
        try {
            // The sound plays on every click, including a leaderboard click that sends nothing.
            CommonUtils.playClickSound(this, 1);

            int id = view.getId();
            if (id == R.id.lobby_slot_button) {
                SlotGame.showSlotDialog(LobbyActivity.this, "slot", "lobby");
            } else if (id == R.id.lobby_shop_button) {
                openShop();
            } else if (id == R.id.lobby_leaderboard_button) {
                // No request is sent until updateFromIntent has copied a "usercode" from
                // LoginActivity.userDataMap.
                if (playerCode != null) {
                    LoginActivity.sendMessage("LB#" + playerCode, LoginActivity.getChannelFuture());
                }
            } else if (id == R.id.lobby_profile_button) {
                Intent intent = new Intent(LobbyActivity.this, UserProfile.class);
                // Any value other than "loginScreen" makes UserProfile show the profile and gifts
                // rather than start Facebook sign-in.
                intent.putExtra("from", "lobby");
                startActivity(intent);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the shop with the offers the server sent in "PLAYER_CART#".
     */
    private void openShop() {
        shopSource = "lobby";
        shopCurrency = "CHIPS";

        SharedPreferences cartPreferences = getSharedPreferences("PLAYER_CART_DETAILS", Context.MODE_PRIVATE);
        String cartDetails = cartPreferences.getString("cartDetails", "");

        StoreManager storeManager = StoreManager.getInstance(LobbyActivity.this);
        // An empty string means no offers have been saved yet, so a message is shown instead of
        // the shop.
        if ("".equals(cartDetails)) {
            StoreManager.showMessage(getResources().getString(R.string.lobby_shop_no_offers));
        } else {
            // LoginActivity keeps only the part after the second '#'; openShop reads the part after the first
            storeManager.openShop(LobbyActivity.this, "PLAYER_CART#" + cartDetails, shopCurrency, "Lobby");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the front marks the lobby as unpaused, as the current screen and as the
        // share target again.
        isPaused = false;
        currentScreen = "lobby";
        facebookShareTarget = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // walletPreferences is null when onCreate failed before registering the listener, so
            // there is nothing to unregister.
            if (walletPreferences != null) {
                walletPreferences.unregisterOnSharedPreferenceChangeListener(walletListener);
            }
            if (activeDialog != null && activeDialog.isShowing()) {
                activeDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Another lobby may already have put its own references in the static fields; they are
        // cleared only while they still point at this one.
        if (instance == this) {
            instance = null;
            context = null;
            facebookShareTarget = null;
            activeDialog = null;
            leaderboardDialog = null;
            chipsTextView = null;
            coinsTextView = null;
        }
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener walletListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            try {
                if ("playchips".equals(key)) {
                    // The old value is the default, so a removed key keeps the last balance on
                    // screen.
                    chipsValue = preferences.getString("playchips", chipsValue);
                    if (chipsTextView != null) {
                        chipsTextView.setText(chipsValue);
                    }
                } else if ("coins".equals(key)) {
                    coinsValue = preferences.getString("coins", coinsValue);
                    if (coinsTextView != null) {
                        coinsTextView.setText(coinsValue);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the balances and keeps the lobby data of the intent LoginActivity builds on "Lack#".
     */
    public static void updateFromIntent(Intent intent) {
        try {
            // A null intent leaves every stored value and view unchanged.
            if (intent == null) {
                return;
            }
            String lobby = intent.getStringExtra("lobbydata");
            // Each extra replaces its stored value only when present; an intent carrying only
            // "playchips" keeps the earlier coins and lobby data.
            if (lobby != null) {
                lobbyData = lobby;
            }
            String chips = intent.getStringExtra("playchips");
            if (chips != null) {
                chipsValue = chips;
            }
            String coins = intent.getStringExtra("coins");
            if (coins != null) {
                coinsValue = coins;
            }
            // Read again on every call; playerCode keeps its previous value when the map has no
            // "usercode".
            String userCode = LoginActivity.userDataMap.get("usercode");
            if (userCode != null) {
                playerCode = userCode;
            }

            // The views are static and null before onCreate binds them or after onDestroy, so the
            // values are stored even when nothing is shown.
            if (chipsTextView != null) {
                chipsTextView.setText(chipsValue);
            }
            if (coinsTextView != null) {
                coinsTextView.setText(coinsValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLobbyData() {
        return lobbyData;
    }

    public void updateXpPoints(String xpPoints) {
        try {
            if (xpTextView != null) {
                // xpPoints is filled into the lobby_xp format string.
                xpTextView.setText(getResources().getString(R.string.lobby_xp, xpPoints));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableJackpot(Context activityContext, String jackpotText) {
        try {
            if (jackpotTextView != null) {
                // A null or empty text is replaced by the lobby_jackpot_enabled string, read from
                // the caller's context.
                if (jackpotText == null || "".equals(jackpotText)) {
                    jackpotText = activityContext.getResources().getString(R.string.lobby_jackpot_enabled);
                }
                jackpotTextView.setText(jackpotText);
                jackpotTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the player's name; an empty name is read from the profile the server sent in "PROFILE_DATA".
     */
    public static void refreshProfile(String userName) {
        try {
            // Does nothing when no lobby is alive.
            if (instance == null) {
                return;
            }
            if (userName == null || "".equals(userName)) {
                // An empty name falls back to the "username" stored in the "profiledata"
                // preferences.
                SharedPreferences profilePreferences = instance.getSharedPreferences("profiledata", Context.MODE_PRIVATE);
                userName = profilePreferences.getString("username", "");
            }
            // The name from the preferences goes through the same empty and "null" checks.
            if (!"".equals(userName) && !"null".equalsIgnoreCase(userName) && instance.playerNameTextView != null) {
                instance.playerNameTextView.setText(userName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showReferredBonus(String message) {
        showMessage(message);
    }

    /**
     * Shows the slot machine's pay table: each win type with its payout.
     */
    public static void showPayTable(Context context) {
        // The rows come from SlotGame.parseSlotTypes, and the adapter is told it is shown from the
        // lobby.
        showListDialog(context, R.string.lobby_paytable_title, new PaytableAdapter(context, SlotGame.parseSlotTypes(context), "lobby"));
    }

    /**
     * Shows a dialog with this title over a list of the adapter's rows, closed by its button.
     */
    public static void showListDialog(Context context, int titleId, ListAdapter adapter) {
        try {
            // A new dialog is made on each call, and unlike showMessage it is not kept in
            // activeDialog.
            final Dialog listDialog = new Dialog(context);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.lobby_paytable_dialog);
            listDialog.getWindow().setGravity(Gravity.CENTER);
            listDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            ((TextView) listDialog.findViewById(R.id.lobby_paytable_title)).setText(titleId);
            ListView list = (ListView) listDialog.findViewById(R.id.lobby_paytable_list);
            list.setAdapter(adapter);

            Button close = (Button) listDialog.findViewById(R.id.lobby_paytable_close);
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.playClickSound(context, 1);
                    listDialog.dismiss();
                }
            });

            CommonUtils.showDialog(listDialog, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a message over the lobby with an OK button.
     */
    public static void showMessage(String message) {
        try {
            // With no lobby context the message is dropped without showing anything.
            if (context == null) {
                return;
            }
            final Dialog alertDialog = new Dialog(context);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.rummy_alert);
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Touching outside does not close it, and the close icon is hidden below, so the OK
            // button is the way out that clears popupShown.
            alertDialog.setCanceledOnTouchOutside(false);

            TextView messageText = (TextView) alertDialog.findViewById(R.id.statusalert);
            messageText.setText(message);

            Button ok = (Button) alertDialog.findViewById(R.id.ok);
            ok.setText(context.getResources().getString(R.string.ok));
            ImageView close = (ImageView) alertDialog.findViewById(R.id.alert_msg_close);
            close.setVisibility(View.INVISIBLE);
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.playClickSound(v.getContext(), 1);
                    popupShown = false;
                    alertDialog.dismiss();
                }
            });

            // popupShown is set before the dialog shows, and the OK handler sets it back to false.
            popupShown = true;
            // Kept so that onDestroy can dismiss the dialog if it is still showing.
            activeDialog = alertDialog;
            CommonUtils.showDialog(alertDialog, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the leaderboard's dialog over the lobby (LeaderboardDialogManager hands its dialog here).
     */
    public static void showDialog(Dialog dialog) {
        try {
            // The dialog is recorded even when no lobby context exists, but it is shown only when
            // one does.
            activeDialog = dialog;
            leaderboardDialog = dialog;
            if (context != null) {
                CommonUtils.showDialog(dialog, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the player's leaderboard rank through Facebook.
     */
    public static void shareOnFacebook(Activity activity, String message, View shareView, String link, String rank, String rankSuffix) {
        try {
            if (activity == null) {
                return;
            }
            // With rank "2" and suffix "nd", the default message is lb_share_msg1, a space, "2nd",
            // a space, then lb_share_msg2.
            if (message == null || "".equals(message)) {
                message = activity.getResources().getString(R.string.lb_share_msg1) + " " + rank + rankSuffix + " "
                        + activity.getResources().getString(R.string.lb_share_msg2);
            }
            FacebookStandIn.share(activity, link, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ordinal suffix of a rank: "st", "nd", "rd" or "th"; null when the rank is not a number.
     */
    public static String getRankSuffix(String rank) {
        int value;
        try {
            // A null or non-numeric rank ends up in the catch and gives null; surrounding spaces
            // are trimmed first.
            value = Integer.parseInt(rank.trim());
        } catch (Exception e) {
            return null;
        }
        // 11, 12 and 13 end in "th" in every hundred: 12 and 112 give "th", while 22 gives "nd"
        // and 103 gives "rd".
        if (value % 100 >= 11 && value % 100 <= 13) {
            return "th";
        }
        // Negative ranks give negative remainders, so -1 falls to the default and gives "th".
        switch (value % 10) {
        case 1:
            return "st";
        case 2:
            return "nd";
        case 3:
            return "rd";
        default:
            return "th";
        }
    }

    /**
     * Orders leaderboard players by rank, first place first.
     */
    public static class PlayerComparator implements Comparator<LeaderboardPlayer> {
        @Override
        public int compare(LeaderboardPlayer left, LeaderboardPlayer right) {
            // Integer.compare cannot overflow as subtraction can; ascending order puts rank 1
            // first.
            return Integer.compare(left.getRank(), right.getRank());
        }
    }

    public static LobbyActivity instance;
    public static Context context;
    public static Activity facebookShareTarget;
    public static String playerCode;
    public static String shopSource = "lobby";
    public static String shopCurrency = "CHIPS";
    public static String currentScreen = "";
    public static boolean isPaused = false;
    public static boolean popupShown = false;
    public static Dialog activeDialog;
    public static Dialog leaderboardDialog;

    /**
     * Default to "0" until an intent or a preference change supplies a balance.
     */
    public static String chipsValue = "0";
    public static String coinsValue = "0";
    public static TextView chipsTextView;
    public static TextView coinsTextView;

    /**
     * Set only by updateFromIntent and read only through getLobbyData.
     */
    private static String lobbyData;

    private TextView xpTextView;
    private TextView playerNameTextView;
    private TextView jackpotTextView;
    private Button slotButton;
    private Button shopButton;
    private Button leaderboardButton;
    private Button profileButton;
    /**
     * Kept so that onDestroy unregisters the listener from the same preferences it was registered
     * on.
     */
    private SharedPreferences walletPreferences;
}
