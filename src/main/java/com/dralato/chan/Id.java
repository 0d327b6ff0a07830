/*
 * Defines 304 int constants. Their values share the upper half 0x7f0c, and the lower halves range
 * from 0x0000 (hybrid) to 0x012f (iv_coin). The rows are sorted by name but the values are not,
 * unlike the other constant classes here. Neighbouring rows therefore usually carry unrelated
 * numbers, and the value order has to be read from the numbers themselves. Runs of consecutive
 * values often gather names that share a prefix or an index, such as the chest, invite, rdb_ and
 * player entries. Every field is a compile-time constant, so readers hold a copied value rather
 * than a live reference.
 */
package com.dralato.chan;

public final class Id {
    /**
     * bgContainer is 0x008e, while the next row, bgMain, is 0x0018. This shows that row position
     * says nothing about an entry's value in this class.
     */
    public static final int bgContainer=0x7f0c008e;
    public static final int bgMain=0x7f0c0018;
    public static final int btnCapture=0x7f0c001b;
    public static final int btnDong=0x7f0c0050;
    public static final int btnEmotion=0x7f0c004d;
    public static final int btnQuickText=0x7f0c004c;
    public static final int btnSCuoc=0x7f0c001a;
    public static final int btnSGA=0x7f0c0019;
    /**
     * btnSend (0x004f), btn_send (0x00a2) and btn_send_msg (0x009a) are three different values.
     * The compiler accepts any of them, so it will not catch a mix-up between these near-identical
     * names.
     */
    public static final int btnSend=0x7f0c004f;
    public static final int btnSetPass=0x7f0c001c;
    /**
     * Rows with an underscore after btn sort after all camelCase btn rows. The order compares
     * characters by code, which places '_' after uppercase letters and before lowercase ones. The
     * same rule puts llTable before ll_content and tvWin before tv_amount.
     */
    public static final int btn_accept=0x7f0c005b;
    public static final int btn_agree=0x7f0c0045;
    public static final int btn_answer=0x7f0c00c7;
    public static final int btn_auto_xuong=0x7f0c0114;
    public static final int btn_back=0x7f0c00c5;
    public static final int btn_back_mk=0x7f0c000e;
    public static final int btn_cancel=0x7f0c0042;
    public static final int btn_change_mk=0x7f0c000f;
    public static final int btn_clear_cuoc=0x7f0c0116;
    public static final int btn_close=0x7f0c0016;
    public static final int btn_delete=0x7f0c005c;
    public static final int btn_dongy=0x7f0c0090;
    public static final int btn_give_gift=0x7f0c009b;
    public static final int btn_huy=0x7f0c006a;
    public static final int btn_huy_bo=0x7f0c00d3;
    public static final int btn_kinhnghiem=0x7f0c00d7;
    public static final int btn_make_friend=0x7f0c005a;
    public static final int btn_napquan=0x7f0c00cf;
    public static final int btn_ok=0x7f0c0041;
    public static final int btn_register=0x7f0c0017;
    public static final int btn_remove=0x7f0c00ff;
    public static final int btn_search=0x7f0c0097;
    public static final int btn_send=0x7f0c00a2;
    public static final int btn_send_msg=0x7f0c009a;
    public static final int btn_trieuphu=0x7f0c00d8;
    public static final int btn_wait=0x7f0c009e;
    public static final int btn_waitting=0x7f0c0059;
    public static final int btn_xin_thoi=0x7f0c001d;
    public static final int btn_xuong_u=0x7f0c0115;
    public static final int cb_remember=0x7f0c00bc;
    public static final int cb_savepass=0x7f0c00bb;
    public static final int chat_container=0x7f0c0046;
    /**
     * The 25 com_facebook_ entries, together with picker_subtitle (0x002f), fill every value from
     * 0x0020 to 0x0039 with no gap. Only picker_subtitle breaks the shared prefix inside that
     * block.
     */
    public static final int com_facebook_body_frame=0x7f0c0032;
    public static final int com_facebook_button_xout=0x7f0c0034;
    public static final int com_facebook_login_activity_progress_bar=0x7f0c0022;
    public static final int com_facebook_picker_activity_circle=0x7f0c0021;
    public static final int com_facebook_picker_checkbox=0x7f0c0024;
    public static final int com_facebook_picker_checkbox_stub=0x7f0c0028;
    public static final int com_facebook_picker_divider=0x7f0c002c;
    public static final int com_facebook_picker_done_button=0x7f0c002b;
    public static final int com_facebook_picker_image=0x7f0c0025;
    public static final int com_facebook_picker_list_section_header=0x7f0c0029;
    public static final int com_facebook_picker_list_view=0x7f0c0020;
    public static final int com_facebook_picker_profile_pic_stub=0x7f0c0026;
    public static final int com_facebook_picker_row_activity_circle=0x7f0c0023;
    public static final int com_facebook_picker_search_text=0x7f0c0031;
    public static final int com_facebook_picker_title=0x7f0c0027;
    public static final int com_facebook_picker_title_bar=0x7f0c002e;
    public static final int com_facebook_picker_title_bar_stub=0x7f0c002d;
    public static final int com_facebook_picker_top_bar=0x7f0c002a;
    public static final int com_facebook_search_bar_view=0x7f0c0030;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0c0036;
    public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0c0035;
    public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0c0033;
    public static final int com_facebook_usersettingsfragment_login_button=0x7f0c0039;
    public static final int com_facebook_usersettingsfragment_logo_image=0x7f0c0037;
    public static final int com_facebook_usersettingsfragment_profile_name=0x7f0c0038;
    public static final int et_code=0x7f0c00ce;
    public static final int et_content=0x7f0c00cc;
    public static final int et_email=0x7f0c0015;
    public static final int et_leng_char=0x7f0c00cb;
    public static final int et_name=0x7f0c00a7;
    public static final int et_old_pass=0x7f0c000b;
    /**
     * et_pass (0x008f), et_password (0x00ba) and et_pw (0x000c) are separate values despite their
     * similar names. Each one refers to a different entry.
     */
    public static final int et_pass=0x7f0c008f;
    public static final int et_password=0x7f0c00ba;
    public static final int et_pw=0x7f0c000c;
    public static final int et_quan=0x7f0c00a9;
    public static final int et_repass=0x7f0c000d;
    public static final int et_search=0x7f0c0096;
    public static final int et_seri=0x7f0c00cd;
    public static final int et_un=0x7f0c0014;
    public static final int et_username=0x7f0c00b9;
    /**
     * fr_change_mk (0x0007) starts a run through 0x000f: panel_hidden, re_loading, re_error,
     * et_old_pass, et_pw, et_repass, btn_back_mk and btn_change_mk follow one value apart.
     */
    public static final int fr_change_mk=0x7f0c0007;
    public static final int fr_login=0x7f0c00b6;
    public static final int fr_register=0x7f0c0013;
    public static final int frame_avatar=0x7f0c0055;
    public static final int grid_chat_smiley=0x7f0c004a;
    /**
     * hybrid holds 0x0000, the lowest value in the class. Together with none, normal, satellite,
     * terrain, large and small it fills 0x0000 through 0x0006 in that order.
     */
    public static final int hybrid=0x7f0c0000;
    public static final int ic_loading=0x7f0c0085;
    public static final int iv_action_left=0x7f0c0124;
    public static final int iv_action_right=0x7f0c0125;
    public static final int iv_avatar=0x7f0c0056;
    public static final int iv_back=0x7f0c00d1;
    public static final int iv_batdau=0x7f0c0081;
    public static final int iv_begin=0x7f0c0129;
    public static final int iv_bo_u_chiu=0x7f0c0127;
    public static final int iv_box=0x7f0c00c8;
    public static final int iv_callsupport=0x7f0c00b4;
    public static final int iv_change_ava=0x7f0c0067;
    public static final int iv_change_mk=0x7f0c0065;
    public static final int iv_chanvuong=0x7f0c00f5;
    public static final int iv_chat=0x7f0c0122;
    /**
     * iv_chest1 to iv_chest5 step by 4: 0x006f, 0x0073, 0x0077, 0x007b and 0x007f. The gaps are
     * taken by pn_chest_n, iv_money_n and iv_star_n, so each index n owns four consecutive values.
     * For n = 2 these are pn_chest_2 0x0071, iv_money_2 0x0072, iv_chest2 0x0073 and iv_star_2
     * 0x0074. Note that iv_chestN has no underscore before its digit, while the other three groups
     * do.
     */
    public static final int iv_chest1=0x7f0c006f;
    public static final int iv_chest2=0x7f0c0073;
    public static final int iv_chest3=0x7f0c0077;
    public static final int iv_chest4=0x7f0c007b;
    public static final int iv_chest5=0x7f0c007f;
    public static final int iv_chieucoi=0x7f0c00f2;
    public static final int iv_chiu=0x7f0c0128;
    public static final int iv_choingay=0x7f0c00e4;
    public static final int iv_close=0x7f0c003b;
    /**
     * iv_coin holds 0x012f, the highest value in the class, even though its row sits in the middle
     * of the list.
     */
    public static final int iv_coin=0x7f0c012f;
    public static final int iv_daloidai=0x7f0c00f7;
    public static final int iv_ga=0x7f0c0108;
    public static final int iv_get_mk=0x7f0c0066;
    public static final int iv_hen_gio=0x7f0c0109;
    public static final int iv_invite=0x7f0c00d5;
    /**
     * The three iv_invite_ side entries take top 0x012a, right 0x012b and left 0x012c. Their value
     * order is the reverse of their row order (left, right, top).
     */
    public static final int iv_invite_left=0x7f0c012c;
    public static final int iv_invite_right=0x7f0c012b;
    public static final int iv_invite_top=0x7f0c012a;
    public static final int iv_khobau=0x7f0c00fa;
    public static final int iv_list_friend=0x7f0c0093;
    public static final int iv_list_received=0x7f0c00a1;
    public static final int iv_list_sended=0x7f0c00a0;
    public static final int iv_locked=0x7f0c010a;
    public static final int iv_login_1=0x7f0c00bd;
    public static final int iv_login_fb=0x7f0c00bf;
    public static final int iv_login_imei=0x7f0c00c0;
    public static final int iv_logout_fb=0x7f0c0069;
    public static final int iv_money_1=0x7f0c006e;
    public static final int iv_money_2=0x7f0c0072;
    public static final int iv_money_3=0x7f0c0076;
    public static final int iv_money_4=0x7f0c007a;
    public static final int iv_money_5=0x7f0c007e;
    public static final int iv_napquan=0x7f0c00e3;
    /**
     * Each iv_nav_ entry sits one value below its txt_*_count partner: friend 0x00dd/0x00de, mail
     * 0x00df/0x00e0 and gift 0x00e1/0x00e2.
     */
    public static final int iv_nav_friend=0x7f0c00dd;
    public static final int iv_nav_gift=0x7f0c00e1;
    public static final int iv_nav_mail=0x7f0c00df;
    public static final int iv_nendat=0x7f0c00f4;
    public static final int iv_new_friend=0x7f0c0091;
    public static final int iv_nhiemvu=0x7f0c00f9;
    public static final int iv_notice=0x7f0c00fb;
    public static final int iv_online=0x7f0c0084;
    public static final int iv_phango=0x7f0c00f3;
    public static final int iv_quan=0x7f0c0117;
    public static final int iv_rank=0x7f0c00fd;
    public static final int iv_register_1=0x7f0c00be;
    public static final int iv_sapgu=0x7f0c00f1;
    public static final int iv_send_gift=0x7f0c009f;
    public static final int iv_send_mail=0x7f0c00b3;
    public static final int iv_sended=0x7f0c00c9;
    public static final int iv_setting=0x7f0c00fe;
    public static final int iv_star_1=0x7f0c0070;
    public static final int iv_star_2=0x7f0c0074;
    public static final int iv_star_3=0x7f0c0078;
    public static final int iv_star_4=0x7f0c007c;
    public static final int iv_star_5=0x7f0c0080;
    public static final int iv_type_new=0x7f0c011b;
    public static final int iv_u=0x7f0c0126;
    public static final int iv_vote_app=0x7f0c0068;
    public static final int iv_waitting_friend=0x7f0c0092;
    public static final int iv_warnning=0x7f0c00ef;
    public static final int iv_write=0x7f0c00ca;
    public static final int large=0x7f0c0005;
    public static final int list_player=0x7f0c00aa;
    public static final int llTable=0x7f0c003d;
    public static final int ll_content_news=0x7f0c0087;
    public static final int ll_info=0x7f0c0053;
    public static final int ll_list_room=0x7f0c00da;
    public static final int ll_lvl=0x7f0c012d;
    public static final int ll_name=0x7f0c00a6;
    public static final int ll_player=0x7f0c0011;
    public static final int ll_setting=0x7f0c011c;
    public static final int ll_time_tour=0x7f0c0120;
    public static final int lv_list=0x7f0c003a;
    public static final int lv_list_server=0x7f0c0051;
    public static final int lv_list_thecao=0x7f0c00d2;
    public static final int lv_list_title=0x7f0c0086;
    public static final int lv_list_top=0x7f0c00d9;
    public static final int lv_listcuoc=0x7f0c0110;
    public static final int lv_listroom=0x7f0c00db;
    public static final int none=0x7f0c0001;
    public static final int normal=0x7f0c0002;
    public static final int panel_hidden=0x7f0c0008;
    /**
     * panel_login (0x00b5) starts a run through 0x00c1 covering fr_login, pb_loading, tverror,
     * et_username, et_password, cb_savepass, cb_remember, iv_login_1, iv_register_1, iv_login_fb,
     * iv_login_imei and tv_version, in that value order.
     */
    public static final int panel_login=0x7f0c00b5;
    public static final int panel_register=0x7f0c0012;
    public static final int pb_change_ava=0x7f0c0057;
    public static final int pb_loading=0x7f0c00b7;
    public static final int picker_subtitle=0x7f0c002f;
    /**
     * player_1 to player_4 take the consecutive values 0x010c to 0x010f. Each is one above the
     * previous, starting just after tv_cuoc at 0x010b.
     */
    public static final int player_1=0x7f0c010c;
    public static final int player_2=0x7f0c010d;
    public static final int player_3=0x7f0c010e;
    public static final int player_4=0x7f0c010f;
    public static final int pn_answer=0x7f0c00c6;
    public static final int pn_chest_1=0x7f0c006d;
    public static final int pn_chest_2=0x7f0c0071;
    public static final int pn_chest_3=0x7f0c0075;
    public static final int pn_chest_4=0x7f0c0079;
    public static final int pn_chest_5=0x7f0c007d;
    /**
     * pn_chest_container (0x006c) sits directly below pn_chest_1 (0x006d), just before the
     * four-values-per-index chest block begins.
     */
    public static final int pn_chest_container=0x7f0c006c;
    public static final int pn_content=0x7f0c006b;
    public static final int pn_search=0x7f0c0095;
    public static final int pn_title=0x7f0c0094;
    /**
     * The rdb_ entries form two runs. The first, 0x00e8 to 0x00ee, holds tudo, 411, 417, tat, 30p,
     * 45p and 60p. The second, 0x0100 to 0x0107, holds 1ga, 2ga, kga, coga, ktom, cotom, kleo and
     * coleo. In the second run each k/co pair is adjacent, with the k form first.
     */
    public static final int rdb_1ga=0x7f0c0100;
    public static final int rdb_2ga=0x7f0c0101;
    public static final int rdb_30p=0x7f0c00ec;
    public static final int rdb_411=0x7f0c00e9;
    public static final int rdb_417=0x7f0c00ea;
    public static final int rdb_45p=0x7f0c00ed;
    public static final int rdb_60p=0x7f0c00ee;
    public static final int rdb_coga=0x7f0c0103;
    public static final int rdb_coleo=0x7f0c0107;
    public static final int rdb_cotom=0x7f0c0105;
    public static final int rdb_kga=0x7f0c0102;
    public static final int rdb_kleo=0x7f0c0106;
    public static final int rdb_ktom=0x7f0c0104;
    public static final int rdb_tat=0x7f0c00eb;
    public static final int rdb_tudo=0x7f0c00e8;
    public static final int re_error=0x7f0c000a;
    /**
     * re_loading (0x0009) is one below re_error (0x000a), although the rows list re_error first.
     */
    public static final int re_loading=0x7f0c0009;
    public static final int rl_box_xuong_u=0x7f0c0111;
    public static final int rl_content_chat=0x7f0c0047;
    public static final int rl_full_user_info=0x7f0c0052;
    public static final int rl_info=0x7f0c00c3;
    public static final int rl_input=0x7f0c0048;
    public static final int rl_setting=0x7f0c011d;
    public static final int rl_title_room=0x7f0c0089;
    public static final int rl_top=0x7f0c00d0;
    public static final int rl_xuong_u=0x7f0c0112;
    public static final int satellite=0x7f0c0003;
    public static final int scrTable=0x7f0c003c;
    public static final int scroller=0x7f0c0049;
    public static final int small=0x7f0c0006;
    public static final int smile_item=0x7f0c001e;
    public static final int tablelayout=0x7f0c005d;
    public static final int terrain=0x7f0c0004;
    public static final int textInput=0x7f0c004e;
    public static final int textOutput=0x7f0c004b;
    public static final int toggle_nang_cao=0x7f0c00e5;
    public static final int toggle_thoigian=0x7f0c00e6;
    public static final int tvCuoc=0x7f0c0040;
    public static final int tvExp=0x7f0c0062;
    public static final int tvID=0x7f0c005f;
    public static final int tvIp=0x7f0c0063;
    /**
     * tvLevel, tvID, tvTypeMember, tvWin, tvExp, tvIp and tvLose run consecutively from 0x005e to
     * 0x0064 in that order, which differs from their alphabetical row order.
     */
    public static final int tvLevel=0x7f0c005e;
    public static final int tvLose=0x7f0c0064;
    /**
     * tvLvl (0x012e), tv_lvl (0x00dc) and tvlvl (0x00d6) are three distinct values. Only letter
     * case and an underscore tell them apart.
     */
    public static final int tvLvl=0x7f0c012e;
    public static final int tvMatched=0x7f0c00d4;
    public static final int tvMoney=0x7f0c0058;
    public static final int tvTime=0x7f0c003f;
    public static final int tvTitle=0x7f0c003e;
    public static final int tvTypeMember=0x7f0c0060;
    public static final int tvUsername=0x7f0c0054;
    public static final int tvWin=0x7f0c0061;
    public static final int tv_amount=0x7f0c0083;
    public static final int tv_bonus=0x7f0c00ad;
    public static final int tv_config=0x7f0c011e;
    public static final int tv_content=0x7f0c00a4;
    public static final int tv_content_msg=0x7f0c00c4;
    public static final int tv_cuoc=0x7f0c010b;
    public static final int tv_cuoc_xuong=0x7f0c0113;
    public static final int tv_cuoc_xuong_u=0x7f0c008a;
    public static final int tv_date=0x7f0c009d;
    public static final int tv_date_time=0x7f0c00c2;
    public static final int tv_dathuchien=0x7f0c00b1;
    public static final int tv_desc_the=0x7f0c011a;
    public static final int tv_diem_u=0x7f0c008b;
    public static final int tv_from=0x7f0c00a3;
    public static final int tv_ga=0x7f0c011f;
    public static final int tv_id=0x7f0c00f0;
    public static final int tv_location=0x7f0c009c;
    public static final int tv_lvl=0x7f0c00dc;
    public static final int tv_money=0x7f0c00ae;
    public static final int tv_msg=0x7f0c0043;
    public static final int tv_msg_u=0x7f0c008c;
    public static final int tv_msg_ude=0x7f0c008d;
    public static final int tv_name=0x7f0c0099;
    public static final int tv_name_receiver=0x7f0c00a8;
    public static final int tv_name_the=0x7f0c0119;
    public static final int tv_nameroom=0x7f0c00b2;
    public static final int tv_nametable=0x7f0c0010;
    public static final int tv_namezone=0x7f0c00ab;
    public static final int tv_quan=0x7f0c00ac;
    public static final int tv_quick_text=0x7f0c001f;
    public static final int tv_receiver=0x7f0c00a5;
    public static final int tv_stt=0x7f0c0098;
    public static final int tv_thuong=0x7f0c00b0;
    public static final int tv_time_tour=0x7f0c0121;
    public static final int tv_title=0x7f0c0082;
    public static final int tv_title_news=0x7f0c00af;
    public static final int tv_type_the=0x7f0c0118;
    public static final int tv_version=0x7f0c00c1;
    public static final int tverror=0x7f0c00b8;
    public static final int tvlvl=0x7f0c00d6;
    public static final int txt_chanvuong=0x7f0c00f6;
    public static final int txt_cuoc=0x7f0c00e7;
    public static final int txt_daloidai=0x7f0c00f8;
    public static final int txt_friend_count=0x7f0c00de;
    public static final int txt_gift_count=0x7f0c00e2;
    public static final int txt_mail_count=0x7f0c00e0;
    public static final int txt_msg_count=0x7f0c0123;
    public static final int txt_notice=0x7f0c0088;
    public static final int txt_notify_count=0x7f0c00fc;
    /**
     * txt_number closes the list at 0x0044. Nothing in the class prevents two names from sharing a
     * value, so the number of any new entry has to be checked against the whole list.
     */
    public static final int txt_number=0x7f0c0044;
}
