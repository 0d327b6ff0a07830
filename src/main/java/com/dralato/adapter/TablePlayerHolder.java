/*
 * Caches one table row's text views, state icons and its four player slot views in slot order, for
 * reuse when the row is recycled.
 */
package com.dralato.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dralato.chan.cusviews.PlayerView;

import java.util.List;

class TablePlayerHolder {
	TextView nameText;
	TextView betText;
	ImageView gaIcon;
	ImageView timerIcon;
	ImageView lockedIcon;
	List<PlayerView> players;
}
