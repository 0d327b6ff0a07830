/*
 * Holds a user's choice among numbered outcomes, ids 0 to 38, and maps those ids to labels, sound
 * resources and display positions. selectCard is the only method here that changes the state. Most
 * ids toggle in selectedCards, ids 11, 15, 20, 24 and 28 drive counters that run from 0 to 4, and
 * id 33 stands for an empty choice and excludes the rest. After each call, selectedIds holds the
 * toggled ids plus the base id of each nonzero counter, and getSelectedPositions turns these into
 * positions. getSelection instead folds each counter into one id, the base plus the count minus
 * one.
 */
package com.dralato.deck;

import com.dralato.chan.R;

import java.util.ArrayList;
import java.util.List;

public class ChanSelection {
    private int leoCount = 0;
    private int tomCount = 0;
    private int thienKhaiCount = 0;
    private int bonCount = 0;
    private int chiuCount = 0;
    /**
     * Each base is the id of count 1 of its kind, and counts 2 to 4 take the next three ids: bon
     * uses 24 to 27, chiu 28 to 31, tom 15 to 18, leo 11 to 14 and thienKhai 20 to 23.
     */
    int bonBase = 24;
    int chiuBase = 28;
    int tomBase = 15;
    int leoBase = 11;
    int thienKhaiBase = 20;
    /**
     * Holds the toggled ids only; counted ids never enter it, since selectCard routes them to
     * their counters.
     */
    private List<Integer> selectedCards = new ArrayList<Integer>();
    /**
     * Rebuilt by each selectCard call; a counted kind appears here by its base id alone, whatever
     * the count.
     */
    public List<Integer> selectedIds = new ArrayList<Integer>();
    /**
     * Turns a display position 0 to 22 into an outcome id and is the inverse of toIndex over those
     * 23 positions: position 9 gives 24, and toIndex(24) gives 9. Any other position gives -1.
     */
    public static int toCardId(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 33;
            case 2:
                return 0;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            case 8:
                return 6;
            case 9:
                return 24;
            case 10:
                return 28;
            case 11:
                return 8;
            case 12:
                return 10;
            case 13:
                return 9;
            case 14:
                return 19;
            case 15:
                return 15;
            case 16:
                return 11;
            case 17:
                return 20;
            case 18:
                return 32;
            case 19:
                return 34;
            case 20:
                return 35;
            case 21:
                return 36;
            case 22:
                return 38;
        }
        return -1;
    }
    /**
     * Each name is preceded by a space, so the result starts with one; an id with no name adds
     * "null". Empty input gives "".
     */
    public static String describeCards(List<Integer> selectedIds) {
        String content = "";
        for (Integer i : selectedIds) {
            content += " " + getCardName(i);
        }
        return content;
    }
    /**
     * An id with no resource, such as 37, becomes -1 in the output, at the same place.
     */
    public static List<Integer> toRawResources(List<Integer> cards) {
        List<Integer> cs = new ArrayList<Integer>();
        for (Integer id : cards) {
            cs.add(toRawResource(id));
        }
        return cs;
    }
    /**
     * Copying keeps later adds and removes on the result from reaching the source list, which
     * getSelection needs for selectedCards.
     */
    public static List<Integer> copyList(List<Integer> list) {
        List<Integer> res = new ArrayList<Integer>(list.size());
        for (Integer i : list) {
            res.add(i);
        }
        return res;
    }
    /**
     * Returns a raw resource id for ids 0 to 36 and for 38; 37 and any other id give -1.
     */
    private static int toRawResource(int id) {
        switch (id) {
            case 0:
                return R.raw.thong;
            case 1:
                return R.raw.thienu;
            case 2:
                return R.raw.dia_u;
            case 3:
                return R.raw.chi;
            case 4:
                return R.raw.bachthu;
            case 5:
                return R.raw.bachthuchi;
            case 6:
                return R.raw.chiuu;
            case 7:
                return R.raw.ubon;
            case 8:
                return R.raw.thapthanh;
            case 9:
                return R.raw.bachdinh;
            case 10:
                return R.raw.tamdo;
            case 11:
                return R.raw.leo;
            case 12:
                return R.raw.haileo;
            case 13:
                return R.raw.baleo;
            case 14:
                return R.raw.bonleo;
            case 15:
                return R.raw.tom;
            case 16:
                return R.raw.haitom;
            case 17:
                return R.raw.batom;
            case 18:
                return R.raw.bontom;
            case 19:
                return R.raw.kinhtuchi;
            case 20:
                return R.raw.thienkhai;
            case 21:
                return R.raw.haithienkhai;
            case 22:
                return R.raw.bathienkhai;
            case 23:
                return R.raw.bonthienkhai;
            case 24:
                return R.raw.bon;
            case 25:
                return R.raw.haibon;
            case 26:
                return R.raw.babon;
            case 27:
                return R.raw.bonbon;
            case 28:
                return R.raw.chiu;
            case 29:
                return R.raw.haichiu;
            case 30:
                return R.raw.bachiu;
            case 31:
                return R.raw.bonchiu;
            case 32:
                return R.raw.hoaroicuaphat;
            case 33:
                return R.raw.xuong;
            case 34:
                return R.raw.caloisandinh;
            case 35:
                return R.raw.canhaydauthuyen;
            case 36:
                return R.raw.hoaroicuaphat;
            case 38:
                return R.raw.chuadonathoa;
        }
        return -1;
    }
    /**
     * Gives labels for ids 0 to 38; any other id gives null, which string concatenation in this
     * class prints as "null".
     */
    private static String getCardName(int id) {
        switch (id) {
            case 0:
                return "thông";
            case 1:
                return "thiên ù";
            case 2:
                return "địa ù";
            case 3:
                return "chì";
            case 4:
                return "bạch thủ";
            case 5:
                return "bạch thủ chi";
            case 6:
                return "chíu ù";
            case 7:
                return "ù bòn";
            case 8:
                return "thập thành";
            case 9:
                return "bạch định";
            case 10:
                return "tám đo\u0309";
            case 11:
                return "1 lèo";
            case 12:
                return "2 lèo";
            case 13:
                return "3 lèo";
            case 14:
                return "4 lèo";
            case 15:
                return "1 tôm";
            case 16:
                return "2 tôm";
            case 17:
                return "3 tôm";
            case 18:
                return "4 tôm";
            case 19:
                return "kính tứ chi";
            case 20:
                return "1 thiên khai";
            case 21:
                return "2 thiên khai";
            case 22:
                return "3 thiên khai";
            case 23:
                return "4 thiên khai";
            case 24:
                return "1 ăn bòn";
            case 25:
                return "2 ăn bòn";
            case 26:
                return "3 ăn bòn";
            case 27:
                return "4 ăn bòn";
            case 28:
                return "1 chíu";
            case 29:
                return "2 chíu";
            case 30:
                return "3 chíu";
            case 31:
                return "4 chíu";
            case 32:
                return "hoa rơi cửa phật";
            case 33:
                return "xuông";
            case 34:
                return "cá lội sân đình";
            case 35:
                return "cá nhảy đầu thuyền";
            case 36:
                return "nhà lầu xe hơi, hoa rơi cửa phật";
            case 37:
                return "không chắn";
            case 38:
                return "chùa đổ nát hoa";
            default:
                return null;
        }
    }
    /**
     * Each counted kind yields only its base position, so 3 lèo and 1 lèo both map to position 16.
     * Ids with no position, such as 37, come out as -1.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> res = new ArrayList<Integer>();
        if (selectedIds != null) {
            for (Integer i : selectedIds) {
                res.add(toIndex(i));
            }
            return res;
        }
        return res;
    }
    /**
     * As the inverse of toCardId, it gives a position only for the 23 ids that toCardId can
     * return, so a counted id other than a base, for example 12, gives -1.
     */
    public int toIndex(int cardId) {
        switch (cardId) {
            case 0:
                return 2;
            case 1:
                return 0;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 8;
            case 7:
                return 7;
            case 8:
                return 11;
            case 9:
                return 13;
            case 10:
                return 12;
            case 11:
                return 16;
            case 15:
                return 15;
            case 19:
                return 14;
            case 20:
                return 17;
            case 24:
                return 9;
            case 28:
                return 10;
            case 32:
                return 18;
            case 33:
                return 1;
            case 34:
                return 19;
            case 35:
                return 20;
            case 36:
                return 21;
            case 38:
                return 22;
        }
        return -1;
    }
    /**
     * Returns a copy of selectedCards with the counted kinds appended. For example, leoCount 3
     * adds 11 + 2 = 13, which is "3 lèo".
     */
    public List<Integer> getSelection() {
        // Working on a copy keeps the appended counted ids out of selectedCards.
        List<Integer> selection = copyList(selectedCards);
        if (bonCount > 0) {
            // Appends in the order bon, chiu, leo, thienKhai, tom, after the toggled ids;
            // selectCard builds its text in the same order.
            selection.add(bonBase + (bonCount - 1));
        }
        if (chiuCount > 0) {
            selection.add(chiuBase + (chiuCount - 1));
        }
        if (leoCount > 0) {
            selection.add(leoBase + (leoCount - 1));
        }
        if (thienKhaiCount > 0) {
            selection.add(thienKhaiBase + (thienKhaiCount - 1));
        }
        if (tomCount > 0) {
            selection.add(tomBase + (tomCount - 1));
        }
        // nothing chosen: fall back to "xuông" (33)
        if (selection.size() == 0) {
            selection.add(33);
            return selection;
        }
        return selection;
    }
    public String selectCard(int cardId) {
        // Removing 33 first lets any real choice replace the empty-choice marker, counted kinds
        // included.
        if (selectedCards.contains(33)) {
            selectedCards.remove(Integer.valueOf(33));
        }
        // counted cards cycle 0..4, all others toggle
        switch (cardId) {
            case 11:
                // For example, five presses of 11 in a row give leoCount 1, 2, 3, 4 and then 0
                // again; at 4, getSelection adds id 14.
                if (leoCount >= 4) {
                    leoCount = 0;
                    break;
                } else {
                    ++leoCount;
                    break;
                }
            case 15:
                if (tomCount >= 4) {
                    tomCount = 0;
                    break;
                } else {
                    ++tomCount;
                    break;
                }
            case 20:
                if (thienKhaiCount >= 4) {
                    thienKhaiCount = 0;
                    break;
                } else {
                    ++thienKhaiCount;
                    break;
                }
            case 24:
                if (bonCount >= 4) {
                    bonCount = 0;
                    break;
                } else {
                    ++bonCount;
                    break;
                }
            case 28:
                if (chiuCount >= 4) {
                    chiuCount = 0;
                    break;
                } else {
                    ++chiuCount;
                    break;
                }
            default:
                // remove takes Integer.valueOf so the id is matched as an element, not used as a
                // list index.
                if (selectedCards.contains(cardId)) {
                    selectedCards.remove(Integer.valueOf(cardId));
                    break;
                } else {
                    selectedCards.add(cardId);
                    break;
                }
        }
        // Choosing 33 never toggles it off: it was removed above, so the default branch adds it,
        // and here all other state is reset around it.
        if (cardId == 33) {
            selectedIds.clear();
            selectedCards.clear();
            leoCount = 0;
            tomCount = 0;
            thienKhaiCount = 0;
            bonCount = 0;
            chiuCount = 0;
            selectedCards.add(33);
        } else if (selectedCards.size() == 0 && bonCount == 0 && chiuCount == 0 && leoCount == 0 && thienKhaiCount == 0 && tomCount == 0) {
            selectedCards.add(33);
        }
        String content = "";
        // Each part is preceded by ", ", so the first one leaves a leading comma to strip below.
        for (Integer i : selectedCards) {
            content = content + ", " + getCardName(i);
        }
        // Rebuilt from selectedCards on each call, so ids added to this public list from outside
        // last only until the next call.
        selectedIds = copyList(selectedCards);
        if (bonCount > 0) {
            // Counted labels print the count and a short word, such as ", 2 bòn", not the
            // getCardName label of id 25.
            content = content + ", " + bonCount + " bòn";
            selectedIds.add(bonBase);
        }
        if (chiuCount > 0) {
            content = content + ", " + chiuCount + " chíu";
            selectedIds.add(chiuBase);
        }
        if (leoCount > 0) {
            content = content + ", " + leoCount + " lèo";
            selectedIds.add(leoBase);
        }
        if (thienKhaiCount > 0) {
            content = content + ", " + thienKhaiCount + " thiên khai";
            selectedIds.add(thienKhaiBase);
        }
        if (tomCount > 0) {
            content = content + ", " + tomCount + " tôm";
            selectedIds.add(tomBase);
        }
        // substring(1) drops only the comma, so the text keeps a leading space: toggled id 3 with
        // leoCount 2 gives " chì, 2 lèo".
        if (content.length() > 2) {
            content = content.substring(1);
        }
        return content;
    }
}
