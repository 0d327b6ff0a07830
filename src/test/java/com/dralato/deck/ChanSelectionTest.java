/*
 * Tests ChanSelection, the xướng picker, through its outputs: the running text that selectCard
 * returns, the ids getSelection sends, and the table rows getSelectedPositions lights. Further
 * tests cover the static helpers that map table rows to card ids, ids to text, and ids to raw
 * sound resources.
 */
package com.dralato.deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dralato.chan.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The xướng picker: what the player picks, what the table highlights and what is sent. */
public class ChanSelectionTest {

    @Test
    public void countedKindsCycleAndOtherPicksToggle() {
        ChanSelection s = new ChanSelection();
        assertEquals(" thông", s.selectCard(0));
        // Picking id 11 again and again counts lèo up. After three picks the text says 3 lèo, and
        // the sent list holds 13 in that place instead of 11.
        s.selectCard(24);
        s.selectCard(11);
        s.selectCard(11);
        assertEquals(" thông, 1 bòn, 3 lèo", s.selectCard(11));
        assertEquals(Arrays.asList(0, 24, 13), s.getSelection());
        // This fourth lèo pick is followed by a fifth, which wraps the count back to none and
        // drops lèo from the text.
        s.selectCard(11);
        assertEquals(" thông, 1 bòn", s.selectCard(11)); // the fifth lèo goes back to none
        // A second pick of thông (id 0) removes it again, leaving only 1 bòn and the id 24.
        assertEquals(" 1 bòn", s.selectCard(0));
        assertEquals(Arrays.asList(24), s.getSelection());
    }

    @Test
    public void xuongClearsAndStandsInForNothing() {
        ChanSelection s = new ChanSelection();
        // A fresh picker already sends [33], so xuông stands in for an empty declaration.
        assertEquals(Arrays.asList(33), s.getSelection());
        s.selectCard(3);
        s.selectCard(15);
        // Picking xuông clears chì (3) and tôm (15). It then lights row 1 on its own.
        assertEquals(" xuông", s.selectCard(33));
        assertEquals(Arrays.asList(33), s.getSelection());
        assertEquals(Arrays.asList(1), s.getSelectedPositions());
        assertEquals(" chì", s.selectCard(3)); // any pick drops xuông
        // Picking chì a second time toggles it off, which leaves nothing picked, so the text falls
        // back to xuông.
        assertEquals(" xuông", s.selectCard(3)); // nothing left
    }

    @Test
    public void highlightedRowsFollowThePicks() {
        ChanSelection s = new ChanSelection();
        s.selectCard(11);
        s.selectCard(11);
        // Two lèo picks light row 16.
        assertEquals(Arrays.asList(16), s.getSelectedPositions());
        s.selectCard(15);
        // Three more picks make five in all, which wraps the lèo count back to none.
        for (int i = 0; i < 3; i++) {
            s.selectCard(11);
        }
        // lèo back to 0: only the tôm row stays lit
        assertEquals(Arrays.asList(15), s.getSelectedPositions());
        s.selectCard(3);
        // Row 3 comes before row 15 here, although tôm was picked first.
        assertEquals(Arrays.asList(3, 15), s.getSelectedPositions());
    }

    @Test
    public void sendingTwiceSendsTheSameDeclaration() {
        ChanSelection s = new ChanSelection();
        s.selectCard(0);
        s.selectCard(24);
        s.selectCard(11);
        s.selectCard(11);
        s.selectCard(11);
        List<Integer> first = s.getSelection();
        // Reading the selection twice gives equal lists.
        assertEquals(first, s.getSelection());
        // Chì, picked last, appears between thông and 1 bòn, so the text follows a fixed order
        // rather than the order of the picks.
        assertEquals(" thông, chì, 1 bòn, 3 lèo", s.selectCard(3));
    }

    @Test
    public void tableRowsMapToIdsAndBack() {
        ChanSelection s = new ChanSelection();
        for (int index = 0; index <= 22; index++) {
            // Every row from 0 to 22 survives the trip to an id and back.
            assertEquals(index, s.toIndex(ChanSelection.toCardId(index)));
        }
        assertEquals(-1, ChanSelection.toCardId(23));
        assertEquals("", ChanSelection.describeCards(new ArrayList<Integer>()));
        // Unlike the selectCard text, describeCards separates its items with spaces, not commas.
        assertEquals(" thông 3 lèo xuông", ChanSelection.describeCards(Arrays.asList(0, 13, 33)));
    }

    @Test
    public void declarationsPlayTheirSounds() {
        // Ids 32 and 36 share one sound, and 37 gives -1.
        List<Integer> sounds = ChanSelection.toRawResources(Arrays.asList(0, 13, 32, 36, 37, 38));
        assertEquals(Arrays.asList(R.raw.thong, R.raw.baleo, R.raw.hoaroicuaphat, R.raw.hoaroicuaphat, -1,
                R.raw.chuadonathoa), sounds);
        // Id 37 is the only id from 0 to 38 without a sound.
        for (int id = 0; id <= 38; id++) {
            if (id != 37) {
                assertNotEquals(-1, (int) ChanSelection.toRawResources(Arrays.asList(id)).get(0));
            }
        }
    }
}
