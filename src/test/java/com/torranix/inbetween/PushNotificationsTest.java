/*
 * Drives the app's GCM push path under Robolectric and reads back what it produces. A new install
 * registers, and its token reaches the test server. Push intents built by message run through
 * GCMIntentService, and the notifications it posts are read from the shadow NotificationManager.
 * Every service run goes through runService, which waits until the service stops itself, so the
 * assertions that follow see what the service finished writing. The registration test uses the
 * host and server from AppTestBase, and it sets the Android ID before startApp so that the ID
 * appears in the token line.
 */
package com.torranix.inbetween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;

import com.google.android.gcm.GCMRegistrar;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class PushNotificationsTest extends AppTestBase {

	@Test
	public void newInstallRegistersAndItsTokenReachesTheServerWithTheUserCode() {
		Application app = RuntimeEnvironment.getApplication();
		// The ID must be in place before startApp, because the first token line carries it. The
		// expected first line, "pntoken#<regId> a1b2c3d4 NA gps", has NA where the user code goes,
		// since no one has logged in yet.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		startApp();
		// GCM delivers the registration to the app's service
		Intent registration = shadowOf(app).getNextStartedService();
		assertNotNull("LoginActivity registers a new install", registration);
		// Handling the registration intent stores the registration id, which
		// GCMRegistrar.getRegistrationId then reads back.
		runService(registration);
		String regId = GCMRegistrar.getRegistrationId(app);
		assertTrue(regId.length() > 0);
		assertEquals("pntoken#" + regId + " a1b2c3d4 NA gps", waitForLine("pntoken#"));

		assertTrue(host.click("guest_button"));
		assertTrue(waitFor(() -> host.current() instanceof LobbyActivity));
		// After the guest login, the same token is sent again, with LobbyActivity.playerCode in
		// place of NA.
		String token = "pntoken#" + regId + " a1b2c3d4 " + LobbyActivity.playerCode + " gps";
		assertNotNull(waitForLine(token));

		// the next start keeps the registration and sends the token with the remembered user code at once
		host.finishAll();
		// Closing the old channel makes the next startApp open a new connection, so the token sent
		// on it counts as a second send.
		LoginActivity.getChannelFuture().getChannel().close();
		startApp();
		// No service is started, which shows the stored registration was reused. The token line
		// then reaches the server a second time, so its count goes from one to two.
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(waitFor(() -> server.received().stream().filter(token::equals).count() == 2));
	}

	@Test
	public void textMessagePostsBigTextNotificationUnderItsIdThatVibratesAndOpensTheApp() throws Exception {
		Intent message = message("42", "Free chips", "In Between", "Your daily bonus is waiting");
		// The vibrate extra is a string. DEFAULT_VIBRATE is set here, and the picture test, which
		// sends no such extra, checks that it is absent.
		message.putExtra("vibrate", "true");
		runService(message);

		Notification notification = shadowOf(notificationManager()).getNotification(42);
		assertNotNull(notification);
		assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
		assertEquals("In Between", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your daily bonus is waiting", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertTrue((notification.defaults & Notification.DEFAULT_VIBRATE) != 0);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(Color.BLUE, notification.color);
		// The sound URI is built from a raw resource id. The next line checks that this id
		// resolves to the push_notification_sound entry.
		assertEquals("android.resource://com.torranix.inbetween/2131427350", notification.sound.toString());
		assertEquals("push_notification_sound", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(2131427350));

		// Firing the content intent must start SplashActivity with from_push_notification set to
		// "yes".
		notification.contentIntent.send();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("yes", opened.getStringExtra("from_push_notification"));
	}

	@Test
	public void pictureMessagePostsBigPictureWithCustomViewAndOneWithoutTickerOrTitleNothing() throws Exception {
		File picture = File.createTempFile("push", ".png");
		picture.deleteOnExit();
		// A 64 by 32 PNG is written to a temp file, and the service loads it through a file: URI.
		// The width check below shows the picture was kept at its full 64 pixels.
		ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", picture);
		Intent message = message("7", "New table", "In Between", "A new table is open");
		message.putExtra("imageurl", picture.toURI().toString());
		runService(message);

		Notification notification = shadowOf(notificationManager()).getNotification(7);
		assertNotNull(notification);
		assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
		assertEquals(64, ((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
		assertEquals(R.layout.notification_custom_remote, notification.bigContentView.getLayoutId());
		assertEquals(0, notification.defaults & Notification.DEFAULT_VIBRATE);

		// Message 8 has no tickerText and message 9 has no contentTitle. Neither posts a
		// notification, so the manager still holds only notification 7.
		runService(message("8", null, "In Between", "no ticker"));
		runService(message("9", "no title", null, "no title"));
		assertNull(shadowOf(notificationManager()).getNotification(8));
		assertNull(shadowOf(notificationManager()).getNotification(9));
		assertEquals(1, shadowOf(notificationManager()).size());
	}

	/** A push message as GCM delivers it to the app's service. */
	private static Intent message(String id, String tickerText, String contentTitle, String contentText) {
		// This is the action GCM uses for a received message. tickerText and contentTitle are
		// added only when non-null, so a test can send a message that lacks either one.
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		intent.putExtra("id", id);
		if (tickerText != null) {
			intent.putExtra("tickerText", tickerText);
		}
		if (contentTitle != null) {
			intent.putExtra("contentTitle", contentTitle);
		}
		intent.putExtra("contentText", contentText);
		return intent;
	}

	/** Runs the service on the intent as the platform does, and waits until it has handled it and stopped. */
	private void runService(Intent intent) {
		// The intent is started with flags 0 and start id 1. The service works after startCommand
		// returns, so the next line polls isStoppedBySelf before any assertion reads its results.
		ServiceController<GCMIntentService> service = Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		assertTrue("service handled " + intent, waitFor(() -> shadowOf(service.get()).isStoppedBySelf()));
		// Destroying the controller means the next runService call builds and creates a fresh
		// service instance.
		service.destroy();
	}

	private static NotificationManager notificationManager() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
