/*
 * Defines 76 int constants. Their values share the upper half 0x7f03 and count up by one, from
 * 0x0000 (box_change_mk) to 0x004b (waitingplayer). The rows are sorted by name and the values
 * follow the same order, so an entry's low value is its zero-based position. For example, login is
 * on the 51st row and holds 0x0032, which is 50. As static final literals, these are compile-time
 * constants copied into each reading class.
 */
package com.dralato.chan;

public final class Layout {
    public static final int box_change_mk=0x7f030000;
    public static final int box_rank_list=0x7f030001;
    public static final int box_register=0x7f030002;
    public static final int box_setting=0x7f030003;
    public static final int chaticon_item=0x7f030004;
    public static final int chatquick_item=0x7f030005;
    /**
     * The 15 com_facebook_ entries sort together and so occupy the unbroken run 0x0006 to 0x0014.
     */
    public static final int com_facebook_friendpickerfragment=0x7f030006;
    public static final int com_facebook_login_activity_layout=0x7f030007;
    public static final int com_facebook_picker_activity_circle_row=0x7f030008;
    public static final int com_facebook_picker_checkbox=0x7f030009;
    public static final int com_facebook_picker_image=0x7f03000a;
    public static final int com_facebook_picker_list_row=0x7f03000b;
    public static final int com_facebook_picker_list_section_header=0x7f03000c;
    public static final int com_facebook_picker_search_box=0x7f03000d;
    public static final int com_facebook_picker_title_bar=0x7f03000e;
    public static final int com_facebook_picker_title_bar_stub=0x7f03000f;
    public static final int com_facebook_placepickerfragment=0x7f030010;
    public static final int com_facebook_placepickerfragment_list_row=0x7f030011;
    public static final int com_facebook_search_bar_layout=0x7f030012;
    public static final int com_facebook_tooltip_bubble=0x7f030013;
    public static final int com_facebook_usersettingsfragment=0x7f030014;
    public static final int dialog_iap=0x7f030015;
    public static final int dialog_rank=0x7f030016;
    public static final int dialoginvite=0x7f030017;
    public static final int dialogtcoin=0x7f030018;
    public static final int dlg_chat=0x7f030019;
    public static final int dlg_choice_server=0x7f03001a;
    public static final int dlg_info_user=0x7f03001b;
    public static final int dlg_khobau=0x7f03001c;
    public static final int dlg_loading=0x7f03001d;
    public static final int dlg_news_board=0x7f03001e;
    public static final int dlg_nhiemvu=0x7f03001f;
    public static final int dlg_xuong_u=0x7f030020;
    public static final int enter_password=0x7f030021;
    public static final int friend_layout=0x7f030022;
    public static final int friend_list_friend=0x7f030023;
    public static final int friend_list_item=0x7f030024;
    public static final int friend_list_new=0x7f030025;
    public static final int friend_new_item=0x7f030026;
    public static final int gift_layout=0x7f030027;
    public static final int gift_list_gift=0x7f030028;
    public static final int gift_list_item=0x7f030029;
    public static final int gift_send=0x7f03002a;
    public static final int invitelayout=0x7f03002b;
    /**
     * item_cuoc_u (0x002c) is a different value from tablecuocu (0x0048), even though the names
     * are similar.
     */
    public static final int item_cuoc_u=0x7f03002c;
    public static final int item_iap=0x7f03002d;
    public static final int item_news=0x7f03002e;
    public static final int item_nhiemvu=0x7f03002f;
    public static final int list_item_room=0x7f030030;
    public static final int list_item_server=0x7f030031;
    public static final int login=0x7f030032;
    public static final int message_detail=0x7f030033;
    public static final int message_layout=0x7f030034;
    public static final int message_list_item=0x7f030035;
    public static final int message_list_msg=0x7f030036;
    public static final int message_write=0x7f030037;
    public static final int napthe=0x7f030038;
    public static final int nganhang=0x7f030039;
    public static final int notice_layout=0x7f03003a;
    public static final int notice_reconnect_layout=0x7f03003b;
    /**
     * player here is 0x7f03003c, while Id's player_1 to player_4 sit under 0x7f0c. Each constant
     * class uses its own upper half, so values from different classes never coincide even where
     * names look alike.
     */
    public static final int player=0x7f03003c;
    public static final int player_rank=0x7f03003d;
    public static final int playerinvite=0x7f03003e;
    public static final int rank_item=0x7f03003f;
    public static final int rankview=0x7f030040;
    public static final int rooms=0x7f030041;
    public static final int scuoclayout=0x7f030042;
    public static final int servers=0x7f030043;
    public static final int set_password=0x7f030044;
    public static final int sgalayout=0x7f030045;
    public static final int spinner_item=0x7f030046;
    public static final int table_player=0x7f030047;
    public static final int tablecuocu=0x7f030048;
    public static final int thecao_item=0x7f030049;
    public static final int view_setting=0x7f03004a;
    /**
     * waitingplayer is the last row and holds 0x004b, which is 75, confirming 76 entries counted
     * from zero.
     */
    public static final int waitingplayer=0x7f03004b;
}
