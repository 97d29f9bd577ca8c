/*
 * Stand-in for the AppBrain SDK's request builder of the mediation client: wraps the message's bytes
 * with the action.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class DispatcherImpl implements Dispatcher {
    public final ServerClient client;

    public DispatcherImpl(ServerClient client) {
        this.client = client;
    }

    @Override
    public RequestMessages.Request.Builder buildRequest(MessageLite message, String action) {
        return new RequestMessages.Request.Builder(action, message.toByteArray());
    }
}
