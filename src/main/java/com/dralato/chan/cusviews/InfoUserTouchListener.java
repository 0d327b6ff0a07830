/*
 * Touch listener that returns true for every event, consuming each touch on its view without
 * acting on it.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class InfoUserTouchListener implements View.OnTouchListener
{
    final InfoUserView view;

    InfoUserTouchListener(InfoUserView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        return true;
    }
}
