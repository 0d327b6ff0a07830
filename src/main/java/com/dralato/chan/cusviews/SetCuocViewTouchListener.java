/*
 * Touch listener that returns true for every event, so the SetCuocView area it is set on consumes
 * each touch.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class SetCuocViewTouchListener implements View.OnTouchListener {

    final SetCuocView cuocView;

    SetCuocViewTouchListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
