package com.torranix.inbetween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ProfileAndGiftsTest extends AppTestBase {

	@Test
	public void facebookLoginFromLoginScreenReachesLobbyAndIsRemembered() {
		LobbyActivity lobby = loginWithFacebook();
		String fbId = lobby.getSharedPreferences("facebook_standin", Context.MODE_PRIVATE).getString("facebook_id", "");
		// The login line must start with FBLogin#, then the facebook_id the app stored, then ':'.
		assertTrue(waitForLine("FBLogin#").startsWith("FBLogin#" + fbId + ":"));
		assertEquals("10000", text(lobby, R.id.lobby_chips_text));
		assertEquals("50", text(lobby, R.id.lobby_coins_text));

		// LOGIN_INFO must hold the player code, guestlogin "no" and rememberme "yes"; the database
		// is closed in finally even when an assertion fails.
		SQLiteDatabase db = lobby.openOrCreateDatabase("ace.sqlite", Context.MODE_PRIVATE, null);
		try (Cursor row = db.rawQuery("select usercode, guestlogin, rememberme from LOGIN_INFO", null)) {
			assertTrue(row.moveToFirst());
			assertEquals(LobbyActivity.playerCode, row.getString(0));
			assertEquals("no", row.getString(1));
			assertEquals("yes", row.getString(2));
		} finally {
			db.close();
		}
	}

	@Test
	public void profileShowsPlayersDataAndGiftsReceivedAsTheyArrive() throws Exception {
		LobbyActivity lobby = loginWithFacebook();
		String fbId = lobby.getSharedPreferences("facebook_standin", Context.MODE_PRIVATE).getString("facebook_id", "");
		// Waiting for the stored username means the profile has a name to show when it opens.
		assertTrue(waitFor(() -> !lobby.getSharedPreferences("profiledata", Context.MODE_PRIVATE).getString("username", "").isEmpty()));
		UserProfile profile = openProfile();
		assertEquals("Name: " + lobby.getSharedPreferences("profiledata", Context.MODE_PRIVATE).getString("username", ""), text(profile, R.id.profile_name));
		assertEquals("Player code: " + LobbyActivity.playerCode, text(profile, R.id.profile_user_code));
		assertEquals("Facebook id: " + fbId, text(profile, R.id.profile_fbid));
		assertEquals("No gifts received yet.", text(dialog(), R.id.profile_gifts_empty));

		// a gift sent by another player: the server's LGC# while the dialog shows makes the app ask again and redraw
		try (Player alice = new Player("Alice")) {
			alice.send("SendGifts#" + alice.code + ":" + LobbyActivity.playerCode + ":2");
			LinearLayout list = (LinearLayout) dialog().findViewById(R.id.profile_gifts_list);
			assertTrue(waitFor(() -> list.getChildCount() == 1));
			assertEquals("Drink from Alice", ((TextView) list.getChildAt(0)).getText().toString());
		}
	}

	@Test
	public void sendingAGiftShowsSuccessAndARefusedOneTheFailureAlert() throws Exception {
		// The second player's session stays open across both sends and closes when the block ends.
		try (Player bob = new Player("Bob")) {
			loginAsGuest();
			UserProfile profile = openProfile();
			// The gifts dialog that opens with the profile is closed before the send form is used.
			host.click("profile_gifts_close");

			((EditText) profile.findViewById(R.id.profile_gift_to)).setText(bob.code);
			((Spinner) profile.findViewById(R.id.profile_gift_spinner)).setSelection(2);
			assertTrue(host.click("profile_send_gift_button"));
			// Spinner position 2 must become gift id 3 in the SendGifts line, after the sender and
			// recipient codes.
			assertEquals("SendGifts#" + LobbyActivity.playerCode + ":" + bob.code + ":3", waitForLine("SendGifts#"));
			assertTrue(host.describe(), waitFor(() -> "Your gift has been sent.".equals(alertText())));
			host.click("ok");

			((EditText) profile.findViewById(R.id.profile_gift_to)).setText("IB9999");
			assertTrue(host.click("profile_send_gift_button"));
			assertTrue(host.describe(), waitFor(() -> "The gift could not be sent.".equals(alertText())));
		}
	}

	private LobbyActivity loginWithFacebook() {
		startApp();
		assertTrue(host.click("facebook_login"));
		assertTrue("lobby opens: " + host.describe() + server.received(), waitFor(() -> host.current() instanceof LobbyActivity));
		return (LobbyActivity) host.current();
	}

	private UserProfile openProfile() {
		assertTrue(host.click("lobby_profile_button"));
		assertTrue(waitFor(() -> host.current() instanceof UserProfile && dialog() != null));
		return (UserProfile) host.current();
	}

	private String alertText() {
		TextView status = dialog() == null ? null : (TextView) dialog().findViewById(R.id.statusalert);
		return status == null ? null : status.getText().toString();
	}

	/** A second player logged in as a guest through a plain socket, speaking the protocol lines. */
	private static class Player implements AutoCloseable {
		final Socket socket;
		final BufferedReader in;
		final Writer out;
		final String code;

		/**
		 * Follows the login handshake: Connect# then wait for LD#, GuestLogin# then wait for GLS#.
		 * The code is the uc field cut out by the regex, so "GLS#a:1,uc:P7,b:2" gives "P7".
		 * Without a match the whole line is kept.
		 */
		Player(String name) throws Exception {
			socket = new Socket("127.0.0.1", 6789);
			socket.setSoTimeout((int) WAIT);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			send("Connect#type:gps,udid:test");
			read("LD#");
			send("GuestLogin#name:" + name + ",uCode:NA,gstId:NA,imgid:0,datetime:now");
			code = read("GLS#").replaceAll(".*,uc:([^,]+),.*", "$1");
		}

		void send(String line) throws Exception {
			out.write(line + "\n");
			out.flush();
		}

		/**
		 * Skips lines until one starts with the prefix; returns null at end of stream, and a read
		 * that waits past WAIT milliseconds throws.
		 */
		String read(String prefix) throws Exception {
			for (String line; (line = in.readLine()) != null;) {
				if (line.startsWith(prefix)) {
					return line;
				}
			}
			return null;
		}

		@Override
		public void close() throws Exception {
			socket.close();
		}
	}
}
