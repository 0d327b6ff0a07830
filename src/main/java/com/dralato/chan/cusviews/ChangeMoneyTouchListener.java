/*
 * Touch listener that consumes every touch on its view by returning true, and does nothing else
 * with it.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ChangeMoneyTouchListener implements View.OnTouchListener
{
    final ChangeMoneyView view;

    ChangeMoneyTouchListener(ChangeMoneyView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        return true;
    }
}
