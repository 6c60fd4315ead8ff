/*
 * Turns delimiter-packed text into model objects, lists and string maps through static methods.
 * Each parser splits its input on a fixed nesting of separators such as '$', ',', ':', '#', '@',
 * '*', '-', '%' and '~', then reads fields by position or by case-insensitive key. The leaderboard
 * parsers share one layout holding a top-player list and a self-player record, and they put the
 * self player at index 0. parseGameTypeMap rewrites the static fields on each call and
 * findFirstSingleGame builds on it; applyLevelInfo writes into MyApplication.roundData instead of
 * returning. Malformed input throws, yields null or yields a partial result, depending on the
 * method.
 */
package com.torranix.inbetween.common;

import com.torranix.inbetween.model.ProfileData;
import com.torranix.inbetween.model.RoundData;
import com.torranix.inbetween.common.usage.FrequentItem;
import com.torranix.inbetween.common.usage.Selection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * GameDataParser class models parsing the string information into objects, collections
 */
public class GameDataParser {

	private static String gameConfig = "Gid:1,Gtype:Bestofthree$Gid:2,Gtype:Bestofthree$Gid:3,Gtype:Bestofthree$Gid:4,Gtype:Bestofthree$Gid:5,Gtype:101pool$Gid:6,Gtype:101pool$Gid:7,Gtype:101pool$Gid:8,Gtype:101pool";
	/**
	 * segments, allGameTypes and gameTypeMap are replaced with new objects on every
	 * parseGameTypeMap call, so a map returned by an earlier call is not touched by a later one,
	 * but these static fields only ever hold the latest result.
	 */
	private static String [] segments;
	private static ArrayList<UserData> allGameTypes;
	private static HashMap<String,ArrayList<UserData>> gameTypeMap;
	
	
	/**
	 * Parse the game type map.
	 * Entries are separated by '$', fields by ',' and each field is a key:value pair.
	 * 
	 * @param gameConfig the game config
	 * @return hash map holding all game types under "AllGameTypes"
	 */
	public static HashMap<String, ArrayList<UserData>> parseGameTypeMap(String gameConfig){
		
		// The '$' must be quoted because split takes a regular expression, where a bare '$' is an
		// end-of-input anchor and would leave the whole string as one segment.
		segments = splitBy(gameConfig, Pattern.quote("$"));
		allGameTypes = new ArrayList<UserData>();
		gameTypeMap = new HashMap<String, ArrayList<UserData>>();
		
		// Each segment needs at least five comma fields, read by position with their keys ignored;
		// fewer throws ArrayIndexOutOfBoundsException out of this method. For example
		// "Gid:3,Gtype:X,S:6,P:4,St:1" gives id "3", type code "X", seats "6", players "4" and
		// status "1".
		for (int index = 0; index < segments.length; index++) {
			UserData item = new UserData();
			
			String [] items = splitBy(segments[index],",");
			String gtype = splitValue(items[1], ":");
			item.setGameId(splitValue(items[0], ":"));
			item.setGameTypeCode(gtype);
			item.setSeatCount(splitValue(items[2], ":"));
			item.setPlayerCount(splitValue(items[3], ":"));
			item.setStatus(splitValue(items[4], ":"));
			// The three optional fields are read only when present and containing ':'; a field
			// like "Name:" still throws, because splitting it on ':' leaves a single piece and
			// splitValue reads index 1.
			if(items.length > 5 && items[5] != null && items[5].contains(":")){
				item.setGameTypeName(splitValue(items[5], ":"));
			}
			if(items.length > 6 && items[6] != null && items[6].contains(":")){
				item.setBetLimit(splitValue(items[6], ":"));
			}
			if(items.length > 7 && items[7] != null && items[7].contains(":")){
				item.setMaxBet(splitValue(items[7], ":"));
			}
			
			allGameTypes.add(item);
		}
		// All entries sit in one list under the single key "AllGameTypes", which
		// findFirstSingleGame reads back.
		gameTypeMap.put("AllGameTypes", allGameTypes);
		
		return gameTypeMap;
		
	}

	/**
	 * Parse the user info.
	 * The second token holds comma separated key:value pairs.
	 * @param loginToken the login token
	 * @return hash map
	 */
	public static HashMap<String, String> parseUserInfo(String [] loginToken){
		
		HashMap<String, String> userInfo = new HashMap<String, String>();		
		String username = "";
		String sid = "";
		String playChips = "";
		String coins = "";
		String userFbId = "";
		String gstId = "";
		String gender = "";
		String usercode = "";
		String bonusChips="";
		String bonusCoins="";
		String nextBonusTime="";
		String bonustype="";
		String wgc="";
		String gcs="";
		String rbChips="";
		String rbCoins="";
		String scChips="";
		String scCoins="";
		String refCode="";
		String refereeChips="";
		String refereeCoins="";
		String xpPoints="";
		String cdXp="";
		String jackpotEnableFlag="";
		String dailyLbWinnerInfo="";
		String weeklyLbWinnerInfo="";
		
		
		String [] userData = splitBy(loginToken[1], ",");
		// Only loginToken[1] is read, so the array needs at least two elements; element 0 is
		// ignored.
		String [] ut = loginToken[1].split(",");
		for (int i = 0; i < ut.length; i++) {
			// Pairs without a ':' or with an empty value are skipped, since "bt:" splits to the
			// single piece "bt" and tmp.length is then 1.
			String [] tmp = ut[i].split(":");
			if(tmp.length < 2){
				continue;
			}

			// Keys are compared case-insensitively and each check is independent, so a repeated
			// key keeps its last value. Only the text between the first and second ':' is kept, so
			// "name:a:b" yields "a".
			if("name".equalsIgnoreCase(tmp[0])){
				username = tmp[1];
			}

			if("sid".equalsIgnoreCase(tmp[0])){
				sid = tmp[1];
			}

			if("G".equalsIgnoreCase(tmp[0])){
				gender = tmp[1];
			}

			if("chips".equalsIgnoreCase(tmp[0])){
				playChips = tmp[1];
			}

			if("coins".equalsIgnoreCase(tmp[0])){
				coins = tmp[1];
			}

			if("uc".equalsIgnoreCase(tmp[0])){
				usercode = tmp[1];
			}

			if("gstid".equalsIgnoreCase(tmp[0])){
				gstId = tmp[1];
			}

			if("bchips".equalsIgnoreCase(tmp[0])){
				bonusChips = tmp[1];
			}

			if("bcoins".equalsIgnoreCase(tmp[0])){
				bonusCoins = tmp[1];
			}

			if("fbid".equalsIgnoreCase(tmp[0])){
				userFbId = tmp[1];
			}
			
			// Time-like values contain colons of their own, so the first three value pieces are
			// joined back together; "nb:10:20:30" gives "10:20:30". With fewer than four pieces
			// the field stays "".
			if("nb".equalsIgnoreCase(tmp[0])  && tmp.length>3){
				nextBonusTime = tmp[1]+":"+tmp[2]+":"+tmp[3];
			}
			
			if("BT".equalsIgnoreCase(tmp[0])){
				bonustype = tmp[1];
			}
			
			if("WGC".equalsIgnoreCase(tmp[0])){
				wgc = tmp[1];
			}
			if("GCS".equalsIgnoreCase(tmp[0])){
				gcs = tmp[1];
			}
			if("rb_chips".equalsIgnoreCase(tmp[0])){
				rbChips = tmp[1];
			}
			if("rb_coins".equalsIgnoreCase(tmp[0])){
				rbCoins = tmp[1];
			}
			if("sc_chips".equalsIgnoreCase(tmp[0])){
				scChips = tmp[1];
			}
			if("sc_coins".equalsIgnoreCase(tmp[0])){
				scCoins = tmp[1];
			}
			if("ref_code".equalsIgnoreCase(tmp[0])){
				refCode = tmp[1];
			}
			if("referee_chips".equalsIgnoreCase(tmp[0])){
				refereeChips = tmp[1];
			}
			if("referee_coins".equalsIgnoreCase(tmp[0])){
				refereeCoins = tmp[1];
			}
			if("xp_points".equalsIgnoreCase(tmp[0])){
				xpPoints = tmp[1];
			}			
			if("cd_xp".equalsIgnoreCase(tmp[0])){
				cdXp = tmp[1];
			}
			// The daily and weekly winner info are rebuilt the same way as the next bonus time,
			// from three colon-separated pieces.
			if("bonus_rank".equalsIgnoreCase(tmp[0])  && tmp.length>3){
				dailyLbWinnerInfo = tmp[1]+":"+tmp[2]+":"+tmp[3];
			}
			if("WBonus_rank".equalsIgnoreCase(tmp[0])  && tmp.length>3){
				weeklyLbWinnerInfo = tmp[1]+":"+tmp[2]+":"+tmp[3];
			}
			if("jef".equalsIgnoreCase(tmp[0])){
				jackpotEnableFlag = tmp[1];
			}
			
			
		}	
		// All 26 keys are always put, so callers get "" rather than null for any key absent from
		// the token.
		userInfo.put("username", username);
		userInfo.put("gender", gender);
		userInfo.put("sid", sid);
		userInfo.put("playchips", playChips);
		userInfo.put("usercode", usercode);
		userInfo.put("coins", coins);
		userInfo.put("gstid", gstId);
		userInfo.put("bonuschips", bonusChips);
		userInfo.put("bonuscoins", bonusCoins);
		userInfo.put("userfbid", userFbId);				
		userInfo.put("next_bonus_time", nextBonusTime);
		userInfo.put("bonustype", bonustype);
		userInfo.put("WGC", wgc);
		userInfo.put("GCS", gcs);
		userInfo.put("rb_chips", rbChips);
		userInfo.put("rb_coins", rbCoins);
		userInfo.put("sc_chips", scChips);
		userInfo.put("sc_coins", scCoins);
		userInfo.put("ref_code", refCode);
		userInfo.put("referee_chips", refereeChips);
		userInfo.put("referee_coins", refereeCoins);
		userInfo.put("xp_points", xpPoints);
		userInfo.put("cd_xp", cdXp);
		userInfo.put("daily_lb_winner_info", dailyLbWinnerInfo);
		userInfo.put("jackpot_enable_flag", jackpotEnableFlag);
		userInfo.put("weekly_lb_winner_info", weeklyLbWinnerInfo);
		

		return userInfo;
	}

	
	/**
	 * Split value.
	 * 
	 * @param pair the pair
	 * @param token the token
	 * @return the part after the first token
	 */
	public static String splitValue(String pair, String token){
		// The token is a regular expression and index 1 is the text between the first and second
		// match, so splitValue("a:b:c", ":") returns "b". A pair with no token or an empty value,
		// such as "a:", has only one piece and throws ArrayIndexOutOfBoundsException.
		return pair.split(token)[1];			
	}
	
	/**
	 * Split by.
	 * 
	 * @param pair the pair
	 * @param token the token
	 * @return the string[]
	 */
	public static String[] splitBy(String pair, String token){
		// The token is treated as a regular expression, so regex metacharacters must be passed
		// through Pattern.quote; trailing empty pieces are dropped by String.split.
		return pair.split(token);			
	}

	/**
	 * Parse typed list of comma separated key:value pairs.
	 * 
	 * @param list the list
	 * @return the array list
	 */

	public static ArrayList<UserData> parseTypedList(String list){
		ArrayList<UserData> gObj = new ArrayList<UserData>();
		// "a: 1 ,b:2" yields items with key "a", value "1" and key "b", value "2" after trimming;
		// any entry without a non-empty value after ':' throws and no list is returned.
		String [] entries = list.split(",");
		for (int index = 0; index < entries.length; index++) {
			UserData item = new UserData();
			String [] value = splitBy(entries[index],":");
			item.setTypeKey(value[0].trim());
			item.setTypeValue(value[1].trim());
			gObj.add(item);
		}
		return gObj;	
	}

	/**
	 * Parse game entries separated by '$' with ':' separated fields.
	 * 
	 * @param plrEntry the plr entry
	 * @return the array list
	 */

	public static ArrayList<UserData> parseGameEntries(String plrEntry){
		
		// Segments are split on a quoted '$'; empty segments, such as the one a leading '$' or
		// "$$" produces, are skipped below.
		String [] items = splitBy(plrEntry,Pattern.quote("$"));
		ArrayList<UserData> gList = new ArrayList<UserData>();

		for (int index = 0; index < items.length; index++) {
			if(!"".equals(items[index])){
				UserData item = new UserData();
				// Fields are positional: code, name, category, seat info, status, style, stake
				// range, bet limit, max bet and reference. Trailing empty fields are dropped by
				// split, so "T1:Main:::" has length 2 and only code and name are set.
				String [] tokens = splitBy(items[index],":");
				if(tokens.length > 0 && tokens[0] != null){
					item.setTableCode(tokens[0]);
				}
				if(tokens.length > 1 && tokens[1] != null){
					item.setTableName(tokens[1]);
				}
				if(tokens.length > 2 && tokens[2] != null){
					item.setTableCategory(tokens[2]);
				}
				if(tokens.length > 3 && tokens[3] != null){
					item.setSeatInfo(tokens[3]);
				}
				if(tokens.length > 4 && tokens[4] != null){
					item.setTableStatus(tokens[4]);
				}
				if(tokens.length > 5 && tokens[5] != null){
					item.setTableStyle(tokens[5]);
				}
				if(tokens.length > 6 && tokens[6] != null){
					item.setStakeRange(tokens[6]);
				}
				if(tokens.length > 7 && tokens[7] != null){
					item.setBetLimit(tokens[7]);
				}
				if(tokens.length > 8 && tokens[8] != null){
					item.setMaxBet(tokens[8]);
				}
				if(tokens.length > 9 && tokens[9] != null){
					item.setTableReference(tokens[9]);
				}
				gList.add(item);
			}
		}
		return gList;

	}

	/**
	 * Parse game entries, checking the length before reading every field.
	 * 
	 * @param plrEntry the plr entry
	 * @return the array list
	 */
	public static ArrayList<UserData> parseGameEntriesLenient(String plrEntry){
		
		String [] items = splitBy(plrEntry,Pattern.quote("$"));
		ArrayList<UserData> gList = new ArrayList<UserData>();

		for (int index = 0; index < items.length; index++) {
			if(!"".equals(items[index])){
				UserData item = new UserData();
				// Same segment handling as parseGameEntries but with twelve fields: a detail field
				// at index 5 and an option field at index 8 shift style, stake range, bet limit,
				// max bet and reference to later positions.
				String [] tokens = splitBy(items[index],":");
				if(tokens.length > 0 && tokens[0] != null){
					item.setTableCode(tokens[0]);
				}
				if(tokens.length > 1 && tokens[1] != null){
					item.setTableName(tokens[1]);
				}
				if(tokens.length > 2 && tokens[2] != null){
					item.setTableCategory(tokens[2]);
				}
				if(tokens.length > 3 && tokens[3] != null){
					item.setSeatInfo(tokens[3]);
				}
				if(tokens.length > 4 && tokens[4] != null){
					item.setTableStatus(tokens[4]);
				}
				if(tokens.length > 5 && tokens[5] != null){
					item.setTableDetail(tokens[5]);
				}
				if(tokens.length > 6 && tokens[6] != null){
					item.setTableStyle(tokens[6]);
				}
				if(tokens.length > 7 && tokens[7] != null){
					item.setStakeRange(tokens[7]);
				}
				if(tokens.length > 8 && tokens[8] != null){
					item.setTableOption(tokens[8]);
				}
				if(tokens.length > 9 && tokens[9] != null){
					item.setBetLimit(tokens[9]);
				}
				if(tokens.length > 10 && tokens[10] != null){
					item.setMaxBet(tokens[10]);
				}
				if(tokens.length > 11 && tokens[11] != null){
					item.setTableReference(tokens[11]);
				}
				gList.add(item);
			}
		}
		return gList;

	}
	
	/**
	 * Parse game entries Strict, the first six fields are required.
	 * 
	 * @param plrEntry the plr entry
	 * @return the array list
	 */
	public static ArrayList<UserData> parseGameEntriesStrict(String plrEntry){
		
		// Unlike the other two table parsers, empty segments are not skipped here, so an empty
		// segment reaches the required reads below and throws.
		String [] items = splitBy(plrEntry,Pattern.quote("$"));
		ArrayList<UserData> gList = new ArrayList<UserData>();

		for (int index = 0; index < items.length; index++) {
			UserData item = new UserData();
			String [] tokens = splitBy(items[index],":");
			// Indexes 0 to 5 are read unconditionally, so a segment with fewer than six fields
			// throws ArrayIndexOutOfBoundsException. In this layout index 4 is the style, not the
			// status, and no status is set.
			item.setTableCode(tokens[0]);
			item.setTableName(tokens[1]);
			item.setTableCategory(tokens[2]);
			item.setSeatInfo(tokens[3]);
			item.setTableStyle(tokens[4]);
			item.setStakeRange(tokens[5]);
			if(tokens.length > 6 && tokens[6] != null){
				item.setBetLimit(tokens[6]);
			}
			if(tokens.length > 7 && tokens[7] != null){
				item.setMaxBet(tokens[7]);
			}
			if(tokens.length > 8 && tokens[8] != null){
				item.setTableReference(tokens[8]);
			}
			gList.add(item);
		}
		return gList;

	}
	
	/**
	 * Parse game slots, each '$' separated slot holding up to three key:value pairs.
	 * @param plrEntry the plr entry
	 * @return array list
	 */
	public static ArrayList<UserData> parseGameSlots(String plrEntry){
		
		// An empty input still splits to one empty segment, producing one item whose three slot
		// values are all "".
		String [] items = splitBy(plrEntry,Pattern.quote("$"));
		ArrayList<UserData> gList = new ArrayList<UserData>();

		for (int index = 0; index < items.length; index++) {
			UserData item = new UserData();
			String [] tokens = splitBy(items[index],",");
			String token1 = "";
			String token2 = "";
			String token3 = "";
			// Each of the first three comma pairs contributes only its value; a pair lacking ':'
			// leaves that slot "", and pairs after the third are ignored.
			if(tokens.length > 0 && tokens[0].contains(":")){
				token1 = splitValue(tokens[0], ":");
			}
			if(tokens.length > 1 && tokens[1].contains(":")){
				token2 = splitValue(tokens[1], ":");
			}
			if(tokens.length > 2 && tokens[2].contains(":")){
				token3 = splitValue(tokens[2], ":");
			}
			item.setFirstSlotValue(token1);
			item.setSecondSlotValue(token2);
			item.setThirdSlotValue(token3);
			
			gList.add(item);
		}
		return gList;

	}

	/**
	 * Parse comma separated game entries; every entry is marked with status "w".
	 * 
	 * @param plrEntry the plr entry
	 * @return the array list
	 */
	public static ArrayList<UserData> parseGameEntriesNoSplit(String plrEntry){
		ArrayList<UserData> gList = new ArrayList<UserData>();
		// Entries are comma separated and each is a colon-separated record whose first field is
		// the name, followed by style, category, seat info, stake range, bet limit and max bet.
		String [] items = plrEntry.split(",");
		for (int index = 0; index < items.length; index++) {
			String [] tokens = items[index].split(":");
			UserData item = new UserData();
			if(tokens.length > 0 && tokens[0] != null){
				item.setTableName(tokens[0]);
			}
			if(tokens.length > 1 && tokens[1] != null){
				item.setTableStyle(tokens[1]);
			}
			if(tokens.length > 2 && tokens[2] != null){
				item.setTableCategory(tokens[2]);
			}
			if(tokens.length > 3 && tokens[3] != null){
				item.setSeatInfo(tokens[3]);
			}
			if(tokens.length > 4 && tokens[4] != null){
				item.setStakeRange(tokens[4]);
			}
			if(tokens.length > 5 && tokens[5] != null){
				item.setBetLimit(tokens[5]);
			}
			if(tokens.length > 6 && tokens[6] != null){
				item.setMaxBet(tokens[6]);
			}
			// The status is fixed to "w" regardless of the input, since no status field is read
			// from the record.
			item.setTableStatus("w");
			gList.add(item);
		}
		return gList;
	}

	
	/**
	 * Parse the reserved table that follows "Reserved#".
	 * 
	 * @param plrEntry the plr entry
	 * @return the user data
	 */
	public static UserData parseReserved(String plrEntry){		
		// Nine is the length of "Reserved#", so the fields start right after the marker. When the
		// marker is absent indexOf returns -1 and parsing starts at index 8 of the whole string.
		String token = plrEntry.substring(plrEntry.indexOf("Reserved#")+9);
		// Fields are name, code, style, category, status, stake range and seat info, all required;
		// fewer than seven throws ArrayIndexOutOfBoundsException. Bet limit, max bet and reference
		// are optional.
		String [] items = token.split(":");
		UserData item = new UserData();
		item.setTableName(items[0]);
		item.setTableCode(items[1]);
		item.setTableStyle(items[2]);
		item.setTableCategory(items[3]);
		item.setTableStatus(items[4]);
		item.setStakeRange(items[5]);
		item.setSeatInfo(items[6]);
		if(items.length > 7 && items[7] != null){
			item.setBetLimit(items[7]);
		}
		if(items.length > 8 && items[8] != null){
			item.setMaxBet(items[8]);
		}
		if(items.length > 9 && items[9] != null){
			item.setTableReference(items[9]);
		}
		return item;
	}

	/**
	 * Parse the id:name pairs after '#'; returns what was parsed so far on malformed input.
	 * 
	 * @param entry the entry
	 * @return the array list
	 */
	public static ArrayList<FrequentItem> parseKeyValues(String entry){
		ArrayList<FrequentItem> gList = new ArrayList<FrequentItem>();
		String token;
		String[] entries , items;
		try{
			// Only the text between the first and second '#' is used; an entry with nothing after
			// '#' throws here and the catch returns an empty list.
			token = entry.split(Pattern.quote("#"))[1];
			entries = token.split(Pattern.quote(","));		
			for (int index = 0; index < entries.length; index++) {
				// Empty entries, such as the one between two adjacent commas, are skipped.
				if(!"".equals(entries[index])){
					FrequentItem item = new FrequentItem();
					items = splitBy(entries[index],":");
					if(items[0] != null){
						item.setId(items[0]);
					}
					// An entry without ':' has only one piece, so items[1] throws; the catch then
					// returns the items added before it, and the partly filled item is not added.
					if(items[1] != null){
						item.setName(items[1]);
					}
					gList.add(item);
				}
			}
		}catch(Exception e){
			
		}
		return gList;
	}

	/**
	 * Extract user seed data
	 * 
	 * @param entry the entry
	 * @return the string
	 */
	public static String extractUserSeedData(String entry){

		String [] items = null;
		String seed = "";
		if(entry != null && !"".equals(entry)){
			// The entry is split into '*' sections, and the last section that starts with
			// "userSeedData" decides the result.
			items = entry.split(Pattern.quote("*"));
			for (int index = 0; index < items.length; index++) {
				if(items[index].startsWith("userSeedData")){
					// Thirteen is the length of "userSeedData@", so the seed is everything after
					// the '@'. If the section lacks the '@', indexOf returns -1 and the result is
					// the text after the 12-character prefix.
					seed = items[index].substring(items[index].indexOf("userSeedData@",0)+13);
				}
			}
		}
		return seed;
	}
		
	/**
	 * Parse key values map of comma separated key:value pairs.
	 * 
	 * @param entry the entry
	 * @return the hash map
	 */
	public static HashMap<String, String> parseKeyValuesMap(String entry){
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// Keys are not trimmed, so " FLUSH:2" with a leading space matches none of them; only the
		// six listed keys are kept and all six are always put, defaulting to "".
		String[] entries = entry.split(",");
		String straightflush = "";
		String threeOfAKind = "";
		String straight = "";
		String flush = "";
		String sc_coins = "";
		String sc_chips = "";
		for (int index = 0; index < entries.length; index++) {
			// Pairs with no value are skipped; for others only the text up to the next ':' is
			// kept, and a repeated key keeps its last value.
			String [] tokens = entries[index].split(":");
			if(tokens.length < 2){
				continue;
			}
			if("sc_chips".equalsIgnoreCase(tokens[0])){
				sc_chips = tokens[1];
			}
			if("sc_coins".equalsIgnoreCase(tokens[0])){
				sc_coins = tokens[1];
			}				
			if("STRAIGHT FLUSH".equalsIgnoreCase(tokens[0])){
				straightflush = tokens[1];
			}
			if("THREE OF A KIND".equalsIgnoreCase(tokens[0])){
				threeOfAKind = tokens[1];
			}			
			if("STRAIGHT".equalsIgnoreCase(tokens[0])){
				straight = tokens[1];
			}
			if("FLUSH".equalsIgnoreCase(tokens[0])){
				flush = tokens[1];
			}								
		}
		hashMap.put("sc_chips", sc_chips);
		hashMap.put("sc_coins", sc_coins);
		hashMap.put("straight_flush", straightflush);
		hashMap.put("three_of_a_kind", threeOfAKind);
		hashMap.put("straight", straight);
		hashMap.put("flush", flush);
		return hashMap;
		
	}
			

	
	/**
	 * Parses the hand rankings listed after '#'.
	 * @param entry the entry
	 * @return array list, or null on malformed input
	 */
	public static ArrayList<ItemInfo> parseHandRankings(String entry){
		try{
			ArrayList<ItemInfo> gList = new ArrayList<ItemInfo>();
			String[] items ;
			String[] token;
			String[] entries;

			// Without a '#' there is one piece, so the empty list is returned rather than null.
			token = entry.split("#");
			if(token.length > 1){
				entries = token[1].split(",");		
				for (int index = 0; index < entries.length; index++) {
					// Each entry needs name, amount and limit; an entry with fewer than three
					// colon fields throws, and the catch discards the whole list and returns null.
					items = entries[index].split(":");
					ItemInfo item = new ItemInfo();
					if(items[0] != null){
						item.setName(items[0]);
					}
					if(items[1] != null){
						item.setAmount(items[1]);
					}
					if(items[2] != null){
						item.setLimit(items[2]);
					}
					gList.add(item);
				}
			}
			return gList;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
		
	}
		
	/**
	 * Parses the daily leaderboard. The self player is put first, followed by the top players.
	 * @param entry the entry
	 * @return the array list, or null on malformed input
	 */
	public static ArrayList<LeaderboardPlayer> parseDailyLeaderboard(String entry){
		
		try{
			String [] record1;
			String [] record2;
			String [] topRanker;
			String [] rankerInfo;
			ArrayList<LeaderboardPlayer> gList = new ArrayList<LeaderboardPlayer>();						
			LeaderboardPlayer selfPlayer = new LeaderboardPlayer();
			LeaderboardPlayer timerInfo = new LeaderboardPlayer();
			LeaderboardPlayer selfPlr = new LeaderboardPlayer();
			// Expected shape after '#': a prefix, '@', then '*' sections whose first holds "top
			// players-self player%rest". For "A#B@1:p1:5:90,2:p2:4:80-7:me:3:40%x*0:12:30" the
			// result is me (rank 7), then p1 and p2.
			record1 = entry.split("#");
			
			if(record1.length > 1 && record1[1] != null){
				String tmp = record1[1];
				if(!"".equals(tmp.trim())){
					record2  = tmp.split(Pattern.quote("@"));
					if(record2.length > 1 && record2[1] != null){
						// The payload needs a second '*' section of at least two characters,
						// though only the first section is read here; with no '*' at all
						// topRanker[1] throws and the method returns null.
						topRanker = record2[1].split(Pattern.quote("*"));
						if(topRanker[1].length() > 1 && topRanker[1] != null){
							rankerInfo = topRanker[0].split(Pattern.quote("-"));
							if(rankerInfo[0].length() > 1 && rankerInfo[0] != null){
								// A '-' inside a player name would split the section early and
								// misalign the self-player record.
								String [] topPlayers = rankerInfo[0].split(Pattern.quote(","));
								// The self record is the text after the first '-' and before any
								// '%'; without a '-', rankerInfo[1] throws and the method returns
								// null.
								String [] selfPlrValue = rankerInfo[1].split("%");							
								String [] topPlayersValue = selfPlrValue[0].split(Pattern.quote(":"));
								// The self player is filled only when its record has at least two
								// fields; fields are rank, name, level, points, league, avatar id,
								// avatar type and user code. A non-numeric rank makes parseInt
								// throw and the method return null.
								for (int index = 0; index < topPlayersValue.length; index++) {
									if(topPlayersValue.length > 1 && topPlayersValue[1] != null){
										if(topPlayersValue.length > 0 && topPlayersValue[0] != null){
											selfPlayer.setRank(Integer.parseInt(topPlayersValue[0]));
										}
										if(topPlayersValue.length > 1 && topPlayersValue[1] != null){
											selfPlayer.setSelfPlayerName(topPlayersValue[1]);
										}
										if(topPlayersValue.length > 2 && topPlayersValue[2] != null){
											selfPlayer.setSelfPlayerLevel(topPlayersValue[2]);
										}
										if(topPlayersValue.length > 3 && topPlayersValue[3] != null){
											selfPlayer.setPoints(topPlayersValue[3]);
										}
										if(topPlayersValue.length > 4 && topPlayersValue[4] != null){
											selfPlayer.setLeague(topPlayersValue[4]);
										}
										if(topPlayersValue.length > 5 && topPlayersValue[5] != null){
											selfPlayer.setAvatarId(topPlayersValue[5]);
										}
										if(topPlayersValue.length > 6 && topPlayersValue[6] != null){
											selfPlayer.setAvatarType(topPlayersValue[6]);
										}
										if(topPlayersValue.length > 7 && topPlayersValue[7] != null){
											selfPlayer.setUserCode(topPlayersValue[7]);
										}
									}
								}
								// The self player is added at index 0 whenever the payload reaches
								// this point, even when the top-player list is suppressed below.
								gList.add(0,selfPlayer);
								// An entry starting with "LBA#DLB@NO_LB" keeps only the self
								// player; otherwise every non-empty comma entry becomes a player
								// after the self player, in input order.
								if(topPlayers.length >= 0 && topPlayers[0] != null && !entry.startsWith("LBA#DLB@NO_LB")){
									for (int index = 0; index < topPlayers.length; index++) {
										LeaderboardPlayer leaderboardPlayer = new LeaderboardPlayer();
										if(!"".equals(topPlayers[index])){
											String [] player = splitBy(topPlayers[index],":");
											if(player.length > 0 && player[0] != null){
												leaderboardPlayer.setRank(Integer.parseInt(player[0]));
											}
											if(player.length > 1 && player[1] != null){
												leaderboardPlayer.setPlayerName(player[1]);
											}
											if(player.length > 2 && player[2] != null){
												leaderboardPlayer.setPlayerLevel(player[2]);
											}
											if(player.length > 3 && player[3] != null){
												leaderboardPlayer.setPoints(player[3]);
											}
											if(player.length > 4 && player[4] != null){
												leaderboardPlayer.setLeague(player[4]);
											}
											if(player.length > 5 && player[5] != null){
												leaderboardPlayer.setAvatarId(player[5]);
											}
											if(player.length > 6 && player[6] != null){
												leaderboardPlayer.setAvatarType(player[6]);
											}
											if(player.length > 7 && player[7] != null){
												leaderboardPlayer.setUserCode(player[7]);
											}
											gList.add(leaderboardPlayer);
										}	
									}
								}
							}
						}
					}
				}
			}
			return gList;
		}catch(Exception e){
			return null;
		}
		
	}

	/**
	 * Parses the three numbers that follow the first '*' after '@'.
	 * @param entry the entry
	 * @return the string[], or null when not present
	 */
	public static String[] parseIntTriple(String entry){
		String [] record1;
		String [] record2;
		String [] topRanker ;
		String [] timeParts = null;
	
		// Follows the same '#', '@' and '*' path as the daily leaderboard, then reads the second
		// '*' section as colon-separated numbers.
		record1 = entry.split("#");
		
		if(record1.length > 1 && record1[1] != null){
			String tmp = record1[1];
			if(!"".equals(tmp.trim())){
				record2  = tmp.split(Pattern.quote("@"));
				if(record2.length > 1 && record2[1] != null){
					topRanker = record2[1].split(Pattern.quote("*"));
					// A second section of a single character is accepted here, so "*5" yields
					// ["5"]; parseIntArray requires at least two characters.
					if(topRanker.length > 1 && topRanker[1].length() >= 1 && topRanker[1] != null){
						timeParts = topRanker[1].split(Pattern.quote(":"));
						if(timeParts.length > 0 && timeParts[0] != null){
							// Each of the first three parts goes through Integer.parseInt and back
							// to text, so "05" becomes "5". A non-number throws
							// NumberFormatException out of this method, since nothing catches it,
							// and parts after the third are returned unchanged.
							timeParts[0] = ""+Integer.parseInt(timeParts[0]);
						}
						if(timeParts.length > 1 && timeParts[1] != null){
							timeParts[1] = ""+Integer.parseInt(timeParts[1]);
						}
						if(timeParts.length > 2 && timeParts[2] != null){
							timeParts[2] = ""+Integer.parseInt(timeParts[2]);
						}
						return timeParts;
					}
				}
			}
		}
		
		// Reached only when the expected sections are missing, in which case timeParts is still
		// null.
		return timeParts;
	}
	
	/**
	 * Parses the previous day's leaderboard. The self player is put first, followed by the top players.
	 * @param entry the entry
	 * @return the array list, or null on malformed input
	 */
	public static ArrayList<LeaderboardPlayer> parsePastDailyLeaderboard(String entry){
		
		try{
			String [] record1;
			String [] record2;
			String [] topRanker;
			String [] rankerInfo;
			ArrayList<LeaderboardPlayer> gList = new ArrayList<LeaderboardPlayer>();						
			LeaderboardPlayer selfPlayer = new LeaderboardPlayer();
			LeaderboardPlayer timerInfo = new LeaderboardPlayer();
			LeaderboardPlayer selfPlr = new LeaderboardPlayer();
			
			record1 = entry.split("#");
			if(record1.length > 1 && record1[1] != null){
				String tmp = record1[1];
				if(!"".equals(tmp.trim())){
					record2  = tmp.split(Pattern.quote("@"));
					// Only a section starting with "YLB" is parsed, and it needs an '@' after it,
					// or record2[1] throws and the method returns null.
					if(record2[0].startsWith("YLB")){
						// Here the '%' split comes before the '-' split, so the self record is
						// everything after the first '-' in the part before the first '%'.
						topRanker = record2[1].split(Pattern.quote("%"));
						if(topRanker.length > 1 && topRanker[1] != null){
							String temp = topRanker[1];
						}
						rankerInfo = topRanker[0].split(Pattern.quote("-"));
						String [] topPlayers = rankerInfo[0].split(Pattern.quote(","));
						// The self record has nine fields, in a different order from the
						// current-day layout: rank, name, level, points, prize, avatar id, league,
						// avatar type and user code.
						String [] selfPlrValue = rankerInfo[1].split(Pattern.quote(":"));
						if(selfPlrValue.length > 0 && selfPlrValue[0] != null){
							selfPlayer.setRank(Integer.parseInt(selfPlrValue[0]));
						}
						if(selfPlrValue.length > 1 && selfPlrValue[1] != null){
							selfPlayer.setSelfPlayerName(selfPlrValue[1]);
						}
						if(selfPlrValue.length > 2 && selfPlrValue[2] != null){
							selfPlayer.setSelfPlayerLevel(selfPlrValue[2]);
						}
						if(selfPlrValue.length > 3 && selfPlrValue[3] != null){
							selfPlayer.setPoints(selfPlrValue[3]);
						}
						if(selfPlrValue.length > 4 && selfPlrValue[4] != null){
							selfPlayer.setPrize(selfPlrValue[4]);
						}
						if(selfPlrValue.length > 5 && selfPlrValue[5] != null){
							selfPlayer.setAvatarId(selfPlrValue[5]);
						}
						if(selfPlrValue.length > 6 && selfPlrValue[6] != null){
							selfPlayer.setLeague(selfPlrValue[6]);
						}
						if(selfPlrValue.length > 7 && selfPlrValue[7] != null){
							selfPlayer.setAvatarType(selfPlrValue[7]);
						}
						if(selfPlrValue.length > 8 && selfPlrValue[8] != null){
							selfPlayer.setUserCode(selfPlrValue[8]);
						}
						// The self player goes first; an entry starting with "LBA#YLB@NO_YLB"
						// stops the top players from being added after it.
						gList.add(0,selfPlayer);
						if(topPlayers.length >= 0 && topPlayers[0] != null && !entry.startsWith("LBA#YLB@NO_YLB")){
							for (int index = 0; index < topPlayers.length; index++) {
								LeaderboardPlayer leaderboardPlayer = new LeaderboardPlayer();
								if(!"".equals(topPlayers[index])){
									// Top players use the same nine-field order as the self
									// record, with prize at index 4 and league at index 6.
									String [] player = splitBy(topPlayers[index],":");
									if(player.length > 0 && player[0] != null){
										leaderboardPlayer.setRank(Integer.parseInt(player[0]));
									}
									if(player.length > 1 && player[1] != null){
										leaderboardPlayer.setPlayerName(player[1]);
									}
									if(player.length > 2 && player[2] != null){
										leaderboardPlayer.setPlayerLevel(player[2]);
									}
									if(player.length > 3 && player[3] != null){
										leaderboardPlayer.setPoints(player[3]);
									}
									if(player.length > 4 && player[4] != null){
										leaderboardPlayer.setPrize(player[4]);
									}
									if(player.length > 5 && player[5] != null){
										leaderboardPlayer.setAvatarId(player[5]);
									}
									if(player.length > 6 && player[6] != null){
										leaderboardPlayer.setLeague(player[6]);
									}
									if(player.length > 7 && player[7] != null){
										leaderboardPlayer.setAvatarType(player[7]);
									}
									if(player.length > 8 && player[8] != null){
										leaderboardPlayer.setUserCode(player[8]);
									}	
									gList.add(leaderboardPlayer);
								}	
							}
						}
					}
				}
			} 
			return gList;
		}catch(Exception e){
			return null;
		}
		
	}

	/**
	 * Extract first segment: the part before '~' in the third '*' section after '@'.
	 * @param entry the entry
	 * @return the string
	 */
	public static String extractFirstSegment(String entry){
		String [] record1 ;
		String [] record2 ;
		String [] topRanker ;
		String []profile;
		String profilePic = "";
		// Reads the third '*' section after '#' and '@' and returns the part before the first '~'.
		// For "A#B@x*y*pic~lbl" the result is "pic"; "~lbl" as the section gives "", and a missing
		// section gives "".
		record1 = entry.split("#");
		if(record1.length > 1 && record1[1] != null){
			String tmp = record1[1];
			if(!"".equals(tmp.trim())){
				record2  = tmp.split(Pattern.quote("@"));
				if(record2.length > 1 && record2[1] != null){
					topRanker = record2[1].split(Pattern.quote("*"));
					if(topRanker.length > 2 && topRanker[2] != null){
						profile = topRanker[2].split(Pattern.quote("~"));
						profilePic = profile[0];
					}
				}
			}
		}

		return profilePic;
	}

	/**
	 * Extract second segment: the part after '~' in the third '*' section after '@'.
	 * @param entry the entry
	 * @return the string
	 */
	public static String extractSecondSegment(String entry){
		String [] record1 ;
		String [] record2 ;
		String [] topRanker ;
		String []profile;
		String profilePic = "";
		record1 = entry.split("#");
		if(record1.length > 1 && record1[1] != null){
			String tmp = record1[1];
			if(!"".equals(tmp.trim())){
				record2  = tmp.split(Pattern.quote("@"));
				if(record2.length > 1 && record2[1] != null){
					topRanker = record2[1].split(Pattern.quote("*"));
					if(topRanker.length > 2 && topRanker[2] != null){
						profile = topRanker[2].split(Pattern.quote("~"));
						// split drops trailing empty pieces, so "pic~" gives one piece and the
						// result is "". For "A#B@x*y*pic~lbl" the result is "lbl".
						profilePic = profile.length > 1 ? profile[1] : "";
					}
				}
			}
		}
		return profilePic;
	}


	/**
	 * Apply level info to the application's shared round data.
	 * @param entry the entry
	 */
	public static void applyLevelInfo(String entry){
		String [] record;
		String [] items;

		// Text after the first '#' is a comma list of key:value pairs; an entry without '#'
		// changes nothing.
		record= entry.split("#");

		if(record.length > 1 && record[1] != null){
			// Setters are called on the object held in MyApplication.roundData, so only keys that
			// are present overwrite fields and all others keep their earlier values. A null there
			// makes the first matched key throw a NullPointerException out of this method.
			RoundData roundData = MyApplication.roundData;
			items = record[1].split(",");
			for (int index = 0; index < items.length; index++) {
				String [] entries = items[index].split(":");
				if(entries.length>1  && entries.length>1){
					// Keys match case-insensitively and only the text up to the next ':' is
					// stored; a repeated key keeps its last value.
					if("CLV".equalsIgnoreCase(entries[0])){
						roundData.setLevel(entries[1]);
					}
					if("NLV".equalsIgnoreCase(entries[0])){
						roundData.setNextLevel(entries[1]);
					}
					if("CLG".equalsIgnoreCase(entries[0])){
						roundData.setLeague(entries[1]);
					}
					if("NLG".equalsIgnoreCase(entries[0])){
						roundData.setNextLeague(entries[1]);					
					}
					if("CLvXP".equalsIgnoreCase(entries[0])){
						roundData.setCurrentLevelXp(entries[1]);
					}
					if("RXP".equalsIgnoreCase(entries[0])){
						roundData.setRequiredXp(entries[1]);
					}
					if("MXPLv".equalsIgnoreCase(entries[0])){
						roundData.setMaxLevelXp(entries[1]);
					}
					if("MXpLg".equalsIgnoreCase(entries[0])){
						roundData.setMaxLeagueXp(entries[1]);
					}
					if("FLevel".equalsIgnoreCase(entries[0])){
						roundData.setFromLevel(entries[1]);
					}
					if("ToLevel".equalsIgnoreCase(entries[0])){
						roundData.setToLevel(entries[1]);
					}
					
				}	
			}
		}
		return;
	}
	
	
	/**
	 * Parses the level list. Entries are separated by ',' and fields by '$';
	 * some fields carry an '@' suffix that is stored separately.
	 * @param entry the entry
	 * @return array list, or null for empty input or on malformed input
	 */
	public static ArrayList<ProfileData> parseLevelList(String entry){
		
		try{
			String [] record ;
			String [] items ;
			ArrayList<ProfileData> gObj ;
			ProfileData dataItem ;
			
			// A null or empty entry returns null, not an empty list.
			if(entry !=null && !"".equals(entry)){
				
				gObj = new ArrayList<ProfileData>();
	
				// Entries are comma separated and each entry's fields are '$' separated key:value
				// pairs, read strictly by position, so eight fields are needed.
				record= entry.split(",");
				for (int index = 0; index < record.length; index++) {
					dataItem = new ProfileData();
					String levelNameSuffix="";
					String leagueNameSuffix="";
					String chipBonusSuffix="";
					String coinBonusSuffix="";
					items = splitBy(record[index],Pattern.quote("$"));
					// Keys are ignored; index 0 is the level code and index 1 the level name,
					// whatever their labels. A missing field or an empty value throws, and the
					// catch returns null for the whole list.
					String levelCode = splitValue(items[0], ":");
					String levelName = splitValue(items[1], ":");
					
					// "Gold@2x" is stored as name "Gold" and suffix "2x"; anything after a second
					// '@' is dropped, and "Gold@" throws because its split has only one piece.
					if(levelName.contains("@")){
						String arr[] = levelName.split("@");
						levelName = arr[0];
						levelNameSuffix = arr[1];
					}
					
					String leagueCode = splitValue(items[2], ":");
					String leagueName = splitValue(items[3], ":");
					if(leagueName.contains("@")){
						String arr[] = leagueName.split("@");
						leagueName = arr[0];
						leagueNameSuffix = arr[1];
					}
					
					String chipBonus = splitValue(items[4], ":");
					if(chipBonus.contains("@")){
						String arr[] = chipBonus.split("@");
						chipBonus = arr[0];
						chipBonusSuffix = arr[1];
					}
					
					String coinBonus = splitValue(items[5], ":");					
					if(coinBonus.contains("@")){
						String arr[] = coinBonus.split("@");
						coinBonus = arr[0];
						coinBonusSuffix = arr[1];
					}					
					
					// Index 6 and index 7 are the start and end experience values, so entries with
					// fewer than eight fields fail here.
					String startXp = splitValue(items[6], ":");
					String endXp = splitValue(items[7], ":");
					
					dataItem.setLevelCode(levelCode);
					dataItem.setLevelName(levelName);
					dataItem.setLeagueCode(leagueCode);
					dataItem.setLeagueName(leagueName);
					dataItem.setChipBonus(chipBonus);						
					dataItem.setStartXp(startXp);
					dataItem.setEndXp(endXp);
					dataItem.setCoinBonus(coinBonus);
					dataItem.setLevelNameSuffix(levelNameSuffix);
					dataItem.setLeagueNameSuffix(leagueNameSuffix);
					dataItem.setChipBonusSuffix(chipBonusSuffix);
					dataItem.setCoinBonusSuffix(coinBonusSuffix);				
					
					gObj.add(dataItem);
				}
			}else{
				gObj = null;
			}
			
			return gObj;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		
	}

	
	/**
	 * Parses the level details into new round data.
	 * @param entry the entry
	 * @param gameWon not used
	 * @return round data
	 */
	public static RoundData parseLevelDetails(String entry,String gameWon){
		RoundData roundData ;
		String [] record ;
		String [] items ;
		String [] pairs;		
		roundData = new RoundData();
		// A new RoundData is filled and returned on each call, so unlike applyLevelInfo nothing
		// shared is changed. Without a '#' an empty RoundData is returned.
		record= entry.split("#");
		if(record.length > 1 && record[1] != null){
			// The payload after '#' is split into '@' groups and each group into comma pairs; keys
			// from all groups land in the same object, so a key repeated in a later group wins.
			items = record[1].split(Pattern.quote("@"));
			for (int index = 0; index < items.length; index++) {
					pairs = items[index].split(",");
					for (int every = 0; every < pairs.length; every++) {
						String [] entries = pairs[every].split(":");
						// Pairs without a value are skipped; keys match case-insensitively and
						// unknown keys are ignored.
						if(entries.length>1 && entries[0] != null){
							if("DName".equalsIgnoreCase(entries[0])){
								roundData.setDisplayName(entries[1]);
							}
							if("NxtLg".equalsIgnoreCase(entries[0])){
								roundData.setLeague(entries[1]);
							}
							if("NextLvl".equalsIgnoreCase(entries[0])){
								roundData.setLevel(entries[1]);
							}						
							if("LvlChBns".equalsIgnoreCase(entries[0])){
								roundData.setLevelChipBonus(entries[1]);
							}
							if("LvlCoBns".equalsIgnoreCase(entries[0])){
								roundData.setLevelCoinBonus(entries[1]);
							}
							if("LgChBns".equalsIgnoreCase(entries[0])){
								roundData.setLeagueChipBonus(entries[1]);
							}
							if("LgCoBns".equalsIgnoreCase(entries[0])){
								roundData.setLeagueCoinBonus(entries[1]);
							}
							if("DBns".equalsIgnoreCase(entries[0])){
								roundData.setDailyBonus(entries[1]);
							}
							if("PBns".equalsIgnoreCase(entries[0])){
								roundData.setPlayBonus(entries[1]);						
							}
							if("RBns".equalsIgnoreCase(entries[0])){
								roundData.setReferralBonus(entries[1]);
							}			
						}
					}
				}
		}
		return roundData;
	}
	
	/**
	 * Parses the '~' separated status pair after '#'.
	 * @param entry the entry
	 * @return the status info, or null on malformed input
	 */
	public static StatusInfo parseStatusPair(String entry){
		StatusInfo statusInfo = new StatusInfo();
		String [] topRanker;
		// A null entry returns an empty StatusInfo, not null.
		if(entry!=null){
			try{
				String [] record2  = entry.split("#");
				if(record2!=null && record2.length>1 && record2[1] != null){
					// A payload of one character or less after '#' is ignored, leaving the
					// StatusInfo empty.
					if(record2[1].length() > 1){
						// For "E#12~Text" the code is "12" and the message is "Text"; pieces after
						// a second '~' are ignored.
						topRanker = record2[1].split(Pattern.quote("~"));
						for (int index = 0; index < topRanker.length; index++) {
							if(topRanker.length > 0 && topRanker[0] != null){
								statusInfo.setStatusCode(topRanker[0]);
							}
							if(topRanker.length > 1 && topRanker[1] != null){
								statusInfo.setStatusMessage(topRanker[1]);
							}
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				return null;
			}
		}
		
		return statusInfo;
	}
	
	/**
	 * Parse weekly leaderboard. The self player is put first, followed by the top players.
	 * @param entry the entry
	 * @return the array list, or null on malformed input
	 */
	public static ArrayList<LeaderboardPlayer> parseWeeklyLeaderboard(String entry){
		try{
			String [] record1 = null;
			String [] record2 = null;
			String [] topRanker = null;
			String [] rankerInfo = null;
			String [] topPlayersValue = null;
			ArrayList<LeaderboardPlayer> gList = new ArrayList<LeaderboardPlayer>();						
			LeaderboardPlayer timerInfo = new LeaderboardPlayer();
			
			// Uses the same layout and field order as parseDailyLeaderboard.
			record1 = entry.split("#");
			
			if(record1.length > 1 && record1[1] != null){
				String tmp = record1[1];
				if(!"".equals(tmp.trim())){
					record2  = tmp.split(Pattern.quote("@"));
					if(record2.length > 1 && record2[1] != null){
						// A payload without a '*' section throws on topRanker[1] and the catch
						// returns null.
						topRanker = record2[1].split(Pattern.quote("*"));
						if(topRanker[1].length() > 1 && topRanker[1] != null){
							rankerInfo = topRanker[0].split(Pattern.quote("-"));
							if(rankerInfo[0].length() > 1 && rankerInfo[0] != null){
								String [] topPlayers = rankerInfo[0].split(Pattern.quote(","));
								String [] selfPlrValue = rankerInfo[1].split("%");							
								topPlayersValue = selfPlrValue[0].split(Pattern.quote(":"));
								// The self player is created only inside this branch, so an
								// incomplete payload returns an empty list rather than a list
								// holding a blank self entry.
								LeaderboardPlayer selfPlayer = new LeaderboardPlayer();
								for (int index = 0; index < topPlayersValue.length; index++) {
									if(topPlayersValue.length > 1 && topPlayersValue[1] != null){
										if(topPlayersValue.length > 0 && topPlayersValue[0] != null){
											selfPlayer.setRank(Integer.parseInt(topPlayersValue[0]));
										}
										if(topPlayersValue.length > 1 && topPlayersValue[1] != null){
											selfPlayer.setSelfPlayerName(topPlayersValue[1]);
										}
										if(topPlayersValue.length > 2 && topPlayersValue[2] != null){
											selfPlayer.setSelfPlayerLevel(topPlayersValue[2]);
										}
										if(topPlayersValue.length > 3 && topPlayersValue[3] != null){
											selfPlayer.setPoints(topPlayersValue[3]);
										}
										if(topPlayersValue.length > 4 && topPlayersValue[4] != null){
											selfPlayer.setLeague(topPlayersValue[4]);
										}
										if(topPlayersValue.length > 5 && topPlayersValue[5] != null){
											selfPlayer.setAvatarId(topPlayersValue[5]);
										}
										if(topPlayersValue.length > 6 && topPlayersValue[6] != null){
											selfPlayer.setAvatarType(topPlayersValue[6]);
										}
										if(topPlayersValue.length > 7 && topPlayersValue[7] != null){
											selfPlayer.setUserCode(topPlayersValue[7]);
										}
									}
								}
								gList.add(0,selfPlayer);
								// An entry starting with "WLBA#WLB@NO_WLB" keeps only the self
								// player.
								if(topPlayers.length >= 0 && topPlayers[0] != null && !entry.startsWith("WLBA#WLB@NO_WLB")){
									for (int index = 0; index < topPlayers.length; index++) {
										LeaderboardPlayer leaderboardPlayer = new LeaderboardPlayer();
										if(!"".equals(topPlayers[index])){
											String [] player = splitBy(topPlayers[index],":");
											if(player.length > 0 && player[0] != null){
												leaderboardPlayer.setRank(Integer.parseInt(player[0]));
											}
											if(player.length > 1 && player[1] != null){
												leaderboardPlayer.setPlayerName(player[1]);
											}
											if(player.length > 2 && player[2] != null){
												leaderboardPlayer.setPlayerLevel(player[2]);
											}
											if(player.length > 3 && player[3] != null){
												leaderboardPlayer.setPoints(player[3]);
											}
											if(player.length > 4 && player[4] != null){
												leaderboardPlayer.setLeague(player[4]);
											}
											if(player.length > 5 && player[5] != null){
												leaderboardPlayer.setAvatarId(player[5]);
											}
											if(player.length > 6 && player[6] != null){
												leaderboardPlayer.setAvatarType(player[6]);
											}
											if(player.length > 7 && player[7] != null){
												leaderboardPlayer.setUserCode(player[7]);
											}
											gList.add(leaderboardPlayer);
										}	
									}
								}
							}
						}
					}
				}
			}
			return gList;
		}catch(Exception e){
			return null;
		}
		
	}

	
	/**
	 * Parses the past weekly leaderboard. The self player is put first, followed by the top players.
	 * @param entry the entry
	 * @return the array list, or null on malformed input
	 */
	public static ArrayList<LeaderboardPlayer> parsePastWeeklyLeaderboard(String entry){
		try{
			String [] record1;
			String [] record2;
			String [] topRanker;
			String [] rankerInfo;
			ArrayList<LeaderboardPlayer> gList = new ArrayList<LeaderboardPlayer>();						
			LeaderboardPlayer timerInfo = new LeaderboardPlayer();
			
			record1 = entry.split("#");
			if(record1.length > 1 && record1[1] != null){
				String tmp = record1[1];
				if(!"".equals(tmp.trim())){
					record2  = tmp.split(Pattern.quote("@"));
					// Only a "PWLB" section is parsed; it uses the same nine-field order and
					// '%'-before-'-' split as parsePastDailyLeaderboard.
					if(record2[0].startsWith("PWLB")){
						topRanker = record2[1].split(Pattern.quote("%"));
						rankerInfo = topRanker[0].split(Pattern.quote("-"));
						String [] topPlayers = rankerInfo[0].split(Pattern.quote(","));
						String [] selfPlrValue = rankerInfo[1].split(Pattern.quote(":"));
						LeaderboardPlayer selfPlayer = new LeaderboardPlayer();
						if(selfPlrValue.length > 0 && selfPlrValue[0] != null){
							selfPlayer.setRank(Integer.parseInt(selfPlrValue[0]));
						}
						if(selfPlrValue.length > 1 && selfPlrValue[1] != null){
							selfPlayer.setSelfPlayerName(selfPlrValue[1]);
						}
						if(selfPlrValue.length > 2 && selfPlrValue[2] != null){
							selfPlayer.setSelfPlayerLevel(selfPlrValue[2]);
						}
						if(selfPlrValue.length > 3 && selfPlrValue[3] != null){
							selfPlayer.setPoints(selfPlrValue[3]);
						}
						if(selfPlrValue.length > 4 && selfPlrValue[4] != null){
							selfPlayer.setPrize(selfPlrValue[4]);
						}
						if(selfPlrValue.length > 5 && selfPlrValue[5] != null){
							selfPlayer.setAvatarId(selfPlrValue[5]);
						}
						if(selfPlrValue.length > 6 && selfPlrValue[6] != null){
							selfPlayer.setLeague(selfPlrValue[6]);
						}
						if(selfPlrValue.length > 7 && selfPlrValue[7] != null){
							selfPlayer.setAvatarType(selfPlrValue[7]);
						}
						if(selfPlrValue.length > 8 && selfPlrValue[8] != null){
							selfPlayer.setUserCode(selfPlrValue[8]);
						}
						gList.add(0,selfPlayer);
						// An entry starting with "WLBA#PWLB@NO_PWLB" keeps only the self player at
						// index 0.
						if(topPlayers.length >= 0 && topPlayers[0] != null && !entry.startsWith("WLBA#PWLB@NO_PWLB")){
							for (int index = 0; index < topPlayers.length; index++) {
								LeaderboardPlayer leaderboardPlayer = new LeaderboardPlayer();
								if(!"".equals(topPlayers[index])){
									String [] player = splitBy(topPlayers[index],":");
									if(player.length > 0 && player[0] != null){
										leaderboardPlayer.setRank(Integer.parseInt(player[0]));
									}
									if(player.length > 1 && player[1] != null){
										leaderboardPlayer.setPlayerName(player[1]);
									}
									if(player.length > 2 && player[2] != null){
										leaderboardPlayer.setPlayerLevel(player[2]);
									}
									if(player.length > 3 && player[3] != null){
										leaderboardPlayer.setPoints(player[3]);
									}
									if(player.length > 4 && player[4] != null){
										leaderboardPlayer.setPrize(player[4]);
									}
									if(player.length > 5 && player[5] != null){
										leaderboardPlayer.setAvatarId(player[5]);
									}
									if(player.length > 6 && player[6] != null){
										leaderboardPlayer.setLeague(player[6]);
									}
									if(player.length > 7 && player[7] != null){
										leaderboardPlayer.setAvatarType(player[7]);
									}
									if(player.length > 8 && player[8] != null){
										leaderboardPlayer.setUserCode(player[8]);
									}	
									gList.add(leaderboardPlayer);
								}	
							}
						}
					}
				}
			} 
			return gList;
		}catch(Exception e){
			return null;
		}
		
	}
	
	/**
	 * Parses the four numbers that follow the first '*' after '@'.
	 * @param entry the entry
	 * @return the string[], or null when not present
	 */
	public static String[] parseIntArray(String entry){
		String [] record1;
		String [] record2;
		String [] topRanker ;
		String [] timeParts = null;

		record1 = entry.split("#");
		
		if(record1.length > 1 && record1[1] != null){
			String tmp = record1[1];
			if(!"".equals(tmp.trim())){
				record2  = tmp.split(Pattern.quote("@"));
				if(record2.length > 1 && record2[1] != null){
					topRanker = record2[1].split(Pattern.quote("*"));
					// The second '*' section must be at least two characters long; "*5" returns
					// null here while parseIntTriple would accept it.
					if(topRanker.length > 1 && topRanker[1].length() > 1 && topRanker[1] != null){
						timeParts = topRanker[1].split(Pattern.quote(":"));
						
						// Each of the first four parts is normalized through Integer.parseInt, so
						// "007" becomes "7"; a non-number throws NumberFormatException out of this
						// method.
						if(timeParts.length > 0 && timeParts[0] != null){
							timeParts[0] = ""+Integer.parseInt(timeParts[0]);
						}
						if(timeParts.length > 1 && timeParts[1] != null){
							timeParts[1] = ""+Integer.parseInt(timeParts[1]);
						}
						if(timeParts.length > 2 && timeParts[2] != null){
							timeParts[2] = ""+Integer.parseInt(timeParts[2]);
						}
						if(timeParts.length > 3 && timeParts[3] != null){
							timeParts[3] = ""+Integer.parseInt(timeParts[3]);
						}
						return timeParts;
					}
				}
			}
		}
		return timeParts;
	}
	
	/**
	 * Extract min slot from the '*' separated "MinSlot@" section.
	 * @param entry the entry
	 * @return the string
	 */
	public static String extractMinSlot(String entry){

		String [] items = null;
		String slot = "";
		try{
			if(entry != null && !"".equals(entry)){
				items = entry.split(Pattern.quote("*"));
				for (int index = 0; index < items.length; index++) {
					// The last '*' section starting with "MinSlot" wins; 8 is the length of
					// "MinSlot@", so "MinSlot@3" gives "3".
					if(items[index].startsWith("MinSlot")){
						slot = items[index].substring(items[index].indexOf("MinSlot@",0)+8);
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			return slot;
		}
		
		return slot;
	}
	
	/**
	 * Extract selected level from the last '*' separated section starting with "SltLvl".
	 * @param entry the entry
	 * @return the string
	 */
	public static String extractSelectedLevel(String entry){
		String [] items = null;
		String [] selLevel = null;
		String slot = "";
		try {
			if(entry != null && !"".equals(entry)){
				items = entry.split(Pattern.quote("*"));
				for (int index = 0; index < items.length; index++) {
					// The last section starting with "SltLvl" is kept; the value is its second ':'
					// piece, so "SltLvl:3:x" gives "3" and a section without ':' gives "".
					if(items[index].startsWith("SltLvl")){
						slot = items[index];
					}
				}
				if(slot != null && !"".equalsIgnoreCase(slot)){
					selLevel = slot.split(":");
					if(selLevel != null && selLevel.length > 1){
						return selLevel[1];
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Parse the table themes separated by ',' with '~' separated fields.
	 * @param entry the entry
	 * @return the array list, or null on malformed input
	 */
	public static ArrayList<MediaItem> parseThemes(String entry) {
		ArrayList<MediaItem> items = null;
		try{
			items = new ArrayList<MediaItem>();
			// A null or empty entry returns an empty list; null is returned only when an exception
			// is caught.
			if(entry != null && !"".equalsIgnoreCase(entry)){
				String [] rdata= entry.split(",");
				if(rdata != null && rdata.length > 0){
					for (int index = 0; index < rdata.length; index++) {
						// Fields are '~' separated: id, name, title, type, size and image URL. An
						// empty comma entry still adds an item whose id is "", and a comma inside
						// any field splits the entry in two.
						String [] ri = rdata[index].split("~");
						MediaItem miObj = new MediaItem();
						if(ri != null){
							if(ri.length > 0 && ri[0] != null){
								miObj.setId(ri[0]);
							}
							if(ri.length > 1 && ri[1] != null){
								miObj.setName(ri[1]);
							}
							if(ri.length > 2 && ri[2] != null){
								miObj.setItemTitle(ri[2]);
							}
							if(ri.length > 3 && ri[3] != null){
								miObj.setItemType(ri[3]);
							}
							if(ri.length > 4 && ri[4] != null){
								miObj.setItemSize(ri[4]);
							}
							if(ri.length > 5 && ri[5] != null){
								miObj.setImageUrl(ri[5]);
							}
						}
						// Each comma entry adds exactly one item, even when it has fewer than six
						// fields.
						items.add(miObj);
					}
				}
			}
			return items;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Parses the value with flag: id, "true"/"false" flag and '~' separated values.
	 * @param entry the entry
	 * @return the selection, or null on malformed input
	 */
	public static Selection parseValueWithFlag(String entry){
		try{
			// Pieces are value, flag and a '~' separated list, so "7:true:a~b" gives value "7",
			// flag true and values [a, b]. Pieces after the third are ignored, and a null entry
			// throws inside the try and returns null.
			String [] items = entry.split(":");
			Selection selObj = new Selection();
			if(items != null && items.length > 0){
				for (int index = 0; index < items.length; index++) {
					String datum = items[index];
					// Empty pieces are skipped, so "7::a" sets the value and the list but never
					// calls setFlag.
					if(datum != null && datum.length() > 0){
						if(index == 0){
							selObj.setValue(datum);
						}
						if(index == 1){
							// Any flag text other than "true", compared case-insensitively, sets
							// false.
							if("true".equalsIgnoreCase(datum)){
								selObj.setFlag(true);
							}else{
								selObj.setFlag(false);
							}
						}
						if(index == 2){
							ArrayList<String> list = new ArrayList<String>();
							if(datum.contains("~")){
								String [] inner = datum.split("~");
								for (int j = 0; j < inner.length; j++) {
									list.add(inner[j]);
								}								
							}else{
								list.add(datum);
							}
							selObj.setValues(list);
						}
					}
				}
			}
			return selObj;
		}catch(Exception ex){
		}
		return null;
	}
	
	
	/**
	 * Find the single game with the lowest game value.
	 * @param entry the entry
	 * @return the user data, or null when none is found
	 */
	public static UserData findFirstSingleGame(String entry){
		try{
			// The entry is converted by CommonUtils.toGameTypeConfig and parsed with
			// parseGameTypeMap, which also replaces this class's static fields.
			HashMap<String, ArrayList<UserData>> gameTypeMap = parseGameTypeMap(CommonUtils.toGameTypeConfig(entry));
			ArrayList<UserData> gameTypesLst = gameTypeMap.get("AllGameTypes");
			ArrayList<UserData> singleGameLst = new ArrayList<UserData>();
			for (int index = 0; index < gameTypesLst.size(); index++) {
				UserData uObj = gameTypesLst.get(index);
				// Only entries whose type name starts with "Single", case-sensitively, are kept;
				// any exception in this step or later is caught and null is returned.
				if(uObj.getGameTypeName().startsWith("Single")){
					singleGameLst.add(uObj);
				}
			}
			// GameValueComparator orders by bet limit, so the lowest bet limit ends up first.
			Collections.sort(singleGameLst,new GameValueComparator());
			// With no matching entry get(0) throws IndexOutOfBoundsException, which the catch
			// turns into a null result.
			return singleGameLst.get(0);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * A raw Comparator, so the casts below throw ClassCastException if anything other than
	 * UserData is sorted with it.
	 */
	public static class GameValueComparator implements Comparator{		
		/**
		 * Compares two game entries by their game value.
		 * 
		 * @param obj1
		 *            first game entry.
		 * @param obj2
		 *            second game entry.
		 */
		@Override
		public int compare(Object obj1, Object obj2) {
			UserData game1 = (UserData) obj1;
			UserData game2 = (UserData) obj2;
			return compareGames(game1, game2);
		}

		/**
		 * Returns 1 when the first game value is greater, otherwise -1,
		 * also when a value can't be parsed.
		 * 
		 * @param game1
		 *            first game entry.
		 * @param game2
		 *            second game entry.
		 */
		public int compareGames(UserData game1, UserData game2) {
			try{
				// Bet limits are parsed as doubles and truncated to int, so "25.7" and "25" both
				// become 25.
				int betLimit1 = (int) Double.parseDouble(game1.getBetLimit()) ;
				int betLimit2 = (int) Double.parseDouble(game2.getBetLimit());
						
				// Only a strictly greater first limit gives 1; equal limits give -1, so 25 and 25
				// compare as -1 in both directions.
				if (betLimit1 > betLimit2)
					return 1;
				else
					return -1;
			}catch(Exception ex){
				
			}
			// Reached when either bet limit fails to parse, including a null limit, for which
			// Double.parseDouble throws NullPointerException.
			return -1;
		}
	}

}
