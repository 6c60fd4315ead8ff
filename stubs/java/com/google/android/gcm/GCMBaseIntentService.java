// Stands in for Google Cloud Messaging's client library (com.google.android.gcm), which
// is not served: the base of the app's GCMIntentService. It hands the registration,
// message and error intents delivered to the service (see GCMRegistrar) to the
// subclass's callbacks, on the service's worker thread.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + TextUtils.join(",", senderIds));
	}

	// The app was given this registration id
	protected abstract void onRegistered(Context context, String registrationId);

	// The app's registration was removed
	protected abstract void onUnregistered(Context context, String registrationId);

	// A push message arrived; its data are the intent's extras
	protected abstract void onMessage(Context context, Intent intent);

	// Registration failed for good
	protected abstract void onError(Context context, String errorId);

	// Registration failed for now (service not available); true asks for a retry
	protected abstract boolean onRecoverableError(Context context, String errorId);

	@Override
	protected final void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		String action = intent.getAction();
		if (GCMRegistrar.INTENT_FROM_GCM_REGISTRATION_CALLBACK.equals(action)) {
			String registrationId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			String error = intent.getStringExtra(GCMRegistrar.EXTRA_ERROR);
			if (registrationId != null) {
				context.getSharedPreferences(GCMRegistrar.PREFERENCES, Context.MODE_PRIVATE).edit()
						.putString(GCMRegistrar.PROPERTY_REG_ID, registrationId).commit();
				onRegistered(context, registrationId);
			} else if (GCMRegistrar.ERROR_SERVICE_NOT_AVAILABLE.equals(error)) {
				// The stand-in keeps no retry schedule: its register does not fail
				onRecoverableError(context, error);
			} else if (error != null) {
				onError(context, error);
			}
		} else if (GCMRegistrar.INTENT_FROM_GCM_MESSAGE.equals(action)) {
			onMessage(context, intent);
		}
	}
}
