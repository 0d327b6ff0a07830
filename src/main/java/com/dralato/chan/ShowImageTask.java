/*
 * Runnable that shows a drawable in the given ImageView and stores its resource id as the view
 * tag.
 */
package com.dralato.chan;

import android.view.View;
import android.widget.ImageView;

class ShowImageTask implements Runnable {
	ShowImageTask(PlayBoardActivity activity, ImageView iView, int resId) {
		this.activity = activity;
		this.iView = iView;
		this.resId = resId;
	}

	@Override
	public void run() {
		iView.setTag(resId);
		iView.setImageResource(resId);
		iView.setVisibility(View.VISIBLE);
	}
	final PlayBoardActivity activity;
	private final ImageView iView;
	private final int resId;
}
