/*
 * Touch listener that returns true for every event, consuming each touch on its view without
 * acting on it.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ListInviteTouchListener implements View.OnTouchListener
{
    final ListInviteView view;

    ListInviteTouchListener(ListInviteView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        return true;
    }
}
