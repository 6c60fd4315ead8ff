package com.torranix.inbetween.common;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import com.torranix.inbetween.model.RoundData;

import java.util.ArrayList;

/**
 * MyApplication keeps the state shared by all screens and plays the background music.
 */
public class MyApplication extends Application {

	// Level, league and player type of the logged in player
	public static RoundData roundData;

	// Selected table theme
	public static String theme;

	// Table themes sent by the server (TabThemes#), the default theme first
	public static ArrayList<MediaItem> tableThemes = new ArrayList<MediaItem>();

	// Lobby tables
	public static ArrayList<UserData> tables = new ArrayList<UserData>();

	private static MediaPlayer musicPlayer;
	/**
	 * musicId only has meaning while musicPlayer is non-null; it is set only after a successful
	 * create.
	 */
	private static int musicId;

	/**
	 * Plays the given raw music in a loop; resumes it when it is the music already loaded.
	 */
	public static void playMusic(Context context, int music) {
		try {
			// The same music resumes from its paused position instead of restarting.
			if (musicPlayer != null && musicId == music) {
				if (!musicPlayer.isPlaying()) {
					musicPlayer.start();
				}
				return;
			}
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
			// The application context keeps the long-lived player from holding an activity. A
			// failed create leaves no music playing.
			musicPlayer = MediaPlayer.create(context.getApplicationContext(), music);
			if (musicPlayer != null) {
				musicId = music;
				musicPlayer.setLooping(true);
				musicPlayer.start();
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pauses the background music; playMusic resumes it.
	 */
	public static void pauseMusic() {
		try {
			if (musicPlayer != null && musicPlayer.isPlaying()) {
				musicPlayer.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
