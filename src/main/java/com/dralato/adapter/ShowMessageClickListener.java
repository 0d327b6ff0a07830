/*
 * On click, sends command "r_show_msg" for the row's friend, with the friend's code as "uid" and
 * its label as "name". These are wrapped in an "extensionResponse" event and passed to the owning
 * adapter's gameClient. A new instance is created each time a friend row is bound.
 */
package com.dralato.adapter;

import android.view.View;

import com.dralato.model.Friend;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

class ShowMessageClickListener implements android.view.View.OnClickListener {
	final FriendListAdapter adapter;
	private final Friend friend;

	ShowMessageClickListener(FriendListAdapter adapter, Friend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View view) {
		Map<String, Object> dataOut = new HashMap<String, Object>();
        ISFSObject params = new SFSObject();
    	params.putInt("uid", friend.getCode());
    	params.putUtfString("name", friend.getLabel());
        dataOut.put("cmd", "r_show_msg");
        dataOut.put("params", params);
        BaseEvent event = new BaseEvent("extensionResponse", dataOut);
        adapter.gameClient.forwardEvent(event);
    }
}
