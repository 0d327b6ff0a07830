package com.dralato.chan.cusviews;

import android.view.View;

class EmotionClickListener implements View.OnClickListener
{
    final EmotionChatView view;

    EmotionClickListener(EmotionChatView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Switches the panel to the emotion grid.
        this.view.showEmotionGrid();
    }
}
