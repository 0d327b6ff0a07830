/*
 * Touch listener that returns true for every event, so touches on its view are consumed and go no
 * further.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class EnterPasswordTouchListener implements View.OnTouchListener
{
    final EnterPasswordView view;

    EnterPasswordTouchListener(EnterPasswordView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        return true;
    }
}
