/*
 * Calls T, W, aw and V on dealLayer, passes it to scene.d, then calls af and drops the reference.
 * Nothing happens unless both dealLayer and scene are non-null.
 */
package com.dralato.chan;

class ReleaseSecondaryRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	ReleaseSecondaryRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		if(activity.dealLayer != null && activity.scene != null) {
			activity.dealLayer.T();
			activity.dealLayer.W();
			activity.dealLayer.aw();
			activity.dealLayer.V();
			activity.scene.d(activity.dealLayer);			
			activity.dealLayer.af();
			activity.dealLayer = null;
		}
	}

}
