package com.dralato.chan.cusviews;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

/**
 * Builds an extensionResponse event by hand and gives it to the presenter's forwardEvent.
 */
class BoxGiftShowFriendClickListener implements View.OnClickListener {

    final BoxGift giftView;

    BoxGiftShowFriendClickListener(BoxGift boxGift) {
        this.giftView = boxGift;
    }

    /**
     * The map holds the two keys "cmd" and "params". Here params is set to null.
     */
    public void onClick(View view) {
        Map<String, Object> arguments = new HashMap();
        arguments.put("cmd", "r_show_friend");
        arguments.put("params", null);
        // Goes through the same forwardEvent path that takes extensionResponse events.
        this.giftView.presenter.forwardEvent(new BaseEvent("extensionResponse", arguments));
    }
}
