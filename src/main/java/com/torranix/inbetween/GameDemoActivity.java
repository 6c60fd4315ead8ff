package com.torranix.inbetween;

import android.app.Activity;
import android.content.Context;

/**
 * GameDemoActivity is the game demo screen; LoginActivity reads its context to show the logout message on it.
 */
public class GameDemoActivity extends Activity {

	public static Context appContext;

}
