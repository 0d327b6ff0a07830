/*
 * Shows a list of strings as rows of the item_news layout, with one title text per row. Every read
 * of the list goes through getItems. After setItems swaps the list, count, item and view all use
 * the new one. setItems does not call notifyDataSetChanged itself.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;

	public NewsAdapter(Context context, List<String> items) {
		super();
		this.context = context;
		setItems(items);
	}


	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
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
		String rt = getItems().get(position);
		// Recycled rows keep their inflated and scaled layout, so only the text is reset.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_news, null);
			ViewScaler.scaleView(context, convertView, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv_title_news);
		name.setText(rt);
		return convertView;
	}
}
