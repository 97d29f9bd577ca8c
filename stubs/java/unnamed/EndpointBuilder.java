/*
 * Stand-in for the AppBrain SDK's server endpoint: a host list, a port and a path, with settings that
 * may override host and path under the endpoint's keys (e.g. to point it at 127.0.0.1).
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndpointBuilder {
    /** Override settings, by server or path key; read only for endpoints that allow overrides. */
    public static final Map<String, String> overrides = new ConcurrentHashMap<>();

    private String servers;
    private String serverKey;
    private String path = "";
    private String pathKey;
    private int port;
    private boolean overridable;

    public static EndpointBuilder forServers(String servers) {
        EndpointBuilder builder = new EndpointBuilder();
        builder.servers = servers;
        return builder;
    }

    public EndpointBuilder serverKey(String key) {
        serverKey = key;
        return this;
    }

    public EndpointBuilder path(String value) {
        path = value;
        return this;
    }

    public EndpointBuilder pathKey(String key) {
        pathKey = key;
        return this;
    }

    public EndpointBuilder port(int value) {
        port = value;
        return this;
    }

    public EndpointBuilder allowOverride() {
        overridable = true;
        return this;
    }

    public EndpointBuilder build() {
        return this;
    }

    public EndpointBuilder toBuilder() {
        EndpointBuilder copy = forServers(servers).serverKey(serverKey).path(path).pathKey(pathKey).port(port);
        copy.overridable = overridable;
        return copy;
    }

    /** The URL for an action: the first server (or its override), the port unless it has one, the path. */
    public String url(String action) {
        String server = setting(serverKey, servers.split(",")[0]);
        if (!server.matches(".*:\\d+$")) {
            server += ":" + port;
        }
        return server + setting(pathKey, path) + action;
    }

    private String setting(String key, String value) {
        String override = overridable && key != null ? overrides.get(key) : null;
        return override != null ? override : value;
    }
}
