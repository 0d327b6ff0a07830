package com.dralato.chan.cusviews;

/**
 * Pairs a reward text with a count and keeps a link to the owning treasure view.
 */
class TreasureViewItem {

    final TreasureView treasureView;
    public String text;
    public int count;

    public TreasureViewItem(TreasureView treasureView, String text, int count) {
        this.treasureView = treasureView;
        this.text = text;
        this.count = count;
    }
}
