package com.torranix.inbetween;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import apphost.AppHost;
import gameserver.GameServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.jboss.netty.channel.ChannelFuture;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.torranix.inbetween.common.Reel;
import com.torranix.inbetween.common.SlotGame;
import com.torranix.inbetween.database.GameDatabaseHelper;

/**
 * Starts the game-server stand-in in-process and the app from SplashActivity in its host, as a user would.
 * The app's static state lives on between tests in one sandbox: what a new install would not have is reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static final long WAIT = 15000;

	protected GameServer server;
	protected AppHost host;

	@Before
	public void startServer() throws Exception {
		// The app keeps these singletons, dialogs and the reel flag in statics that outlive a test
		// in one sandbox. Without this reset, a test would reuse the previous test's database
		// helper, store and dialogs.
		setStatic(GameDatabaseHelper.class, "instance", null);
		setStatic(StoreManager.class, "instance", null);
		StoreManager.shopDialog = null;
		StoreManager.dynamicShopDialog = null;
		SlotGame.slotDialog = null;
		Reel.isSpinning = false;
		// Port 6789 is the one LeaderboardTest.spin connects to. stopAll() stops the server so the
		// next test can bind the port again.
		server = GameServer.start(6789);
		host = new AppHost();
	}

	@After
	public void stopAll() {
		host.finishAll();
		// The ping task and client channel live in statics that outlast this test, so they are
		// stopped before the server goes down.
		if (LoginActivity.getPingFuture() != null) {
			LoginActivity.getPingFuture().cancel(false);
		}
		ChannelFuture channel = LoginActivity.getChannelFuture();
		if (channel != null) {
			channel.getChannel().close();
		}
		server.stop();
	}

	/** Starts the app and waits for the login screen with the lobby data received. */
	protected LoginActivity startApp() {
		host.start();
		assertTrue("login screen with lobby data", host.settleUntil(
				() -> host.current() instanceof LoginActivity && LoginActivity.lobbyReady, WAIT));
		return (LoginActivity) host.current();
	}

	/** Starts the app, logs in as a guest and waits for the lobby. */
	protected LobbyActivity loginAsGuest() {
		startApp();
		assertTrue(host.click("guest_button"));
		boolean opened = host.settleUntil(() -> host.current() instanceof LobbyActivity, WAIT);
		// The message names the current screen and the lines the server received, showing where
		// login stopped.
		assertTrue("lobby opens: " + host.describe() + server.received(), opened);
		host.settle(500);
		return (LobbyActivity) host.current();
	}

	protected boolean waitFor(BooleanSupplier condition) {
		return host.settleUntil(condition, WAIT);
	}

	/** Waits until the server has received a line starting with the prefix; returns it, or null. */
	protected String waitForLine(String prefix) {
		// A one-element array lets the lambda store its match. The result is null if WAIT (15 s)
		// passes with no match.
		final String[] found = new String[1];
		waitFor(() -> {
			for (String line : server.received()) {
				if (line.startsWith(prefix)) {
					found[0] = line;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** How many lines starting with the prefix the server has received. */
	protected int count(String prefix) {
		int count = 0;
		for (String line : server.received()) {
			if (line.startsWith(prefix)) {
				count++;
			}
		}
		return count;
	}

	/** Sends a line from the server to every client and lets the app handle it. */
	protected void push(String line) {
		server.broadcast(line);
		// One second of settling lets the app handle the line before the caller asserts.
		host.settle(1000);
	}

	/** The newest dialog that shows, or null. */
	protected Dialog dialog() {
		// Index 0 is taken as the newest dialog, following the order host.dialogs() returns.
		return host.dialogs().isEmpty() ? null : host.dialogs().get(0);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String text(Dialog dialog, int id) {
		View view = dialog.findViewById(id);
		return ((TextView) view).getText().toString();
	}

	protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
