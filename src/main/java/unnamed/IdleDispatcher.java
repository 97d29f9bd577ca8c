/*
 * Runs IdleTasks.run once with the stored activity, callback and handler when the message queue
 * next goes idle; queueIdle returns false, so the queue drops this handler after that single call.
 */
package unnamed;

import android.app.Activity;
import android.os.MessageQueue;

public final class IdleDispatcher implements MessageQueue.IdleHandler {

    public final Activity activity;
    public final AdEventProtos.Dialog2 callback;
    public final IdleTasks.TaskListener handler;

    public IdleDispatcher(Activity activity, AdEventProtos.Dialog2 callback, IdleTasks.TaskListener handler) {
        this.activity = activity;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final boolean queueIdle() {
        IdleTasks.run(activity, callback, handler);
        return false;
    }
}
