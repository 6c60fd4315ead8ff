package com.torranix.inbetween.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/**
 * One reel of the slot machine: a ViewFlipper over three card images that flips
 * through the reel's cards while spinning and stops on the card of the server's spin result.
 * When the last reel stops, the results and the win are shown by SlotGame.
 */
public class Reel
{
	public static boolean isSpinning;
	private static SpinResult spinResult;
	private static int spinningReels;

	private ViewFlipper viewFlipper;
	private Context context;
	private ArrayList<String> cards;
	private ImageView[] cardViews;
	private int cardIndex;
	private int reelNumber;
	private boolean spinning;
	private int flipDelay;
	private int cardStep;
	private Handler handler = new Handler(Looper.getMainLooper());

	private Runnable flipRunnable = new Runnable() {
		public void run() {
			flip();
		}
	};

	private Runnable stopRunnable = new Runnable() {
		public void run() {
			stopSpin();
		}
	};

	public Reel(ViewFlipper viewFlipper, int cardCount, Context context, ArrayList<String> cards,
			ImageView firstCard, ImageView secondCard, ImageView thirdCard, int cardIndex, int reelNumber)
	{
		this.viewFlipper = viewFlipper;
		this.context = context;
		this.cards = cards;
		this.cardViews = new ImageView[cardCount];
		ImageView[] views = {firstCard, secondCard, thirdCard};
		for(int i=0; i<cardCount && i<views.length; i++)
		{
			cardViews[i] = views[i];
		}
		this.cardIndex = cardIndex;
		this.reelNumber = reelNumber;
	}

	/**
	 * Starts the reel: it shows its next card every interval/speed milliseconds,
	 * moving step cards along its card list, and stops after duration milliseconds.
	 */
	public void startSpin(int interval, int speed, int step, int duration)
	{
		try
		{
			if(!spinning)
			{
				spinning = true;
				spinningReels++;
			}
			isSpinning = true;
			flipDelay = interval / speed;
			cardStep = step;

			Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
			inAnimation.setDuration(flipDelay);
			Animation outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			outAnimation.setDuration(flipDelay);
			viewFlipper.setInAnimation(inAnimation);
			viewFlipper.setOutAnimation(outAnimation);

			handler.removeCallbacks(flipRunnable);
			handler.removeCallbacks(stopRunnable);
			handler.post(flipRunnable);
			handler.postDelayed(stopRunnable, duration);
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void flip()
	{
		try
		{
			if(!spinning)
			{
				return;
			}
			if(cards != null && cards.size() > 0)
			{
				cardIndex = (cardIndex + cardStep) % cards.size();
				int next = (viewFlipper.getDisplayedChild() + 1) % viewFlipper.getChildCount();
				viewFlipper.getChildAt(next).setBackgroundDrawable(new BitmapDrawable(context.getResources(),
						CommonUtils.getAssetBitmap(cards.get(cardIndex), context)));
			}
			viewFlipper.showNext();
			handler.postDelayed(flipRunnable, flipDelay);
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void stopSpin()
	{
		try
		{
			handler.removeCallbacks(flipRunnable);
			if(!spinning)
			{
				return;
			}
			spinning = false;
			spinningReels--;

			if(spinResult != null)
			{
				String card = reelNumber == 1 ? spinResult.getReelOneCard()
						: reelNumber == 2 ? spinResult.getReelTwoCard() : spinResult.getReelThreeCard();
				showResult(card, cardViews[cardViews.length - 1]);
			}

			if(spinningReels <= 0)
			{
				spinningReels = 0;
				isSpinning = false;
				SlotGame.showReelResults(spinResult);
				SlotGame.handleSpinResult(context, "RollControl");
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
	 * Puts the result card on the given card image of this reel and shows that image.
	 */
	public void showResult(String card, ImageView cardView)
	{
		try
		{
			if(card != null && !"".equals(card) && cardView != null)
			{
				cardView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), CommonUtils.getAssetBitmap(card, context)));
				int index = viewFlipper.indexOfChild(cardView);
				if(index >= 0)
				{
					viewFlipper.setDisplayedChild(index);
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
	 * Stops the reel without showing a result (the slot dialog is closed).
	 */
	public void release()
	{
		try
		{
			handler.removeCallbacksAndMessages(null);
			if(spinning)
			{
				spinning = false;
				spinningReels--;
			}
			isSpinning = spinningReels > 0;
			if(viewFlipper != null)
			{
				viewFlipper.stopFlipping();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Stores the spin result parsed from the server's SlotResult payload
	 * (reelOneCard:reelTwoCard:reelThreeCard:winType:winAmount) and returns it;
	 * with an empty text returns the result stored last.
	 */
	public static SpinResult getSpinResult(String data)
	{
		try
		{
			if(data != null && !"".equals(data))
			{
				if(data.contains("#"))
				{
					data = data.substring(data.indexOf("#") + 1);
				}
				String[] values = data.trim().split(":");
				SpinResult result = new SpinResult();
				if(values.length > 0)
				{
					result.setReelOneCard(values[0]);
				}
				if(values.length > 1)
				{
					result.setReelTwoCard(values[1]);
				}
				if(values.length > 2)
				{
					result.setReelThreeCard(values[2]);
				}
				if(values.length > 3)
				{
					result.setWinType(values[3]);
				}
				if(values.length > 4)
				{
					result.setWinAmount(values[4]);
				}
				spinResult = result;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return spinResult;
	}
}
