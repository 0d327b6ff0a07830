/*
 * Binds each Table to a row with a one-based index, the difficulty number as bet text, three state
 * icons and four player slots. The slot views are found once at inflation by tag and kept in a
 * TablePlayerHolder. On each bind, the Detail list from getCards fills the slots in order and
 * hides the unused ones.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.chan.cusviews.PlayerView;
import com.dralato.model.Table;
import com.dralato.model.Detail;
import com.dralato.util.ViewScaler;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per Table, showing its bet, flags and up to four seated players.
 */
public class TablePlayerAdapter extends BaseAdapter {
	private List<Table> tables;
	private Context context;

	public TablePlayerAdapter(Context context, List<Table> tables) {
		this.context = context;
		this.tables = tables;
	}
	@Override
	public int getCount() {
		return tables.size();
	}

	@Override
	public Object getItem(int position) {
		return tables.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Table card = tables.get(position);
		View view;
		TablePlayerHolder tplayerHolder;
		if (convertView == null) {
			tplayerHolder = new  TablePlayerHolder();
			LayoutInflater inflater = (LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.table_player, null);
			ViewScaler.scaleView(context, view, false);
			// The slots are found inside this container by tag, so the layout must tag them
			// "player_1" to "player_4". A missing tag yields null and fails later at bind time.
			LinearLayout layoutPlayerLeft = (LinearLayout) view.findViewById(R.id.ll_player);
			tplayerHolder.nameText = (TextView) view.findViewById(R.id.tv_nametable);
			tplayerHolder.betText = (TextView) view.findViewById(R.id.tv_cuoc);
			tplayerHolder.gaIcon = (ImageView) view.findViewById(R.id.iv_ga);
			tplayerHolder.timerIcon = (ImageView) view.findViewById(R.id.iv_hen_gio);
			tplayerHolder.lockedIcon = (ImageView) view.findViewById(R.id.iv_locked);
			tplayerHolder.players = new ArrayList<PlayerView>();
			for (int i = 0; i < 4; i++) {
				// Adding 1 makes the tags one-based while holder indexes stay zero-based.
				PlayerView playerView = (PlayerView) layoutPlayerLeft.findViewWithTag("player_" + (i + 1));
				tplayerHolder.players.add(playerView);
			}
			view.setTag(tplayerHolder);
		} else{
			view = convertView;
			tplayerHolder = (TablePlayerHolder) view.getTag();
		}
		tplayerHolder.nameText.setText((position + 1) + "");
		tplayerHolder.betText.setText(card.getDifficulty() + "");
		// The icons show flags through their selected state: the vibrate flag drives the ga icon
		// and the hint flag drives the timer icon.
		tplayerHolder.gaIcon.setSelected(card.isVibrateEnabled());
		tplayerHolder.timerIcon.setSelected(card.isHintEnabled());
		// The locked icon follows isAdsEnabled and is set in both branches, so a recycled row
		// cannot keep a stale icon.
		if (card.isAdsEnabled()) {
			tplayerHolder.lockedIcon.setVisibility(View.VISIBLE);
		} else
			tplayerHolder.lockedIcon.setVisibility(View.GONE);
		List<Detail> playerDatas = card.getCards();
		int size = playerDatas.size();
		for (int i = 0; i < 4; i++) {
			PlayerView playerView = tplayerHolder.players.get(i);
			// With 2 details, slots 0 and 1 get data and show while slots 2 and 3 are hidden.
			// Details past the fourth are never shown. Both branches set visibility because a
			// recycled row may hold slots from a fuller table.
			if (size > i) {
				playerView.setDataPlayer(playerDatas.get(i));
				playerView.setVisibility(View.VISIBLE);
			} else {
				playerView.setVisibility(View.GONE);
			}					
		}
		return view;
	}

}
