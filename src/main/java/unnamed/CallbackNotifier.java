/*
 * Connects to one device callback while holding the notifier's lock and hands the connected client
 * to resultCallback. The notifier's failure-count map tracks errors per callback. A successful
 * connect resets the count, and errors of types 1006, 1003 or 1 raise it. Once a callback passes
 * 10 such errors it is unregistered from the notifier's device registry. Callbacks that are
 * neither registered nor new to the map are skipped.
 */
package unnamed;

import android.util.Log;

import com.amazon.whisperlink.exception.WPTException;

import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;

public class CallbackNotifier implements Runnable {
    public final Notifier notifier;
    public final Class serviceClass;
    public final DeviceCallback callback;
    public final TServiceClientFactory clientFactory;
    public final DeviceClient.ConnectCallback resultCallback;
    
    public CallbackNotifier(final Notifier notifier, final Class serviceClass, final DeviceCallback callback, final TServiceClientFactory clientFactory, final DeviceClient.ConnectCallback resultCallback) {
        this.notifier = notifier;
        this.serviceClass = serviceClass;
        this.callback = callback;
        this.clientFactory = clientFactory;
        this.resultCallback = resultCallback;
    }
    
    @Override
    public void run() {
        // Every registry and count read and write in this run happens under this lock, so two runs
        // on the same notifier can't interleave their count updates.
        synchronized (Notifier.getLock(this.notifier)) {
            // A callback goes ahead if it is still registered for serviceClass, or if it has never
            // been counted. A callback that was unregistered but still has a count entry is
            // skipped.
            if (Notifier.getDeviceRegistry(this.notifier).isRegistered(this.serviceClass, this.callback) || !Notifier.getFailureCounts(this.notifier).containsKey(this.callback)) {
                final DeviceClient deviceClient = new DeviceClient<>(this.callback, this.clientFactory);
                try {
                    final Object connect = deviceClient.connect();
                    this.resultCallback.onResult(connect);
                    // The count is reset only after resultCallback returns normally, so only an
                    // unbroken run of failures leads to removal.
                    Notifier.getFailureCounts(this.notifier).put(this.callback, 0);
                }
                catch (WPTException ex) {
                    Log.e("ProxyPlayerService", "Exception, when attempting to connect to callback:" + CallbackDescriber.describe(this.callback) + ", reason=" + ex.getType() + ", message=" + ex.getMessage());
                    // Only these three error types count. Other WPTException types are just
                    // logged. Example: after the 11th counted failure in a row the count is 11,
                    // which is above 10, so the callback is removed.
                    if (ex.getType() == 1006 || ex.getType() == 1003 || ex.getType() == 1) {
                        // A callback with no entry yet starts counting from zero.
                        Integer failures = Notifier.getFailureCounts(this.notifier).get(this.callback);
                        Notifier.getFailureCounts(this.notifier).put(this.callback, (failures != null ? failures : 0) + 1);
                        if (Notifier.getFailureCounts(this.notifier).get(this.callback) > 10) {
                            Log.e("ProxyPlayerService", "Remove callback from deviceCallbackRegistry.");
                            Notifier.getDeviceRegistry(this.notifier).unregister(this.serviceClass, this.callback);
                            // Keeping a zeroed count entry means a later run for this callback is
                            // skipped unless the callback is registered again.
                            Notifier.getFailureCounts(this.notifier).put(this.callback, 0);
                        }
                    }
                }
                catch (TTransportException ex2) {
                    // Transport errors are logged and leave the failure count unchanged.
                    Log.e("ProxyPlayerService", "Exception, when attempting to connect to callback:" + CallbackDescriber.describe(this.callback) + ", reason=" + ex2.getType() + ", message=" + ex2.getMessage());
                }
                catch (Exception ex3) {
                    Log.e("ProxyPlayerService", "Failed to notify listener", (Throwable)ex3);
                }
                finally {
                    // The client is closed on every path out of the try, whether the connect
                    // succeeded or failed.
                    deviceClient.close();
                }
            }
        }
    }
}
