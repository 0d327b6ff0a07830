/*
 * Sets the ga button's selected state and text: when flag is true it shows the amount grouped by
 * thousands, otherwise it clears both.
 */
package com.dralato.chan;

import java.text.DecimalFormat;
import java.text.NumberFormat;

class ShowGaAmountTask implements Runnable {
	final PlayBoardActivity activity;
	private final boolean flag;
	private final double ga;

	ShowGaAmountTask(final PlayBoardActivity activity, final boolean flag,
			final double ga) {
		this.activity = activity;
		this.flag = flag;
		this.ga = ga;
	}

	public void run() {
		if (flag) {
			activity.gaButton.setSelected(true);
			// No fraction digits are kept; 1500000.0 shows "1,500,000", and 1500000.4 also shows
			// "1,500,000" after rounding.
			final NumberFormat formatter = new DecimalFormat("#,###,###,###");
			activity.gaText.setText(formatter.format(ga));
		} else {
			activity.gaButton.setSelected(false);
			activity.gaText.setText("");
		}
	}
}
