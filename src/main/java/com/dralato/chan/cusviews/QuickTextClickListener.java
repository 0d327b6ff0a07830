package com.dralato.chan.cusviews;

import android.view.View;

class QuickTextClickListener implements View.OnClickListener
{
    final EmotionChatView view;

    QuickTextClickListener(EmotionChatView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Opens the quick-text list; it sends nothing itself.
        this.view.showQuickTexts();
    }
}
