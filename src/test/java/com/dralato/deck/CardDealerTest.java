package com.dralato.deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dralato.csprite.Card;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** The server's card ids and hand layout turned into the cards the table shows. */
public class CardDealerTest {

    @Test
    public void idsMapToRankAndSuitAndRankOneIsChiChi() {
        assertSame(Card.CHI_CHI, CardDealer.getCard(0));
        assertSame(Card.CHI_CHI, CardDealer.getCard(1));
        assertSame(Card.CHI_CHI, CardDealer.getCard(2));
        // rank id/3 + 1, suit id%3: sách, văn, vạn
        assertSame(Card.NHI_SACH, CardDealer.getCard(3));
        assertSame(Card.NHI_VAN, CardDealer.getCard(4));
        assertSame(Card.NHI_VAWN, CardDealer.getCard(5));
        assertSame(Card.BAT_VAN, CardDealer.getCard(22));
        assertSame(Card.CUU_VAWN, CardDealer.getCard(26));
        HashSet<Card> faces = new HashSet<Card>();
        for (int id = 3; id <= 26; id++) {
            faces.add(CardDealer.getCard(id));
        }
        faces.add(Card.CHI_CHI);
        assertEquals(25, faces.size());
        assertTrue(!faces.contains(Card.BAI_UP));
        assertNull(CardDealer.getCard(27));
        assertNull(CardDealer.getCard(-1));
    }

    @Test
    public void dealHandKeepsOrderAndGivesEachCardItsOwnGroup() {
        // bòn 5 (x4), đôi 4 (x2), dang (3,1,3) and (2,2,3) with a trailing partial 9, chắn cho 2, singles 0 and 26
        List<Card> hand = CardDealer.dealHand(Arrays.asList(5), Arrays.asList(4), Arrays.asList(2),
                Arrays.asList(3, 1, 3, 2, 2, 3, 9), Arrays.asList(0, 26));
        assertEquals(Arrays.asList(5, 5, 5, 5, 4, 4, 6, 8, 4, 5, 3, 4, 5, 0, 26), ids(hand));
        assertEquals(Arrays.asList(4, 4, 4, 4, 3, 3, 1, 1, 1, 1, 2, 2, 2, 0, 0), groups(hand));
        // one face dealt as a pair, in a dang and as a single keeps three groups
        List<Card> nhiVan = CardDealer.dealHand(new ArrayList<Integer>(), Arrays.asList(4), new ArrayList<Integer>(),
                Arrays.asList(2, 2, 1), Arrays.asList(4));
        assertEquals(Arrays.asList(4, 4, 4, 3, 4), ids(nhiVan));
        assertEquals(Arrays.asList(3, 3, 1, 1, 0), groups(nhiVan));
        // a dealt card still finds its face's texture
        HashMap<Card, String> textures = new HashMap<Card, String>();
        textures.put(Card.NHI_VAN, "nhi van");
        assertEquals("nhi van", textures.get(nhiVan.get(0)));
        // the shared face itself is left alone
        assertEquals(0, Card.NHI_VAN.idGroup);
        assertEquals(0, Card.NHI_VAN.idCard);
    }

    @Test
    public void rankOneTriplesAndDangGiveChiChi() {
        List<Card> hand = CardDealer.dealHand(new ArrayList<Integer>(), new ArrayList<Integer>(), Arrays.asList(1),
                Arrays.asList(1, 1, 3), new ArrayList<Integer>());
        assertEquals(Arrays.asList(0, 2, 0, 1, 2), ids(hand));
        for (Card card : hand) {
            assertEquals(Card.CHI_CHI, card);
        }
    }

    private static List<Integer> ids(List<Card> cards) {
        List<Integer> res = new ArrayList<Integer>();
        for (Card card : cards) {
            res.add(card.idCard);
        }
        return res;
    }

    private static List<Integer> groups(List<Card> cards) {
        List<Integer> res = new ArrayList<Integer>();
        for (Card card : cards) {
            res.add(card.idGroup);
        }
        return res;
    }
}
