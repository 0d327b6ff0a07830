/*
 * Stand-in for the SmartFox client library's IEventListener (sfs2x.client.core).
 */
package sfs2x.client.core;

import com.smartfoxserver.v2.exceptions.SFSException;

public interface IEventListener {
    void dispatch(BaseEvent event) throws SFSException;
}
