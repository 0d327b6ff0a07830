/*
 * Turns a tapped grid position into a card id through ChanSelection and has the activity refresh
 * its card list with that id.
 */
package com.dralato.chan;

import android.view.View;
import android.widget.AdapterView;

import com.dralato.deck.ChanSelection;

class CardItemClickListener implements AdapterView.OnItemClickListener {
	CardItemClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		int cardId = ChanSelection.toCardId(position);
		activity.refreshCardList(cardId);
	}
	final PlayBoardActivity activity;
}
