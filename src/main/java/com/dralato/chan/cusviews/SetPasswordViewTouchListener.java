/*
 * Touch listener that returns true for every event, so the password view it is set on consumes
 * each touch itself.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class SetPasswordViewTouchListener implements View.OnTouchListener {

    final SetPasswordView passwordView;

    SetPasswordViewTouchListener(SetPasswordView setPasswordView) {
        this.passwordView = setPasswordView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
