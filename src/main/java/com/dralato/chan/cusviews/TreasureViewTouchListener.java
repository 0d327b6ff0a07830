/*
 * Touch listener that returns true for every event, so the treasure view it is set on consumes
 * each touch.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class TreasureViewTouchListener implements View.OnTouchListener {

    final TreasureView treasureView;

    TreasureViewTouchListener(TreasureView treasureView) {
        this.treasureView = treasureView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
