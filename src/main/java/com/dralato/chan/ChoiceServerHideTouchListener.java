package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

class ChoiceServerHideTouchListener implements View.OnTouchListener {
    final ChoiceServerActivity activity;

    ChoiceServerHideTouchListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // View.GONE also stops the chooser taking up layout space. Returning true
        // consumes the touch.
        activity.choiceServerBar.setVisibility(View.GONE);
        return true;
    }
}
