/*
 * Lays the player's hand out in a centered horizontal row. Each card gets a sprite placed cardStep
 * apart, and the task then refreshes the scene, shows action buttons as the turn state allows and
 * starts the acting seat's timer.
 */
package com.dralato.chan;

import com.dralato.csprite.Card;
import com.dralato.csprite.MarkedSprite;

import java.util.List;

class ArrangeCardsTask implements Runnable {
	final PlayBoardActivity activity;
	private final List<Card> list;
	private final boolean isAlign;

	ArrangeCardsTask(final PlayBoardActivity activity, final List<Card> list,
			final boolean isAlign) {
		this.activity = activity;
		this.list = list;
		this.isAlign = isAlign;
	}

	public void run() {
		try {
			// Centers the row on zero; for example, 5 cards with cardStep 40 start at -(4 × 40 /
			// 2) = -80, giving -80, -40, 0, 40 and 80.
			activity.cardStartX = (list.size() - 1) * activity.cardStep
					/ 2.0F * -1.0F;
			// Starts at 50 and rises by one per card, so later cards get larger values passed to
			// d.
			int depth = 50;
			for (final Card c : list) {
				final MarkedSprite crd = activity.createCardSprite(c);
				crd.c(crd.e() / 2, crd.g());
				crd.c(activity.cardStartX);
				crd.h(1.2f);
				activity.nudgeCard(crd);
				
				activity.cardStartX += activity.cardStep;
				activity.handCards.add(crd);
				activity.scene.c(crd);
				crd.d(depth++);
				// In align mode cards appear 170 ms apart; otherwise they are placed without a
				// pause.
				if (isAlign) activity.sleepMillis(170);
			}
			for (MarkedSprite m : activity.handCards) {
				activity.scene.a(m);
			}
			
			activity.centerMyCard();
			activity.requestEngineUpdate();
			if (isAlign && activity.awaitBetting) {
				activity.showChiuButton();
			}
			// The action button appears only when this player is acting and targetPlayerId is 0.
			if (activity.actingPlayerId == activity.myPlayerId &&
					activity.targetPlayerId == 0) {
				activity.showActionButton(PlayBoardActivity.TypeAction.danh);
			}
			activity.moveToSeatAndStart(activity.actingPlayerId, activity.turnTimeLimit);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
