package com.torranix.inbetween.common;

/**
 * One row of a leaderboard. GameDataParser puts the player's own row first: only that row has the
 * self player name and level, the other rows have the player name and level.
 */
public class LeaderboardPlayer {
	private int rank = 0;
	private String playerName = "";
	private String playerLevel = "";
	private String selfPlayerName = "";
	private String selfPlayerLevel = "";
	/** XP points earned in the period */
	private String points = "";
	/** prize won (results of the previous day or week) */
	private String prize = "";
	/** league code (CommonUtils.getLeagueName gives its name) */
	private String title = "";
	/** avatar id: an index into CommonUtils.getAvatarNames, or the social (Facebook) id of the picture */
	private String badges = "";
	/** where the avatar comes from: "g" game avatars, "s" social picture */
	private String bonusInfo = "";
	/** the player's user id, which tells the player's own row in the list */
	private String rewardInfo = "";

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
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBadges() {
		return badges;
	}
	public void setBadges(String badges) {
		this.badges = badges;
	}
	public String getBonusInfo() {
		return bonusInfo;
	}
	public void setBonusInfo(String bonusInfo) {
		this.bonusInfo = bonusInfo;
	}
	public String getRewardInfo() {
		return rewardInfo;
	}
	public void setRewardInfo(String rewardInfo) {
		this.rewardInfo = rewardInfo;
	}
}
