/*
 * Press feedback for a notice button: on ACTION_DOWN the given ImageView is darkened to brightness
 * -30. On ACTION_UP the tint is removed and the activity's notice board opens with the activity's
 * stored noticeTitles and noticeContents.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

	class NoticeButtonTouchListener implements View.OnTouchListener {
		final ChoiceServerActivity activity;

		private final ImageView view;

		NoticeButtonTouchListener(ChoiceServerActivity choiceServerActivity, ImageView viewById) {
			activity = choiceServerActivity;
			view = viewById;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				view.setColorFilter(ColorFilters.brightnessFilter(-30));
				break;
			}
			case MotionEvent.ACTION_UP: {
				view.setColorFilter(null);
				activity.showNoticeBoard(activity.noticeTitles, activity.noticeContents);
				break;
			}
			default: {
				break;
			}
			}
			return true;

		}
	}
