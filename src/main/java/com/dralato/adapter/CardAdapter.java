/*
 * Feeds a list of Badge objects into an Android list, one inflated and scaled row per badge. Rows
 * are reused through convertView. Each row fills three text views from the badge's title, icon URL
 * string and description, and only the first position shows the "new" marker.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.model.Badge;
import com.dralato.util.ViewScaler;

import java.util.List;

public class CardAdapter extends BaseAdapter {
	private List<Badge> cards;
	private Context context;
	

	public CardAdapter(Context context, List<Badge> cards) {
		this.context = context;
		this.cards = cards;
	}

	public List<Badge> getCards() {
		return cards;
	}

	/**
	 * Only the reference is swapped and notifyDataSetChanged is not called, so the caller must
	 * trigger a redraw before the list shows the new cards.
	 */
	public void setCards(List<Badge> cards) {
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return getCards().size();
	}

	@Override
	public Object getItem(int position) {
		return getCards().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Badge card =  getCards().get(position);
		View view;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.thecao_item, null);
			// Scaling runs only on freshly inflated rows, so a recycled row is never scaled a
			// second time.
			ViewScaler.scaleView(context, view, false);
		} else
			view = convertView;
		
		 ImageView newIcon = (ImageView)view.findViewById(R.id.iv_type_new);
		TextView typeCardText = (TextView)view.findViewById(R.id.tv_type_the);
		TextView valueCardText = (TextView)view.findViewById(R.id.tv_name_the);
		TextView pricettText = (TextView)view.findViewById(R.id.tv_desc_the);
		
		typeCardText.setText(card.getTitle());
		valueCardText.setText(card.getIconUrl());
		pricettText.setText(card.getDescription());
		// Visibility is set in both branches because a recycled row that last showed position 0
		// would otherwise keep its marker.
		if (position == 0) newIcon.setVisibility(View.VISIBLE); else newIcon.setVisibility(View.GONE);
		return view;
	}
}
