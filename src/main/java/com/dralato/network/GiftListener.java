package com.dralato.network;

import com.dralato.model.Gift;

import java.util.List;

/**
 * Receives values decoded by GiftProtocol; both status values come from a single byte.
 */
public interface GiftListener {
	void onSendResult(int status);

	void onGiftList(int status, List<Gift> list);
}
