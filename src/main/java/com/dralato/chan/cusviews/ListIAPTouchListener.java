/*
 * Touch listener that returns true for each event, so touches on its view are consumed.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ListIAPTouchListener implements View.OnTouchListener
{
    final ListIAPView view;

    ListIAPTouchListener(ListIAPView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        return true;
    }
}
