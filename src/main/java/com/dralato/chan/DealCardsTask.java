/*
 * Animates dealing face-down cards into piles at the board's outer points, then tells the table
 * who picks a pile. Sprites are created at (x, y), appended to activity.groupSprites pile by pile,
 * and moved with a randomized offset and rotation. Afterwards either the local player is allowed
 * to pick a pile, or a waiting message names the picking seat.
 */
package com.dralato.chan;

import android.graphics.PointF;

import com.dralato.csprite.Card;
import com.dralato.fixlocation.BoardPoints;
import com.dralato.model.Match;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class DealCardsTask implements Runnable {
	final PlayBoardActivity activity;
	private final org.andengine.entity.sprite.e deckSprite;
	private final float x;
	private final float y;
	private final Random random;
	private final int playerId;

	DealCardsTask(final PlayBoardActivity activity, final float x,
			final float y, final Random random,
			final org.andengine.entity.sprite.e deckSprite, final int playerId) {
		this.activity = activity;
		this.x = x;
		this.y = y;
		this.random = random;
		this.deckSprite = deckSprite;
		this.playerId = playerId;
	}

	public void run() {
		try {
			List<PointF> result = BoardPoints.outerPoints;
			float startLocX = 0;
			float startLocY = 0;
			List<org.andengine.entity.sprite.e> pile;
			// Five piles normally, four when serverIndex is 0.
			int pileCount = 5;
			if (activity.serverIndex == 0) {
				pileCount = 4;
			}
			// Replaces groupSprites with pileCount empty piles; pile j is tied to outerPoints
			// entry j, so outerPoints needs at least pileCount entries.
			activity.groupSprites = new ArrayList<List<org.andengine.entity.sprite.e>>(
					pileCount);
			for (int i = 0; i < pileCount; i++) {
				pile = new ArrayList<org.andengine.entity.sprite.e>(7);
				activity.groupSprites.add(pile);
			}
			// Deals 7 rounds round-robin, one card to each pile per round: 35 sprites with five
			// piles, 28 with four.
			for (int i = 0; i < 7; i++) {
				for (int j = 0; j < pileCount; j++) {
					final PointF point = result.get(j);
					final org.andengine.entity.sprite.e card = new org.andengine.entity.sprite.e(
							x, y, activity.cardTextures.get(Card.BAI_UP).a(),
							activity.u());
					card.h(activity.cardScale);
					activity.dealLayer.c(card);
					pile = activity.groupSprites.get(j);
					pile.add(card);
					// Pauses 120 ms per card, so a five-pile deal takes about 35 × 120 = 4.2 s.
					activity.sleepMillis(120);
					// Multiplication binds first, so only 40 is scaled; for example, point.x 100,
					// random 10 and cardScale 1 give 70. The Y target likewise subtracts 144 ×
					// cardScale.
					startLocX = point.x + random.nextInt(25) - 40.0F
							* activity.cardScale;
					startLocY = point.y + random.nextInt(25) - 144.0F
							* activity.cardScale;
					// Each card moves from where it was created, (x, y), to its pile target in 0.2
					// s.
					final float fromX = card.s();
					final float fromY = card.t();

					// Rotation is 0 to 54 degrees, applied alongside the move.
					final int degreeRotate = random.nextInt(55);
					// alternate rounds rotate in opposite directions
					final int degreeRotateFinal = (i % 2 == 0) ? degreeRotate
							* (-1) : degreeRotate;
					card.a(new org.andengine.entity.modifier.y(
							new org.andengine.entity.modifier.v(0.2F, fromX, startLocX, fromY, startLocY),
							new org.andengine.entity.modifier.ah(0.2F, 0.0F, degreeRotateFinal)));
				}
			}
			deckSprite.b(false);
			// The dealing player gets canPickRowA set and an instruction message; others get a
			// waiting message with the dealer's title, skipped if getSeatById finds no seat.
			if (playerId == activity.myPlayerId) {
				activity.canPickRowA = true;
				activity.showMessage("B\u1ea1n click 1 trong 5 b\u1ed9 b\u00e0i \u0111\u1ec3 cho\u0323n no\u0323c",
						false);
			} else {
				Match seat = activity.getSeatById(playerId);
				if (seat != null) {
					activity.showMessage("B\u1ea1n \u0111\u1ee3i " + seat.getTitle()
							+ " cho\u0323n no\u0323c", true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
