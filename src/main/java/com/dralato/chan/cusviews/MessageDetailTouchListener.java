package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class MessageDetailTouchListener implements View.OnTouchListener
{
    final BoxMessage owner;

    MessageDetailTouchListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        // Consumes every touch so it never reaches the views underneath.
        return true;
    }
}
