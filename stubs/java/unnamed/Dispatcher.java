/*
 * Stand-in for the AppBrain SDK's request builder of a server client.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public interface Dispatcher {
    RequestMessages.Request.Builder buildRequest(MessageLite message, String action);
}
