/*
 * Holds one entry of the level list as strings, each empty until its setter runs: a level code and
 * name, a league code and name, a chip and a coin bonus, and an XP range from startXp to endXp.
 * The level name, league name and both bonuses each have a separate suffix field, which the class
 * never joins to its value.
 */
package com.torranix.inbetween.model;

/**
 * One level of the level list: its level and league, the chip and coin bonus and the XP range.
 */
public class ProfileData {
	private String levelCode = "";
	private String levelName = "";
	private String levelNameSuffix = "";
	private String leagueCode = "";
	private String leagueName = "";
	private String leagueNameSuffix = "";
	private String chipBonus = "";
	private String chipBonusSuffix = "";
	private String coinBonus = "";
	private String coinBonusSuffix = "";
	/**
	 * The XP bounds are text, so comparing a player's XP against this range means parsing both
	 * bounds first.
	 */
	private String startXp = "";
	private String endXp = "";

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public void setLevelNameSuffix(String levelNameSuffix) {
		this.levelNameSuffix = levelNameSuffix;
	}
	public void setLeagueCode(String leagueCode) {
		this.leagueCode = leagueCode;
	}
	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}
	public void setLeagueNameSuffix(String leagueNameSuffix) {
		this.leagueNameSuffix = leagueNameSuffix;
	}
	public void setChipBonus(String chipBonus) {
		this.chipBonus = chipBonus;
	}
	public void setChipBonusSuffix(String chipBonusSuffix) {
		this.chipBonusSuffix = chipBonusSuffix;
	}
	public void setCoinBonus(String coinBonus) {
		this.coinBonus = coinBonus;
	}
	public void setCoinBonusSuffix(String coinBonusSuffix) {
		this.coinBonusSuffix = coinBonusSuffix;
	}
	public void setStartXp(String startXp) {
		this.startXp = startXp;
	}
	public void setEndXp(String endXp) {
		this.endXp = endXp;
	}
}
