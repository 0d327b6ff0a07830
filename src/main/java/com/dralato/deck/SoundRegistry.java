/*
 * Resolves a numeric sound index to an Android raw resource id in two steps: the index picks a
 * name from soundNames, and that name is looked up in soundIdByName. buildSoundIds fills the map
 * and must run before getSoundId is given an index in range, because until then the map is null
 * and containsKey throws NullPointerException. Out-of-range indexes and names with no key give -1.
 * All state is static and shared by every caller.
 */
package com.dralato.deck;

import java.util.HashMap;

public class SoundRegistry {
    /**
     * Null until buildSoundIds first runs, and replaced by a new map on each later run; getSoundId
     * always reads whichever map is current.
     */
    private static HashMap<String, Integer> soundIdByName;
    /**
     * The position in this array is the sound index passed to getSoundId. Reordering or inserting
     * names changes which sound every later index plays. Lookup uses the exact string.
     */
    private static String[] soundNames = new String[]{"anchoso", "angidanhnay", "angidanhnaychangmaymau", "anluon", "baovecheocanh",
            "batsach", "batvan", "batvanj", "bomdo", "botom", "botomomleo",
            "cakheo", "caulai", "chayrothoi", "chichi", "chiuchiu", "chonggay", "chuachiroi",
            "cudida", "cuusach", "cuuvan", "cuuvanj", "danhcacaluon", "danhcailayaimau",
            "danhchingoichochidung", "dayroi", "dinotluon", "duoian", "duoidung",
            "duoiluon", "hetbatroi", "hetcuuroi", "hetlucroi", "hetnguroi", "hettamroi",
            "hetthatroi", "hetturoi", "lucsach", "lucvan", "lucvanj", "nguchua", "ngusach",
            "nguvan", "nguvangoichichi", "nguvanj", "nhairoi", "nhatdinhiu", "nhidao",
            "nhisach", "nhivan", "nhivanj", "nhoxa", "nhoxacaybat", "nhoxacaycuu", "nhoxacayluc",
            "nhoxacayngu", "nhoxacaythat", "nhoxacaytunhe", "nhoxaconnhi", "nhoxacontam",
            "oihetnhiroi", "phatom", "phatom1", "nhanvat", "rarongthoi", "tamsach", "tamvan",
            "tamvanj", "taydo", "thatsach", "thatvan", "thatvanj", "thatvong", "tubung",
            "tusach", "tuvan", "tuvanj", "tuxebo", "uluon", "unhanhnao", "uroi"};
    /**
     * The array holds 81 names, so valid indexes run from 0 to 80. For example, index 14 picks
     * "chichi" and returns R.raw.chichi once the map is built, while 81 or -1 skip the lookup and
     * give -1.
     */
    public static int getSoundId(int index) {
        // -1 is the not-found result both for an index out of range and for a name the map lacks.
        int soundId = -1;
        String name = null;
        // Checking both bounds first keeps a bad index from throwing
        // ArrayIndexOutOfBoundsException; such an index leaves name null.
        if (index < soundNames.length && index >= 0) {
            name = soundNames[index];
        }
        // name stays null only on a bad index, so this guard, placed before the map is read, lets
        // such an index return -1 even before buildSoundIds has run.
        if (name != null) {
            // Calling containsKey before get keeps a missing key from being unboxed from null into
            // int, which would throw NullPointerException.
            if (soundIdByName.containsKey(name)) {
                soundId = soundIdByName.get(name);
            }
        }
        return soundId;
    }
    /**
     * Builds a fresh map with one key for each of the 81 names in soundNames, in the same order,
     * stores it in soundIdByName and returns it. Calling it again discards the old map, so a
     * reference kept from an earlier call no longer affects lookups.
     */
    public static HashMap<String, Integer> buildSoundIds() {
        soundIdByName = new HashMap<String, Integer>();
        // Keys must equal soundNames entries exactly, because lookup is by string equality; a key
        // spelled differently leaves its index returning -1.
        soundIdByName.put("anchoso", com.dralato.chan.R.raw.anchoso);
        soundIdByName.put("angidanhnay", com.dralato.chan.R.raw.angidanhnay);
        soundIdByName.put("angidanhnaychangmaymau", com.dralato.chan.R.raw.angidanhnaychangmaymau);
        soundIdByName.put("anluon", com.dralato.chan.R.raw.anluon);
        soundIdByName.put("baovecheocanh", com.dralato.chan.R.raw.baovecheocanh);
        soundIdByName.put("batsach", com.dralato.chan.R.raw.batsach);
        soundIdByName.put("batvan", com.dralato.chan.R.raw.batvan);
        soundIdByName.put("batvanj", com.dralato.chan.R.raw.batvanj);
        soundIdByName.put("bomdo", com.dralato.chan.R.raw.bomdo);
        soundIdByName.put("botom", com.dralato.chan.R.raw.botom);
        soundIdByName.put("botomomleo", com.dralato.chan.R.raw.botomomleo);
        soundIdByName.put("cakheo", com.dralato.chan.R.raw.cakheo);
        soundIdByName.put("caulai", com.dralato.chan.R.raw.caulai);
        soundIdByName.put("chayrothoi", com.dralato.chan.R.raw.chayrothoi);
        soundIdByName.put("chichi", com.dralato.chan.R.raw.chichi);
        soundIdByName.put("chiuchiu", com.dralato.chan.R.raw.chiuchiu);
        soundIdByName.put("chonggay", com.dralato.chan.R.raw.chonggay);
        soundIdByName.put("chuachiroi", com.dralato.chan.R.raw.chuachiroi);
        soundIdByName.put("cudida", com.dralato.chan.R.raw.cudida);
        soundIdByName.put("cuusach", com.dralato.chan.R.raw.cuusach);
        soundIdByName.put("cuuvan", com.dralato.chan.R.raw.cuuvan);
        soundIdByName.put("cuuvanj", com.dralato.chan.R.raw.cuuvanj);
        soundIdByName.put("danhcacaluon", com.dralato.chan.R.raw.danhcacaluon);
        soundIdByName.put("danhcailayaimau", com.dralato.chan.R.raw.danhcailayaimau);
        soundIdByName.put("danhchingoichochidung", com.dralato.chan.R.raw.danhchingoichochidung);
        soundIdByName.put("dayroi", com.dralato.chan.R.raw.dayroi);
        soundIdByName.put("dinotluon", com.dralato.chan.R.raw.dinotluon);
        soundIdByName.put("duoian", com.dralato.chan.R.raw.duoian);
        soundIdByName.put("duoidung", com.dralato.chan.R.raw.duoidung);
        soundIdByName.put("duoiluon", com.dralato.chan.R.raw.duoiluon);
        soundIdByName.put("hetbatroi", com.dralato.chan.R.raw.hetbatroi);
        soundIdByName.put("hetcuuroi", com.dralato.chan.R.raw.hetcuuroi);
        soundIdByName.put("hetlucroi", com.dralato.chan.R.raw.hetlucroi);
        soundIdByName.put("hetnguroi", com.dralato.chan.R.raw.hetnguroi);
        soundIdByName.put("hettamroi", com.dralato.chan.R.raw.hettamroi);
        soundIdByName.put("hetthatroi", com.dralato.chan.R.raw.hetthatroi);
        soundIdByName.put("hetturoi", com.dralato.chan.R.raw.hetturoi);
        soundIdByName.put("lucsach", com.dralato.chan.R.raw.lucsach);
        soundIdByName.put("lucvan", com.dralato.chan.R.raw.lucvan);
        soundIdByName.put("lucvanj", com.dralato.chan.R.raw.lucvanj);
        soundIdByName.put("nguchua", com.dralato.chan.R.raw.nguchua);
        soundIdByName.put("ngusach", com.dralato.chan.R.raw.ngusach);
        soundIdByName.put("nguvan", com.dralato.chan.R.raw.nguvan);
        soundIdByName.put("nguvangoichichi", com.dralato.chan.R.raw.nguvangoichichi);
        soundIdByName.put("nguvanj", com.dralato.chan.R.raw.nguvanj);
        soundIdByName.put("nhairoi", com.dralato.chan.R.raw.nhairoi);
        soundIdByName.put("nhatdinhiu", com.dralato.chan.R.raw.nhatdinhiu);
        soundIdByName.put("nhidao", com.dralato.chan.R.raw.nhidao);
        soundIdByName.put("nhisach", com.dralato.chan.R.raw.nhisach);
        soundIdByName.put("nhivan", com.dralato.chan.R.raw.nhivan);
        soundIdByName.put("nhivanj", com.dralato.chan.R.raw.nhivanj);
        soundIdByName.put("nhoxa", com.dralato.chan.R.raw.nhoxa);
        soundIdByName.put("nhoxacaybat", com.dralato.chan.R.raw.nhoxacaybat);
        soundIdByName.put("nhoxacaycuu", com.dralato.chan.R.raw.nhoxacaycuu);
        soundIdByName.put("nhoxacayluc", com.dralato.chan.R.raw.nhoxacayluc);
        soundIdByName.put("nhoxacayngu", com.dralato.chan.R.raw.nhoxacayngu);
        soundIdByName.put("nhoxacaythat", com.dralato.chan.R.raw.nhoxacaythat);
        soundIdByName.put("nhoxacaytunhe", com.dralato.chan.R.raw.nhoxacaytunhe);
        soundIdByName.put("nhoxaconnhi", com.dralato.chan.R.raw.nhoxaconnhi);
        soundIdByName.put("nhoxacontam", com.dralato.chan.R.raw.nhoxacontam);
        soundIdByName.put("oihetnhiroi", com.dralato.chan.R.raw.oihetnhiroi);
        soundIdByName.put("phatom", com.dralato.chan.R.raw.phatom);
        soundIdByName.put("phatom1", com.dralato.chan.R.raw.phatom1);
        // The resource bound to a key need not share the key's name: index 63, "nhanvat", resolves
        // to a resource with another name. A rename must keep the key, not the resource name,
        // matching the array.
        soundIdByName.put("nhanvat", com.dralato.chan.R.raw.quocdat);
        soundIdByName.put("rarongthoi", com.dralato.chan.R.raw.rarongthoi);
        soundIdByName.put("tamsach", com.dralato.chan.R.raw.tamsach);
        soundIdByName.put("tamvan", com.dralato.chan.R.raw.tamvan);
        soundIdByName.put("tamvanj", com.dralato.chan.R.raw.tamvanj);
        soundIdByName.put("taydo", com.dralato.chan.R.raw.taydo);
        soundIdByName.put("thatsach", com.dralato.chan.R.raw.thatsach);
        soundIdByName.put("thatvan", com.dralato.chan.R.raw.thatvan);
        soundIdByName.put("thatvanj", com.dralato.chan.R.raw.thatvanj);
        soundIdByName.put("thatvong", com.dralato.chan.R.raw.thatvong);
        soundIdByName.put("tubung", com.dralato.chan.R.raw.tubung);
        soundIdByName.put("tusach", com.dralato.chan.R.raw.tusach);
        soundIdByName.put("tuvan", com.dralato.chan.R.raw.tuvan);
        soundIdByName.put("tuvanj", com.dralato.chan.R.raw.tuvanj);
        soundIdByName.put("tuxebo", com.dralato.chan.R.raw.tuxebo);
        soundIdByName.put("uluon", com.dralato.chan.R.raw.uluon);
        soundIdByName.put("unhanhnao", com.dralato.chan.R.raw.unhanhnao);
        // This last key matches index 80, the final array entry; a new sound needs its name
        // appended to soundNames and a matching put here.
        soundIdByName.put("uroi", com.dralato.chan.R.raw.uroi);
        // The caller gets the live map, not a copy, so a put or remove on it changes what
        // getSoundId returns until the next build.
        return soundIdByName;
    }
}
