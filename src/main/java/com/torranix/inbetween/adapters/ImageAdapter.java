package com.torranix.inbetween.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torranix.inbetween.R;

import java.io.File;

/**
 * Pager adapter with one image page per file. Each image is decoded down towards the given width
 * and height.
 */
public class ImageAdapter extends PagerAdapter {

	/** The count. */
	private int count;

	/** The file. */
	private File[] files;

	/** The width. */
	private int width;

	/** The height. */
	private int height;  

	/** The current view. */
	private ImageView currentView;

	/**
	 * Instantiates a new image adapter showing one page per file.
	 * 
	 * @param files
	 *            the files
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public ImageAdapter(File[] files, int width, int height) {
		// files must not be null. The page count is fixed from its length here.
		this.count = files.length;
		this.files = files;
		this.width = width;
		this.height = height;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return getImageCount();
	}

	/**
	 * Recycle views.
	 * 
	 * @param mView
	 *            the m view
	 */
	public static void recycleViews(View mView) {
		// Release the background drawable resources
		if (mView.getBackground() != null) {
			// Clearing the callback unhooks the drawable from this view, so the view can be
			// collected.
			mView.getBackground().setCallback(null);
		}
		// Recurse into the children and detach them
		if ((mView instanceof ViewGroup)) {
			// Children are recursed into first, because after removeAllViews they can no longer be
			// reached through getChildAt.
			for (int i = 0; i < ((ViewGroup) mView).getChildCount(); i++)
				recycleViews(((ViewGroup) mView).getChildAt(i));
			((ViewGroup) mView).removeAllViews();
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
		// The page layout must contain R.id.rootView. Otherwise findViewById gives null and
		// recycleViews throws NullPointerException.
		recycleViews(((View) view).findViewById(R.id.rootView));
		currentView = null;
		System.gc();
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the view itself, which is what instantiateItem returns.
		return view == ((View) object);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		View itemView = null;
		try {
			Context mContext = collection.getContext();
			LayoutInflater inflater = (LayoutInflater) mContext
					.getApplicationContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.image_adapter, null);
			((ViewPager) collection).addView(itemView, 0);
			// The search runs over the whole pager and visits children from index 0. Because the
			// new page was added at index 0, its titleIV is found first.
			currentView = (ImageView) collection.findViewById(R.id.titleIV);
			currentView.setImageBitmap(decodeSampledBitmap(
					files[position].toString(), getWidth(), getHeight()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure is only logged. The page may come back without an image, or as null if
		// inflation failed.
		return itemView;
	}

	/**
	 * Decode sampled bitmap.
	 * 
	 * @param file
	 *            the file
	 * @param reqWidth
	 *            the req width
	 * @param reqHeight
	 *            the req height
	 *
	 * @return the bitmap
	 */
	public static Bitmap decodeSampledBitmap(String file, int reqWidth,
			int reqHeight) {
		Bitmap bitmap = null;
		try {
			// The first pass decodes bounds only, which fills outWidth and outHeight without
			// allocating pixels. The second pass decodes with the computed sample size.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file, options);
			// Calculate inSampleSize 
			options.inSampleSize = calculateInSampleSize(options, reqWidth,
					reqHeight);
			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(file, options);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			
		}
		// null when the file cannot be decoded or memory runs out.
		return bitmap;
	}

	/**
	 * Calculate in sample size.
	 * 
	 * @param options
	 *            the options
	 * @param reqWidth
	 *            the req width
	 * @param reqHeight
	 *            the req height
	 *
	 * @return the int
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// A 4000x3000 image with 1000x750 requested gives round(3000 / 750) = 4. The size stays 1
		// when the image already fits. Rounding can give 0, which BitmapFactory treats as 1.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}

	/**
	 * Gets the image count.
	 * 
	 * @return the image count
	 */
	public int getImageCount() {
		return count;
	}

	/**
	 * Gets the height.
	 * 
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Gets the width.
	 * 
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}
}
