/*
 * Tests GameDatabaseHelper's LOGIN_INFO and lastPlayedGames tables. The static helpers write
 * through getDatabase(1), and rows reads the results back with raw SQL through getDatabase(0). One
 * test goes through the app's guest login; the others call the helpers directly on the application
 * context.
 */
package com.torranix.inbetween.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.torranix.inbetween.AppTestBase;
import com.torranix.inbetween.LobbyActivity;
import com.torranix.inbetween.LoginActivity;

/** The login info in ace.sqlite. */
public class GameDatabaseHelperTest extends AppTestBase {

	// the guest login is saved with its user code, name, session (osid) and guest flag
	@Test
	public void guestLoginIsSaved() {
		LobbyActivity lobby = loginAsGuest();
		GameDatabaseHelper helper = GameDatabaseHelper.getInstance(lobby);
		assertEquals(LobbyActivity.playerCode, GameDatabaseHelper.getUsercode(helper.getDatabase(1)));
		// The guest name is "Guest" followed by the player code without its first two characters;
		// a code IB123 gives Guest123.
		assertEquals("Guest" + LobbyActivity.playerCode.substring(2), GameDatabaseHelper.getUsername(helper.getDatabase(1)));
		assertEquals(LoginActivity.userDataMap.get("sid"), GameDatabaseHelper.getOsid(helper.getDatabase(1)));
		assertEquals("yes", GameDatabaseHelper.getGuestLogin(helper.getDatabase(1)));
		// The guest id is stored as "GST" plus the player code.
		assertEquals("GST" + LobbyActivity.playerCode, column(helper, "select gstid from LOGIN_INFO"));
	}

	@Test
	public void loginInfoIsReplacedUpdatedAndCleared() {
		GameDatabaseHelper helper = GameDatabaseHelper.getInstance(app());
		HashMap<String, String> user = new HashMap<String, String>();
		user.put("usercode", "IB1");
		user.put("gstid", "G1");
		GameDatabaseHelper.saveLoginInfo(user, helper.getDatabase(1), "old", "", "s0", "no", "yes");
		user.put("usercode", "IB2");
		GameDatabaseHelper.saveLoginInfo(user, helper.getDatabase(1), "Ann", "", "s1", "no", "yes");
		// The second save replaced the first: one row, holding IB2. The SQL joins values with ||
		// so that column can read them back as a single string.
		assertEquals("1 IB2", column(helper, "select count(*) || ' ' || max(usercode) from LOGIN_INFO"));

		// an update without a guest id keeps the saved one; with one it replaces it
		GameDatabaseHelper.updateLoginInfo("Ann", "", "s2", helper.getDatabase(1), "yes", "no", "");
		// The update passes an empty guest id, and G1 is kept; the session, remember-me and guest
		// flag are updated.
		assertEquals("s2 yes no G1", column(helper, "select osid || ' ' || rememberme || ' ' || guestlogin || ' ' || gstid from LOGIN_INFO"));
		GameDatabaseHelper.updateLoginInfo("Ann", "", "s3", helper.getDatabase(1), "yes", "yes", "G2");
		assertEquals("G2", column(helper, "select gstid from LOGIN_INFO"));

		GameDatabaseHelper.clearOsid(helper.getDatabase(1));
		GameDatabaseHelper.setRememberMe(helper.getDatabase(1), "no");
		GameDatabaseHelper.setUsername(helper.getDatabase(1), "Bea");
		// After clearOsid, getOsid gives an empty string.
		assertEquals("", GameDatabaseHelper.getOsid(helper.getDatabase(1)));
		assertEquals("no", column(helper, "select rememberme from LOGIN_INFO"));
		assertEquals("Bea", GameDatabaseHelper.getUsername(helper.getDatabase(1)));
		// None of these setters touch the user code.
		assertEquals("IB2", GameDatabaseHelper.getUsercode(helper.getDatabase(1)));
	}

	@Test
	public void lastPlayedGameIsKeptPerLobbyGameType() {
		GameDatabaseHelper helper = GameDatabaseHelper.getInstance(app());
		// Arguments run game id, bet amount, bet type, lobby game type, selected bet, max players;
		// the third save replaces the first because both are "single".
		GameDatabaseHelper.saveLastPlayedGame(helper.getDatabase(1), "1", "100", "fixed", "single", "100", "5");
		GameDatabaseHelper.saveLastPlayedGame(helper.getDatabase(1), "2", "500", "fixed", "multi", "500", "6");
		GameDatabaseHelper.saveLastPlayedGame(helper.getDatabase(1), "3", "200", "pot", "single", "50", "4");
		// Only two rows remain, one per lobby game type; the descending order lists single before
		// multi.
		assertEquals(Arrays.asList("3 200 pot 50 4 single", "2 500 fixed 500 6 multi"), rows(helper,
				"select gamedefid || ' ' || betamount || ' ' || bettype || ' ' || selectedbet || ' ' || maxplayers || ' ' || lobbygametype"
						+ " from lastPlayedGames order by lobbygametype desc"));
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String column(GameDatabaseHelper helper, String query) {
		// Returns the first column of the first row; a query with no rows throws
		// IndexOutOfBoundsException.
		return rows(helper, query).get(0);
	}

	private static ArrayList<String> rows(GameDatabaseHelper helper, String query) {
		ArrayList<String> rows = new ArrayList<String>();
		SQLiteDatabase db = helper.getDatabase(0);
		// Reads column 0 of every row as a string, then closes the cursor before returning.
		Cursor cursor = db.rawQuery(query, null);
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0));
		}
		cursor.close();
		return rows;
	}
}
