/*
 * Lists room names in list_item_room rows and highlights the one matching the public
 * selectedPosition field. A RoomViewHolder in each row's tag saves the lookup of the name view on
 * reuse. Callers set selectedPosition directly, and the adapter does not redraw by itself when it
 * changes.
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

public class RoomAdapter extends BaseAdapter {
	private List<String> rooms;
	private Context context;
	// 1-based index of the current room
	public int selectedPosition;

	public RoomAdapter(Context context, List<String> rooms) {
		super();
		this.context = context;
		setRooms(rooms);
	}

	public List<String> getRooms() {
		return rooms;
	}

	public void setRooms(List<String> rooms) {
		this.rooms = rooms;
	}

	@Override
	public int getCount() {
		return getRooms().size();
	}

	@Override
	public Object getItem(int position) {
		return getRooms().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String rt = getRooms().get(position);
		RoomViewHolder holder;
		if (convertView == null) {
			holder = new RoomViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_room, null);
			ViewScaler.scaleView(context, convertView, false);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_nameroom);
			convertView.setTag(holder);
		} else {
			holder = (RoomViewHolder) convertView.getTag();
		}
		holder.nameView.setText(rt);
		// selectedPosition is 1-based, so 3 highlights position 2 and the default 0 highlights
		// nothing. Both branches set the background and the text colour, so a recycled row that
		// was highlighted is reset.
		if (position == selectedPosition - 1) {
			convertView.setBackgroundResource(R.drawable.curr_room);
			holder.nameView.setTextColor(Color.argb(255, 58, 36, 13));
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
			holder.nameView.setTextColor(Color.argb(255, 180, 141, 87));
		}
		return convertView;
	}

}
