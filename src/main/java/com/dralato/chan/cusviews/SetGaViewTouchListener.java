/*
 * Touch listener that returns true for every event, so the SetGaView area it is set on consumes
 * each touch.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class SetGaViewTouchListener implements View.OnTouchListener {

    final SetGaView gaView;

    SetGaViewTouchListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
