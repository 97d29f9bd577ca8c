/*
 * Stand-in for the AppBrain SDK's request envelope: the action and the message bytes sent to the server.
 */
package unnamed;

public final class RequestMessages {
    public static final class Request {
        public static final class Builder {
            public final String action;
            public final byte[] payload;

            public Builder(String action, byte[] payload) {
                this.action = action;
                this.payload = payload;
            }
        }
    }
}
