/*
 * Click handler that builds an r_show_friend extensionResponse event on the device, with null
 * params. It passes the event to the presenter's forwardEvent, in the same form as a server
 * response.
 */
package com.dralato.chan.cusviews;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

class ShowFriendClickListener implements View.OnClickListener
{
    final BoxMessage owner;

    ShowFriendClickListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("cmd", "r_show_friend");
        arguments.put("params", null);
        BaseEvent event = new BaseEvent("extensionResponse", arguments);
        this.owner.presenter.forwardEvent(event);
    }
}
