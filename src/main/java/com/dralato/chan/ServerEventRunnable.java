/*
 * Dispatches one SmartFox client event to ChoiceServerActivity by its type. A connection result
 * leads to sendLogin or to a loading error. Extension responses are routed by their command
 * string. A login error is shown and sets dialogSuppressed. A lost connection calls startGameRoom.
 * Any other event type is ignored.
 */
package com.dralato.chan;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.SFSEvent;

class ServerEventRunnable implements Runnable {

	final ChoiceServerActivity activity;
	
	private final BaseEvent event;
	ServerEventRunnable(ChoiceServerActivity act, BaseEvent anEvent) {
		activity = act;
		event = anEvent;
	}
	
	@Override
	public void run() {
		if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION)) {
			if (event.getArguments().get("success").equals(true)) {
				activity.sendLogin();
			} else {
				activity.showLoadingError("M\u00e2\u0301t k\u00ea\u0301t n\u00f4\u0301i \u0111\u00ea\u0301n server!!!");
			}
		} else if (event.getType().equals(SFSEvent.EXTENSION_RESPONSE)) {
			String responseCommand = event.getArguments().get("cmd").toString();
			ISFSObject data = (ISFSObject) event.getArguments().get("params");

			// Commands are compared case-insensitively as strings; any command other than the
			// three checked here is dropped.
			if (responseCommand.equalsIgnoreCase("96")) {
				activity.handleUserInfo(data);
			} else if (responseCommand.equalsIgnoreCase("13")) {
				activity.handleServerMessage(data);
			} else if(responseCommand.equalsIgnoreCase("-1")) {
				activity.parseNoticeData(data);
			}
		} else if (event.getType().equalsIgnoreCase(SFSEvent.LOGIN_ERROR)) {
			// The server's errorMessage argument is shown as is, before the suppression flag is
			// set.
			String error = event.getArguments().get("errorMessage").toString();
			activity.showLoadingError(error);
			activity.dialogSuppressed = true;
		} else if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION_LOST)) {
			activity.startGameRoom();
		}
	}
	
}
