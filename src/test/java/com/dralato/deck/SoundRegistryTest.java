/*
 * Tests SoundRegistry once buildSoundIds has run. It checks that each server sound index from 0 to
 * 80 gives a positive raw resource id that no other index shares, spot-checks six of them, and
 * checks that 81 and -1 give -1.
 */
package com.dralato.deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralato.chan.R;

import org.junit.Test;

import java.util.HashSet;

/** The server's sound indexes reach the raw sounds. */
public class SoundRegistryTest {

    @Test
    public void everyIndexPlaysItsOwnSound() {
        SoundRegistry.buildSoundIds();
        HashSet<Integer> seen = new HashSet<Integer>();
        for (int i = 0; i <= 80; i++) {
            int id = SoundRegistry.getSoundId(i);
            assertTrue("index " + i, id > 0);
            // HashSet.add returns false on a repeat, so a sound shared by two indexes fails here.
            assertTrue("index " + i + " repeats a sound", seen.add(id));
        }
        assertEquals(R.raw.anluon, SoundRegistry.getSoundId(3));
        assertEquals(R.raw.botom, SoundRegistry.getSoundId(9));
        assertEquals(R.raw.cakheo, SoundRegistry.getSoundId(11));
        assertEquals(R.raw.nhoxacontam, SoundRegistry.getSoundId(59));
        assertEquals(R.raw.tamsach, SoundRegistry.getSoundId(65));
        assertEquals(R.raw.uroi, SoundRegistry.getSoundId(80));
        assertEquals(-1, SoundRegistry.getSoundId(81));
        assertEquals(-1, SoundRegistry.getSoundId(-1));
    }
}
