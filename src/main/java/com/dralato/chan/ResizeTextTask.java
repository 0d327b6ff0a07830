/*
 * Sets the bet title's text size from the name text size, scaled up when the title has fewer
 * lines.
 */
package com.dralato.chan;

import android.util.TypedValue;

import com.dralato.util.ViewScaler;

class ResizeTextTask implements Runnable {
	final PlayBoardActivity activity;

	ResizeTextTask(final PlayBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		float size = ViewScaler.toDpByDensity(activity.nameTextSize,
				activity);
		int lineCount = activity.betTitleText.getLineCount();
		// With a base size of 10, one line gives 14.5 dip, two lines give 12, and three or more
		// stay 10. Zero, which TextView returns before layout, also keeps 10.
		float ratio = 1.0f;
		if (lineCount == 1) {
			ratio = 1.45f;
		} else if (lineCount == 2) {
			ratio = (float) 1.2;
		}
		activity.betTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ratio*size);
	}
}
