/*
 * Clears the turn UI through the activity when the animation it is attached to ends; start and
 * repeat events are ignored.
 */
package com.dralato.chan;

import android.view.animation.Animation;

class TurnAnimationListener implements Animation.AnimationListener {
	TurnAnimationListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.clearTurnUi();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	final PlayBoardActivity activity;
}
