/*
 * Stand-in for the AWS remote-configuration service's side: the configuration documents (JSON objects
 * keyed by namespace name) published for each app-config ARN, and the watchers told when one changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigSource {

    /** The namespaces of a configuration document. */
    public enum Namespace {
        APP
    }

    private static final Map<String, String> documents = new HashMap<>();
    private static final Map<String, List<Runnable>> watchers = new HashMap<>();

    public static void publish(String arn, String document) {
        List<Runnable> toTell;
        synchronized (ConfigSource.class) {
            documents.put(arn, document);
            toTell = new ArrayList<>(watchers.getOrDefault(arn, new ArrayList<Runnable>()));
        }
        for (Runnable watcher : toTell) {
            watcher.run();
        }
    }

    public static synchronized String read(String arn) {
        String document = documents.get(arn);
        if (document == null) {
            throw new IllegalStateException("no configuration published for " + arn);
        }
        return document;
    }

    public static synchronized void watch(String arn, Runnable watcher) {
        List<Runnable> list = watchers.get(arn);
        if (list == null) {
            list = new ArrayList<>();
            watchers.put(arn, list);
        }
        list.add(watcher);
    }
}
