/*
 * Loads remote images into views using two caches: an in-memory map keyed by URL, and files in a
 * cache directory named after the URL's last path segment. On a hit, display shows the cached
 * bitmap at once. On a miss, it tags the view and pushes a request onto a shared stack. One
 * background loader thread pops requests, reads the cache file or downloads it, and stores the
 * bitmap in the map; if the view's tag still names that URL, it posts a UiUpdater to the UI
 * thread. The tags set by display are how UiUpdater later finds the progress and content layouts
 * to toggle. removeUnused deletes cache files that no media item in a given list refers to.
 */
package com.torranix.inbetween.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torranix.inbetween.InbetweenGameActivity;
import com.torranix.inbetween.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ImageCache {	

		/**
		 * Memory cache keyed by the full URL, synchronized because the loader thread writes it
		 * while display reads it on the caller's thread.
		 */
		private Map<String, Bitmap> bitmaps = Collections.synchronizedMap(new HashMap<String, Bitmap>());
		/**
		 * Created once and started by the first enqueue; this wrapping thread executes
		 * ImageLoaderThread's run method.
		 */
		private Thread loaderThread = new Thread(new ImageLoaderThread());
		/**
		 * Result of the last display call; when display catches an exception it returns whatever
		 * value the previous call left here.
		 */
		private boolean ready = true;
		
		RequestQueue requestQueue = new RequestQueue();
		public File cacheDir;

		public ImageCache(Context context) {
		
			// One step below normal priority, so the loader is scheduled behind normal-priority
			// threads such as the UI thread.
			loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
			// Picks and creates the cache directory before any request can reach loadBitmap.
			initCacheDir(context);
		}

		public boolean display(String imageUrl, Activity activity, View layout, RelativeLayout progressLayout, LinearLayout contentLayout) {
			try {
			
				// Hit: the background is set immediately on the calling thread, and only when the
				// view is an ImageView or RelativeLayout; then the progress layout is hidden, the
				// content shown, and true returned.
				if (bitmaps.containsKey(imageUrl)) {
					Bitmap bitmap = bitmaps.get(imageUrl);
					BitmapDrawable drawable = new BitmapDrawable(bitmap);
					 
					if(layout != null)
					{
					
					if (layout instanceof ImageView)
						((ImageView) layout).setBackgroundDrawable(drawable);
					if ((layout instanceof RelativeLayout))
						((RelativeLayout) layout).setBackgroundDrawable(drawable);
					if (progressLayout != null)
						progressLayout.setVisibility(View.GONE);
					if (contentLayout != null)
						contentLayout.setVisibility(View.VISIBLE);
					}
					
					ready = true;
					return ready;
				} else {
					// Miss: the plain tag records the wanted URL so the loader can tell whether
					// the view still wants it, and the keyed tags chain view id to progress layout
					// to content layout for UiUpdater. A null layout here throws, which is caught,
					// and the previous ready value is returned.
					layout.setTag(imageUrl);
					layout.setTag(layout.getId(), progressLayout);
					if (progressLayout != null)
						layout.setTag(progressLayout.getId(), contentLayout);
					enqueue(imageUrl, activity, layout);
					// False means the image will arrive later through UiUpdater.
					ready = false;
					return ready;
				}
			
			}
			
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return ready;
		}

		
		private void enqueue(String url, Activity activity,  View layout) {
			try{
				// Drops older pending requests for the same view, so only the latest URL asked for
				// that view gets loaded.
				requestQueue.removeRequestsFor(layout);
				ImageRequest request = new ImageRequest(url, layout);
				// The stack makes the newest request the first served; notifyAll wakes the loader
				// if it is waiting on an empty stack.
				synchronized (requestQueue.requests) {
					requestQueue.requests.push(request);
					requestQueue.requests.notifyAll();
				}
	
				// Starts the loader only on the first request; later calls just add work.
				if (loaderThread.getState() == Thread.State.NEW)
					loaderThread.start();
			}catch(OutOfMemoryError ex)
			{
				ex.printStackTrace();
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
				
		}
		
		
		private class ImageRequest {
			public String url;
			public View view;
			
			public ImageRequest(String url,  View view) {
				this.url = url;
				this.view = view;
			}
		}
		
		private class ImageLoaderThread extends Thread {
			@Override
			public void run() {
				try {
					while (true) {
						// The lock is released between the wait and the pop, so emptiness is
						// checked again under the lock before popping.
						synchronized (requestQueue.requests) {
							if (requestQueue.requests.size() == 0) {
								requestQueue.requests.wait();
							}
						}
						try {
						if (requestQueue.requests.size() != 0) {
							ImageRequest imageToLoad;
							synchronized (requestQueue.requests) {
								if (requestQueue.requests.size() == 0)
									continue;
								imageToLoad = requestQueue.requests.pop();
							}
							// Disk and network I/O run outside the lock, so enqueue is not blocked
							// during a download.
							Bitmap bmp = loadBitmap(imageToLoad.url);
							if (bmp != null)
							{
								bitmaps.put(imageToLoad.url, bmp);
							
							}
							// If the view was re-tagged with another URL after this request was
							// queued, the result is cached but not shown, so the view keeps its
							// newer image; a null bitmap is likewise only logged.
							Object obj =imageToLoad.view.getTag();
							
							
							if((obj != null && ((String)obj).equals(imageToLoad.url) ) && bmp != null )
							{
								
								UiUpdater ui = new UiUpdater(bmp, imageToLoad.view);
								((Activity) imageToLoad.view.getContext()).runOnUiThread(ui);
							}
							else
								Log.d("etner","custom Url and tag dint match"+imageToLoad.url+","+obj);
						}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// interrupted() clears the flag and ends the loop; an interrupt during
						// wait ends it through InterruptedException instead.
						if (Thread.interrupted())
							break;
					}
				}catch(OutOfMemoryError ex)
				{
					ex.printStackTrace();
				}catch (InterruptedException e) {
					// allow thread to exit
					e.printStackTrace();
				}
			}
		}
		
		
		private class UiUpdater implements Runnable {
			Bitmap bitmap;
			View imageView;

			public UiUpdater(Bitmap bmp, View imageView) {
				bitmap = bmp;
				this.imageView = imageView;
			}

			public void run() {
				try{
				if (bitmap != null) {
					BitmapDrawable drawable = new BitmapDrawable(bitmap);
					imageView.setBackgroundDrawable(drawable);
					
				}
				else
				{
					
					// Shows the game activity's loading dialog when no bitmap was supplied.
					if(InbetweenGameActivity.loadingDialog!=null)
					{
						
						InbetweenGameActivity.loadingDialog.show(InbetweenGameActivity.instance, 1);
						
					}
					
					
				}
				
				// Reads the progress layout that display stored under the view's id and hides it,
				// then uses that layout's id to find the content layout and show it.
				Object obj = imageView.getTag(imageView.getId());
				if(obj != null)
				{
					if( obj instanceof RelativeLayout)
					{
					RelativeLayout layout = (RelativeLayout)obj;
					
						layout.setVisibility(View.GONE);
					
					Object obj2 = imageView.getTag(layout.getId());
					if(obj2 instanceof LinearLayout)
					{
					
					((LinearLayout)obj2).setVisibility(View.VISIBLE);
					
					}
					else
					{
						
						Log.d("btTag","layout is not an instance");
					}
					}
					else
						Log.d("tag","layout is not an instance");
				}
				else
				{
					Log.d("tag","tag dint match");
		
					
				}
				}catch(OutOfMemoryError ex)
				{
					ex.printStackTrace();
				}catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		
		private class RequestQueue {
			private Stack<ImageRequest> requests = new Stack<ImageRequest>();

			public void removeRequestsFor(View img) {
				synchronized (requests) {
				for (int i = 0; i < requests.size(); i++) {
					ImageRequest request = requests.get(i);
					// Identity comparison, so only requests for this exact view object are
					// removed.
					if (request.view == img) {
						requests.remove(i);
						// Steps back after a removal because the next element shifts into index i.
						i--;
					}
				}
				}
			}
		}
		
		
		private Bitmap loadBitmap(String url) {
			
			try{
			// The cache name is the last path segment minus its final four characters, e.g.
			// "…/cards/ace.png" gives "ace". A segment shorter than four characters throws, and
			// the outer catch returns null. isInUse derives names the same way.
			String filename = Uri.parse(url).getLastPathSegment();
			filename = filename.substring(0, filename.length() - 4);
			File sdCardCacheDir = new File(cacheDir, filename);
			// decodeFile returns null for a missing file, so a cache miss falls through to the
			// download.
			Bitmap bmp = decodeFile(sdCardCacheDir);
			if (bmp != null)
				return bmp;
			
			try {
				Bitmap bitmap = null;
				// Recreated here because the FileNotFoundException branch below may have deleted
				// it.
				if (!cacheDir.exists())
					cacheDir.mkdirs();
				InputStream is = new URL(url).openStream();
				OutputStream os = new FileOutputStream(sdCardCacheDir);
				
				try {
					StreamUtils.copyStream(is, os);
				} finally {
					// Both streams are closed even when the copy throws.
					is.close();
					os.close();
				}
				bitmap = decodeFile(sdCardCacheDir);

				return bitmap;
			} catch(OutOfMemoryError ex)
			{
				ex.printStackTrace();
			} catch (FileNotFoundException ex) {
				// If the cache file cannot be opened, the cache directory is deleted when it is
				// empty or cannot be listed, and null is returned.
				File dir = cacheDir;
				if (dir.exists()) {
					File[] files = dir.listFiles();
					if (files != null) {
						int count = files.length;
						if (count <= 0)
							dir.delete();
					} else
						dir.delete();
				}
				return null;
			} catch (Exception ex) {
				ex.printStackTrace();
				// Any other failure deletes the partly written file, so the next request downloads
				// again rather than decoding a truncated file.
				sdCardCacheDir.delete();
			}
		
			}catch(OutOfMemoryError ex)
			{
				ex.printStackTrace();
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return null;
		}

		private Bitmap decodeFile(File f) {
			try {
				// decode image size
				BitmapFactory.Options o = new BitmapFactory.Options();
				// First pass reads only the image dimensions, without allocating pixels.
				o.inJustDecodeBounds = true;
				FileInputStream in = new FileInputStream(f);
				BitmapFactory.decodeStream(in, null, o);
				in.close();

				int width_tmp = o.outWidth, height_tmp = o.outHeight;
				int scale = 1;
			
				
				// Decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();

				// Scale is 1, so the second pass decodes at full resolution.
				o2.inSampleSize = scale;
				
				in = new FileInputStream(f);
				try {
					return BitmapFactory.decodeStream(in, null,
							o2);
				} finally {
					in.close();
				}
			} catch (OutOfMemoryError e) {
				// Out-of-memory and I/O errors, including a missing file, all yield null.
				return null;
			} catch (IOException e) {
			}
			return null;
		}

		
		public void removeUnused(Context context,ArrayList<MediaItem> items) {
			try{
			if (cacheDir.exists()) {
				File[] files = cacheDir.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						File file = files[i];
						String filename = file.getName();

						// With a null or empty item list, nothing is deleted.
						if (items != null && items.size() > 0)
							if (!isInUse(items, filename, context.getResources().getString(
									R.string.theme_default))) {
								File f = new File(cacheDir, "/" + filename);
								f.delete();
							}
					}
				}
			}
			}catch(OutOfMemoryError oom)
			{
				oom.printStackTrace();
			}catch(Exception ex)
			{
				ex.printStackTrace();
			
			}
		}

		private boolean isInUse(ArrayList<MediaItem> items, String filename,
				String thumbPattern) {
			try{
			for (int i = 0; i < items.size(); i++) {
				MediaItem item = items.get(i);

				// Each item's image and thumbnail URL are reduced to the same name loadBitmap
				// gives cache files, then compared case-insensitively with the file name.
				Uri uri = Uri.parse(String.valueOf(item.getImageUrl()));
				String str1 = uri.getLastPathSegment();
				str1 = str1.substring(0, str1.length() - 4);
				Uri uri2 = Uri.parse(String.valueOf(item.getThumbnailUrl()));
				String str2 = uri2.getLastPathSegment();
				str2 = str2.substring(0, str2.length() - 4);
				// A URL equal to the default-theme string is skipped and cannot keep a file in
				// use.
				if (!thumbPattern.equalsIgnoreCase(item.getImageUrl()) && filename.equalsIgnoreCase(str1)) {
					return true;
				}
				if (!thumbPattern.equalsIgnoreCase(item.getThumbnailUrl()) && filename.equalsIgnoreCase(str2)) {
					return true;
				}
			}
			} catch(OutOfMemoryError e)
			{
				e.printStackTrace();
			}catch(Exception e)
			{
				
				// An exception partway through, such as a last segment under four characters,
				// returns false, so removeUnused deletes that file.
				e.printStackTrace();
			}
			return false;
		}

		public File initCacheDir(Context context) {
			try{
			String state = Environment.getExternalStorageState();

			// With external storage mounted, the cache is a hidden ".TWGI" folder at the storage
			// root; otherwise it is the app's private cache directory.
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				File sdDir = Environment.getExternalStorageDirectory();
				cacheDir = new File(sdDir, ".TWGI/");
			} else
				cacheDir = context.getCacheDir();

			if (!cacheDir.exists())
				cacheDir.mkdirs();

			return cacheDir;
			
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			// On failure null is returned, but cacheDir may already have been assigned.
			return null;
		}

	}
