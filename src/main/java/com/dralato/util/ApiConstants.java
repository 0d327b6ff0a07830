package com.dralato.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds fixed addresses, cache and right keys, and request codes. Most codes are Strings, but a
 * few share digits with int constants, so the same number can appear in both forms with unrelated
 * meanings.
 */
public class ApiConstants {
	
	/**键值为服务器返回text中的code,值为显示给用户的文本信息**/
	private static final Map<Integer, String> MESSAGES;
	
	static {
		// Codes are unique ints across success and failure, with non-negative and negative values
		// in one key space. A second put with an existing key silently replaces the earlier text,
		// so a new code must use an unused int.
		Map<Integer, String> msgs = new HashMap<>();
		msgs.put(0, "Không được xử lý!");
		msgs.put(1, "Yêu cầu kết bạn đã được gửi, bạn vui lòng đợi xác nhận!");
		// The limits written into these texts are wording only. Nothing in this class enforces
		// them, so if the real limits change, these texts must be edited by hand.
		msgs.put(-1, "Bạn chỉ được gửi tối đa 20 yêu cầu kết bạn trong ngày!");
		msgs.put(-2, "Hiện bạn đã có 100 bạn bè. Bạn không thể kết bạn thêm!");
		msgs.put(-3, "Yêu cầu kết bạn của bạn không thành công!");
		msgs.put(2, "Xin chúc mừng. Bạn xác nhận kết bạn thành công!");
		msgs.put(-4, "Xác nhận của bạn không thành công!");
		msgs.put(-5, "Bạn không thể xác nhận do chưa nhận được lời mời kết bạn!");
		msgs.put(-6, "Bạn đã có đủ 100 bạn, yêu cầu kết bạn của KB sẽ chuyển sang Chờ!");
		msgs.put(3, "Yêu cầu kết bạn đã được chuyển sang Chờ!");
		msgs.put(-7, "Yêu cầu chuyển kết bạn sang chờ của bạn không thành công!");
		msgs.put(-8, "Bạn không thể chuyển sang chờ do chưa nhận được lời mời kết bạn!");
		msgs.put(4, "Hủy kết bạn thành công!");
		msgs.put(-9, "Bạn không thể hủy kết bạn do không phải là bạn!");
		msgs.put(-10, "Hủy kết bạn không thành công!");
		msgs.put(5, "Tìm kiếm thành công!");
		msgs.put(-11, "Không tìm được tài khoản không phải bạn bè của bạn!");
		msgs.put(6, "Bạn đã gửi tin nhắn thành công!");
		msgs.put(-12, "Chỉ được gửi tối đa 140 ký tự!");
		msgs.put(-13, "Nội dung gửi không kèm link!");
		msgs.put(-14, "Bạn đã gửi được 20 tin nhắn trong ngày!");
		msgs.put(-15, "Bạn đã gửi quá 10 tin nhắn cho người nhận!");
		msgs.put(-16, "Người nhận không phải là bạn!");
		msgs.put(-17, "Gửi tin nhắn không thành công!");
		msgs.put(7, "Đọc tin nhắn thành công!");
		msgs.put(-18, "Tin nhắn không tồn tại!");
		msgs.put(8, "Đã xóa thành công!");
		msgs.put(-19, "Bạn không xóa được tin nhắn!");
		msgs.put(9, "Lấy danh sách thành công!");
		msgs.put(-20, "lấy danh sách không thành công!");
		msgs.put(10, "Tặng quan được chờ duyệt!");
		msgs.put(-21, "Bạn không đủ điều kiện tặng quan!");
		msgs.put(-22, "Mức chuyển tối thiểu không đủ!");
		msgs.put(-23, "Tặng quan không thực hiện được!");
		// Only the unmodifiable view is stored, and the backing map never leaves this block, so
		// the table cannot change after class initialisation.
		MESSAGES = Collections.unmodifiableMap(msgs);
	}
	
	/**
	 * The int is autoboxed for the lookup. An unknown code returns null rather than a default
	 * text, so callers must handle null before showing the result.
	 */
	public static String getMessage(int key){
		return MESSAGES.get(key);
	}

	/**
	 * The ids, tcoin and api addresses below are written out in full, not built from SITE_URL.
	 * Changing this value does not change them.
	 */
	public static final String SITE_URL = "http://cardclub.example";

	/**
	 * Url cho cổng IDS để đăng nhập tài khoản
	 */
	public static final String LOGIN_URL = "https://ids.cardclub.example/users/login";
	
	/**
	 * Tên hiển thị được đặt khi đăng nhập thành công
	 */
	public static final String SITE_NAME = "cardclub";

	/**
	 * Url cho cổng IDS để đăng ký tài khoản
	 */
	public static final String REGISTER_URL = "http://ids.cardclub.example/users/register";
	
	public static final String APP_INFO_URL = "http://m.cardclub.example/app/getinfo/111";
	
	/**
	 * Hiển thị trên tiêu đề khi ở trong chuyên mục tự gây bão này
	 */
	public static final String AUTO_TOUR_NAME = "AutoTour";
	
	public static final String CASHIN_ITEMS_URL = "http://tcoin.cardclub.example/cashin/items?aid=2";
	
	/**
	 * URL xử lý giao dịch trả tiền bằng google
	 */
	public static final String GOOGLE_PLAY_CASHIN_URL = "http://tcoin.cardclub.example/cashin/googleplaynew";
	
	
	public static final String PARTNER_KEY = "partner";

	/**Khóa lưu mã giới thiệu*/
	public static final String REF_CODE_KEY = "key_ref_code";
	
	/**
	 * Link đổi avatar
	 */
	public static final String AVATAR_CHANGE_URL = "http://ids.cardclub.example/avatar/mchange";

	/**
	 * Link đổi mật khẩu
	 */
	public static final String PASSWORD_CHANGE_URL = "https://ids.cardclub.example/password/mchange";
	
	/**
	 * Link đăng nhập bằng tài khoản FB
	 */
	public static final String FACEBOOK_LOGIN_URL = "http://ids.cardclub.example/facebook/fblogin";

	/**
	 * URL lấy device id
	 */
	public static final String DEVICE_ID_URL = "http://ids.cardclub.example/deviceid";

	public static final String FB_CHANNEL = "chanfb10";//Mã kênh connect với cổng thông tin
	
	/**
	 * Changing this value means entries stored under the old key are no longer found under the new
	 * one.
	 */
	public static final String GAME_CONFIG_CACHE_KEY = "cache_config_game";

	/**
	 * Link lấy danh sách các hòm kho báu
	 */
	public static final String TREASURE_LIST_URL = "https://api.cardclub.example/v1/box/treasure/list";

	/**
	 * Link bỏ điểm vào mở rương
	 */
	public static final String TREASURE_URL = "https://api.cardclub.example/v1/box/treasure";


	public static final String MISSION_LIST_URL = "https://api.cardclub.example/v1/box/mission/list";

	public static final String MISSION_URL = "https://api.cardclub.example/v1/box/mission";

	/**Mã xử lý lịch sử giao dịch*/
	public static final String CODE_06 = "06";

	/**Chơi nhiều máy*/
	public static final String CODE_1 = "1";

	/**Hệ thống xác định gian lận*/
	public static final String CODE_2 = "2";
	
	/**Mã thông báo thắng thua*/
	public static final String CODE_3_STR = "3";
	
	/**Mã xử lý bàn chơi */
	public static final String CODE_4 = "4";

	/**Mã xử lý phiên chơi */
	public static final String CODE_5 = "5";

	/**Kích hoạt ẩn danh*/
	public static final String CODE_6 = "6";

	/**Tắt kích hoạt ẩn danh*/
	public static final String CODE_7 = "7";

	/**Xin ở lại bàn*/
	public static final String CODE_8 = "8";

	public static final String CODE_9 = "9";

	public static final String CODE_10 = "10";

	public static final String CODE_11 = "11";


	/**
	 * This is an int that shares its digit with the String CODE_3_STR and with CODE_INT_3.
	 * Comparing a String code to this value never matches, so use the form the receiving side
	 * uses.
	 */
	public static final int CODE_3 = 3;

	/**Các mã số nguyên 1 - 6*/
	public static final int CODE_INT_1 = 1;
	public static final int CODE_INT_2 = 2;
	public static final int CODE_INT_3 = 3;
	public static final int CODE_INT_4 = 4;
	public static final int CODE_INT_5 = 5;
	public static final int CODE_INT_6 = 6;

	/**
	 * CODE_INT_0 and DEFAULT_VALUE are separate constants with the same value. Changing one does
	 * not move the other.
	 */
	public static final int CODE_INT_0 = 0;

	public static final int DEFAULT_VALUE = 0;

	/**
	 * This is declared as byte so it can be stored in byte fields without a cast.
	 */
	public static final byte FLAG_BYTE = 1;

	/**Nhóm trạng thái 0 - 2*/
	public static final int STATUS_0 = 0;
	/**
	 * STATUS_ and TYPE_ repeat the values 0 to 2 used by CODE_INT_. They are separate names, so a
	 * change to one group leaves the others unchanged.
	 */
	public static final int STATUS_1 = 1;
	public static final int STATUS_2 = 2;

	/**Nhóm loại 0 - 2*/
	public static final int TYPE_0 = 0;
	/**
	 * These hold the same values as STATUS_0 to STATUS_2, but the two groups are not
	 * interchangeable by name.
	 */
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	
	/**Mã yêu cầu kết bạn */
	public static final String CODE_12 = "12";

	/**Mã yêu cầu chấp nhận kết bạn*/
	public static final String CODE_13 = "13";

	/**Mã yêu cầu huỷ kết bạn*/
	public static final String CODE_14 = "14";

	/**Mã yêu cầu tìm kiếm kết bạn */
	public static final String CODE_15 = "15";

	/**Mã gửi tin nhắn*/
	public static final String CODE_17 = "17";

	/**Mã đọc tin nhắn */
	public static final String CODE_18 = "18";

	/**Mã xoá tin nhắn*/
	public static final String CODE_19 = "19";

	/**Mã lấy danh sách*/
	public static final String CODE_20 = "20";

	/**Mã nhớ trạng thái nhận thưởng hàng ngày*/
	public static final String CODE_21 = "21";

	/**Mã điều kiện nhận thưởng hàng ngày*/
	public static final String CODE_22 = "22";

	/**Mã lưu trạng thái đã cho khung người dùng*/
	public static final String CODE_24 = "24";
	
	/**Mã lưu trạng thái đã sử dụng khung người dùng*/
	public static final String CODE_23 = "23";

	/**Mã nhận thưởng tặng quan hàng ngày cho tài khoản quan hệ*/
	public static final String CODE_25 = "25";

	/**Mã yêu cầu lấy thông tin kết quả xử lý hiện tại*/
	public static final String CODE_26 = "26";

	/**
	 * The String form of 27 has its own meaning, separate from CODE_INT_27 below. The two types
	 * never compare equal.
	 */
	public static final String CODE_27 = "27";

	/**Mã thay đổi chỉ số Vip*/
	public static final int CODE_INT_27 = 27;

	/**Mã kích Hoạt Sự Kiện Mới*/
	public static final String CODE_28 = "28";

	/**Mã kích hoạt sự kiện hằng ngày*/
	public static final String CODE_29 = "29";

	/**Mã xử lý quà tặng sự kiện*/
	public static final String CODE_30 = "30";

	/**Mã xử lý giải đấu*/
	public static final String CODE_31 = "31";

	/**Mã user chơi GamePlay*/
	public static final String CODE_32 = "32";

	/**Mã code-danhsach*/
	public static final String CODE_33 = "33";

	/**
	 * These String codes share numbers with some CODE_INT_ constants further down. The same digits
	 * do not mean the same message, and the int ones carry their own notes.
	 */
	public static final String CODE_34 = "34";
	public static final String CODE_35 = "35";
	public static final String CODE_36 = "36";
	public static final String CODE_37 = "37";
	public static final String CODE_38 = "38";
	public static final String CODE_39 = "39";
	public static final String CODE_40 = "40";
	public static final String CODE_41 = "41";
	public static final String CODE_42 = "42";
	public static final String CODE_43 = "43";
	public static final String CODE_44 = "44";
	public static final String CODE_45 = "45";
	public static final String CODE_46 = "46";
	public static final String CODE_47 = "47";
	public static final String CODE_48 = "48";
	public static final String CODE_49 = "49";
	public static final String CODE_50 = "50";
	public static final String CODE_51 = "51";
	public static final String CODE_52 = "52";
	public static final String CODE_53 = "53";
	public static final String CODE_54 = "54";
	public static final String CODE_55 = "55";
	public static final String CODE_56 = "56";
	public static final String CODE_57 = "57";
	public static final String CODE_58 = "58";
	public static final String CODE_59 = "59";
	public static final String CODE_60 = "60";
	public static final String CODE_61 = "61";

	/**Mã thông điệp bắt đầu online*/
	public static final int CODE_INT_34 = 34;
	/**Mã thông điệp đã kết thúc online*/
	public static final int CODE_INT_35 = 35;
	///Mã kênh
	public static final int CODE_INT_36 = 36;

	/**Đăng ký giải đấu*/
	public static final int CODE_INT_37 = 37;

	/**Online trong tour*/
	public static final int CODE_INT_38 = 38;

	/**Dừng tour đấu sắp xếp*/
	public static final int CODE_INT_39 = 39;

	/**Tour đấu muộn kết nối lại*/
	public static final int CODE_INT_41 = 41;

	/**Gửi tặng quan*/
	public static final int CODE_INT_42 = 42;

	/**Đơn hàng tặng quan sắp xếp*/
	public static final int CODE_INT_44 = 44;

	/**Đơn hàng tặng quan confirm*/
	public static final int CODE_INT_45 = 45;

	/**Chơi cưỡi C2*/
	public static final String CODE_89 = "89";
	
	/**Đường dẫn ảnh gốc cho hình thẻ*/
	public static final String IMAGE_BASE_URL = "http://a0.cardimg.example/";

	/**Danh sách bạn bè*/
	public static final String CODE_92 = "92";

	/**Danh sách bạn bè đã xử lý*/
	public static final String CODE_93 = "93";

	/**Danh sách yêu cầu*/
	public static final String CODE_94 = "94";

	/**Gợi ý từ khoá tìm kiếm*/
	public static final String CODE_95 = "95";

	/**Tìm kiếm kết bạn*/
	public static final String CODE_96 = "96";

	/**Danh sách tin nhắn*/
	public static final String CODE_99 = "99";

	/**Chat nhóm*/
	public static final String CODE_100 = "100";

	/**Gửi lời mời chơi*/
	public static final String CODE_101 = "101";

	/**Danh sách lời mời*/
	public static final String CODE_102 = "102";

	/**Bàn toi update*/
	public static final String CODE_NEG_1 = "-1";

	/**Thay đổi trạng thái bàn*/
	public static final String CODE_112 = "112";
	/**Thay đổi tỷ lệ ăn làng*/
	public static final String CODE_113 = "113";

	/**
	 * Every right key in this class starts with "r_". Keep that prefix on new right keys.
	 */
	public static final String FRIEND_SHOW_RIGHT = "r_show_friend";
	public static final String MESSAGE_SHOW_RIGHT = "r_show_msg";
	
	/**GỬI QUÀ*/
	public static final String SEND_GIFT_RIGHT = "r_send_gift";
	
	/**Hủy kết bạn*/
	public static final String CANCEL_FRIEND_RIGHT = "r_cancel_friend";
	
	/**
	 * This follows the "r_" naming used by the other right keys.
	 */
	public static final String CONFIRM_GIFT_RIGHT = "r_confirm_gift";
	
	/**
	 * The a-prefixed codes are lowercase Strings, and String.equals is case-sensitive, so "A01"
	 * would not match.
	 */
	public static final String CODE_A01 = "a01";

	/**Mã mac address di dong*/
	public static final String CODE_A02 = "a02";

	/** Khởi tạo game server*/
	public static final String CODE_A03 = "a03";

	/**Mã liên kết ví*/
	public static final String CODE_A04 = "a04";

	/**Mã thông báo hết giờ*/
	public static final String CODE_A05 = "a05";

	/**Yêu cầu chuyển tiền ví*/
	public static final String CODE_A06 = "a06";

	/**Xử lý chuyển tiền ví thành công*/
	public static final String CODE_A07 = "a07";

	/**Xử lý chuyển tiền ví thất bại*/
	public static final String CODE_A08 = "a08";

	/**
	 * This follows the same lowercase a-prefix pattern as CODE_A01 to CODE_A08.
	 */
	public static final String CODE_A09 = "a09";
	
	/**Gửi quà tặng quan*/
	public static final String CODE_62 = "62";
	
	public static final String CODE_63 = "63";
	
	/**Gửi tin nhắn yêu cầu nhận và trả quà tặng*/
	public static final String CODE_64 = "64";
	/**Yêu cầu gửi nhận bộ đếm tự động*/
	public static final String CODE_65 = "65";
	
	/**Danh sách lịch sử tặng quà, nhận quá info*/
	public static final String CODE_66 = "66";
	
	/**Danh sách người chơi trực tiếp thi chạm mặt*/
	public static final String CODE_67 = "67";
	
	/**Đã online trên hệ thống*/
	public static final String CODE_68 = "68";
	
	/**Đã xem danh sách chạm mặt fb*/
	public static final String CODE_69 = "69";
	
	/**Thách đấu fb Home*/
	public static final String CODE_70 = "70";
	
	/**loi moi ket ban fb*/
	public static final String CODE_71 = "71";
	
	/**Get info user */
	public static final String CODE_72 = "72";
	
	/**update info user*/
	public static final String CODE_73 = "73";
	
	/**user buoc di*/
	public static final String CODE_74 = "74";
	
	/**user dang danh co*/
	public static final String CODE_75 = "75";
	
	/**user resign*/
	public static final String CODE_76 = "76";
	
	/**user nghi cho*/
	public static final String CODE_77 = "77";
	
	/**user het thoi gian roi*/
	public static final String CODE_78 = "78";
	
	/**khoi dong ban dau cho user*/
	public static final String CODE_79 = "79";
	
	/**update cleinet user*/
	public static final String CODE_80 = "80";
	
	/**nguoi choi yeu cau nghi noi bo du phong*/
	public static final String CODE_81 = "81";
	
	/**user data*/
	public static final String CODE_82 = "82";

	/**danh sach doi thu*/
	public static final String CODE_83 = "83";
	
	/**danh sach moi nguoi choi*/
	public static final String CODE_84 = "84";
	
	/**ovi online*/
	public static final String CODE_85 = "85";
	
	/**LOGOUT*/
	public static final String CODE_86 = "86";
	
	/**update outV2*/
	public static final String CODE_88 = "88";
	
	/**
	 * Changing this value means entries stored under the old key are no longer found under the new
	 * one, in the same way as GAME_CONFIG_CACHE_KEY.
	 */
	public static final String NEWS_GAME_CACHE_KEY = "cache_news_game";
	
	/**
	 * URL lấy device id để gencode
	 */
	public static final String DEVICE_ID_CODE_URL = "http://ids.cardclub.example/deviceid/gencode";
	
	
	/**sms id parnter*/
	public static final String SMS_PARTNER_URL = "http://tcoin.paygate.example/cashin/smspartner";
	
	/**sms syntax*/
	public static final String SMS_SYNTAX_URL = "http://tcoin.paygate.example/cashin/smssyntax";
	
	
	/**Khóa lưu dữ liệu thông tin người dùng*/
	public static final String USER_INFO_CACHE_KEY = "user_info_chanhd";
	
	/**
	 * This holds the same address as DEVICE_ID_CODE_URL. The two are independent constants, so if
	 * the endpoint changes, both must be updated.
	 */
	public static final String DEVICE_ID_GENCODE_URL = "http://ids.cardclub.example/deviceid/gencode";

	/**
	 * The letter prefixes s and t keep these codes apart from the purely numeric codes. Matching
	 * is case-sensitive.
	 */
	public static final String CODE_s01 = "s01";
	public static final String CODE_s02 = "s02";
	public static final String CODE_s03 = "s03";
	public static final String CODE_s04 = "s04";
	public static final String CODE_t01 = "t01";
	public static final String CODE_t02 = "t02";
	
}
