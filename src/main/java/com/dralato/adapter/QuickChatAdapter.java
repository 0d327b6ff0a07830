/*
 * Presents a fixed array of quick chat strings as rows of the chatquick_item layout, using the
 * array index as both position and item id. New rows are inflated and scaled once by ViewScaler,
 * and recycled rows only have their text replaced.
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

public class QuickChatAdapter extends BaseAdapter {
	private String[] quickTexts;
	private Context context;

	public QuickChatAdapter(Context context, String[] quickTexts) {
		super();
		this.context = context;
		this.quickTexts = quickTexts;
	}

	@Override
	public int getCount() {
		// The array is set once in the constructor, so the count never changes for this adapter.
		return quickTexts.length;
	}

	@Override
	public Object getItem(int position) {
		return quickTexts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String rt = quickTexts[position];
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.chatquick_item, null);
			ViewScaler.scaleView(context, convertView, false);
		}
		TextView name = (TextView) convertView
				.findViewById(R.id.tv_quick_text);
		name.setText(rt);
		return convertView;
	}
}
