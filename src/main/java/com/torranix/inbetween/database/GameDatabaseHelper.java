/*
 * Owns the local SQLite file that keeps one login record and the last game played per lobby game
 * type. A single helper instance is created lazily and registered with DatabaseHolder, and
 * getDatabase hands out a writable or readable handle. The static methods take that handle, run
 * one query or statement, and close the handle in finally, so callers fetch a new handle for each
 * call. Login writes replace or update every row, which keeps LOGIN_INFO to at most one record.
 */
package com.torranix.inbetween.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;

public class GameDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * This is the only instance; the context given on the first getInstance call is the one it
	 * keeps.
	 */
	private static GameDatabaseHelper instance;
	
	private Context context;
	
	private GameDatabaseHelper(Context context) {
		// The file name is "ace.sqlite" at schema version 1; onCreate runs only when the file does
		// not exist yet.
		super(context, "ace.sqlite", null, 1);
		this.context = context;
	}
	
	/**
	 * Each call registers the instance with DatabaseHolder again, even when it already exists.
	 */
	public static GameDatabaseHelper getInstance(Context context) {
	    if (instance == null) {
	            instance = new GameDatabaseHelper(context);
	    }
	    DatabaseHolder.setHelper(instance);
	    return instance;
	}
	
	/**
	 * Returns a writable database when db is 1, otherwise a readable one.
	 * 
	 * @return the database
	 */
	public SQLiteDatabase getDatabase(int db) {
		// Only 1 selects a writable database; any other value, such as 0 or 2, returns a readable
		// one.
		if (db == 1) {
			return this.getWritableDatabase();
		} else 
			return this.getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Every column is VARCHAR, and date defaults to the local time when the row is
			// inserted.
			db.execSQL("CREATE TABLE LOGIN_INFO (username VARCHAR, password VARCHAR, usercode VARCHAR, gstid VARCHAR, guestlogin VARCHAR, "
					+ " version VARCHAR," 
					+ "rememberme VARCHAR, osid VARCHAR, date DATETIME DEFAULT ((datetime('now','localtime'))) )");
			db.execSQL("CREATE TABLE lastPlayedGames (gamedefid VARCHAR, betamount VARCHAR, bettype VARCHAR, selectedbet VARCHAR, maxplayers VARCHAR, "
					+ " lobbygametype VARCHAR, date DATETIME DEFAULT ((datetime('now','localtime'))) )");
			
		} catch (SQLException se) {
			se.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	/**
	 * When there are several rows, the loop keeps the value from the last one. It returns "" when
	 * there are no rows or the query fails with SQLiteException, and null when the stored osid is
	 * NULL.
	 */
	public static String getOsid(SQLiteDatabase db) {
		String osid = "";
		try {
			final Cursor osidCursor = db.rawQuery("select osid from LOGIN_INFO", null);
			if (osidCursor != null && osidCursor.getCount() > 0) {
				int index = osidCursor.getColumnIndex("osid");
				osidCursor.moveToFirst();
				do {
					osid = osidCursor.getString(index);
				} while (osidCursor.moveToNext());
			} 
			osidCursor.close();
		} catch (SQLiteException se) {
			se.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		return osid;
	}
	
	public static void saveLoginInfo(HashMap<String, String> loginResponseParams, SQLiteDatabase db, 
			String username, String password, String osid, String rememberme, String guestLogin) {
		SQLiteStatement deleteStmt = null;
		SQLiteStatement insertStmt = null;
		try {
			// All rows are deleted before the insert, so the table holds one login afterwards. The
			// two steps are not in a transaction, so a failed insert leaves the table empty.
			deleteStmt = db.compileStatement("DELETE FROM LOGIN_INFO");
			deleteStmt.execute();
			
			insertStmt = db.compileStatement("INSERT INTO LOGIN_INFO"
					+ " (username, password, version, osid, rememberme,usercode,gstid,"
					+ " guestlogin)" + "  values (?,?,?,?,?,?,?,?)");
			insertStmt.bindString(1, username);
			insertStmt.bindString(2, password);
			// The version column is always written as "1.0".
			insertStmt.bindString(3, "1.0");
			insertStmt.bindString(4, osid);
			insertStmt.bindString(5, rememberme);
			// bindString throws IllegalArgumentException for null, so a response without
			// "usercode" or "gstid" ends in the catch after the delete has already run.
			insertStmt.bindString(6,
					loginResponseParams.get("usercode"));
			insertStmt.bindString(7, loginResponseParams.get("gstid"));
			insertStmt.bindString(8, guestLogin);
			insertStmt.executeInsert();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (deleteStmt != null)
				deleteStmt.close();
			if (insertStmt != null)
				insertStmt.close();
			db.close();
		}
	}
	
	/**
	 * Reads like getOsid: it returns the last row's usercode, or "" when the table is empty.
	 */
	public static String getUsercode(SQLiteDatabase db) {
		String usercode = "";
		try {
			final Cursor usercodeCursor = db.rawQuery("select usercode from LOGIN_INFO", null);
			if (usercodeCursor != null && usercodeCursor.getCount() > 0) {
				int index = usercodeCursor.getColumnIndex("usercode");
				usercodeCursor.moveToFirst();
				do {
					usercode = usercodeCursor.getString(index);
				} while (usercodeCursor.moveToNext());
			} 
			usercodeCursor.close();
		} catch (SQLiteException se) {
			se.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		return usercode;
	}
	
	public static boolean updateLoginInfo(String username, String password, 
			String osid, SQLiteDatabase db, String rememberme, String guestLogin, String gstId) {
		String updateQuery = "";
		// The gstid column is updated only for a non-empty, non-null id; otherwise the statement
		// has five placeholders and gstid keeps its old value.
		if (!"".equals(gstId) && gstId != null) {
			updateQuery = "UPDATE LOGIN_INFO SET username=?, password=?, osid=?, rememberme=?, guestlogin=?, gstid=?";
		} else {
			updateQuery = "UPDATE LOGIN_INFO SET username=?, password=?, osid=?, rememberme=?, guestlogin=?";
		}
		try {
			SQLiteStatement updateStmt = db.compileStatement(updateQuery);
			updateStmt.bindString(1, username);
			updateStmt.bindString(2, password);
			updateStmt.bindString(3, osid);
			updateStmt.bindString(4, rememberme);
			updateStmt.bindString(5, guestLogin);
			if (!"".equals(gstId) && gstId != null)
				updateStmt.bindString(6, gstId);
			updateStmt.execute();
			updateStmt.close();
		} catch (SQLException se) {
			se.printStackTrace();
			// Both failure paths return false; the finally block still closes the database before
			// the method returns.
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			db.close();
		}
		return true;
	}
	
	/**
	 * There is no WHERE clause, so osid becomes "" on every row.
	 */
	public static void clearOsid(SQLiteDatabase db) {
		try {
			SQLiteStatement updateStmt = db
					.compileStatement("UPDATE LOGIN_INFO SET osid=?");
			updateStmt.bindString(1, "");
			updateStmt.execute();
			updateStmt.close();
		} catch (SQLException se) {
			se.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
	
	public static String getUsername(SQLiteDatabase db) {
		String username = "";
		try {
			final Cursor usernameCursor = db.rawQuery("select username from LOGIN_INFO", null);
			if (usernameCursor != null && usernameCursor.getCount() > 0) {
				int index = usernameCursor.getColumnIndex("username");
				usernameCursor.moveToFirst();
				do {
					username = usernameCursor.getString(index);
				} while (usernameCursor.moveToNext());
			} 
			usernameCursor.close();
		} catch (SQLiteException se) {
			se.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		return username;
	}
	
	/**
	 * Deleting first by lobbygametype keeps one row per lobby game type, so saving "cash" twice
	 * leaves only the newer "cash" row.
	 */
	public static void saveLastPlayedGame(SQLiteDatabase db, String gamedefId, String betamount,
			String bettype, String lobbygametype, String selectedbet, String maxplayers) {
		try {
			SQLiteStatement deleteStmt = db.compileStatement("DELETE FROM lastPlayedGames where lobbygametype=?");
			deleteStmt.bindString(1, lobbygametype);
			deleteStmt.execute();
			deleteStmt.close();
			SQLiteStatement insertStmt = db.compileStatement("INSERT INTO lastPlayedGames "
					+ " (gamedefid, betamount, bettype, lobbygametype, selectedbet, maxplayers)" + "  values (?,?,?,?,?,?)");
			insertStmt.bindString(1, gamedefId);
			insertStmt.bindString(2, betamount);
			insertStmt.bindString(3, bettype);
			insertStmt.bindString(4, lobbygametype);
			insertStmt.bindString(5, selectedbet);
			insertStmt.bindString(6, maxplayers);
			insertStmt.executeInsert();
			insertStmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
	
	/**
	 * Returns the guestlogin value of the last row, or "" when there is none or the query fails.
	 */
	public static String getGuestLogin(SQLiteDatabase db) {
		String guestLogin = "";
		try {
			final Cursor guestCursor = db.rawQuery("select guestlogin from LOGIN_INFO", null);
			if (guestCursor != null && guestCursor.getCount() > 0) {
				int index = guestCursor.getColumnIndex("guestlogin");
				guestCursor.moveToFirst();
				do {
					guestLogin = guestCursor.getString(index);
				} while (guestCursor.moveToNext());
			} 
			guestCursor.close();
		} catch (SQLiteException se) {
			se.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		return guestLogin;
	}
	
	/**
	 * Overwrites rememberme on every row of LOGIN_INFO; the database is closed even on failure.
	 */
	public static void setRememberMe(SQLiteDatabase db, String rememberme) {
		try {
			SQLiteStatement updateStmt = db.compileStatement("UPDATE LOGIN_INFO SET rememberme=?");
			updateStmt.bindString(1, rememberme);
			updateStmt.execute();
			updateStmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
	}
	
	/**
	 * Changes only the username, on all rows, leaving the password and the other columns as they
	 * were.
	 */
	public static void setUsername(SQLiteDatabase db, String username) {
		try {
			SQLiteStatement updateStmt = db
					.compileStatement("UPDATE LOGIN_INFO SET username=?");
			updateStmt.bindString(1, username);
			updateStmt.execute();
			updateStmt.close();
		} catch (SQLException se) {
			se.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
}
