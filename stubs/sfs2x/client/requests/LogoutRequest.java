/*
 * Stand-in for the SmartFox client library's LogoutRequest (sfs2x.client.requests).
 */
package sfs2x.client.requests;

public class LogoutRequest implements IRequest {
    public LogoutRequest() {
    }
}
