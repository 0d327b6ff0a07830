package com.dralato.model;

/**
 * One entry of the players list: its 1-based index and the playing byte.
 */
public class GiftItem {
    private int index;
    private int playing;

    public GiftItem(int index, int playing) {
        this.index = index;
        this.playing = playing;
    }
}
