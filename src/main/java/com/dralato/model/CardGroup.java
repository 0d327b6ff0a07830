/*
 * Pairs an index with a list of Card objects; the list reference is stored as given, so the caller
 * and this group share it.
 */
package com.dralato.model;

import com.dralato.csprite.Card;

import java.util.List;

public class CardGroup {

    private List<Card> cards;
    private int index;

    public CardGroup(int index, List<Card> cards) {
        this.index = index;
        this.cards = cards;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public List<Card> getCards() {
        return cards;
    }
}
