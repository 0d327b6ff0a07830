/*
 * Holds the child views of one friend row, found once at inflation and kept in the row's tag for
 * reuse when the row is recycled.
 */
package com.dralato.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dralato.chan.cusviews.DontPressWithParentButton;

class FriendViewHolder {
	TextView sttText;
	TextView nameText;
	TextView locationText;
	ImageView onlineIcon;
	DontPressWithParentButton sendMsgButton;
	DontPressWithParentButton giveGiftButton;
	DontPressWithParentButton deleteButton;
}
