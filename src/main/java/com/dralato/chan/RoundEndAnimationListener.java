/*
 * When the attached animation ends, clearTurnUi is called; the start and repeat callbacks do
 * nothing.
 */
package com.dralato.chan;

import android.view.animation.Animation;

class RoundEndAnimationListener implements
		Animation.AnimationListener {
	final PlayBoardActivity activity;

	RoundEndAnimationListener(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(final Animation anim) {
		activity.clearTurnUi();
	}

	public void onAnimationRepeat(final Animation anim) {
	}

	public void onAnimationStart(final Animation anim) {
	}
}
