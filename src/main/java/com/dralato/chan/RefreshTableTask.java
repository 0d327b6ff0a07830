package com.dralato.chan;

/**
 * Wraps the single scene call as a Runnable so it can be queued.
 */
class RefreshTableTask implements Runnable {
	final PlayBoardActivity activity;

	RefreshTableTask(final PlayBoardActivity pbactivity) {
		this.activity = pbactivity;
	}

	public void run() {
		activity.scene.U();
	}
}
