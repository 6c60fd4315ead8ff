package com.torranix.inbetween.database;

/**
 * Keeps the last helper given by GameDatabaseHelper.getInstance.
 */
public class DatabaseHolder {
	
	/** The helper. */
	private static GameDatabaseHelper helper;
	
	/** Sets the helper.
	 * 
	 * @param instance */
	public static void setHelper(GameDatabaseHelper instance) {
		helper = instance;
	}
}
