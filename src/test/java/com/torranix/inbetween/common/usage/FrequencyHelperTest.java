/*
 * Tests FrequencyHelper on item lists parsed from "FRQ#id:name,…" strings. incrementUsage saves a
 * count per item id under a type and a language, loadUsage copies saved counts onto a freshly
 * parsed list, and sortByUsage orders items with the most used first.
 */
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

	// counts are kept per item id, loaded into a fresh list and sorted most used first
	@Test
	public void countsAreKeptLoadedAndSorted() {
		// The parsed list keeps input order, so index 1 is Beta and index 2 is Gamma; the counts
		// become Beta 2, Gamma 1, Alpha 0.
		ArrayList<FrequentItem> used = GameDataParser.parseKeyValues("FRQ#1:Alpha,2:Beta,3:Gamma");
		FrequencyHelper.incrementUsage(context, used.get(1), "emoji", "en");
		FrequencyHelper.incrementUsage(context, used.get(1), "emoji", "en");
		FrequencyHelper.incrementUsage(context, used.get(2), "emoji", "en");

		// A newly parsed list gets the counts, so they are matched by item id, not by object.
		ArrayList<FrequentItem> items = FrequencyHelper.loadUsage(context, GameDataParser.parseKeyValues("FRQ#1:Alpha,2:Beta,3:Gamma"), "emoji", "en");
		assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(FrequencyHelper.sortByUsage(items)));
		// Index 0 now holds Beta with count 2, so sortByUsage reorders the list it is given.
		assertEquals(2, items.get(0).getUseCount());
	}

	// items with equal counts compare equal: a longer list with every second item used sorts instead of failing
	@Test
	public void itemsWithEqualCountsSort() {
		StringBuilder entry = new StringBuilder("FRQ#0:I0");
		// Builds 32 items, I0 to I31.
		for (int i = 1; i < 32; i++) {
			entry.append(",").append(i).append(":I").append(i);
		}
		ArrayList<FrequentItem> items = GameDataParser.parseKeyValues(entry.toString());
		// The 16 odd-numbered items get count 1; the 16 even ones stay at 0.
		for (int i = 1; i < 32; i += 2) {
			items.get(i).setUseCount(1);
		}
		ArrayList<String> sorted = names(FrequencyHelper.sortByUsage(items));
		// Positions 0 to 15 hold the used items and 16 to 31 the unused ones, each group in input
		// order: I31 sits at 15 and I0 at 16.
		assertEquals(Arrays.asList("I1", "I3", "I29", "I31", "I0", "I2", "I30"), Arrays.asList(sorted.get(0), sorted.get(1), sorted.get(14),
				sorted.get(15), sorted.get(16), sorted.get(17), sorted.get(31)));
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
