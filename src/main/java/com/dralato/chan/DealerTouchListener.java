/*
 * Touch listener for the dealer sprite: when the event's f() holds it calls h(1.1f), when g()
 * holds it calls h(1f) and then sendDraw; other events do nothing.
 */
package com.dralato.chan;

import org.andengine.input.a.a_2;

class DealerTouchListener implements
		org.andengine.entity.sprite.f {
	final PlayBoardActivity activity;

	DealerTouchListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void a(a_2 pSceneTouchEvent) {
		if (pSceneTouchEvent.f()) {
			activity.dealerSprite.h(1.1f);
		} else if (pSceneTouchEvent.g()) {
			activity.dealerSprite.h(1f);
			activity.sendDraw();
		}
	}
}
