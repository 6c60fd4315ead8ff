package com.torranix.inbetween.billing.util;

// Store listing of one in-app product: type ("inapp"), SKU, title, formatted price and description
public class SkuDetails {
	String type;
	String sku;
	String title;
	String price;
	String description;

	public SkuDetails(String type, String sku, String title, String price, String description) {
		this.type = type;
		this.sku = sku;
		this.title = title;
		this.price = price;
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getDescription() {
		return description;
	}
}
