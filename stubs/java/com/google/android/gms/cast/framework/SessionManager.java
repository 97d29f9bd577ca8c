// Stand-in for the Cast framework's SessionManager. The Cast dialog is not rebuilt: a test or the
// launcher picks the receiver with startSession, which opens a session to a stand-in receiver and
// tells the listeners on the main thread, as the framework does.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SessionManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<SessionManagerListener> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;

    // sessionClass is ignored: each listener hears of every session, where the framework passes it
    // only sessions of that class.
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public CastSession startSession(CastDevice castDevice) {
        endCurrentSession(true);
        CastSession session = new CastSession(castDevice, new RemoteMediaClient());
        currentSession = session;
        String sessionId = UUID.randomUUID().toString();
        for (SessionManagerListener listener : listeners) handler.post(() -> listener.onSessionStarting(session));
        handler.post(() -> {
            session.connected = true;
            for (SessionManagerListener listener : listeners) listener.onSessionStarted(session, sessionId);
        });
        return session;
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) return;
        currentSession = null;
        // These callbacks run at once on the caller's thread, not posted to the main thread.
        for (SessionManagerListener listener : listeners) listener.onSessionEnding(session);
        if (stopCasting) session.getRemoteMediaClient().stop();
        session.connected = false;
        for (SessionManagerListener listener : listeners) listener.onSessionEnded(session, 0);
    }
}
