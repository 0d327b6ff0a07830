/*
 * Maps 349 names to int constants whose values run from 0x7f020000 to 0x7f02015c, each value used
 * exactly once. The names are listed alphabetically and, apart from one entry, the values climb by
 * one down the list, so an entry's value is 0x7f020000 plus its position counting from zero. Every
 * constant is a static final int with a literal initializer, so the Java compiler copies the
 * number into each class that reads it; a changed value has no effect on those classes until they
 * are recompiled too.
 */
package com.dralato.chan;

/**
 * The class is final and holds only static fields, so nothing is gained by creating instances; a
 * lookup is a plain field read with no setup and no required call order.
 */
public final class DrawableResources {

    /**
     * The sequence starts here at offset 0x0000; for example avatar, the second entry, gets
     * 0x7f020001, and back, the third, gets 0x7f020002.
     */
    public static final int ava_frame = 0x7f020000;
    public static final int avatar = 0x7f020001;
    public static final int back = 0x7f020002;
    public static final int bg1 = 0x7f020003;
    public static final int bg_bottom = 0x7f020004;
    public static final int bg_box_setting = 0x7f020005;
    public static final int bg_chat_dlg = 0x7f020006;
    public static final int bg_dangnhap = 0x7f020007;
    public static final int bg_iap = 0x7f020008;
    public static final int bg_input_login = 0x7f020009;
    public static final int bg_khobau = 0x7f02000a;
    public static final int bg_lock_table = 0x7f02000b;
    public static final int bg_news = 0x7f02000c;
    public static final int bg_news_title = 0x7f02000d;
    public static final int bg_nhiemvu = 0x7f02000e;
    public static final int bg_setting = 0x7f02000f;
    public static final int bg_sinal = 0x7f020010;
    public static final int bg_thongbao = 0x7f020011;
    public static final int bg_thongbao_small = 0x7f020012;
    public static final int bg_time_tour = 0x7f020013;
    public static final int bg_title_phong = 0x7f020014;
    public static final int bg_top = 0x7f020015;
    public static final int bg_toptour = 0x7f020016;
    public static final int border_chat_dlg = 0x7f020017;
    public static final int box_banchoi = 0x7f020018;
    public static final int box_chanvuong = 0x7f020019;
    public static final int box_dangki = 0x7f02001a;
    public static final int box_dangnhap = 0x7f02001b;
    public static final int box_danhsachphong = 0x7f02001c;
    public static final int box_thongtin = 0x7f02001d;
    public static final int box_xuongu = 0x7f02001e;
    /**
     * The btn_ entries fill the consecutive block 0x7f02001f through 0x7f020060, sixty-six values,
     * with btn_anbai first and btn_xuong last in name order.
     */
    public static final int btn_anbai = 0x7f02001f;
    public static final int btn_back = 0x7f020020;
    public static final int btn_banbeonline = 0x7f020021;
    public static final int btn_batdau = 0x7f020022;
    public static final int btn_begin = 0x7f020023;
    public static final int btn_bocbai = 0x7f020024;
    public static final int btn_bou = 0x7f020025;
    public static final int btn_caidat = 0x7f020026;
    public static final int btn_change_ava = 0x7f020027;
    public static final int btn_change_mk = 0x7f020028;
    public static final int btn_chanvuong = 0x7f020029;
    public static final int btn_chieucoi = 0x7f02002a;
    public static final int btn_chiu = 0x7f02002b;
    public static final int btn_choingay = 0x7f02002c;
    public static final int btn_choingaylog = 0x7f02002d;
    public static final int btn_da_nhan = 0x7f02002e;
    public static final int btn_daloidai = 0x7f02002f;
    public static final int btn_dangky = 0x7f020030;
    public static final int btn_dangky_login = 0x7f020031;
    public static final int btn_dangnhap = 0x7f020032;
    public static final int btn_danh = 0x7f020033;
    public static final int btn_dong = 0x7f020034;
    public static final int btn_dongy = 0x7f020035;
    public static final int btn_duoi = 0x7f020036;
    public static final int btn_huy = 0x7f020037;
    public static final int btn_invite = 0x7f020038;
    public static final int btn_invite_game = 0x7f020039;
    public static final int btn_khobau = 0x7f02003a;
    public static final int btn_kinhnghiem = 0x7f02003b;
    public static final int btn_laylaimk = 0x7f02003c;
    public static final int btn_login_fb = 0x7f02003d;
    public static final int btn_logout_fb = 0x7f02003e;
    public static final int btn_napquan = 0x7f02003f;
    public static final int btn_nendat = 0x7f020040;
    public static final int btn_nhanthuong = 0x7f020041;
    public static final int btn_nhiemvu = 0x7f020042;
    public static final int btn_phango = 0x7f020043;
    public static final int btn_quay_lai = 0x7f020044;
    public static final int btn_quaylai = 0x7f020045;
    public static final int btn_quaylai_mk = 0x7f020046;
    public static final int btn_remove_pass = 0x7f020047;
    public static final int btn_sapgu = 0x7f020048;
    public static final int btn_setting = 0x7f020049;
    public static final int btn_thietlap = 0x7f02004a;
    public static final int btn_thoat = 0x7f02004b;
    public static final int btn_thongbao = 0x7f02004c;
    public static final int btn_toggle_f_box = 0x7f02004d;
    public static final int btn_toggle_f_list = 0x7f02004e;
    public static final int btn_toggle_f_new = 0x7f02004f;
    public static final int btn_toggle_f_online = 0x7f020050;
    public static final int btn_toggle_f_send = 0x7f020051;
    public static final int btn_toggle_f_waiting = 0x7f020052;
    public static final int btn_toggle_f_write = 0x7f020053;
    public static final int btn_toggle_ga = 0x7f020054;
    public static final int btn_toggle_hengio = 0x7f020055;
    public static final int btn_toggle_hist_recei = 0x7f020056;
    public static final int btn_toggle_hist_send = 0x7f020057;
    public static final int btn_toggle_selector = 0x7f020058;
    public static final int btn_toggle_send_gift = 0x7f020059;
    public static final int btn_trieuphu = 0x7f02005a;
    public static final int btn_tudongxuong = 0x7f02005b;
    public static final int btn_u = 0x7f02005c;
    public static final int btn_xephang = 0x7f02005d;
    public static final int btn_xh_gd = 0x7f02005e;
    public static final int btn_xoa = 0x7f02005f;
    public static final int btn_xuong = 0x7f020060;
    public static final int button_done = 0x7f020061;
    public static final int bxh = 0x7f020062;
    public static final int chat = 0x7f020063;
    public static final int chat1 = 0x7f020064;
    public static final int chat2 = 0x7f020065;
    public static final int check_off = 0x7f020066;
    public static final int check_on = 0x7f020067;
    public static final int checkbox = 0x7f020068;
    public static final int chest = 0x7f020069;
    /**
     * chest0001 to chest0037 take 37 consecutive values, 0x7f02006a through 0x7f02008e, directly
     * after chest at 0x7f020069, so a frame's value is 0x7f020069 plus its number: chest0010 is
     * 0x7f020069 + 10 = 0x7f020073. The four-digit zero padding makes name order match numeric
     * order, which keeps that rule valid for every frame up to chest0037.
     */
    public static final int chest0001 = 0x7f02006a;
    public static final int chest0002 = 0x7f02006b;
    public static final int chest0003 = 0x7f02006c;
    public static final int chest0004 = 0x7f02006d;
    public static final int chest0005 = 0x7f02006e;
    public static final int chest0006 = 0x7f02006f;
    public static final int chest0007 = 0x7f020070;
    public static final int chest0008 = 0x7f020071;
    public static final int chest0009 = 0x7f020072;
    public static final int chest0010 = 0x7f020073;
    public static final int chest0011 = 0x7f020074;
    public static final int chest0012 = 0x7f020075;
    public static final int chest0013 = 0x7f020076;
    public static final int chest0014 = 0x7f020077;
    public static final int chest0015 = 0x7f020078;
    public static final int chest0016 = 0x7f020079;
    public static final int chest0017 = 0x7f02007a;
    public static final int chest0018 = 0x7f02007b;
    public static final int chest0019 = 0x7f02007c;
    public static final int chest0020 = 0x7f02007d;
    public static final int chest0021 = 0x7f02007e;
    public static final int chest0022 = 0x7f02007f;
    public static final int chest0023 = 0x7f020080;
    public static final int chest0024 = 0x7f020081;
    public static final int chest0025 = 0x7f020082;
    public static final int chest0026 = 0x7f020083;
    public static final int chest0027 = 0x7f020084;
    public static final int chest0028 = 0x7f020085;
    public static final int chest0029 = 0x7f020086;
    public static final int chest0030 = 0x7f020087;
    public static final int chest0031 = 0x7f020088;
    public static final int chest0032 = 0x7f020089;
    public static final int chest0033 = 0x7f02008a;
    public static final int chest0034 = 0x7f02008b;
    public static final int chest0035 = 0x7f02008c;
    public static final int chest0036 = 0x7f02008d;
    public static final int chest0037 = 0x7f02008e;
    public static final int chuaxong = 0x7f02008f;
    public static final int coin_bg = 0x7f020090;
    /**
     * The com_facebook_ group occupies 0x7f020091 up to 0x7f0200b8, except for the one entry noted
     * below, and otherwise keeps the same name-ordered numbering as the rest of the list.
     */
    public static final int com_facebook_button_blue = 0x7f020091;
    public static final int com_facebook_button_blue_focused = 0x7f020092;
    public static final int com_facebook_button_blue_normal = 0x7f020093;
    public static final int com_facebook_button_blue_pressed = 0x7f020094;
    public static final int com_facebook_button_check = 0x7f020095;
    public static final int com_facebook_button_check_off = 0x7f020096;
    public static final int com_facebook_button_check_on = 0x7f020097;
    public static final int com_facebook_button_grey_focused = 0x7f020098;
    public static final int com_facebook_button_grey_normal = 0x7f020099;
    public static final int com_facebook_button_grey_pressed = 0x7f02009a;
    public static final int com_facebook_close = 0x7f02009b;
    public static final int com_facebook_inverse_icon = 0x7f02009c;
    public static final int com_facebook_list_divider = 0x7f02009d;
    public static final int com_facebook_list_section_header_background = 0x7f02009e;
    public static final int com_facebook_loginbutton_silver = 0x7f02009f;
    public static final int com_facebook_logo = 0x7f0200a0;
    /**
     * This is the single value out of sequence: it sits alphabetically between com_facebook_logo
     * (0x7f0200a0) and com_facebook_picker_item_background (0x7f0200a1) but holds 0x7f02015c, one
     * past x at 0x7f02015b and the highest value in the class. Because of it, the position rule
     * from the class overview is off by one for every later entry:
     * com_facebook_picker_item_background is at position 162 counting from zero, yet its offset is
     * 0xa1 = 161.
     */
    public static final int com_facebook_picker_default_separator_color = 0x7f02015c;
    public static final int com_facebook_picker_item_background = 0x7f0200a1;
    public static final int com_facebook_picker_list_focused = 0x7f0200a2;
    public static final int com_facebook_picker_list_longpressed = 0x7f0200a3;
    public static final int com_facebook_picker_list_pressed = 0x7f0200a4;
    public static final int com_facebook_picker_list_selector = 0x7f0200a5;
    public static final int com_facebook_picker_list_selector_background_transition = 0x7f0200a6;
    public static final int com_facebook_picker_list_selector_disabled = 0x7f0200a7;
    public static final int com_facebook_picker_magnifier = 0x7f0200a8;
    public static final int com_facebook_picker_top_button = 0x7f0200a9;
    public static final int com_facebook_place_default_icon = 0x7f0200aa;
    public static final int com_facebook_profile_default_icon = 0x7f0200ab;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0200ac;
    public static final int com_facebook_profile_picture_blank_square = 0x7f0200ad;
    public static final int com_facebook_tooltip_black_background = 0x7f0200ae;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0200af;
    public static final int com_facebook_tooltip_black_topnub = 0x7f0200b0;
    public static final int com_facebook_tooltip_black_xout = 0x7f0200b1;
    public static final int com_facebook_tooltip_blue_background = 0x7f0200b2;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0200b3;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0200b4;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0200b5;
    public static final int com_facebook_top_background = 0x7f0200b6;
    public static final int com_facebook_top_button = 0x7f0200b7;
    public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f0200b8;
    /**
     * The common_signin_btn_ entries fill 0x7f0200b9 to 0x7f0200d0, twenty-four consecutive
     * values, with the icon variants first and the text variants after, as their names sort.
     */
    public static final int common_signin_btn_icon_dark = 0x7f0200b9;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f0200ba;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200bb;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200bc;
    public static final int common_signin_btn_icon_disabled_light = 0x7f0200bd;
    public static final int common_signin_btn_icon_focus_dark = 0x7f0200be;
    public static final int common_signin_btn_icon_focus_light = 0x7f0200bf;
    public static final int common_signin_btn_icon_light = 0x7f0200c0;
    public static final int common_signin_btn_icon_normal_dark = 0x7f0200c1;
    public static final int common_signin_btn_icon_normal_light = 0x7f0200c2;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f0200c3;
    public static final int common_signin_btn_icon_pressed_light = 0x7f0200c4;
    public static final int common_signin_btn_text_dark = 0x7f0200c5;
    public static final int common_signin_btn_text_disabled_dark = 0x7f0200c6;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f0200c7;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f0200c8;
    public static final int common_signin_btn_text_disabled_light = 0x7f0200c9;
    public static final int common_signin_btn_text_focus_dark = 0x7f0200ca;
    public static final int common_signin_btn_text_focus_light = 0x7f0200cb;
    public static final int common_signin_btn_text_light = 0x7f0200cc;
    public static final int common_signin_btn_text_normal_dark = 0x7f0200cd;
    public static final int common_signin_btn_text_normal_light = 0x7f0200ce;
    public static final int common_signin_btn_text_pressed_dark = 0x7f0200cf;
    public static final int common_signin_btn_text_pressed_light = 0x7f0200d0;
    public static final int curr_room = 0x7f0200d1;
    public static final int curr_thongbao = 0x7f0200d2;
    public static final int curr_xuongu = 0x7f0200d3;
    public static final int curved_bg = 0x7f0200d4;
    public static final int dangcho = 0x7f0200d5;
    public static final int dangcho2 = 0x7f0200d6;
    public static final int danhsachcuocu = 0x7f0200d7;
    public static final int datmk = 0x7f0200d8;
    public static final int doc = 0x7f0200d9;
    public static final int e_ban_toi = 0x7f0200da;
    public static final int e_chan_hien_dai = 0x7f0200db;
    public static final int e_choihaynghi = 0x7f0200dc;
    public static final int e_dichoiday = 0x7f0200dd;
    public static final int e_doiquaden = 0x7f0200de;
    public static final int e_emconnon = 0x7f0200df;
    public static final int e_haydoiday = 0x7f0200e0;
    public static final int e_khongphaichi = 0x7f0200e1;
    public static final int e_mon_nay_nghiet = 0x7f0200e2;
    public static final int e_nhucroi = 0x7f0200e3;
    public static final int e_thanrua = 0x7f0200e4;
    public static final int e_tuongchuthenao = 0x7f0200e5;
    public static final int echoang = 0x7f0200e6;
    public static final int edit_common_bg = 0x7f0200e7;
    public static final int elamthenao = 0x7f0200e8;
    public static final int enhanhlen = 0x7f0200e9;
    public static final int etamcuoi = 0x7f0200ea;
    public static final int ethuongthoi = 0x7f0200eb;
    public static final int etienve = 0x7f0200ec;
    public static final int etraucuoi = 0x7f0200ed;
    public static final int etutu = 0x7f0200ee;
    /**
     * f2 through f5 are consecutive at 0x7f0200ef to 0x7f0200f2, directly after etutu at
     * 0x7f0200ee, so no f0 or f1 constant exists between them.
     */
    public static final int f2 = 0x7f0200ef;
    public static final int f3 = 0x7f0200f0;
    public static final int f4 = 0x7f0200f1;
    public static final int f5 = 0x7f0200f2;
    public static final int field = 0x7f0200f3;
    public static final int field_1 = 0x7f0200f4;
    public static final int field_locked = 0x7f0200f5;
    public static final int ga_off = 0x7f0200f6;
    public static final int ga_on = 0x7f0200f7;
    public static final int gift = 0x7f0200f8;
    public static final int gui_btn = 0x7f0200f9;
    public static final int hai_tram_k = 0x7f0200fa;
    public static final int hr = 0x7f0200fb;
    public static final int hr_cuoc = 0x7f0200fc;
    public static final int hr_info = 0x7f0200fd;
    public static final int hr_rank = 0x7f0200fe;
    public static final int hr_room = 0x7f0200ff;
    public static final int hr_setting = 0x7f020100;
    public static final int hr_thongbao = 0x7f020101;
    public static final int ic_ga_off = 0x7f020102;
    public static final int ic_ga_on = 0x7f020103;
    public static final int ic_plusone_medium_off_client = 0x7f020104;
    public static final int ic_plusone_small_off_client = 0x7f020105;
    public static final int ic_plusone_standard_off_client = 0x7f020106;
    public static final int ic_plusone_tall_off_client = 0x7f020107;
    public static final int ic_time_off = 0x7f020108;
    public static final int ic_time_on = 0x7f020109;
    public static final int ico_capture = 0x7f02010a;
    public static final int ico_friend1 = 0x7f02010b;
    public static final int ico_ga = 0x7f02010c;
    public static final int ico_moichoi = 0x7f02010d;
    public static final int ico_money = 0x7f02010e;
    public static final int ico_off = 0x7f02010f;
    public static final int ico_online = 0x7f020110;
    public static final int ico_thungrac = 0x7f020111;
    public static final int ico_time = 0x7f020112;
    public static final int ico_tin = 0x7f020113;
    public static final int ico_xinthoi = 0x7f020114;
    public static final int icon = 0x7f020115;
    public static final int icon_call = 0x7f020116;
    public static final int icon_mail = 0x7f020117;
    public static final int img_coin = 0x7f020118;
    public static final int img_new = 0x7f020119;
    public static final int input_change_mk = 0x7f02011a;
    public static final int line_iap = 0x7f02011b;
    public static final int list_nv = 0x7f02011c;
    public static final int list_selector = 0x7f02011d;
    public static final int loadingicon = 0x7f02011e;
    public static final int lock = 0x7f02011f;
    public static final int lock_menu = 0x7f020120;
    public static final int logo_chan = 0x7f020121;
    public static final int logo_gamestudio = 0x7f020122;
    public static final int logo_tstudio = 0x7f020123;
    public static final int mail = 0x7f020124;
    public static final int mini_coin = 0x7f020125;
    public static final int moi = 0x7f020126;
    public static final int moi2 = 0x7f020127;
    public static final int moi_choi = 0x7f020128;
    public static final int mot_m = 0x7f020129;
    public static final int mot_tram_k = 0x7f02012a;
    public static final int nam_muoi_k = 0x7f02012b;
    public static final int nam_tram_k = 0x7f02012c;
    public static final int nap_quan = 0x7f02012d;
    public static final int nav_friend = 0x7f02012e;
    public static final int nav_gifr = 0x7f02012f;
    public static final int nav_mail = 0x7f020130;
    public static final int next = 0x7f020131;
    public static final int nhapmk = 0x7f020132;
    public static final int off = 0x7f020133;
    public static final int on = 0x7f020134;
    /**
     * p0 to p5 are consecutive, 0x7f020135 to 0x7f02013a, so within this run pN equals 0x7f020135
     * + N; for example p3 is 0x7f020138.
     */
    public static final int p0 = 0x7f020135;
    public static final int p1 = 0x7f020136;
    public static final int p2 = 0x7f020137;
    public static final int p3 = 0x7f020138;
    public static final int p4 = 0x7f020139;
    public static final int p5 = 0x7f02013a;
    public static final int popub_bg = 0x7f02013b;
    public static final int popup = 0x7f02013c;
    public static final int quan = 0x7f02013d;
    public static final int radio_toggle = 0x7f02013e;
    public static final int search_2 = 0x7f02013f;
    public static final int start_burst = 0x7f020140;
    /**
     * Each tab_ name is followed by the same name with a 2 suffix, and each pair holds adjacent
     * values, such as tab_dagui at 0x7f020141 and tab_dagui2 at 0x7f020142; the run ends with
     * tab_tang2 at 0x7f02014e.
     */
    public static final int tab_dagui = 0x7f020141;
    public static final int tab_dagui2 = 0x7f020142;
    public static final int tab_dsban = 0x7f020143;
    public static final int tab_dsban2 = 0x7f020144;
    public static final int tab_hoptin = 0x7f020145;
    public static final int tab_hoptin2 = 0x7f020146;
    public static final int tab_lsnhan = 0x7f020147;
    public static final int tab_lsnhan2 = 0x7f020148;
    public static final int tab_lstang = 0x7f020149;
    public static final int tab_lstang2 = 0x7f02014a;
    public static final int tab_soantin = 0x7f02014b;
    public static final int tab_soantin2 = 0x7f02014c;
    public static final int tab_tang = 0x7f02014d;
    public static final int tab_tang2 = 0x7f02014e;
    public static final int table = 0x7f02014f;
    public static final int text_area = 0x7f020150;
    public static final int thiet_lapga = 0x7f020151;
    public static final int thong_bao = 0x7f020152;
    public static final int title_cuoc = 0x7f020153;
    public static final int title_iap = 0x7f020154;
    public static final int toggle_ga = 0x7f020155;
    public static final int txt_list_cuocu = 0x7f020156;
    public static final int txt_thongbao = 0x7f020157;
    public static final int txt_xuongu = 0x7f020158;
    public static final int vote = 0x7f020159;
    public static final int warning_ic = 0x7f02015a;
    /**
     * x is last in name order at 0x7f02015b; a constant appended here must avoid 0x7f02015c,
     * already held by com_facebook_picker_default_separator_color, so 0x7f02015d is the lowest
     * value above x not yet used in this class.
     */
    public static final int x = 0x7f02015b;

    /**
     * The public no-argument constructor has an empty body; an instance carries no state because
     * every field is static.
     */
    public DrawableResources() {
    }
}
