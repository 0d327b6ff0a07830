/*
 * Touch handler for the back button of the password-change box: a press darkens the button, and
 * release restores it and swaps the box for the user info panel.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class ChangePasswordBackTouchListener implements View.OnTouchListener
{
    final InfoUserView view;

    ChangePasswordBackTouchListener(InfoUserView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                this.view.backMkButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                this.view.backMkButton.setColorFilter(null);
                // GONE rather than INVISIBLE, so the box stops taking layout space.
                this.view.changePassBox.setVisibility(View.GONE);
                this.view.userInfoPanel.setVisibility(View.VISIBLE);
                break;
        }

        return true;
    }
}
