/*
 * Registrar callback that keeps InstallHandler's device list in step with discovery events for one
 * service id. Remote devices offering that service are added when announced and removed when a
 * route to them is reported gone. createProcessor wraps this object in a RegistrarProcessor, which
 * is how incoming registrar calls reach these methods. Search and discovery completion are only
 * logged.
 */
package unnamed;

import android.util.Log;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class InstallServiceListener extends AbstractDescribedItem implements RegistrarService.RegistrarCallback {
    public static final String TAG = "InstallServiceListener";
    /**
     * Static, so each new instance overwrites it, and every instance compares against the name
     * given to the most recent constructor.
     */
    public static String serviceName;

    public InstallServiceListener(String name) {
        serviceName = name;
    }

    @Override
    public TProcessor createProcessor() {
        Log.d(TAG, "RegistrarCb: create install processor");
        return new RegistrarService.RegistrarProcessor<>(this);
    }

    @Override
    public void searchComplete(String arg) throws TException {
        Log.d(TAG, "RegistrarCb: search install complete");
    }

    @Override
    public void serviceAdded(Device device, Description description, String route) throws TException {
        // Events about the local device are ignored here and in serviceRemoved.
        if(CallbackDescriber.isLocal(device)) {
            return;
        }
        // Adds only when the route is not "tcomm". Removal below has no route check, so any
        // removed route of the matching service removes the device.
        if (description.getSid().equals(serviceName) && !route.equals("tcomm")) {
            Log.d(TAG, "RegistrarCb: install service added - " + device.getUuid() + " [" + route + "]");
            InstallHandler.addDevice(device);
        }
    }

    @Override
    public void serviceRemoved(Device device, Description description, String route) throws TException {
        if(CallbackDescriber.isLocal(device)) {
            return;
        }
        if (description.getSid().equals(serviceName)) {
            Log.d(TAG, "RegistrarCb: install route removed - " + device.getUuid() + " [" + route + "] remain routes" + device.getRoutes().toString());
            InstallHandler.removeDevice(device);
        }
    }

    @Override
    public void discoveryComplete(String arg) throws TException {
        Log.d(TAG, "RegistrarCb: install discovery complete");
    }

    @Override
    public Object getHandler() {
        return this;
    }
}
