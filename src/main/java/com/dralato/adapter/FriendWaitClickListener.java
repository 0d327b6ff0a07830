package com.dralato.adapter;

import android.view.View;

import com.dralato.model.Friend;

class FriendWaitClickListener implements View.OnClickListener {
	final FriendRequestAdapter adapter;
	private final Friend request;

	FriendWaitClickListener(FriendRequestAdapter adapter, Friend request) {
		this.adapter = adapter;
		this.request = request;
	}

	@Override
	public void onClick(View v) {
		// Sends wait for this request's code through the adapter's handler.
		adapter.handler.sendWait(request.getCode());
	}
}
