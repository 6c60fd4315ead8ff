package com.torranix.inbetween.common;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
	
	/**
	 * Copies until end of stream. Neither stream is flushed or closed, so the caller closes both.
	 */
	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		 final int buffer_size = 1024;
		 byte[] bytes=new byte[buffer_size];
		 for(;;)
		   {
		      // A read may return fewer than buffer_size bytes, so only count bytes are written.
		      int count=is.read(bytes, 0, buffer_size);
		      if(count==-1)
		          break;
		      os.write(bytes, 0, count);
		   }
	    }
	
	
	/**
	 * Converts dp units to pixels using the screen's horizontal dpi.
	 *
	 * @param dpValue
	 *            The dp value to convert into pixel equivalent.
	 * @param context
	 *            The android context.
	 * @return The pixel value.
	 */
	public static int dpToPx(int dpValue, Context context) {
	    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    // Uses the horizontal dpi rather than the density bucket, e.g. xdpi 320 gives 20 dp * (320
	    // / 160) = 40 px.
	    return Math.round(dpValue * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}
	
	
}
