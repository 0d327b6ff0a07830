/*
 * Holds nine int constants, 0x7f040000 to 0x7f040008, in name order. Being static final ints with
 * literal values, they are copied into each class that reads them, so changing one requires
 * recompiling those classes.
 */
package com.dralato.chan;

public final class AnimationResources {

    public static final int animation_left_in = 0x7f040000;
    public static final int animation_left_out = 0x7f040001;
    public static final int animation_open_chest = 0x7f040002;
    public static final int animation_right_in = 0x7f040003;
    public static final int animation_right_out = 0x7f040004;
    public static final int blink = 0x7f040005;
    public static final int chiu_zoom_in_out = 0x7f040006;
    public static final int rotation_loading = 0x7f040007;
    public static final int zoom_in_out = 0x7f040008;

    public AnimationResources() {
    }
}
