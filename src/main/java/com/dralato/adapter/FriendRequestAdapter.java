/*
 * Binds a list of Friend requests to rows of the friend_new_item layout, showing a 1-based number,
 * the label and a formatted timestamp. Each row's ok button gets a FriendAcceptClickListener and
 * its wait button a FriendWaitClickListener. Both listeners hold this adapter and call the
 * FriendProtocol stored in handler with the request's code. The mode given at construction only
 * decides whether the wait button is visible, and the wait listener is attached either way.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.model.Friend;
import com.dralato.network.FriendProtocol;
import com.dralato.util.ViewScaler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendRequestAdapter extends BaseAdapter {
	private List<Friend> requests;
	private Context context;
	private int mode;
	/**
	 * Package-private so the click listeners can reach it through the adapter.
	 */
	FriendProtocol handler;

	public FriendRequestAdapter(Context context, List<Friend> requests,
			FriendProtocol handler, int mode) {
		super();
		this.mode = mode;
		this.context = context;
		this.requests = requests;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return requests.size();
	}

	@Override
	public Object getItem(int position) {
		return requests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Friend md = requests.get(position);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.friend_new_item, null);
			ViewScaler.scaleView(context, convertView, false);
		}

		TextView stt = (TextView) convertView.findViewById(R.id.tv_stt);
		TextView name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView date = (TextView) convertView.findViewById(R.id.tv_date);
		// Row numbers are 1-based: position 0 shows "1".
		stt.setText(position + 1 + "");

		// Date reads the timestamp as milliseconds since the epoch, and it is printed as
		// hour:minute - day/month in the default time zone.
		Date tm = new Date(md.getTimestamp());
		SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm - dd/MM");

		name.setText(md.getLabel());
		date.setText(dateFormater.format(tm.getTime()));
		Button wait = (Button) convertView.findViewById(R.id.btn_wait);
		if (mode == 0) {
			wait.setVisibility(View.VISIBLE);
		} else
			wait.setVisibility(View.GONE);

		wait.setOnClickListener(new FriendWaitClickListener(this, md));
		Button ok = (Button) convertView.findViewById(R.id.btn_ok);
		ok.setOnClickListener(new FriendAcceptClickListener(this,
				md));

		return convertView;
	}
}
