/*
 * Fills rank_item rows from a list of Detail entries with a 1-based rank number, the name, an
 * avatar loaded from the entry's title as a URL, and two text lines. Rows are recycled, but the
 * child views are looked up again on each call because no holder is kept. setRanks replaces the
 * list without notifying the list view.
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
import com.dralato.model.Detail;
import com.dralato.util.ViewScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class RankAdapter extends BaseAdapter {
	private List<Detail> ranks;
	private Context context;

	public RankAdapter(Context context, List<Detail> ranks) {
		super();
		this.context = context;
		setRanks(ranks);
	}

	public List<Detail> getRanks() {
		return ranks;
	}

	public void setRanks(List<Detail> ranks) {
		this.ranks = ranks;
	}

	@Override
	public int getCount() {
		return getRanks().size();
	}

	@Override
	public Object getItem(int position) {
		return getRanks().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Detail rank = getRanks().get(position);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.rank_item, null);
			ViewScaler.scaleView(context, convertView, false);
		}
		TextView un = (TextView) convertView.findViewById(R.id.tvUsername);
		TextView st = (TextView) convertView.findViewById(R.id.tv_stt);
		TextView mn = (TextView) convertView.findViewById(R.id.tv_money);
		TextView lv = (TextView) convertView.findViewById(R.id.tvlvl);
		ImageView im = (ImageView) convertView.findViewById(R.id.iv_avatar);
		// R.drawable.avatar is given as the default drawable for this URL load.
		UrlImageViewHelper.setUrlDrawable(im, rank.getTitle(),
				R.drawable.avatar);
		un.setText(rank.getName());
		st.setText((position + 1) + "");
		NumberFormat form = new DecimalFormat("#,###,###,###");
		// isActive swaps which text view gets which line. When it is true, tv_money shows the Quan
		// amount from getPrice and tvlvl shows getId under Kinh nghiệm. When it is false, the two
		// are reversed.
		if (rank.isActive()) {
			mn.setText("Quan: " + form.format(rank.getPrice()));
			lv.setText("Kinh nghiệm: " + rank.getId());
		} else {
			lv.setText("Quan: " + form.format(rank.getPrice()));
			mn.setText("Kinh nghiệm: " + rank.getId());
		}
		return convertView;
	}
}
