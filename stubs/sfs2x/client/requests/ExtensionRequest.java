/*
 * Stand-in for the SmartFox client library's ExtensionRequest (sfs2x.client.requests): a
 * zone-level extension command with its parameters. The getters are read by the stand-in server.
 */
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;

public class ExtensionRequest implements IRequest {
    private final String cmd;
    private final ISFSObject params;

    public ExtensionRequest(String cmd, ISFSObject params) {
        this.cmd = cmd;
        this.params = params;
    }

    public String getCmd() {
        return cmd;
    }

    public ISFSObject getParams() {
        return params;
    }
}
