package com.dralato.adapter;

import android.view.View;

import com.dralato.model.Friend;

class FriendAcceptClickListener implements View.OnClickListener {
	final FriendRequestAdapter adapter;
	private final Friend request;

	FriendAcceptClickListener(FriendRequestAdapter adapter, Friend request) {
		this.adapter = adapter;
		this.request = request;
	}

	@Override
	public void onClick(View v) {
		// Sends accept for this request's code through the adapter's handler.
		adapter.handler.sendAccept(request.getCode());
	}
}
