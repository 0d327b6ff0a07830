/*
 * Runnable that calls spreadChests on its TreasureView each time it runs.
 */
package com.dralato.chan.cusviews;

class TreasureViewSpreadRunnable implements Runnable {

    final TreasureView treasureView;

    TreasureViewSpreadRunnable(TreasureView treasureView) {
        this.treasureView = treasureView;
    }

    public void run() {
        this.treasureView.spreadChests();
    }
}
