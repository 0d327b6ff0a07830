/*
 * Touch listener that returns true for every event, so the notice view it is set on consumes each
 * touch.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class NoticeViewTouchListener implements View.OnTouchListener {

    final NoticeView noticeView;

    NoticeViewTouchListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
