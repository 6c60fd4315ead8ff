package com.torranix.inbetween;

// One shop offer: the store SKU details joined with the server's offer values
public class InstallInfo {
	String campaign = "";
	String term = "";
	String bonusPercent = "";
	String bonusAmount = "";
	String amount = "";
	String source = "";
	String description = "";
	int icon = 0;

	// currency code of the offer (first field of the server's offer)
	public String getCampaign() {
		return campaign;
	}
	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}
	// SKU of the offer, also the name of its drawable
	public String getTerm() {
		return term;
	}
	public void setTerm(String term) {
		this.term = term;
	}
	public String getBonusPercent() {
		return bonusPercent;
	}
	public void setBonusPercent(String bonusPercent) {
		this.bonusPercent = bonusPercent;
	}
	public String getBonusAmount() {
		return bonusAmount;
	}
	public void setBonusAmount(String bonusAmount) {
		this.bonusAmount = bonusAmount;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	// store price text of the SKU, as the store formats it
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
}
