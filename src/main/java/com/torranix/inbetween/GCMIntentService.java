/*
 * Turns GCM push messages into system notifications and reports the device's push registration to
 * the app's server. An incoming message flows from onMessage to showNotification, which uses
 * buildNotification to build the notification, and buildNotification in turn fetches an optional
 * picture through downloadBitmap. On registration, the token, the Android ID and the stored user
 * code are sent as one text line through LoginActivity's channel. The static appIcon bitmap is
 * shared between calls and reloaded on every build.
 */
package com.torranix.inbetween;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;
import com.torranix.inbetween.common.ServerConfig;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

@SuppressLint("NewApi")
public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * Hands the sender project number from ServerConfig to the base service, which uses it when
	 * registering the device for push.
	 */
	public GCMIntentService() {
		super(ServerConfig.projectNumber);
	}

	@Override
	protected void onError(Context context, String error) {
		Log.d("InBetween", "Inside on error " +error);
		
	}

	/**
	 * Each push message becomes a notification; its payload travels as string extras on the
	 * intent.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {		
		Log.d("InBetween", "Inside on message method **************");
		showNotification(context,intent);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.d("InBetween", "Inside onRegistered method " +registrationId);
		try
		{
			String deviceId = Settings.Secure.getString(getContentResolver(),
	                Settings.Secure.ANDROID_ID);
			// userName ends up as the "usercode" preference when the preference file holds any
			// entry, and stays "" when the file is empty and the loop never runs.
			String userName="";
			SharedPreferences pref = context.getSharedPreferences("usercodePref",Context.MODE_PRIVATE);
			Map<String,?> keys = pref.getAll();
			for(Map.Entry<String,?> entry : keys.entrySet()) { 
				userName = pref.getString("usercode","");
			}

			// Empty values become "NA" so the message keeps four space-separated fields: for token
			// "abc" and an empty user code it reads "pntoken#abc <androidId> NA gps".
			if(!"".equals(registrationId))
			{
				if(deviceId!=null && deviceId.length()==0)
				{
					deviceId = "NA";
				}
				if(userName!=null && userName.length()==0)
				{
					userName = "NA";
				}
				try
				{
					// The static id is replaced only while the login screen's context is set and
					// an id is already held.
					if(LoginActivity.appContext!=null && LoginActivity.gcmRegId!=null)
					{
						LoginActivity.gcmRegId =registrationId;
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				LoginActivity.sendMessage("pntoken#"+registrationId+" "+deviceId+" "+userName+" gps",LoginActivity.getChannelFuture());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {

	}	

	/**
	 * Returning false tells the GCM base service not to retry after this error.
	 */
	@Override
	protected boolean onRecoverableError(Context context, String errorId) 
	{
		try
		{
			Log.d("InBetween", "On recoverable error here" +errorId);
		}
		catch(Exception ex)
		{

		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public static void showNotification(Context ctx,Intent intent)
	{
		if(ctx!=null)
		{
			try
			{
				// Without an "id" extra, the current time cast to int gives each message its own
				// notification. A numeric "id" replaces any shown notification with the same id,
				// and a non-numeric one throws NumberFormatException, which the outer catch logs,
				// so nothing is shown.
				int notificationId = (int) System.currentTimeMillis();
				if(intent.hasExtra("id"))
				{
					String notifId = intent.getStringExtra("id");
					notificationId = Integer.parseInt(notifId);
				}
				// Messages that lack either of these extras are dropped without a log entry.
				if(intent.hasExtra("tickerText") && intent.hasExtra("contentTitle"))
				{
					NotificationManager notificationManager = (NotificationManager) ctx
							.getSystemService(Context.NOTIFICATION_SERVICE);
					Notification notification = buildNotification(ctx, intent);
					// On devices without this MIUI class, Class.forName throws and the empty catch
					// leaves the notification as built. If buildNotification returned null, the
					// field lookup throws here as well and is swallowed.
					try {
						/* For MIUI, use this API */
						Class noticeBuilderClass = Class.forName("android.app.MiuiNotification");
						Object miuiNotification = noticeBuilderClass.newInstance();
						Field field = miuiNotification.getClass().getDeclaredField("customizedIcon");
						field.setAccessible(true);
						field.set(miuiNotification, true);
						field = notification.getClass().getField("extraNotification");
						field.setAccessible(true);
						field.set(notification, miuiNotification);
					} catch (Exception e) {
					}

					// notification is null when buildNotification caught an exception.
					if (notification != null) {
						notificationManager.notify(notificationId, notification);
					}
				}
			}
			catch(Exception ex)
			{
				Log.d("InBetween", "Exception while processing message " +ex.getMessage());
				ex.printStackTrace();
			}
		}
	}	

	/**
	 * Chooses a big-picture notification when the image downloads and a big-text one otherwise,
	 * and returns null if any step throws.
	 */
	private static Notification buildNotification(Context context,Intent intent) {

		Notification notification =null;
		try
		{
			int apiVersion = Build.VERSION.SDK_INT;
			String tickerText = intent.getStringExtra("tickerText");
			String title = intent.getStringExtra("contentTitle");
			String contentText = intent.getStringExtra("contentText");
			String sound = intent.getStringExtra("sound");
			String vibrate = intent.getStringExtra("vibrate");
			long when = System.currentTimeMillis();
			String imgurl = null;
			if(intent.hasExtra("imageurl"))
			{
				imgurl = intent.getStringExtra("imageurl");
			}
			try
			{
				// If decoding fails, appIcon keeps whatever value an earlier call left in it.
				appIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.inbetween_icon);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// This is a blocking network call. With no "imageurl" extra the url is null, new URL
			// throws inside downloadBitmap, and the resulting null selects the text branch below.
			Bitmap bpicture=downloadBitmap(imgurl); 
			Intent resultIntent = new Intent(context, SplashActivity.class);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(SplashActivity.class);
			resultIntent.putExtra("from_push_notification", "yes");
			stackBuilder.addNextIntent(resultIntent);
			// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
			// PendingIntent whose extras are refreshed. A tap opens SplashActivity above its
			// declared parent stack.
			PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

			RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.notification_custom_remote);
			views.setImageViewBitmap(R.id.bpic, bpicture);
			views.setImageViewBitmap(R.id.app_icon, appIcon);
			views.setTextViewText(R.id.title_text, context.getResources().getString(R.string.app_name));
			views.setTextViewText(R.id.desc_text, contentText);
			views.setImageViewBitmap(R.id.small_icon, appIcon);
			views.setTextViewText(R.id.btn1,context.getResources().getString(R.string.push_click));
			views.setTextViewText(R.id.btn2,context.getResources().getString(R.string.push_share));
			// The button labels are set but both buttons stay hidden.
			views.setViewVisibility(R.id.btn1, View.INVISIBLE);
			views.setViewVisibility(R.id.btn2, View.INVISIBLE);

			if(bpicture!=null)
			{
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setLargeIcon(appIcon)
				.setContentIntent(resultPendingIntent)
				.setContentText(contentText);
				// From Lollipop on, a separate small icon tinted blue is used; older releases use
				// the app icon.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					builder.setSmallIcon(R.drawable.sample);
					builder.setColor(Color.BLUE);
				} else {
					builder.setSmallIcon(R.drawable.inbetween_icon);
				}
				builder.setWhen(when);
				NotificationCompat.BigPictureStyle bs = new NotificationCompat.BigPictureStyle();
				bs.bigPicture(bpicture);
				bs.setSummaryText(contentText);
				bs.setBigContentTitle(title);
				builder.setStyle(bs);
				// The notification sound is always the bundled raw resource
				Uri sounduri = Uri.parse("android.resource://"+context.getPackageName()+ "/2131427350");

				builder.setSound(sounduri);

				notification= builder.build();
				// Replaces the expanded view from BigPictureStyle with the custom layout, so the
				// picture shows through R.id.bpic.
				notification.bigContentView = views;
				// Only the exact string "true" turns on vibration, and OR-ing keeps any defaults
				// already set.
				if(vibrate!=null && "true".equals(vibrate))
				{
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				}
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
			}
			else
			{
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setContentTitle(title)
				.setStyle(new NotificationCompat.BigTextStyle()
				.bigText(contentText))
				.setContentText(contentText)
				.setContentIntent(resultPendingIntent)
				.setLargeIcon(appIcon)
				.setSound(Uri.parse("android.resource://"+context.getPackageName()+ "/2131427350"))
				.setWhen(when);
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					builder.setSmallIcon(R.drawable.sample);
					builder.setColor(Color.BLUE);
				} else {
					builder.setSmallIcon(R.drawable.inbetween_icon);
				}
				notification = builder.build();
				if(vibrate!=null && "true".equals(vibrate))
				{
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				}
				// This builder had no setAutoCancel, so this flag alone removes the notification
				// when it is tapped.
				notification.flags |= Notification.FLAG_AUTO_CANCEL;

			}
		}
		catch(Exception e)
		{
			Log.d("InBetween", "Exception while creating notification " +e.getMessage());
			e.printStackTrace();
		}
		return notification;
	}

	/**
	 * Returns null on any failure: a null or malformed URL, a network error, or data that
	 * BitmapFactory cannot decode.
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap bmp=null;
		try {
			URL src = new URL(url);
			URLConnection connection = src.openConnection();			 
			InputStream is = connection.getInputStream();			 
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch (Exception e) {
			Log.d("InBetween", "Exception while creating bitmap" +e.getMessage());
			e.printStackTrace();
		}
		return bmp;
	}
	/**
	 * Shared by all calls and written on every buildNotification, so concurrent builds see the
	 * same bitmap.
	 */
	static Bitmap appIcon;
}
