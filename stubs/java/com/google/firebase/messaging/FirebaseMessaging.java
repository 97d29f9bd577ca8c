// Stand-in for Firebase Messaging: holds the topics this install is subscribed to, and delivers the messages that a
// test or the launcher sends (to a topic this install holds, or to the install itself) to the app's messaging
// service, as the platform would.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return new Task<>(null, null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return new Task<>(null, null);
    }

    public Set<String> getTopics() {
        return new LinkedHashSet<>(topics);
    }

    /**
     * Sends a message: "/topics/<name>" reaches the app only while it holds that topic; any other sender reaches it
     * directly. Returns whether the app's messaging service received it.
     */
    public boolean send(Context context, String from, Map<String, String> data) throws ReflectiveOperationException {
        if (from.startsWith("/topics/") && !topics.contains(from.substring("/topics/".length()))) return false;
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) return false;
        // A new service instance per message; its onDestroy is never called.
        FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                .getDeclaredConstructor().newInstance();
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, context.getApplicationContext());
        service.onCreate();
        // Runs on the calling thread; the real service receives messages on a worker thread.
        service.onMessageReceived(new RemoteMessage(from, context.getPackageName(), data));
        return true;
    }
}
