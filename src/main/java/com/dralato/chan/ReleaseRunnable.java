/*
 * Calls T, aq, aw, V and af on the activity's scene in that order, then drops the reference and
 * calls System.gc; a null scene is skipped.
 */
package com.dralato.chan;

class ReleaseRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	ReleaseRunnable(PlayBoardActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		if(activity.scene != null) {
			activity.scene.T();
			activity.scene.aq();			
			activity.scene.aw();
			activity.scene.V();	
			activity.scene.af();
			activity.scene = null;
			System.gc();
		}	
	}

}
