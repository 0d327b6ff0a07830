/*
 * Shows a list of Mission rows with a title, a reward amount, optional progress and a gift button
 * whose look and clickability follow the mission's rating. Rows are recycled through a
 * MissionViewHolder kept in the view's tag. Clicking a rating 1 button runs a GiftTask. Its result
 * comes back through applyResult, which updates the AmountListener and marks matching missions as
 * rating 2.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralato.chan.AmountListener;
import com.dralato.chan.R;
import com.dralato.chan.cusviews.DontPressWithParentButton;
import com.dralato.model.ChestReward;
import com.dralato.model.Mission;
import com.dralato.util.ViewScaler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class MissionAdapter extends BaseAdapter {
	private List<Mission> missions;
	/**
	 * Package-private so GiftTask can pass it to ApiClient.
	 */
	Context context;
	AmountListener controller;

	public MissionAdapter(Context context, List<Mission> missions,
			AmountListener controller) {
		this.context = context;
		this.missions = missions;
		this.controller = controller;
	}

	/**
	 * Called on the UI thread by GiftTask, and a null result is ignored. A non-null amount is
	 * always reported to the controller. Missions are marked claimed only when status is 1, and
	 * then every mission whose name equals the result's missionName, ignoring case, is marked.
	 */
	final void applyResult(ChestReward result) {
		if (result != null) {
			controller.onAmountChanged(result.currency, result.amount);
			if (result.status == 1) {
				for (int i = 0; i < missions.size(); i++) {
					if (result.missionName.equalsIgnoreCase(missions.get(i)
							.getName())) {
						missions.get(i).setRating(2);
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return missions.size();
	}

	@Override
	public Object getItem(int i) {
		return missions.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		Mission md = missions.get(i);
		MissionViewHolder holder;
		if (view == null) {
			holder = new MissionViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_nhiemvu, null);
			ViewScaler.scaleView(context, view, false);
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);
			holder.rewardView = (TextView) view.findViewById(R.id.tv_thuong);
			holder.progressView = (TextView) view
					.findViewById(R.id.tv_dathuchien);
			holder.giftButton = (DontPressWithParentButton) view
					.findViewById(R.id.btn_give_gift);

			view.setTag(holder);
		} else {
			holder = (MissionViewHolder) view.getTag();
		}
		// Groups digits in threes, so 1500000 becomes 1,500,000 with the default locale's
		// separator.
		NumberFormat form = new DecimalFormat("#,###,###,###");
		holder.titleView.setText(md.getAuthor());
		// The category string must parse as an int; otherwise parseInt throws
		// NumberFormatException.
		holder.rewardView.setText("Mức thưởng: "
				+ form.format(Integer.parseInt(md.getCategory())) + " quan");
		// Progress is shown only for missions whose imageUrl is "tcoin" in any case. It reads as
		// views done over the int parsed from getLanguage, for example 3/10.
		if (md.imageUrl.equalsIgnoreCase("tcoin")) {
			holder.progressView.setVisibility(View.VISIBLE);
			holder.progressView.setText("Đã thực hiện: "
					+ form.format(md.getViews()) + "/"
					+ form.format(Integer.parseInt(md.getLanguage())));
		} else {
			holder.progressView.setVisibility(View.GONE);
		}
		// Rating 1 is the only state given a click listener; a recycled row drops its old one.
		// Rating 2 is the state applyResult sets after a status 1 reply.
		holder.giftButton.setOnClickListener(null);
		if (md.getRating() == 0) {
			holder.giftButton.setBackgroundResource(R.drawable.chuaxong);
		} else if (md.getRating() == 1) {
			holder.giftButton.setBackgroundResource(R.drawable.btn_nhanthuong);
			MissionClickListener oscl = new MissionClickListener(this, md,
					holder.giftButton);
			holder.giftButton.setOnClickListener(oscl);
		} else if (md.getRating() == 2) {
			holder.giftButton.setBackgroundResource(R.drawable.btn_da_nhan);
		}

		return view;
	}
}
