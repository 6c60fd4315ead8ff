package com.torranix.inbetween;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.connection.ConnectionHandler;
import com.google.android.gcm.GCMRegistrar;
import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.ExitActivity;
import com.torranix.inbetween.common.GameDataParser;
import com.torranix.inbetween.common.LeaderboardDialogManager;
import com.torranix.inbetween.common.MediaItem;
import com.torranix.inbetween.common.Reel;
import com.torranix.inbetween.common.MyApplication;
import com.torranix.inbetween.common.ServerConfig;
import com.torranix.inbetween.common.SlotGame;
import com.torranix.inbetween.common.UserData;
import com.torranix.inbetween.common.usage.Selection;
import com.torranix.inbetween.database.GameDatabaseHelper;
import com.torranix.inbetween.model.RoundData;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.DelimiterBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.Delimiters;
import org.jboss.netty.handler.codec.string.StringDecoder;
import org.jboss.netty.handler.timeout.ReadTimeoutHandler;
import org.jboss.netty.util.CharsetUtil;
import org.jboss.netty.util.HashedWheelTimer;

/**
 * The activity also holds static networking and session state, so its static methods run while
 * other screens are in front. appContext, set in onCreate, is how those methods reach a Context,
 * and several of them cast it back to LoginActivity or Activity.
 */
public class LoginActivity extends Activity implements OnClickListener {

    ArrayList<String> pendingMessages = new ArrayList<String>();
    /**
     * Per-instance handler; onDestroy removes all of its pending callbacks and drops the
     * reference.
     */
    Handler uiHandler = new Handler();
    /**
     * Guard for the social path: loginWithFacebook proceeds only while both this and
     * guestLoginInProgress are false. onCreate, onResume and onDestroy reset both flags and
     * re-enable the buttons.
     */
    Boolean loginInProgress = false;
    /**
     * Set by guestLogin and not cleared there, so after one guest attempt further taps are ignored
     * until the next onResume, onCreate or onDestroy resets it.
     */
    Boolean guestLoginInProgress = false;
    String loginStatus = "0";

    /**
     * True while a disconnect dialog built by showDisconnectDialog is up. It stops the
     * once-a-second poll from building a second dialog, and it is cleared when the poll finds the
     * channel connected again.
     */
    boolean disconnectDialogShown;

    /**
     * A new lock is acquired in each onResume and released in onPause, so the screen is held fully
     * awake only while this activity is in front.
     */
    private PowerManager.WakeLock wakeLock;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SCREEN_ORIENTATION_SENSOR_PORTRAIT first exists in API 9, hence the version check before
        // requesting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_login_screen);
        // Applied before the views are bound; onWindowFocusChanged and onResume apply the same
        // flags again later.
        setSystemUiFlags();

        // guestLogin refuses to run until the LD# branch of handleServerMessage sets this back to
        // true.
        lobbyReady = false;

        // Sent as udid in every Connect message and as the device field of the pntoken message.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        bindViews();
        // From here on, the static helpers (showDialog, isNetworkAvailable, the message handlers)
        // use this instance as their Context. The refresh thread started below keeps running only
        // while appContext still refers to this instance.
        setAppContext(LoginActivity.this);

        inForeground = true;

        GameDatabaseHelper.getInstance(this).getDatabase(1);

        // A new login screen starts the heartbeat count at zero and clears loggedOut, so
        // showDisconnectDialog may again warn about a lost connection.
        missedPings = 0;
        loggedOut = false;

        loadingDialog = null;
        // Recreated here on the main thread, so every Runnable that handleServerMessage posts runs
        // on the UI thread and may touch views.
        postHandler = new Handler();

        // These statics survive the previous session. Clearing them keeps stale LD, LU or user
        // fields from being passed on before the server sends fresh ones.
        if (userDataMap != null && userDataMap.size() > 0) {
            userDataMap.clear();
        }

        if (lobbyDataMap != null && lobbyDataMap.size() > 0) {
            lobbyDataMap.clear();
        }

        SharedPreferences useridpref = null;
        useridpref = appContext.getSharedPreferences("gameid_prefs", Context.MODE_PRIVATE);

        // Blanks the stored game, round and table ids so no earlier table is picked up from
        // preferences.
        useridpref.edit().putString("sharedPrefgameid", "").commit();
        useridpref.edit().putString("sharedroundNumber", "").commit();
        useridpref.edit().putString("sharedPreftableid", "").commit();

        decorView = getWindow().getDecorView();

        String isTabletBuild = getResources().getString(R.string.isTablet);
        // R.string.isTablet selects the system UI mode per build. Tablet builds get a fixed
        // visibility value, while other builds get the immersive flags from setSystemUiFlags.
        if (isTabletBuild.equalsIgnoreCase("tablet")) {
            decorView.setSystemUiVisibility(8);
        } else {
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int flags) {

                }
            });
        }

        /* To get Current Device Density (mdpi, hdpi, xhdpi ,xxhdpi) - starts here */
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;
        /* To get Current Device Density (mdpi, hdpi, xhdpi ,xxhdpi) - ends here */

        /* Set Bg image to parent Layout - starts here */
        try {
            // The background is decoded at the screen's pixel size with a sample size of at least
            // 2 (see calculateInSampleSize). Any failure is printed and leaves the layout's
            // default background.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            Bitmap normalbmap = decodeSampledBitmap(getResources(), R.drawable.login_screen_bg, width, height, 2);
            mockParentLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), normalbmap));

        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Set Bg image to parent Layout - ends here */

        loginInProgress = false;
        // Both login buttons start enabled with no attempt in progress; onResume performs the same
        // reset.
        guestLoginButton.setClickable(true);
        guestLoginInProgress = false;
        facebookLoginButton.setClickable(true);

        Bundle extra = getIntent().getExtras();
        // Extras from a push or deep-link launch are kept for later use. deeplinkTableId is
        // consumed by handleLoginResponse; requestId, convertUserToSocial and lobbyInviteValue are
        // forwarded by openUserProfile, and convertUserToSocial also steers the verUpgrade#NO
        // branch. A missing key leaves the field null.
        if (extra != null) {
            requestId = extra.getString("requestId");
            deeplinkTableId = extra.getString("deeplinkTableID");
            deeplinkUserCode = extra.getString("deeplinkUserCode");
            convertUserToSocial = extra.getString("convertUserToSocial");
            referrerValue = extra.getString("referrer");
            lobbyInviteValue = extra.getString("lobbyinvite");
        }

        /*
         * Read the saved login details from the local DB, if there are any.
         */
        int listsize = 0;
        // LOGIN_INFO is read in two passes. The count comes first, so the row read below runs only
        // when the table exists and has rows; if the count query fails, for example because there
        // is no table yet, listsize stays 0.
        SQLiteDatabase loginDB = this.openOrCreateDatabase("ace.sqlite", Context.MODE_PRIVATE, null);
        try {
            Cursor tablecount = loginDB.rawQuery("select count(*) from LOGIN_INFO", null);
            tablecount.moveToFirst();
            listsize = tablecount.getInt(0);
            tablecount.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (loginDB != null)
                loginDB.close();
        }

        // Data Exists
        if (listsize > 0) {
            SQLiteDatabase alldatatable = this.openOrCreateDatabase("ace.sqlite", Context.MODE_PRIVATE, null);
            try {
                // When several rows exist, the loop overwrites the fields on each pass, so
                // rememberMe1, userName1 and pass end up holding the last row's values.
                Cursor loginInfo = alldatatable.rawQuery("select username, password,  rememberme from LOGIN_INFO", null);
                int rememberMeColumn = loginInfo.getColumnIndex("rememberme");
                int userNameColumn = loginInfo.getColumnIndex("username");
                int passwordColumn = loginInfo.getColumnIndex("password");

                loginInfo.moveToFirst();
                if (loginInfo != null) {
                    do {
                        rememberMe1 = loginInfo.getString(rememberMeColumn);
                        userName1 = loginInfo.getString(userNameColumn);
                        pass = loginInfo.getString(passwordColumn);
                    } while (loginInfo.moveToNext());
                }
                loginInfo.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (alldatatable != null)
                    alldatatable.close();
                alldatatable = null;
            }
        }

        // The literal text "null", as well as a real null, becomes an empty string, so later
        // comparisons and messages see no stored user name or password.
        if (userName1 == null || "null".equalsIgnoreCase(userName1)) {
            userName1 = "";
        }

        if (pass == null || "null".equalsIgnoreCase(pass)) {
            pass = "";
        }

        // GCMRegistrar validates that the device and the manifest support GCM before the stored
        // registration id is read.
        GCMRegistrar.checkDevice(this);
        GCMRegistrar.checkManifest(this);

        // Get GCM registration id
        gcmRegId = GCMRegistrar.getRegistrationId(this);

        // Log information
        Log.v("Inbetween", "Run GCMRegistrar.getRegistrationId()");

        // Register GCM push
        if ("".equals(gcmRegId)) {
            // With no stored id, a registration is requested. GCMRegistrar.register completes
            // asynchronously, so gcmRegId stays empty for the rest of onCreate and the pntoken
            // message at the end is skipped this time.
            registerForPush();
        }

        // The cart, dynamic shop and profile caches are emptied here. They are refilled later by
        // the PLAYER_CART#, dShop# and PROFILE_DATA lines in handleServerMessage.
        SharedPreferences myCartPreferences1 = getAppContext().getSharedPreferences("PLAYER_CART_DETAILS", Context.MODE_PRIVATE);
        Editor myCartEditor1 = myCartPreferences1.edit();
        myCartEditor1.putString("cartDetails", "");
        myCartEditor1.commit();

        SharedPreferences dynamicuserpref1 = appContext.getSharedPreferences("DYNAMIC_SHOP_DETAILS", Context.MODE_PRIVATE);
        Editor dynamicuserpref1_ed = dynamicuserpref1.edit();
        dynamicuserpref1_ed.putString("dynamic_cartDetails", "");
        dynamicuserpref1_ed.commit();

        SharedPreferences profileuserpref1 = getAppContext().getSharedPreferences("profiledata", Context.MODE_PRIVATE);
        Editor profileuserpref1_ed = profileuserpref1.edit();
        profileuserpref1_ed.putString("username", "");
        profileuserpref1_ed.putString("fbid", "");
        profileuserpref1_ed.putString("emailID", "");
        profileuserpref1_ed.putString("location", "");
        profileuserpref1_ed.putString("createddate", "");
        profileuserpref1_ed.commit();

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Reported to the server as clientver in each Connect message.
            appVersionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        channelFuture = SplashActivity.getChannelFuture();
        // Reuses the socket SplashActivity opened. This first Connect carries apiver:3.0, which
        // the Connect messages built in reconnect and HeartbeatTask do not include. When the
        // splash channel is missing or not connected, nothing is sent, and the first ping's failed
        // send then triggers a reconnect.
        if (channelFuture != null && channelFuture.getChannel().isConnected()) {
            sendMessage("Connect#" + "type:" + "gps" + "," + "udid:" + androidId + "," + "name:" + getDeviceManufacturer() + "," + "model:"
                    + getDeviceModel() + "," + "deviceVersion:" + getDeviceOsVersion() + "," + "clientver:" + appVersionName + "," + "apiver:"
                    + "3.0", channelFuture);
        }

        if (pingTask != null) {
            pingTask = null;
        }

        // The scheduler and ping future are static and outlive the activity. Any previous schedule
        // is therefore cancelled and its executor shut down before a new one is made; otherwise a
        // recreated screen would run two ping loops.
        if (pingFuture != null) {
            pingFuture.cancel(false);
        }

        if (scheduler != null) {
            scheduler.shutdown();
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();

        // Each tick sends ping#, counts it as unanswered, then lets checkHeartbeat decide whether
        // to reconnect. An inbound ping# or LD# line resets missedPings to 0.
        pingTask = new Runnable() {
            public void run() {
                sendMessage("ping#", channelFuture);
                missedPings = missedPings + 1;
                checkHeartbeat();
            }
        };

        // The first tick runs at once, then every 5 seconds on the scheduler's own thread rather
        // than the UI thread. With no replies at all, the count reaches 6 on the tick at 25 s,
        // which is when checkHeartbeat first reconnects.
        pingFuture = scheduler.scheduleAtFixedRate(pingTask, 0, 5, TimeUnit.SECONDS);

        // Starts the background loop that posts showDisconnectDialog once a second.
        startUiRefreshThread();

        final SharedPreferences preferences = getAppContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        preferences.getString("guest_rememberme", "no");

        // The theme and table caches in MyApplication are emptied; a TabThemes# line refills the
        // theme list.
        if (MyApplication.tables != null) {
            MyApplication.tables.clear();
        }
        if (MyApplication.tableThemes != null) {
            MyApplication.tableThemes.clear();
        }
        if (MyApplication.theme != null) {
            MyApplication.theme = null;
        }
        String usercode = "";

        SharedPreferences useridprefer = appContext.getSharedPreferences("usercodePref", Context.MODE_PRIVATE);
        // The loop reads the same key on each pass. usercode therefore ends up as the saved
        // usercode, or stays empty when the preference file holds no entries.
        int count = useridprefer.getAll().size();
        for (int i = 0; i < count; i++) {
            usercode = useridprefer.getString("usercode", "");

        }

        // Registers the push token with the server only when a token already exists. The payload
        // is space-separated: token, device id, user code, then the tag gps, with NA replacing an
        // empty device id or user code. For example, a token with an empty user code gives
        // "pntoken#<token> <id> NA gps".
        if (!"".equals(gcmRegId)) {
            String imeiNumber = androidId;
            if (imeiNumber != null && imeiNumber.isEmpty()) {
                imeiNumber = "NA";
            }
            String userCoder = usercode;
            if (userCoder != null && userCoder.isEmpty()) {
                userCoder = "NA";
            }

            sendMessage("pntoken#" + gcmRegId + " " + imeiNumber + " " + userCoder + " " + "gps", getChannelFuture());
        }

    }

    /**
     * Registers the device for GCM push
     **/
    private void registerForPush() {
        // ServerConfig.projectNumber is the GCM sender id passed to register; failures are only
        // printed.
        Log.v("Inbetween", "Run GCMRegistrar.register(), SENDER_ID=" + ServerConfig.projectNumber);
        try {
            GCMRegistrar.register(this, ServerConfig.projectNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            String isTabletBuild = getResources().getString(R.string.isTablet);
            decorView = getWindow().getDecorView();

            if (isTabletBuild.equalsIgnoreCase("tablet")) {
                decorView.setSystemUiVisibility(8);
            } else {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * Called by the ping task on the scheduler thread and by the ping# branch on the main thread.
     * The test reduces to: not already connecting, and either more than five pings are outstanding
     * or the last sendMessage found no connected channel. On a ping# line missedPings is 0, so
     * only a failed send can start a reconnect there.
     */
    public static void checkHeartbeat() {
        try {
            // Reconnect when more than five pings went unanswered or nothing could be sent
            if ((missedPings > 3 || !heartbeatSent) && (missedPings <= 3 || missedPings > 5 || !heartbeatSent) && !connecting) {
                // The dead channel is closed and nulled because reconnect opens a new connection
                // only when channelFuture is null.
                missedPings = 0;
                if (channelFuture != null) {
                    channelFuture.getChannel().close();
                    channelFuture = null;
                }
                heartbeatSent = true;
                new HeartbeatTask().execute(new String[] { "updateHeartBeat" });

                // connecting blocks further triggers while HeartbeatTask works. It is cleared by
                // reconnect or onPostConnect once a channel is connected, and it stays true across
                // a chain of failed attempts.
                connecting = true;
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }


    /**
     * The device maker, model and OS release are sent with Connect, each passed through
     * capitalize.
     */
    public static String getDeviceManufacturer() {
        return capitalize(Build.MANUFACTURER);
    }

    public static String getDeviceModel() {
        return capitalize(Build.MODEL);
    }

    public static String getDeviceOsVersion() {
        return capitalize(Build.VERSION.RELEASE);
    }

    /**
     * Upper-cases only the first character and leaves the rest untouched. "samsung" becomes
     * "Samsung", "lG" becomes "LG", an already capitalised string is returned as is, and null or
     * empty input gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    @SuppressWarnings("deprecation")
    private void bindViews() {
        try {
            avatarImageView = findViewById(R.id.login_avatar_image_view);

            // Facebook Button
            facebookLoginButton = (Button) findViewById(R.id.facebook_login);
            guestLoginButton = (Button) findViewById(R.id.guest_button);

            // background parent layout
            mockParentLayout = findViewById(R.id.login_mock_parent_layout);

            // Hide the logo
            final ImageView logoImage = (ImageView) findViewById(R.id.logo_image_view);
            // The logo stays hidden and the status text is blanked when the screen opens.
            logoImage.setVisibility(View.INVISIBLE);
            final TextView displayText = (TextView) findViewById(R.id.display_text);
            displayText.setText("");
            displayText.setVisibility(View.VISIBLE);

            guestLoginButton.setBackgroundResource(R.drawable.invite_button_bg_selector);
            guestLoginButton.setOnClickListener(this);
            facebookLoginButton.setOnClickListener(this);

            facebookLoginButton.setBackgroundResource(R.drawable.lobby_facebook_button_selector);

            // Hidden until saveBonusInfo receives an sc_chips value from LD data and writes the
            // offer text into it.
            getChipsText = (TextView) findViewById(R.id.get_chips_text);
            getChipsText.setVisibility(View.INVISIBLE);

            getChipsText.setGravity(Gravity.CENTER | Gravity.CENTER);
            getChipsText.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = getChipsText.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getChipsText.setLayoutParams(layoutParams);

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int id = view.getId();
            CommonUtils.playClickSound(getAppContext(), 1);

            // Dispatches by view id: the guest button goes to guestLogin, the Facebook button to
            // loginWithFacebook, and any other id only plays the click sound.
            if (id == guestLoginButton.getId()) {
                guestLogin(view);
            } else if (id == facebookLoginButton.getId()) {
                loginWithFacebook(view);
            }

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    /**
     * The thread runs while pingLoopRunning is true and appContext is this activity. When a newer
     * LoginActivity calls setAppContext, this loop exits after its current one-second sleep. The
     * dialog check is posted to postHandler because it builds and shows views.
     */
    private void startUiRefreshThread() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (pingLoopRunning && appContext == LoginActivity.this) {
                    try {
                        Thread.sleep(1000);
                        // Checked again after the sleep, so a thread whose activity was replaced
                        // during the wait does not post one more check.
                        if (appContext == LoginActivity.this) {
                            postHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showDisconnectDialog();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();

    }

    /**
     * Checks Wi-Fi, then mobile data, then the active network, and returns true as soon as one
     * reports connected; returns false when none does. The ConnectivityManager comes from the
     * static appContext.
     */
    public static boolean isNetworkAvailable() {
        Context context = getAppContext();

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
            return true;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Runs once a second from the refresh thread. When the network is up and the channel
     * connected, any showing disconnect dialog is cancelled and the flag cleared. Otherwise,
     * unless a server logout is in effect, a dialog is built once and left up; its OK button and
     * close icon are hidden and it ignores back and outside touches, so only a restored connection
     * removes it.
     */
    private void showDisconnectDialog() {

        try {

            if (isNetworkAvailable() && (channelFuture != null) && channelFuture.getChannel().isConnected()) {
                if (disconnectDialog != null && disconnectDialog.isShowing()) {
                    disconnectDialog.cancel();
                    disconnectDialogShown = false;
                }
            } else {
                if (!loggedOut) {
                    if (!disconnectDialogShown) {
                        disconnectDialogShown = true;

                        // Anchored to the lobby when a LobbyActivity instance exists, so the
                        // warning appears over whichever of the two screens is in use.
                        disconnectDialog = new Dialog(LobbyActivity.instance != null ? LobbyActivity.instance : this);
                        disconnectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        disconnectDialog.setContentView(R.layout.rummy_alert);
                        disconnectDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
                        disconnectDialog.getWindow().setGravity(Gravity.CENTER);
                        disconnectDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        disconnectDialog.setCanceledOnTouchOutside(false);
                        disconnectDialog.setCancelable(false);

                        TextView message = (TextView) disconnectDialog.findViewById(R.id.statusalert);

                        message.setText(appContext.getResources().getString(R.string.disconnection));

                        Button ok = (Button) disconnectDialog.findViewById(R.id.ok);
                        ok.setText(appContext.getResources().getString(R.string.ok));
                        ok.setVisibility(View.INVISIBLE);

                        ImageView close = (ImageView) disconnectDialog.findViewById(R.id.alert_msg_close);
                        close.setVisibility(View.INVISIBLE);

                        // Shown through the private showDialog helper, which uses CommonUtils with
                        // the static appContext and does nothing when appContext is null.
                        showDialog(disconnectDialog);

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. The lobby channel is then closed, the ping
        // schedule cancelled and music paused before control passes to ExitActivity.exitApp.
        super.onBackPressed();
        if (channelFuture != null) {
            channelFuture.getChannel().close();
            channelFuture = null;

        }
        if (pingFuture != null) {
            pingFuture.cancel(false);
        }
        MyApplication.pauseMusic();

        ExitActivity.exitApp(this);
    }

    /**
     * Entry point for text from the server; handling is posted to postHandler so it runs on the
     * main thread in arrival order. A message may hold several newline-separated lines: LU,
     * Register and Logout# are tested on the whole message, the rest line by line in a few
     * independent prefix chains. One try block wraps the whole Runnable, so an exception in a
     * branch without its own try ends processing of the remaining lines.
     */
    public static void handleServerMessage(final String message) {

        postHandler.post(new Runnable() {

            @SuppressLint({ "DefaultLocale", "CommitPrefEdits" })
            public void run() {
                try {
                    // Keeps only the latest LU message, under key "LU".
                    if (message.startsWith("LU")) {
                        lobbyDataMap.remove("LU");
                        lobbyDataMap.put("LU", message);
                    }

                    String[] serverMessage1 = message.split("\n");
                    for (int i = 0; i < serverMessage1.length; i++) {
                        // Expects PROFILE_DATA#username:fbid:emailID:location:createddate, with
                        // fields taken by position. Extra fields are ignored; fewer than five
                        // fields throw and end processing of the message. The lobby's profile view
                        // is refreshed if the lobby exists.
                        if (serverMessage1[i].startsWith("PROFILE_DATA")) {
                            String[] serverRepMsg = serverMessage1[i].split("#")[1].split(":");
                            SharedPreferences profileuserpref = getAppContext().getSharedPreferences("profiledata", Context.MODE_PRIVATE);
                            Editor profileuserpref_ed = profileuserpref.edit();
                            profileuserpref_ed.putString("username", serverRepMsg[0]);
                            profileuserpref_ed.putString("fbid", serverRepMsg[1]);
                            profileuserpref_ed.putString("emailID", serverRepMsg[2]);
                            profileuserpref_ed.putString("location", serverRepMsg[3]);
                            profileuserpref_ed.putString("createddate", serverRepMsg[4]);
                            profileuserpref_ed.commit();
                            if(LobbyActivity.instance!=null)
                                LobbyActivity.refreshProfile("");
                        }

                        // Start of the main prefix chain, in which at most one branch runs per
                        // line. The screen name after # is echoed back, and the literal "null" is
                        // sent as an empty name. A line with nothing after # throws.
                        if (serverMessage1[i].startsWith("ScreenName")) {
                            String[] serverRepMsg;
                            serverRepMsg = serverMessage1[i].split("#");
                            if ("null".equalsIgnoreCase(serverRepMsg[1])) {
                                sendMessage("ScreenName#", channelFuture);
                            } else {
                                sendMessage("ScreenName#" + serverRepMsg[1], channelFuture);
                            }

                        } else if (serverMessage1[i].startsWith("TABLE_GIFTS")) {
                            // The whole TABLE_GIFTS line, prefix included, is cached for the gift
                            // screens.
                            String giftsDetails = serverMessage1[i];
                            SharedPreferences myWalletpreferences = getAppContext().getSharedPreferences("giftdetails", Context.MODE_PRIVATE);
                            Editor myEditor = myWalletpreferences.edit();
                            myEditor.putString("giftsdata", "" + giftsDetails);
                            myEditor.commit();
                        } else if (serverMessage1[i].startsWith("GIFTS_RECEIVED")) {

                            // Cached as the full line. The gifts list is redrawn only if the
                            // UserProfile dialog is currently showing.
                            String giftsreceivedDetails = serverMessage1[i];
                            SharedPreferences giftsreceivedpreferences = getAppContext().getSharedPreferences("giftsreceived", Context.MODE_PRIVATE);
                            Editor giftsreceivedEditor = giftsreceivedpreferences.edit();
                            giftsreceivedEditor.putString("giftsreceiveddetails", "" + giftsreceivedDetails);
                            giftsreceivedEditor.commit();

                            if (UserProfile.instance != null) {
                                final Dialog dialog = UserProfile.dialog;

                                if (dialog != null) {
                                    if (dialog.isShowing()) {
                                        UserProfile.refreshGiftsList();
                                    }
                                }
                            }

                        } else if (serverMessage1[i].startsWith("SendGifts#")) {
                            // Only "success" and "fail" (in any case) produce an alert and an
                            // analytics event, and only while a UserProfile instance exists. Other
                            // statuses do nothing.
                            String[] data = serverMessage1[i].split("#");

                            if (data[1].equalsIgnoreCase("success")) {

                                if (UserProfile.instance != null) {
                                    UserProfile.showAlert(appContext.getResources().getString(R.string.gift_success));
                                    CommonUtils.trackEvent(appContext, "Lobby Gift Sent- Success", "Lobby Gift - Success", "Lobby Gift - Success", null);
                                }

                            } else if (data[1].equalsIgnoreCase("fail")) {

                                if (UserProfile.instance != null) {
                                    UserProfile.showAlert(appContext.getResources().getString(R.string.send_fail));
                                    CommonUtils.trackEvent(appContext, "Lobby Gift Sent- Fail", "Lobby Gift - Fail", "Lobby Gift - Fail", null);
                                }

                            }
                        }

                        // LD Starts here
                        else if (serverMessage1[i].contains("LD#")) {
                            // Matched with contains rather than startsWith, so LD# anywhere in a
                            // line counts unless an earlier branch in this chain already took the
                            // line. Receiving LD resets the missed-ping count. Bonus, slot types
                            // and slot unlock level are stored only while the channel is
                            // connected, but lobbyReady is set either way, which enables guest
                            // login.
                            lobbyDataMap.remove("LD");
                            lobbyDataMap.put("LD", serverMessage1[i]);
                            missedPings = 0;

                            if (channelFuture != null && channelFuture.getChannel().isConnected()) {
                                heartbeatSent = true;
                                saveBonusInfo(GameDataParser.extractUserSeedData(lobbyDataMap.get("LD")));

                                String slotTypesfromserver = GameDataParser.extractMinSlot(lobbyDataMap.get("LD"));
                                SharedPreferences preferences = appContext.getSharedPreferences("slot_details", Context.MODE_PRIVATE);
                                preferences.edit().putString("slot_types", slotTypesfromserver).commit();
                                SlotGame.reloadSlots(appContext);

                                String unlocked_slot_level = GameDataParser.extractSelectedLevel(lobbyDataMap.get("LD"));
                                preferences.edit().putString("slot_unlock_level", unlocked_slot_level).commit();
                            }

                            lobbyReady = true;
                        } else if (serverMessage1[i].contains("ping#")) {
                            // A ping reply clears the outstanding count. checkHeartbeat then
                            // reconnects only if the last send had found no connected channel.
                            missedPings = 0;
                            checkHeartbeat();
                        } else if (serverMessage1[i].startsWith("Lack#")) {
                            // Expects Lack#entry$entry..., each entry holding the comma fields
                            // gid:, gdid:, server: and tbid: in that order. For
                            // "Lack#gid:12,gdid:3,server:host1,tbid:77", gameId becomes "12",
                            // gameDefId "3", serverAddress "host1" and lackTableId "77". Entries
                            // containing TOURNEY in any case are skipped. Each parsed entry is
                            // added to lobbyTables, and the static ids are overwritten per entry,
                            // so they end on the last non-tournament entry.
                            try {
                                // Cleared first so the list reflects only this reply. An empty or
                                // blank table list leaves it empty and keeps the static ids from
                                // earlier.
                                lobbyTables.clear();

                                String str = serverMessage1[i];
                                String table[] = str.split("#");

                                String tableList = null;
                                if (table.length > 1 && table[1] != null) {
                                    tableList = table[1];

                                    if (!"".equals(tableList.trim())) {
                                        String allTables[] = tableList.split(Pattern.quote("$"));
                                        for (int counter = 0; counter < allTables.length; counter++) {

                                            if (!allTables[counter].toUpperCase().contains("TOURNEY")) {
                                                String tableDetails[] = allTables[counter].split(",");

                                                String gameidObject = tableDetails[0];
                                                int gameidIndex = gameidObject.indexOf("gid:", 0);
                                                gameId = gameidObject.substring(gameidIndex + 4);

                                                String gameDefiObject = tableDetails[1];
                                                int gameDefIndex = gameDefiObject.indexOf("gdid:", 0);
                                                gameDefId = gameDefiObject.substring(gameDefIndex + 5);

                                                String serverObject = tableDetails[2];
                                                int serverIndex = serverObject.indexOf("server:", 0);
                                                serverAddress = serverObject.substring(serverIndex + 7);

                                                String lac_tableIdObject = tableDetails[3];
                                                int lackTableIndex = lac_tableIdObject.indexOf("tbid:", 0);
                                                lackTableId = lac_tableIdObject.substring(lackTableIndex + 5);

                                                UserData tm = new UserData();
                                                tm.setGameId(gameId);
                                                tm.setGameDefId(gameDefId);
                                                tm.setServer(serverAddress);
                                                tm.setTableId(lackTableId);
                                                lobbyTables.add(tm);
                                            }
                                        }
                                    }
                                }

                                // Saving the Winning Counts
                                SharedPreferences myWinningGCPreferences = appContext.getSharedPreferences("winning_gamecntpref", Context.MODE_PRIVATE);
                                // The winning and game counts come from the login data in
                                // userDataMap.
                                myWinningGCPreferences.edit().putString("WGC", userDataMap.get("WGC")).commit();
                                myWinningGCPreferences.edit().putString("GCS", userDataMap.get("GCS")).commit();

                                String playamount = "0";
                                String currentCoinsBalance = "0";

                                SharedPreferences myWallPreferences = appContext.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                                // Wallet values saved by the update branch. Each falls back to "0"
                                // when absent or empty, and the loop reads the same two keys on
                                // every pass.
                                int size = myWallPreferences.getAll().size();
                                String playChips1 = "0";
                                String currentCoins1 = "0";

                                for (int kk = 0; kk < size; kk++) {
                                    playChips1 = myWallPreferences.getString("playchips", "");
                                    currentCoins1 = myWallPreferences.getString("coins", "");
                                }

                                if (!"".equals(playChips1) && playChips1 != null) {
                                    playamount = playChips1;
                                }
                                if (!"".equals(currentCoins1) && currentCoins1 != null) {
                                    currentCoinsBalance = currentCoins1;
                                }

                                SharedPreferences preferences = appContext.getSharedPreferences("bonustimer", Context.MODE_PRIVATE);
                                String values = preferences.getString("bonustime", "");

                                // Profile and LRD data are requested before the lobby opens; their
                                // replies are handled by the PROFILE_DATA and LRDAck# branches.
                                sendMessage("ProfileData#", getChannelFuture());
                                sendMessage("LRD#" + userDataMap.get("usercode"), getChannelFuture());

                                // The extras set here are defaults. The branches below put the
                                // same keys again, and the later value replaces the earlier one.
                                Intent mIntent = new Intent(getAppContext(), LobbyActivity.class);
                                mIntent.putExtra("lobbydata", lobbyDataMap.get("LD"));
                                mIntent.putExtra("playchips", userDataMap.get("playchips"));
                                mIntent.putExtra("coins", userDataMap.get("coins"));
                                mIntent.putExtra("sessionId", userDataMap.get("sid"));
                                mIntent.putExtra("server", serverAddress);
                                mIntent.putExtra("gamedefid", gameDefId);
                                mIntent.putExtra("gameid", gameId);
                                mIntent.putExtra("lacktableid", lackTableId);
                                mIntent.putExtra("fromSignUP", fromSignUp);
                                mIntent.putExtra("bonuschips", userDataMap.get("bonuschips"));
                                mIntent.putExtra("bonuscoins", userDataMap.get("bonuscoins"));
                                mIntent.putExtra("userfbid", userDataMap.get("userfbid"));
                                mIntent.putExtra("next_bonus_time", userDataMap.get("next_bonus_time"));
                                mIntent.putExtra("bonustype", userDataMap.get("bonustype"));

                                // If the lobby already exists (context and instance set), it is
                                // refreshed in place with wallet values from preferences, zeroed
                                // bonuses, lacktype pttable, and the saved bonus time when there
                                // is one. Otherwise the lobby is started from the login data with
                                // lacktype table, and this login screen is finished, which
                                // requires appContext to be an Activity.
                                if ((LobbyActivity.context != null) && (LobbyActivity.instance != null)) {
                                    mIntent.putExtra("playchips", playamount);
                                    mIntent.putExtra("coins", currentCoinsBalance);
                                    mIntent.putExtra("bonuschips", "0");
                                    mIntent.putExtra("bonuscoins", "0");
                                    mIntent.putExtra("bonustype", "");
                                    mIntent.putExtra("lacktype", "pttable");
                                    if (!"".equalsIgnoreCase(values)) {
                                        mIntent.putExtra("next_bonus_time", values);
                                    }
                                    LobbyActivity.updateFromIntent(mIntent);

                                } else {
                                    mIntent.putExtra("playchips", userDataMap.get("playchips"));
                                    mIntent.putExtra("coins", userDataMap.get("coins"));
                                    mIntent.putExtra("bonuschips", userDataMap.get("bonuschips"));
                                    mIntent.putExtra("bonuscoins", userDataMap.get("bonuscoins"));
                                    mIntent.putExtra("bonustype", userDataMap.get("bonustype"));
                                    mIntent.putExtra("lacktype", "table");
                                    mIntent.putExtra("next_bonus_time", userDataMap.get("next_bonus_time"));
                                    mIntent.putExtra("daily_lb_winner_info", userDataMap.get("daily_lb_winner_info"));

                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    getAppContext().startActivity(mIntent);
                                    ((Activity) getAppContext()).finish();
                                }

                                // Closes the "logging in" dialog that sendGuestLogin opened.
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (serverMessage1[i].startsWith("GLS#")) {
                            // GLS# is the guest-login reply and Login# the social one. The second
                            // argument tells handleLoginResponse which path to take, and both
                            // branches clear the logged-out flags here and in
                            // InbetweenGameActivity.
                            handleLoginResponse(serverMessage1[i], "yes");

                            loggedOut = false;

                            InbetweenGameActivity.loggedOut = false;

                        } else if (serverMessage1[i].startsWith("Login#")) {

                            handleLoginResponse(serverMessage1[i], "no");

                            loggedOut = false;

                            InbetweenGameActivity.loggedOut = false;

                        } else if (serverMessage1[i].startsWith("update")) {

                            // Fields after # are taken by position: 0 play chips, 1 in-play chips,
                            // 3 coins, each passed to GameDataParser.splitValue with ":"; field 2
                            // is not read. The values go to my_prefs, which the Lack# branch reads
                            // back when refreshing the lobby.
                            String[] updateMessage = serverMessage1[i].split("#")[1].split(",");
                            String playChips = GameDataParser.splitValue(updateMessage[0], ":");
                            String inPlayChips = GameDataParser.splitValue(updateMessage[1], ":");
                            String coins = GameDataParser.splitValue(updateMessage[3], ":");

                            SharedPreferences appPreferences = getAppContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                            Editor editor = appPreferences.edit();
                            editor.putString("playchips", playChips);
                            editor.putString("inPlayChips", inPlayChips);
                            editor.putString("coins", coins);
                            editor.commit();

                            // Updating dialog
                            try {
                                // The open slot and store views get the new balances. Failures
                                // here are printed and do not stop the rest of the message.
                                SlotGame.updateChips(playChips);

                                if (StoreManager.getInstance(getAppContext()) != null) {
                                    StoreManager.getInstance(getAppContext()).updateBalance(coins, inPlayChips);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverMessage1[i].startsWith("POWERS#")) {
                            // Expects at least three #-fields. Field 2 is either NoPowers, which
                            // zeroes all three counts, or $-separated name:x:count entries.
                            // "POWERS#a#dealmeagain:x:3$buyjoker:y:1" sets dealMeAgainCount to "3"
                            // and buyJokerCount to "1", while getTwocardsCount keeps its saved
                            // value because it is not listed. Unknown names are ignored.
                            String powersData[] = serverMessage1[i].split("#");

                            if (powersData[2].contains("NoPowers")) {
                                SharedPreferences appPreferences = getAppContext().getSharedPreferences("powers", Context.MODE_PRIVATE);
                                Editor editor = appPreferences.edit();
                                editor.putString("dealMeAgainCount", "0");
                                editor.putString("buyJokerCount", "0");
                                editor.putString("getTwocardsCount", "0");
                                editor.commit();

                            } else {
                                String powercount[] = powersData[2].split(Pattern.quote("$"));

                                SharedPreferences appPreferences = getAppContext().getSharedPreferences("powers", Context.MODE_PRIVATE);
                                Editor editor = appPreferences.edit();
                                for (int counter = 0; counter < powercount.length; counter++) {
                                    String powerName = powercount[counter].split(":")[0];
                                    String power_count = powercount[counter].split(":")[2];
                                    if ("dealmeagain".equalsIgnoreCase(powerName.trim())) {
                                        dealMeAgainCount = power_count;
                                        editor.putString("dealMeAgainCount", dealMeAgainCount);
                                    } else if ("buyjoker".equalsIgnoreCase(powerName.trim())) {
                                        buyJokerCount = power_count;
                                        editor.putString("buyJokerCount", buyJokerCount);
                                    } else if ("gettwocards".equalsIgnoreCase(powerName.trim())) {
                                        getTwocardsCount = power_count;
                                        editor.putString("getTwocardsCount", getTwocardsCount);
                                    }
                                }
                                editor.commit();
                            }

                        } else if (serverMessage1[i].startsWith("PLAYER_CART#")) {
                            // The cart list is the third #-field; a line with fewer fields throws.
                            String cartData[] = serverMessage1[i].split("#");
                            String myCartList = cartData[2];

                            SharedPreferences myCartPreferences = getAppContext().getSharedPreferences("PLAYER_CART_DETAILS", Context.MODE_PRIVATE);
                            Editor myCartEditor = myCartPreferences.edit();
                            myCartEditor.putString("cartDetails", "" + myCartList);
                            myCartEditor.commit();

                        } else if (serverMessage1[i].startsWith("LGC#")) {
                            // Has its own try block, so a bad LGC# line is dropped silently
                            // without stopping later lines. When the UserProfile dialog is
                            // showing, a DisplayGifts# request for the current user code is sent.
                            try {

                                String str = serverMessage1[i];
                                String table[] = str.split("#");

                                String gifts = null;
                                if (table.length > 1 && table[1] != null) {
                                    gifts = table[1];

                                    if (UserProfile.instance != null) {
                                        final Dialog dialog = UserProfile.dialog;

                                        if (dialog != null) {
                                            if (dialog.isShowing()) {
                                                String str1 = "DisplayGifts#" + userDataMap.get("usercode");
                                                sendMessage(str1, getChannelFuture());
                                            }
                                        }
                                    }

                                }
                            } catch (Exception e) {
                            }
                        } else if (serverMessage1[i].startsWith("SlotResult#")) {
                            // A spin result is applied only while the slot dialog is showing;
                            // otherwise it is dropped.
                            if (SlotGame.slotDialog != null && SlotGame.slotDialog.isShowing()) {
                                Reel.getSpinResult(serverMessage1[i]);
                                SlotGame.spin(SlotGame.slotDialog.getContext());
                            }
                        } else if (serverMessage1[i].startsWith("LBA#") || serverMessage1[i].startsWith("WLBA#")
                                || serverMessage1[i].startsWith("VR#") || serverMessage1[i].startsWith("VWR#")) {
                            // Leaderboard replies are passed on with the lobby instance, which may
                            // be null when the lobby is not open.
                            LeaderboardDialogManager.onLeaderboardMessage(LobbyActivity.instance, serverMessage1[i]);
                        } else if (serverMessage1[i].startsWith("dShop#")) {
                            // The payload after the prefix is cached. The dynamic shop then opens
                            // on the game screen when LobbyActivity.shopSource is "game" and on
                            // the lobby otherwise, labelled "Game" or "Lobby". Nothing opens if
                            // that screen has no instance.
                            String cartString = serverMessage1[i].substring("dShop#".length());
                            getAppContext().getSharedPreferences("DYNAMIC_SHOP_DETAILS", Context.MODE_PRIVATE).edit().putString("dynamic_cartDetails", cartString).commit();
                            Activity shopActivity = "game".equalsIgnoreCase(LobbyActivity.shopSource) ? InbetweenGameActivity.instance : LobbyActivity.instance;
                            if (shopActivity != null) {
                                StoreManager.getInstance(shopActivity).openDynamicShop(shopActivity, cartString, LobbyActivity.shopCurrency, shopActivity == LobbyActivity.instance ? "Lobby" : "Game");
                            }
                        } else if (serverMessage1[i].startsWith("DEALER_DATA#")) {
                            String myDealerList = serverMessage1[i];

                            SharedPreferences myDealerPreferences = getAppContext().getSharedPreferences("DEALER_DATA_pref", Context.MODE_PRIVATE);
                            Editor myDealerEditor = myDealerPreferences.edit();
                            myDealerEditor.putString("DEALER_DATA", "" + myDealerList);
                            myDealerEditor.commit();
                        }

                        // Sits outside the main chain, so it is tested on every line whatever
                        // branch ran above.
                        if (serverMessage1[i].startsWith("CHAT_MESSAGES#")) {
                            String chatLIst = serverMessage1[i];

                            SharedPreferences myCartPreferences = getAppContext().getSharedPreferences("CHAT_pref", Context.MODE_PRIVATE);
                            Editor myCartEditor = myCartPreferences.edit();
                            myCartEditor.putString("Chat_List", "" + chatLIst);
                            myCartEditor.commit();
                        }

                        // IAP Success response
                        if (serverMessage1[i].startsWith("IAPStatus#")) {
                            // Starts a second prefix chain and expects
                            // IAPStatus#status:chips:coins. Missing parts default to "", "0" and
                            // "0", and a status without ':' is ignored. currencyType is "chip" for
                            // positive chips, but a positive coin amount overrides it because it
                            // is checked later. "IAPStatus#success:500:0" gives amount 500.0 and
                            // type "500.0". A non-numeric amount throws and ends processing of the
                            // message.
                            String iapStatusMessage[] = serverMessage1[i].split("#");
                            String iapStatus = iapStatusMessage[1];

                            if (iapStatus != null && iapStatus.length() > 0 && iapStatus.contains(":")) {
                                String iapDescription[] = iapStatus.split(":");
                                if (iapDescription != null && iapDescription.length > 0) {
                                    String status = "";
                                    String chip = "0";
                                    String coins = "0";

                                    if (iapDescription.length > 0 && iapDescription[0] != null && iapDescription[0].length() > 0) {
                                        status = iapDescription[0];
                                    }

                                    if (iapDescription.length > 1 && iapDescription[1] != null && iapDescription[1].length() > 0) {
                                        chip = iapDescription[1];
                                    }

                                    if (iapDescription.length > 2 && iapDescription[2] != null && iapDescription[2].length() > 0) {
                                        coins = iapDescription[2];
                                    }

                                    double amount = 0;
                                    double coinsAmount = 0;
                                    String currencyType = "";

                                    if (chip != null && chip.length() > 0) {
                                        amount = Double.parseDouble(chip);
                                        if (amount > 0) {
                                            currencyType = "chip";
                                        }
                                    }

                                    if (coins != null && coins.length() > 0) {
                                        coinsAmount = Double.parseDouble(coins);
                                        if (coinsAmount > 0) {
                                            currencyType = "coin";
                                        }
                                    }

                                    if ("success".equalsIgnoreCase(status)) {
                                        // A success on the lobby screen shows the purchase notice,
                                        // animates the matching balance and closes any open shop
                                        // dialogs. type stays "100" when neither amount is
                                        // positive.
                                        if (LobbyActivity.instance != null && "lobby".equalsIgnoreCase(LobbyActivity.currentScreen)) {
                                            String type = "100";
                                            String playChipsText = LobbyActivity.chipsValue;
                                            TextView playchipsView = LobbyActivity.chipsTextView;

                                            if ("chip".equalsIgnoreCase(currencyType)) {
                                                type = amount + "";
                                                playChipsText = LobbyActivity.chipsValue;
                                                playchipsView = LobbyActivity.chipsTextView;
                                            } else if ("coin".equalsIgnoreCase(currencyType)) {
                                                type = coinsAmount + "";
                                                playChipsText = LobbyActivity.coinsValue;
                                                playchipsView = LobbyActivity.coinsTextView;
                                            }
                                            CommonUtils.showPurchaseSuccess(LobbyActivity.instance,
                                                    LobbyActivity.instance.getResources().getString(R.string.iap_success), currencyType, type, playChipsText,
                                                    playchipsView);

                                            try {
                                                String chipText = LobbyActivity.chipsValue;
                                                String coinsText = LobbyActivity.coinsValue;

                                                if ("chip".equalsIgnoreCase(currencyType)) {
                                                    CommonUtils.animateBalance(chip, chipText, LobbyActivity.chipsTextView);
                                                } else if ("coin".equalsIgnoreCase(currencyType)) {
                                                    CommonUtils.animateBalance(coins, coinsText, LobbyActivity.coinsTextView);
                                                }

                                                if (StoreManager.shopDialog != null && StoreManager.shopDialog.isShowing()) {
                                                    StoreManager.shopDialog.dismiss();
                                                }
                                                if (StoreManager.dynamicShopDialog != null && StoreManager.dynamicShopDialog.isShowing()) {
                                                    StoreManager.dynamicShopDialog.dismiss();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // On the game screen the notice is shown over the game
                                        // activity, but the balance text and view passed to it are
                                        // the lobby's.
                                        if (InbetweenGameActivity.instance != null && "game".equalsIgnoreCase(LobbyActivity.currentScreen)) {

                                            String type = "100";
                                            String playChipsText = LobbyActivity.chipsValue;
                                            TextView playchipsView = LobbyActivity.chipsTextView;

                                            if ("chip".equalsIgnoreCase(currencyType)) {
                                                type = amount + "";
                                                playChipsText = LobbyActivity.chipsValue;
                                                playchipsView = LobbyActivity.chipsTextView;
                                            } else if ("coin".equalsIgnoreCase(currencyType)) {
                                                type = coinsAmount + "";
                                                playChipsText = LobbyActivity.coinsValue;
                                                playchipsView = LobbyActivity.coinsTextView;
                                            }
                                            CommonUtils.showPurchaseSuccess(InbetweenGameActivity.instance,
                                                    InbetweenGameActivity.instance.getResources().getString(R.string.iap_success), currencyType, type,
                                                    playChipsText, playchipsView);

                                        }

                                        // Whatever the current screen, a successful purchase
                                        // closes the regular shop dialog.
                                        try {
                                            if (StoreManager.shopDialog != null) {
                                                if (StoreManager.shopDialog.isShowing()) {
                                                    StoreManager.shopDialog.dismiss();
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        } else if (serverMessage1[i].startsWith("ClaimYourRefferedBonus#")) {
                            // Marks the referral bonus as released for the saved user code under
                            // ReferredBonus_<usercode> in bonus_preferences, for example
                            // ReferredBonus_U42. The message is shown if the lobby is open.
                            // Nothing happens when the text after # is empty.
                            String splitReferredData[] = serverMessage1[i].split("#");

                            if (splitReferredData != null && splitReferredData.length > 1) {
                                if (splitReferredData[1].length() > 0) {
                                    String userCode = "";
                                    SharedPreferences usercodePrefences = appContext.getSharedPreferences("usercodePref", Context.MODE_PRIVATE);
                                    int size = usercodePrefences.getAll().size();
                                    for (int kk = 0; kk < size; kk++) {
                                        userCode = usercodePrefences.getString("usercode", "");
                                    }
                                    SharedPreferences prefereneces = appContext.getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE);
                                    String key = "ReferredBonus_" + userCode;
                                    prefereneces.edit().putString(key, "released").commit();

                                    if ((LobbyActivity.instance != null) && (LobbyActivity.context != null)) {
                                        String message = splitReferredData[1];
                                        LobbyActivity.showReferredBonus(message);
                                    }

                                }
                            }
                        }

                        // Slide Start
                        else if (serverMessage1[i].startsWith("Slide#")) {
                            try {
                                String[] splitData = null;

                                // Everything after the first Slide# is split on ':' into title,
                                // message, image URL and appended URL. Fewer than four parts
                                // throws into this branch's own catch. The slide is offered on
                                // each screen that currently exists, in the order login, lobby,
                                // game.
                                String slideString = serverMessage1[i]
                                        .substring(((serverMessage1[i].indexOf("Slide#")) + "Slide#".length()), serverMessage1[i].length());

                                if (slideString != null && slideString.length() > 0) {
                                    splitData = slideString.split(":");
                                    String title = splitData[0];
                                    String message = splitData[1];
                                    String imageUrl = splitData[2];
                                    String append_url = splitData[3];

                                    String screenType = "login";
                                    String[] bonusconstants = new String[] { "bonus" };

                                    // isReferred is true when CommonUtils.containsAny finds
                                    // "bonus" in the title.
                                    boolean isReferred = CommonUtils.containsAny(title, bonusconstants);

                                    if (appContext != null) {
                                        CommonUtils.showSlide(title, message, imageUrl, append_url, appContext, screenType, null, isReferred);
                                    }

                                    screenType = "lobby";
                                    if (LobbyActivity.instance != null) {
                                        CommonUtils.showSlide(title, message, imageUrl, append_url, LobbyActivity.instance, screenType, null, isReferred);
                                    }

                                    screenType = "game";
                                    if (InbetweenGameActivity.instance != null) {
                                        CommonUtils.showSlide(title, message, imageUrl, append_url, InbetweenGameActivity.instance, screenType,
                                                InbetweenGameActivity.rootLayout, isReferred);
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Slide End

                        // UXP Start
                        else if (serverMessage1[i].startsWith("UXP#")) {
                            // Expects UXP#level:xp:cdxp by position, and the level goes into
                            // MyApplication.roundData when it exists. Fewer than three fields
                            // throws and ends the message, while a UXP# line with nothing after #
                            // stores empty xp values.
                            String[] uxpData = null;

                            String str = serverMessage1[i];
                            String splitData[] = str.split("#");

                            String xp_points = "";
                            String cdXP = "";

                            if (splitData != null && splitData.length > 1) {
                                String xpList = splitData[1];
                                uxpData = xpList.split(":");
                            }

                            if (uxpData != null && uxpData.length > 0) {

                                for (int counter = 0; counter < uxpData.length; counter++) {

                                    if (uxpData[0] != null && MyApplication.roundData != null) {
                                        MyApplication.roundData.setLevel(uxpData[0]);
                                    }

                                    if (uxpData[1] != null) {
                                        xp_points = uxpData[1];
                                    }
                                    if (uxpData[2] != null) {
                                        cdXP = uxpData[2];
                                    }
                                }
                            }

                            // The stored values are also passed to the lobby, when open, and to
                            // CommonUtils.updateXp.
                            SharedPreferences prefereneces = appContext.getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE);
                            prefereneces.edit().putString("xp_points", xp_points).commit();
                            prefereneces.edit().putString("cd_xp", cdXP).commit();
                            if (LobbyActivity.instance != null) {
                                LobbyActivity.instance.updateXpPoints(xp_points);
                            }

                            CommonUtils.updateXp(xp_points, cdXP);

                        }
                        // UXP End
                        else if (serverMessage1[i].startsWith("CoinsLimit#")) {
                            // Saved as coinsLimit in game_preferences, or "0" when the line
                            // carries no value.
                            String limit = "0";

                            String str = serverMessage1[i];
                            String coinsLimit[] = str.split("#");

                            if (coinsLimit != null && coinsLimit.length > 1) {
                                limit = coinsLimit[1];
                            }

                            SharedPreferences prefereneces = appContext.getSharedPreferences("game_preferences", Context.MODE_PRIVATE);
                            prefereneces.edit().putString("coinsLimit", limit).commit();
                            // To save Coins limit

                        } else if (serverMessage1[i].startsWith("LRDAck#")) {
                            // Only the second #-field is saved, so text after a further # is
                            // dropped. Nothing is saved when appContext is null.
                            String lrdInfo = serverMessage1[i];
                            String lrd_info_array[] = lrdInfo.split("#");
                            if (lrd_info_array.length > 1) {
                                if (lrd_info_array[1] != null) {
                                    String lrd_data = lrd_info_array[1];

                                    if (appContext != null) {
                                        // saving lrd data
                                        SharedPreferences lrd_details_pref = appContext.getSharedPreferences("LRD_DETAILS", Context.MODE_PRIVATE);
                                        Editor lrd_details_pref_ed = lrd_details_pref.edit();
                                        lrd_details_pref_ed.putString("LRD_info", lrd_data);
                                        lrd_details_pref_ed.commit();
                                    }

                                }
                            }
                        } else if (serverMessage1[i].startsWith("ANIMATED_GIFTS#")) {
                            // The full ANIMATED_GIFTS line is cached.
                            String animatedGiftsDetails = serverMessage1[i];

                            SharedPreferences animatedgiftdetailsprefs = appContext.getSharedPreferences("animatedGiftdetails", Context.MODE_PRIVATE);
                            Editor animatedgiftdetailsprefs_ed = animatedgiftdetailsprefs.edit();
                            animatedgiftdetailsprefs_ed.putString("animatedGiftsData", "" + animatedGiftsDetails);
                            animatedgiftdetailsprefs_ed.commit();

                        } else if (serverMessage1[i].startsWith("EnableJackPot#")) {
                            // The value after # is used as a key suffix, so "EnableJackPot#U42"
                            // stores is_jackpot_enable_U42 = yes. The lobby, if open, enables its
                            // jackpot view. An empty value does nothing.
                            String[] jackpotData = serverMessage1[i].split("#");

                            if (jackpotData != null && jackpotData.length > 1 && jackpotData[1] != null && jackpotData[1].length() > 0) {

                                if (LobbyActivity.instance != null) {
                                    LobbyActivity.instance.enableJackpot(LobbyActivity.instance, "");
                                }

                                SharedPreferences prefereneces = appContext.getSharedPreferences("JACKPOT_ENABLE_PREFERENCES", Context.MODE_PRIVATE);

                                prefereneces.edit().putString("is_jackpot_enable_" + jackpotData[1], "yes").commit();
                            }

                        } else if (serverMessage1[i].startsWith("TabThemes#")) {
                            // Themes parsed from the payload replace MyApplication.tableThemes,
                            // and a default theme name is filled in when none is set. When the
                            // list is not empty, a "default" MediaItem priced 0.0 is inserted at
                            // position 0, ahead of the server's themes.
                            if (serverMessage1[i] != null) {
                                String themes[] = serverMessage1[i].split("#");
                                if (themes != null && themes.length > 1 && themes[1] != null && themes[1].length() > 0) {

                                    MyApplication.tableThemes = GameDataParser.parseThemes(themes[1]);
                                    try {

                                        if (MyApplication.theme == null || "".equalsIgnoreCase(MyApplication.theme)) {
                                            MyApplication.theme = appContext.getResources().getString(R.string.theme_default);
                                        }
                                    } catch (Exception e) {
                                    }

                                    if (MyApplication.tableThemes.size() > 0) {
                                        MediaItem item = new MediaItem();
                                        item.setId("default");
                                        item.setName("default");
                                        item.setChipsPrice("0.0");
                                        item.setCoinsPrice("0.0");
                                        item.setImageUrl("deafult");
                                        item.setThumbnailUrl("default");

                                        MyApplication.tableThemes.add(0, item);
                                    }

                                }
                            }

                        } else if (serverMessage1[i].startsWith("verUpgrade#")) {
                            // verUpgrade#NO means no upgrade is required and login continues.
                            // Unless a guest-to-social conversion was requested or the saved
                            // LOGIN_INFO row has rememberme yes, a remembered guest is logged in
                            // again with the saved nickname and image, or with NA and 0 when none
                            // is saved. A user who is neither remembered nor a remembered guest
                            // stays on this screen. The casts require appContext to be this
                            // LoginActivity.
                            if (serverMessage1[i].startsWith("verUpgrade#NO")) {
                                SharedPreferences preferences = getAppContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                                String guestLoginValue = preferences.getString("guest_rememberme", "no");

                                if (!"yes".equalsIgnoreCase(convertUserToSocial) && !"yes".equalsIgnoreCase(rememberMe1)) {

                                    if ("yes".equalsIgnoreCase(guestLoginValue)) {
                                        // Log the guest user in again
                                        SharedPreferences guestPref = getAppContext().getSharedPreferences("profiledata", Context.MODE_PRIVATE);
                                        String guestImageId = guestPref.getString("guest_imageId", "0");
                                        String guestNickName = guestPref.getString("guest_nick_name", "");
                                        if ("".equalsIgnoreCase(guestNickName) && "0".equalsIgnoreCase(guestImageId)) {
                                            if (channelFuture != null && channelFuture.getChannel().isConnected()) {
                                                ((LoginActivity) appContext).sendGuestLogin("NA", "0");
                                            }
                                        } else {
                                            if (channelFuture != null && channelFuture.getChannel().isConnected()) {
                                                ((LoginActivity) appContext).sendGuestLogin(guestNickName, guestImageId);
                                            }
                                        }

                                    }

                                } else {

                                    // A conversion or a remembered social user goes straight to
                                    // UserProfile, and the start of a conversion is tracked as an
                                    // event first.
                                    if ("yes".equalsIgnoreCase(convertUserToSocial)) {
                                        CommonUtils.trackEvent(appContext, "GuestToSocialInitiation", "GuestToSocialInitiation", "GuestToSocialInitiation",
                                                null);
                                    }

                                    ((LoginActivity) appContext).openUserProfile();
                                }
                            } else {
                                // Any other verUpgrade value is parsed by
                                // GameDataParser.parseValueWithFlag and shown as an upgrade dialog
                                // when its value is longer than one character.
                                String updates[] = serverMessage1[i].split("#");
                                if (updates != null && updates.length > 1) {
                                    Selection updateLoginSplit = null;
                                    updateLoginSplit = GameDataParser.parseValueWithFlag(updates[1]);
                                    if (updateLoginSplit != null) {
                                        if (updateLoginSplit.getValue() != null) {
                                            if (updateLoginSplit.getValue().length() > 1) {
                                                ArrayList<String> v = updateLoginSplit.getValues();
                                                CommonUtils.showUpgradeDialog(appContext, v, updateLoginSplit.getFlag());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // Handling the Signup Message
                    if (message.contains("Register")) {
                        // Tested on the whole message after the line loop, so a Login# line in the
                        // same message has already been handled while registerPending was still
                        // true. The status codes after # lead to no further action here.
                        registerPending = false;
                        final String registerStatus = message.split("#")[1];
                        // Registration results need no further handling here
                        if ("333".equals(registerStatus.trim())) {

                        } else if ("444".equals(registerStatus.trim())) {

                        } else if ("-3".equals(registerStatus.trim())) {

                        } else if ("0".equals(registerStatus.trim())) {

                        }
                    }

                    // Server sends Logged Out Please tell the user for being
                    // loggedout
                    if (message.startsWith("Logout#")) {
                        // Runs once per logout; login replies and onCreate clear loggedOut again.
                        // The session maps are cleared, every known channel and ping schedule is
                        // closed, the game screen is stopped, and a notice is shown on each open
                        // screen.
                        if (!loggedOut) {
                            ArrayList<Context> contextList = new ArrayList<Context>();
                            missedPings = 0;
                            loggedOut = true;

                            InbetweenGameActivity.loggedOut = true;

                            try {

                                GameDatabaseHelper.setRememberMe(GameDatabaseHelper.getInstance(appContext).getDatabase(1), "no");

                                if (userDataMap != null && userDataMap.size() > 0) {
                                    userDataMap.clear();
                                }
                                if (lobbyDataMap != null && lobbyDataMap.size() > 0) {
                                    lobbyDataMap.clear();
                                }
                                if (SplashActivity.getChannelFuture() != null) {
                                    SplashActivity.getChannelFuture().cancel();
                                    SplashActivity.getChannelFuture().getChannel().close();
                                    SplashActivity.channelFuture = null;
                                }

                                if (LoginActivity.getChannelFuture() != null) {
                                    LoginActivity.getChannelFuture().cancel();
                                    LoginActivity.getChannelFuture().getChannel().close();
                                    LoginActivity.channelFuture = null;
                                }

                                if (InbetweenGameActivity.getPingFuture() != null) {
                                    InbetweenGameActivity.getPingFuture().cancel(false);
                                    InbetweenGameActivity.pingFuture = null;
                                }

                                if (InbetweenGameActivity.getChannelFuture() != null) {
                                    InbetweenGameActivity.getChannelFuture().cancel();
                                    InbetweenGameActivity.getChannelFuture().getChannel().close();
                                    InbetweenGameActivity.channelFuture = null;
                                }

                                if (channelFuture != null) {
                                    channelFuture.getChannel().close();
                                    channelFuture = null;
                                }

                                if (pingFuture != null) {
                                    pingFuture.cancel(false);
                                }

                                // The game screen's running flags are cleared, and it is sent a
                                // Logout message before the notice dialogs are built.
                                InbetweenGameActivity.gameRunning = false;
                                InbetweenGameActivity.restartPending = true;
                                InbetweenGameActivity.setStopped(true);
                                InbetweenGameActivity.handleServerMessage("Logout");


                                if (LobbyActivity.context != null) {
                                    if (LobbyActivity.activeDialog != null) {
                                        if (LobbyActivity.activeDialog.isShowing()) {
                                            LobbyActivity.activeDialog.dismiss();
                                        }
                                    }
                                }

                                String msg = "";
                                // The digit after Logout# selects the notice text; any other code
                                // leaves the message empty.
                                if (message.contains("Logout#0")) {
                                    msg = appContext.getResources().getString(R.string.logout_msg_type1);
                                } else if (message.contains("Logout#1")) {
                                    msg = appContext.getResources().getString(R.string.logout_msg_type2);
                                } else if (message.contains("Logout#2")) {
                                    msg = appContext.getResources().getString(R.string.logout_msg_type3);
                                }

                                // Collects every screen that still has a context, so one notice
                                // appears on whichever of them is in front.
                                if (InbetweenGameActivity.context != null) {
                                    contextList.add(InbetweenGameActivity.context);
                                }

                                if (LobbyActivity.context != null) {
                                    contextList.add(LobbyActivity.context);
                                }

                                if (getAppContext() != null) {
                                    contextList.add(getAppContext());
                                }
                                if (UserProfile.context != null) {
                                    contextList.add(UserProfile.context);
                                }

                                if (GameDemoActivity.appContext != null) {
                                    contextList.add(GameDemoActivity.appContext);
                                }

                                for (int x = 0; x < contextList.size(); x++) {

                                    Context context = contextList.get(x);

                                    final Dialog dialog = new Dialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.rummy_alert);
                                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
                                    dialog.getWindow().setGravity(Gravity.CENTER);
                                    dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                    dialog.setCanceledOnTouchOutside(false);

                                    TextView message = (TextView) dialog.findViewById(R.id.statusalert);
                                    message.setText(msg);

                                    Button ok = (Button) dialog.findViewById(R.id.ok);
                                    ok.setText(appContext.getResources().getString(R.string.ok));

                                    ImageView close = (ImageView) dialog.findViewById(R.id.alert_msg_close);
                                    close.setVisibility(View.INVISIBLE);

                                    // OK tears down the game and lobby and closes the remaining
                                    // channels. It clears the stored osid, so the next Connect
                                    // from reconnect carries none, and starts LoginActivity with
                                    // CLEAR_TOP and directlogin set to no.
                                    ok.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            CommonUtils.playClickSound(appContext, 1);
                                            getAppContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit().putString("is_user_leave_table", "false").commit();

                                            try {
                                                if (LoginActivity.getPingFuture() != null) {
                                                    LoginActivity.getPingFuture().cancel(false);
                                                }
                                                if (LoginActivity.getChannelFuture() != null) {
                                                    LoginActivity.getChannelFuture().cancel();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            if (InbetweenGameActivity.instance != null) {
                                                InbetweenGameActivity.cleanUp();
                                                InbetweenGameActivity.instance.finish();
                                            }
                                            if (SplashActivity.getChannelFuture() != null) {
                                                SplashActivity.getChannelFuture().cancel();
                                                SplashActivity.getChannelFuture().getChannel().close();
                                                SplashActivity.channelFuture = null;
                                            }

                                            if (LoginActivity.getChannelFuture() != null) {
                                                LoginActivity.getChannelFuture().cancel();
                                                LoginActivity.getChannelFuture().getChannel().close();
                                                LoginActivity.channelFuture = null;
                                            }

                                            if (LobbyActivity.instance != null) {
                                                LobbyActivity.instance.finish();
                                            }
                                            GameDatabaseHelper.clearOsid(GameDatabaseHelper.getInstance(getAppContext()).getDatabase(1));
                                            Intent intent = new Intent(getAppContext(), LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("dummy", "dummy");
                                            intent.putExtra("directlogin", "no");
                                            ((Activity) getAppContext()).startActivity(intent);
                                            dialog.cancel();
                                        }
                                    });

                                    // Every key event is consumed, so back cannot close the
                                    // notice; only OK can.
                                    dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                                            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                                                return true;
                                            }
                                            return true;
                                        }
                                    });

                                    // The popup flags on the lobby and game screens are reset
                                    // before the notice is shown.
                                    LobbyActivity.popupShown = false;
                                    InbetweenGameActivity.popupShown = false;
                                    showDialog(dialog);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                                // If any teardown step throws, the stored osid is cleared and the
                                // app restarts from SplashActivity in a new task instead.
                                GameDatabaseHelper.clearOsid(GameDatabaseHelper.getInstance(getAppContext()).getDatabase(1));
                                Intent mIntent = new Intent(getAppContext(), SplashActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mIntent.putExtra("dummy", "dummy");
                                ((Activity) getAppContext()).startActivity(mIntent);
                            }
                        }// loggedOut
                    }

                } catch (OutOfMemoryError e) {
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Called from the GLS# (guest) and Login# (social) branches with the full line. The part after
     * # must contain '*'; otherwise the login is treated as failed, the loading dialog closes and
     * loginPending is cleared. On success, the '*'-separated fields become userDataMap via
     * GameDataParser.parseUserInfo. Login settings and bonuses are then saved to preferences and
     * the local database, pending deep-link invitations are sent, and Lack# is requested so the
     * lobby can open.
     */
    protected static void handleLoginResponse(String response, String isGuest) {
        try {
            String response_split[] = response.split("#");
            String responsemsg = response_split[1];
            if (responsemsg.contains("*")) {
                String[] tok1 = responsemsg.split(Pattern.quote("*"));
                userDataMap = GameDataParser.parseUserInfo(tok1);
                userName1 = userDataMap.get("username");
                // A fresh RoundData records whether the player is a guest or a social user, for
                // the game screens.
                MyApplication.roundData = new RoundData();
                MyApplication.roundData.setPlayerType("yes".equalsIgnoreCase(isGuest) ? "guest" : "social");

                // Guests are remembered through my_prefs guest_rememberme with database
                // remember-me off; social users the other way round. The verUpgrade#NO branch
                // reads these on the next start.
                if ("yes".equalsIgnoreCase(isGuest)) {
                    SharedPreferences profiledata = getAppContext().getSharedPreferences("profiledata", Context.MODE_PRIVATE);
                    profiledata.edit().putString("guest_nick_name", userName1).commit();

                    SharedPreferences preferences = getAppContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                    preferences.edit().putString("guest_rememberme", "yes").commit();

                    GameDatabaseHelper.setRememberMe(GameDatabaseHelper.getInstance(appContext).getDatabase(1), "no");
                } else {
                    SharedPreferences preferences = getAppContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                    preferences.edit().putString("guest_rememberme", "no").commit();

                    GameDatabaseHelper.setRememberMe(GameDatabaseHelper.getInstance(appContext).getDatabase(1), "yes");
                }

                String jackpotEnableFlag = userDataMap.get("jackpot_enable_flag");
                // Stored per user code, for example jackpot_enable_flag_U42, and only when the
                // login data carries the flag.
                if (jackpotEnableFlag != null) {
                    SharedPreferences preferences = appContext.getSharedPreferences("JACKPOT_ENABLE_PREFERENCES", Context.MODE_PRIVATE);
                    preferences.edit().putString("jackpot_enable_flag_" + userDataMap.get("usercode"), jackpotEnableFlag).commit();
                }

                // Uses the same pntoken format as onCreate, now with the user code from this
                // login.
                if (!"".equals(gcmRegId)) {
                    String imeiNumber = androidId;
                    String userCoder = userDataMap.get("usercode");
                    if (imeiNumber != null && imeiNumber.isEmpty()) {
                        imeiNumber = "NA";
                    }
                    if (userCoder != null && userCoder.isEmpty()) {
                        userCoder = "NA";
                    }

                    sendMessage("pntoken#" + gcmRegId + " " + imeiNumber + " " + userCoder + " " + "gps",
                            getChannelFuture());
                }

                SharedPreferences bonuspreferences = appContext.getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE);
                Editor editor1 = bonuspreferences.edit();
                editor1.putString("rb_chips", userDataMap.get("rb_chips"));
                editor1.putString("rb_coins", userDataMap.get("rb_coins"));
                editor1.putString("sc_chips", userDataMap.get("sc_chips"));
                editor1.putString("sc_coins", userDataMap.get("sc_coins"));
                editor1.putString("ref_code", userDataMap.get("ref_code"));
                editor1.putString("referee_chips", userDataMap.get("referee_chips"));
                editor1.putString("referee_coins", userDataMap.get("referee_coins"));
                editor1.commit();

                String deeplinkUserCode_local = "";

                SharedPreferences deeplinksharedPreferences = appContext.getSharedPreferences("installPreferences", Context.MODE_PRIVATE);
                // The loop reads the same keys on every pass. Only deeplinkUsercode is kept, and
                // it is empty when the install preferences are empty.
                int size = deeplinksharedPreferences.getAll().size();
                for (int kk = 0; kk < size; kk++) {
                    deeplinkUserCode_local = deeplinksharedPreferences.getString("deeplinkUsercode", "");
                    deeplinksharedPreferences.getString("deeplinkTableid", "");
                    deeplinksharedPreferences.getString("installedFromFB", "");
                }

                String facebookId = userDataMap.get("userfbid");
                SharedPreferences prefernces = appContext.getSharedPreferences("profiledata", Context.MODE_PRIVATE);
                Editor editor = prefernces.edit();

                editor.putString("login_user_facebook_id", facebookId);
                editor.commit();

                SharedPreferences preferences = appContext.getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE);
                String xp_points = userDataMap.get("xp_points");
                // An empty xp value is stored as "0". cd_xp is chosen by the same test on
                // xp_points, not on its own value.
                if (!"".equalsIgnoreCase(xp_points)) {
                    preferences.edit().putString("xp_points", userDataMap.get("xp_points")).commit();
                } else {
                    preferences.edit().putString("xp_points", "0").commit();
                }

                if (!"".equalsIgnoreCase(xp_points)) {
                    preferences.edit().putString("cd_xp", userDataMap.get("cd_xp")).commit();
                } else {
                    preferences.edit().putString("cd_xp", "0").commit();
                }

                StringBuffer socialInvBuffer = new StringBuffer();
                // Deep Linking
                if (!"".equals(deeplinkTableId) && deeplinkTableId != null) {
                    String userCode = userDataMap.get("usercode");
                    socialInvBuffer.append("socialInvAcpt#" + userCode + "~");

                    String sendMsg[] = deeplinkTableId.split(",");
                    for (int counter = 0; counter < sendMsg.length; counter++) {
                        socialInvBuffer.append(sendMsg[counter] + ",");
                    }

                    String sendString = socialInvBuffer.toString();

                    if (sendString != null && !"".equals(sendString)) {
                        sendString = sendString.substring(0, sendString.length() - 1);
                    }
                    sendMessage(sendString, getChannelFuture());

                    SharedPreferences installpreference = appContext.getSharedPreferences("installPreferences", Context.MODE_PRIVATE);
                    Editor installeditor = installpreference.edit();
                    installeditor.putString("deeplinkTableid", "");
                    installeditor.commit();

                    CommonUtils.trackEvent(appContext, "PrivateTableAccept", "PT_ExternalLink", "PT_GuestLogin", null);

                }

                // The ':' appended here is removed again, so a deep-link code C9 gives
                // "ExtInvAcpt#C9". The stored code is then cleared.
                if (!"".equals(deeplinkUserCode_local) && deeplinkUserCode_local != null) {
                    socialInvBuffer.setLength(0);
                    socialInvBuffer.append("ExtInvAcpt#" + deeplinkUserCode_local + ":");

                    String sendString = socialInvBuffer.toString();
                    if (sendString != null && !"".equals(sendString)) {
                        sendString = sendString.substring(0, sendString.length() - 1);
                    }
                    sendMessage(sendString, getChannelFuture());

                    SharedPreferences installpreference = appContext.getSharedPreferences("installPreferences", Context.MODE_PRIVATE);
                    Editor installeditor = installpreference.edit();
                    installeditor.putString("deeplinkUsercode", "");
                    installeditor.commit();

                    CommonUtils.trackEvent(appContext, "Registration_ExternalInvitationAccept", "Registration_ExternalInvitationAccept",
                            "Registration_ExternalInvitationAccept", null);
                    CommonUtils.trackEvent(appContext, "ExternalInvitationAccept", "LinkClick", "ReferralLink", null);
                }

                // Requests the table list. The Lack# reply in handleServerMessage builds the
                // intent that opens or refreshes the lobby.
                sendMessage("Lack#", channelFuture);
                String str = "DisplayGifts#" + userDataMap.get("usercode");
                sendMessage(str, getChannelFuture());

                try {
                    // Pauses 500 ms on the calling thread before the user codes are saved; when
                    // reached from handleServerMessage, that is the main thread.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if ("yes".equalsIgnoreCase(isGuest)) {
                    // A guest's user code is saved separately, so sendGuestLogin can send it back
                    // as uCode next time.
                    SharedPreferences usercodepref = getAppContext().getSharedPreferences("guestusercodePref", Context.MODE_PRIVATE);
                    Editor usereditor = usercodepref.edit();
                    usereditor.putString("guestusercode", userDataMap.get("usercode"));
                    usereditor.commit();

                    CommonUtils.trackEvent(appContext, "GuestLogin", "GuestLogin", "GuestLogin", null);
                } else {
                    CommonUtils.trackEvent(appContext, "SocialLogin", "SocialLogin", "SocialLogin", null);
                }

                // usercodePref is read by onCreate for pntoken and by the referral bonus branch.
                SharedPreferences usercodepref = getAppContext().getSharedPreferences("usercodePref", Context.MODE_PRIVATE);
                Editor usereditor = usercodepref.edit();
                usereditor.putString("usercode", userDataMap.get("usercode"));
                usereditor.commit();

                // A user name of "null" means there is no screen name yet. The server is asked for
                // one and no login row is written.
                if ("null".equalsIgnoreCase(userName1)) {
                    sendMessage("ScreenName#", channelFuture);
                } else {
                    // After a registration, the LOGIN_INFO table is emptied and
                    // GameDatabaseHelper.saveLoginInfo stores loginToken and loginSecret as the
                    // credentials, with remember-me "no". fromSignUp is set to "yes" for the
                    // lobby.
                    if (registerPending) {

                        int listsize = 0;
                        SQLiteDatabase loginDB = getAppContext().openOrCreateDatabase("ace.sqlite", Context.MODE_PRIVATE, null);
                        try {
                            Cursor tablecount = loginDB.rawQuery("select count(*) from LOGIN_INFO", null);
                            tablecount.moveToFirst();
                            listsize = tablecount.getInt(0);
                            tablecount.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (loginDB != null)
                                loginDB.close();
                        }
                        if (listsize > 0) {
                            SQLiteDatabase db = getAppContext().openOrCreateDatabase("ace.sqlite", Context.MODE_PRIVATE, null);

                            try {
                                SQLiteStatement stmt = db.compileStatement("DELETE FROM LOGIN_INFO");
                                stmt.execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                        }

                        String rememberme = "no";
                        String fromNew = "yes";

                        // Saving login info to DB
                        final String sessionId = CommonUtils.getSessionId(lobbyDataMap.get("LD"));
                        GameDatabaseHelper.saveLoginInfo(userDataMap, GameDatabaseHelper.getInstance(getAppContext()).getDatabase(1), loginToken,
                                loginSecret, sessionId, rememberme, isGuest);
                        registerPending = false;
                        fromSignUp = fromNew;

                    } else {
                        // Otherwise, updateLoginInfo is used when the database already has a user
                        // code and saveLoginInfo when it does not. Social logins are saved with
                        // remember-me "yes", guests with an empty value, and fromSignUp "no" is
                        // passed on to the lobby.
                        String fromNew = "no";
                        String rememberme = "";
                        if ("no".equalsIgnoreCase(isGuest)) {
                            rememberme = "yes";
                        }
                        String usercode = GameDatabaseHelper.getUsercode(GameDatabaseHelper.getInstance(getAppContext()).getDatabase(1));
                        if (usercode != null && !"".equals(usercode)) {
                            // The session id comes from the cached LD data via
                            // CommonUtils.getSessionId.
                            String sessionId = CommonUtils.getSessionId(lobbyDataMap.get("LD"));
                            GameDatabaseHelper.updateLoginInfo(userName1, pass, sessionId,
                                    GameDatabaseHelper.getInstance(getAppContext()).getDatabase(1), rememberme, isGuest, userDataMap.get("gstid"));
                        } else {
                            String sessionId = CommonUtils.getSessionId(lobbyDataMap.get("LD"));
                            GameDatabaseHelper.saveLoginInfo(userDataMap, GameDatabaseHelper.getInstance(getAppContext()).getDatabase(1), userName1, pass,
                                    sessionId, rememberme, isGuest);
                        }

                        fromSignUp = fromNew;

                    }
                }
            } else {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                loginPending = false;
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        // The loading dialog is dismissed whenever the screen leaves view, so no spinner remains
        // when the user comes back.
        super.onStop();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Rebinds the static channelFuture to channelTo on every call, even when channelTo is null, so
     * the future passed last becomes the login channel. A newline is appended, matching the line
     * framer this client uses for inbound data. heartbeatSent records only whether the write was
     * handed to a connected channel, not whether it arrived; checkHeartbeat reads it.
     */
    public static void sendMessage(String message, ChannelFuture channelTo) {
        try {
            channelFuture = channelTo;
            if (channelTo != null && channelTo.getChannel() != null && channelTo.getChannel().isConnected()) {
                // Only the command is logged, the payload may carry session data
                CommonUtils.log("loginSend: channel connected::::" + message.split("#")[0]);
                message = message + '\n';
                // The buffer is sized by the UTF-8 byte count rather than the character count, so
                // "é\n" needs a 3-byte buffer for its 2 characters.
                ChannelBuffer cb = ChannelBuffers.buffer(message.getBytes("UTF-8").length);
                cb.writeBytes(message.getBytes("UTF-8"));
                channelTo.getChannel().write(cb);
                heartbeatSent = true;
            } else {
                heartbeatSent = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on HeartbeatTask's background thread. A new connection is opened only when
     * channelFuture is null, and the channel is then polled once a second for up to nine seconds.
     * When connected, a Connect message is sent with the session id if one is known, plus osid
     * when the stored osid differs, and connecting is cleared. If still not connected, nothing is
     * sent and onPostConnect starts another attempt.
     */
    static void reconnect() {

        if (channelFuture == null) {
            channelFuture = connectToServer(ServerConfig.host, ServerConfig.port, "lobby");
            reconnectAttempts = 0;
        }

        // i jumps to 10 to end the wait once connected; an interrupted sleep also ends it.
        for (int i = 1; i < 10; i++) {
            try {
                Thread.sleep(1000);
                if (channelFuture != null && channelFuture.getChannel().isConnected()) {
                    i = 10;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        if (channelFuture != null && channelFuture.getChannel().isConnected()) {
            // When login data exists, the sid from userDataMap replaces the one read from LD.
            String sid = CommonUtils.getSessionId(lobbyDataMap.get("LD"));
            if (userDataMap.size() > 0) {
                sid = userDataMap.get("sid");
            }
            String osid = GameDatabaseHelper.getOsid(GameDatabaseHelper.getInstance(getAppContext()).getDatabase(1));
            if (!"".equals(sid) && sid != null) {
                if (osid != null && !"".equals(osid)) {
                    // Worked cases: sid A with stored osid A sends only sid:A; sid A with osid B
                    // sends sid:A,osid:B; no stored osid sends sid only; no sid sends a
                    // device-only Connect.
                    if (osid.equals(sid)) {
                        sendMessage("Connect#" + "type:" + "gps" + "," + "sid:" + sid + "," + "udid:" + androidId + "," + "name:"
                                + getDeviceManufacturer() + "," + "model:" + getDeviceModel() + "," + "deviceVersion:" + getDeviceOsVersion() + ","
                                + "clientver:" + appVersionName, channelFuture);

                    } else {

                        sendMessage("Connect#" + "type:" + "gps" + "," + "sid:" + sid + "," + "osid:" + osid + "," + "udid:" + androidId + "," + "name:"
                                + getDeviceManufacturer() + "," + "model:" + getDeviceModel() + "," + "deviceVersion:" + getDeviceOsVersion() + ","
                                + "clientver:" + appVersionName, channelFuture);
                    }

                } else {
                    sendMessage("Connect#" + "type:" + "gps" + "," + "sid:" + sid + "," + "udid:" + androidId + "," + "name:"
                            + getDeviceManufacturer() + "," + "model:" + getDeviceModel() + "," + "deviceVersion:" + getDeviceOsVersion() + ","
                            + "clientver:" + appVersionName, channelFuture);
                }
            } else {
                sendMessage("Connect#" + "type:" + "gps" + "," + "udid:" + androidId + "," + "name:" + getDeviceManufacturer() + "," + "model:"
                        + getDeviceModel() + "," + "deviceVersion:" + getDeviceOsVersion() + "," + "clientver:" + appVersionName, channelFuture);
            }
            connecting = false;
        }

    }

    /**
     * Raw AsyncTask. doInBackground runs connectOrReconnect off the UI thread and returns null,
     * and onPostExecute hands that null to onPostConnect on the UI thread.
     */
    private static class HeartbeatTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object... arg0) {
            return connectOrReconnect((String[]) arg0);
        }

        @Override
        protected void onPostExecute(Object msg) {
            onPostConnect((String) msg);
        }

        protected String connectOrReconnect(String... args) {

            // A live channel only gets a fresh device-level Connect; otherwise reconnect opens a
            // new one.
            if ((channelFuture != null) && (channelFuture.getChannel().isConnected())) {
                sendMessage("Connect#" + "type:" + "gps" + "," + "udid:" + androidId + "," + "name:" + getDeviceManufacturer() + "," + "model:"
                        + getDeviceModel() + "," + "deviceVersion:" + getDeviceOsVersion() + "," + "clientver:" + appVersionName, channelFuture);
            } else {
                reconnect();
            }

            return null;

        }

        /**
         * On success, the retry state is reset. On failure, the unconnected channel is closed and
         * cancelled and channelFuture nulled so reconnect will dial again, then another
         * HeartbeatTask is started. Retries chain this way, each waiting up to about nine seconds,
         * and connecting stays true so checkHeartbeat does not start a parallel chain.
         */
        protected void onPostConnect(String msg) {

            try {
                if ((channelFuture != null) && (channelFuture.getChannel().isConnected())) {
                    reconnectAttempts = 0;
                    connecting = false;
                } else {
                    try {

                        if ((channelFuture != null) && (channelFuture.getChannel() != null)) {
                            channelFuture.getChannel().close();
                            channelFuture.cancel();
                        }

                    } catch (Exception e) {
                        channelFuture.cancel();
                        e.printStackTrace();
                    }

                    channelFuture = null;
                    reconnectAttempts = 0;

                    HeartbeatTask heartBeatTask = new HeartbeatTask();
                    heartBeatTask.execute(new String[] { "onPostExecute" });
                }
            } catch (OutOfMemoryError e) {

            } catch (Exception e) {

            }

        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Builds a fresh Netty client on each call, releasing the previous channel factory and read
     * timer first so their thread pools and timer thread do not pile up. The pipeline splits
     * inbound bytes on line endings with an 8192-byte frame limit, decodes UTF-8, raises a
     * ReadTimeoutException after 30 seconds with no inbound data, and passes each line to a
     * ConnectionHandler labelled with what. connect returns at once, so callers must wait on the
     * future; null is returned if setup throws.
     */
    public static ChannelFuture connectToServer(String host, int port, final String what) {

        ChannelFuture connectFuture = null;

        try {
            if (channelFactory != null) {
                channelFactory.releaseExternalResources();
                // The factory and the timer are created together, so a non-null factory means
                // there is a timer to stop.
                readTimer.stop();
            }
            channelFactory = new NioClientSocketChannelFactory(Executors.newCachedThreadPool(), Executors.newCachedThreadPool());
            readTimer = new HashedWheelTimer();

            ClientBootstrap bootstrap = new ClientBootstrap(channelFactory);
            bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
                @Override
                public ChannelPipeline getPipeline() {
                    ChannelPipeline pipeline = Channels.pipeline();
                    pipeline.addLast("framer", new DelimiterBasedFrameDecoder(8192, Delimiters.lineDelimiter()));
                    pipeline.addLast("stringDecoder", new StringDecoder(CharsetUtil.UTF_8));
                    pipeline.addLast("timeout", new ReadTimeoutHandler(readTimer, 30));
                    pipeline.addLast("handler", new ConnectionHandler(what));
                    return pipeline;
                }
            });

            // A JVM-wide system property read by the platform's HTTP URL connections; it does not
            // affect this Netty socket.
            System.setProperty("http.keepAlive", "false");
            connectFuture = bootstrap.connect(new InetSocketAddress(host, port));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return connectFuture;

    }

    /**
     * Runs only once the lobby data has arrived (lobbyReady) and no login is in progress. The
     * saved guest nickname and image are reused, with NA and 0 when nothing was saved, and the
     * request is sent only over a connected channel. guestLoginInProgress stays set until a
     * lifecycle method clears it, even when nothing could be sent.
     */
    public void guestLogin(View view) {

        try {

            if ((!guestLoginInProgress) && (!loginInProgress) && (lobbyReady)) {

                guestLoginInProgress = true;

                // The Facebook button is disabled only while the request is built and sent, and is
                // enabled again below.
                facebookLoginButton.setClickable(false);

                SharedPreferences profiledata = getAppContext().getSharedPreferences("profiledata", Context.MODE_PRIVATE);
                String gusetuserimageid = profiledata.getString("guest_imageId", "0");
                String guestusernickname = profiledata.getString("guest_nick_name", "");
                if ("".equalsIgnoreCase(guestusernickname) && "0".equalsIgnoreCase(gusetuserimageid)) {
                    if ((channelFuture != null) && (channelFuture.getChannel().isConnected())) {
                        sendGuestLogin("NA", "0");
                    }
                } else {
                    if ((channelFuture != null) && (channelFuture.getChannel().isConnected())) {
                        sendGuestLogin(guestusernickname, gusetuserimageid);
                    }
                }

                facebookLoginButton.setClickable(true);
            }

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

    }

    /**
     * Filled by sendGuestLogin from the last LOGIN_INFO row. guestId is sent as gstId and stays
     * empty when the table has no rows.
     */
    private String guestLoginFlag;
    private String guestId = "";

    /**
     * Reads the last saved guest id from LOGIN_INFO and the saved guest user code. It shows a
     * non-cancelable progress dialog on appContext, which must be an Activity, and sends
     * GuestLogin# with name, uCode, gstId, imgid and a local timestamp in dd-MM-yyyy HH:mm:ss; a
     * first-time guest sends "GuestLogin#name:NA,uCode:,gstId:,imgid:0,datetime:..." The chosen
     * nickname and image are saved afterwards for the next automatic login.
     */
    public void sendGuestLogin(String nickName, String imageId) {

        try {

            int listsize = 0;
            SQLiteDatabase loginDB = this.openOrCreateDatabase("ace.sqlite", Context.MODE_PRIVATE, null);
            try {
                Cursor tablecount = loginDB.rawQuery("select count(*) from LOGIN_INFO", null);
                tablecount.moveToFirst();
                listsize = tablecount.getInt(0);
                tablecount.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (loginDB != null)
                    loginDB.close();
            }

            // Data Exists
            if (listsize > 0) {

                SQLiteDatabase alldatatable = this.openOrCreateDatabase("ace.sqlite", Context.MODE_PRIVATE, null);
                try {
                    Cursor loginInfo = alldatatable.rawQuery("select username, gstid, guestlogin  from LOGIN_INFO", null);
                    int userNameColumn = loginInfo.getColumnIndex("username");
                    int guestIdColumn = loginInfo.getColumnIndex("gstid");
                    int guestLoginColumn = loginInfo.getColumnIndex("guestlogin");

                    loginInfo.moveToFirst();
                    if (loginInfo != null) {
                        do {
                            userName1 = loginInfo.getString(userNameColumn);
                            guestId = loginInfo.getString(guestIdColumn);
                            guestLoginFlag = loginInfo.getString(guestLoginColumn);

                        } while (loginInfo.moveToNext());
                    }
                    loginInfo.close();
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (alldatatable != null)
                        alldatatable.close();
                    alldatatable = null;
                }
            }

            SharedPreferences guestusercodepref = getAppContext().getSharedPreferences("guestusercodePref", Context.MODE_PRIVATE);
            int size = guestusercodepref.getAll().size();
            String guestusercode = "";
            for (int kk = 0; kk < size; kk++) {
                guestusercode = guestusercodepref.getString("guestusercode", "");
            }

            Calendar c = Calendar.getInstance();
            c.add(Calendar.HOUR, 0);

            try {
                // An earlier progress dialog is closed first so dialogs do not stack.
                if ((loadingDialog != null) && (loadingDialog.isShowing())) {
                    loadingDialog.dismiss();
                    loadingDialog = null;

                }
            } catch (Exception e) {
            }

            loadingDialog = new ProgressDialog(appContext);
            loadingDialog.setCancelable(false);
            final String progressDialogMessage = appContext.getResources().getString(R.string.logging_in);
            loadingDialog.setMessage(progressDialogMessage);
            loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            CommonUtils.showDialog(loadingDialog, appContext);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String dateStr = dateFormat.format(c.getTime());
            String message = "GuestLogin#" + "name:" + nickName + "," + "uCode:" + guestusercode + "," + "gstId:" + guestId + "," + "imgid:" + imageId
                    + "," + "datetime:" + dateStr;
            sendMessage(message, getChannelFuture());

            SharedPreferences preferences = getAppContext().getSharedPreferences("profiledata", Context.MODE_PRIVATE);
            preferences.edit().putString("guest_imageId", imageId).commit();
            preferences.edit().putString("guest_nick_name", nickName).commit();

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

    }

    /**
     * No social sign-in happens here: the first tap sets loginInProgress and opens UserProfile.
     * loginInProgress then stays true until onResume clears it on return.
     */
    public void loginWithFacebook(View view) {

        if ((!loginInProgress) && (!guestLoginInProgress)) {

            loginInProgress = true;
            guestLoginButton.setClickable(false);

            openUserProfile();

        }

    }

    /**
     * Re-enables the guest button, then hands UserProfile the lobby data, session and table ids
     * gathered so far, tagged as coming from loginScreen. The conversion and lobby-invite flags
     * are passed only when set to yes.
     */
    private void openUserProfile() {

        try {

            guestLoginButton.setClickable(true);

            Intent i = new Intent(LoginActivity.this, UserProfile.class);
            i.putExtra("requestId", requestId);
            i.putExtra("from", "loginScreen");
            i.putExtra("lobbydata", lobbyDataMap.get("LD"));
            i.putExtra("realchips", userDataMap.get("realchips"));
            i.putExtra("playchips", userDataMap.get("playchips"));
            i.putExtra("sessionId", userDataMap.get("sid"));
            i.putExtra("server", serverAddress);
            i.putExtra("gamedefid", gameDefId);
            i.putExtra("gameid", gameId);
            i.putExtra("lacktableid", lackTableId);
            if ("yes".equalsIgnoreCase(convertUserToSocial)) {
                i.putExtra("convertUserToSocial", "yes");
            }
            if ("yes".equalsIgnoreCase(lobbyInviteValue)) {
                i.putExtra("lobbyinvite", "yes");
            }
            startActivity(i);

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    /**
     * Static accessors for the table taken from the last Lack# reply, read by other screens.
     */
    public static String getGameId() {
        return gameId;
    }

    public static String getGameDefId() {
        return gameDefId;
    }

    public static String getLackTableId() {
        return lackTableId;
    }

    public static ScheduledFuture<?> getPingFuture() {
        return pingFuture;
    }

    public static String getServerAddress() {
        return serverAddress;
    }

    /**
     * Returns whatever future the last sendMessage call bound, which may be null after a logout or
     * a failed connection.
     */
    public static ChannelFuture getChannelFuture() {
        return channelFuture;
    }

    /*
     * Applies the system UI visibility for tablet or phone builds
     */

    @SuppressLint("NewApi")
    private void setSystemUiFlags() {
        // Tablet builds get a fixed visibility value; other builds get immersive sticky fullscreen
        // with the navigation bar hidden and a stable layout. Failures are printed and leave the
        // current flags in place.
        try {
            decorView = getWindow().getDecorView();

            String isTabletBuild = getResources().getString(R.string.isTablet);
            if (isTabletBuild.equalsIgnoreCase("tablet")) {
                decorView.setSystemUiVisibility(8);
            } else {
                decorView = getWindow().getDecorView();

                if (isTabletBuild.equalsIgnoreCase("tablet")) {
                    decorView.setSystemUiVisibility(8);
                } else {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Each return to the screen tracks the screen view, reapplies the system UI flags and
        // takes a new full wake lock. It also clears loginPending and both login-in-progress
        // flags, so a user coming back from UserProfile can try again. Background music starts
        // here and is paused in onPause.
        super.onResume();

        try {

            inForeground = true;

            try {
                CommonUtils.trackScreen(appContext, "Home Screen");
                setSystemUiFlags();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
                wakeLock.acquire();
            } catch (Exception e) {
                e.printStackTrace();
            }

            loginPending = false;
            loginInProgress = false;
            guestLoginButton.setClickable(true);
            guestLoginInProgress = false;
            facebookLoginButton.setClickable(true);

            MyApplication.playMusic(appContext, R.raw.bg_music);

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Clears the login flags, re-enables both buttons and drops this instance's handler
        // callbacks.
        super.onDestroy();

        try {
            inForeground = false;
            loginInProgress = false;
            guestLoginButton.setClickable(true);
            guestLoginInProgress = false;
            facebookLoginButton.setClickable(true);

            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

    }

    @Override
    protected void onPause() {
        // Releases the wake lock only if it is held, then pauses the music.
        super.onPause();

        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }

            MyApplication.pauseMusic();

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    /**
     * Decodes twice. The first pass, with inJustDecodeBounds, only fills in the source's
     * dimensions without allocating pixels; the second decodes with the computed sample size.
     * Returns null when decoding runs out of memory or throws.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight, int inSampleSizeGiven) {
        Bitmap selectedbitmap = null;
        try {

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, inSampleSizeGiven);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            selectedbitmap = BitmapFactory.decodeResource(res, resId, options);

        } catch (OutOfMemoryError ot) {
            ot.printStackTrace();
        } catch (Exception e) {

        }
        return selectedbitmap;
    }

    /**
     * Starts from inSampleSizeGiven and doubles it while both halved dimensions, divided by it,
     * still exceed the request, so the result is never below the given value. For an 8000x4800
     * (height x width) image, a 1920x1080 request and a given size of 2: the halves are 4000 and
     * 2400, and divided by 2 they give 2000 and 1200, both above, so the size becomes 4. Divided
     * by 4 they give 1000 and 600, so 4 is returned and the image decodes at 2000x1200. An image
     * no larger than the request returns the given value unchanged.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int inSampleSizeGiven) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = inSampleSizeGiven;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Double inSampleSize while both halved dimensions still exceed the requested size
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Show the dialog
     */
    private static void showDialog(Dialog alert) {

        // Static so the message handlers can use it; skipped when appContext is null.
        if (appContext != null) {
            CommonUtils.showDialog(alert, appContext);
        }

    }

    /**
     * Null until the first onCreate calls setAppContext.
     */
    public static Context getAppContext() {
        return LoginActivity.appContext;
    }

    public static void setAppContext(Context appContext) {
        LoginActivity.appContext = appContext;
    }

    // Extracts the sc_chips / sc_coins bonus information and the jackpot hand values from the "LD" data
    // and saves them in shared preferences for later usage.
    public static void saveBonusInfo(String LDObjectString) {

        try {

            if (LDObjectString != null && !"".equals(LDObjectString)) {

                HashMap<String, String> handRankingMap = GameDataParser.parseKeyValuesMap(LDObjectString);

                String chips = handRankingMap.get("sc_chips");
                if (chips != null && !"".equals(chips)) {
                    String formattedChips = CommonUtils.formatAmount((int) Double.parseDouble(chips));
                    if (getChipsText != null) {
                        final String getchipString = appContext.getResources().getString(R.string.login_get_chips_front_hint) + " " + formattedChips + " "
                                + appContext.getResources().getString(R.string.login_get_chips_rare_hint);
                        getChipsText.setText(getchipString);
                        getChipsText.setVisibility(View.VISIBLE);
                    }
                }
                String coins = handRankingMap.get("sc_coins");

                SharedPreferences preferences = appContext.getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE);
                preferences.edit().putString("sc_chips", chips).commit();
                preferences.edit().putString("sc_coins", coins).commit();

                String straight_flush = handRankingMap.get("straight_flush");
                String three_of_kind = handRankingMap.get("three_of_a_kind");
                String straight = handRankingMap.get("straight");
                String flush = handRankingMap.get("flush");

                SharedPreferences jackpot_preferences = appContext.getSharedPreferences("jackpot_info_preferences", Context.MODE_PRIVATE);
                jackpot_preferences.edit().putString("straight_flush", straight_flush).commit();
                jackpot_preferences.edit().putString("three_of_a_kind", three_of_kind).commit();
                jackpot_preferences.edit().putString("straight", straight).commit();
                jackpot_preferences.edit().putString("flush", flush).commit();

            }

        } catch (OutOfMemoryError e) {
        } catch (Exception e1) {
        }

    }

    /**
     * Guards the Logout# handling so it runs once, and stops showDisconnectDialog from warning
     * while logged out. It is set alongside InbetweenGameActivity.loggedOut.
     */
    public static boolean loggedOut = false;
    /**
     * Saved credentials read from the last LOGIN_INFO row in onCreate. userName1 is replaced by
     * the name from each login reply and by sendGuestLogin's database read.
     */
    static String userName1 = "";
    static String pass = "";
    static String rememberMe1 = "";
    static String sessionFlag = "";

    /**
     * Holds the latest server lines under "LD" and "LU". LD is read for session ids and passed to
     * the lobby and UserProfile as lobbydata.
     */
    static HashMap<String, String> lobbyDataMap = new HashMap<String, String>();
    /**
     * Table ids taken from the last Lack# reply and read through the static getters.
     */
    static String gameId = "";
    static String gameDefId = "";
    static String serverAddress = "";
    static String pendingDeepLink = "";
    static String lackTableId = "";

    /**
     * Login fields parsed from the '*'-separated login reply, keyed by names such as usercode, sid
     * and playchips. Cleared on a new onCreate and on logout.
     */
    public static HashMap<String, String> userDataMap = new HashMap<String, String>();

    /**
     * At most one progress dialog is tracked. sendGuestLogin replaces it, and the Lack# branch,
     * onStop and a failed login reply dismiss it.
     */
    private static ProgressDialog loadingDialog;
    /**
     * The lobby socket shared with other screens. sendMessage rebinds it; checkHeartbeat,
     * HeartbeatTask, onBackPressed and logout close or null it.
     */
    static ChannelFuture channelFuture;
    static ScheduledExecutorService scheduler;
    static ChannelFactory channelFactory;
    static HashedWheelTimer readTimer;
    static ScheduledFuture<?> pingFuture;
    /**
     * Replaced in onCreate by a handler created on the main thread.
     */
    static Handler postHandler = new Handler();
    static boolean loginPending;
    /**
     * When true, the next successful login reply rewrites LOGIN_INFO from scratch; a Register
     * message clears it.
     */
    static boolean registerPending;
    private static String fromSignUp;
    static Runnable pingTask;
    /**
     * Used as the stored credentials when a login follows a registration.
     */
    static String loginToken;
    static String loginSecret;
    static String pendingCode = "";
    static String convertUserToSocial = "";
    static String requestId = "";
    /**
     * Power counts from the last POWERS# line, kept as strings.
     */
    static String buyJokerCount = "0";
    static String dealMeAgainCount = "0";
    static String getTwocardsCount = "0";
    static boolean pingLoopRunning = true;
    /**
     * Pings sent since the last ping# or LD# reply; checkHeartbeat reconnects once the count
     * passes 5.
     */
    public static int missedPings = 0;
    /**
     * Whether the last sendMessage handed its data to a connected channel.
     */
    public static boolean heartbeatSent = false;
    static String androidId = "";
    static int reconnectAttempts = 0;
    /**
     * Comma-separated table ids from a deep-link launch, sent once a login succeeds.
     */
    static String deeplinkTableId = "";
    static String deeplinkUserCode = "";
    /**
     * True from the moment checkHeartbeat starts a reconnect until a connected channel is seen.
     */
    static boolean connecting = false;
    private static View avatarImageView;
    /**
     * Non-tournament tables from the last Lack# reply, in reply order.
     */
    static ArrayList<UserData> lobbyTables = new ArrayList<UserData>();
    public static String lobbyInvite = "";
    public static String pendingRoute = "";
    private static ArrayList<String> pendingKeys = new ArrayList<String>();
    private static ArrayList<String> pendingValues = new ArrayList<String>();

    public static boolean inForeground = false;
    /**
     * False until the first LD# line after onCreate; guestLogin waits for it.
     */
    static boolean lobbyReady = false;
    static Dialog sharedDialog = null;
    /**
     * Static so lifecycle methods and handlers can toggle clickability; bound in bindViews.
     */
    private static Button facebookLoginButton;
    private static Button guestLoginButton;
    /**
     * An instance field, so each LoginActivity tracks its own disconnect dialog.
     */
    Dialog disconnectDialog;
    /**
     * Context for all the static helpers, set to the current LoginActivity in onCreate.
     */
    public static Context appContext;
    /**
     * Elapsed-realtime milliseconds of the last accepted click, used by the 1000 ms filter in
     * onClick.
     */
    private long lastClickTime = 0;

    private static View mockParentLayout;
    private View decorView;

    String referrerValue = "";
    String lobbyInviteValue = "";
    /**
     * Push registration id. It stays empty until GCM registration completes, and no pntoken is
     * sent while it is empty.
     */
    static String gcmRegId;

    private static TextView getChipsText;
    /**
     * versionName of this package, sent as clientver.
     */
    private static String appVersionName;

}
