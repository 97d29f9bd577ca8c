/*
 * Runs once the platform connects: it installs a callback server built from two callback
 * processors, starts its handler and sets up the registrar listener. Only then does it mark the
 * registry connected and wake threads waiting on its lock, so those waiters go on only after
 * callbacks are running. If any step throws, the exception is logged and the connected flag stays
 * unset.
 */
package unnamed;

import android.util.Log;

public class PlatformConnectTask implements Runnable{

    public final ControllerAdapter adapter;

    public PlatformConnectTask(ControllerAdapter adapter) {
        this.adapter = adapter;
    }

    public void run()  {
        try {

            Log.i("WPControllerAdapter", "WhisperLinkPlatform connected");
            WhisperLinkRegistry.setCallbacks(CallbackDescriber.createServer("WPControllerAdapter", new CallbackProcessor[]
                { new PlatformCallbackHandler(WhisperLinkRegistry.getContext()),
                  new ServiceCallbackHandler() }, 12));

            Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - start callback handler");
            WhisperLinkRegistry.getCallbackHandler().start();
            Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - init registrarListener");
            WhisperLinkRegistry.initRegistrarListener();

            // Mark as connected and wake up any threads waiting on the lock
            synchronized (WhisperLinkRegistry.getLock()) {
                Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - synchronized enter");
                WhisperLinkRegistry.setConnected(true);
                // notifyAll must be called while holding this same lock, which the synchronized
                // block provides.
                WhisperLinkRegistry.getLock().notifyAll();
                Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - synchronized exit");
            }
        } catch(Exception e) {
            Log.e("WPControllerAdapter", "Exception: ", e);
        }
    }
}
