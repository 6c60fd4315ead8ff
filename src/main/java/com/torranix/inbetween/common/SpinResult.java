package com.torranix.inbetween.common;

/**
 * The outcome of one slot spin as sent by the server:
 * the card each reel stops on, the win type ("lost" or a slot type) and the amount won.
 */
public class SpinResult {
	String reelOneCard = "";
	String reelTwoCard = "";
	String reelThreeCard = "";
	String winType = "";
	String winAmount = "";

	public String getReelOneCard() {
		return reelOneCard;
	}
	public void setReelOneCard(String reelOneCard) {
		this.reelOneCard = reelOneCard;
	}
	public String getReelTwoCard() {
		return reelTwoCard;
	}
	public void setReelTwoCard(String reelTwoCard) {
		this.reelTwoCard = reelTwoCard;
	}
	public String getReelThreeCard() {
		return reelThreeCard;
	}
	public void setReelThreeCard(String reelThreeCard) {
		this.reelThreeCard = reelThreeCard;
	}
	public String getWinType() {
		return winType;
	}
	public void setWinType(String winType) {
		this.winType = winType;
	}
	public String getWinAmount() {
		return winAmount;
	}
	public void setWinAmount(String winAmount) {
		this.winAmount = winAmount;
	}
}
