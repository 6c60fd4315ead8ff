package com.torranix.inbetween.common.usage;

import java.util.ArrayList;

public class Selection {
   private String name="";
   private boolean selected=false;
   private ArrayList<String> items=new ArrayList();
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
public boolean isSelected() {
	return selected;
}
public void setSelected(boolean selected) {
	this.selected = selected;
}
public ArrayList<String> getItems() {
	return items;
}
public void setItems(ArrayList<String> items) {
	this.items = items;
}
  
   
}
