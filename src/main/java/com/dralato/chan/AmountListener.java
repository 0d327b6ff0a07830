/*
 * Callback carrying a message and an integer amount; TreasureAmountListener implements it.
 */
package com.dralato.chan;

public interface AmountListener {
	void onAmountChanged(String message, int amount);
}
