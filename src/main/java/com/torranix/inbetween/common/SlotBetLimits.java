package com.torranix.inbetween.common;

/**
 * The slot bet limits for one player type: minimum bet, maximum bet and bet step.
 */
public class SlotBetLimits {
	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null until its
	 * setter runs. Values are kept as text, not numbers.
	 */
	String playerType = "";
	String minBet = "";
	String maxBet = "";
	String betStep = "";

	public String getPlayerType() {
		return playerType;
	}
	public void setPlayerType(String playerType) {
		this.playerType = playerType;
	}
	public String getMinBet() {
		return minBet;
	}
	public void setMinBet(String minBet) {
		this.minBet = minBet;
	}
	public String getMaxBet() {
		return maxBet;
	}
	public void setMaxBet(String maxBet) {
		this.maxBet = maxBet;
	}
	public String getBetStep() {
		return betStep;
	}
	public void setBetStep(String betStep) {
		this.betStep = betStep;
	}
}
