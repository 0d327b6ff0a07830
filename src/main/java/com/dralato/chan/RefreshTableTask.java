/*
 * Calls U() on the activity's scene and nothing else; it keeps no state.
 */
package com.dralato.chan;

class RefreshTableTask implements Runnable {
	final PlayBoardActivity activity;

	RefreshTableTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.scene.U();
	}
}
