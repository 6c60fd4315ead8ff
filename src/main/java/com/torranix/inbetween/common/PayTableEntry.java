package com.torranix.inbetween.common;

/**
 * One slot win type of the pay table: its type (as sent in a spin result), its name and its payout.
 */
public class PayTableEntry {
	String type = "";
	String name = "";
	String payout = "";

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPayout() {
		return payout;
	}
	public void setPayout(String payout) {
		this.payout = payout;
	}
}
