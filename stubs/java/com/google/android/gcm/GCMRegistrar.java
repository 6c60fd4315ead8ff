// Stands in for Google Cloud Messaging's client library (com.google.android.gcm), which
// is not served. Google's registration service is not reached: register makes the
// registration id on the device and hands it to the app's GCMIntentService in the
// registration intent GCM would deliver; a push message is the message intent GCM
// would deliver to that service.
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class GCMRegistrar {

	// The intents GCM delivers to the app's service, and their extras
	static final String INTENT_FROM_GCM_REGISTRATION_CALLBACK = "com.google.android.c2dm.intent.REGISTRATION";
	static final String INTENT_FROM_GCM_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_ERROR = "error";
	static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

	// Where the registration id is kept, as the GCM library keeps it
	static final String PREFERENCES = "com.google.android.gcm";
	static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/**
	 * GCM needs Google's services on the device; the stand-in needs
	 * nothing from the device, so every device passes.
	 */
	public static void checkDevice(Context context) {
	}

	/**
	 * The app must declare the service GCM delivers to,
	 * <package>.GCMIntentService; throws IllegalStateException when it does not.
	 */
	public static void checkManifest(Context context) {
		try {
			context.getPackageManager().getServiceInfo(new ComponentName(context, serviceClassName(context)), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("No service " + serviceClassName(context) + " declared in the manifest");
		}
	}

	/**
	 * The registration id the app was given, or "" when it is not registered.
	 */
	public static String getRegistrationId(Context context) {
		// Unlike the GCM library, which gives "" once the app's version code changes, this stub
		// keeps the saved id.
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
	}

	/**
	 * Registers the app for push from the given senders: a new registration id is
	 * delivered to the app's GCMIntentService, which keeps it and calls onRegistered.
	 */
	public static void register(Context context, String... senderIds) {
		// The sender ids are ignored here, while the GCM library throws IllegalArgumentException
		// when none are given.
		Intent intent = new Intent(INTENT_FROM_GCM_REGISTRATION_CALLBACK);
		intent.setClassName(context, serviceClassName(context));
		intent.putExtra(EXTRA_REGISTRATION_ID, "APA91b" + UUID.randomUUID().toString().replace("-", ""));
		context.startService(intent);
	}

	// The service GCM delivers to, named as the GCM library names it
	static String serviceClassName(Context context) {
		return context.getPackageName() + ".GCMIntentService";
	}
}
