package com.torranix.inbetween.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.torranix.inbetween.R;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture (a player's social profile picture) from its URL off the main thread and sets it on the
 * ImageView on the main thread, if the view's tag still holds that URL (list rows are reused).
 * The caller sets the URL as the view's tag and the ProgressBar as its tag under the view's id.
 * While loading, and when the picture can't be loaded (no network), the view shows the default picture.
 */
public class ImageLoader {

	private static HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	private static ExecutorService executor = Executors.newFixedThreadPool(3);

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void load(final String url, final Activity activity, final ImageView imageView, final ProgressBar progressBar) {
		try {
			Bitmap cached;
			synchronized (bitmaps) {
				cached = bitmaps.get(url);
			}
			if (cached != null) {
				show(url, cached, imageView, progressBar);
				return;
			}
			imageView.setImageResource(R.drawable.profile_pic_default);
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
			executor.execute(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = loadBitmap(url);
					if (bitmap != null) {
						synchronized (bitmaps) {
							bitmaps.put(url, bitmap);
						}
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							show(url, bitmap, imageView, progressBar);
						}
					});
				}
			});
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Sets the picture unless the view was given another URL meanwhile; without a picture the default stays.
	private void show(String url, Bitmap bitmap, ImageView imageView, ProgressBar progressBar) {
		try {
			Object tag = imageView.getTag();
			if (tag == null || !url.equals(tag.toString())) {
				return;
			}
			if (bitmap != null) {
				imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Bitmap loadBitmap(String url) {
		InputStream is = null;
		try {
			is = new URL(url).openStream();
			return BitmapFactory.decodeStream(is);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
