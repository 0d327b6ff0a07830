/*
 * Touch handler for the password-change button: it darkens the button while pressed and, on
 * release, submits the change only when the form validates.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class ChangeButtonTouchListener implements View.OnTouchListener
{
    final InfoUserView view;

    ChangeButtonTouchListener(InfoUserView view)
    {
        this.view = view;
    }

    public boolean onTouch(View touched, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                this.view.changeMkButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                this.view.changeMkButton.setColorFilter(null);

                if (this.view.validatePasswordForm())
                {
                    this.view.submitPasswordChange();
                }

                break;
        }

        // Returning true for every action keeps this listener receiving the rest of the gesture,
        // including the ACTION_UP that submits.
        return true;
    }
}
