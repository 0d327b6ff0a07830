package com.dralato.chan.cusviews;

/**
 * Pairs a reward code with its image and keeps a link to the owning treasure view.
 */
class TreasureViewItem {

    final TreasureView treasureView;
    public String code;
    public int imageId;

    public TreasureViewItem(TreasureView treasureView, String code, int imageId) {
        this.treasureView = treasureView;
        this.code = code;
        this.imageId = imageId;
    }
}
