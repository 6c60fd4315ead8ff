/*
 * Carries the player's progress as strings: the current and next level and league, XP figures, the
 * from and to levels of a level change with its level and league chip and coin bonuses, and daily,
 * play and referral bonuses. Every field starts as an empty string, so a field the server did not
 * send reads as "" rather than null. Getters exist only for level, league and playerType.
 */
package com.torranix.inbetween.model;

/**
 * The player's level and league progress, and the bonuses of a level up.
 */
public class RoundData {
	private String level = "";
	private String nextLevel = "";
	private String league = "";
	private String nextLeague = "";
	/**
	 * The XP fields are stored as text, so any progress arithmetic on them must parse them first.
	 */
	private String currentLevelXp = "";
	private String requiredXp = "";
	private String maxLevelXp = "";
	private String maxLeagueXp = "";
	/**
	 * fromLevel and toLevel are two separate strings; nothing here checks that toLevel comes after
	 * fromLevel.
	 */
	private String fromLevel = "";
	private String toLevel = "";
	private String displayName = "";
	/**
	 * The level and league bonuses are kept apart, one chip and one coin value each, so the
	 * level-up totals are left to the caller.
	 */
	private String levelChipBonus = "";
	private String levelCoinBonus = "";
	private String leagueChipBonus = "";
	private String leagueCoinBonus = "";
	private String dailyBonus = "";
	private String playBonus = "";
	private String referralBonus = "";
	/** the player type the slot bet limits are given for */
	private String playerType = "";

	/**
	 * Returns "" until setLevel has been called.
	 */
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setNextLevel(String nextLevel) {
		this.nextLevel = nextLevel;
	}
	public String getLeague() {
		return league;
	}
	public void setLeague(String league) {
		this.league = league;
	}
	public void setNextLeague(String nextLeague) {
		this.nextLeague = nextLeague;
	}
	public void setCurrentLevelXp(String currentLevelXp) {
		this.currentLevelXp = currentLevelXp;
	}
	public void setRequiredXp(String requiredXp) {
		this.requiredXp = requiredXp;
	}
	public void setMaxLevelXp(String maxLevelXp) {
		this.maxLevelXp = maxLevelXp;
	}
	public void setMaxLeagueXp(String maxLeagueXp) {
		this.maxLeagueXp = maxLeagueXp;
	}
	public void setFromLevel(String fromLevel) {
		this.fromLevel = fromLevel;
	}
	public void setToLevel(String toLevel) {
		this.toLevel = toLevel;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setLevelChipBonus(String levelChipBonus) {
		this.levelChipBonus = levelChipBonus;
	}
	public void setLevelCoinBonus(String levelCoinBonus) {
		this.levelCoinBonus = levelCoinBonus;
	}
	public void setLeagueChipBonus(String leagueChipBonus) {
		this.leagueChipBonus = leagueChipBonus;
	}
	public void setLeagueCoinBonus(String leagueCoinBonus) {
		this.leagueCoinBonus = leagueCoinBonus;
	}
	public void setDailyBonus(String dailyBonus) {
		this.dailyBonus = dailyBonus;
	}
	public void setPlayBonus(String playBonus) {
		this.playBonus = playBonus;
	}
	public void setReferralBonus(String referralBonus) {
		this.referralBonus = referralBonus;
	}
	/**
	 * Returns "" until the player type has been set.
	 */
	public String getPlayerType() {
		return playerType;
	}
	public void setPlayerType(String playerType) {
		this.playerType = playerType;
	}
}
