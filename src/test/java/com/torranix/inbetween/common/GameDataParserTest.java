/*
 * Tests GameDataParser on the server's text lines. The login reply and the lobby data go through
 * the running app, and their results are read from SharedPreferences. The other lines go straight
 * to their parse methods, whose results are checked field by field. Leaderboard lines keep their
 * own row, the players, the countdown and the prize pool in sections separated by '-', '%', '*'
 * and '~'. Table, slot, level and status entries come back as objects whose fields are read
 * through reflection by fields. Several tests check that a short or empty entry is left with empty
 * strings and that the rest of the line is still read.
 */
package com.torranix.inbetween.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import com.torranix.inbetween.AppTestBase;
import com.torranix.inbetween.LobbyActivity;
import com.torranix.inbetween.LoginActivity;
import com.torranix.inbetween.R;
import com.torranix.inbetween.common.usage.Selection;
import com.torranix.inbetween.model.ProfileData;
import com.torranix.inbetween.model.RoundData;

/**
 * The data layer's parsers: the login reply and the lobby data through the running app, the other lines
 * as their parsers hand them on. Fields that no code of the app reads yet are read by reflection.
 */
public class GameDataParserTest extends AppTestBase {

	// GLS# -> LoginActivity.handleLoginResponse -> parseUserInfo -> the user's preferences
	@Test
	public void loginReplyBecomesTheUsersData() {
		LobbyActivity lobby = loginAsGuest();
		String code = LobbyActivity.playerCode;
		// Guest codes start with "IB", and the nickname is "Guest" followed by the code without
		// those two letters.
		assertTrue(code.startsWith("IB"));
		SharedPreferences bonus = lobby.getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE);
		assertEquals(code, bonus.getString("ref_code", ""));
		assertEquals("2000", bonus.getString("rb_chips", ""));
		assertEquals("5", bonus.getString("referee_coins", ""));
		assertEquals("1000", bonus.getString("cd_xp", ""));
		assertEquals("no", lobby.getSharedPreferences("JACKPOT_ENABLE_PREFERENCES", Context.MODE_PRIVATE).getString("jackpot_enable_flag_" + code, ""));
		assertEquals("Guest" + code.substring(2), lobby.getSharedPreferences("profiledata", Context.MODE_PRIVATE).getString("guest_nick_name", ""));
	}

	@Test
	public void userInfoJoinsColonValuesAndLeavesMissingKeysEmpty() {
		// Element 0 of the array is skipped, and element 1 holds the comma-separated pairs. A
		// value with ':' in it, such as nb:01:02:03, is joined back whole, and sent keys are
		// mapped to the app's names, such as NAME to username and fbid to userfbid. A key that was
		// not sent, such as gstid, comes back as "" and not null.
		HashMap<String, String> user = GameDataParser.parseUserInfo(new String[] { "1",
				"NAME:Ann,nb:01:02:03,bonus_rank:1:500:d,WBonus_rank:2:300,fbid:77,jef:yes" });
		assertEquals("Ann", user.get("username"));
		assertEquals("01:02:03", user.get("next_bonus_time"));
		assertEquals("1:500:d", user.get("daily_lb_winner_info"));
		assertEquals("", user.get("weekly_lb_winner_info"));
		assertEquals("77", user.get("userfbid"));
		assertEquals("yes", user.get("jackpot_enable_flag"));
		assertEquals("", user.get("gstid"));
	}

	// LD# -> saveBonusInfo(extractUserSeedData), extractMinSlot, extractSelectedLevel -> preferences
	@Test
	public void lobbyDataGivesBonusJackpotAndSlotSections() {
		LoginActivity login = startApp();
		// Sections are separated by '*'. sc_chips 25000 turns the login text into "Get 25K free
		// chips!". Jackpot names are stored in lower case with '_' for spaces. Everything after
		// MinSlot@ is stored whole, and SltLvl:4 becomes the unlock level.
		push("LD#sid:s1*userSeedData@sc_chips:25000,sc_coins:7,STRAIGHT FLUSH:80,THREE OF A KIND:40,STRAIGHT:20,FLUSH:9"
				+ "*MinSlot@Pair:Pair:2@guest:10~20~5*SltLvl:4");
		assertTrue(waitFor(() -> "Get 25K free chips!".equals(text(login, R.id.get_chips_text))));
		assertEquals("7", login.getSharedPreferences("bonus_preferences", Context.MODE_PRIVATE).getString("sc_coins", ""));
		SharedPreferences jackpot = login.getSharedPreferences("jackpot_info_preferences", Context.MODE_PRIVATE);
		assertEquals(Arrays.asList("80", "40", "20", "9"), Arrays.asList(jackpot.getString("straight_flush", ""),
				jackpot.getString("three_of_a_kind", ""), jackpot.getString("straight", ""), jackpot.getString("flush", "")));
		SharedPreferences slot = login.getSharedPreferences("slot_details", Context.MODE_PRIVATE);
		assertEquals("Pair:Pair:2@guest:10~20~5", slot.getString("slot_types", ""));
		assertEquals("4", slot.getString("slot_unlock_level", ""));
	}

	// the live daily line: own row first, then the players; countdown; prize pool and rewards
	@Test
	public void dailyLeaderboardGivesPlayersCountdownAndRewards() {
		// Players are listed before '-', the own row sits between '-' and '%', the countdown
		// follows '*', and the prize pool and its rewards follow the second '*', split by '~'. The
		// own row comes first in the result, so two players plus the own row make 3 entries.
		String line = "LBA#DLB@1:Ann:3:900:2:5:g:IB7,2:Bob:2:400:1:0:s:IB8-2:Bob:2:400:1:0:s:IB8%*05:04:03*95000~1:50000,2:30000";
		ArrayList<LeaderboardPlayer> players = GameDataParser.parseDailyLeaderboard(line);
		assertEquals(3, players.size());
		LeaderboardPlayer self = players.get(0);
		assertEquals(Arrays.asList("2", "Bob", "2", "400", "1", "0", "s", "IB8"), Arrays.asList("" + self.getRank(), self.getSelfPlayerName(),
				self.getSelfPlayerLevel(), self.getPoints(), self.getLeague(), self.getAvatarId(), self.getAvatarType(), self.getUserCode()));
		LeaderboardPlayer first = players.get(1);
		assertEquals(Arrays.asList("1", "Ann", "3", "900", "2", "5", "g", "IB7"), Arrays.asList("" + first.getRank(), first.getPlayerName(),
				first.getPlayerLevel(), first.getPoints(), first.getLeague(), first.getAvatarId(), first.getAvatarType(), first.getUserCode()));
		assertEquals("Bob", players.get(2).getPlayerName());
		// Leading zeros are dropped, so "05:04:03" gives 5, 4 and 3.
		assertEquals(Arrays.asList("5", "4", "3"), Arrays.asList(GameDataParser.parseIntTriple(line)));
		assertEquals("95000", GameDataParser.extractFirstSegment(line));
		assertEquals("1:50000,2:30000", GameDataParser.extractSecondSegment(line));
	}

	@Test
	public void weeklyAndPastLeaderboardsReadTheirOwnFields() {
		// The weekly countdown has four numbers, "6:05:04:03", and they come back as 6, 5, 4 and
		// 3.
		String weekly = "WLBA#WLB@1:Ann:3:900:2:5:g:IB7-1:Ann:3:900:2:5:g:IB7%*6:05:04:03*95000~1:50000";
		assertEquals("Ann", GameDataParser.parseWeeklyLeaderboard(weekly).get(1).getPlayerName());
		assertEquals(Arrays.asList("6", "5", "4", "3"), Arrays.asList(GameDataParser.parseIntArray(weekly)));

		ArrayList<LeaderboardPlayer> week = GameDataParser.parsePastWeeklyLeaderboard(
				"WLBA#PWLB@1:Ann:3:900:50000:5:2:g:IB7-4:Cy:1:10:0:0:1:g:IB9%2024-W01");
		assertEquals(Arrays.asList("4", "Cy", "0"), Arrays.asList("" + week.get(0).getRank(), week.get(0).getSelfPlayerName(), week.get(0).getPrize()));
		LeaderboardPlayer winner = week.get(1);
		assertEquals(Arrays.asList("50000", "5", "2", "g", "IB7"),
				Arrays.asList(winner.getPrize(), winner.getAvatarId(), winner.getLeague(), winner.getAvatarType(), winner.getUserCode()));

		// a previous day line without a '%' part is read too, not dropped as null
		ArrayList<LeaderboardPlayer> day = GameDataParser.parsePastDailyLeaderboard("LBA#YLB@1:Ann:3:900:50000:5:2:g:IB7-1:Ann:3:900:50000:5:2:g:IB7");
		assertNotNull(day);
		assertEquals(Arrays.asList("Ann", "50000"), Arrays.asList(day.get(1).getPlayerName(), day.get(1).getPrize()));
	}

	@Test
	public void emptyLeaderboardsGiveOnlyTheOwnRow() {
		// NO_LB and similar markers stand where the players would be, so only the own row after
		// '-' is returned.
		assertEquals(1, GameDataParser.parseDailyLeaderboard("LBA#DLB@NO_LB-0:You:1:0:1:0:g:NA%*05:04:03*0~").size());
		assertEquals(1, GameDataParser.parseWeeklyLeaderboard("WLBA#WLB@NO_WLB-0:You:1:0:1:0:g:NA%*6:05:04:03*0~").size());
		assertEquals(1, GameDataParser.parsePastDailyLeaderboard("LBA#YLB@NO_YLB-0:You:1:0:0:0:1:g:NA%20240101").size());
		assertEquals(1, GameDataParser.parsePastWeeklyLeaderboard("WLBA#PWLB@NO_PWLB-0:You:1:0:0:0:1:g:NA%2024-W01").size());
	}

	// a missing or short countdown gives null or the numbers sent, a prize pool without its list gives ""; none of them throws
	@Test
	public void shortCountdownAndRewardSections() {
		// With no '*' section there is no countdown, and the result is null. When only two numbers
		// are sent, only two come back.
		assertNull(GameDataParser.parseIntTriple("LBA#DLB@NO_LB-0:You:1:0:1:0:g:NA%"));
		assertEquals(Arrays.asList("5", "4"), Arrays.asList(GameDataParser.parseIntTriple("LBA#DLB@NO_LB-0:You:1:0:1:0:g:NA%*05:04*0~")));
		assertNull(GameDataParser.parseIntArray("WLBA#WLB@NO_WLB-0:You:1:0:1:0:g:NA%"));
		assertEquals(Arrays.asList("6", "5", "4"), Arrays.asList(GameDataParser.parseIntArray("WLBA#WLB@NO_WLB-0:You:1:0:1:0:g:NA%*6:05:04*0~")));
		// The rewards part is "" whether '~' ends the line or is missing altogether.
		assertEquals("", GameDataParser.extractSecondSegment("LBA#DLB@NO_LB-0:You:1:0:1:0:g:NA%*05:04:03*0~"));
		assertEquals("", GameDataParser.extractSecondSegment("LBA#DLB@NO_LB-0:You:1:0:1:0:g:NA%*05:04:03*0"));
	}

	// the game type list; the single game with the lowest bet limit is picked
	@Test
	public void firstSingleGameIsTheCheapestSingleGame() {
		// Game 2 has the lowest bet of all, at 10, but it is not the game picked. Between Single
		// High at 500 and Single Low at 100, the cheaper one wins.
		String list = "GT#Gid:1,Gtype:IB,Seats:5,Plrs:2,St:1,Name:Single High,Bet:500,Max:5000"
				+ "$Gid:2,Gtype:IB,Seats:5,Plrs:0,St:1,Name:Multi,Bet:10,Max:100"
				+ "$Gid:3,Gtype:IB,Seats:2,Plrs:1,St:1,Name:Single Low,Bet:100,Max:1000";
		UserData game = GameDataParser.findFirstSingleGame(list);
		assertEquals("Single Low", game.getGameTypeName());
		assertEquals("100", game.getBetLimit());
		// All three entries, whatever their type, end up in the AllGameTypes list.
		assertEquals(3, GameDataParser.parseGameTypeMap(CommonUtils.toGameTypeConfig(list)).get("AllGameTypes").size());
	}

	@Test
	public void tableListsPutEachFieldInItsPlace() throws Exception {
		// A seven-field entry fills up to stakeRange, and betLimit stays "". The lenient form
		// reads twelve fields.
		UserData table = GameDataParser.parseGameEntries("T1:Green:cash:2/5:open:felt:10-50$").get(0);
		assertEquals(Arrays.asList("T1", "Green", "cash", "2/5", "open", "felt", "10-50", ""),
				fields(table, "tableCode", "tableName", "tableCategory", "seatInfo", "tableStatus", "tableStyle", "stakeRange", "betLimit"));
		table = GameDataParser.parseGameEntriesLenient("T2:Blue:cash:3/5:open:vip:felt:5-20:opt:5:20:R9").get(0);
		assertEquals(Arrays.asList("vip", "felt", "opt", "5", "20", "R9"),
				fields(table, "tableDetail", "tableStyle", "tableOption", "betLimit", "maxBet", "tableReference"));
		table = GameDataParser.parseGameEntriesStrict("T3:Red:cash:1/5:wood:1-5:1").get(0);
		assertEquals(Arrays.asList("wood", "1-5", "1"), fields(table, "tableStyle", "stakeRange", "betLimit"));
		// The no-split form has no table code, and it sets tableStatus to "w" although no status
		// is sent.
		table = GameDataParser.parseGameEntriesNoSplit("Gold:felt:cash:4/5:5-50").get(0);
		assertEquals(Arrays.asList("Gold", "felt", "5-50", "w"), fields(table, "tableName", "tableStyle", "stakeRange", "tableStatus"));
		// Reserved lines put the name before the code and the seat info near the end.
		table = GameDataParser.parseReserved("Reserved#Gold:T4:felt:cash:open:5-50:4/5:5");
		assertEquals(Arrays.asList("Gold", "T4", "4/5", "5"), fields(table, "tableName", "tableCode", "seatInfo", "betLimit"));
		// Spaces around ':' and ',' are trimmed, so the second pair reads "coins" and "5".
		table = GameDataParser.parseTypedList("chips : 100, coins:5").get(1);
		assertEquals(Arrays.asList("coins", "5"), fields(table, "typeKey", "typeValue"));
	}

	// an empty value or a short table entry is left empty; the rest of the login info, map or table list is still read
	@Test
	public void emptyValuesAndShortEntriesAreLeftEmpty() throws Exception {
		HashMap<String, String> user = GameDataParser.parseUserInfo(new String[] { "1", "name:Ann,sid:,chips:100" });
		assertEquals(Arrays.asList("Ann", "", "100"), Arrays.asList(user.get("username"), user.get("sid"), user.get("playchips")));
		// Keys are lowercased. "FLUSH", which has no ':', and "sc_coins:", which has an empty
		// value, both give "", and the pairs after them are still read.
		HashMap<String, String> seed = GameDataParser.parseKeyValuesMap("sc_chips:25000,sc_coins:,FLUSH,STRAIGHT:20");
		assertEquals(Arrays.asList("25000", "", "", "20"),
				Arrays.asList(seed.get("sc_chips"), seed.get("sc_coins"), seed.get("flush"), seed.get("straight")));
		// The three-field entry T1 leaves seatInfo empty, and the next table is still read in
		// full.
		ArrayList<UserData> tables = GameDataParser.parseGameEntries("T1:Green:cash$T2:Blue:cash:2/5:open:felt:10-50");
		assertEquals(Arrays.asList("T1", "Green", "cash", ""), fields(tables.get(0), "tableCode", "tableName", "tableCategory", "seatInfo"));
		assertEquals("10-50", fields(tables.get(1), "stakeRange").get(0));
	}

	// each slot token is checked for its own ':'; a token without one is left empty
	@Test
	public void gameSlotsReadEachTokenOnItsOwn() throws Exception {
		// In the second entry "b" has no ':', so only the second slot value is left empty.
		ArrayList<UserData> slots = GameDataParser.parseGameSlots("a:1,b:2,c:3$a:4,b,c:6");
		assertEquals(Arrays.asList("1", "2", "3"), fields(slots.get(0), "firstSlotValue", "secondSlotValue", "thirdSlotValue"));
		assertEquals(Arrays.asList("4", "", "6"), fields(slots.get(1), "firstSlotValue", "secondSlotValue", "thirdSlotValue"));
	}

	// level lines write the round data the slot lock (level) and the shop (league) read
	@Test
	public void levelLinesGiveTheRoundData() {
		// applyLevelInfo writes into the existing roundData, so it must be created first. CLV sets
		// the level and CLG sets the league.
		MyApplication.roundData = new RoundData(); // as the login creates it
		GameDataParser.applyLevelInfo("LVL#CLV:7,NLV:8,CLG:2,NLG:3,RXP:500");
		assertEquals("7", MyApplication.roundData.getLevel());
		assertEquals("2", MyApplication.roundData.getLeague());

		// The level comes from NextLvl before '@', and the league from NxtLg after it.
		RoundData levelUp = GameDataParser.parseLevelDetails("LevelUp#DName:Ann,NextLvl:9@NxtLg:4,LvlChBns:100", "");
		assertEquals("9", levelUp.getLevel());
		assertEquals("4", levelUp.getLeague());
	}

	// an entry without '@' suffixes has empty suffixes, not those of the entry before it
	@Test
	public void levelListSuffixesBelongToTheirOwnEntry() throws Exception {
		// Entries are separated by ',', fields by '$', and a field's suffix follows '@'.
		ArrayList<ProfileData> levels = GameDataParser.parseLevelList("lc:1$ln:Rookie@I$gc:1$gn:Bronze@A$cb:100@k$co:5@c$sx:0$ex:999,"
				+ "lc:2$ln:Pro$gc:1$gn:Bronze$cb:200$co:10$sx:1000$ex:1999");
		assertEquals(Arrays.asList("Rookie", "I", "Bronze", "A", "100", "k", "5", "c", "0", "999"), fields(levels.get(0), "levelName",
				"levelNameSuffix", "leagueName", "leagueNameSuffix", "chipBonus", "chipBonusSuffix", "coinBonus", "coinBonusSuffix", "startXp", "endXp"));
		assertEquals(Arrays.asList("Pro", "", "", "", ""),
				fields(levels.get(1), "levelName", "levelNameSuffix", "leagueNameSuffix", "chipBonusSuffix", "coinBonusSuffix"));
	}

	// a status without a '~' message still gives its code
	@Test
	public void statusPairWithAndWithoutMessage() throws Exception {
		assertEquals(Arrays.asList("OK", "Done"), fields(GameDataParser.parseStatusPair("ST#OK~Done"), "statusCode", "statusMessage"));
		assertEquals(Arrays.asList("OK", ""), fields(GameDataParser.parseStatusPair("ST#OK"), "statusCode", "statusMessage"));
	}

	@Test
	public void themesUpgradeFlagsAndKeyValues() {
		// Theme fields are separated by '~'. The name is the second field and the image URL the
		// sixth, and the short "2~Wood" entry still parses without throwing.
		MediaItem theme = GameDataParser.parseThemes("1~Felt~Green~t~10~http://h/felt.png,2~Wood").get(0);
		assertEquals(Arrays.asList("Felt", "http://h/felt.png"), Arrays.asList(theme.getName(), theme.getImageUrl()));

		// The value comes before the first ':', the flag before the second, and then the items
		// separated by '~'.
		Selection upgrade = GameDataParser.parseValueWithFlag("2.1:true:Faster~Fixes");
		assertEquals("2.1", upgrade.getValue());
		assertTrue(upgrade.getFlag());
		assertEquals(Arrays.asList("Faster", "Fixes"), upgrade.getValues());
		assertEquals(Arrays.asList("Fixes"), GameDataParser.parseValueWithFlag("2.1:false:Fixes").getValues());

		// a malformed entry ends the list with what was read before it
		assertEquals(1, GameDataParser.parseKeyValues("FRQ#1:Ann,2").size());
	}

	/**
	 * getDeclaredField looks only at the object's own class, so a field inherited from a
	 * superclass throws NoSuchFieldException. A field that is not a String throws
	 * ClassCastException.
	 */
	private static ArrayList<String> fields(Object object, String... names) throws Exception {
		ArrayList<String> values = new ArrayList<String>();
		for (String name : names) {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			values.add((String) field.get(object));
		}
		return values;
	}
}
