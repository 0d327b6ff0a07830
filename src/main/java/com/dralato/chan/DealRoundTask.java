/*
 * Rebuilds the table for a new round. It clears the previous hand and table sprites, builds sprite
 * lists from the four card lists, creates a fresh table layer, then either starts the local
 * player's turn UI or the other seat's timer. Finally it creates the watch and pass buttons and
 * lays the lists out in numbered rows.
 */
package com.dralato.chan;

import java.util.ArrayList;
import java.util.List;

class DealRoundTask implements Runnable {
	final PlayBoardActivity activity;
	private final List<Integer> lTu;
	private final List lua;
	private final List dau;
	private final List tuquan;
	private final int seat;

	DealRoundTask(final PlayBoardActivity activity,
			final List<Integer> lTu,
			final List lua,
			final List dau,
			final List tuquan, final int seat) {
		this.activity = activity;
		this.lTu = lTu;
		this.lua = lua;
		this.dau = dau;
		this.tuquan = tuquan;
		this.seat = seat;
	}

	public void run() {
		// xóa các con bài đã chia
		activity.removeCardSprites(activity.handCards);
		// The old sprites are cleared and dealerText and dealerSprite are posted before the 750 ms
		// pause, and only then are the new sprites built.
		activity.removeSpritesFromScene(activity.tableSprites);
		activity.postToEngine(activity.dealerText);
		activity.postToEngine(activity.dealerSprite);
		activity.scene.b(activity.dealerSprite);
		activity.sleepMillis(750);

		// TU QUAN
		final List<org.andengine.entity.sprite.e> tuSprites = new ArrayList<org.andengine.entity.sprite.e>();
		// Each id in lTu yields a pair of sprites, all collected into one flat list.
		for (final Integer id : lTu) {
			tuSprites.addAll(activity.createPairSprites(id));
		}

		// LUA
		final List<org.andengine.entity.sprite.e> luaSprites = activity
				.createCardSprites(lua);

		final List<org.andengine.entity.sprite.e> dauSprites = activity
				.createCardSprites(dau);
		// Unlike the other lists, the tuquan sprites are kept on the activity in activeSprites.
		activity.activeSprites = activity.createCardSprites(tuquan);
		activity.tableLayer = new org.andengine.entity.b.f();
		activity.tableLayer.h(false);

		activity.scene.c(activity.tableLayer);
		// The local seat gets the side bar flag, pending UI, countdown and hidden sprite; any
		// other seat starts moveToSeatAndStart with a limit of 60.
		if (seat == activity.myPlayerId) {
			activity.isSideBarVisible = true;
			activity.showPendingUi();
			activity.showCountdown();
			activity.hideMySprite();
		} else {
			activity.moveToSeatAndStart(seat, 60);
		}
		// Checks the flag, not the seat, so b(120, 0) also runs when isSideBarVisible was left
		// true before this run.
		if (activity.isSideBarVisible) {
			activity.tableLayer.b(120.0f, 0.0f);
		}
		activity.createWatchButton();
		activity.createPassButton();

		// restSprites starts empty each round, before rows are laid out.
		activity.restSprites = new ArrayList<org.andengine.entity.sprite.e>();
		activity.layoutRows(tuSprites, 1);
		// Rows fill in order: tu is row 1; when lua is non-empty it takes row 2 and dau row 3;
		// otherwise dau moves up to row 2.
		if (luaSprites.size() != 0) {
			activity.layoutRows(luaSprites, 2);
			activity.layoutRows(dauSprites, 3);
		} else {
			activity.layoutRows(dauSprites, 2);
		}
	}
}
