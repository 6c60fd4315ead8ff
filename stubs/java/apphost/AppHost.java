/*
 * Stand-in for the Android device: hosts the app under Robolectric so it can be started from a shell.
 * It creates SplashActivity, runs the main looper while the app talks to the game server, follows the
 * activities the app starts, prints the screen that shows (activity, open dialogs, texts and buttons)
 * and clicks the view ids named in the system property "clicks" (separated by commas or spaces) in turn;
 * an entry written id=text sets that text on the view with that id instead.
 */
package apphost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torranix.inbetween.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static void main(String[] args) {
		Result result = new JUnitCore().run(AppHost.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		start();
		settle(4000);
		System.out.println(describe());
		for (String id : System.getProperty("clicks", "").split("[, ]")) {
			if (id == null || id.trim().length() == 0) {
				continue;
			}
			String[] typed = id.trim().split("=", 2);
			if (typed.length == 2) {
				View field = find(typed[0]);
				System.out.println("> type " + id + (field instanceof TextView ? "" : " (not on screen)"));
				if (field instanceof TextView) {
					((TextView) field).setText(typed[1]);
				}
				continue;
			}
			System.out.println("> click " + id + (click(id.trim()) ? "" : " (not on screen)"));
			settle(4000);
			System.out.println(describe());
		}
	}

	/** Creates the launcher activity. */
	public Activity start() {
		return launch(Robolectric.buildActivity(SplashActivity.class));
	}

	private Activity launch(ActivityController<? extends Activity> controller) {
		controllers.add(controller);
		activities.add(controller.setup().get());
		return controller.get();
	}

	/** The activity on top: the newest one created that is not finishing. */
	public Activity current() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (!activities.get(i).isFinishing()) {
				return activities.get(i);
			}
		}
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/** Runs the main looper for about the given time, creating each activity the app starts. */
	public void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			followStartedActivities();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Settles until the condition holds or the time is up; returns the condition. */
	public boolean settleUntil(java.util.function.BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			settle(100);
		}
		return condition.getAsBoolean();
	}

	/** Closes every screen, as leaving the app does. */
	public void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		followStartedActivities();
	}

	/** Creates each activity the app started and destroys each one that finished, as the platform does. */
	private void followStartedActivities() {
		for (ActivityController<? extends Activity> controller : controllers) {
			if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		for (int i = 0; i < activities.size(); i++) {
			Intent next = Shadows.shadowOf(activities.get(i)).getNextStartedActivity();
			while (next != null) {
				try {
					Class<?> cls = Class.forName(next.getComponent().getClassName());
					if (Activity.class.isAssignableFrom(cls)) {
						launch(Robolectric.buildActivity(cls.asSubclass(Activity.class), next));
					}
				} catch (Exception e) {
					System.out.println("could not start " + next + ": " + e);
				}
				next = Shadows.shadowOf(activities.get(i)).getNextStartedActivity();
			}
		}
	}

	/** The dialogs that are showing, newest first. */
	public List<Dialog> dialogs() {
		List<Dialog> shown = new ArrayList<Dialog>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				shown.add(0, dialog);
			}
		}
		return shown;
	}

	/** Clicks the view with this id name in the newest dialog that has it, else in the current activity. */
	public boolean click(String idName) {
		// a person takes a moment between two clicks (the app ignores clicks within a second of the last one)
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View view = find(idName);
		return view != null && view.performClick();
	}

	/** The view with this id name in the newest dialog that has it, else in the current activity, or null. */
	private View find(String idName) {
		Activity activity = current();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		View view = null;
		for (Dialog dialog : dialogs()) {
			if (view == null && dialog.getWindow() != null) {
				view = dialog.getWindow().getDecorView().findViewById(id);
			}
		}
		return view != null ? view : activity.findViewById(id);
	}

	/** The current activity and the open dialogs with their visible texts and buttons. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		Activity activity = current();
		out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
		texts(activity.getWindow().getDecorView(), out);
		for (Dialog dialog : dialogs()) {
			out.append("== dialog\n");
			texts(dialog.getWindow().getDecorView(), out);
		}
		return out.toString();
	}

	private void texts(View view, StringBuilder out) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 || view instanceof Button) {
			String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
			out.append(view instanceof Button ? "  [button " : "  [text ").append(id).append("] ")
					.append(((TextView) view).getText()).append('\n');
		} else if (view.isClickable() && view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			out.append("  [button ").append(view.getResources().getResourceEntryName(view.getId())).append("]\n");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
