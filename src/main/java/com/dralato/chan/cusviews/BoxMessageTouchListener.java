/*
 * Touch listener that does nothing except return true, so each touch on its view is consumed
 * there.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class BoxMessageTouchListener implements View.OnTouchListener
{
    final BoxMessage owner;

    BoxMessageTouchListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
