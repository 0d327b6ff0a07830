/*
 * Defines 129 int constants. Their values share the upper half 0x7f06 and run from 0x0000 to
 * 0x0080 in the lower half, one step per entry. The rows are sorted by name, and the lower half
 * counts up in that same order, so an entry's low value equals its position from the top, starting
 * at zero. Each field is static final and set from a literal, so Java treats it as a compile-time
 * constant and copies its value into every class that reads it. A changed number therefore reaches
 * those readers only after they are recompiled.
 */
package com.dralato.chan;

/**
 * Declares no methods and no instance fields, so the class carries no state. It only gives names
 * to fixed numbers.
 */
public final class Drawable2 {
    /**
     * The sequence starts here at 0x0000, and any later value follows from its row. For example,
     * leo is the 69th entry, so its value is 0x7f060044, because 0x44 is 68.
     */
    public static final int anchoso=0x7f060000;
    public static final int angidanhnay=0x7f060001;
    public static final int angidanhnaychangmaymau=0x7f060002;
    public static final int anluon=0x7f060003;
    public static final int babon=0x7f060004;
    public static final int bachdinh=0x7f060005;
    public static final int bachiu=0x7f060006;
    public static final int bachthu=0x7f060007;
    public static final int bachthuchi=0x7f060008;
    public static final int baleo=0x7f060009;
    public static final int baovecheocanh=0x7f06000a;
    public static final int bathienkhai=0x7f06000b;
    public static final int batom=0x7f06000c;
    public static final int batsach=0x7f06000d;
    public static final int batvan=0x7f06000e;
    /**
     * batvanj is exactly one above batvan. The similar names stand for two separate values.
     */
    public static final int batvanj=0x7f06000f;
    public static final int bomdo=0x7f060010;
    public static final int bon=0x7f060011;
    public static final int bonbon=0x7f060012;
    public static final int bonchiu=0x7f060013;
    public static final int bonleo=0x7f060014;
    public static final int bonthienkhai=0x7f060015;
    public static final int bontom=0x7f060016;
    public static final int botom=0x7f060017;
    public static final int botomomleo=0x7f060018;
    public static final int cakheo=0x7f060019;
    public static final int caloisandinh=0x7f06001a;
    public static final int canhaydauthuyen=0x7f06001b;
    public static final int caulai=0x7f06001c;
    public static final int chayrothoi=0x7f06001d;
    public static final int chi=0x7f06001e;
    public static final int chichi=0x7f06001f;
    public static final int chiu=0x7f060020;
    public static final int chiuchiu=0x7f060021;
    public static final int chiuu=0x7f060022;
    public static final int chonggay=0x7f060023;
    public static final int chuachiroi=0x7f060024;
    public static final int chuadonathoa=0x7f060025;
    public static final int cobon=0x7f060026;
    public static final int cochiu=0x7f060027;
    public static final int cudida=0x7f060028;
    public static final int cuusach=0x7f060029;
    public static final int cuuvan=0x7f06002a;
    public static final int cuuvanj=0x7f06002b;
    public static final int danhcacaluon=0x7f06002c;
    public static final int danhcailayaimau=0x7f06002d;
    public static final int danhchingoichochidung=0x7f06002e;
    public static final int dayroi=0x7f06002f;
    /**
     * dia_u (0x0030) and diau (0x0031) differ only by an underscore, yet they are separate entries
     * with adjacent values. Referencing the wrong one still compiles.
     */
    public static final int dia_u=0x7f060030;
    public static final int diau=0x7f060031;
    public static final int dinotluon=0x7f060032;
    public static final int duoian=0x7f060033;
    public static final int duoidung=0x7f060034;
    public static final int duoiluon=0x7f060035;
    public static final int haibon=0x7f060036;
    public static final int haichiu=0x7f060037;
    public static final int haileo=0x7f060038;
    public static final int haithienkhai=0x7f060039;
    public static final int haitom=0x7f06003a;
    public static final int hetbatroi=0x7f06003b;
    public static final int hetcuuroi=0x7f06003c;
    public static final int hetlucroi=0x7f06003d;
    public static final int hetnguroi=0x7f06003e;
    public static final int hettamroi=0x7f06003f;
    public static final int hetthatroi=0x7f060040;
    public static final int hetturoi=0x7f060041;
    public static final int hoaroicuaphat=0x7f060042;
    public static final int kinhtuchi=0x7f060043;
    public static final int leo=0x7f060044;
    public static final int lucsach=0x7f060045;
    public static final int lucvan=0x7f060046;
    public static final int lucvanj=0x7f060047;
    public static final int nguchua=0x7f060048;
    public static final int ngusach=0x7f060049;
    /**
     * In most van/vanj pairs the j form sits one above its partner, as with cuuvan 0x002a and
     * cuuvanj 0x002b. Here nguvangoichichi sorts between nguvan (0x004a) and nguvanj (0x004c), so
     * this pair is two apart.
     */
    public static final int nguvan=0x7f06004a;
    public static final int nguvangoichichi=0x7f06004b;
    public static final int nguvanj=0x7f06004c;
    public static final int nhairoi=0x7f06004d;
    public static final int nhalauxehoi=0x7f06004e;
    public static final int nhatdinhiu=0x7f06004f;
    public static final int nhidao=0x7f060050;
    public static final int nhisach=0x7f060051;
    public static final int nhivan=0x7f060052;
    public static final int nhivanj=0x7f060053;
    public static final int nhoxa=0x7f060054;
    public static final int nhoxacaybat=0x7f060055;
    /**
     * The nhoxacay and nhoxacon names sort together and so hold the consecutive values 0x0055 to
     * 0x005c.
     */
    public static final int nhoxacaycuu=0x7f060056;
    public static final int nhoxacayluc=0x7f060057;
    public static final int nhoxacayngu=0x7f060058;
    public static final int nhoxacaythat=0x7f060059;
    public static final int nhoxacaytunhe=0x7f06005a;
    public static final int nhoxaconnhi=0x7f06005b;
    public static final int nhoxacontam=0x7f06005c;
    public static final int oihetnhiroi=0x7f06005d;
    public static final int phatom=0x7f06005e;
    /**
     * phatom1 is a distinct entry one above phatom (0x005e), not an alias for it.
     */
    public static final int phatom1=0x7f06005f;
    /**
     * The six player_ entries occupy the consecutive values 0x0060 through 0x0065, because their
     * names sort next to each other.
     */
    public static final int player_an=0x7f060060;
    public static final int player_boc=0x7f060061;
    public static final int player_chiu=0x7f060062;
    public static final int player_danh=0x7f060063;
    public static final int player_turn=0x7f060064;
    public static final int player_u=0x7f060065;
    public static final int quocdat=0x7f060066;
    public static final int rarongthoi=0x7f060067;
    public static final int sound=0x7f060068;
    public static final int tamdo=0x7f060069;
    public static final int tamsach=0x7f06006a;
    public static final int tamvan=0x7f06006b;
    public static final int tamvanj=0x7f06006c;
    public static final int taydo=0x7f06006d;
    public static final int thapthanh=0x7f06006e;
    public static final int thatsach=0x7f06006f;
    public static final int thatvan=0x7f060070;
    public static final int thatvanj=0x7f060071;
    public static final int thatvong=0x7f060072;
    public static final int thienkhai=0x7f060073;
    public static final int thienu=0x7f060074;
    public static final int thong=0x7f060075;
    public static final int tom=0x7f060076;
    public static final int tubung=0x7f060077;
    public static final int tusach=0x7f060078;
    public static final int tuvan=0x7f060079;
    public static final int tuvanj=0x7f06007a;
    public static final int tuxebo=0x7f06007b;
    public static final int ubon=0x7f06007c;
    public static final int uluon=0x7f06007d;
    public static final int unhanhnao=0x7f06007e;
    public static final int uroi=0x7f06007f;
    /**
     * xuong is the last row and holds the highest value, 0x7f060080. Its low half is 128, which
     * confirms 129 entries counted from zero.
     */
    public static final int xuong=0x7f060080;
}
