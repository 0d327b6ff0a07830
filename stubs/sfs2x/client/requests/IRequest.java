/*
 * Stand-in for the SmartFox client library's IRequest (sfs2x.client.requests): what
 * SmartFox.send accepts.
 */
package sfs2x.client.requests;

public interface IRequest {
}
