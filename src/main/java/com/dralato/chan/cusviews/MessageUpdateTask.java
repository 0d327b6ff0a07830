/*
 * Runnable that applies one batch of messages to a message box: it records the tab, appends the
 * items, reselects the matching tab and refreshes the adapter.
 */
package com.dralato.chan.cusviews;

import java.util.List;

class MessageUpdateTask implements Runnable {
		final BoxMessage boxMessage;
		private final int tab;
		private final List items;

		MessageUpdateTask(BoxMessage message, int tab, List list) {
			boxMessage = message;
			this.tab = tab;
			items = list;
		}

		@Override
		public void run() {
			boxMessage.tabType = tab;
			// Appends rather than replaces, so earlier items stay in the list.
			boxMessage.messages.addAll(items);
			boxMessage.resetTabs();
			if (boxMessage.tabType == 1) {
				boxMessage.inboxTab.setSelected(true);
			} else {
				boxMessage.sentTab.setSelected(true);
			}
			boxMessage.messageAdapter.notifyDataSetChanged();
		}
	}
