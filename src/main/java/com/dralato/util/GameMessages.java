/*
 * Holds fixed user-facing text as public static final String constants in a class with no methods,
 * so other code reads each message directly by its field name.
 */
package com.dralato.util;

/**
 * Each value is written with Unicode escapes, which the compiler turns into the same characters
 * whatever encoding the source file is saved in.
 */
public class GameMessages {
    public static final String CONNECTION_LOST_MESSAGE = "M\u1ea5t k\u1ebft n\u1ed1i server";

    public static final String IDLE_KICK_MESSAGE = "T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n b\u1ecb tho\u00e1t ra do kh\u00f4ng ch\u01a1i trong v\u00f2ng 5 ph\u00fat. M\u1eddi b\u1ea1n v\u00e0o l\u1ea1i";

    public static final String ACCOUNT_IN_USE_MESSAGE = "T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n \u0111\u00e3 c\u00f3 ng\u01b0\u1eddi s\u1eed d\u1ee5ng \u0111\u1ec3 v\u00e0o game!";

    public static final String NOT_YOUR_TURN_MESSAGE = "Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n";

    public static final String ONLY_OWNER_CAN_CHANGE_MESSAGE = "B\u1ea1n ch\u1ec9 thay \u0111\u1ed5i \u0111\u01b0\u1ee3c khi l\u00e0 ch\u1ee7 ph\u00f2ng";

    public static final String TABLE_PLAYING_SETUP_MESSAGE = "B\u00e0n \u0111ang ch\u01a1i b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c";

    public static final String TABLE_PLAYING_HOURS_MESSAGE = "B\u00e0n \u0111ang ch\u01a1i h\u1eb9n gi\u1edd, b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c";

    public static final String UNSTABLE_CONNECTION_MESSAGE = "K\u00eat n\u1ed1i hi\u1ec7n kh\u00f4ng \u1ed5n \u0111\u1ecbnh!!!";

    /**
     * As compile-time constants, these strings are copied into the classes that use them, so any
     * class using a changed value must be recompiled to see it.
     */
    public static final String GAME_LUCK_ENDED_MESSAGE = "\u0110\u00e3 \u0111\u1ebfn gi\u00e2y ph\u00fat may m\u1eafn c\u1ee7a b\u1ea1n r\u1ed3i. Online v\u00e0 tham chi\u1ebfn tranh t\u00e0i c\u00f9ng b\u1ea1n t\u1ea1i CardClub ngay th\u00f4i.";

}
