/*
 * Plain holder for an item's name, description, path, amount and limit, all strings defaulting to
 * empty.
 */
package com.torranix.inbetween.common;

public class ItemInfo {
	  String name="";
	   String description="";
	   String path = "";
	   /**
	    * Amount and limit have setters only; classes in this package can still read the
	    * package-private fields.
	    */
	   String amount = "";
	   String limit = "";
		
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
		public void setAmount(String amount) {
			this.amount = amount;
		}
		public void setLimit(String limit) {
			this.limit = limit;
		}
}
