package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class AvatarTouchListener implements View.OnTouchListener
{
    final InfoUserView view;

    AvatarTouchListener(InfoUserView view)
    {
        this.view = view;
    }

    /**
     * Returning true is required, or Android stops delivering the ACTION_UP that completes the
     * press.
     */
    public boolean onTouch(View touched, MotionEvent event)
    {
        switch (event.getAction())
        {
            // ACTION_DOWN darkens backMkButton by 30 brightness as press feedback.
            case 0:
                this.view.backMkButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            // ACTION_UP clears the tint and swaps the change-password box for the user info panel.
            case 1:
                this.view.backMkButton.setColorFilter(null);
                this.view.changePassBox.setVisibility(8);
                this.view.userInfoPanel.setVisibility(0);
                break;
        }

        return true;
    }
}
