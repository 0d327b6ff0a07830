package com.dralato.chan.cusviews;

import android.view.View;

class ScrollToBottomRunnable implements Runnable
{
    final EmotionChatView view;

    ScrollToBottomRunnable(EmotionChatView view)
    {
        this.view = view;
    }

    public void run()
    {
        // The scrollTo call follows as a second move to the bottom.
        this.view.scroller.fullScroll(View.FOCUS_DOWN);
        this.view.scroller.scrollTo(0, this.view.scroller.getBottom());
    }
}
