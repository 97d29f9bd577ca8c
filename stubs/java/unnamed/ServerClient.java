/*
 * Stand-in for the AppBrain SDK's proto-over-HTTP client: posts the request that createRequest builds
 * to the endpoint's URL for the action and returns the answer's bytes.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ServerClient {
    private final EndpointBuilder endpoint;

    public ServerClient(EndpointBuilder endpoint) {
        this.endpoint = endpoint;
    }

    public abstract RequestMessages.Request.Builder createRequest(MessageLite message, String action);

    /** Returns the answer, or null when the server sends none. */
    public final byte[] request(MessageLite message, String action) throws InvalidProtocolBufferException, com.appbrain.f.a {
        RequestMessages.Request.Builder request = createRequest(message, action);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint.url(request.action)).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.payload);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new com.appbrain.f.a("server answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.size() == 0 ? null : answer.toByteArray();
        } catch (IOException e) {
            throw new com.appbrain.f.a(e.getMessage());
        }
    }
}
