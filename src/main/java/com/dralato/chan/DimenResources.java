/*
 * Holds seventeen int constants that together cover 0x7f0a0000 to 0x7f0a0010, each value exactly
 * once, though not in the alphabetical order the names are listed in. Being static final ints with
 * literal initializers, they are inlined by the compiler wherever they are read, so an edited
 * value reaches other classes only after they are recompiled.
 */
package com.dralato.chan;

public final class DimenResources {

    public static final int candidate_font_height = 0x7f0a000f;
    public static final int candidate_vertical_padding = 0x7f0a0010;
    public static final int com_facebook_loginview_compound_drawable_padding = 0x7f0a0008;
    public static final int com_facebook_loginview_padding_bottom = 0x7f0a0007;
    public static final int com_facebook_loginview_padding_left = 0x7f0a0004;
    public static final int com_facebook_loginview_padding_right = 0x7f0a0005;
    public static final int com_facebook_loginview_padding_top = 0x7f0a0006;
    public static final int com_facebook_loginview_text_size = 0x7f0a0009;
    public static final int com_facebook_picker_divider_width = 0x7f0a0001;
    /**
     * The com_facebook_ entries take the low values 0x0000 to 0x000d, and key_height and the two
     * candidate_ entries follow at 0x000e to 0x0010, so a new constant here would need 0x7f0a0011
     * to keep every value distinct.
     */
    public static final int com_facebook_picker_place_image_size = 0x7f0a0000;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f0a000c;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f0a000b;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f0a000a;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f0a000d;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f0a0003;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f0a0002;
    public static final int key_height = 0x7f0a000e;

    public DimenResources() {
    }
}
