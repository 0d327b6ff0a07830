/*
 * Paging hook: each loadMore asks the message box's presenter for that page, with the box's page
 * size and current tab type.
 */
package com.dralato.chan.cusviews;

import com.dralato.adapter.EndlessScrollListener;

class MessagePageListener extends EndlessScrollListener {
		final BoxMessage boxMessage;

		MessagePageListener(BoxMessage message) {
			super();
			boxMessage = message;
		}

		@Override
		public void loadMore(int page, int totalItemsCount) {
			boxMessage.presenter.sendMailListQuery(page, boxMessage.pageSize, boxMessage.tabType);
		}
	}
