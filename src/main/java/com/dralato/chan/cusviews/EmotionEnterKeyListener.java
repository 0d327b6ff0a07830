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
            // Consuming them keeps the key from reaching the field.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                this.view.sendButton.performClick();
                return true;
        }

        // All other keys fall through to normal handling.
        return false;
    }
}
