package com.torranix.inbetween.common;

import java.util.ArrayList;

// The in-app product SKUs the shop offers; each is also the name of the offer's drawable
public class SkuList {

	public static ArrayList<String> getSkus() {
		ArrayList<String> skus = new ArrayList<String>();
		for (int i = 1; i <= 6; i++) {
			skus.add("chips_" + i);
		}
		for (int i = 1; i <= 6; i++) {
			skus.add("coins_" + i);
		}
		return skus;
	}
}
