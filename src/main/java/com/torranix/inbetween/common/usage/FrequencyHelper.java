/*
 * Tracks how often items are used and orders items by that count. Counts live in a private
 * SharedPreferences file per language and type, one int per item id. incrementUsage bumps an
 * item's count and writes it, loadUsage copies stored counts back onto a list of items, and
 * sortByUsage puts the most used items first.
 */
package com.torranix.inbetween.common.usage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FrequencyHelper {
	public static void incrementUsage(Context context, FrequentItem item,String type,String language) {
	  
		try{
			if(item!= null)
			{
				 item.setUseCount(item.getUseCount()+1);
				 int useCount = item.getUseCount();
			     // For example, language "en" and type "games" use the file
			     // "frequentlyused_en_games" and the key "en_used" followed by the item id.
			     SharedPreferences settings =   context.getSharedPreferences("frequentlyused_"+language+"_"+type,Context.MODE_PRIVATE);
				 Editor editor = settings.edit();
				 editor.putInt(language+"_used"+item.getId(), useCount).commit();
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	
	}

	public static ArrayList<FrequentItem> loadUsage(Context context,ArrayList<FrequentItem> items,String type,String language)
	{
			   
			   try{
					
		        	
		        	for (int j = 0; j < items.size(); j++) {
						FrequentItem item = items.get(j);
						SharedPreferences settings =   context.getSharedPreferences("frequentlyused_"+language+"_"+type,Context.MODE_PRIVATE);
				        int useCount = settings.getInt(language+"_used"+item.getId(), 0);
						
				        // A stored zero or an absent key leaves the item's in-memory count
				        // unchanged.
				        if(useCount != 0)
						{
						item.setUseCount(useCount);	
							
						}
					}
					
					return items;
		        }catch(Exception ex)
		        {
					ex.printStackTrace();
					return null;
		        }
		        
		   }
		
	public static ArrayList<FrequentItem> sortByUsage(ArrayList<FrequentItem> items)
	{
		try
		{
		// Sorts the given list in place and returns that same list, or null if sorting throws.
		Collections.sort(items,new UsageComparator());
		return items;
		}catch(Exception ex)
		{
		ex.printStackTrace();
		return null;
		}
	}
	
	
	public static class UsageComparator implements Comparator{
		

			public int compare(Object obj1,Object obj2) {
			
				FrequentItem fItem1 = (FrequentItem)obj1;
				FrequentItem fItem2 = (FrequentItem)obj2;
				return compareItems(fItem1,fItem2);
				}
			public int compareItems(FrequentItem item1, FrequentItem item2) {
				if(item1 != null && item2 != null)
				{
					try
					{
					int value1 = 0;
					int value2 = 0;
					
						value1= item1.getUseCount();
						value2= item2.getUseCount();
								
				    // The arguments are swapped to sort in descending order: counts 5 and 2 give a
				    // negative result, so the item used 5 times comes first.
				    return Integer.compare(value2, value1);
					}catch(Exception ex)
					{
						return -1;
					}
					
				}
				return -1;
			}

		}
	
	
}
