/*
 * Avatar touch handling: a press darkens the avatar, and a release clears the filter and, when a
 * game client exists, sends the username with sendText.
 */
package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

class ListTableAvatarTouchListener implements View.OnTouchListener {
    final ListTableActivity activity;

    ListTableAvatarTouchListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.iv_avatar.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                activity.iv_avatar.setColorFilter(null);
                if (activity.gameClient != null) {
                    activity.gameClient.sendText(activity.username);
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which lets the later ACTION_UP reach this listener.
        return true;
    }
}
