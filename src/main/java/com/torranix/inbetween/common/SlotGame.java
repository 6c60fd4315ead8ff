/*
 * Runs a three-reel slot mini-game inside a full-screen dialog, with all state held in static
 * fields shared by every method. showSlotDialog must run first: it builds the views, reads the pay
 * table and per-player-type bet limits from the "slot_details" preferences, and wires the bet bar,
 * the min/max buttons and the spin button. The spin button goes through placeBet, which checks the
 * lobby balance and either shows the buy-chips alert from showAlertDialog or sends a
 * "slotBetting#" message and locks the controls. When called, spin starts the reels and the roll
 * sound; handleSpinResult called with "RollControl" then shows the win, plays the jackpot
 * animations and unlocks the controls again.
 */
package com.torranix.inbetween.common;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torranix.inbetween.InbetweenGameActivity;
import com.torranix.inbetween.LobbyActivity;
import com.torranix.inbetween.LoginActivity;
import com.torranix.inbetween.R;
import com.torranix.inbetween.StoreManager;
import com.torranix.inbetween.UserProfile;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class SlotGame 
{

	/**
	 * The one slot dialog; each showSlotDialog call dismisses and replaces it, and most other
	 * methods do nothing unless it is non-null and showing.
	 */
	public static Dialog slotDialog;
	/**
	 * The buy-chips alert; showAlertDialog replaces it, and the bet bar cancels it once a bet
	 * within the balance is picked.
	 */
	private static Dialog alertDialog;
	/**
	 * Set from the source argument; "lobby" makes sounds wait on LobbyActivity.isPaused, and any
	 * other value makes enableControls and handleSpinResult check InbetweenGameActivity.isPaused
	 * instead.
	 */
	public static String sourceScreen = "";
	static ImageView closeImage;
	/**
	 * Parsed from playChipsText when the dialog opens and on every updateChips call.
	 */
	public static double playChips = 10000.00;
	public static String playChipsText="";
	public static String inPlayChipsText = "";
	/**
	 * Whole-number bet floor parsed from minBetText; the bet bar, the min button and the balance
	 * checks all fall back to it.
	 */
	public static int minBet; 
	/**
	 * Defaults to "0" and is only overwritten by loadBetLimits when a bet-limit entry matches the
	 * player type.
	 */
	public static String minBetText = "0";
	public static String maxBetText = "0";
	/**
	 * Top of the bet bar; every position-to-amount conversion divides by it or by the bar width
	 * scaled to it.
	 */
	public static double maxBet; 
	/**
	 * Bet granularity from the third "~" field of the bet limits; it stays 0 until loadBetLimits
	 * finds a step.
	 */
	public static int betStep;
	public static Reel reelOne;
	public static Reel reelTwo;
	public static Reel reelThree;
	/**
	 * The bet the spin button sends; moveBetIndicator, the bet bar, refreshBet and
	 * handleSpinResult all rewrite it.
	 */
	public static int currentBet;
	/**
	 * Nine card views, three per reel in order; the third of each group (card3, card6, card9)
	 * receives the result card in showReelResults.
	 */
	public static ImageView card1;
	public static ImageView card2;
	public static ImageView card3;
	public static ImageView card4;
	public static ImageView card5;
	public static ImageView card6;
	public static ImageView card7;
	public static ImageView card8;
	static ImageView card9;
	private static MediaPlayer soundPlayer;
	private static MediaPlayer secondSoundPlayer;
	static ImageView animationView;
	static ImageView chipsAnimView;
	private static ImageView betIndicatorView;
	private static TextView betAmountView;
	private static int reelPositionA;
	private static int reelPositionB;
	private static int reelSpeedA;
	private static int reelSpeedB;
	/**
	 * Asset file names for each reel, rebuilt with 50 random cards every time the dialog opens.
	 */
	public static ArrayList<String> reel1Cards = new ArrayList<String>();
	public static ArrayList<String> reel2Cards = new ArrayList<String>();
	public static ArrayList<String> reel3Cards = new ArrayList<String>();
	public static boolean isBetPlaced;
	/**
	 * Holds the bet string only after the bet message has been sent; spin uses it to animate the
	 * balance down.
	 */
	public static String betAmount = "";
	private static int reelSpeedC;
	private static boolean isSpinning;
	static AnimationDrawable jackpotAnimation;
	static AnimationDrawable chipsAnimation;
	static ImageView spinImage;
	static ImageView betSeekBar;
	static ImageView betSeekBarView;
	static TextView spinText;
	static Button minButton;
	static Button maxButton;
	static RelativeLayout reelLayout;
	public static TextView scoreText;
	public static TextView winAmountText;
	public static TextView winTypeText;
	/**
	 * Pay-table entries from parseSlotTypes; findSlotTypeIndex searches them to decide whether a
	 * win type earns the jackpot animation.
	 */
	public static ArrayList<PayTableEntry> slotTypes;
	
	/**
	 * Builds the slot dialog, loads balance and bet limits, wires every control and shows it;
	 * source picks the alert's button text and the shop to open, and shopTag is sent when no
	 * cached cart exists.
	 */
	public static void showSlotDialog(final Context context, final String shopTag, final String source)
	{
		try
		{
			// A new dialog starts with no pending bet.
			betAmount = "";
			isBetPlaced = false;
			try
			{
				// Closing an earlier dialog first keeps a single slot dialog on screen, since the
				// static fields can only point at one.
				if(slotDialog != null && slotDialog.isShowing())
				{
					slotDialog.dismiss();
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}

			slotDialog = new Dialog(context);
			slotDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			slotDialog.setContentView(R.layout.slot_game);
			slotDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
			slotDialog.getWindow().setGravity(Gravity.CENTER);
			slotDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Back and outside taps are ignored; the close image and dismissSlotDialog are the
			// ways out.
			slotDialog.setCancelable(false);
			slotDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			spinImage = (ImageView)slotDialog.findViewById(R.id.spin_iv);
			spinText = (TextView)slotDialog.findViewById(R.id.spin_tv);
			final RelativeLayout slotParentLayout = (RelativeLayout)slotDialog.findViewById(R.id.slot_parent_rl);

			final ProgressBar progressBar = (ProgressBar)slotDialog.findViewById(R.id.slot_Pbar);
			reelLayout = (RelativeLayout)slotDialog.findViewById(R.id.slot_rl);
			final RelativeLayout reel1Layout = (RelativeLayout)slotDialog.findViewById(R.id.R1);
			final RelativeLayout reel2Layout = (RelativeLayout)slotDialog.findViewById(R.id.R2);
			final RelativeLayout reel3Layout = (RelativeLayout)slotDialog.findViewById(R.id.R3);

			minButton = (Button)slotDialog.findViewById(R.id.slot_min);
			maxButton = (Button)slotDialog.findViewById(R.id.slot_max);
			scoreText = (TextView)slotDialog.findViewById(R.id.slot_score_tv);
			winAmountText = (TextView)slotDialog.findViewById(R.id.slot_win_amount_tv);
			closeImage = (ImageView)slotDialog.findViewById(R.id.slot_closeIV);
			final RelativeLayout machine_Parent = (RelativeLayout)slotDialog.findViewById(R.id.slot_machine_parent);
			final RelativeLayout scoreLayout = (RelativeLayout)slotDialog.findViewById(R.id.slot_score_rl);
			final RelativeLayout betLayout = (RelativeLayout)slotDialog.findViewById(R.id.slot_bet_layout);
			betSeekBar = (ImageView)slotDialog.findViewById(R.id.slot_seekBar);
			betSeekBarView = (ImageView)slotDialog.findViewById(R.id.slot_seekBar_view);

			final RelativeLayout payTableParent = (RelativeLayout)slotDialog.findViewById(R.id.slot_paytable_parent);



			slotParentLayout.setBackgroundResource(R.drawable.slot_machine_dialog_bg);
			scoreText.setBackgroundResource(R.drawable.slot_chisp_bal_bar);
			machine_Parent.setBackgroundResource(R.drawable.slot_machine_bg);
			scoreLayout.setBackgroundResource(R.drawable.slot_score_bg);
			betLayout.setBackgroundResource(R.drawable.slot_minmax_bg);
			betSeekBar.setImageResource(R.drawable.slot_bet_bar);
			minButton.setBackgroundResource(R.drawable.slot_min_selector);
			maxButton.setBackgroundResource(R.drawable.slot_min_selector);
			spinImage.setImageResource(R.drawable.slot_spin_btn_selector);
			payTableParent.setBackgroundResource(R.drawable.slot_paytable_bg);

			winTypeText = (TextView)slotDialog.findViewById(R.id.slot_win_type_text);
			final RelativeLayout winTypeLayout = (RelativeLayout)slotDialog.findViewById(R.id.slot_win_type_rl);
			winTypeLayout.setBackgroundResource(R.drawable.slot_wintext_bg);


			// CommonUtils.getScreenSize gives width at index 0 and height at index 1; the delayed
			// layout code below sizes everything from these values.
			int[] screenSize = CommonUtils.getScreenSize(context);
			final int screen_Height = screenSize[1];
			final int screen_Width = screenSize[0];
			final int halfscreenwidth = screen_Width / 2;

			final RelativeLayout machine_rl = (RelativeLayout)slotDialog.findViewById(R.id.slot_machine_rl_);
			final RelativeLayout slot_rl = (RelativeLayout)slotDialog.findViewById(R.id.slot_rl);
			
			final ImageView slot_pay_table_icon = (ImageView)slotDialog.findViewById(R.id.slot_pay_table_icon);
			final TextView slot_paytable_text = (TextView)slotDialog.findViewById(R.id.slot_paytable_text);
			
			// One listener serves both the icon and its caption, so a tap on either opens the
			// lobby's pay table.
			OnClickListener payTableClickListener = new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					CommonUtils.playClickSound(context,1);
					LobbyActivity.showPayTable(context);
				}
			};
			
			slot_pay_table_icon.setOnClickListener(payTableClickListener);
			slot_paytable_text.setOnClickListener(payTableClickListener);
			
			sourceScreen = source;
			animationView = (ImageView)slotDialog.findViewById(R.id.slot_animIV);
			chipsAnimView = (ImageView)slotDialog.findViewById(R.id.slot_chipsAnimIV);
			
			// Clickable, the lock overlay takes taps while visible so the reels under it cannot be
			// used.
			final RelativeLayout lock_view = (RelativeLayout)slotDialog.findViewById(R.id.rl_lock_view);
			lock_view.setVisibility(View.GONE);
			lock_view.setClickable(true);

			final SharedPreferences slotPrefs = context.getSharedPreferences("slot_details", Context.MODE_PRIVATE);
			final String slotLevel = slotPrefs.getString("slot_unlock_level","");
		
			// To check is slot is  unlocked or locked
			if(isSlotUnlocked(context))
			{
				lock_view.setVisibility(View.GONE);
				spinText.setVisibility(View.VISIBLE);
				spinImage.setVisibility(View.VISIBLE);	
			}
			else
			{
				lock_view.setVisibility(View.VISIBLE);
				spinImage.setVisibility(View.GONE);
				spinText.setVisibility(View.GONE);
			}
			
			// Every iteration reads the same two keys; when the file holds no keys the loop body
			// never runs, so both texts keep the values from the previous call.
			SharedPreferences prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
			Map<String,?> keys = prefs.getAll();
			final int p = keys.size();
			for(int i=0;i<p;i++)
			{
				playChipsText = prefs.getString("playchips","");
				inPlayChipsText = prefs.getString("inplaychips","");
			}

			if(!"".equals(playChipsText) && playChipsText != null)
			{
				Double.parseDouble(playChipsText);
			}


			closeImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(context != null)
					{
						CommonUtils.playClickSound(context,1);
					}
					if(slotDialog != null)
					{
						if(slotDialog.isShowing())
						{
							slotDialog.dismiss();
						}
					}
				}
			});

			// The views must be looked up before the Reel objects are built further down, which
			// take them as arguments.
			card1 = (ImageView)slotDialog.findViewById(R.id.iv1);
			card2 = (ImageView)slotDialog.findViewById(R.id.iv2);
			card3 = (ImageView)slotDialog.findViewById(R.id.iv3);
			card4 = (ImageView)slotDialog.findViewById(R.id.iv4);
			card5 = (ImageView)slotDialog.findViewById(R.id.iv5);
			card6 = (ImageView)slotDialog.findViewById(R.id.iv6);
			card7 = (ImageView)slotDialog.findViewById(R.id.iv7);
			card8 = (ImageView)slotDialog.findViewById(R.id.iv8);
			card9 = (ImageView)slotDialog.findViewById(R.id.iv9);

			// Each reel opens with the default card in its first view and fixed cards in the other
			// two.
			card1.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("slot_default_card.png", context)));
			card2.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("c2.png", context)));
			card3.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("c3.png", context)));
			card4.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("slot_default_card.png", context)));
			card5.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("c5.png", context)));
			card6.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("c6.png", context)));
			card7.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("slot_default_card.png", context)));
			card8.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("c8.png", context)));
			card9.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap("c9.png", context)));

			// The pay table is parsed before handleSpinResult, which reads it through
			// findSlotTypeIndex.
			slotTypes = parseSlotTypes(context);
			
			betIndicatorView = (ImageView)slotDialog.findViewById(R.id.slot_betIndicatorIV);
			betAmountView = (TextView)slotDialog.findViewById(R.id.slot_betHeaderTV);
			
			// Passing "dialog" skips the win branch, so this only clears the win texts and shows
			// the saved chips balance.
			handleSpinResult(context, "dialog");
			// Fills minBetText, maxBetText and betStep, which are parsed into minBet and maxBet a
			// few lines below.
			loadBetLimits(context);

			// The layout is hidden behind the progress bar for 200 ms, because view sizes such as
			// slot_rl.getWidth() are only known after Android has laid the dialog out.
			progressBar.setVisibility(View.VISIBLE);
			slotParentLayout.setVisibility(View.INVISIBLE);

			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					slotParentLayout.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.INVISIBLE);

					RelativeLayout.LayoutParams slotScoreLayoutParams = (RelativeLayout.LayoutParams)scoreLayout.getLayoutParams();
					// With a 1920 px wide screen the half width is 960, so the score bar sits 960
					// / 2.56 = 375 px down and the machine gets a 960 / 8 = 120 px bottom margin.
					float val = halfscreenwidth / 2.56f ;
					slotScoreLayoutParams.topMargin =  (int) val;
					scoreLayout.setLayoutParams(slotScoreLayoutParams);

					RelativeLayout.LayoutParams slotMachine_RLLayoutLParams = (RelativeLayout.LayoutParams)machine_rl.getLayoutParams();
					slotMachine_RLLayoutLParams.addRule(RelativeLayout.BELOW, scoreLayout.getId());

					float f = halfscreenwidth / 8.0f;
					int margin = (int) f;
					int marginLeft = (int)(CommonUtils.scaleDimension(screen_Height , context) / 4.5f);
					int marginRigt = (int)(CommonUtils.scaleDimension(screen_Height , context) / 4.5f);
					slotMachine_RLLayoutLParams.setMargins( marginLeft, 0, marginRigt, margin);
					machine_rl.setLayoutParams(slotMachine_RLLayoutLParams);


					RelativeLayout.LayoutParams reel1 = (RelativeLayout.LayoutParams)reel1Layout.getLayoutParams();
					// Each reel takes a third of the slot row after both side margins; a 1200 px
					// row with 150 px margins gives reels 300 px wide and 300 + 75 = 375 px high.
					float w = ((slot_rl.getWidth()- (marginLeft+marginRigt) ) / 3.0f);
					int reelWidth = (int)w;

					float h = reelWidth + (reelWidth/4.0f);
					int reelHeight = (int)h;
					reel1.width = reelWidth;
					reel1.height = reelHeight;
					reel1Layout.setLayoutParams(reel1);

					RelativeLayout.LayoutParams reel2 = (RelativeLayout.LayoutParams)reel2Layout.getLayoutParams();

					reel2.width = reelWidth;
					reel2.height = reelHeight;
					reel2Layout.setLayoutParams(reel2);

					RelativeLayout.LayoutParams reel3 = (RelativeLayout.LayoutParams)reel3Layout.getLayoutParams();

					reel3.width = reelWidth;
					reel3.height = reelHeight;
					reel3Layout.setLayoutParams(reel3);
					
					RelativeLayout.LayoutParams betIndicatorLayoutParams = (RelativeLayout.LayoutParams)betAmountView.getLayoutParams();
					// The bet label is sized to the indicator image, for example a 58 px indicator
					// gives a 20 px label.
					betIndicatorLayoutParams.height = (int)(betIndicatorView.getHeight() / 2.9f);
					betAmountView.setLayoutParams(betIndicatorLayoutParams);
					
					// Runs after the delay, so minBet has already been parsed below and the
					// indicator starts at the minimum bet.
					moveBetIndicator(minBet, context);
				}
			};
			handler.postDelayed(r, 200);

			// The chips balance is only replaced when the saved text is non-empty; otherwise the
			// previous value or the 10000 default stays.
			if (!"".equalsIgnoreCase(playChipsText))
			{
				playChips = Double.parseDouble(playChipsText);
			}

			if (!"".equalsIgnoreCase(minBetText))
			{
				minBet = Integer.parseInt(minBetText);
			}

			if (!"".equalsIgnoreCase(maxBetText))
			{
				maxBet = Double.parseDouble(maxBetText);
			}

			// The label shows the minimum straight away, before the indicator is positioned by the
			// delayed runnable.
			betAmountView.setText(""+ formatAmount(""+ minBet));
			adjustTextSize(context,betAmountView);
			
			currentBet = minBet;

			// Turns each touch on the bar into a bet; with maxBet 10000, a 1000 px bar and 50 px
			// padding, a touch at x = 500 gives 10000 / 900 × 450 = 5000, rounded down to a
			// multiple of betStep.
			betSeekBarView.setOnTouchListener(new OnTouchListener() {
				float padding = 0f;
				public boolean onTouch(View v, MotionEvent event) 
				{

					try
					{
						if(context != null)
						{
							// Runs for every touch event the bar receives, including each move
							// while dragging.
							CommonUtils.playClickSound(context,1);
						}
						float seekFull = betSeekBar.getWidth();
						float touch = event.getX();
						padding = context.getResources().getDimension(R.dimen.sg_seekbarPaddingLeft);
						// The touch is clamped to the bar's inner span so the amount cannot go
						// below 0 or above maxBet.
						if(seekPadding(padding,context) > touch)
						{
							touch = seekPadding(padding,context);
						}
						else if((seekFull - seekPadding(padding,context)) <= touch)
						{
							touch = seekFull - seekPadding(padding,context);
						}
						// Map the touch position on the bar to a bet between 0 and maxBet
						double val = maxBet / (double)(seekFull -(seekPadding(padding,context) * 2));
						double temp = (double) (touch - seekPadding(padding,context) );
						int bettingAmount =(int)(val * temp);
						
						// Amounts under one step, such as 22 with a step of 500, snap to minBet
						// instead of rounding to 0.
						if(bettingAmount >= betStep)
						{
							bettingAmount = (bettingAmount / betStep) * betStep;
						}
						else
						{
							bettingAmount = minBet;
						}
						
						// Without lobby data the balance counts as 0, so any bet above zero brings
						// up the alert.
						int lobbyBalance = 0;
						if(context !=null && LobbyActivity.getLobbyData() != null)
						{
							lobbyBalance = CommonUtils.getLobbyBalance(context);
						}

						// Too little balance shows the alert and parks the indicator at the
						// balance; moveBetIndicator also sets currentBet to the balance, and the
						// branch below only changes the label.
						if(lobbyBalance < bettingAmount || lobbyBalance < minBet)
						{
							showAlertDialog(context.getResources().getString(R.string.balancenotenoughtoPlayminigamesMsg), 
									context, shopTag, source);
							moveBetIndicator(lobbyBalance, context);
							if(lobbyBalance != 0 && lobbyBalance > minBet)
							{
								betAmountView.setText(""+formatAmount(""+lobbyBalance));
								adjustTextSize(context,betAmountView);
							}
							else
							{
								betAmountView.setText(""+formatAmount(""+minBet));
								adjustTextSize(context,betAmountView);
							}

						}
						else
						{
							RelativeLayout.LayoutParams betIndicatorLayoutParams = (RelativeLayout.LayoutParams)betIndicatorView.getLayoutParams();
							
							// The indicator follows the clamped touch position directly, not the
							// stepped amount.
							betIndicatorLayoutParams.leftMargin = CommonUtils.getIndicatorMargin(betSeekBar, betIndicatorView,maxBet,touch);
									
							betIndicatorView.setLayoutParams(betIndicatorLayoutParams);
							currentBet = bettingAmount;

							// The bet never falls below the table minimum, even when the computed
							// amount is lower.
							if(currentBet < minBet)
							{
								currentBet = minBet;
								
							}

							betAmountView.setText(""+formatAmount(""+ currentBet));
							adjustTextSize(context,betAmountView);
						}
						// In the low-balance branch currentBet equals the balance, so the alert
						// stays; picking any other amount closes it.
						if(currentBet != lobbyBalance)
						{
							alertDialog.cancel();
						}
						
					}
					catch(OutOfMemoryError e){
						e.printStackTrace();
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					// Returning true consumes the down event, so the bar keeps receiving the move
					// events of a drag.
					return true;
				}

				// Returns the padding as given; every clamp and scale in the handler goes through
				// it.
				public float seekPadding(float padding, Context context)
				{
					return padding;
				}
			});


			minButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) 
				{
					if(context != null)
					{
						CommonUtils.playClickSound(context,1);
					}
					// The min button moves the indicator and sets currentBet to minBet without
					// checking the balance.
					moveBetIndicator(minBet,context);
				}
			});

			maxButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if(context != null)
					{
						CommonUtils.playClickSound(context,1);
					}

					float seekFull = betSeekBar.getWidth();
					float padding = context.getResources().getDimension(R.dimen.sg_seekbarPaddingLeft);
					int lobbyBalance = 0;
					if(context !=null && LobbyActivity.getLobbyData() != null)
					{
						lobbyBalance = CommonUtils.getLobbyBalance(context);
					}
					// The max bet is only allowed when the balance covers it; otherwise the alert
					// shows and the indicator moves to the balance, as on the bet bar.
					if( lobbyBalance < maxBet || lobbyBalance < minBet)
					{
						showAlertDialog(context.getResources().getString(R.string.balancenotenoughtoPlayminigamesMsg), 
								context, shopTag, source);
						moveBetIndicator(lobbyBalance, context);
						if(lobbyBalance != 0 && lobbyBalance > minBet)
						{
							betAmountView.setText(""+formatAmount(""+lobbyBalance));
							adjustTextSize(context,betAmountView);
						}
						else
						{
							betAmountView.setText(""+formatAmount(""+minBet));
							adjustTextSize(context,betAmountView);
						}
					}
					else
					{
						// moveBetIndicator sets currentBet to the truncated maxBet, and the label
						// then shows the full maxBet value.
						moveBetIndicator((int) maxBet, context);
						betAmountView.setText(""+formatAmount(""+ maxBet));
						adjustTextSize(context,betAmountView);
					}
				}
			});

			// The spin flag and reel settings start fresh for each dialog.
			isSpinning = false;
			reelSpeedA = 2;
			reelSpeedB = 2;
			reelSpeedC = 2;
			reelPositionA = 0;
			reelPositionB = 0;
			
			reel1Cards = new ArrayList<String>();
			reel2Cards = new ArrayList<String>();
			reel3Cards = new ArrayList<String>();

			// Each loop runs 50 times (i from 2 to 51) and may repeat cards, since every name is
			// drawn independently.
			for(int i=2; i<52; i++)
			{
				String cardName = randomCardName();
				reel1Cards.add(cardName + ".png");
			}

			for(int i=2; i<52; i++)
			{
				String cardName = randomCardName();
				reel2Cards.add(cardName + ".png");
			}

			for(int i=2; i<52; i++)
			{
				String cardName = randomCardName();
				reel3Cards.add(cardName + ".png");
			}


			// Each Reel gets its flipper, its card list and its three card views; the last
			// argument is 1, 2 or 3 in reel order.
			reelOne = new Reel((ViewFlipper)slotDialog.findViewById(R.id.view_flipper1),3,context,reel1Cards,card1, card2,card3,0,1);
			reelTwo = new Reel((ViewFlipper)slotDialog.findViewById(R.id.view_flipper2),3,context,reel2Cards,card4, card5,card6,0,2);
			reelThree = new Reel((ViewFlipper)slotDialog.findViewById(R.id.view_flipper3),3,context,reel3Cards,card7, card8,card9,0,3);

			spinImage.setEnabled(true);
			spinImage.setAlpha(1.0f);
			
			
			spinText.setEnabled(true);
			spinText.setAlpha(1.0f);
			
			spinImage.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v) 
				{
					try
					{
						if(context != null)
						{
							CommonUtils.playClickSound(context,1);
						}
						// The bet is sent as the whole number in currentBet, checked against
						// minBetText rather than the parsed minBet.
						placeBet(context,""+currentBet,minBetText, shopTag,source);
					}
					catch(OutOfMemoryError e){
						e.printStackTrace();
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
			});

			slotDialog.setOnDismissListener(new OnDismissListener() 
			{
				// Dismissing stops both sound players and releases the three reels, so reopening
				// always builds new ones.
				public void onDismiss(DialogInterface dialog) 
				{
					releaseSoundPlayer();
					releaseSecondSoundPlayer();
					
					if (slotDialog != null && !slotDialog.isShowing())
					{
						if(reelOne != null)
						{
							reelOne.release();
						}
						if(reelTwo != null)
						{
							reelTwo.release();
						}
						if(reelThree != null)
						{
							reelThree.release();
						}
						
					}
				}
			});
			
			CommonUtils.showDialog(slotDialog, context);
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Shows the alert with a buy button that leads to the shop; a second call for the same fixed
	 * message while an alert is open is ignored, and any other message replaces the open alert.
	 */
	public static void showAlertDialog(String message,final Context context, final String shopTag,final String source)
	{
		try
		{
			// Only this exact English text, compared without case, is kept from stacking; callers
			// passing a resource string fall into the replace branch unless their text matches it.
			if("In-sufficient lobby balance.Best Offers only for you.".equalsIgnoreCase(message))
			{
				if(alertDialog != null && alertDialog.isShowing())
				{
					return;
				}
			}
			else
			{
				if(alertDialog != null && alertDialog.isShowing())
				{
					alertDialog.cancel();
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
			return;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		try
		{
			// A fresh alert is built on every call that gets this far and stored in the shared
			// field.
			alertDialog = new Dialog(context);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.rummydialog);
			alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
			alertDialog.getWindow().setGravity(Gravity.CENTER);
			alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_PopUpMenu_Center;

			// Swallow all key events so the dialog cannot be dismissed with the back key
			alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					return true;
				}
			});

			final ImageView closeIcon = (ImageView)alertDialog.findViewById(R.id.alert_dialog_close);
			// The close icon is hidden, so the close button and the buy button are the only ways
			// out, and key presses are swallowed.
			closeIcon.setVisibility(View.GONE);
			closeIcon.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if(context != null)
					{
						CommonUtils.playClickSound(context,1);
					}
					alertDialog.cancel();
				}
			});

			TextView alertMessage = (TextView)alertDialog.findViewById(R.id.statusalert);
			alertMessage.setText(""+message);
			final TextView timerText = (TextView)alertDialog.findViewById(R.id.timertv);
			timerText.setText("");
			timerText.setVisibility(View.GONE);
			final Button yesButton = (Button)alertDialog.findViewById(R.id.yes);
			final Button noButton = (Button)alertDialog.findViewById(R.id.no);
			noButton.setText(R.string.close);		
			LayoutParams yesLayoutParam = yesButton.getLayoutParams();
			// The buy button grows by half its height, for example 200 px wide and 80 px high
			// becomes 240 px wide.
			yesLayoutParam.width += (yesLayoutParam.height/2);
			yesButton.setLayoutParams(yesLayoutParam);

			// Lobby and slot-game sources offer chips; every other source offers coins.
			if("lobby".equalsIgnoreCase(source) || "slotgame".equalsIgnoreCase(source))
			{
				yesButton.setText(R.string.buychips);			}
			else
			{
				yesButton.setText(R.string.buycoins);
			}

			noButton.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v) 
				{
					if(context != null)
					{
						CommonUtils.playClickSound(context,1);
					}
					alertDialog.cancel();
				}
			});

			yesButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if(context != null)
					{
						CommonUtils.playClickSound(context,1);
					}
					// The alert and the slot dialog both close before the shop opens.
					alertDialog.cancel();
					try
					{
						if(slotDialog != null && slotDialog.isShowing())
						{
							slotDialog.dismiss();
						}
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					// lobby maps to shop source "lobby" with chips, slotgame to "game" with chips,
					// and anything else to "game" with coins.
					if("lobby".equalsIgnoreCase(source))
					{
						LobbyActivity.shopSource = "lobby";
						LobbyActivity.shopCurrency = "CHIPS";
					}
					else if("slotgame".equalsIgnoreCase(source))
					{
						LobbyActivity.shopSource = "game";
						LobbyActivity.shopCurrency = "CHIPS";
					}
					else
					{
						LobbyActivity.shopSource = "game";
						LobbyActivity.shopCurrency = "COINS";
					}
					if(context == null)
					{
						return;
					}
					SharedPreferences cart_prefs = context.getSharedPreferences("DYNAMIC_SHOP_DETAILS", Context.MODE_PRIVATE);
					String cartString=cart_prefs.getString("dynamic_cartDetails","");

					// A cached cart opens the shop locally in the activity that matches shopSource
					// and whose instance exists.
					if(cartString != null && !"".equals(cartString))
					{
						if(InbetweenGameActivity.instance != null && "game".equalsIgnoreCase(LobbyActivity.shopSource))
						{
							try
							{
								if(slotDialog != null && slotDialog.isShowing())
								{
									slotDialog.dismiss();
								}
							}
							catch(Exception ex)
							{
								ex.printStackTrace();
							}
							StoreManager sManager = StoreManager.getInstance(InbetweenGameActivity.instance);
							sManager.openDynamicShop(InbetweenGameActivity.instance, cartString, LobbyActivity.shopCurrency, "Game");
						}
						if(LobbyActivity.instance != null && "lobby".equalsIgnoreCase(LobbyActivity.shopSource))
						{
							StoreManager sManager = StoreManager.getInstance(LobbyActivity.instance);
							sManager.openDynamicShop(LobbyActivity.instance, cartString, LobbyActivity.shopCurrency, "Lobby");
						}
						if(UserProfile.instance != null && "profile".equalsIgnoreCase(LobbyActivity.shopSource))
						{
							if(UserProfile.instance != null)
							{
								StoreManager sManager = StoreManager.getInstance(UserProfile.instance);
								sManager.openDynamicShop(UserProfile.instance, cartString, LobbyActivity.shopCurrency,"Lobby");
							}
						}
					}
					else
					{
						// Without a cached cart the shop is requested from the server with
						// shopTag, and the shop fields are set again for that request.
						LoginActivity.sendMessage("dShop#"+shopTag, LoginActivity.getChannelFuture());
						if("lobby".equalsIgnoreCase(source))
						{
							LobbyActivity.shopSource = "lobby";
						}
						else if("slotgame".equalsIgnoreCase(source))
						{
							LobbyActivity.shopSource = "game";
							LobbyActivity.shopCurrency = "CHIPS";
							try
							{
								if(slotDialog != null && slotDialog.isShowing())
								{
									slotDialog.dismiss();
								}
							}
							catch(Exception ex)
							{
								ex.printStackTrace();
							}
						}
						else
						{
							LobbyActivity.shopSource = "game";
							LobbyActivity.shopCurrency = "COINS";
						}
					}
				}
			});

			try
			{
				if(alertDialog != null)
				{
					CommonUtils.showDialog(alertDialog, context);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}

		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Picks the bet limits for the current player type and returns minBetText; the last matching
	 * entry wins, and with no match the old values stay.
	 */
	public static String loadBetLimits(Context context)
	{

		try
		{
			ArrayList<SlotBetLimits> betLimitsArray = parseBetLimits(context);
			if(betLimitsArray != null)
			{
				for(int i=0;i<betLimitsArray.size();i++)
				{
					SlotBetLimits betLimits = betLimitsArray.get(i);
					String userLevel = "";

					// Without round data the type is empty, so only an entry whose type is empty
					// can match.
					if(MyApplication.roundData != null)
					{
						userLevel = MyApplication.roundData.getPlayerType();
					}

					if(betLimits != null && userLevel.equalsIgnoreCase(betLimits.getPlayerType()))
					{
						minBetText = betLimits.getMinBet();
						maxBetText = betLimits.getMaxBet();
						String step = betLimits.getBetStep();
						// A missing or empty step keeps the previous betStep.
						if(step != null && !"".equalsIgnoreCase(step))
						{
							betStep = Integer.parseInt(step);
						}
					}
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return minBetText;
	}

	/**
	 * Splits "slot_types" at "@" and turns the part before it, such as "T1:Name1:50,T2:Name2",
	 * into entries with type, name and payout.
	 */
	public static  ArrayList<PayTableEntry> parseSlotTypes(Context context)
	{
		
		ArrayList<PayTableEntry> slotTypes = new ArrayList<PayTableEntry>();

		try
		{
			SharedPreferences slotPrefs = context.getSharedPreferences("slot_details", Context.MODE_PRIVATE);
			String slotDetails = slotPrefs.getString("slot_types", "");

			String[] payTableCombination = slotDetails.split("@");
			// A string without "@" yields no entries, because the split then has a single part.
			if(payTableCombination != null && payTableCombination.length > 1)
			{
				String types = payTableCombination[0];

				if(!"".equalsIgnoreCase(types))
				{
					String[] typesArray = types.split(",");
					for(int i=0; i<typesArray.length; i++)
					{
						String[] typeAndName = typesArray[i].split(":");
						PayTableEntry reelType = new PayTableEntry();
						// Parts with fewer than two ":" fields are skipped; the payout is empty
						// when only type and name are given.
						if(typeAndName.length > 1)
						{
							reelType.setType(typeAndName[0]);
							reelType.setName(typeAndName[1]);
							reelType.setPayout(typeAndName.length > 2 ? typeAndName[2] : "");

							slotTypes.add(reelType);
						}
					}
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return slotTypes;
	}

	/**
	 * Reads the part after "@" in "slot_types", such as "P1:100~5000~100", as player type, then
	 * min, max and step separated by "~".
	 */
	public static  ArrayList<SlotBetLimits> parseBetLimits(Context context)
	{

		ArrayList<SlotBetLimits> betLimitsList = new ArrayList<SlotBetLimits>();

		try
		{
			SharedPreferences slotPrefs = context.getSharedPreferences("slot_details", Context.MODE_PRIVATE);
			String slotDetails = slotPrefs.getString("slot_types", "");

			String[] payTableCombination = slotDetails.split("@");
			if(payTableCombination != null && payTableCombination.length > 1)
			{
				String betLimitsString = payTableCombination[1];

				if(!"".equalsIgnoreCase(betLimitsString))
				{
					String[] betLimitsArray = betLimitsString.split(",");
					for(int i=0; i<betLimitsArray.length; i++)
					{
						String[] typeAndBetLimits = betLimitsArray[i].split(":");
						SlotBetLimits betLimits = new SlotBetLimits();
						if(typeAndBetLimits.length > 1)
						{
							betLimits.setPlayerType(typeAndBetLimits[0]);

							if(typeAndBetLimits != null && typeAndBetLimits.length > 1)
							{
								String betLimitsValues = typeAndBetLimits[1];
								
								String[] betValues = betLimitsValues.split("~");
								
								// Missing trailing values, as in "P1:100", leave max and step
								// unset on that entry.
								if(betValues != null && betValues.length > 0)
								{
									betLimits.setMinBet(betValues[0]);
								}
								
								if(betValues != null && betValues.length > 1)
								{
									betLimits.setMaxBet(betValues[1]);
								}

								if(betValues != null && betValues.length > 2)
								{
									betLimits.setBetStep(betValues[2]);
								}
								betLimitsList.add(betLimits);
							}
						}
					}
				}
			}

		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return betLimitsList;
	}

	/**
	 * Compares the player's level with "slot_unlock_level"; both default to 1, so missing round
	 * data or empty values leave the slot unlocked.
	 */
	public static boolean isSlotUnlocked(Context context)
	{
		try
		{
			int userLevelin = 1;
			int slotLevelin = 1;
			final SharedPreferences slotPrefs = context.getSharedPreferences("slot_details", Context.MODE_PRIVATE);
			final String slotLevel = slotPrefs.getString("slot_unlock_level","");


			if(MyApplication.roundData != null)
			{
				String userLevel = MyApplication.roundData.getLevel();
				if(slotLevel !=null && !"".equalsIgnoreCase(slotLevel))
				{
					slotLevelin = Integer.parseInt(slotLevel);
				}
				if(userLevel != null && !"".equalsIgnoreCase(userLevel))
				{
					userLevelin = Integer.parseInt(userLevel);
				}
			}
			// For example, unlock level 5 and player level 3 gives false; non-numeric text throws
			// and also gives false.
			return userLevelin >= slotLevelin;
		}
		catch(OutOfMemoryError fe){
			fe.printStackTrace();
			return false;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Resets and releases the first player; exceptions other than out-of-memory are ignored.
	 */
	public static void releaseSoundPlayer()
	{
		try
		{
			if(soundPlayer != null)
			{
				soundPlayer.reset();
				soundPlayer.release();
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
		}
	}
	
	public static void releaseSecondSoundPlayer()
	{
		try
		{
			if(secondSoundPlayer != null)
			{
				secondSoundPlayer.reset();
				secondSoundPlayer.release();
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Plays one sound on the first player when sound is on in "game_settings", releasing whatever
	 * that player held, so at most one such sound runs at a time.
	 */
	public static void playSound(Context context,int sound)
	{
		try
		{
			SharedPreferences prefs = context.getSharedPreferences("game_settings", Context.MODE_PRIVATE);

			boolean isSound = prefs.getBoolean("isPlaySound", true);
			boolean isVibration = prefs.getBoolean("isPlayVibration", true);
			if(isSound)
			{
				if(soundPlayer != null)
				{
					soundPlayer.release();
				}
				// MediaPlayer.create returns null when the sound cannot be prepared; the next call
				// then throws and the handler below catches it.
				soundPlayer = MediaPlayer.create(context, sound);
				soundPlayer.setVolume(1.0f, 1.0f);
				// Only the reel roll sound loops; it keeps playing until a later playSound or
				// releaseSoundPlayer call replaces or releases it.
				if(sound == R.raw.casinoroll)
				{
					soundPlayer.setLooping(true);
				}
				soundPlayer.start();
			}
			else
			{
				releaseSoundPlayer();
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as playSound, but on the second player, so its sound can overlap the first one.
	 */
	public static void playSecondSound(Context context,int sound)
	{
		try
		{
			SharedPreferences prefs = context.getSharedPreferences("game_settings", Context.MODE_PRIVATE);

			boolean isSound = prefs.getBoolean("isPlaySound", true);
			boolean isVibration = prefs.getBoolean("isPlayVibration", true);
			if(isSound)
			{
				if(secondSoundPlayer != null)
				{
					secondSoundPlayer.release();
				}
				secondSoundPlayer = MediaPlayer.create(context, sound);
				secondSoundPlayer.setVolume(1.0f, 1.0f);
				if(sound == R.raw.casinoroll)
				{
					secondSoundPlayer.setLooping(true);
				}
				secondSoundPlayer.start();
			}
			else
			{
				releaseSecondSoundPlayer();
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Hands each reel the card it should stop on, together with its third card view; reels that
	 * are null are skipped.
	 */
	public static void showReelResults(SpinResult spinResult)
	{
		try
		{
			if(spinResult != null)
			{
				if(reelOne != null)
				{
					reelOne.showResult(spinResult.getReelOneCard(),card3);
				}
				if(reelTwo != null)
				{
					reelTwo.showResult(spinResult.getReelTwoCard(),card6);
				}
				if(reelThree != null)
				{
					reelThree.showResult(spinResult.getReelThreeCard(),card9);
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Checks the bet against the balance and minimum, then sends it to the server and locks the
	 * controls; on a failed check only the alert appears.
	 */
	public static void placeBet(final Context context, String betValue, String slotMinBet,String shopTag,String source)
	{
		int betValueAmount = 0;
		int minBetAmount = 0;

		try
		{
			betAmount = "";
			// Both values are truncated, for example "250.9" becomes 250.
			betValueAmount = "".equalsIgnoreCase(betValue) ? 0 : (int)Double.parseDouble(betValue);
			minBetAmount = "".equalsIgnoreCase(slotMinBet) ? 0 : (int)Double.parseDouble(slotMinBet);
			
			int lobbyBalance = CommonUtils.getLobbyBalance(context);
			
			// Any failed check shows the alert, for example minimum 100 with bet 50, or bet 5000
			// with balance 3000.
			if("".equalsIgnoreCase(betValue) || lobbyBalance < minBetAmount ||
					betValueAmount < minBetAmount || lobbyBalance < betValueAmount)
			{
				showAlertDialog(context.getResources().getString(R.string.balancenotenoughtoPlayminigamesMsg), 
						context, shopTag, source);
			}
			else
			{

				// Nothing is sent and nothing changes while the connection is missing or down.
				if(LoginActivity.getChannelFuture() != null && LoginActivity.getChannelFuture().getChannel() != null &&
						LoginActivity.getChannelFuture().getChannel().isConnected())
				{
					LoginActivity.sendMessage("slotBetting#"+Integer.parseInt(betValue), LoginActivity.getChannelFuture());
					betAmount = betValue;
					disableControls();
					Handler handler = new Handler();
					Runnable r = new Runnable()
					{
						public void run() 
						{
							// If no spin has started one second after the bet, the controls come
							// back; otherwise they stay locked for the spin.
							if(!Reel.isSpinning)
							{
								enableControls(context,"");
							}
						}
					};
					handler.postDelayed(r, 1000);
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts a spin: locks the controls, starts the looping roll sound, clears the last win,
	 * animates the bet off the balance and starts the three reels.
	 */
	public static void spin( final Context context)
	{
		try
		{
			disableControls();
			if("lobby".equalsIgnoreCase(SlotGame.sourceScreen))
			{
				// From the lobby the roll sound is skipped while the lobby is paused; other
				// sources always play it.
				if(!LobbyActivity.isPaused)
				{
					playSound(context,R.raw.casinoroll);
				}
			}
			else
			{
				playSound(context,R.raw.casinoroll);
			}
			// An empty validation string only clears the win texts and refreshes the balance text.
			handleSpinResult(context, "");
			
			int lobbyBalance = CommonUtils.getLobbyBalance(context);
			if(betAmount !=null && !"".equalsIgnoreCase(betAmount))
			{
				// With a balance of 20000 and a bet of 500 the score animates from 20000 down to
				// 19500.
				int deductCurrentBet = lobbyBalance - Integer.parseInt(betAmount);
				if(scoreText != null)
				{
					CommonUtils.animateBalance(lobbyBalance + "", deductCurrentBet + "", scoreText);
				}
			}
			// The three reels get the same settings except the last argument, which grows by 2000
			// per reel.
			reelOne.startSpin(500,2,1,4000);
			reelTwo.startSpin(500,2,1,6000);
			reelThree.startSpin(500,2,1,8000);
			
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Locks every control the player could use mid-spin and dims the spin button to 20 %; null
	 * views are skipped.
	 */
	public static void disableControls()
	{
		try
		{
			if(spinImage != null)
			{
				spinImage.setEnabled(false);
				spinImage.setAlpha(0.20f);
			}
			if(spinText != null)
			{
				spinText.setEnabled(false);
				spinText.setAlpha(0.20f);
			}
			if(betSeekBar != null)
			{
				betSeekBar.setEnabled(false);
			}
			if(betSeekBar != null)
			{
				betSeekBar.setClickable(false);
			}
		
			if(betSeekBarView != null)
			{
				betSeekBarView.setEnabled(false);
			}
			if(betSeekBarView != null)
			{
				betSeekBarView.setClickable(false);
			}
			
			if(closeImage != null)
			{
				closeImage.setClickable(false);
			}
			if(minButton != null)
			{
				minButton.setClickable(false);
				minButton.setEnabled(false);
			}
			if(maxButton != null)
			{
				maxButton.setClickable(false);
				maxButton.setEnabled(false);
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlocks the controls after 500 ms, or immediately for "slotWin", and plays the notification
	 * sound unless the source screen is paused.
	 */
	public static void enableControls(final Context context, String validationString)
	{
		try
		{
			int displayTime = 500;
			if("slotWin".equalsIgnoreCase(validationString))
			{
				displayTime = 0;
			}
			
			Handler handler = new Handler();
			Runnable r = new Runnable() 
			{
			  public void run()
			  {
				  if(spinImage != null)
					{
						spinImage.setEnabled(true);
						spinImage.setAlpha(1.0f);
					}
					if(spinText != null)
					{
						spinText.setEnabled(true);
						spinText.setAlpha(1.0f);
					}
					if(context != null)
					{
						if("lobby".equalsIgnoreCase(SlotGame.sourceScreen))
						{
							if(context != null && !LobbyActivity.isPaused)
	    					{
								// Through playSound this also releases the first player, which
								// ends a looping roll sound still playing.
								playSound(context,R.raw.notification_sound_ib);
	    					}
						}
						else
						{
							if(context != null && !InbetweenGameActivity.isPaused)
	    					{
								playSound(context,R.raw.notification_sound_ib);
	    					}
						}
					}
					if(betSeekBar != null)
					{
						betSeekBar.setEnabled(true);
					}
					if(betSeekBar != null)
					{
						betSeekBar.setClickable(true);
					}
				
					if(betSeekBarView != null)
					{
						betSeekBarView.setEnabled(true);
					}
					if(betSeekBarView != null)
					{
						betSeekBarView.setClickable(true);
					}
					if(closeImage != null)
					{
						closeImage.setClickable(true);
					}
					if(minButton != null)
					{
						minButton.setClickable(true);
						minButton.setEnabled(true);
					}
					if(maxButton != null)
					{
						maxButton.setClickable(true);
						maxButton.setEnabled(true);
					}
			  }
			};
			handler.postDelayed(r, displayTime);
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Updates the dialog after a spin; only "RollControl" with a win amount shows the win, and
	 * every other call clears the win texts and shows the saved balance.
	 */
	public static void handleSpinResult(final Context context, String validationString)
	{
		try
		{
			SpinResult spinResult = Reel.getSpinResult("");

			SharedPreferences prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
			Map<String,?> keys = prefs.getAll();
			int p = keys.size();
			String playChips = "";
			// Every iteration reads the same key; with an empty preferences file the local balance
			// stays empty and the score text is left alone.
			for(int i=0;i<p;i++)
			{
				playChips = prefs.getString("playchips","");
			}

			if (slotDialog != null) 
			{
				if (winAmountText != null && spinResult != null && "RollControl".equalsIgnoreCase(validationString) && !"".equals(spinResult.getWinAmount()))
				{
					// A win of "2500" becomes 2500.0 and is shown as "2.5K".
					winAmountText.setText(""+formatAmount(""+Double.parseDouble(spinResult.getWinAmount())));

					// -1 when the win type is not in the pay table, which sends the result down
					// the plain branch below.
					int jackPotType = findSlotTypeIndex(spinResult.getWinType());
					try
					{
						if(spinResult.getWinType() != null)	
						{
							// A "lost" result clears the type text; any other type is shown as
							// sent.
							if("lost".equalsIgnoreCase(spinResult.getWinType()))
							{
								if(winTypeText != null)
								{
									winTypeText.setText("");
								}
							}
							else
							{
								if(winTypeText != null)
								{
									winTypeText.setText(""+spinResult.getWinType());
								}
							}
						}
					}
					catch (OutOfMemoryError e) {
						
						e.printStackTrace();
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					if(context != null && LobbyActivity.getLobbyData() != null)
					{
						int lobbyBalance = CommonUtils.getLobbyBalance(context);
						// When the balance no longer covers the current bet, the indicator and bet
						// fall back to the minimum.
						if( lobbyBalance < currentBet)
						{
							if(betIndicatorView != null && betSeekBar != null)
							{
								RelativeLayout.LayoutParams betIndicatorLayoutParams = (RelativeLayout.LayoutParams)betIndicatorView.getLayoutParams();
								float value = CommonUtils.getBetPosition(context,betIndicatorView, maxBet, minBet);
								betIndicatorLayoutParams.leftMargin = CommonUtils.getIndicatorMargin(betSeekBar, betIndicatorView, maxBet, value);
								betIndicatorView.setLayoutParams(betIndicatorLayoutParams);
								betAmountView.setText(""+formatAmount(""+ minBet));
								adjustTextSize(context,betAmountView);
								currentBet = minBet;
							}
						}
					}

					// A pay-table type gets the jackpot and chips animations; their views are
					// cleared again after 3500 ms at the latest.
					if(jackPotType >= 0)
					{
						animationView.setVisibility(View.VISIBLE);
						chipsAnimView.setVisibility(View.VISIBLE);
						try
						{
							try
							{
								// If building either animation fails, resetAnimations clears the
								// views and unlocks the controls.
								jackpotAnimation = CommonUtils.createAnimation(context, "jp_you_won", 100, 10);
								chipsAnimation = CommonUtils.createAnimation(context, "slot_chips", 100, 15);
							}
							catch(OutOfMemoryError e){
								e.printStackTrace();
								resetAnimations(context);
							}
							catch(Exception e)
							{
								e.printStackTrace();
								resetAnimations(context);
							}
							
							if(jackpotAnimation != null)
							{
								jackpotAnimation.setOneShot(true);
							}
							if(chipsAnimation != null)
							{
								chipsAnimation.setOneShot(true);
							}
							
							
							if(animationView != null)
							{
								// The roll sound is released before the win sound starts on the
								// same player.
								releaseSoundPlayer();
								
								if(jackpotAnimation != null)
								{
									if("lobby".equalsIgnoreCase(SlotGame.sourceScreen))
									{
										if(context != null && !LobbyActivity.isPaused)
				    					{
											playSound(context,R.raw.mini_game_win_sound);
				    					}
									}
									else
									{
										if(context != null && !InbetweenGameActivity.isPaused)
				    					{
											playSound(context,R.raw.mini_game_win_sound);
				    					}
									}
									animationView.setImageDrawable(jackpotAnimation);
									jackpotAnimation.start();
								}
								int lobbyBalance = CommonUtils.getLobbyBalance(context);
								if(scoreText != null)
								{
									// The score counts from the text on screen up to the new lobby
									// balance.
									CommonUtils.animateBalance(scoreText.getText().toString(),lobbyBalance + "", scoreText);
								}
							}
							
							if(jackpotAnimation != null && chipsAnimation!= null)
							{
								Handler chipsAnimHandler = new Handler();
								Runnable chipsAnimRunnable = new Runnable() 
								{
								  public void run()
								  {
									  if(chipsAnimView != null)
									  {
										  if(chipsAnimation != null)
										  {
											  animationView.bringToFront();
											  chipsAnimView.setImageDrawable(chipsAnimation);
											  chipsAnimation.start();
										  }
									   }
								   }
								};
								// The chips animation starts when the jackpot animation has had
								// 100 ms per frame, for example 1000 ms for 10 frames.
								chipsAnimHandler.postDelayed(chipsAnimRunnable, jackpotAnimation.getNumberOfFrames() * 100);
							}
							
							if(jackpotAnimation != null && chipsAnimation!= null)
							{
								
								Handler chipsAnimHandler = new Handler();
								Runnable chipsAnimRunnable = new Runnable() 
								{
								  public void run() {
								  
									  if(chipsAnimView != null)
									  {
										  chipsAnimView.setVisibility(View.INVISIBLE);
										  chipsAnimView.setImageDrawable(null);
										  chipsAnimView.setImageResource(0);
										  chipsAnimView.setBackgroundResource(0);
									  }
									  
									  Handler animHandler = new Handler();
									  Runnable animRunnable = new Runnable() {
									  public void run() {
										  
										  
										  if(animationView != null)
										  {
											  animationView.setImageDrawable(null);
											  animationView.setImageResource(0);
											  animationView.setBackgroundResource(0);
											  animationView.setVisibility(View.INVISIBLE);
										  }
										}
									};
									animHandler.postDelayed(animRunnable, 150);
									 
								  }
								};
								// Both animations are cleared after their combined frame time, for
								// example 10 and 15 frames give 2500 ms, and the jackpot view 150
								// ms after the chips view.
								chipsAnimHandler.postDelayed(chipsAnimRunnable,(jackpotAnimation.getNumberOfFrames()* 100)+( chipsAnimation.getNumberOfFrames()* 100));
							}
							
							
							
							Handler handler = new Handler();
							Runnable r = new Runnable() {
							  public void run() {
								  
								  releaseSoundPlayer();
								 
								  enableControls(context,"slotWin");
								  
								  if(animationView != null)
								  {
									  animationView.setImageDrawable(null);
									  animationView.setImageResource(0);
									  animationView.setBackgroundResource(0);
									  animationView.setVisibility(View.INVISIBLE);
								  }
								  if(chipsAnimView != null)
								  {
									  chipsAnimView.setImageDrawable(null);
									  chipsAnimView.setImageResource(0);
									  chipsAnimView.setBackgroundResource(0);
									  chipsAnimView.setVisibility(View.INVISIBLE);
								  }
								  
								  if(jackpotAnimation != null)
								  {
									  jackpotAnimation.stop();
								  }
								  
								  if(chipsAnimation != null)
								  {
									  chipsAnimation.stop();
								  }
								}
							};
							// The cleanup runs after 3500 ms whatever the frame counts are, and
							// unlocks the controls with no further delay.
							handler.postDelayed(r, 3500);
						}
						catch(OutOfMemoryError e){
							e.printStackTrace();
							resetAnimations(context);
						}
						catch(Exception e)
						{
							e.printStackTrace();
							resetAnimations(context);
						}
					}
					else
					{
						try
						{
							// Without animation the roll sound stops and the controls return after
							// 500 ms.
							releaseSoundPlayer();
							enableControls(context,"");
						}
						catch(Exception e)
						{
							e.printStackTrace();
							resetAnimations(context);
						}
					}

				}
				else
				{
					winAmountText.setText("");
					winTypeText.setText("");
				}

				if (scoreText != null) 
				{
					if(!"".equalsIgnoreCase(playChips))
					{
						// The saved balance is shown as a whole number, for example "12345.67"
						// becomes 12345.
						double val = Double.parseDouble(playChips);
						scoreText.setText(""+ (int) val);
					}
				}
				
				int dummyTVSize = 0;
				if(context !=null)
				{
					dummyTVSize = (int) context.getResources().getDimension(R.dimen.dummy_balance_tv);
				}
				// Texts longer than 8 characters switch to the smaller dummy_balance_tv size.
				if(scoreText != null && scoreText.getText().toString().length() > 8)
				{
					scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX,dummyTVSize);
				}
			}
			
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
			resetAnimations(context);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			resetAnimations(context);
		}
	}
	
	/**
	 * Labels of 6 or more characters, such as "1.25M", use the smaller slot_betTV_size; shorter
	 * ones use the header size.
	 */
	private static void adjustTextSize(Context context, TextView betTextView)
	{
		try
		{
			if(context != null && betTextView != null)
			{
				String betText = betTextView.getText().toString();
				if(betText.length() >= 6)
				{
					betTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) context.getResources().getDimension(R.dimen.slot_betTV_size));
				}
				else
				{
					betTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) context.getResources().getDimension(R.dimen.slot_betHeaderTV_size));
				}
			}
		}
		catch(OutOfMemoryError fe){
			fe.printStackTrace();
		}
		catch(Exception fe)
		{
			fe.printStackTrace();
			
		}
	}
	

	/**
	 * Formats an amount, shortening thousands to "K" and millions to "M".
	 */
	public static String formatAmount(String amount) 
	{
		String field = "";
		try
		{
			double amountValue = 0;
			String amountLabel = null;
			
			// The English locale makes the decimal separator a dot, so Double.valueOf can read the
			// formatted text back.
			DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
			
			if(amount != null && !"".equalsIgnoreCase(amount))
			{
				amountValue = Double.parseDouble(amount);

				int amountInt = (int)amountValue;

				// For example "1000000" gives "1M", "1234567" gives 1.234567, formatted to
				// "1.23M", and "1500.75" gives "1.5K".
				if(amountValue >= 1000000)
				{
					Double value = amountValue/1000000;
					if((amountValue%1000000) == 0)
					{
						int amountInti = value.intValue();
						amountLabel = amountInti + "M";
					}
					else
					{
						amountLabel = Double.valueOf(df.format(value)) + "M";
					}
					field = amountLabel;
				}
				else if(amountValue >= 1000)
				{
					Double value = amountValue/1000;
					if((amountValue%1000) == 0)
					{
						int amountInti = value.intValue();
						amountLabel = amountInti + "K";
					}
					else
					{
						amountLabel = Double.valueOf(df.format(value)) + "K";
					}
					field = amountLabel;
				}
				else
				{
					// Below 1000 the amount is truncated, so "999.9" gives "999"; null or empty
					// input returns "".
					field = amountInt + "";
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	
		return field;
	}

	/**
	 * Returns the index of the first pay-table entry whose type equals the name, ignoring case, or
	 * -1.
	 */
	public static int findSlotTypeIndex(String slotName)
	{
		int typeIndex = -1;

		for(int i=0; i<slotTypes.size(); i++)
		{
			if(slotName.equalsIgnoreCase(slotTypes.get(i).getType()))
			{
				typeIndex = i;
				break;
			}
		}

		return typeIndex;
	}
	
	/**
	 * Unlocks the controls, stops the sound and animations, and clears both animation views; used
	 * when a win display fails.
	 */
	public static void resetAnimations(Context context)
	{
		try
		{
			enableControls(context,"");
			releaseSoundPlayer();
			if(animationView != null)
			{
				animationView.setImageDrawable(null);
				animationView.setImageResource(0);
				animationView.setBackgroundResource(0);
				animationView.setVisibility(View.INVISIBLE);
			}
			if(chipsAnimView != null)
			{
				chipsAnimView.setImageDrawable(null);
				chipsAnimView.setImageResource(0);
				chipsAnimView.setBackgroundResource(0);
				chipsAnimView.setVisibility(View.INVISIBLE);
			}
			if(jackpotAnimation != null)
			{
				jackpotAnimation.stop();
			}
			if(chipsAnimation != null)
			{
				chipsAnimation.stop();
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	public static String randomCardName()
	{

		// One of three suit letters plus a rank from 1 to 13, for example "d7", which the reels
		// use as "d7.png".
		String suits = "sdh";

		Random ran = new Random();

		int rank = ran.nextInt(13)+1;


		return "" + suits.charAt(new Random().nextInt(suits.length())) + rank;
	}
	
	
	/**
	 * Places the indicator for an amount, sets the label and makes the amount the current bet even
	 * when the bar views are missing.
	 */
	public static void moveBetIndicator(int bettingAmount, Context context)
	{
		float val;
		float v;
		
		try
		{
			if(betSeekBar != null && betIndicatorView != null)
			{
				float seekFull = betSeekBar.getWidth();
				float padding = context.getResources().getDimension(R.dimen.sg_seekbarPaddingLeft);
				// The reverse of the bar's touch mapping: with maxBet 10000, a 1000 px bar and 50
				// px scaled padding, 5000 lands at 5000 / (10000 / 900) + 50 = 500 px.
				val = (float) (bettingAmount / (maxBet/ (double)(seekFull - (CommonUtils.scaleDimension(padding, context) * 2))));
				v = val + CommonUtils.scaleDimension(padding, context);
				RelativeLayout.LayoutParams betIndicatorLayoutParams = (RelativeLayout.LayoutParams)betIndicatorView.getLayoutParams();
				betIndicatorLayoutParams.leftMargin = CommonUtils.getIndicatorMargin(betSeekBar, betIndicatorView, maxBet, v);
				betIndicatorView.setLayoutParams(betIndicatorLayoutParams);
			}
			if(betAmountView != null)
			{
				
				betAmountView.setText(""+ formatAmount(""+bettingAmount));
			}
			adjustTextSize(context,betAmountView);
			currentBet = bettingAmount;
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception fe)
		{
			fe.printStackTrace();
		}
	}
	
	/**
	 * Shows the balance as a whole number, only while the dialog is open and the text is
	 * non-empty.
	 */
	public static void setScoreText(String points)
	{
		try
		{
			if(slotDialog != null && slotDialog.isShowing())
			{
				if (scoreText != null && !"".equalsIgnoreCase(points))
				{
					scoreText.setText(""+ (int) Double.parseDouble(points));
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Reloads the bet limits while the dialog is open, keeping the current bet if it is 0 or above
	 * the new minimum and otherwise resetting it to the minimum.
	 */
	public static void refreshBet(Context context)
	{
		try
		{
			if(slotDialog != null && slotDialog.isShowing())
			{
				loadBetLimits(context);
				
				if (!"".equalsIgnoreCase(minBetText))
				{
					minBet = Integer.parseInt(minBetText);
				}
	
				if (!"".equalsIgnoreCase(maxBetText))
				{
					maxBet = Double.parseDouble(maxBetText);
				}
				
				// For example, a minimum raised to 500 with a bet of 200 resets the bet to 500; a
				// bet of 0 is kept and moves the indicator to the start.
				if(currentBet == 0 || currentBet > minBet)
				{
					moveBetIndicator(currentBet, context);
				}
				else
				{
					if(betAmountView != null)
					{
						betAmountView.setText(""+formatAmount(""+minBet));
					}
					adjustTextSize(context,betAmountView);
					currentBet = minBet;
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception fe)
		{
			fe.printStackTrace();
		}
	}
	
	/**
	 * Reloads the slot types and the bet limits after new slot details were saved from the lobby data.
	 */
	public static void reloadSlots(Context context)
	{
		try
		{
			// The pay table is re-read before the bet limits, which come from the same preference
			// string.
			slotTypes = parseSlotTypes(context);
			refreshBet(context);
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes the new chips balance; the open slot dialog shows it unless the reels are spinning
	 * (then the balance is shown when they stop).
	 */
	public static void updateChips(String chips)
	{
		try
		{
			if(chips != null && !"".equalsIgnoreCase(chips))
			{
				playChipsText = chips;
				playChips = Double.parseDouble(chips);
				// While Reel.isSpinning is true only the fields change; the score text is left for
				// the spin to finish.
				if(!Reel.isSpinning)
				{
					setScoreText(chips);
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Snaps the spin button's X rotation from 180 back to 0 over 1 ms, only while the dialog is
	 * open.
	 */
	public static void animateSpinButton() 
	{
		try
		{
			if(slotDialog != null && slotDialog.isShowing())
			{
				if(spinImage != null)
				{
					ObjectAnimator anim1 = ObjectAnimator.ofFloat(spinImage, "RotationX", 180f, 0f);
					anim1.setDuration(1);
					anim1.start();
				}
			}
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Closing through here runs the dismiss listener, which stops the sounds and releases the
	 * reels; errors are ignored.
	 */
	public static void dismissSlotDialog() 
	{
		try
		{
			if(slotDialog != null && slotDialog.isShowing())
			{
				slotDialog.dismiss();
			}
		}
		catch(Exception e)
		{
		}
	}

}
