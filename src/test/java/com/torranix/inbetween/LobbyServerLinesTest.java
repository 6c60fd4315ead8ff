/*
 * Checks how the app reacts to lines the game server pushes while the lobby or login screen is
 * open. It covers state kept in SharedPreferences and statics, balances in the lobby, slot and
 * shop, dialogs, and the ping, reconnect, logout and exit paths. Each test logs in or starts the
 * app through AppTestBase and pushes protocol lines with push. It then polls for the effect with
 * waitFor or host.settleUntil. pushForDialog snapshots the open dialogs before pushing and returns
 * a new one whose context unwraps to the given activity. prefs, osid and lastLine read stored
 * preferences, the database's osid and the newest received line with a prefix.
 */
package com.torranix.inbetween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import gameserver.GameServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.jboss.netty.channel.ChannelFuture;
import org.junit.Test;
import org.robolectric.Shadows;

import com.torranix.inbetween.common.ExitActivity;
import com.torranix.inbetween.common.MyApplication;
import com.torranix.inbetween.common.ServerConfig;
import com.torranix.inbetween.common.SlotGame;
import com.torranix.inbetween.database.GameDatabaseHelper;

/** The lines LoginActivity.handleServerMessage handles, with the lobby open; heartbeat, reconnect, logout and exit. */
public class LobbyServerLinesTest extends AppTestBase {

	/** Reconnecting waits for the next ping (every 5 s) and up to 9 s for the connection. */
	private static final long RECONNECT_WAIT = 40000;

	@Test
	public void linesThatStoreStateAreKept() {
		LobbyActivity lobby = loginAsGuest();
		// LRDAck# and PROFILE_DATA# answer the LRD# and ProfileData# the client sends on Lack#
		assertTrue(waitFor(() -> !prefs("LRD_DETAILS").getString("LRD_info", "").isEmpty()));
		assertEquals("1:" + LocalDate.now(), prefs("LRD_DETAILS").getString("LRD_info", ""));
		assertEquals(LoginActivity.userDataMap.get("username"), prefs("profiledata").getString("username", ""));

		// Nine lines in one push, split on newlines. Inside them ':' separates record fields, '$'
		// separates powers and cart items, '~' separates chat messages and theme fields, and ','
		// separates themes.
		push("PROFILE_DATA#Alice:NA:alice@example.com:Paris:01/02/2020\n"
				+ "TABLE_GIFTS#1:Rose:100\n"
				+ "POWERS#IB1#dealmeagain:Deal me again:3$buyjoker:Buy joker:2$gettwocards:Get two cards:1\n"
				+ "PLAYER_CART#IB1#Coins@USD:coins_1:0:0:100$Chips@USD:chips_1:0:0:10000\n"
				+ "DEALER_DATA#1:Ann\n"
				+ "CHAT_MESSAGES#Hi~Good luck\n"
				+ "CoinsLimit#250\n"
				+ "ANIMATED_GIFTS#1:heart\n"
				+ "TabThemes#1~Gold~Gold table~t~s~gold.png,2~Blue~Blue table~t~s~blue.png");
		// Two themes arrive but the list must hold three, with "default" first, so the wait ends
		// only after the list is rebuilt.
		assertTrue(waitFor(() -> MyApplication.tableThemes.size() == 3));
		assertEquals("Alice", text(lobby, R.id.lobby_player_name));
		assertEquals("Paris", prefs("profiledata").getString("location", ""));
		// TABLE_GIFTS, DEALER_DATA, CHAT_MESSAGES and ANIMATED_GIFTS are stored whole with their
		// prefix, whereas the cart is stored without "PLAYER_CART#IB1#".
		assertEquals("TABLE_GIFTS#1:Rose:100", prefs("giftdetails").getString("giftsdata", ""));
		assertEquals("3", prefs("powers").getString("dealMeAgainCount", ""));
		assertEquals("2", prefs("powers").getString("buyJokerCount", ""));
		assertEquals("1", prefs("powers").getString("getTwocardsCount", ""));
		assertEquals("Coins@USD:coins_1:0:0:100$Chips@USD:chips_1:0:0:10000", prefs("PLAYER_CART_DETAILS").getString("cartDetails", ""));
		assertEquals("DEALER_DATA#1:Ann", prefs("DEALER_DATA_pref").getString("DEALER_DATA", ""));
		assertEquals("CHAT_MESSAGES#Hi~Good luck", prefs("CHAT_pref").getString("Chat_List", ""));
		assertEquals("250", prefs("game_preferences").getString("coinsLimit", ""));
		assertEquals("ANIMATED_GIFTS#1:heart", prefs("animatedGiftdetails").getString("animatedGiftsData", ""));
		assertEquals("default", MyApplication.tableThemes.get(0).getName());
		assertEquals("Gold", MyApplication.tableThemes.get(1).getName());
		assertEquals("blue.png", MyApplication.tableThemes.get(2).getImageUrl());
		// Receiving themes leaves the chosen theme at "default".
		assertEquals("default", MyApplication.theme);

		// NoPowers in place of the power list sets all three counts to "0".
		push("POWERS#IB1#NoPowers");
		assertTrue(waitFor(() -> "0".equals(prefs("powers").getString("dealMeAgainCount", ""))));
		assertEquals("0", prefs("powers").getString("buyJokerCount", ""));
		assertEquals("0", prefs("powers").getString("getTwocardsCount", ""));
	}

	@Test
	public void updateLineStoresBalancesForLobbySlotAndShop() {
		LobbyActivity lobby = loginAsGuest();
		// dShop opens the dynamic shop first, so the update line below meets an open shop.
		push("dShop#Coins@USD:coins_1:5:5:100$Chips@USD:chips_1:5:500:10000$BestBuy@USD:coins_1:5:5:100,USD:chips_1:5:500:10000");
		assertTrue(waitFor(() -> StoreManager.dynamicShopDialog != null && StoreManager.dynamicShopDialog.isShowing()));

		// One update line feeds four places: my_prefs, the lobby's chips and coins views,
		// SlotGame.playChipsText and the open shop. playchips goes to the lobby and slot,
		// inplaychips to the shop's cointv.
		push("update#playchips:12345,inplaychips:12000,realchips:0,coins:77");
		assertTrue(waitFor(() -> "12345".equals(prefs("my_prefs").getString("playchips", ""))));
		assertEquals("12000", prefs("my_prefs").getString("inPlayChips", ""));
		assertEquals("77", prefs("my_prefs").getString("coins", ""));
		assertEquals("12345", text(lobby, R.id.lobby_chips_text));
		assertEquals("77", text(lobby, R.id.lobby_coins_text));
		assertEquals("12345", SlotGame.playChipsText);
		// the shop opened on chips shows the chips updateBalance got
		assertEquals("12000", text(StoreManager.dynamicShopDialog, R.id.cointv));
	}

	@Test
	public void linesThatChangeTheLobby() {
		LobbyActivity lobby = loginAsGuest();
		// UXP fields 1500 and 2000 are stored as xp_points and cd_xp, and the lobby shows 1500
		// through lobby_xp. EnableJackPot#1 shows the jackpot text and stores "yes" under a key
		// ending in 1.
		push("UXP#2:1500:2000\nEnableJackPot#1");
		assertTrue(waitFor(() -> lobby.findViewById(R.id.lobby_jackpot_text).getVisibility() == View.VISIBLE));
		assertEquals(lobby.getString(R.string.lobby_xp, "1500"), text(lobby, R.id.lobby_xp_text));
		assertEquals("1500", prefs("bonus_preferences").getString("xp_points", ""));
		assertEquals("2000", prefs("bonus_preferences").getString("cd_xp", ""));
		assertEquals(lobby.getString(R.string.lobby_jackpot_enabled), text(lobby, R.id.lobby_jackpot_text));
		assertEquals("yes", prefs("JACKPOT_ENABLE_PREFERENCES").getString("is_jackpot_enable_1", ""));

		// The bonus alert shows the text after '#', and the bonus is marked released under a key
		// that holds the player code.
		Dialog bonus = pushForDialog(lobby, "ClaimYourRefferedBonus#You got 1000 chips for your friend");
		assertEquals("You got 1000 chips for your friend", text(bonus, R.id.statusalert));
		assertEquals("released", prefs("bonus_preferences").getString("ReferredBonus_" + LobbyActivity.playerCode, ""));

		// Lack# with the lobby open shows the balances the server sent last on the same lobby
		LobbyActivity.chipsTextView.setText("");
		// Both views are cleared first, so any balances read after Lack# were written while
		// handling that line.
		LobbyActivity.coinsTextView.setText("");
		push("Lack#gid:7,gdid:8,server:game.server.example,tbid:9");
		// getLackTableId returning the tbid field shows the line was parsed; the lobby must still
		// be the current screen.
		assertTrue(waitFor(() -> "9".equals(LoginActivity.getLackTableId())));
		assertSame(lobby, host.current());
		assertEquals("10000", text(lobby, R.id.lobby_chips_text));
		assertEquals("50", text(lobby, R.id.lobby_coins_text));
	}

	@Test
	public void slidePurchaseAndScreenNameFromTheServer() {
		LobbyActivity lobby = loginAsGuest();
		Dialog slide = pushForDialog(lobby, "Slide#Welcome bonus:Claim 500 chips today::game.server.example/bonus");
		assertEquals("Welcome bonus", text(slide, R.id.common_slide_title));
		assertEquals("Claim 500 chips today", text(slide, R.id.common_slide_message));
		assertEquals(lobby.getString(R.string.common_slide_claim), text(slide, R.id.common_slide_link));
		assertTrue(host.click("common_slide_link"));
		assertEquals("http://game.server.example/bonus", Shadows.shadowOf(lobby).peekNextStartedActivity().getDataString());
		assertFalse(slide.isShowing());
		// a link that comes with its two slashes gets only the scheme
		pushForDialog(lobby, "Slide#Welcome bonus:Claim 500 chips today:://game.server.example/bonus");
		assertTrue(host.click("common_slide_link"));
		assertEquals("http://game.server.example/bonus", Shadows.shadowOf(lobby).peekNextStartedActivity().getDataString());

		assertTrue(host.click("lobby_shop_button"));
		assertTrue(waitFor(() -> StoreManager.shopDialog != null && StoreManager.shopDialog.isShowing()));
		// the server sends the new balance before the purchase status
		AlertDialog purchase = (AlertDialog) pushForDialog(lobby, "update#playchips:20000,inplaychips:20000,realchips:0,coins:50\nIAPStatus#success:10000:0");
		assertEquals(lobby.getString(R.string.iap_success) + "\n+10,000 " + lobby.getString(R.string.common_purchase_chips),
				((TextView) purchase.findViewById(android.R.id.message)).getText().toString());
		assertFalse(StoreManager.shopDialog.isShowing());
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the balance counts up for a second
		assertEquals("20000", text(lobby, R.id.lobby_chips_text));

		// Each ScreenName line is answered with a ScreenName line; for "null" the answer is the
		// bare prefix with no name.
		push("ScreenName#Ann\nScreenName#null");
		assertTrue(waitFor(() -> server.received().contains("ScreenName#Ann") && server.received().contains("ScreenName#")));
	}

	@Test
	public void upgradeDialogOnTheLoginScreenFollowsItsFlag() {
		LoginActivity login = startApp();
		// With true as the second field the dialog can't be cancelled, has no negative button and
		// stays open after the positive button opens ServerConfig.appLink; '~' in the message
		// becomes a line break.
		AlertDialog forced = (AlertDialog) pushForDialog(login, "verUpgrade#2.0:true:Please update~New tables");
		assertEquals("Please update\nNew tables", ((TextView) forced.findViewById(android.R.id.message)).getText().toString());
		assertFalse(Shadows.shadowOf(forced).isCancelable());
		assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent store = Shadows.shadowOf(login).peekNextStartedActivity();
		assertEquals(ServerConfig.appLink, store.getDataString());
		assertTrue(forced.isShowing());

		// With false the dialog is cancelable and keeps its negative button.
		AlertDialog optional = (AlertDialog) pushForDialog(login, "verUpgrade#2.0:false:Please update");
		assertTrue(Shadows.shadowOf(optional).isCancelable());
		assertEquals(View.VISIBLE, optional.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void upgradeNoLogsTheRememberedGuestInAgain() {
		LobbyActivity lobby = loginAsGuest();
		// verUpgrade#NO makes the client log in again with the same guest, so GuestLogin# and
		// Lack# each reach the server twice.
		push("verUpgrade#NO");
		assertTrue(waitFor(() -> count("GuestLogin#") == 2 && count("Lack#") == 2));
		String again = lastLine("GuestLogin#");
		assertTrue(again, again.contains("uCode:" + LobbyActivity.playerCode + ","));
		assertTrue(again, again.contains("gstId:" + LoginActivity.userDataMap.get("gstid") + ","));
		// Settling a second shows the new login does not move away from the lobby.
		host.settle(1000);
		assertSame(lobby, host.current());
	}

	@Test
	public void pingsAreAnsweredAndUnansweredPingsReconnect() {
		loginAsGuest();
		String sid = LoginActivity.userDataMap.get("sid");
		// Time advances until two pings were sent; missedPings back at 0 shows the answers were
		// counted.
		assertTrue(host.settleUntil(() -> count("ping#") >= 2, RECONNECT_WAIT));
		assertTrue(waitFor(() -> LoginActivity.missedPings == 0));

		int connects = count("Connect#");
		// Setting the static counter skips waiting through real unanswered pings; the client then
		// sends a new Connect# with the login's session id.
		LoginActivity.missedPings = 6; // as after six pings without an answer
		assertTrue(host.settleUntil(() -> count("Connect#") > connects, RECONNECT_WAIT));
		assertTrue(lastLine("Connect#").contains(",sid:" + sid + ","));
	}

	@Test
	public void lostConnectionShowsDialogOnLobbyUntilReconnected() throws Exception {
		LobbyActivity lobby = loginAsGuest();
		String sid = LoginActivity.userDataMap.get("sid");
		// Stopping the server drops the connection, which must raise a dialog with the
		// disconnection text on the lobby itself.
		server.stop();
		assertTrue(waitFor(() -> disconnectDialog(lobby) != null));
		Dialog disconnected = disconnectDialog(lobby);

		// A new server on the same port; the reconnect must carry the old sid and close the dialog
		// without leaving the lobby.
		server = GameServer.start(6789);
		assertTrue(host.settleUntil(() -> count("Connect#") > 0, RECONNECT_WAIT));
		assertTrue(lastLine("Connect#").contains(",sid:" + sid + ","));
		assertTrue(waitFor(() -> !disconnected.isShowing()));
		assertSame(lobby, host.current());
	}

	@Test
	public void logoutReturnsToLoginWhereTheGuestLogsInAgain() {
		LobbyActivity lobby = loginAsGuest();
		assertFalse(osid().isEmpty());
		// a line that only mentions the word logs nobody out
		push("CHAT_MESSAGES#Logout in a minute~See you");
		// The channel future survives the chat line and becomes null only once Logout#1 is
		// handled.
		assertNotNull(LoginActivity.getChannelFuture());
		Dialog logout = pushForDialog(lobby, "Logout#1");
		assertEquals(lobby.getString(R.string.logout_msg_type2), text(logout, R.id.statusalert));
		assertNull(LoginActivity.getChannelFuture());

		// OK leads back to LoginActivity; waiting for lobbyReady lets the guest button work, and
		// the stored osid must now be empty.
		assertTrue(host.click("ok"));
		assertTrue(host.settleUntil(() -> host.current() instanceof LoginActivity && LoginActivity.lobbyReady, RECONNECT_WAIT));
		assertTrue(lobby.isDestroyed());
		assertEquals("", osid());

		// Logging in again must build a new LobbyActivity instance.
		assertTrue(host.click("guest_button"));
		assertTrue(waitFor(() -> host.current() instanceof LobbyActivity));
		LobbyActivity again = (LobbyActivity) host.current();
		assertNotSame(lobby, again);
	}

	@Test
	public void backOnLoginScreenClosesConnectionAndExits() {
		LoginActivity login = startApp();
		// The future is read before back is pressed, since afterwards getChannelFuture returns
		// null.
		ChannelFuture channel = LoginActivity.getChannelFuture();
		login.onBackPressed();
		assertTrue(waitFor(() -> host.current() instanceof ExitActivity));
		// Back must close the channel, clear the future and cancel the ping schedule.
		assertFalse(channel.getChannel().isOpen());
		assertNull(LoginActivity.getChannelFuture());
		assertTrue(LoginActivity.getPingFuture().isCancelled());
	}

	private static SharedPreferences prefs(String name) {
		// Private preference files on the application context, read the same way whatever screen
		// is open.
		return LoginActivity.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static String osid() {
		// Reads osid from getDatabase(1) through the GameDatabaseHelper instance; login fills it
		// and logout empties it.
		return GameDatabaseHelper.getOsid(GameDatabaseHelper.getInstance(LoginActivity.getAppContext()).getDatabase(1));
	}

	/**
	 * Walks every received line and keeps the last match, so the newest one wins; null when
	 * nothing matches.
	 */
	private String lastLine(String prefix) {
		String last = null;
		for (String line : server.received()) {
			if (line.startsWith(prefix)) {
				last = line;
			}
		}
		return last;
	}

	/** Sends the line(s) and returns the newest dialog they open on the given screen. */
	private Dialog pushForDialog(Activity screen, String lines) {
		// The snapshot is taken before pushing, so a dialog that was already open is never
		// returned.
		List<Dialog> before = host.dialogs();
		push(lines);
		Dialog[] opened = new Dialog[1];
		// Keeps the first new match in host.dialogs() order. The wait's result is ignored so that
		// assertNotNull can report the failure with host.describe().
		waitFor(() -> {
			for (Dialog dialog : host.dialogs()) {
				if (opened[0] == null && !before.contains(dialog) && screenOf(dialog) == screen) {
					opened[0] = dialog;
				}
			}
			return opened[0] != null;
		});
		assertNotNull("no new dialog on " + screen + ": " + host.describe(), opened[0]);
		return opened[0];
	}

	private static Activity screenOf(Dialog dialog) {
		// Unwraps ContextWrapper layers until an Activity is reached; each context on the way must
		// be a ContextWrapper or the cast throws.
		Context context = dialog.getContext();
		while (!(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (Activity) context;
	}

	private Dialog disconnectDialog(Activity activity) {
		// Matches by owning activity and a statusalert TextView whose text equals the
		// disconnection string. Dialogs without such a view are skipped; null when none matches.
		for (Dialog dialog : host.dialogs()) {
			View message = dialog.findViewById(R.id.statusalert);
			if (screenOf(dialog) == activity && message instanceof TextView
					&& activity.getString(R.string.disconnection).equals(((TextView) message).getText().toString())) {
				return dialog;
			}
		}
		return null;
	}
}
