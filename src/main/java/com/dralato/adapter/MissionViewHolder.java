/*
 * Caches a mission row's text views and gift button in the view's tag.
 */
package com.dralato.adapter;

import android.widget.TextView;

import com.dralato.chan.cusviews.DontPressWithParentButton;

class MissionViewHolder {
	TextView titleView;
	TextView rewardView;
	TextView progressView;
	DontPressWithParentButton giftButton;
}
