/*
 * Shows an array of Item objects as image cells. Each cell sets its ImageView from the item's
 * getItemId(), used as a drawable resource id. The array length gives the count, and array indexes
 * serve as positions and item ids.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dralato.chan.R;
import com.dralato.model.Item;
import com.dralato.util.ViewScaler;

public class SmileIconAdapter extends BaseAdapter {
	private Item[] smiles;
	private Context context;

	public SmileIconAdapter(Context context, Item[] smiles) {
		this.context = context;
		this.smiles = smiles;
	}
	@Override
	public int getCount() {
        return smiles.length;
	}

	@Override
	public Object getItem(int position) {
        return smiles[position];      	
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item smileIcon = smiles[position];
		View view; 
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.chaticon_item, null);
			ViewScaler.scaleView(context, view, false);
		}
		else view = convertView;
		ImageView smileItem = (ImageView)view.findViewById(R.id.smile_item);
		// getItemId must return a valid drawable resource id, because setImageResource resolves it
		// at bind time.
		smileItem.setImageResource(smileIcon.getItemId());
		return view;
	}
	
}
