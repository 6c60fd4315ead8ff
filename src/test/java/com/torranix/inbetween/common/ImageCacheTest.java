/*
 * Tests ImageCache against an 8 by 6 PNG served by a local HTTP server that is started before each
 * test and stopped after it. Two counters split requests into felt.png and every other theme
 * picture, so a test can tell a download from a cache hit. Each test calls display, then polls
 * with waitFor, which idles the main looper between checks so that results posted back from the
 * loader get to run.
 */
package com.torranix.inbetween.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.torranix.inbetween.R;

/** ImageCache against a picture served by a small HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

	/**
	 * Counts felt.png downloads only; staying at 1 shows that later displays of felt came from
	 * memory or the cache folder.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	/**
	 * Counts requests for every other path under /themes/, including missing.png and torn.png.
	 */
	private final AtomicInteger others = new AtomicInteger();
	private HttpServer server;
	private String url;
	private Activity activity;

	@Before
	public void serve() throws Exception {
		// The picture is encoded once; the tests check width 8 and height 6 to confirm the decoded
		// bitmap is this one.
		BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		// Port 0 lets the system pick a free port, which is read back when building url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// HttpServer routes each request to the context with the longest matching prefix, so
		// felt.png lands here and not in the broader /themes/ handler.
		server.createContext("/themes/felt.png", exchange -> {
			requests.incrementAndGet();
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		// wood.png is whole, torn.png breaks off halfway, any other picture is missing
		server.createContext("/themes/", exchange -> {
			others.incrementAndGet();
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith("missing.png")) {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, png.size());
				// For torn.png the header promises the full size but only the first half of the
				// bytes is written, so for an N-byte PNG the client gets N/2 bytes before the
				// exchange closes.
				exchange.getResponseBody().write(png.toByteArray(), 0, path.endsWith("torn.png") ? png.size() / 2 : png.size());
			}
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/themes/felt.png";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() {
		// Stops at once, without waiting for open exchanges.
		server.stop(0);
	}

	// loaded off the main thread and shown with the progress view swapped for the content; then served from the cache
	@Test
	public void pictureIsShownThenServedFromTheCache() throws Exception {
		ImageCache cache = new ImageCache(activity);
		ImageView view = new ImageView(activity);
		RelativeLayout progress = new RelativeLayout(activity);
		LinearLayout content = new LinearLayout(activity);
		view.setId(R.id.titleIV);
		progress.setId(R.id.rootView);
		content.setVisibility(View.GONE);
		// False means the picture was not yet in memory and is loaded in the background, so the
		// checks that follow must wait.
		assertFalse(cache.display(url, activity, view, progress, content));
		assertTrue(waitFor(() -> view.getBackground() != null));
		assertEquals(8, ((BitmapDrawable) view.getBackground()).getBitmap().getWidth());
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(View.VISIBLE, content.getVisibility());

		ImageView again = new ImageView(activity);
		// Returns true with the background already set, so no waiting is needed; null progress and
		// content views are accepted.
		assertTrue(cache.display(url, activity, again, null, null));
		assertEquals(6, ((BitmapDrawable) again.getBackground()).getBitmap().getHeight());

		// a new cache (the next start) reads the file the first one saved
		ImageView next = new ImageView(activity);
		next.setId(R.id.titleIV);
		// A fresh instance has nothing in memory, so the picture must come from the cache folder;
		// requests staying at 1 proves there was no second download.
		new ImageCache(activity).display(url, activity, next, null, null);
		assertTrue(waitFor(() -> next.getBackground() != null));
		assertEquals(1, requests.get());
	}

	@Test
	public void removeUnusedKeepsOnlyThemePictures() throws Exception {
		ImageCache cache = new ImageCache(activity);
		// Files in cacheDir are named by the picture's file name without its extension: felt.png
		// is kept as felt.
		File used = new File(cache.cacheDir, "felt");
		File unused = new File(cache.cacheDir, "wood");
		assertTrue(used.createNewFile() && unused.createNewFile());
		// The theme's picture url is the last tilde-separated field; only felt is referenced, so
		// wood counts as unused.
		cache.removeUnused(activity, GameDataParser.parseThemes("1~Felt~Green~t~10~" + url));
		assertTrue(used.exists());
		assertFalse(unused.exists());
	}

	// a missing picture (the cache folder still empty) and a view outside an activity leave the loader serving the next ones
	@Test
	public void loaderServesOnAfterAMissingPictureAndAViewOutsideAnActivity() throws Exception {
		ImageCache cache = new ImageCache(activity);
		cache.display(url.replace("felt", "missing"), activity, view(activity), null, null);
		assertTrue(waitFor(() -> others.get() == 1));
		// The ContextThemeWrapper gives the view a context that is not itself an Activity; the
		// felt request must still be made.
		cache.display(url, activity, view(new ContextThemeWrapper(activity, 0)), null, null);
		assertTrue(waitFor(() -> requests.get() == 1));
		ImageView wood = view(activity);
		// Wood being shown proves the loader still works after both earlier cases.
		cache.display(url.replace("felt", "wood"), activity, wood, null, null);
		assertTrue(waitFor(() -> wood.getBackground() != null));
	}

	// a download that breaks off is neither shown nor kept in the cache folder
	@Test
	public void brokenDownloadIsNotKept() throws Exception {
		ImageCache cache = new ImageCache(activity);
		ImageView torn = view(activity);
		cache.display(url.replace("felt", "torn"), activity, torn, null, null);
		assertTrue(waitFor(() -> others.get() == 1));
		ImageView wood = view(activity);
		cache.display(url.replace("felt", "wood"), activity, wood, null, null);
		assertTrue(waitFor(() -> wood.getBackground() != null));
		// These checks run only after wood is shown, by which point the torn request has been
		// sent.
		assertNull(torn.getBackground());
		assertFalse(new File(cache.cacheDir, "torn").exists());
	}

	private static ImageView view(Context context) {
		ImageView view = new ImageView(context);
		view.setId(R.id.titleIV);
		return view;
	}

	/**
	 * Returns false after 15 seconds, so a load that never finishes fails the assertTrue instead
	 * of hanging the test.
	 */
	private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// Runs the tasks posted to the main looper, where the loaded picture is set on the
			// view.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}
}
