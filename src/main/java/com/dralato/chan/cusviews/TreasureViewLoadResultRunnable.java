/*
 * Runnable that shows a loaded chest reward: it first calls clearRewards, then starts
 * spreadAnimation with the result's reward.
 */
package com.dralato.chan.cusviews;

import com.dralato.model.ChestReward;

class TreasureViewLoadResultRunnable implements Runnable {

    final TreasureView treasureView;
    private final ChestReward result;

    TreasureViewLoadResultRunnable(TreasureView treasureView, ChestReward chestReward) {
        this.treasureView = treasureView;
        this.result = chestReward;
    }

    public void run() {
        this.treasureView.clearRewards();
        // The result given at construction must be non-null, because its reward field is read
        // here.
        this.treasureView.spreadAnimation(this.result.reward);
    }
}
