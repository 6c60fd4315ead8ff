/*
 * Item whose use count FrequencyHelper stores, restores and sorts by; its id forms part of the
 * preferences key.
 */
package com.torranix.inbetween.common.usage;

public class FrequentItem {
   /**
    * Starts at zero, matching FrequencyHelper's default when no count is stored.
    */
   private int useCount=0;
   private String id="";
   private String name="";
   private String title="";
   private String subtitle="";
   
   public String getTitle() {
	return title;
}
public void setTitle(String title) {
	this.title = title;
}
public String getSubtitle() {
	return subtitle;
}
public void setSubtitle(String subTitle) {
	this.subtitle = subTitle;
}
public int getUseCount() {
	return useCount;
}
public void setUseCount(int useCount) {
	this.useCount = useCount;
}
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
   
   
}
