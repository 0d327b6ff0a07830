package com.dralato.chan.cusviews;

import android.view.View;

class EmotionSendClickListener implements View.OnClickListener
{
    final EmotionChatView view;

    EmotionSendClickListener(EmotionChatView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Opens the emotion grid; it sends nothing itself.
        this.view.showEmotionGrid();
    }
}
