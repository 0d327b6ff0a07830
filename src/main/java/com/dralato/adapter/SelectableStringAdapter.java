/*
 * Shows strings in rows and highlights those whose positions appear in a separate selection list.
 * Row views are cached in a ZoneViewHolder tag. Row styling applies only once setSelected has
 * supplied a non-null list.
 */
package com.dralato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

import java.util.List;

public class SelectableStringAdapter extends BaseAdapter {
	private List<String> items;
	/**
	 * Positions are matched, not strings. contains(position) autoboxes the int, and Integer
	 * equality compares values.
	 */
	private List<Integer> selected;
	private Context context;

	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}

	/**
	 * Only the reference is stored, so the caller must notify the adapter for rows to repaint.
	 */
	public void setSelected(List<Integer> selected) {
		this.selected = selected;
	}

	public SelectableStringAdapter(Context cx, List<String> items) {
		this.context = cx;
		this.setItems(items);
	}

	@Override
	public int getCount() {
		return getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String entry = getItems().get(position);
		View view;
		ZoneViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ZoneViewHolder();
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_cuoc_u, null);
			ViewScaler.scaleView(context, view, false);
			viewHolder.text = (TextView) view.findViewById(R.id.tv_namezone);
			view.setTag(viewHolder);
		} else{
			view = convertView;
			viewHolder = (ZoneViewHolder) view.getTag();
		}
		viewHolder.text.setText(entry);
		// With no selection list, background and text color stay as the recycled row had them.
		if (selected != null) {
			if (selected.contains(position)){
				view.setBackgroundResource(R.drawable.curr_xuongu);
				// Selected rows get light text (RGB 229,197,138) over the highlight drawable.
				// Unselected rows get dark text (57,45,25) on a transparent background.
				viewHolder.text.setTextColor(Color.argb(255, 229, 197, 138));
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
				viewHolder.text.setTextColor(Color.argb(255, 57, 45, 25));
			}
				
		}
		return view;
	}

}
