/*
 * Shows purchase packages as rows of quantity, price and bonus percentage. Quantity and price are
 * held as strings, parsed to int and printed with thousands separators. The bonus line appears
 * only when the bonus is non-zero.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.model.CashinItem;
import com.dralato.util.ViewScaler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class IapPackageAdapter extends BaseAdapter {
	private List<CashinItem> packages;
	private Context context;

	public IapPackageAdapter(Context context, List<CashinItem> packages) {
		this.context = context;
		this.packages = packages;
	}
	@Override
	public int getCount() {
        return packages.size();
	}

	@Override
	public Object getItem(int position) {
        return packages.get(position);      	
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashinItem item = packages.get(position);
		View view; 
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_iap, null);
			ViewScaler.scaleView(context, view, false);
		}
		else view = convertView;
		TextView quanText = (TextView)view.findViewById(R.id.tv_quan);
		TextView moneyText = (TextView)view.findViewById(R.id.tv_money);
		TextView bonusText = (TextView)view.findViewById(R.id.tv_bonus);
		NumberFormat formatter = new DecimalFormat("#,###,###,###");
		// Integer.parseInt throws NumberFormatException on an empty or non-numeric string and on
		// values above 2147483647, so both fields must hold plain integers in that range.
		quanText.setText(formatter.format(Integer.parseInt(item.quantity)));
		moneyText.setText(formatter.format(Integer.parseInt(item.price)));
		// A bonus of 10 shows "bonus 10%". A zero bonus clears the text, because a recycled row
		// may still show the previous package's bonus.
		if (item.bonus != 0) {
			bonusText.setText("bonus " + item.bonus + "%");
		} else {
			bonusText.setText("");
		}
		return view;
	}
}
