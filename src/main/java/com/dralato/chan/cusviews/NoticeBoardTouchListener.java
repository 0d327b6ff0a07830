/*
 * Touch listener that returns true for every event, so the notice board view it is set on consumes
 * each touch.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class NoticeBoardTouchListener implements View.OnTouchListener {

    final NoticeBoardView boardView;

    NoticeBoardTouchListener(NoticeBoardView noticeBoardView) {
        this.boardView = noticeBoardView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
