/*
 * Touch listener that consumes every touch on its view by returning true, with no other effect.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class InviteTouchListener implements View.OnTouchListener
{
    final InviteView view;

    InviteTouchListener(InviteView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        return true;
    }
}
