// Stands in for support-v4's android.support.v4.app.TaskStackBuilder: the newest
// support-v4 served (r7) has no create(Context). This class shadows r7's and keeps only
// the members the app calls, handing each on to the platform's android.app.TaskStackBuilder.
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class TaskStackBuilder {
	private final android.app.TaskStackBuilder stackBuilder;

	private TaskStackBuilder(Context context) {
		stackBuilder = android.app.TaskStackBuilder.create(context);
	}

	public static TaskStackBuilder create(Context context) {
		return new TaskStackBuilder(context);
	}

	// Adds the manifest's parent activities of the given activity
	public TaskStackBuilder addParentStack(Class<?> sourceActivityClass) {
		stackBuilder.addParentStack(sourceActivityClass);
		return this;
	}

	public TaskStackBuilder addNextIntent(Intent nextIntent) {
		stackBuilder.addNextIntent(nextIntent);
		return this;
	}

	// A PendingIntent that starts the whole stack of activities
	public PendingIntent getPendingIntent(int requestCode, int flags) {
		return stackBuilder.getPendingIntent(requestCode, flags);
	}
}
