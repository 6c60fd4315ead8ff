/*
 * Tests several adapters directly, with no server: ImageAdapter's sampled decoding, its pager
 * pages and recycleViews, the rows of the push notification and Facebook login lists, and the rows
 * of the daily and previous-day leaderboards. Every test uses one plain Activity for inflating
 * views, and builds its adapters and ListViews by hand. The leaderboard check registers a
 * DataSetObserver, binds one row and then reuses it for a second player. That shows both that
 * binding raises no data-change notices and that a reused row resets its avatar.
 */
package com.torranix.inbetween.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.torranix.inbetween.R;
import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.LeaderboardPlayer;

/** ImageAdapter's pages and helpers, and the rows of the push notification, Facebook login and leaderboard lists. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * JUnit creates a new test instance for each test method, so each test gets a freshly set-up
	 * activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	// a picture larger than asked for is decoded sampled down, also as the pager's page
	@Test
	public void sampledDecode() throws Exception {
		File file = File.createTempFile("picture", ".png");
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", file);
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.outWidth = 400;
		bounds.outHeight = 300;
		// Only outWidth and outHeight are filled in, which is all the calculation reads. Asking
		// for the full 400 by 300 gives a factor of 1.
		assertEquals(3, ImageAdapter.calculateInSampleSize(bounds, 100, 100));
		assertEquals(1, ImageAdapter.calculateInSampleSize(bounds, 400, 300));
		Bitmap bitmap = ImageAdapter.decodeSampledBitmap(file.getPath(), 100, 100);
		assertNotNull(bitmap);
		// The picture is decoded smaller than its 400 width, but not below the 100 asked for.
		assertTrue(bitmap.getWidth() < 400 && bitmap.getWidth() >= 100);
		ImageAdapter pages = new ImageAdapter(new File[] { file }, 100, 100);
		assertEquals(1, pages.getCount());
		View page = (View) pages.instantiateItem(new ViewPager(activity), 0);
		// The page decodes the file with the same requested size, so its image is as wide as the
		// bitmap decoded above.
		assertEquals(bitmap.getWidth(), ((ImageView) page.findViewById(R.id.titleIV)).getDrawable().getIntrinsicWidth());
	}

	@Test
	public void recycleViewsEmptiesThePage() {
		ViewGroup page = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.image_adapter, null);
		// recycleViews is given the page's rootView and leaves the inflated page with no children.
		ImageAdapter.recycleViews(page.findViewById(R.id.rootView));
		assertEquals(0, page.getChildCount());
	}

	// each row shows its text in the given size, also when a row is reused
	@Test
	public void rowsShowTheirText() {
		checkRows(new PushNotificationAdapter(activity, new String[] { "Daily bonus", "Gift received" }, 30f),
				R.id.TV_push_listview_item, R.id.IV_push_listview_item);
		checkRows(new FbLoginAdapter(activity, new String[] { "Daily bonus", "Gift received" }, 30f),
				R.id.TV_fblogin_popup_listview_item, R.id.IV_fblogin_popup_listview_item);
	}

	private void checkRows(BaseAdapter adapter, int textId, int iconId) {
		ListView list = new ListView(activity);
		// A null convertView makes the adapter inflate a new row. Position 1 is "Gift received".
		View row = adapter.getView(1, null, list);
		TextView text = (TextView) row.findViewById(textId);
		assertEquals("Gift received", text.getText().toString());
		assertEquals(30f, text.getTextSize(), 0.01f);
		assertNotNull(((ImageView) row.findViewById(iconId)).getDrawable());
		// Passing the row back in as convertView must return that same view, rebound to position
		// 0.
		assertSame(row, adapter.getView(0, row, list));
		assertEquals("Daily bonus", text.getText().toString());
	}

	// a leaderboard row is bound without asking the list to redraw (which binds the rows again, without end),
	// and a reused row of a player without a picture shows the default one, not the last player's
	@Test
	public void leaderboardRowsBindWithoutRedrawAndResetTheAvatar() {
		// Bob's avatar id is empty, so his row must show the default profile picture.
		ArrayList<LeaderboardPlayer> players = new ArrayList<>(Arrays.asList(player(1, "Alice", "1"), player(2, "Bob", "")));
		String[] game = CommonUtils.getAvatarNames("g"), social = CommonUtils.getAvatarNames("s");
		ListView daily = new ListView(activity), previous = new ListView(activity);
		checkLeaderboardRows(new LeaderboardDailyAdapter(activity, players, daily, new LeaderboardPlayer(), new LinearLayout(activity), game, social),
				daily, R.id.lv_playername, R.id.lv_playerimg);
		checkLeaderboardRows(new LeaderboardPreviousDayAdapter(activity, players, previous, new LeaderboardPlayer(), new LinearLayout(activity), game,
				social, "Daily Results"), previous, R.id.lv_playername_prev_day, R.id.lv_playerimg_prev_day);
	}

	/** Binds Alice's row, then reuses it for Bob, counting the adapter's data-change notices meanwhile. */
	private void checkLeaderboardRows(BaseAdapter adapter, ListView list, int nameId, int avatarId) {
		list.setAdapter(adapter);
		// A one-element array lets the anonymous observer change the count.
		int[] changes = { 0 };
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		// Alice's row, with avatar "1", is bound first and then passed as convertView for Bob. Any
		// leftover avatar from Alice would therefore show on Bob's row.
		View row = adapter.getView(1, adapter.getView(0, null, list), list);
		assertEquals("Bob", ((TextView) row.findViewById(nameId)).getText().toString());
		assertEquals(0, changes[0]);
		// Drawables built from the same resource share a ConstantState, which makes it possible to
		// recognise the default picture.
		assertSame(activity.getDrawable(R.drawable.profile_pic_default).getConstantState(),
				((ImageView) row.findViewById(avatarId)).getDrawable().getConstantState());
	}

	private static LeaderboardPlayer player(int rank, String name, String avatar) {
		LeaderboardPlayer player = new LeaderboardPlayer();
		player.setRank(rank);
		player.setPlayerName(name);
		player.setAvatarId(avatar);
		player.setAvatarType("g");
		player.setPoints("1000");
		player.setPrize("5000");
		return player;
	}
}
