/*
 * Stand-in for the SmartFox client library's PublicMessageRequest (sfs2x.client.requests): a chat
 * line to the sender's last joined room. The getter is read by the stand-in server.
 */
package sfs2x.client.requests;

public class PublicMessageRequest implements IRequest {
    private final String message;

    public PublicMessageRequest(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
