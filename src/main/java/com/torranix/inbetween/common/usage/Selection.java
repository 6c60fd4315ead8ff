package com.torranix.inbetween.common.usage;

import java.util.ArrayList;

public class Selection {
   private String name="";
   private boolean selected=false;
   private ArrayList<String> items=new ArrayList();
public String getValue() {
	return name;
}
public void setValue(String name) {
	this.name = name;
}
public boolean getFlag() {
	return selected;
}
public void setFlag(boolean selected) {
	this.selected = selected;
}
public ArrayList<String> getValues() {
	return items;
}
public void setValues(ArrayList<String> items) {
	this.items = items;
}
  
   
}
