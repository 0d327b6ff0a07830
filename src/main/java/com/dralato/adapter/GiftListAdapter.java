/*
 * Binds a Gift list to rows showing a one-based index, name, description and grouped quantity.
 * Child views are looked up again on every bind rather than cached in a holder. The mode is fixed
 * at construction for the adapter's life.
 */
package com.dralato.adapter;

import android.graphics.Color;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.model.Gift;
import com.dralato.util.ViewScaler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Mode 2 shades inactive gifts; other modes leave the row background as it was.
 */
public class GiftListAdapter extends BaseAdapter {
	private List<Gift> gifts;
	private Context context;
	/**
	 * No setter exists, so switching mode needs a new adapter.
	 */
	private int mode;

	public GiftListAdapter(Context context, int mode, List<Gift> gifts) {
		this.context = context;
		this.gifts = gifts;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Gift bean = gifts.get(position);
		View view;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.gift_list_item, null);
			ViewScaler.scaleView(context, view, false);
		} else
			view = convertView;
		TextView sttText = (TextView)view.findViewById(R.id.tv_stt);
		TextView giftNameText = (TextView)view.findViewById(R.id.tv_name);
		TextView giftContentText = (TextView)view.findViewById(R.id.tv_content);
		TextView giftDateText = (TextView)view.findViewById(R.id.tv_date);
		sttText.setText(position+1 + "");
		giftNameText.setText(bean.getName());
		// The view named for the date receives the gift's description.
		giftDateText.setText(bean.getDescription());
				
		// The pattern groups thousands: a quantity of 1234567 prints as "1,234,567", with the
		// separator taken from the default locale's symbols.
		NumberFormat formatter = new DecimalFormat("#,###,###,###");
		giftContentText.setText(formatter.format(bean.getQuantity()));
		if (mode == 2) {
			if (bean.isActive()) {
				// Transparent is set explicitly because a recycled row may still carry the shade
				// from an inactive gift.
				view.setBackgroundColor(Color.TRANSPARENT);
			} else {
				// This is an ARGB value: alpha byte 0x4D, about 30% opacity, over grey RGB
				// 0x696969.
				view.setBackgroundColor(0x4D696969);
			}
		}
		
		return view;
	}

	
}
