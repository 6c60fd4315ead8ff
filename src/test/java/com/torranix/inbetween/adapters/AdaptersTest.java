package com.torranix.inbetween.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.torranix.inbetween.R;

/** ImageAdapter's static helpers and the rows of the push notification and Facebook login lists. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	// job: a picture larger than asked for is decoded sampled down
	@Test
	public void sampledDecode() throws Exception {
		File file = File.createTempFile("picture", ".png");
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", file);
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.outWidth = 400;
		bounds.outHeight = 300;
		assertEquals(3, ImageAdapter.calculateInSampleSize(bounds, 100, 100));
		assertEquals(1, ImageAdapter.calculateInSampleSize(bounds, 400, 300));
		Bitmap bitmap = ImageAdapter.decodeSampledBitmap(file.getPath(), 100, 100);
		assertNotNull(bitmap);
		assertTrue(bitmap.getWidth() < 400 && bitmap.getWidth() >= 100);
	}

	@Test
	public void recycleViewsEmptiesThePage() {
		ViewGroup page = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.image_adapter, null);
		ImageAdapter.recycleViews(page.findViewById(R.id.rootView));
		assertEquals(0, page.getChildCount());
	}

	// job: each row shows its text in the given size, also when a row is reused
	@Test
	public void rowsShowTheirText() {
		checkRows(new PushNotificationAdapter(activity, new String[] { "Daily bonus", "Gift received" }, 30f),
				R.id.TV_push_listview_item, R.id.IV_push_listview_item);
		checkRows(new FbLoginAdapter(activity, new String[] { "Daily bonus", "Gift received" }, 30f),
				R.id.TV_fblogin_popup_listview_item, R.id.IV_fblogin_popup_listview_item);
	}

	private void checkRows(BaseAdapter adapter, int textId, int iconId) {
		ListView list = new ListView(activity);
		View row = adapter.getView(1, null, list);
		TextView text = (TextView) row.findViewById(textId);
		assertEquals("Gift received", text.getText().toString());
		assertEquals(30f, text.getTextSize(), 0.01f);
		assertNotNull(((ImageView) row.findViewById(iconId)).getDrawable());
		assertSame(row, adapter.getView(0, row, list));
		assertEquals("Daily bonus", text.getText().toString());
	}
}
