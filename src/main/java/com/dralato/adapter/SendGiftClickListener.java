/*
 * On click, puts the row friend's code into an SFSObject as "uid" and its label as "name". It
 * wraps them with command "r_send_gift" in an "extensionResponse" event and passes the event to
 * the owning adapter's gameClient. The friend is fixed when the row is bound.
 */
package com.dralato.adapter;

import android.view.View;

import com.dralato.model.Friend;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

class SendGiftClickListener implements android.view.View.OnClickListener {
	final FriendListAdapter adapter;
	private final Friend friend;

	SendGiftClickListener(FriendListAdapter adapter, Friend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View view) {
		Map<String, Object> dataOut = new HashMap<String, Object>();
		ISFSObject params = new SFSObject();
		params.putInt("uid", friend.getCode());
		params.putUtfString("name", friend.getLabel());
        dataOut.put("cmd", "r_send_gift");
        dataOut.put("params", params);
        BaseEvent event = new BaseEvent("extensionResponse", dataOut);
        adapter.gameClient.forwardEvent(event);
    }
}
