package com.torranix.inbetween.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torranix.inbetween.LobbyActivity;
import com.torranix.inbetween.LoginActivity;
import com.torranix.inbetween.R;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * CommonUtils holds the helpers shared by the screens: sounds, dialogs, formatting,
 * balances, animations, sharing and analytics.
 */
public class CommonUtils {

	private static final String TAG = "Inbetween";
	private static final String ANALYTICS_TAG = "InbetweenAnalytics";

	private static final String[] GAME_AVATARS = { "common_avatar_game_0", "common_avatar_game_1", "common_avatar_game_2",
			"common_avatar_game_3" };
	private static final String[] SOCIAL_AVATARS = { "common_avatar_social_0", "common_avatar_social_1", "common_avatar_social_2",
			"common_avatar_social_3" };

	/**
	 * At most one click player exists: each new click releases the previous one, so quick taps cut
	 * a click short rather than stacking players.
	 */
	private static MediaPlayer clickPlayer;

	/* Sounds */

	/**
	 * Plays the button click sound (sound 1) unless sound is switched off in the game settings.
	 */
	public static void playClickSound(Context context, int sound) {
		try {
			SharedPreferences prefs = context.getSharedPreferences("game_settings", Context.MODE_PRIVATE);
			boolean isSound = prefs.getBoolean("isPlaySound", true);
			// Only sound code 1 plays. Any other code, or sound switched off (default on), returns
			// without touching the current player.
			if (!isSound || sound != 1) {
				return;
			}
			// The old player is released before a new one is created so that rapid clicks never
			// leave players holding audio resources.
			if (clickPlayer != null) {
				clickPlayer.release();
				clickPlayer = null;
			}
			// MediaPlayer.create returns null when the player cannot be prepared, so a failed
			// click is silently skipped.
			clickPlayer = MediaPlayer.create(context, R.raw.common_button_click);
			if (clickPlayer != null) {
				clickPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();
						// The field is cleared only if it still holds this player, so a late
						// completion from a replaced player cannot drop the current one.
						if (clickPlayer == player) {
							clickPlayer = null;
						}
					}
				});
				clickPlayer.start();
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* Analytics: no analytics service here, the events are logged */

	public static void trackEvent(Context context, String category, String action, String label, Long value) {
		Log.i(ANALYTICS_TAG, "event: " + category + " / " + action + " / " + label + (value != null ? " / " + value : ""));
	}

	public static void trackScreen(Context context, String screenName) {
		Log.i(ANALYTICS_TAG, "screen: " + screenName);
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	/* Formatting */

	public static Locale getLocale(Context context) {
		return context.getResources().getConfiguration().locale;
	}

	/**
	 * Formats a number with the grouping of the locale, for example 12,500.
	 */
	public static String formatNumber(int number, Locale locale) {
		return NumberFormat.getNumberInstance(locale).format(number);
	}

	/**
	 * Formats a numeric text with the grouping of the default locale; other text is returned as it is.
	 */
	public static String formatNumber(String number) {
		try {
			// Parses as a double and truncates toward zero: "12500.75" gives 12,500 and "-3.9"
			// gives -3. Values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE. Null
			// and non-numeric text come back as given.
			return formatNumber((int) Double.parseDouble(number), Locale.getDefault());
		} catch (Exception e) {
			return number;
		}
	}

	/**
	 * Formats an amount short, thousands as "K" and millions as "M" (as the slot machine shows bets).
	 */
	public static String formatAmount(int amount) {
		return SlotGame.formatAmount("" + amount);
	}

	public static boolean containsAny(String text, String[] words) {
		if (text == null) {
			return false;
		}
		// Locale.ENGLISH keeps lower-casing independent of the device language. An empty word
		// matches any non-null text, and a null array or word throws.
		String lowerText = text.toLowerCase(Locale.ENGLISH);
		for (int i = 0; i < words.length; i++) {
			if (lowerText.contains(words[i].toLowerCase(Locale.ENGLISH))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the billing error message without the response code part, for example
	 * "User canceled. (response: -1005:User cancelled)" gives "User canceled.".
	 */
	public static String getErrorMessage(String message) {
		if (message == null) {
			return "";
		}
		int index = message.indexOf("(response:");
		// The check is > 0, not >= 0, so a message that starts with "(response:" is returned whole
		// rather than as "".
		if (index > 0) {
			return message.substring(0, index).trim();
		}
		return message;
	}

	/* Lobby and player data */

	/**
	 * Returns the session id of the lobby data (the "sid:" entry of its '*' separated sections).
	 */
	public static String getSessionId(String lobbyData) {
		if (lobbyData == null) {
			return "";
		}
		String data = lobbyData;
		// Only the text after the first '#' is searched. For example, "X#a:1*sid:42,b:2" gives
		// "42". For "sid:4:2" only "4" is returned, because the value ends at the next ':'.
		if (data.contains("#")) {
			data = data.substring(data.indexOf("#") + 1);
		}
		// '*' is a regex metacharacter, so it is quoted for split.
		String[] sections = data.split(Pattern.quote("*"));
		for (int i = 0; i < sections.length; i++) {
			String[] entries = sections[i].split(",");
			for (int j = 0; j < entries.length; j++) {
				String[] keyValue = entries[j].split(":");
				if (keyValue.length > 1 && "sid".equalsIgnoreCase(keyValue[0].trim())) {
					return keyValue[1].trim();
				}
			}
		}
		return "";
	}

	/**
	 * Returns the game type configuration carried by a server line: its payload after '#'.
	 */
	public static String toGameTypeConfig(String entry) {
		// Null, or a line without '#', is returned unchanged.
		if (entry != null && entry.contains("#")) {
			return entry.substring(entry.indexOf("#") + 1);
		}
		return entry;
	}

	/**
	 * Returns the player's chips in the lobby: the chips the lobby shows, else the balance the server
	 * sent last (my_prefs "playchips").
	 */
	public static int getLobbyBalance(Context context) {
		try {
			String chips = LobbyActivity.chipsValue;
			// An empty lobby value falls back to the stored balance. Text that cannot be parsed
			// gives 0, and a fraction is truncated.
			if (chips == null || "".equals(chips)) {
				SharedPreferences prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
				chips = prefs.getString("playchips", "");
			}
			if (chips != null && !"".equals(chips)) {
				return (int) Double.parseDouble(chips);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Names of the avatar drawables: "g" the game set, any other type the social set.
	 */
	public static String[] getAvatarNames(String type) {
		if ("g".equalsIgnoreCase(type)) {
			// Copies are returned so callers cannot change the shared name arrays.
			return GAME_AVATARS.clone();
		}
		return SOCIAL_AVATARS.clone();
	}

	/**
	 * Returns the name of a league from its code (1 = first league); a value that is no code is returned as it is.
	 */
	public static String getLeagueName(String league) {
		if (league == null) {
			return "";
		}
		try {
			Context context = LoginActivity.getAppContext();
			if (context != null) {
				String[] names = context.getResources().getStringArray(R.array.common_league_names);
				// "2" and "2.0" both map to names[1]. 0, negative or too-large codes, and calls
				// made before an app context exists, return the input unchanged.
				int code = (int) Double.parseDouble(league.trim());
				if (code >= 1 && code <= names.length) {
					return names[code - 1];
				}
			}
		} catch (NumberFormatException e) {
			// not a league code
		} catch (Exception e) {
			e.printStackTrace();
		}
		return league;
	}

	/**
	 * Stores the XP the server sent (UXP#) in the player's level data: the current XP and the XP the level needs.
	 */
	public static void updateXp(String xpPoints, String requiredXp) {
		try {
			if (MyApplication.roundData != null) {
				// Empty values leave the stored XP as it was. Nothing is stored while roundData is
				// null.
				if (xpPoints != null && !"".equals(xpPoints)) {
					MyApplication.roundData.setCurrentLevelXp(xpPoints);
				}
				if (requiredXp != null && !"".equals(requiredXp)) {
					MyApplication.roundData.setRequiredXp(requiredXp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * "yes" when the player is logged in as a guest, who has no Facebook account to share with.
	 */
	public static String getShareStatus(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
		// Defaults to "no" when the flag was never stored.
		return prefs.getString("guest_rememberme", "no");
	}

	public static boolean isOnline() {
		try {
			Context context = LoginActivity.getAppContext();
			if (context == null) {
				return false;
			}
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active.
			return networkInfo != null && networkInfo.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/* Screen, images and animations */

	/**
	 * Returns the screen width and height in pixels.
	 */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/**
	 * Returns the pixels unchanged: the slot machine's bet bar takes touches and its padding in pixels,
	 * so Min / Max must place the bet indicator in pixels too.
	 */
	public static float scaleDimension(float pixels, Context context) {
		return pixels;
	}

	public static Bitmap getAssetBitmap(String fileName, Context context) {
		InputStream stream = null;
		try {
			stream = context.getAssets().open(fileName);
			// decodeStream returns null for data it cannot decode. The stream is closed in finally
			// on every path.
			return BitmapFactory.decodeStream(stream);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

	/**
	 * Left margin that centres the bet indicator over the given position of the bet bar.
	 */
	public static int getIndicatorMargin(ImageView betBar, ImageView betIndicator, double maxBet, float position) {
		// maxBet only guards here: a non-positive max, or a NaN or infinite position, places the
		// indicator at the bar's start.
		if (maxBet <= 0 || Float.isNaN(position) || Float.isInfinite(position)) {
			position = 0;
		}
		View parent = (View) betIndicator.getParent();
		int[] barLocation = new int[2];
		int[] parentLocation = new int[2];
		betBar.getLocationInWindow(barLocation);
		parent.getLocationInWindow(parentLocation);
		// Margins are measured inside the parent's padding, so the bar's left is taken relative to
		// that content edge. For example, bar x 300, parent x 100, padding 20 gives 180. With
		// position 50 and an indicator 40 wide, the margin is 180 + 50 - 20 = 210.
		float barLeft = barLocation[0] - parentLocation[0] - parent.getPaddingLeft();
		return (int) (barLeft + position - betIndicator.getWidth() / 2f);
	}

	/**
	 * Position of the minimum bet on the slot machine's bet bar.
	 */
	public static float getBetPosition(Context context, ImageView betIndicator, double maxBet, int minBet) {
		float barWidth = SlotGame.betSeekBar.getWidth();
		float padding = scaleDimension(context.getResources().getDimension(R.dimen.sg_seekbarPaddingLeft), context);
		// Maps minBet linearly onto the bar between its paddings. For example, width 500, padding
		// 25, maxBet 1000, minBet 200 gives 200 / (1000 / 450) + 25 = 115. A maxBet of 0 yields
		// Infinity or NaN, which getIndicatorMargin resets to 0.
		return (float) (minBet / (maxBet / (double) (barWidth - padding * 2)) + padding);
	}

	/**
	 * Builds a frame animation from the drawables named frameName1 .. frameName<count>.
	 */
	public static AnimationDrawable createAnimation(Context context, String frameName, int duration, int count) {
		AnimationDrawable animation = new AnimationDrawable();
		for (int i = 1; i <= count; i++) {
			// Frames are numbered from 1. A missing drawable (id 0) is skipped, so the animation
			// may have fewer than count frames, or none.
			int resId = context.getResources().getIdentifier(frameName + i, "drawable", context.getPackageName());
			if (resId != 0) {
				animation.addFrame(context.getResources().getDrawable(resId), duration);
			}
		}
		return animation;
	}

	/**
	 * Counts the balance shown in the view from one amount to the other.
	 */
	public static void animateBalance(String from, String to, final TextView balanceView) {
		try {
			if (balanceView == null) {
				return;
			}
			// If either amount does not parse, no animation runs and the view keeps its text.
			int start = (int) Double.parseDouble(from);
			final int end = (int) Double.parseDouble(to);
			ValueAnimator animator = ValueAnimator.ofInt(start, end);
			animator.setDuration(1000);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					balanceView.setText("" + animation.getAnimatedValue());
				}
			});
			// onAnimationEnd also runs on cancel, so the view always ends on the final amount.
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					balanceView.setText("" + end);
				}
			});
			animator.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shrinks the clicked view briefly.
	 */
	public static void animateClick(final View view) {
		try {
			// 80 ms down to 90% and 80 ms back, 160 ms in all.
			view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction(new Runnable() {
				@Override
				public void run() {
					view.animate().scaleX(1f).scaleY(1f).setDuration(80);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* Dialogs */

	/**
	 * Shows the dialog on its screen without bringing back the system bars; nothing is shown on a closed screen.
	 */
	public static void showDialog(Dialog dialog, Context context) {
		try {
			// The dialog's own context is preferred; the passed context is the fallback.
			Activity activity = findActivity(dialog.getContext());
			if (activity == null) {
				activity = findActivity(context);
			}
			if (activity == null || activity.isFinishing()) {
				return;
			}
			Window window = dialog.getWindow();
			// The order matters. The window is made unfocusable before show so that showing it
			// does not bring the system bars back. The activity's UI flags are copied once the
			// decor view exists, and focus is restored last so the dialog takes input.
			window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.show();
			window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
			window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prepares the screen for a full screen dialog: hides the system bars (phones).
	 */
	public static void initDialog(Context context) {
		try {
			Activity activity = findActivity(context);
			if (activity == null) {
				return;
			}
			String isTabletBuild = activity.getResources().getString(R.string.isTablet);
			// Builds whose isTablet string is "tablet" keep their system bars.
			if (!"tablet".equalsIgnoreCase(isTabletBuild)) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a slide from the server: title, picture, message and a button opening its link.
	 * On the game screen (rootLayout given) it lies over the table, elsewhere it is a dialog.
	 */
	public static void showSlide(final String title, String message, String imageUrl, final String link, final Context context,
			final String screenType, View rootLayout, boolean isReferred) {
		try {
			final Activity activity = findActivity(context);
			if (activity == null || activity.isFinishing()) {
				return;
			}

			final View slideView = LayoutInflater.from(activity).inflate(R.layout.common_slide, null);
			((TextView) slideView.findViewById(R.id.common_slide_title)).setText(title);
			((TextView) slideView.findViewById(R.id.common_slide_message)).setText(message);

			ImageView slideImage = (ImageView) slideView.findViewById(R.id.common_slide_image);
			ProgressBar slideProgress = (ProgressBar) slideView.findViewById(R.id.common_slide_progress);
			if (isEmpty(imageUrl)) {
				slideImage.setVisibility(View.GONE);
				slideProgress.setVisibility(View.GONE);
			} else {
				String url = withScheme(imageUrl);
				slideImage.setTag(url);
				// The URL and the progress bar are kept as tags on the image view, the bar under
				// the image's own id as key.
				slideImage.setTag(slideImage.getId(), slideProgress);
				new ImageLoader(activity).load(url, activity, slideImage, slideProgress);
			}

			Button linkButton = (Button) slideView.findViewById(R.id.common_slide_link);
			Button closeButton = (Button) slideView.findViewById(R.id.common_slide_close);
			linkButton.setText(isReferred ? R.string.common_slide_claim : R.string.common_slide_open);
			if (isEmpty(link)) {
				linkButton.setVisibility(View.GONE);
			}

			final Runnable close;
			// Any rootLayout that is not a ViewGroup, null included, gets the dialog form.
			if (rootLayout instanceof ViewGroup) {
				final ViewGroup root = (ViewGroup) rootLayout;
				final FrameLayout overlay = new FrameLayout(activity);
				overlay.setBackgroundColor(activity.getResources().getColor(R.color.common_slide_dim));
				// A clickable overlay swallows touches so the table beneath does not react while
				// the slide is open.
				overlay.setClickable(true);
				overlay.addView(slideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
						Gravity.CENTER));
				root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				close = new Runnable() {
					@Override
					public void run() {
						root.removeView(overlay);
					}
				};
			} else {
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(slideView);
				dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
				dialog.getWindow().setGravity(Gravity.CENTER);
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				dialog.setCanceledOnTouchOutside(false);
				close = new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
					}
				};
				showDialog(dialog, activity);
			}

			linkButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					playClickSound(activity, 1);
					trackEvent(activity, "Slide_" + screenType, title, link, null);
					// The button is hidden when the link is empty, so withScheme only gets
					// non-empty links here.
					openUrl(activity, withScheme(link));
					close.run();
				}
			});
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					playClickSound(activity, 1);
					close.run();
				}
			});
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tells that a new version is out; the update button opens the store page.
	 * A forced upgrade (flag true) cannot be closed, an optional one has a "Later" button.
	 */
	public static void showUpgradeDialog(Context context, ArrayList<String> messages, final boolean forceUpgrade) {
		try {
			final Activity activity = findActivity(context);
			if (activity == null || activity.isFinishing()) {
				return;
			}
			StringBuilder text = new StringBuilder();
			if (messages != null) {
				for (int i = 0; i < messages.size(); i++) {
					if (!isEmpty(messages.get(i))) {
						if (text.length() > 0) {
							text.append("\n");
						}
						text.append(messages.get(i));
					}
				}
			}
			if (text.length() == 0) {
				text.append(activity.getResources().getString(R.string.common_upgrade_message));
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.common_upgrade_title);
			builder.setMessage(text.toString());
			// The listener is set to null and replaced after show because the default handler
			// always dismisses. A forced upgrade must stay open after Update.
			builder.setPositiveButton(R.string.common_upgrade_update, null);
			if (!forceUpgrade) {
				builder.setNegativeButton(R.string.common_upgrade_later, null);
			}
			// A forced upgrade cannot be dismissed with Back either.
			builder.setCancelable(!forceUpgrade);
			final AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			showDialog(dialog, activity);

			// getButton only returns the buttons once the dialog is shown. If showDialog skipped
			// it, no listener is set.
			if (dialog.isShowing()) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						playClickSound(activity, 1);
						openUrl(activity, ServerConfig.appLink);
						if (!forceUpgrade) {
							dialog.dismiss();
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Confirms a purchase: the message, the chips or coins bought; OK shows the balance in the balance view.
	 */
	public static void showPurchaseSuccess(Context context, String message, String currencyType, String amount, final String balance,
			final TextView balanceView) {
		try {
			final Activity activity = findActivity(context);
			if (activity == null || activity.isFinishing()) {
				return;
			}
			StringBuilder text = new StringBuilder(message == null ? "" : message);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.common_purchase_title);
			if ("chip".equalsIgnoreCase(currencyType) || "coin".equalsIgnoreCase(currencyType)) {
				boolean chips = "chip".equalsIgnoreCase(currencyType);
				// For chip or coin purchases the amount must be numeric. Otherwise the exception
				// skips the dialog altogether.
				int bought = (int) Double.parseDouble(amount);
				text.append("\n+").append(formatNumber(bought, getLocale(activity))).append(" ")
						.append(activity.getResources().getString(chips ? R.string.common_purchase_chips : R.string.common_purchase_coins));
				builder.setIcon(chips ? R.drawable.chip : R.drawable.coin);
			}
			builder.setMessage(text.toString());
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					playClickSound(activity, 1);
					try {
						if (balanceView != null && !isEmpty(balance)) {
							balanceView.setText("" + (int) Double.parseDouble(balance));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					dialog.dismiss();
				}
			});
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			showDialog(dialog, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* Sharing, through the platform's share intent */

	/**
	 * Shares the message and the link through WhatsApp.
	 */
	public static void shareWhatsApp(Context context, String userCode, String subject, String message, String imageUrl, String tableId,
			String tableName, String appLink, String source, String shareUrl, String campaign, String extra) {
		Intent intent = createShareIntent(subject, message, appLink, userCode, source, shareUrl, campaign);
		// Restricted to the WhatsApp package, so an uninstalled app raises
		// ActivityNotFoundException and the player gets a toast.
		intent.setPackage("com.whatsapp");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, context.getResources().getString(R.string.common_whatsapp_missing), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shares the message and the link through any app the player picks.
	 */
	public static void shareMore(Context context, String userCode, String subject, String message, String imageUrl, String tableId,
			String tableName, String appLink, String source, String shareUrl, String campaign, String extra) {
		Intent intent = createShareIntent(subject, message, appLink, userCode, source, shareUrl, campaign);
		try {
			context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.common_share_title)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Text share of the message with the share page (or the store page when there is none),
	 * tagged with the player's code, the share channel and the campaign.
	 */
	private static Intent createShareIntent(String subject, String message, String appLink, String userCode, String source, String shareUrl,
			String campaign) {
		// isEmpty also treats the text "null" as no share URL.
		String link = isEmpty(shareUrl) ? appLink : shareUrl;
		Uri.Builder uri = Uri.parse(link == null ? "" : link).buildUpon();
		if (!isEmpty(userCode)) {
			uri.appendQueryParameter("uc", userCode);
		}
		if (!isEmpty(source)) {
			uri.appendQueryParameter("src", source);
		}
		if (!isEmpty(campaign)) {
			uri.appendQueryParameter("cmp", campaign);
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (!isEmpty(subject)) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}
		// The link is appended with no separator, so the message must end with its own space or
		// line break.
		intent.putExtra(Intent.EXTRA_TEXT, (message == null ? "" : message) + uri.build().toString());
		return intent;
	}

	/* Helpers */

	private static Activity findActivity(Context context) {
		// Unwraps ContextWrappers until an Activity is found. An application or service context
		// gives null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	private static boolean isEmpty(String value) {
		// The literal text "null", in any case and trimmed, counts as empty, like null and blank
		// text.
		return value == null || "".equals(value.trim()) || "null".equalsIgnoreCase(value.trim());
	}

	/*
	 * Slide lines are split at ':', so their links come without "http:".
	 */
	private static String withScheme(String url) {
		String trimmed = url.trim();
		if (!trimmed.contains("://")) {
			return (trimmed.startsWith("//") ? "http:" : "http://") + trimmed;
		}
		return trimmed;
	}

	private static void openUrl(Context context, String url) {
		try {
			// Failures, such as no app handling the URL, are only logged.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
