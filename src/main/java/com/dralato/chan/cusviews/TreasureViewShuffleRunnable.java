/*
 * Runnable that calls shuffleRewards on its TreasureView each time it runs.
 */
package com.dralato.chan.cusviews;

class TreasureViewShuffleRunnable implements Runnable {

    final TreasureView treasureView;

    TreasureViewShuffleRunnable(TreasureView treasureView) {
        this.treasureView = treasureView;
    }

    public void run() {
        this.treasureView.shuffleRewards();
    }
}
