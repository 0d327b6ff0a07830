/*
 * Touch listener that returns true for every event, so the view it is set on consumes each touch
 * itself.
 */
package com.dralato.chan.cusviews;

import android.view.MotionEvent;
import android.view.View;

class BoxFriendOnlineTouchListener implements View.OnTouchListener {

    final BoxFriendOnline friendView;

    BoxFriendOnlineTouchListener(BoxFriendOnline boxFriendOnline) {
        this.friendView = boxFriendOnline;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
