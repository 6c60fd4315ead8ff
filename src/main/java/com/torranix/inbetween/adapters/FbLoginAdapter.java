/*
 * Supplies list rows that each show one label string, inflated from fblogin_listitem, with text
 * sized in pixels by the value given to the constructor. Rows are reused through a holder stored
 * in the view tag, and none of them can be selected.
 */
package com.torranix.inbetween.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torranix.inbetween.R;

public class FbLoginAdapter extends BaseAdapter {

	Context context;
	String[] labels;
	float textSize;
		
	public FbLoginAdapter(Context context,String[] labels,float textSize){		
		
		this.context = context;		
		this.labels = labels;
		this.textSize = textSize; 
	}

	public static class FbLoginViewHolder {
		public TextView labelText;
		public ImageView labelIcon;
	}
	
	
	@Override
	public int getCount() {
		
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself rather than the label, so callers get an Integer equal to
		// the index.
		return position;
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}
	
	@Override
	public boolean isEnabled(int position) {
	     // Every row reports itself disabled, so the list does not treat taps on these rows as
	     // item clicks.
	     return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		FbLoginViewHolder holder;	
		
		try {
			
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A recycled row already carries its holder in the tag set below, so only new rows are
			// inflated and searched for their views.
			if (convertView != null) {
				holder = (FbLoginViewHolder) convertView.getTag();
				view = convertView;
			} else {
				view = inflater.inflate(R.layout.fblogin_listitem, null);

				holder = new FbLoginViewHolder();
				holder.labelText = (TextView) view.findViewById(R.id.TV_fblogin_popup_listview_item);				
				holder.labelIcon = (ImageView) view.findViewById(R.id.IV_fblogin_popup_listview_item);

				view.setTag(holder);
			}

			holder.labelText.setText(labels[position]);
			// COMPLEX_UNIT_PX takes textSize as raw pixels, so the caller must pass an already
			// scaled value.
			holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);		
			
		} catch (OutOfMemoryError e) {			
		} catch (Exception e) {			
		}
		return view;
	}
	
		
}
