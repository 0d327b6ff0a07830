/*
 * Lists server names as plain text rows from a string list. Rows are inflated and scaled once and
 * reused through convertView. With no holder kept, the name view is looked up again on every bind.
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

public class ServerListAdapter extends BaseAdapter {
	private List<String> servers;
	private Context context;

	public List<String> getServers() {
		return servers;
	}

	/**
	 * Only the reference is swapped. getCount and getView read the new list on the next redraw,
	 * which the caller must trigger.
	 */
	public void setServers(List<String> servers) {
		this.servers = servers;
	}

	public ServerListAdapter(Context cx, List<String> items) {
		this.context = cx;
		this.setServers(items);
	}

	@Override
	public int getCount() {
		return getServers().size();
	}

	@Override
	public Object getItem(int position) {
		return getServers().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String entry = getServers().get(position);
		View view;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.list_item_server, null);
			ViewScaler.scaleView(context, view, false);
		} else{
			view = convertView;
		}
		// The lookup repeats on each bind because no view holder is stored in the tag.
		TextView text = (TextView)view.findViewById(R.id.tv_namezone);
		text.setText(entry);
		return view;
	}

	
}
