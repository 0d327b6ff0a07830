package com.dralato.chan;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Adds the amount to the player's money, refreshes the money text and shows
 * the message.
 */
class TreasureAmountListener implements AmountListener {

    final TreasureLoadTask parent;

    TreasureAmountListener(TreasureLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public void onAmountChanged(String msg, int amount) {

        // The pattern groups by thousands. For example, 1234567 prints as "1,234,567" where the
        // default locale uses commas.
        NumberFormat formatter = new DecimalFormat("#,###,###,###");
        // A negative amount lowers the balance.
        parent.activity.money = parent.activity.money + amount;
        parent.activity.tvMoney.setText(formatter.format(parent.activity.money));
        parent.activity.showMessageDialog(msg);
    }
}
