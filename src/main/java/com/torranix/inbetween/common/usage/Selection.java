/*
 * Holds one string value, a boolean flag and a list of strings; getValues returns the stored list
 * itself, so changes to that list affect this object.
 */
package com.torranix.inbetween.common.usage;

import java.util.ArrayList;

public class Selection {
   private String value="";
   private boolean flag=false;
   private ArrayList<String> values=new ArrayList();
public String getValue() {
	return value;
}
public void setValue(String value) {
	this.value = value;
}
public boolean getFlag() {
	return flag;
}
public void setFlag(boolean flag) {
	this.flag = flag;
}
public ArrayList<String> getValues() {
	return values;
}
public void setValues(ArrayList<String> values) {
	this.values = values;
}
  
   
}
