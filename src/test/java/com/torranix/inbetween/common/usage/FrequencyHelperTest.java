package com.torranix.inbetween.common.usage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torranix.inbetween.common.GameDataParser;

/** Usage counts of the id:name items GameDataParser.parseKeyValues gives. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	// job 7: counts are kept per item id, loaded into a fresh list and sorted most used first
	@Test
	public void countsAreKeptLoadedAndSorted() {
		ArrayList<FrequentItem> used = GameDataParser.parseKeyValues("FRQ#1:Alpha,2:Beta,3:Gamma");
		FrequencyHelper.incrementUsage(context, used.get(1), "emoji", "en");
		FrequencyHelper.incrementUsage(context, used.get(1), "emoji", "en");
		FrequencyHelper.incrementUsage(context, used.get(2), "emoji", "en");

		ArrayList<FrequentItem> items = FrequencyHelper.loadUsage(context, GameDataParser.parseKeyValues("FRQ#1:Alpha,2:Beta,3:Gamma"), "emoji", "en");
		assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(FrequencyHelper.sortByUsage(items)));
		assertEquals(2, items.get(0).getUseCount());
	}

	@Test
	public void countsOfOtherTypesAndLanguagesStayApart() {
		ArrayList<FrequentItem> used = GameDataParser.parseKeyValues("FRQ#1:Alpha,2:Beta");
		FrequencyHelper.incrementUsage(context, used.get(1), "emoji", "en");
		assertEquals(0, FrequencyHelper.loadUsage(context, GameDataParser.parseKeyValues("FRQ#2:Beta"), "gift", "en").get(0).getUseCount());
		assertEquals(0, FrequencyHelper.loadUsage(context, GameDataParser.parseKeyValues("FRQ#2:Beta"), "emoji", "de").get(0).getUseCount());
	}

	private static ArrayList<String> names(ArrayList<FrequentItem> items) {
		ArrayList<String> names = new ArrayList<String>();
		for (FrequentItem item : items) {
			names.add(item.getName());
		}
		return names;
	}
}
