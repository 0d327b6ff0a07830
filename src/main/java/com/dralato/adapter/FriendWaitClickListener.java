package com.dralato.adapter;

import android.view.View;

import com.dralato.model.Event;

class FriendWaitClickListener implements View.OnClickListener {
	final FriendRequestAdapter adapter;
	private final Event request;

	FriendWaitClickListener(FriendRequestAdapter adapter, Event request) {
		this.adapter = adapter;
		this.request = request;
	}

	@Override
	public void onClick(View v) {
		// Sends discard for this request's code through the adapter's handler.
		adapter.handler.sendDiscard(request.getCode());
	}
}
