/*
 * When both activity.tableLayer and activity.scene are non-null, runs a fixed sequence of calls on
 * the table layer and the scene, then sets activity.tableLayer to null, so a later run skips
 * everything.
 */
package com.dralato.chan;

class ReleaseGameTask implements Runnable {
	final PlayBoardActivity activity;

	ReleaseGameTask(PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if ((activity.tableLayer != null) && (activity.scene != null)) {
			activity.tableLayer.T();
			activity.tableLayer.W();
			activity.tableLayer.aw();
			activity.tableLayer.V();
			activity.scene.d(activity.tableLayer);
			activity.tableLayer.af();
			activity.tableLayer = null;
		}
	}
}
