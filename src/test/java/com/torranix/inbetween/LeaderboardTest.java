package com.torranix.inbetween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The leaderboard dialog from the lobby's button, against the server's rankings (points = slot bet / 100). */
@Config(qualifiers = "h1000dp") // tall enough for the whole list
public class LeaderboardTest extends AppTestBase {

	/** Closes the dialog (its 10 s refresh would ask the next test's server) and the screens, so the next test starts anew. */
	@After
	public void closeLeaderboardAndScreens() {
		// leaderboardDialog is static, so it outlives each test's activity; it stays null when a
		// test never opened the leaderboard, hence the check.
		if (LobbyActivity.leaderboardDialog != null) {
			LobbyActivity.leaderboardDialog.dismiss();
		}
	}

	@Test
	public void dailyLiveListsPlayersInRankOrderWithOwnRowAndCountdown() throws Exception {
		LobbyActivity lobby = loginAsGuest();
		String me = LobbyActivity.playerCode;
		// Bets of 500000, 300000, 200000 and 100000 become 5000, 3000, 2000 and 1000 points, so
		// the four spins must come back ranked in that order.
		spin("name:Alice,gstId:GA,imgid:1", 500000); // 5000 points, level 6 (Silver)
		spin("name:Bob,gstId:GB,imgid:2", 300000);
		spin("name:Cara,gstId:GC,imgid:3", 200000);
		// Logging in with uCode set to the app's own player code puts these points on the app's
		// player, so the fourth row is the one shown as "You".
		spin("name:NA,gstId:NA,uCode:" + me, 100000); // the player: 1000 points, level 2

		assertTrue(host.click("lobby_leaderboard_button"));
		// Waits until a line starting with LB# and the player code has been seen, so the dialog
		// has asked for rankings before any row is read.
		assertNotNull(waitForLine("LB#" + me));
		// Ranks 1 to 3 read as bare digits only because rows maps the medal image to its rank;
		// level and league come from each row's current_level and current_league_level views.
		assertRows(Arrays.asList("1 Alice 6 Silver 5,000", "2 Bob 4 Bronze 3,000", "3 Cara 3 Bronze 2,000", "4 You 2 Bronze 1,000"), this::liveRows);
		ListView list = (ListView) dialog().findViewById(R.id.lv_leaderboard_daily);
		// Avatar id 1 from the first spin must map to common_avatar_game_1; drawables are compared
		// by constant state because each getDrawable call returns a new Drawable object.
		assertEquals(lobby.getDrawable(R.drawable.common_avatar_game_1).getConstantState(),
				((ImageView) list.getChildAt(0).findViewById(R.id.lv_playerimg)).getDrawable().getConstantState());
		// The fourth child is the player's own row, the only one expected to carry the highlight
		// background.
		assertEquals(lobby.getDrawable(R.drawable.lb_row_highlight).getConstantState(),
				list.getChildAt(3).findViewById(R.id.lv_daily_layout).getBackground().getConstantState());
		assertEquals(View.GONE, dialog().findViewById(R.id.lv_daily_bottom_layout).getVisibility()); // pinned only when out of view
		assertEquals("135,000", text(dialog(), R.id.rewards_text_amount));
		// Seconds left to the next local midnight. The daily fields are weighted as hours, minutes
		// and seconds (3600, 60, 1): at 23:30:00 both sides are 1800, since fields 0, 30, 0 give
		// 30*60. Up to a minute of difference is accepted.
		long toMidnight = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
		assertTrue(countdown(3600, 60, 1) + " vs " + toMidnight, Math.abs(countdown(3600, 60, 1) - toMidnight) < 60);
	}

	@Test
	public void weeklyLiveShowsItsListOwnRowAndDaysHoursMinutesLeft() throws Exception {
		loginAsGuest();
		// A bet of 5000 becomes 50 points, the single row expected on both tabs.
		spin("name:Alice,gstId:GA,imgid:1", 5000);
		assertTrue(host.click("lobby_leaderboard_button"));
		// Waiting for the daily row first makes sure the dialog is open and filled before the
		// weekly tab is clicked.
		assertTrue(waitFor(() -> dialog() != null && liveRows().size() == 1));

		assertTrue(host.click("bt_leaderboard_weekly"));
		assertNotNull(waitForLine("WLB#" + LobbyActivity.playerCode));
		LocalDateTime now = LocalDateTime.now();
		// Seconds to the start of next Monday; TemporalAdjusters.next never returns the same day,
		// so on a Monday this spans seven days. Weighting the fields 86400, 3600, 60 reads them as
		// days, hours, minutes: 2, 5, 30 gives 172800+18000+1800 = 192600 seconds, with two
		// minutes of slack.
		long toMonday = Duration.between(now, now.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay()).getSeconds();
		// days, hours and minutes in the three fields
		assertTrue(host.describe(), waitFor(() -> Arrays.asList("1 Alice 1 Bronze 50").equals(liveRows())
				&& Math.abs(countdown(86400, 3600, 60) - toMonday) < 120));
		// not ranked this week: the own row is pinned below the list
		assertEquals(View.VISIBLE, dialog().findViewById(R.id.lv_daily_bottom_layout).getVisibility());
		// The pinned row for a player with no points this week shows a dash as rank, level 1 and 0
		// points.
		assertEquals("- You 1 0", text(dialog(), R.id.lv_daily_rank_bottom) + " " + text(dialog(), R.id.lv_daily_player_bottom) + " "
				+ text(dialog(), R.id.current_level) + " " + text(dialog(), R.id.lv_daily_xp_points_bottom));
	}

	@Test
	public void resultsOfPreviousDayAndWeekShowPrizesAndShareTheShownRank() {
		LobbyActivity lobby = loginAsGuest();
		String me = LobbyActivity.playerCode, name = LoginActivity.userDataMap.get("username");
		assertTrue(host.click("lobby_leaderboard_button"));
		// A non-empty daily message means the daily request has been answered before the results
		// tab is clicked.
		assertTrue(waitFor(() -> dialog() != null && text(dialog(), R.id.leaderboard_tv_empty_daily).length() > 0));

		assertTrue(host.click("bt_leaderboard_results"));
		assertNotNull(waitForLine("PLB#" + me));
		// the server has no results for yesterday: the player is not ranked and can't share
		assertTrue(waitFor(() -> "There are no results for the previous day.".equals(text(dialog(), R.id.leaderboard_tv_empty_prev_day))));
		assertFalse(dialog().findViewById(R.id.iv_refer_share_others).isEnabled());
		// yesterday's results as the server sends them: rank:name:level:points:prize:avatar:league:avatarType:userCode
		push("LBA#YLB@1:Alice:6:5000:50000:1:2:g:IB2001,2:" + name + ":2:1000:30000:0:1:g:" + me
				+ "-2:" + name + ":2:1000:30000:0:1:g:" + me + "%20261209");
		assertRows(Arrays.asList("1 Alice 6 Silver 50,000", "2 You 2 Bronze 30,000"), this::resultRows);
		assertEquals("Reward", text(dialog(), R.id.lv_header_xp_points));
		assertTrue(dialog().findViewById(R.id.iv_refer_share_others).isEnabled());

		// Switching to weekly and back to results asks for last week's results; until they arrive
		// the share button is disabled again.
		assertTrue(host.click("bt_leaderboard_weekly"));
		assertTrue(host.click("bt_leaderboard_results"));
		assertNotNull(waitForLine("PWLB#" + me));
		assertTrue(waitFor(() -> !dialog().findViewById(R.id.iv_refer_share_others).isEnabled()));
		// last week's results, sent out of order: the list shows them in rank order
		push("WLBA#PWLB@4:" + name + ":2:900:5000:0:1:g:" + me + ",1:Alice:6:9000:50000:1:2:g:IB2001,2:Bob:4:3000:30000:2:1:g:IB2002,"
				+ "3:Cara:3:2000:20000:3:1:g:IB2003-4:" + name + ":2:900:5000:0:1:g:" + me + "%2026W49");
		assertRows(Arrays.asList("1 Alice 6 Silver 50,000", "2 Bob 4 Bronze 30,000", "3 Cara 3 Bronze 20,000", "4 You 2 Bronze 5,000"), this::resultRows);
		assertTrue(dialog().findViewById(R.id.iv_refer_share_others).isEnabled());
		assertTrue(host.click("iv_refer_share_others"));
		// Sharing starts a chooser whose EXTRA_INTENT holds the send intent; its text names the
		// rank the results show, here 4th.
		Intent chooser = Shadows.shadowOf(lobby).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I finished 4th on the In Between leaderboard!"));
	}

	@Test
	public void rewardsButtonShowsThePrizePerRankOfTheOpenTab() {
		loginAsGuest();
		assertTrue(host.click("lobby_leaderboard_button"));
		assertTrue(waitFor(() -> dialog() != null && text(dialog(), R.id.leaderboard_tv_empty_daily).length() > 0));
		assertTrue(host.click("leaderboard_bt_view_rewards"));
		// The paytable is found through dialog(), so the wait ends once that dialog holds a title
		// view.
		assertNotNull(waitForLine("VR#" + LobbyActivity.playerCode));
		assertTrue(waitFor(() -> dialog().findViewById(R.id.lobby_paytable_title) != null));
		assertEquals("Daily Rewards", text(dialog(), R.id.lobby_paytable_title));
		// Only the first four ranks are compared; the list may show more rows.
		assertEquals(Arrays.asList("1 50,000", "2 30,000", "3 20,000", "4 5,000"), rewardRows().subList(0, 4));
		assertTrue(host.click("lobby_paytable_close"));

		assertTrue(host.click("bt_leaderboard_weekly"));
		assertTrue(host.click("leaderboard_bt_view_rewards"));
		assertNotNull(waitForLine("VWR#" + LobbyActivity.playerCode));
		assertTrue(waitFor(() -> dialog().findViewById(R.id.lobby_paytable_title) != null));
		assertEquals("Weekly Rewards", text(dialog(), R.id.lobby_paytable_title));
		// Each weekly prize here is seven times the daily one at the same rank, for example
		// 350,000 = 7 × 50,000.
		assertEquals(Arrays.asList("1 350,000", "2 210,000", "3 140,000", "4 35,000"), rewardRows().subList(0, 4));
	}

	@Test
	public void emptyLeaderboardShowsItsMessage() {
		loginAsGuest(); // the only player, with no points
		assertTrue(host.click("lobby_leaderboard_button"));
		assertTrue(host.describe(), waitFor(() -> dialog() != null
				&& "No one is on today's leaderboard yet. Play now to top it!".equals(text(dialog(), R.id.leaderboard_tv_empty_daily))));
		assertTrue(dialog().findViewById(R.id.leaderboard_tv_empty_daily).isShown());
		// With the message shown, the daily list must have no child rows at all.
		assertEquals(0, liveRows().size());
	}

	/** On its own connection, a guest (or the user of the code) buys chips and bets them in one slot spin. */
	private static void spin(String login, long bet) throws Exception {
		// Each call uses its own socket, so each spin is a separate server session apart from the
		// app's connection.
		try (Socket socket = new Socket("127.0.0.1", 6789)) {
			socket.setSoTimeout((int) WAIT);
			Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			// All three lines are written at once; the purchase's order field is login.hashCode(),
			// which differs between the login strings used here.
			out.write("GuestLogin#" + login + "\npurchaseUpdate#chips_6:" + login.hashCode() + ":USD:1:success:order:token:lobby\nslotBetting#" + bet + "\n");
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			// Lines are discarded until the first one starting with UXP#, so the method returns
			// only after that reply; the WAIT read timeout makes readLine throw instead of
			// blocking.
			for (String line = in.readLine(); !line.startsWith("UXP#"); line = in.readLine()) {
			}
		}
	}

	/** The rewards list's rows on screen: rank and prize. */
	private List<String> rewardRows() {
		// Only the ListView's laid-out children are read, so rows scrolled out of view are not
		// included.
		ListView list = (ListView) dialog().findViewById(R.id.lobby_paytable_list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i).findViewById(R.id.rankTV)).getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.betTV)).getText());
		}
		return rows;
	}

	private List<String> liveRows() {
		// Daily and weekly tabs fill the same lv_leaderboard_daily list with the same row ids.
		return rows(R.id.lv_leaderboard_daily, R.id.lv_player_rank, R.id.lv_daily_rank_img, R.id.lv_playername, R.id.lv_xp_points);
	}

	private List<String> resultRows() {
		// Previous-day and previous-week results share the prev_day list and its ids.
		return rows(R.id.lv_leaderboard_prev_day, R.id.lv_player_rank_prev_day, R.id.lv_daily_rank_img_prev_day, R.id.lv_playername_prev_day,
				R.id.lv_xp_points_prev_day);
	}

	/** Waits for the list to show these rows and asserts them. */
	private void assertRows(List<String> expected, Supplier<List<String>> rows) {
		// The first wait fails the test if no dialog opens. The second wait's result is ignored so
		// that on a timeout assertEquals reports expected and actual rows side by side.
		assertTrue(waitFor(() -> dialog() != null));
		waitFor(() -> expected.equals(rows.get()));
		assertEquals(expected, rows.get());
	}

	/** The list's rows on screen: rank (1 to 3 as medals), name, level, league and the points or prize. */
	private List<String> rows(int listId, int rankId, int medalId, int nameId, int valueId) {
		ListView list = (ListView) dialog().findViewById(listId);
		int[] medals = { R.drawable.rank1, R.drawable.rank2, R.drawable.rank3 };
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			String rank = ((TextView) row.findViewById(rankId)).getText().toString();
			Drawable medal = ((ImageView) row.findViewById(medalId)).getDrawable();
			for (int m = 0; m < medals.length && medal != null; m++) {
				// The matching medal's rank is appended to the rank text: a rank2 drawable matches
				// at m = 1 and adds "2". A null drawable skips the loop, leaving the text alone.
				rank += medal.getConstantState() == row.getContext().getDrawable(medals[m]).getConstantState() ? m + 1 : "";
			}
			// current_level and current_league_level use the same ids in both kinds of list, so
			// they are not parameters.
			rows.add(rank + " " + String.join(" ", ((TextView) row.findViewById(nameId)).getText(),
					((TextView) row.findViewById(R.id.current_level)).getText(), ((TextView) row.findViewById(R.id.current_league_level)).getText(),
					((TextView) row.findViewById(valueId)).getText()));
		}
		return rows;
	}

	/** The countdown's three fields as seconds, each field weighted in seconds. */
	private long countdown(long first, long second, long third) {
		return Long.parseLong(text(dialog(), R.id.tv_leaderboard_hours)) * first + Long.parseLong(text(dialog(), R.id.tv_leaderboard_mins)) * second
				+ Long.parseLong(text(dialog(), R.id.tv_leaderboard_sec)) * third;
	}
}
