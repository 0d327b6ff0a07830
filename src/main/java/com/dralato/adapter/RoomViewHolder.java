/*
 * Keeps a room row's name view in the row's tag for reuse.
 */
package com.dralato.adapter;

import android.widget.TextView;

class RoomViewHolder {
	TextView nameView;
}
