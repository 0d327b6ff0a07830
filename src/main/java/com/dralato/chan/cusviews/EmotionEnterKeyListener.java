package com.dralato.chan.cusviews;

import android.view.KeyEvent;
import android.view.View;

class EmotionEnterKeyListener implements View.OnKeyListener
{
    final EmotionChatView view;

    EmotionEnterKeyListener(EmotionChatView view)
    {
        this.view = view;
    }

    public boolean onKey(View source, int keyCode, KeyEvent event)
    {
        // D-pad center and enter both send
        switch (keyCode)
        {
            // 23 is KEYCODE_DPAD_CENTER and 66 is KEYCODE_ENTER. Consuming them keeps the key from
            // reaching the field.
            case 23:
            case 66:
                this.view.sendButton.performClick();
                return true;
        }

        // All other keys fall through to normal handling.
        return false;
    }
}
