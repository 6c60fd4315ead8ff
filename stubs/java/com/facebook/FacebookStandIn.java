/*
 * Stand-in for the Facebook SDK's sign-in (login and the "me" request) and its share dialog.
 * No Facebook SDK is referenced: sign-in gives a local Facebook id and name made once for this
 * install and kept in shared preferences, and share hands the text and link on to the
 * platform's ACTION_SEND share sheet.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class FacebookStandIn {

	public interface Callback {
		void onSignedIn(String facebookId, String name);
	}

	/**
	 * Signs in: the callback gets this install's Facebook id and name on the main thread.
	 */
	public static void signIn(Activity activity, final Callback callback) {
		SharedPreferences preferences = activity.getSharedPreferences("facebook_standin", Context.MODE_PRIVATE);
		String id = preferences.getString("facebook_id", "");
		if ("".equals(id)) {
			id = String.valueOf(100000000000000L + Math.abs(UUID.randomUUID().getLeastSignificantBits() % 900000000000000L));
			preferences.edit().putString("facebook_id", id).commit();
		}
		final String facebookId = id;
		final String name = "Player " + id.substring(id.length() - 4);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onSignedIn(facebookId, name);
			}
		});
	}

	/**
	 * Shares the text and link through the platform's share sheet.
	 */
	public static void share(Activity activity, String link, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + link);
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
