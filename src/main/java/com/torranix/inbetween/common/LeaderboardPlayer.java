package com.torranix.inbetween.common;

/**
 * One row of a leaderboard. GameDataParser puts the player's own row first: only that row has the
 * self player name and level, the other rows have the player name and level.
 */
public class LeaderboardPlayer {
	/**
	 * 0 until GameDataParser sets it.
	 */
	private int rank = 0;
	private String playerName = "";
	private String playerLevel = "";
	/**
	 * These two stay "" on every row except the player's own first row. The player name and level
	 * fields are the ones set on the other rows.
	 */
	private String selfPlayerName = "";
	private String selfPlayerLevel = "";
	/** XP points earned in the period */
	private String points = "";
	/** prize won (results of the previous day or week) */
	private String prize = "";
	/** league code (CommonUtils.getLeagueName gives its name) */
	private String league = "";
	/** avatar id: an index into CommonUtils.getAvatarNames, or the social (Facebook) id of the picture */
	private String avatarId = "";
	/** where the avatar comes from: "g" game avatars, "s" social picture */
	private String avatarType = "";
	/** the player's user code, which tells the player's own row in the list */
	private String userCode = "";

	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getPlayerName() {
		return playerName;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public String getPlayerLevel() {
		return playerLevel;
	}
	public void setPlayerLevel(String playerLevel) {
		this.playerLevel = playerLevel;
	}
	public String getSelfPlayerName() {
		return selfPlayerName;
	}
	public void setSelfPlayerName(String selfPlayerName) {
		this.selfPlayerName = selfPlayerName;
	}
	public String getSelfPlayerLevel() {
		return selfPlayerLevel;
	}
	public void setSelfPlayerLevel(String selfPlayerLevel) {
		this.selfPlayerLevel = selfPlayerLevel;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getPrize() {
		return prize;
	}
	public void setPrize(String prize) {
		this.prize = prize;
	}
	public String getLeague() {
		return league;
	}
	public void setLeague(String league) {
		this.league = league;
	}
	public String getAvatarId() {
		return avatarId;
	}
	public void setAvatarId(String avatarId) {
		this.avatarId = avatarId;
	}
	public String getAvatarType() {
		return avatarType;
	}
	public void setAvatarType(String avatarType) {
		this.avatarType = avatarType;
	}
	public String getUserCode() {
		// Empty when the row carries no user code, so such a row never matches the player's own
		// code.
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
