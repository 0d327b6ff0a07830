/*
 * Caches the single text view of a selectable string row, for reuse when the row is recycled.
 */
package com.dralato.adapter;

import android.widget.TextView;

class ZoneViewHolder {
	TextView text;
}
