/*
 * Touch listener that consumes every touch on its view by returning true, with no other effect.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class MissionTouchListener implements View.OnTouchListener
{
    final MissionView view;

    MissionTouchListener(MissionView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        return true;
    }
}
