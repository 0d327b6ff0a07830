package com.dralato.chan;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.IModifier;

/**
 * Forwards both modifier callbacks to the named handlers, casting the item to c_2.
 */
class MoveAnimationListener implements
		org.andengine.entity.modifier.p {
	final PlayBoardActivity activity;
	MoveAnimationListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(IModifier modifier, Object item) {
		onMoveFinished(modifier, (c_2) item);
	}

	@Override
	public void b(IModifier modifier, Object item) {
		onMoveStarted(modifier, (c_2) item);
	}

	public void onMoveFinished(
			org.andengine.util.modifier.IModifier<c_2> modifier,
			c_2 entity) {
		// Holds 500 ms, clears the deal layer, waits 50 ms, then shows the dealer button, enables
		// the stop button and deals pendingCards, in that order.
		activity.sleepMillis(500);
		activity.postToEngine(activity.dealLayer);
		activity.dealLayer.af();
		activity.sleepMillis(50);
		activity.createDealerButton();
		activity.enableStopButton();
		activity.dispatchCards(activity.pendingCards, true);
	}

	public void onMoveStarted(
			org.andengine.util.modifier.IModifier<c_2> modifier,
			c_2 entity) {
	};

}
