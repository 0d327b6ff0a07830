/*
 * Click handler for the waiting tab: calls resetTabs on the friend box, marks the waiting tab
 * selected, then shows friend list 1.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxFriendOnlineWaitingClickListener implements View.OnClickListener {
		final BoxFriendOnline boxFriendOnline;

		BoxFriendOnlineWaitingClickListener(BoxFriendOnline online) {
			boxFriendOnline = online;
		}

		@Override
		public void onClick(View view) {
			boxFriendOnline.resetTabs();
			boxFriendOnline.waitingTab.setSelected(true);
			boxFriendOnline.showFriendList(1);
		}
	}
