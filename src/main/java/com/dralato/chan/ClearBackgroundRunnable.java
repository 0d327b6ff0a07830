/*
 * Sets the play board's k_2 view background to transparent, reaching the activity through the
 * PostBackgroundRunnable that created it.
 */
package com.dralato.chan;

import android.graphics.Color;

class ClearBackgroundRunnable implements Runnable {

	final PostBackgroundRunnable parent;
	
	ClearBackgroundRunnable(PostBackgroundRunnable act) {
		parent = act;
	}
	
	@Override
	public void run() {
		parent.activity.k_2.setBackgroundColor(Color.TRANSPARENT);
	}

}
