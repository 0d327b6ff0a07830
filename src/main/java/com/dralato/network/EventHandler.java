package com.dralato.network;

import com.smartfoxserver.v2.exceptions.SFSException;

import sfs2x.client.core.BaseEvent;

/**
 * This interface allows other classes to listen to SmartFoxServer events.
 */
public interface EventHandler {

	/**
	 * Dispatches SFS events to other classes.
	 */
	void onServerEvent(BaseEvent event) throws SFSException;
}
