/*
 * Touch listener for the reconnect notice that returns true for every event, so the view it is set
 * on consumes each touch itself.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class NoticeReconnectTouchListener implements View.OnTouchListener {

    final NoticeReconnectView reconnectView;

    NoticeReconnectTouchListener(NoticeReconnectView noticeReconnectView) {
        this.reconnectView = noticeReconnectView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
