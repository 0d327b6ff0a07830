/*
 * Runnable that calls slideBack on four views captured at construction, one after another within a
 * single run.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class TreasureViewSlideBackRunnable implements Runnable {

    final TreasureView treasureView;
    private final View firstView;
    private final View secondView;
    private final View thirdView;
    private final View fourthView;

    /**
     * The views keep the order given here: view gets the first slideBack call and view4 gets the
     * last.
     */
    TreasureViewSlideBackRunnable(TreasureView treasureView, View view, View view2, View view3, View view4) {
        this.treasureView = treasureView;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
    }

    public void run() {
        this.treasureView.slideBack(this.firstView);
        this.treasureView.slideBack(this.secondView);
        this.treasureView.slideBack(this.thirdView);
        this.treasureView.slideBack(this.fourthView);
    }
}
