/*
 * Holds one message row's child views, stored as the row tag so recycled rows skip the lookups.
 */
package com.dralato.adapter;

import android.widget.TextView;

import com.dralato.chan.cusviews.DontPressWithParentButton;

class MessageViewHolder {
	TextView sttText;
	TextView nameText;
	TextView contentText;
	TextView dateText;
	DontPressWithParentButton deleteButton;
}
