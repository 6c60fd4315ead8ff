/*
 * Holds one purchase's SKU, developer payload, order id and token, all set by the constructor; the
 * class itself has no setters.
 */
package com.torranix.inbetween.billing.util;

// One in-app purchase as the store reports it
public class Purchase {
	String sku;
	String developerPayload;
	String orderId;
	String token;

	public Purchase(String sku, String developerPayload, String orderId, String token) {
		this.sku = sku;
		this.developerPayload = developerPayload;
		this.orderId = orderId;
		this.token = token;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getToken() {
		return token;
	}
}
