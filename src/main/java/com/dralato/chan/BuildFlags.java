/*
 * Holds a compile-time DEBUG switch, set to false.
 */
package com.dralato.chan;

public final class BuildFlags {
	public static final boolean DEBUG = false;
}
