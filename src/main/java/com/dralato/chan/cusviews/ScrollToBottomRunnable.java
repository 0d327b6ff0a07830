package com.dralato.chan.cusviews;

class ScrollToBottomRunnable implements Runnable
{
    final EmotionChatView view;

    ScrollToBottomRunnable(EmotionChatView view)
    {
        this.view = view;
    }

    public void run()
    {
        // 130 is View.FOCUS_DOWN; the scrollTo call follows as a second move to the bottom.
        this.view.scroller.fullScroll(130);
        this.view.scroller.scrollTo(0, this.view.scroller.getBottom());
    }
}
