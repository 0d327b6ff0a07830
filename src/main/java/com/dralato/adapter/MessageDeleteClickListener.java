/*
 * On a delete-button click, passes the row's message id and the adapter's current mode to the
 * adapter's MessageProtocol.sendDelete. The message is fixed when the row is bound.
 */
package com.dralato.adapter;

import android.view.View;

import com.dralato.model.MailMessage;

class MessageDeleteClickListener implements android.view.View.OnClickListener {
		final MessageListAdapter adapter;
		private final MailMessage message;

		MessageDeleteClickListener(MessageListAdapter adapter, MailMessage data) {
			this.adapter = adapter;
			this.message = data;
		}
	
		@Override
		public void onClick(View view) {			
			adapter.deleteListener.sendDelete(message.getId(), adapter.mode);
		}
	
}
