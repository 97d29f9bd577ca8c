/*
 * Stand-in for the AWS remote-configuration client (RemoteConfigurationManager): one client per
 * app-config ARN, holding the device's attributes and reading the configuration from ConfigSource.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfigClient {
    private static final Map<String, RemoteConfigClient> clients = new HashMap<>();

    public final String arn;
    private final Attributes attributes = new Attributes();

    private RemoteConfigClient(String arn) {
        this.arn = arn;
    }

    public static Builder createOrGet(Context context, String arn) {
        return new Builder(arn);
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Configuration getConfiguration() {
        return new Configuration(ConfigSource.read(arn));
    }

    public static final class Builder {
        private final String arn;
        private JSONObject initial = new JSONObject();

        private Builder(String arn) {
            this.arn = arn;
        }

        public Builder withAttributes(JSONObject attributes) {
            initial = attributes;
            return this;
        }

        public RemoteConfigClient build() {
            synchronized (clients) {
                RemoteConfigClient client = clients.get(arn);
                if (client == null) {
                    client = new RemoteConfigClient(arn);
                    for (Iterator<String> keys = initial.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        client.attributes.set(key, initial.optString(key));
                    }
                    clients.put(arn, client);
                }
                return client;
            }
        }
    }

    public static final class Attributes {
        private final Map<String, String> values = new HashMap<>();

        public synchronized void set(String key, String value) {
            values.put(key, value);
        }

        public synchronized Map<String, String> getAll() {
            return new HashMap<>(values);
        }
    }

    public static final class Configuration {
        private final String content;

        Configuration(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
