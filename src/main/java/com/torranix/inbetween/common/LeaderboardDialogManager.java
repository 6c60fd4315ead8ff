/*
 * Turns server text replies into the leaderboard screen: onLeaderboardMessage routes each reply by
 * its prefix, GameDataParser turns it into player lists, and the viewing player's own entry is
 * pulled out of each list into a separate field for the highlighted footer row. The first LBA#DLB
 * reply builds the dialog and binds it through LeaderboardLoadTask; later replies refresh the
 * already showing dialog in place. Tab buttons and a ten-second scheduled task send the requests.
 * Lists, views, adapters, the countdown timer and the scheduler all live in static fields shared
 * by every method, and the view fields are only set once showLeaderboardDialog has run.
 */
package com.torranix.inbetween.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.torranix.inbetween.LobbyActivity;
import com.torranix.inbetween.LoginActivity;
import com.torranix.inbetween.R;
import com.torranix.inbetween.adapters.LeaderboardDailyAdapter;
import com.torranix.inbetween.adapters.LeaderboardPreviousDayAdapter;
import com.torranix.inbetween.common.usage.FrequentItem;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Manages the leaderboard dialog (daily and weekly, live and results), its data population, and UI updates.
 */
public class LeaderboardDialogManager {
    // Data lists
    static ArrayList<LeaderboardPlayer> dailyPlayers = new ArrayList<>();
    /**
     * The viewing player's own daily entry, taken out of dailyPlayers by whichever daily parse ran
     * last; it feeds the live footer row and the daily adapter.
     */
    static LeaderboardPlayer currentPlayer;
    /**
     * Previous-day results without the player's own row, which is kept in previousDailyPlayer; the
     * dismiss listener empties this list, so the results tab asks for it again after the dialog is
     * reopened.
     */
    static ArrayList<LeaderboardPlayer> previousDailyPlayers = new ArrayList<>();
    /**
     * The player's own previous-day entry; the share handlers read its rank while the daily period
     * is selected.
     */
    static LeaderboardPlayer previousDailyPlayer;
    /**
     * Live weekly entries, sorted in place by populateWeeklyList, with the player's own row moved
     * out to weeklyPlayer.
     */
    static ArrayList<LeaderboardPlayer> weeklyPlayers = new ArrayList<>();
    /**
     * The player's own live weekly entry, shown in the live footer and passed to the weekly
     * adapter update.
     */
    static LeaderboardPlayer weeklyPlayer;
    /**
     * Previous-week results minus the player's own row; cleared on dismiss in the same way as
     * previousDailyPlayers.
     */
    static ArrayList<LeaderboardPlayer> previousWeeklyPlayers = new ArrayList<>();
    /**
     * The player's own previous-week entry, read by the share handlers while the weekly period is
     * selected.
     */
    static LeaderboardPlayer previousWeeklyPlayer;
    /**
     * Data list handed to the adapters that the tab handlers create while they wait for a reply.
     */
    static ArrayList<LeaderboardPlayer> livePlayers = new ArrayList<>();

    // UI components
    private static Dialog dialog;
    /**
     * The list for the live board; the weekly path reuses this same list and adapter field rather
     * than having its own.
     */
    static ListView leaderboardList;
    /**
     * Overwritten on every onLeaderboardMessage call, so LeaderboardLoadTask resolves strings and
     * resources against the most recent caller. Inside showLeaderboardDialog a parameter of the
     * same name shadows this field, so the click handlers there keep the activity the dialog was
     * built with.
     */
    public static Activity activity;
    /**
     * Only one countdown is kept; each caller of startCountdown cancels the old timer first,
     * because two running timers would both write into the same three labels.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Shared empty-state label for the live area; the daily and weekly replies each write their
     * own message into it.
     */
    static TextView emptyDailyText;
    /**
     * Empty-state label for the results area, shared by the previous-day and previous-week
     * replies.
     */
    static TextView emptyPrevDayText;
    /**
     * Footer row holding the player's own live entry; it is hidden whenever the live list is empty
     * or a tab switch is still waiting for data.
     */
    static LinearLayout dailyBottomLayout;
    /**
     * Footer row for the player's own previous-period entry in the results area.
     */
    static LinearLayout prevDayBottomLayout;
    /**
     * Looked up lazily by the results tab handler or populatePrevWeeklyList and set back to null
     * on dismiss, so each new dialog binds its own list view.
     */
    static ListView prevDayList;
    /**
     * Adapter of leaderboardList. Tab handlers replace it with a fresh instance;
     * onLeaderboardMessage swaps data into whichever instance is current through updateData.
     */
    static LeaderboardDailyAdapter leaderboardAdapter;
    /**
     * Adapter of prevDayList; nulled on dismiss so the next dialog gets a new adapter bound to its
     * own list.
     */
    static LeaderboardPreviousDayAdapter prevDayAdapter;

    // Header views
    static TextView dailyRankText;
    /**
     * Rank text and this image share one footer cell: ranks 1 to 3 show a badge with empty text,
     * other ranks show the number.
     */
    static ImageView dailyRankImage;
    static TextView dailyPlayerText;
    static TextView dailyXpText;
    static ImageView dailyPlayerImage;
    /**
     * Spinner attached to dailyPlayerImage and handed to ImageLoader while a remote avatar loads.
     */
    static ProgressBar dailyProgressBar;
    /**
     * Receives the white border background drawn behind the live footer avatar.
     */
    static ImageView dailyPlayerImageDummy;
    /**
     * In the weekly countdown this label shows days, and the minutes and seconds labels below show
     * hours and minutes.
     */
    public static TextView countdownHoursText;
    public static TextView countdownMinsText;
    public static TextView countdownSecText;
    /**
     * Spinner over the live list, shown when a tab requests data and hidden when a live reply has
     * been bound.
     */
    static ProgressBar dailyLoadingBar;
    /**
     * Spinner over the results list, hidden once a previous-day or previous-week reply has been
     * bound.
     */
    static ProgressBar prevDayLoadingBar;

    // Auto-refresh
    static ScheduledExecutorService scheduler;
    /**
     * Handle of the ten-second refresh; it is cancelled by the close button, by the dismiss
     * listener and when the dialog is rebuilt.
     */
    static ScheduledFuture<?> refreshTask;

    // Countdown parts
    private static String[] dailyCountdownParts;
    /**
     * Like the three daily parts above, read as hours, minutes and seconds, this holds the four
     * weekly parts that startCountdown reads as days, hours, minutes and seconds.
     */
    private static String[] weeklyCountdownParts;

    // Period & mode
    static String leaderboardPeriod = "daily";
    /**
     * Together with leaderboardPeriod above, this records which of the four views is selected; the
     * daily and weekly tabs always reset it to live.
     */
    static String leaderboardMode = "live";

    // Rewards
    static String rewardsAmount;
    static String rewardsData;
    /**
     * Looked up in showLeaderboardDialog and again in the load task; each reply carrying a reward
     * amount writes its formatted first segment here.
     */
    static TextView rewardsTextView;

    // Share icons
    public static ImageView shareFbImage;
    /**
     * All three share icons start disabled, unclickable and at half opacity in
     * showLeaderboardDialog, though their click handlers are attached there.
     */
    public static ImageView shareWhatsAppImage;
    public static ImageView shareOthersImage;

    // Level labels
    private static TextView currentLevelText;
    /**
     * Level and league labels, filled only in LeaderboardLoadTask.onPostExecute.
     */
    private static TextView currentLeagueLevelText;

    // Header bottom bar
    static TextView bottomRankText;
    /**
     * These bottom fields are reused: populateWeeklyList points them at the live footer views and
     * the two previous-period methods at the results footer, so they refer to whichever footer was
     * filled last.
     */
    static TextView bottomPlayerText;
    static TextView bottomXpText;
    static ImageView bottomPlayerImage;
    static ImageView bottomPlayerImageDummy;
    static ProgressBar bottomProgressBar;

    // Periodic refresh request
    static Runnable refreshRunnable;

    /**
     * Entry point for server replies, dispatched on the message prefix. An LBA#DLB reply refreshes
     * the showing dialog in place or, when none is showing, builds one and parses in the
     * background task. Previous-day, weekly and previous-week replies are always parsed into the
     * static lists, but touch the list views only while the dialog shows. VR# and VWR# replies are
     * ignored unless it shows. Any exception, including a null message failing at startsWith, is
     * printed and swallowed.
     */
    public static void onLeaderboardMessage(Activity currentActivity, String message) {
        activity = currentActivity;
        try {
            if (message.startsWith("LBA#DLB")) {
                if (activity != null) {
                    if (dialog != null && dialog.isShowing()) {
                        // Replaces dailyPlayers, the countdown parts and the reward amount and
                        // takes out the player's own row, all on the calling thread.
                        parseLeaderboardData(activity, message);
                        // An empty list shows the no-data message and hides the footer, so no
                        // stale own row stays visible.
                        if (dailyPlayers.size() == 0) {
                            emptyDailyText.setText(activity.getResources().getString(R.string.no_lb_data));
                            emptyDailyText.setVisibility(View.VISIBLE);
                            dailyBottomLayout.setVisibility(View.GONE);
                        } else {
                            emptyDailyText.setVisibility(View.GONE);
                            emptyDailyText.setText("");
                            dailyBottomLayout.setVisibility(View.VISIBLE);
                        }
                        // Cancel before restarting so only one timer drives the countdown labels.
                        if (countDownTimer != null) countDownTimer.cancel();
                        startCountdown(dailyCountdownParts, "daily");
                        if (dailyPlayers != null && leaderboardAdapter != null) {
                            if (dailyLoadingBar != null) dailyLoadingBar.setVisibility(View.GONE);
                            if (leaderboardMode != null && "results".equalsIgnoreCase(leaderboardMode) || leaderboardMode != null && "live".equalsIgnoreCase(leaderboardMode));
                            // The adapter receives daily data only while the daily period is
                            // selected; the empty-state text and the countdown above change either
                            // way.
                            if (leaderboardPeriod != null && "daily".equalsIgnoreCase(leaderboardPeriod)) {
                                leaderboardAdapter.updateData(dailyPlayers, currentPlayer);
                            }
                        }
                    } else {
                        // No dialog is showing: build it, then parse and bind through the
                        // background task, which gets the message as its single parameter.
                        showLeaderboardDialog(activity);
                        new LeaderboardLoadTask().execute(new String[]{message});
                    }
                }
            } else if (message.startsWith("LBA#YLB")) {
                // Parsed even while the dialog is closed, so a later results tab click can reuse
                // the list without sending a request.
                previousDailyPlayers = GameDataParser.parsePastDailyLeaderboard(message);
                if (previousDailyPlayers != null && previousDailyPlayers.size() > 0) {
                    for (int i = 0; i < previousDailyPlayers.size(); i++) {
                        LeaderboardPlayer player = previousDailyPlayers.get(i);
                        // A non-empty self-player name marks the viewing player's own row; it is
                        // stored separately and removed from the list the adapter shows.
                        if (!"".equalsIgnoreCase(player.getSelfPlayerName())) {
                            previousDailyPlayer = player;
                            previousDailyPlayers.remove(i);
                        }
                    }
                }
                if (activity != null && dialog != null && dialog.isShowing()) {
                    if (previousDailyPlayers != null && previousDailyPlayers.size() == 0) {
                        emptyPrevDayText.setText(activity.getResources().getString(R.string.no_prev_data));
                        emptyPrevDayText.setVisibility(View.VISIBLE);
                        prevDayBottomLayout.setVisibility(View.GONE);
                    } else {
                        emptyPrevDayText.setVisibility(View.GONE);
                        prevDayBottomLayout.setVisibility(View.VISIBLE);
                        emptyPrevDayText.setText("");
                    }
                    // populatePrevDailyList fills the footer and, for a new dialog, creates the
                    // adapter; setPlayers then loads the data under its heading.
                    if (previousDailyPlayers != null) {
                        if (prevDayLoadingBar != null) prevDayLoadingBar.setVisibility(View.GONE);
                        prevDayBottomLayout.setVisibility(View.VISIBLE);
                        populatePrevDailyList(activity);
                        if (prevDayAdapter != null) {
                            prevDayAdapter.setPlayers(previousDailyPlayers, previousDailyPlayer, "Daily Results");
                        }
                    }
                }
            } else if (message.startsWith("WLBA#WLB")) {
                // Live weekly board, handled like the daily one but with a four-part countdown and
                // the weekly own-row field.
                weeklyPlayers = GameDataParser.parseWeeklyLeaderboard(message);
                if (weeklyPlayers != null && weeklyPlayers.size() > 0) {
                    for (int i = 0; i < weeklyPlayers.size(); i++) {
                        LeaderboardPlayer player = weeklyPlayers.get(i);
                        // Same own-row extraction as in the previous-day branch, into
                        // weeklyPlayer.
                        if (!"".equalsIgnoreCase(player.getSelfPlayerName())) {
                            weeklyPlayer = player;
                            weeklyPlayers.remove(i);
                        }
                    }
                }
                // The countdown and the rewards text are refreshed before the showing check, so
                // this runs even while the dialog is closed.
                weeklyCountdownParts = GameDataParser.parseIntArray(message);
                rewardsAmount = GameDataParser.extractFirstSegment(message);
                if (countDownTimer != null) countDownTimer.cancel();
                startCountdown(weeklyCountdownParts, "weekly");
                try {
                    if (rewardsTextView != null) rewardsTextView.setText(CommonUtils.formatNumber(rewardsAmount));
                } catch (Exception e) { e.printStackTrace(); }
                if (activity != null && dialog != null && dialog.isShowing()) {
                    if (weeklyPlayers != null && weeklyPlayers.size() == 0) {
                        emptyDailyText.setText(activity.getResources().getString(R.string.no_weekly_data));
                        emptyDailyText.setVisibility(View.VISIBLE);
                        dailyBottomLayout.setVisibility(View.GONE);
                    } else {
                        emptyDailyText.setVisibility(View.GONE);
                        dailyBottomLayout.setVisibility(View.VISIBLE);
                        emptyDailyText.setText("");
                    }
                    if (weeklyPlayers != null) {
                        // populateWeeklyList builds the adapter only if none exists; otherwise
                        // updateData below swaps the weekly list in, but only while the weekly
                        // period is selected.
                        populateWeeklyList(activity);
                        if (leaderboardAdapter != null) {
                            if (dailyLoadingBar != null) dailyLoadingBar.setVisibility(View.GONE);
                            if (leaderboardMode != null && "results".equalsIgnoreCase(leaderboardMode) || leaderboardMode != null && "live".equalsIgnoreCase(leaderboardMode));
                            if (leaderboardPeriod != null && "weekly".equalsIgnoreCase(leaderboardPeriod)) {
                                leaderboardAdapter.updateData(weeklyPlayers, weeklyPlayer);
                            }
                        }
                    }
                }
            } else if (message.startsWith("WLBA#PWLB")) {
                // Previous-week results, mirroring the previous-day branch with the weekly list,
                // own-row field and heading.
                previousWeeklyPlayers = GameDataParser.parsePastWeeklyLeaderboard(message);
                if (previousWeeklyPlayers != null && previousWeeklyPlayers.size() > 0) {
                    for (int i = 0; i < previousWeeklyPlayers.size(); i++) {
                        LeaderboardPlayer player = previousWeeklyPlayers.get(i);
                        if (!"".equalsIgnoreCase(player.getSelfPlayerName())) {
                            previousWeeklyPlayer = player;
                            previousWeeklyPlayers.remove(i);
                        }
                    }
                }
                if (activity != null && dialog != null && dialog.isShowing()) {
                    if (previousWeeklyPlayers != null && previousWeeklyPlayers.size() == 0) {
                        emptyPrevDayText.setText(activity.getResources().getString(R.string.no_weekly_data));
                        emptyPrevDayText.setVisibility(View.VISIBLE);
                        prevDayBottomLayout.setVisibility(View.GONE);
                    } else {
                        emptyPrevDayText.setVisibility(View.GONE);
                        prevDayBottomLayout.setVisibility(View.VISIBLE);
                        emptyPrevDayText.setText("");
                    }
                    if (previousWeeklyPlayers != null) {
                        if (prevDayLoadingBar != null) prevDayLoadingBar.setVisibility(View.GONE);
                        prevDayBottomLayout.setVisibility(View.VISIBLE);
                        // Unlike the daily variant, populatePrevWeeklyList looks up prevDayList
                        // itself when it is still null.
                        populatePrevWeeklyList(activity);
                        if (prevDayAdapter != null) {
                            prevDayAdapter.setPlayers(previousWeeklyPlayers, previousWeeklyPlayer, "Weekly Results");
                        }
                    }
                }
            } else if ((message.startsWith("VR#") || message.startsWith("VWR#")) && activity != null && dialog != null && dialog.isShowing()) {
                showRewards(activity, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the prize of each rank from the server's VR# (daily) or VWR# (weekly) reply over the leaderboard.
     */
    private static void showRewards(Activity activity, String message) {
        // Each parsed key/value item becomes one row: the id goes to the rank column and the
        // formatted name to the prize column, so id "1" with name "5000" gives rank "1" and the
        // prize formatNumber returns for "5000".
        ArrayList<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (FrequentItem item : GameDataParser.parseKeyValues(message)) {
            Map<String, String> row = new HashMap<String, String>();
            row.put("rank", item.getId());
            row.put("prize", CommonUtils.formatNumber(item.getName()));
            rows.add(row);
        }
        // The VWR# prefix selects the weekly title and VR# the daily one; the keys rank and prize
        // map to rankTV and betTV in the row layout.
        LobbyActivity.showListDialog(activity, message.startsWith("VWR#") ? R.string.leaderboard_rewards_weekly : R.string.leaderboard_rewards_daily,
                new SimpleAdapter(activity, rows, R.layout.lobby_slots_paytable_list_items, new String[]{"rank", "prize"}, new int[]{R.id.rankTV, R.id.betTV}));
    }

    /**
     * Fills the live footer with the player's own weekly entry, sorts weeklyPlayers in place, and
     * creates the list adapter only when none exists yet. It needs a built dialog; a non-numeric
     * avatar id throws, which skips the sort and the adapter and ends in the catch of
     * onLeaderboardMessage.
     */
    private static void populateWeeklyList(Activity activity) {
        bottomRankText = (TextView) dialog.findViewById(R.id.lv_daily_rank_bottom);
        bottomPlayerText = (TextView) dialog.findViewById(R.id.lv_daily_player_bottom);
        bottomXpText = (TextView) dialog.findViewById(R.id.lv_daily_xp_points_bottom);
        bottomPlayerImage = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom);
        bottomPlayerImageDummy = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom_dummy);
        bottomProgressBar = (ProgressBar) dialog.findViewById(R.id.lb_progressbar_bottom);
        if (weeklyPlayer != null) {
            // The live footer shows points, while the previous-period footers put the prize in the
            // same column.
            bottomRankText.setText("" + weeklyPlayer.getRank());
            bottomPlayerText.setText("You");
            bottomXpText.setText("" + weeklyPlayer.getPoints());
            // The avatar id is parsed as a number and truncated, so "3.0" gives index 3; an id
            // that is not a number throws NumberFormatException.
            long avatarIndex = (long) Double.parseDouble(weeklyPlayer.getAvatarId());
            CommonUtils.getAvatarNames("g");
            String avatarType = weeklyPlayer.getAvatarType();
            String[] avatarNames;
            // Type "g" picks the g name list; any other type, null included, picks the s list.
            if (avatarType != null && "g".equalsIgnoreCase(avatarType)) {
                avatarNames = CommonUtils.getAvatarNames("g");
            } else {
                avatarNames = CommonUtils.getAvatarNames("s");
            }
            bottomPlayerImageDummy.setBackgroundResource(R.drawable.image_white_border);
            // An index inside the chosen list names a bundled drawable, so index 3 resolves the
            // drawable called avatarNames[3]; a larger id with type "s" is loaded as a remote
            // profile picture, and anything else falls back to the default picture.
            if (avatarIndex < avatarNames.length) {
                int resId = activity.getResources().getIdentifier(avatarNames[(int) avatarIndex], "drawable", activity.getPackageName());
                bottomPlayerImage.setImageResource(resId);
            } else if (avatarType != null && "s".equalsIgnoreCase(avatarType)) {
                try {
                    // The picture address is built from the raw avatar id string, not from the
                    // truncated index.
                    URL fbProfileUrl = new URL("https://graph.facebook.com/" + weeklyPlayer.getAvatarId() + "/picture?type=large&width=210&height=210");
                    // The view carries the address as its tag and the progress bar under its own
                    // id as key before ImageLoader starts.
                    bottomPlayerImage.setTag(fbProfileUrl.toString());
                    bottomPlayerImage.setTag(bottomPlayerImage.getId(), bottomProgressBar);
                    new ImageLoader(activity).load(fbProfileUrl.toString(), activity, bottomPlayerImage, bottomProgressBar);
                } catch (Exception e) {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    e.printStackTrace();
                }
            } else {
                try {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                } catch (OutOfMemoryError oom) {
                    oom.printStackTrace();
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                } catch (Exception e) {
                    e.printStackTrace();
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                }
            }
        }
        // Sorting is in place, so both a newly built adapter and the caller's later updateData see
        // the ordered list.
        Collections.sort(weeklyPlayers, new LobbyActivity.PlayerComparator());
        // An existing adapter is kept; onLeaderboardMessage loads the weekly data into it through
        // updateData.
        if (leaderboardAdapter == null) {
            leaderboardAdapter = new LeaderboardDailyAdapter(activity, weeklyPlayers, leaderboardList, weeklyPlayer, dailyBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"));
            leaderboardList.setAdapter(leaderboardAdapter);
        }
    }

    /**
     * Same footer and avatar steps as populateWeeklyList, but bound to the results-area views and
     * showing the prize instead of points. It looks up prevDayList when needed, sorts
     * previousWeeklyPlayers and creates an adapter only when prevDayAdapter is null; the caller
     * then loads the data with setPlayers.
     */
    private static void populatePrevWeeklyList(Activity activity) {
        bottomRankText = (TextView) dialog.findViewById(R.id.lv_daily_rank_bottom_prev_day);
        bottomPlayerText = (TextView) dialog.findViewById(R.id.lv_daily_player_bottom_prev_day);
        bottomXpText = (TextView) dialog.findViewById(R.id.lv_daily_xp_points_bottom_prev_day);
        bottomPlayerImage = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom_prev_day);
        bottomPlayerImageDummy = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom_previous_day_dummy);
        bottomProgressBar = (ProgressBar) dialog.findViewById(R.id.lb_progressbar_bottom_prev_day);
        if (previousWeeklyPlayer != null) {
            bottomRankText.setText("" + previousWeeklyPlayer.getRank());
            bottomPlayerText.setText("You");
            bottomXpText.setText("" + previousWeeklyPlayer.getPrize());
            long avatarIndex = (long) Double.parseDouble(previousWeeklyPlayer.getAvatarId());
            CommonUtils.getAvatarNames("g");
            String avatarType = previousWeeklyPlayer.getAvatarType();
            String[] avatarNames;
            if (avatarType != null && "g".equalsIgnoreCase(avatarType)) {
                avatarNames = CommonUtils.getAvatarNames("g");
            } else {
                avatarNames = CommonUtils.getAvatarNames("s");
            }
            bottomPlayerImageDummy.setBackgroundResource(R.drawable.image_white_border);
            if (avatarIndex < avatarNames.length) {
                int resId = activity.getResources().getIdentifier(avatarNames[(int) avatarIndex], "drawable", activity.getPackageName());
                bottomPlayerImage.setImageResource(resId);
            } else if (avatarType != null && "s".equalsIgnoreCase(avatarType)) {
                try {
                    URL fbProfileUrl = new URL("https://graph.facebook.com/" + previousWeeklyPlayer.getAvatarId() + "/picture?type=large&width=210&height=210");
                    bottomPlayerImage.setTag(fbProfileUrl.toString());
                    bottomPlayerImage.setTag(bottomPlayerImage.getId(), bottomProgressBar);
                    new ImageLoader(activity).load(fbProfileUrl.toString(), activity, bottomPlayerImage, bottomProgressBar);
                } catch (Exception e) {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    e.printStackTrace();
                }
            } else {
                try {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                } catch (OutOfMemoryError oom) {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    oom.printStackTrace();
                } catch (Exception e) {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    e.printStackTrace();
                }
            }
        }
        // Looked up here as well as in the results tab handler, because this reply can arrive
        // before the results tab was opened in the current dialog.
        if (prevDayList == null) {
            prevDayList = (ListView) dialog.findViewById(R.id.lv_leaderboard_prev_day);
        }
        Collections.sort(previousWeeklyPlayers, new LobbyActivity.PlayerComparator());
        if (prevDayAdapter == null) {
            // The adapter receives leaderboardPeriod as it stands when the adapter is created.
            prevDayAdapter = new LeaderboardPreviousDayAdapter(activity, previousWeeklyPlayers, prevDayList, previousWeeklyPlayer, prevDayBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"), leaderboardPeriod);
            prevDayList.setAdapter(prevDayAdapter);
        }
        // Both callbacks are empty; setting the listener replaces any earlier one on the list.
        prevDayList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
        });
    }

    /**
     * Previous-day counterpart of populatePrevWeeklyList. It takes a Context but casts it to
     * Activity for ImageLoader, so callers must pass an Activity, and prevDayList must already be
     * assigned, as the results tab handler does before it sends PLB#.
     */
    private static void populatePrevDailyList(Context context) {
        bottomRankText = (TextView) dialog.findViewById(R.id.lv_daily_rank_bottom_prev_day);
        bottomPlayerText = (TextView) dialog.findViewById(R.id.lv_daily_player_bottom_prev_day);
        bottomXpText = (TextView) dialog.findViewById(R.id.lv_daily_xp_points_bottom_prev_day);
        bottomPlayerImage = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom_prev_day);
        bottomPlayerImageDummy = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom_previous_day_dummy);
        bottomProgressBar = (ProgressBar) dialog.findViewById(R.id.lb_progressbar_bottom_prev_day);
        if (previousDailyPlayer != null) {
            bottomRankText.setText("" + previousDailyPlayer.getRank());
            bottomPlayerText.setText("You");
            // Prize rather than points, as in the previous-week footer.
            bottomXpText.setText("" + previousDailyPlayer.getPrize());
            long avatarIndex = (long) Double.parseDouble(previousDailyPlayer.getAvatarId());
            CommonUtils.getAvatarNames("g");
            String avatarType = previousDailyPlayer.getAvatarType();
            String[] avatarNames;
            if (avatarType != null && "g".equalsIgnoreCase(avatarType)) {
                avatarNames = CommonUtils.getAvatarNames("g");
            } else {
                avatarNames = CommonUtils.getAvatarNames("s");
            }
            bottomPlayerImageDummy.setBackgroundResource(R.drawable.image_white_border);
            if (avatarIndex < avatarNames.length) {
                int resId = context.getResources().getIdentifier(avatarNames[(int) avatarIndex], "drawable", context.getPackageName());
                bottomPlayerImage.setImageResource(resId);
            } else if (avatarType != null && "s".equalsIgnoreCase(avatarType)) {
                try {
                    URL fbProfileUrl = new URL("https://graph.facebook.com/" + previousDailyPlayer.getAvatarId() + "/picture?type=large&width=210&height=210");
                    bottomPlayerImage.setTag(fbProfileUrl.toString());
                    bottomPlayerImage.setTag(bottomPlayerImage.getId(), bottomProgressBar);
                    new ImageLoader(context).load(fbProfileUrl.toString(), (Activity) context, bottomPlayerImage, bottomProgressBar);
                } catch (Exception e) {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    e.printStackTrace();
                }
            } else {
                try {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                } catch (OutOfMemoryError oom) {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    oom.printStackTrace();
                } catch (Exception e) {
                    bottomPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    e.printStackTrace();
                }
            }
        }
        // Sorted in place before the adapter exists or setPlayers is called by the caller.
        Collections.sort(previousDailyPlayers, new LobbyActivity.PlayerComparator());
        if (prevDayAdapter == null) {
            prevDayAdapter = new LeaderboardPreviousDayAdapter(context, previousDailyPlayers, prevDayList, previousDailyPlayer, prevDayBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"), leaderboardPeriod);
            prevDayList.setAdapter(prevDayAdapter);
        }
        prevDayList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
        });
    }

    /**
     * Builds a new full-screen, title-less dialog from leaderboard_layout, dismissing any showing
     * one, and stores its views in the static fields the other methods write to. It wires the tab,
     * share, rewards and close buttons, restarts the ten-second refresh, and sets a dismiss
     * listener that stops the timers and forgets per-dialog state. The list starts invisible until
     * the load task binds data. An exception while building is printed and leaves the dialog
     * partly set up.
     */
    private static void showLeaderboardDialog(Activity activity) {
        try {
            // Dismissing first keeps two leaderboards from stacking on screen.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.leaderboard_layout);
            // A transparent window background with match-parent size lets the layout draw its own
            // frame over the whole screen.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            dialog.getWindow().setGravity(Gravity.CENTER);
            CommonUtils.initDialog(activity);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Touches outside the content do not close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            leaderboardList = (ListView) dialog.findViewById(R.id.lv_leaderboard_daily);
            dailyLoadingBar = (ProgressBar) dialog.findViewById(R.id.leaderboard_progressBar_daily);
            dailyBottomLayout = (LinearLayout) dialog.findViewById(R.id.lv_daily_bottom_layout);
            // Both footer rows use the highlight background to set the player's own row apart from
            // the list.
            dailyBottomLayout.setBackgroundResource(R.drawable.lb_row_highlight);
            countdownHoursText = (TextView) dialog.findViewById(R.id.tv_leaderboard_hours);
            countdownMinsText = (TextView) dialog.findViewById(R.id.tv_leaderboard_mins);
            countdownSecText = (TextView) dialog.findViewById(R.id.tv_leaderboard_sec);
            emptyPrevDayText = (TextView) dialog.findViewById(R.id.leaderboard_tv_empty_prev_day);
            emptyDailyText = (TextView) dialog.findViewById(R.id.leaderboard_tv_empty_daily);
            prevDayBottomLayout = (LinearLayout) dialog.findViewById(R.id.lv_daily_bottom_layout_prev_day);
            prevDayLoadingBar = (ProgressBar) dialog.findViewById(R.id.leaderboard_progressbar_prev_day);
            prevDayBottomLayout.setBackgroundResource(R.drawable.lb_row_highlight);
            rewardsTextView = (TextView) dialog.findViewById(R.id.rewards_text_amount);
            Button tabDailyButton = (Button) dialog.findViewById(R.id.bt_leaderboard_daily);
            Button tabWeeklyButton = (Button) dialog.findViewById(R.id.bt_leaderboard_weekly);
            Button tabLiveButton = (Button) dialog.findViewById(R.id.bt_leaderboard_live);
            Button tabResultsButton = (Button) dialog.findViewById(R.id.bt_leaderboard_results);
            if (activity != null) tabLiveButton.setText(activity.getResources().getString(R.string.leaderboard_tab_today));
            if (activity != null) tabResultsButton.setText(activity.getResources().getString(R.string.leaderboard_tab_previousday));
            RelativeLayout dailyLayout = (RelativeLayout) dialog.findViewById(R.id.rl_leaderboard_daily);
            RelativeLayout prevDayLayout = (RelativeLayout) dialog.findViewById(R.id.rl_leaderboard_prev_day);
            TextView xpHeaderText = (TextView) dialog.findViewById(R.id.lv_header_xp_points);
            ImageView infoIcon = (ImageView) dialog.findViewById(R.id.leaderboard_info);
            ImageView rewardsIcon = (ImageView) dialog.findViewById(R.id.leaderboard_bt_view_rewards);
            infoIcon.setVisibility(View.GONE);
            RelativeLayout timerInfoLayout = (RelativeLayout) dialog.findViewById(R.id.rl_leaderboard_timer_info_layout);
            RelativeLayout shareLayout = (RelativeLayout) dialog.findViewById(R.id.share_REL);
            // Live mode starts with the timer area shown and the share row hidden; the results tab
            // swaps the two.
            timerInfoLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
            shareFbImage = (ImageView) dialog.findViewById(R.id.iv_refer_share_fb);
            shareWhatsAppImage = (ImageView) dialog.findViewById(R.id.iv_refer_share_wapp);
            shareOthersImage = (ImageView) dialog.findViewById(R.id.iv_refer_share_others);
            shareFbImage.setEnabled(false);
            shareWhatsAppImage.setEnabled(false);
            shareOthersImage.setEnabled(false);
            shareFbImage.setClickable(false);
            shareWhatsAppImage.setClickable(false);
            shareOthersImage.setClickable(false);
            shareFbImage.setAlpha(0.5f);
            shareWhatsAppImage.setAlpha(0.5f);
            shareOthersImage.setAlpha(0.5f);
            // When getShareStatus reports "yes" only a message is shown; otherwise the rank of the
            // selected period's previous-result entry is shared with its suffix. Nothing is shared
            // when that entry is null or getRankSuffix returns null, and exceptions are printed.
            shareFbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) CommonUtils.playClickSound(activity, 1);
                    CommonUtils.animateClick(v);
                    CommonUtils.trackEvent(activity, "Leaderboard_share_FB", "Leaderboard_share_FB", "Leaderboard_share_FB", null);
                    if ("yes".equalsIgnoreCase(CommonUtils.getShareStatus(activity))) {
                        if (activity != null) LobbyActivity.showMessage(activity.getResources().getString(R.string.shareWithfb));
                    } else {
                        try {
                            String shareUrl = ServerConfig.leaderboardShareUrl;
                            // The weekly period uses previousWeeklyPlayer and any other period
                            // previousDailyPlayer; rank 2, for example, gives rankStr "2" plus
                            // whatever suffix getRankSuffix returns.
                            LeaderboardPlayer resultsPlayer = "weekly".equalsIgnoreCase(leaderboardPeriod) ? previousWeeklyPlayer : previousDailyPlayer;
                            if (resultsPlayer != null) {
                                String rankStr = Integer.toString(resultsPlayer.getRank());
                                String rankSuffix = LobbyActivity.getRankSuffix(rankStr);
                                if (activity != null && rankSuffix != null) {
                                    LobbyActivity.shareOnFacebook(LobbyActivity.facebookShareTarget, "", v, shareUrl, rankStr, rankSuffix);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Builds the message as lb_share_msg1, the rank with suffix and lb_share_msg2, joined
            // by single spaces, then hands it to shareWhatsApp along with the stored usercode, app
            // link and leaderboard share address.
            shareWhatsAppImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) CommonUtils.playClickSound(activity, 1);
                    CommonUtils.trackEvent(activity, "Leaderboard_share_WA", "Leaderboard_share_WA", "Leaderboard_share_WA", null);
                    String appLink = ServerConfig.appLink;
                    LeaderboardPlayer resultsPlayer = "weekly".equalsIgnoreCase(leaderboardPeriod) ? previousWeeklyPlayer : previousDailyPlayer;
                    if (resultsPlayer != null) {
                        String rankStr = Integer.toString(resultsPlayer.getRank());
                        String rankSuffix = LobbyActivity.getRankSuffix(rankStr);
                        if (activity != null && rankSuffix != null) {
                            String message = activity.getResources().getString(R.string.lb_share_msg1) + " " + rankStr + rankSuffix + " " + activity.getResources().getString(R.string.lb_share_msg2) + " ";
                            CommonUtils.shareWhatsApp(activity, LoginActivity.userDataMap.get("usercode"), "", message, "", "", "", appLink, "whatsapp", ServerConfig.leaderboardShareUrl, "LBtopper", "");
                        }
                    }
                }
            });
            // Same message and guards as the WhatsApp handler, passed to shareMore with an empty
            // channel argument.
            shareOthersImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) CommonUtils.playClickSound(activity, 1);
                    CommonUtils.animateClick(v);
                    CommonUtils.trackEvent(activity, "Leaderboard_share_More", "Leaderboard_share_More", "Leaderboard_share_More", null);
                    String appLink = ServerConfig.appLink;
                    LeaderboardPlayer resultsPlayer = "weekly".equalsIgnoreCase(leaderboardPeriod) ? previousWeeklyPlayer : previousDailyPlayer;
                    if (resultsPlayer != null) {
                        String rankStr = Integer.toString(resultsPlayer.getRank());
                        String rankSuffix = LobbyActivity.getRankSuffix(rankStr);
                        if (activity != null && rankSuffix != null) {
                            String message = activity.getResources().getString(R.string.lb_share_msg1) + " " + rankStr + rankSuffix + " " + activity.getResources().getString(R.string.lb_share_msg2) + " ";
                            CommonUtils.shareMore(activity, LoginActivity.userDataMap.get("usercode"), "", message, "", "", "", appLink, "", ServerConfig.leaderboardShareUrl, "LBtopper", "");
                        }
                    }
                }
            });
            // Requests the reward table for the selected period, VR# for daily and VWR# for
            // weekly; replies starting with those prefixes are shown by showRewards. Nothing is
            // sent without a channel or a player code.
            rewardsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) CommonUtils.playClickSound(activity, 1);
                    if (LoginActivity.getChannelFuture() != null && LobbyActivity.playerCode != null) {
                        if ("daily".equalsIgnoreCase(leaderboardPeriod)) {
                            CommonUtils.trackEvent(activity, "Leaderbord_rewards", "Leaderbord_rewards", "Leaderbord_rewards", null);
                            LoginActivity.sendMessage("VR#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                        } else if ("weekly".equalsIgnoreCase(leaderboardPeriod)) {
                            try {
                                CommonUtils.trackEvent(activity, "W.leaderboard_rewards", " W.leaderboard_rewards", " W.leaderboard_rewards", null);
                            } catch (Exception e) { e.printStackTrace(); }
                            LoginActivity.sendMessage("VWR#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                        }
                    }
                }
            });
            // Tabs start drawn as daily and live, and leaderboardPeriod is reset to daily below to
            // match.
            tabDailyButton.setBackgroundResource(R.drawable.lb_active_tab);
            tabWeeklyButton.setBackgroundResource(R.drawable.lb_inactive_tab);
            tabLiveButton.setBackgroundResource(R.drawable.league_tab_active);
            tabResultsButton.setBackgroundResource(R.drawable.league_tab_inactive);
            tabLiveButton.setTextColor(activity.getResources().getColor(R.color.whitecolor));
            tabResultsButton.setTextColor(activity.getResources().getColor(R.color.black));
            dailyLayout.setVisibility(View.VISIBLE);
            leaderboardPeriod = "daily";
            // Switching period always returns to live mode: the list gets a fresh adapter and a
            // spinner, the footer is hidden until data arrives, and LB# is sent when a player code
            // is known.
            tabDailyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) CommonUtils.playClickSound(activity, 1);
                    try {
                        CommonUtils.trackEvent(activity, "Leaderboard_in_lobby", "Leaderboard_in_lobby", "Leaderboard_in_lobby", null);
                    } catch (Exception e) { e.printStackTrace(); }
                    leaderboardPeriod = "daily";
                    leaderboardMode = "live";
                    tabDailyButton.setBackgroundResource(R.drawable.lb_active_tab);
                    tabWeeklyButton.setBackgroundResource(R.drawable.lb_inactive_tab);
                    tabLiveButton.setBackgroundResource(R.drawable.league_tab_active);
                    tabResultsButton.setBackgroundResource(R.drawable.league_tab_inactive);
                    dailyLayout.setVisibility(View.VISIBLE);
                    prevDayLayout.setVisibility(View.GONE);
                    // The fresh adapter replaces the old one, so the list stays empty until a
                    // reply's updateData fills this new instance.
                    leaderboardAdapter = new LeaderboardDailyAdapter(activity, livePlayers, leaderboardList, currentPlayer, dailyBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"));
                    leaderboardList.setAdapter(leaderboardAdapter);
                    if (dailyLoadingBar != null) dailyLoadingBar.setVisibility(View.VISIBLE);
                    emptyDailyText.setText("");
                    dailyBottomLayout.setVisibility(View.GONE);
                    timerInfoLayout.setVisibility(View.VISIBLE);
                    shareLayout.setVisibility(View.GONE);
                    xpHeaderText.setText(activity.getResources().getString(R.string.lb_xp_points));
                    if (LobbyActivity.playerCode != null) {
                        LoginActivity.sendMessage("LB#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                    }
                }
            });
            // Mirror of the daily tab that sends WLB#; it also clears the results empty text.
            tabWeeklyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) CommonUtils.playClickSound(activity, 1);
                    try {
                        CommonUtils.trackEvent(activity, "W.leaderboard_tab_click", "W.leaderboard_tab_click", "W.leaderboard_tab_click", null);
                    } catch (Exception e) { e.printStackTrace(); }
                    leaderboardPeriod = "weekly";
                    leaderboardMode = "live";
                    tabWeeklyButton.setBackgroundResource(R.drawable.lb_active_tab);
                    tabDailyButton.setBackgroundResource(R.drawable.lb_inactive_tab);
                    tabLiveButton.setBackgroundResource(R.drawable.league_tab_active);
                    tabResultsButton.setBackgroundResource(R.drawable.league_tab_inactive);
                    dailyLayout.setVisibility(View.VISIBLE);
                    prevDayLayout.setVisibility(View.GONE);
                    leaderboardAdapter = new LeaderboardDailyAdapter(activity, livePlayers, leaderboardList, currentPlayer, dailyBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"));
                    leaderboardList.setAdapter(leaderboardAdapter);
                    if (dailyLoadingBar != null) dailyLoadingBar.setVisibility(View.VISIBLE);
                    emptyDailyText.setText("");
                    emptyPrevDayText.setText("");
                    dailyBottomLayout.setVisibility(View.GONE);
                    xpHeaderText.setText(activity.getResources().getString(R.string.lb_xp_points));
                    timerInfoLayout.setVisibility(View.VISIBLE);
                    shareLayout.setVisibility(View.GONE);
                    if (LobbyActivity.playerCode != null) {
                        LoginActivity.sendMessage("WLB#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                    }
                }
            });
            // Does nothing while offline. Otherwise it switches to the live layout and requests
            // the board again for the selected period, LB# for daily or WLB# for weekly.
            tabLiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isOnline()) {
                        if (activity != null) CommonUtils.playClickSound(activity, 1);
                        leaderboardMode = "live";
                        tabLiveButton.setBackgroundResource(R.drawable.league_tab_active);
                        tabResultsButton.setBackgroundResource(R.drawable.league_tab_inactive);
                        tabLiveButton.setTextColor(activity.getResources().getColor(R.color.whitecolor));
                        tabResultsButton.setTextColor(activity.getResources().getColor(R.color.black));
                        dailyLayout.setVisibility(View.VISIBLE);
                        prevDayLayout.setVisibility(View.GONE);
                        xpHeaderText.setText(activity.getResources().getString(R.string.lb_xp_points));
                        leaderboardAdapter = new LeaderboardDailyAdapter(activity, livePlayers, leaderboardList, currentPlayer, dailyBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"));
                        leaderboardList.setAdapter(leaderboardAdapter);
                        if (dailyLoadingBar != null) dailyLoadingBar.setVisibility(View.VISIBLE);
                        emptyDailyText.setText("");
                        dailyBottomLayout.setVisibility(View.GONE);
                        timerInfoLayout.setVisibility(View.VISIBLE);
                        shareLayout.setVisibility(View.GONE);
                        if (LobbyActivity.playerCode != null) {
                            if ("daily".equalsIgnoreCase(leaderboardPeriod)) {
                                LoginActivity.sendMessage("LB#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                                try {
                                    CommonUtils.trackEvent(activity, "D.leaderboard_live", "D.leaderboard_live", "D.leaderboard_live", null);
                                } catch (Exception e) { e.printStackTrace(); }
                            } else if ("weekly".equalsIgnoreCase(leaderboardPeriod)) {
                                LoginActivity.sendMessage("WLB#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                                try {
                                    CommonUtils.trackEvent(activity, "W.leaderboard_live", "W.leaderboard_live", "W.leaderboard_live", null);
                                } catch (Exception e) { e.printStackTrace(); }
                            }
                        }
                    }
                }
            });
            // Does nothing while offline. Otherwise it shows the results layout with a new
            // previous-period adapter, then either loads the cached previous list for the selected
            // period or, when that list is empty, requests it with PLB# or PWLB# using the stored
            // usercode.
            tabResultsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isOnline()) {
                        if (activity != null) CommonUtils.playClickSound(activity, 1);
                        leaderboardMode = "results";
                        tabResultsButton.setBackgroundResource(R.drawable.league_tab_active);
                        tabLiveButton.setBackgroundResource(R.drawable.league_tab_inactive);
                        tabLiveButton.setTextColor(activity.getResources().getColor(R.color.black));
                        tabResultsButton.setTextColor(activity.getResources().getColor(R.color.whitecolor));
                        dailyLayout.setVisibility(View.GONE);
                        prevDayLayout.setVisibility(View.VISIBLE);
                        xpHeaderText.setText(activity.getResources().getString(R.string.reward));
                        if (prevDayList == null) {
                            prevDayList = (ListView) dialog.findViewById(R.id.lv_leaderboard_prev_day);
                        }
                        if (prevDayLoadingBar != null) prevDayLoadingBar.setVisibility(View.VISIBLE);
                        prevDayBottomLayout.setVisibility(View.GONE);
                        emptyPrevDayText.setText("");
                        prevDayAdapter = new LeaderboardPreviousDayAdapter(activity, livePlayers, prevDayList, previousWeeklyPlayer, prevDayBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"), leaderboardPeriod);
                        prevDayList.setAdapter(prevDayAdapter);
                        // The usercode is read only when the preferences file has any entries;
                        // otherwise it stays empty and no request is sent below.
                        String usercode = activity.getSharedPreferences("usercodePref", Context.MODE_PRIVATE).getAll().size() > 0 ? activity.getSharedPreferences("usercodePref", Context.MODE_PRIVATE).getString("usercode", "") : "";
                        timerInfoLayout.setVisibility(View.GONE);
                        shareLayout.setVisibility(View.VISIBLE);
                        if ("daily".equalsIgnoreCase(leaderboardPeriod)) {
                            try {
                                CommonUtils.trackEvent(activity, "D.leaderboard_results", "D.leaderboard_results", "D.leaderboard_results", null);
                            } catch (Exception e) { e.printStackTrace(); }
                            // A cached list is shown without a request; since dismiss clears it,
                            // after reopening the request is sent again unless a reply arrived
                            // meanwhile.
                            if (previousDailyPlayers != null) {
                                if (previousDailyPlayers.size() == 0) {
                                    if (usercode.length() > 0) {
                                        LoginActivity.sendMessage("PLB#" + usercode, LoginActivity.getChannelFuture());
                                    }
                                } else if (prevDayAdapter != null) {
                                    if (prevDayLoadingBar != null) prevDayLoadingBar.setVisibility(View.GONE);
                                    prevDayAdapter.setPlayers(previousDailyPlayers, previousDailyPlayer, "Daily Results");
                                }
                            }
                        } else if ("weekly".equalsIgnoreCase(leaderboardPeriod)) {
                            try {
                                CommonUtils.trackEvent(activity, "W.leaderboard_results", "W.leaderboard_results", "W.leaderboard_results", null);
                            } catch (Exception e) { e.printStackTrace(); }
                            dailyLoadingBar.setVisibility(View.GONE);
                            if (previousWeeklyPlayers != null) {
                                if (previousWeeklyPlayers.size() == 0) {
                                    if (usercode.length() > 0) {
                                        LoginActivity.sendMessage("PWLB#" + usercode, LoginActivity.getChannelFuture());
                                    }
                                } else if (prevDayAdapter != null) {
                                    if (prevDayLoadingBar != null) prevDayLoadingBar.setVisibility(View.GONE);
                                    prevDayAdapter.setPlayers(previousWeeklyPlayers, previousWeeklyPlayer, "Weekly Results");
                                }
                            }
                        }
                    }
                }
            });
            // Stopping the old task and its executor keeps an earlier dialog's refresh from
            // running alongside the new one.
            if (refreshTask != null) {
                refreshTask.cancel(false);
                scheduler.shutdown();
            }
            // A shut-down executor cannot take new tasks, so a new single-thread executor is made
            // for each dialog; the refresh runs on its thread, not the UI thread.
            scheduler = Executors.newSingleThreadScheduledExecutor();
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    // leaderboardPeriod is read on every run, so a tab switch changes the request
                    // sent on the next tick.
                    if (LobbyActivity.playerCode != null) {
                        if ("daily".equalsIgnoreCase(leaderboardPeriod)) {
                            LoginActivity.sendMessage("LB#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                        } else if ("weekly".equalsIgnoreCase(leaderboardPeriod)) {
                            LoginActivity.sendMessage("WLB#" + LobbyActivity.playerCode, LoginActivity.getChannelFuture());
                        }
                    }
                }
            };
            // First run after 10 seconds, then every 10 seconds until cancelled.
            refreshTask = scheduler.scheduleAtFixedRate(refreshRunnable, 10L, 10L, TimeUnit.SECONDS);
            ((ImageView) dialog.findViewById(R.id.leaderboard_dialog_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) CommonUtils.playClickSound(activity, 1);
                    // Cancelling before dismissing stops further requests; the dismiss listener
                    // then does the rest of the teardown.
                    if (refreshTask != null) {
                        refreshTask.cancel(false);
                    }
                    dialog.dismiss();
                }
            });
            // Hidden until LeaderboardLoadTask.onPostExecute makes it visible with bound data.
            leaderboardList.setVisibility(View.INVISIBLE);
            dailyBottomLayout.setVisibility(View.GONE);
            // Stops the countdown and the refresh, and forgets the results list, its adapter and
            // the cached previous lists, so the next dialog looks them up and requests them again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (refreshTask != null) {
                        refreshTask.cancel(false);
                        scheduler.shutdown();
                    }
                    dialog.dismiss();
                    prevDayList = null;
                    prevDayAdapter = null;
                    previousDailyPlayers.clear();
                    previousWeeklyPlayers.clear();
                }
            });
            // The dialog was just created and is not showing yet, so this hands it to
            // LobbyActivity.showDialog.
            if (dialog == null || !dialog.isShowing()) {
                LobbyActivity.showDialog(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the countdown that writes into the three countdown labels. Daily parts are read as
     * hours, minutes and seconds, weekly parts as days, hours, minutes and seconds. An empty array
     * does nothing, and a null or short array or a non-numeric part throws into the catch before
     * any timer is made, so the labels keep their old values.
     */
    private static void startCountdown(String[] timeParts, String period) {
        try {
            if (timeParts.length > 0) {
                int hours = 0, minutes = 0, seconds = 0, days = 0;
                if (period != null && "daily".equalsIgnoreCase(period)) {
                    hours = Integer.parseInt(timeParts[0]);
                    minutes = Integer.parseInt(timeParts[1]);
                    seconds = Integer.parseInt(timeParts[2]);
                } else if (period != null && "weekly".equalsIgnoreCase(period)) {
                    days = Integer.parseInt(timeParts[0]);
                    hours = Integer.parseInt(timeParts[1]);
                    minutes = Integer.parseInt(timeParts[2]);
                    seconds = Integer.parseInt(timeParts[3]);
                }
                int totalSeconds = 0;
                if (period != null && "daily".equalsIgnoreCase(period)) {
                    // Daily parts "02", "15", "30" give 30 + 15×60 + 2×3600 = 8130 seconds.
                    totalSeconds = seconds + minutes * 60 + hours * 3600;
                } else if (period != null && "weekly".equalsIgnoreCase(period)) {
                    // Weekly parts "1", "2", "3", "4" give 4 + 3×60 + 2×3600 + 1×86400 = 93784
                    // seconds.
                    totalSeconds = seconds + minutes * 60 + hours * 3600 + days * 24 * 3600;
                }
                // Ticks once per second; onFinish is empty, so the labels are left as the last
                // tick set them.
                countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000L) {
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops partial seconds; 8130 seconds in daily mode shows
                        // 02, 15 and 30.
                        long remainingSeconds = millisUntilFinished / 1000L;
                        if (period != null && "daily".equalsIgnoreCase(period)) {
                            countdownHoursText.setText(String.format("%02d", remainingSeconds / 3600L % 24L));
                            countdownMinsText.setText(String.format("%02d", remainingSeconds / 60L % 60L));
                            countdownSecText.setText(String.format("%02d", remainingSeconds % 60L));
                        } else if (period != null && "weekly".equalsIgnoreCase(period)) {
                            // Weekly countdown shows days, hours and minutes in the three fields
                            countdownHoursText.setText(String.format("%02d", remainingSeconds / 86400L % 30L));
                            // With 93784 seconds left the three labels show 01 (days), 02 (hours)
                            // and 03 (minutes).
                            countdownMinsText.setText(String.format("%02d", remainingSeconds / 3600L % 24L));
                            countdownSecText.setText(String.format("%02d", remainingSeconds / 60L % 60L));
                        }
                    }
                    public void onFinish() { }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse used when the dialog is already open. It sets the same statics as
     * LeaderboardLoadTask.storeLeaderboardData and also rewrites the rewards text; parseIntTriple
     * supplies the three parts startCountdown reads for the daily period.
     */
    private static void parseLeaderboardData(Context context, String message) {
        dailyPlayers = GameDataParser.parseDailyLeaderboard(message);
        dailyCountdownParts = GameDataParser.parseIntTriple(message);
        rewardsData = GameDataParser.extractSecondSegment(message);
        rewardsAmount = GameDataParser.extractFirstSegment(message);
        try {
            if (rewardsTextView != null) rewardsTextView.setText(CommonUtils.formatNumber(rewardsAmount));
        } catch (Exception e) { e.printStackTrace(); }
        if (dailyPlayers != null && dailyPlayers.size() > 0) {
            for (int i = 0; i < dailyPlayers.size(); i++) {
                LeaderboardPlayer player = dailyPlayers.get(i);
                // Same own-row extraction as in onLeaderboardMessage, into currentPlayer.
                if (!"".equalsIgnoreCase(player.getSelfPlayerName())) {
                    currentPlayer = player;
                    dailyPlayers.remove(i);
                }
            }
        }
    }

    /**
     * First binding of a newly built dialog: parse on a worker thread, wait half a second, then
     * bind the footer, rank, level, avatar and list on the UI thread. It writes the same static
     * fields as parseLeaderboardData.
     */
    private static class LeaderboardLoadTask extends AsyncTask<String, Void, String> {
        String leaderboardMessage = "";
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the worker starts.
            if (dailyLoadingBar != null) dailyLoadingBar.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... params) {
            // Parsing runs on the AsyncTask worker thread; the results reach onPostExecute through
            // the static fields, since the return value is always null.
            storeLeaderboardData(params[0]);
            // Half-second pause before onPostExecute runs; an interruption is printed and ignored.
            try { Thread.sleep(500); } catch (Exception e) { e.printStackTrace(); }
            return null;
        }
        private void storeLeaderboardData(String message) {
            leaderboardMessage = message;
            dailyPlayers = GameDataParser.parseDailyLeaderboard(leaderboardMessage);
            dailyCountdownParts = GameDataParser.parseIntTriple(leaderboardMessage);
            rewardsAmount = GameDataParser.extractFirstSegment(leaderboardMessage);
            rewardsData = GameDataParser.extractSecondSegment(leaderboardMessage);
            // Looked up from the current dialog so the rewards text written in onPostExecute lands
            // in this dialog's view.
            rewardsTextView = (TextView) dialog.findViewById(R.id.rewards_text_amount);
            if (dailyPlayers != null && dailyPlayers.size() > 0) {
                for (int i = 0; i < dailyPlayers.size(); i++) {
                    LeaderboardPlayer player = dailyPlayers.get(i);
                    if (!"".equalsIgnoreCase(player.getSelfPlayerName())) {
                        currentPlayer = player;
                        dailyPlayers.remove(i);
                    }
                }
            }
        }
        @Override
        protected void onProgressUpdate(Void... values) { super.onProgressUpdate(values); }
        @Override
        protected void onPostExecute(String s) {
            try {
                // Runs on the UI thread; each view is looked up from dialog as it is now, so this
                // binds to the most recently built dialog.
                dailyRankText = (TextView) dialog.findViewById(R.id.lv_daily_rank_bottom);
                dailyPlayerText = (TextView) dialog.findViewById(R.id.lv_daily_player_bottom);
                dailyXpText = (TextView) dialog.findViewById(R.id.lv_daily_xp_points_bottom);
                dailyPlayerImage = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom);
                dailyPlayerImageDummy = (ImageView) dialog.findViewById(R.id.lv_playerimg_bottom_dummy);
                dailyProgressBar = (ProgressBar) dialog.findViewById(R.id.lb_progressbar_bottom);
                currentLevelText = (TextView) dialog.findViewById(R.id.current_level);
                currentLeagueLevelText = (TextView) dialog.findViewById(R.id.current_league_level);
                if (dailyLoadingBar != null) dailyLoadingBar.setVisibility(View.GONE);
                try { if (rewardsTextView != null) rewardsTextView.setText(CommonUtils.formatNumber(rewardsAmount)); } catch (Exception e) { e.printStackTrace(); }
                leaderboardList.setVisibility(View.VISIBLE);
                dailyBottomLayout.setVisibility(View.VISIBLE);
                // Restart the countdown with the parts parsed in the background.
                if (countDownTimer != null) countDownTimer.cancel();
                startCountdown(dailyCountdownParts, "daily");
                dailyRankImage = (ImageView) dialog.findViewById(R.id.lv_daily_rank_img_bottom);
                // A null currentPlayer throws here, and the catch below then skips the rest of the
                // binding, adapter included.
                int rank = currentPlayer.getRank();
                // Rank 0 shows a dash and no image, ranks 1 to 3 a badge with empty text, anything
                // else the number; rank 7, for example, shows "7".
                if (rank == 0) {
                    dailyRankText.setText("-");
                    dailyRankImage.setImageResource(0);
                } else if (rank == 1) {
                    dailyRankText.setText("");
                    dailyRankImage.setImageResource(R.drawable.rank1);
                } else if (rank == 2) {
                    dailyRankText.setText("");
                    dailyRankImage.setImageResource(R.drawable.rank2);
                } else if (rank == 3) {
                    dailyRankText.setText("");
                    dailyRankImage.setImageResource(R.drawable.rank3);
                } else {
                    dailyRankImage.setImageResource(0);
                    dailyRankText.setText("" + currentPlayer.getRank());
                }
                if (dailyPlayers.size() == 0) {
                    emptyDailyText.setText(activity.getResources().getString(R.string.no_lb_data));
                    emptyDailyText.setVisibility(View.VISIBLE);
                    dailyBottomLayout.setVisibility(View.GONE);
                } else {
                    emptyDailyText.setVisibility(View.GONE);
                    emptyDailyText.setText("");
                    dailyBottomLayout.setVisibility(View.VISIBLE);
                }
                // The own row shows the lb_user_name text rather than the player's name.
                dailyPlayerText.setText("" + activity.getResources().getString(R.string.lb_user_name));
                dailyXpText.setText("" + currentPlayer.getPoints());
                currentLevelText.setText("" + currentPlayer.getSelfPlayerLevel());
                currentLeagueLevelText.setText("" + CommonUtils.getLeagueName(currentPlayer.getLeague()));
                // Same avatar choice as in populateWeeklyList: a bundled drawable for an index
                // inside the list, a remote picture for type "s", or the default picture.
                long avatarIndex = (long) Double.parseDouble(currentPlayer.getAvatarId());
                CommonUtils.getAvatarNames("g");
                String avatarType = currentPlayer.getAvatarType();
                String[] avatarNames;
                if (avatarType != null && "g".equalsIgnoreCase(avatarType)) {
                    avatarNames = CommonUtils.getAvatarNames("g");
                } else {
                    avatarNames = CommonUtils.getAvatarNames("s");
                }
                dailyPlayerImageDummy.setBackgroundResource(R.drawable.image_white_border);
                if (avatarIndex < avatarNames.length) {
                    int resId = activity.getResources().getIdentifier(avatarNames[(int) avatarIndex], "drawable", activity.getPackageName());
                    dailyPlayerImage.setImageResource(resId);
                } else if (avatarType != null && "s".equalsIgnoreCase(avatarType)) {
                    try {
                        URL fbProfileUrl = new URL("https://graph.facebook.com/" + currentPlayer.getAvatarId() + "/picture?type=large&width=210&height=210");
                        dailyPlayerImage.setTag(fbProfileUrl.toString());
                        dailyPlayerImage.setTag(dailyPlayerImage.getId(), dailyProgressBar);
                        new ImageLoader(activity).load(fbProfileUrl.toString(), activity, dailyPlayerImage, dailyProgressBar);
                    } catch (Exception e) {
                        dailyPlayerImage.setImageResource(R.drawable.profile_pic_default);
                        e.printStackTrace();
                    }
                } else {
                    try {
                        dailyPlayerImage.setImageResource(R.drawable.profile_pic_default);
                    } catch (OutOfMemoryError oom) {
                        dailyPlayerImage.setImageResource(R.drawable.profile_pic_default);
                        oom.printStackTrace();
                    } catch (Exception e) {
                        dailyPlayerImage.setImageResource(R.drawable.profile_pic_default);
                        e.printStackTrace();
                    }
                }
                // Sorted in place before a fresh adapter is set, since this is the first binding
                // for this dialog.
                Collections.sort(dailyPlayers, new LobbyActivity.PlayerComparator());
                leaderboardAdapter = new LeaderboardDailyAdapter(activity, dailyPlayers, leaderboardList, currentPlayer, dailyBottomLayout, CommonUtils.getAvatarNames("g"), CommonUtils.getAvatarNames("s"));
                leaderboardList.setAdapter(leaderboardAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
