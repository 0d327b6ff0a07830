/*
 * Returns the first item in MyApp's settings whose getUrl() matches name ignoring case, or null
 * when settings, items or a match is missing; the application context must be a MyApp.
 */
package com.dralato.util;

import android.content.Context;

import com.dralato.model.Attachment;
import com.dralato.model.Packet;

public class ItemLookup {
	public static Attachment findItem(Context context, String name) {
		MyApp application = (MyApp) context.getApplicationContext();
		Attachment found = null;
		Packet settings = application.getSettings();

		if (settings != null && settings.items != null) {
			for (Attachment item : settings.items) {
				if (item.getUrl().equalsIgnoreCase(name)) {
					found = item;
					break;
				}
			}
		}
		return found;
	}
}
