package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;

import com.dralato.util.ColorFilters;

/**
 * Touch feedback plus a manual table-list refresh: on release, if a game client
 * exists, shows the loading indicator and asks for the current table list.
 */
class ListRefreshTouchListener implements View.OnTouchListener {
    final ListTableActivity activity;

    ListRefreshTouchListener(ListTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.iv_choingay.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                activity.iv_choingay.setColorFilter(null);
                // Without a game client, release only restores the image and shows no spinner.
                if (activity.gameClient != null) {
                    // The spinner is cleared when the new list arrives through
                    // RefreshListRunnable.
                    activity.showLoading();
                    activity.gameClient.requestRoomList();
                }
                break;
        }
        // Consumes every event so that ACTION_UP is delivered here.
        return true;
    }
}
