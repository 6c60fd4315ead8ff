/*
 * Tests the slot machine dialog opened from the lobby. The tests cover bet limits for guest and
 * social players, the level lock, setting the bet with min, max and drag, the low-balance offer,
 * won and lost spins, and the pay table. The server's lobby data and update lines set the limits
 * and the balance. spin clicks the spin button, waits for the server's result and the new balance,
 * and then steps the main looper until the reels stop. Results that are counted up, such as a win,
 * need more idle time after the reels stop before the balance shows them.
 */
package com.torranix.inbetween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.MyApplication;
import com.torranix.inbetween.common.Reel;

public class SlotMachineTest extends AppTestBase {

	@Test
	public void openShowsBalanceAndTheGuestsBetLimits() {
		loginAsGuest();
		Dialog slot = openSlot();
		assertEquals("10000", text(slot, R.id.slot_score_tv));
		// A guest's minimum bet is 100, and the maximum button raises it to 5K.
		assertEquals("100", text(slot, R.id.slot_betHeaderTV));
		assertEquals(View.GONE, slot.findViewById(R.id.rl_lock_view).getVisibility());
		assertTrue(host.click("slot_max"));
		assertEquals("5K", text(slot, R.id.slot_betHeaderTV));
	}

	@Test
	public void socialPlayerGetsTheSocialBetLimits() {
		startApp();
		assertTrue(host.click("facebook_login"));
		assertTrue(waitFor(() -> host.current() instanceof LobbyActivity));
		Dialog slot = openSlot();
		assertTrue(host.click("slot_max"));
		// A player who logged in through Facebook gets a maximum bet of 10K instead of the guest's
		// 5K.
		assertEquals("10K", text(slot, R.id.slot_betHeaderTV));
	}

	@Test
	public void levelBelowTheUnlockLevelLocksTheSlotUntilTheLevelIsReached() {
		loginAsGuest();
		// The lobby data line is re-sent with the unlock level raised from 1 to 2. The guest is
		// still at level 1, so the slot opens locked and has no spin button.
		push(LoginActivity.lobbyDataMap.get("LD").replace("SltLvl:1", "SltLvl:2"));
		assertTrue(waitFor(() -> "2".equals(prefs("slot_details").getString("slot_unlock_level", ""))));
		Dialog slot = openSlot();
		assertEquals(View.VISIBLE, slot.findViewById(R.id.rl_lock_view).getVisibility());
		assertEquals(View.GONE, slot.findViewById(R.id.spin_iv).getVisibility());
		assertTrue(host.click("slot_closeIV"));

		// This line raises the level to 2. The slot opened after it is unlocked.
		push("UXP#2:1000:2000");
		assertTrue(waitFor(() -> "2".equals(MyApplication.roundData.getLevel())));
		slot = openSlot();
		assertEquals(View.GONE, slot.findViewById(R.id.rl_lock_view).getVisibility());
		assertEquals(View.VISIBLE, slot.findViewById(R.id.spin_iv).getVisibility());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void minMaxAndDragSetTheBetAndPlaceTheIndicatorAlike() {
		loginAsGuest();
		Dialog slot = openSlot();
		View bar = slot.findViewById(R.id.slot_seekBar_view);
		// The seek bar's range starts and ends one padding inside the bar's edges.
		float padding = slot.getContext().getResources().getDimension(R.dimen.sg_seekbarPaddingLeft);

		// The x position sits 2550/5000 of the way along the track between the paddings. The
		// header shows that bet as 2.5K.
		drag(bar, padding + 2550 * (bar.getWidth() - 2 * padding) / 5000);
		assertEquals("2.5K", text(slot, R.id.slot_betHeaderTV));
		// Dragging to the bar's full width sets the maximum bet of 5K.
		drag(bar, bar.getWidth());
		assertEquals("5K", text(slot, R.id.slot_betHeaderTV));
		int draggedToMax = indicatorMargin(slot);
		assertTrue(host.click("slot_min"));
		assertEquals("100", text(slot, R.id.slot_betHeaderTV));
		assertTrue(host.click("slot_max"));
		assertEquals("5K", text(slot, R.id.slot_betHeaderTV));
		// The maximum button places the indicator at the same left margin as dragging to the end
		// does.
		assertEquals(draggedToMax, indicatorMargin(slot));
	}

	@Test
	@Config(qualifiers = "de")
	public void raisedMinimumBetShowsInACommaLocaleAndIsTheBetSpun() {
		loginAsGuest();
		Dialog slot = openSlot();
		// The guest minimum changes from 100 to 1500 while the dialog is open. The header updates
		// at once, and the spin sends slotBetting#1500.
		push(LoginActivity.lobbyDataMap.get("LD").replace("guest:100~", "guest:1500~"));
		assertEquals("1.5K", text(slot, R.id.slot_betHeaderTV));
		assertTrue(host.click("spin_iv"));
		assertNotNull(waitForLine("slotBetting#1500"));
	}

	@Test
	public void betAboveTheBalanceShowsTheLowBalanceOffer() {
		loginAsGuest();
		// The balance is 3000, so the maximum button sets the bet to 3K, which is the whole
		// balance. The low-balance offer also shows.
		push("update#playchips:3000,inplaychips:3000,realchips:0,coins:50");
		assertTrue(waitFor(() -> "3000".equals(prefs("my_prefs").getString("playchips", ""))));
		Dialog slot = openSlot();
		assertTrue(host.click("slot_max"));
		assertEquals("3K", text(slot, R.id.slot_betHeaderTV));
		assertEquals("In-sufficient lobby balance.Best Offers only for you.", text(dialog(), R.id.statusalert));
		assertEquals("Buy Chips", text(dialog(), R.id.yes));
		assertTrue(host.click("yes"));
		assertNotNull(waitForLine("dShop#slot"));
	}

	@Test
	public void spinAndWinStopsOnTheServersCardsAndRaisesTheBalance() {
		LobbyActivity lobby = loginAsGuest();
		Dialog slot = openSlot();
		// Cards 6, 4 and 5 make a Straight, which pays 10X. With the 100 bet that is 1K, so the
		// balance becomes 10000 - 100 + 1000 = 10900.
		server.nextSlotCards(6, 4, 5);
		spin();
		assertTrue(showsCard(slot, R.id.view_flipper1, "c6.png"));
		assertTrue(showsCard(slot, R.id.view_flipper2, "c4.png"));
		assertTrue(showsCard(slot, R.id.view_flipper3, "c5.png"));
		assertEquals("Straight", text(slot, R.id.slot_win_type_text));
		assertEquals("1K", text(slot, R.id.slot_win_amount_tv));
		assertEquals(View.VISIBLE, slot.findViewById(R.id.slot_animIV).getVisibility());
		// Four seconds of idle time let the win be counted up onto both the slot and the lobby
		// balance.
		idle(4);
		assertEquals("10900", text(slot, R.id.slot_score_tv));
		assertEquals("10900", text(lobby, R.id.lobby_chips_text));
		assertTrue(slot.findViewById(R.id.spin_iv).isEnabled());
	}

	@Test
	public void spinAndLoseShowsNoWinAndTakesTheBet() {
		LobbyActivity lobby = loginAsGuest();
		Dialog slot = openSlot();
		// Cards 2, 7 and 11 win nothing. The bet is taken, so the balance becomes 10000 - 100 =
		// 9900.
		server.nextSlotCards(2, 7, 11);
		spin();
		assertEquals("", text(slot, R.id.slot_win_type_text));
		assertEquals(View.INVISIBLE, slot.findViewById(R.id.slot_animIV).getVisibility());
		idle(1);
		assertEquals("9900", text(slot, R.id.slot_score_tv));
		assertEquals("9900", text(lobby, R.id.lobby_chips_text));
		assertTrue(slot.findViewById(R.id.spin_iv).isEnabled());
		assertTrue(slot.findViewById(R.id.slot_max).isEnabled());
	}

	@Test
	public void payTableListsEachWinTypeWithItsPayout() {
		loginAsGuest();
		openSlot();
		assertTrue(host.click("slot_paytable_text"));
		ListView rows = (ListView) dialog().findViewById(R.id.lobby_paytable_list);
		assertTrue(waitFor(() -> rows.getChildCount() == 3));
		// The rows follow the pay table from the highest payout to the lowest.
		String[][] expected = { { "3 of a kind", "30X" }, { "Straight", "10X" }, { "Pair", "2X" } };
		for (int i = 0; i < expected.length; i++) {
			View row = rows.getChildAt(i);
			assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.rankTV)).getText().toString());
			assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.betTV)).getText().toString());
		}
	}

	/** Opens the slot machine from the lobby and waits until it shows (it appears 200 ms after opening). */
	private Dialog openSlot() {
		assertTrue(host.click("lobby_slot_button"));
		// The dialog shows slot_parent_rl 200 ms after it opens, so the helper waits until that
		// view is visible.
		assertTrue(waitFor(() -> dialog() != null && dialog().findViewById(R.id.slot_parent_rl) != null
				&& dialog().findViewById(R.id.slot_parent_rl).getVisibility() == View.VISIBLE));
		return dialog();
	}

	/** Spins at the bet shown, waits for the server's result and balance, and lets the reels (4, 6 and 8 s) run out. */
	private void spin() {
		// Recording the balance first lets the wait below tell that the server's result and new
		// balance have arrived.
		String balance = LobbyActivity.chipsValue;
		assertTrue(host.click("spin_iv"));
		assertTrue(waitFor(() -> Reel.isSpinning && !balance.equals(LobbyActivity.chipsValue)));
		assertFalse(dialog().findViewById(R.id.spin_iv).isEnabled());
		// The loop runs at most 100 steps of 100 ms, which is 10 s. That covers the longest reel
		// at 8 s, and the loop stops as soon as the reels are no longer spinning.
		for (int i = 0; i < 100 && Reel.isSpinning; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertFalse(Reel.isSpinning);
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static void drag(View bar, float x) {
		long now = SystemClock.uptimeMillis();
		// Only an ACTION_DOWN event is sent. The assertions after each drag show that the bar sets
		// the bet from this down event alone.
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0);
		bar.dispatchTouchEvent(event);
		event.recycle();
	}

	private static int indicatorMargin(Dialog slot) {
		return ((RelativeLayout.LayoutParams) slot.findViewById(R.id.slot_betIndicatorIV).getLayoutParams()).leftMargin;
	}

	/** Whether the reel shows the picture of this card. */
	private static boolean showsCard(Dialog slot, int flipperId, String card) {
		View shown = ((ViewFlipper) slot.findViewById(flipperId)).getCurrentView();
		// sameAs compares the reel's background pixels with the card picture loaded from the
		// assets.
		return ((BitmapDrawable) shown.getBackground()).getBitmap().sameAs(CommonUtils.getAssetBitmap(card, slot.getContext()));
	}

	private SharedPreferences prefs(String name) {
		// The preferences are read through the activity currently shown by the host.
		return host.current().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
