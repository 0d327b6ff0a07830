/*
 * Handles a reward amount on the server-choice screen. It adds point to money, shows the new total
 * grouped by thousands and opens a dialog with the message.
 */
package com.dralato.chan;

import java.text.DecimalFormat;
import java.text.NumberFormat;

class MissionAmountListener implements AmountListener {
	final ChoiceServerActivity activity;

	MissionAmountListener(final ChoiceServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAmountChanged(final String message, final int point) {
		// For example, money 1,234,567 plus a point of 1,000 shows "1,235,567".
		NumberFormat formatter = new DecimalFormat("#,###,###,###");
		activity.money+=point;
		activity.tvMoney.setText(formatter.format(activity.money));
    	activity.showMessageDialog(message);
	}

}
