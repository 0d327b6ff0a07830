/*
 * Holds one compile-time int constant, google_play_services_version, under prefix 0x7f09.
 */
package com.dralato.chan;

public final class IntegerRes {
    public static final int google_play_services_version=0x7f090000;
}
