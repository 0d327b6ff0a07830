/*
 * Click handler for the info view's cancel-friend control that builds an event on the device
 * instead of sending a request. onClick puts the shown user's id into an SFSObject and passes the
 * event to connectionManager through forwardEvent.
 */
package com.dralato.chan.cusviews;

import android.view.View;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

class CancelFriendClickListener implements View.OnClickListener
{
    final InfoUserView view;

    CancelFriendClickListener(InfoUserView view)
    {
        this.view = view;
    }

    /**
     * Feeds a locally built r_cancel_friend "extensionResponse" event for view.userId into
     * connectionManager.forwardEvent, as if the server had sent it.
     */
    public void onClick(View clicked)
    {
        Map<String, Object> arguments = new HashMap<>();
        ISFSObject params = new SFSObject();
        // userId is read at click time, so the id sent is the one the view shows at that moment.
        params.putInt("uid", this.view.userId);
        arguments.put("cmd", "r_cancel_friend");
        arguments.put("params", params);
        BaseEvent event = new BaseEvent("extensionResponse", arguments);
        this.view.connectionManager.forwardEvent(event);
    }
}
