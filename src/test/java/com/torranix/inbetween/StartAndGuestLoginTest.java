/*
 * Tests the app's start and its guest login against the test server. The login screen shows the
 * seed chips from the server. A guest reaches the lobby with 10000 chips and 50 coins, and the
 * user code stored in the database is reused on the next start.
 */
package com.torranix.inbetween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.torranix.inbetween.database.GameDatabaseHelper;

public class StartAndGuestLoginTest extends AppTestBase {

	@Test
	public void startShowsLoginScreenWithServersSeedChips() {
		LoginActivity login = startApp();
		assertNotNull(waitForLine("Connect#"));
		assertEquals("Get 10K free chips!", text(login, R.id.get_chips_text));
		assertTrue(login.findViewById(R.id.guest_button).isEnabled());
	}

	@Test
	public void guestReachesLobbyAndIsRememberedOnNextStart() {
		LobbyActivity lobby = loginAsGuest();
		assertNotNull(waitForLine("GuestLogin#"));
		assertNotNull(waitForLine("Lack#"));
		assertEquals("10000", text(lobby, R.id.lobby_chips_text));
		assertEquals("50", text(lobby, R.id.lobby_coins_text));
		String userCode = GameDatabaseHelper.getUsercode(GameDatabaseHelper.getInstance(lobby).getDatabase(1));
		assertEquals(LobbyActivity.playerCode, userCode);

		lobby.finish();
		// Closing the channel and settling for 500 ms lets the next startApp connect afresh, as a
		// new run would.
		LoginActivity.getChannelFuture().getChannel().close();
		host.settle(500);
		startApp();
		assertTrue(host.click("guest_button"));
		assertTrue(waitFor(() -> host.current() instanceof LobbyActivity && host.current() != lobby));
		assertEquals(userCode, LobbyActivity.playerCode);
	}
}
