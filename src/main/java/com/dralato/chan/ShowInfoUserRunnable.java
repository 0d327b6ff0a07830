/*
 * Shows a user's Detail in userInfoView, creating that view on first use. It is added full screen
 * to rootLayout with a close listener, so later runs reuse it and only refresh, raise and show it.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.chan.cusviews.InfoUserView;
import com.dralato.model.Detail;

class ShowInfoUserRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	private final Detail info;
	
	ShowInfoUserRunnable(PlayBoardActivity act, Detail userInfo) {
		activity = act;
		info = userInfo;
	}
	
	@Override
	public void run() {
		if(activity.userInfoView == null) {
			activity.userInfoView = new InfoUserView(activity);
			activity.rootLayout.addView(activity.userInfoView,
					activity.fullScreenParams());
			activity.userInfoView.closeButton.setOnClickListener(
					new InfoUserCloseListener(this));
		}
		activity.userInfoView.bringToFront();
		activity.userInfoView.showUserInfo(info);
		activity.userInfoView.setVisibility(View.VISIBLE);
	}

}
