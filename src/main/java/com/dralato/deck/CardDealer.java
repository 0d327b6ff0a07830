/*
 * Builds lists of Card objects from integer ids 0 to 26: getCard picks the matching Card constant,
 * which is copied and stamped with idCard and a group code. dealHand assembles a whole hand from
 * five id lists in a fixed order, tagging each part with its own idGroup: 4, 3, 1, 2 and 0.
 */
package com.dralato.deck;

import com.dralato.csprite.Card;

import java.util.ArrayList;
import java.util.List;

public class CardDealer {
    /**
     * Ids 0 to 26 have a card; rank 1 (ids 0, 1 and 2) is Chi Chi alone. Any other id returns
     * null. Every caller in this class dereferences the result, so such an id throws
     * NullPointerException.
     */
    public static Card getCard(int idCard) {
        switch (idCard) {
            case 0:
            case 1:
            case 2:
                return Card.CHI_CHI;
            case 3:
                return Card.NHI_SACH;
            case 4:
                return Card.NHI_VAN;
            case 5:
                return Card.NHI_VAWN;
            case 6:
                return Card.TAM_SACH;
            case 7:
                return Card.TAM_VAN;
            case 8:
                return Card.TAM_VAWN;
            case 9:
                return Card.TU_SACH;
            case 10:
                return Card.TU_VAN;
            case 11:
                return Card.TU_VAWN;
            case 12:
                return Card.NGU_SACH;
            case 13:
                return Card.NGU_VAN;
            case 14:
                return Card.NGU_VAWN;
            case 15:
                return Card.LUC_SACH;
            case 16:
                return Card.LUC_VAN;
            case 17:
                return Card.LUC_VAWN;
            case 18:
                return Card.THAT_SACH;
            case 19:
                return Card.THAT_VAN;
            case 20:
                return Card.THAT_VAWN;
            case 21:
                return Card.BAT_SACH;
            case 22:
                return Card.BAT_VAN;
            case 23:
                return Card.BAT_VAWN;
            case 24:
                return Card.CUU_SACH;
            case 25:
                return Card.CUU_VAN;
            case 26:
                return Card.CUU_VAWN;
            default:
                return null;
        }
    }

    /**
     * Returns cardCount copies of one card, each stamped with the same idCard and idGroup; a
     * cardCount of zero or less gives an empty list.
     */
    public static List<Card> createCards(int idCard, int cardCount, int idGroup) {
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < cardCount; i++) {
            Card card = getCard(idCard).copy();
            card.idGroup = idGroup;
            card.idCard = idCard;
            cards.add(card);
        }
        return cards;
    }

    /**
     * Stamps every card with idGroup 0 and keeps the list order; a null element fails when it is
     * unboxed for getCard.
     */
    public static List<Card> toCards(List<Integer> list) {
        List<Card> cards = new ArrayList<Card>();
        for (Integer i : list) {
            Card card = getCard(i).copy();
            card.idGroup = 0;
            card.idCard = i;
            cards.add(card);
        }
        return cards;
    }

    /**
     * The output order follows the steps below, so the bonList cards come first and the singles
     * last. For example, bonList [3] and doiList [4] begin the hand with four NHI_SACH cards of
     * group 4, then two NHI_VAN cards of group 3.
     */
    public static List<Card> dealHand(List<Integer> bonList, List<Integer> doiList, List<Integer> choList, List<Integer> dang, List<Integer> singles) {
        List<Card> cards = new ArrayList<Card>();
        for (Integer i : bonList) {
            cards.addAll(createCards(i, 4, 4));
        }
        for (Integer i : doiList) {
            cards.addAll(createCards(i, 2, 3));
        }
        // each entry takes three values: group, first value, second value
        int size = dang.size() / 3;
        for (int i = 1; i <= size; i++) {
            cards.addAll(CardDealer.createPair(dang.subList((i - 1) * 3, i * 3)));
        }
        for (Integer i : choList) {
            cards.addAll(createTriple(i));
        }
        cards.addAll(CardDealer.toCards(singles));
        return cards;
    }


    /**
     * Takes a 1-based rank and returns all three ids of it in group 2. Rank 2 gives ids 3, 4 and
     * 5, which are NHI_SACH, NHI_VAN and NHI_VAWN. Rank 1 gives three CHI_CHI cards, and ranks
     * above 9 reach ids past 26.
     */
    private static List<Card> createTriple(int i) {
        List<Card> res = new ArrayList<Card>();
        for (int val = 1; val <= 3; val++) {
            int index = (i - 1) * 3 + (val - 1);
            Card card = CardDealer.getCard(index).copy();
            card.idGroup = 2;
            card.idCard = index;
            res.add(card);
        }
        return res;
    }

    private static List<Card> createPair(List<Integer> list) {
        List<Card> res = new ArrayList<Card>();
        int group = list.get(0).intValue();
        int val1 = list.get(1).intValue();
        int val2 = list.get(2).intValue();
        // The group is a 1-based rank and each value is a 1-based place within it: group 3 with
        // values 1 and 3 gives ids 6 and 8, which are TAM_SACH and TAM_VAWN.
        int index1 = (val1 - 1) + (group - 1) * 3;
        int index2 = (val2 - 1) + (group - 1) * 3;
        Card card1 = CardDealer.getCard(index1).copy();
        Card card2 = CardDealer.getCard(index2).copy();
        card1.idGroup = 1;
        card2.idGroup = 1;
        card1.idCard = index1;
        card2.idCard = index2;
        res.add(card1);
        res.add(card2);
        return res;
    }
}
