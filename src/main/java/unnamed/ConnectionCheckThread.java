/*
 * Background thread that fetches maintenance info from the server when the device is connected,
 * then reports back through the handler. Each path ends by sending a message with what set to 1,
 * and only an accepted status attaches the info as obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talleza.utilities.Connection;
import com.talleza.utilities.Emails;

import mx.obbevo.activities.MainActivity;

public class ConnectionCheckThread extends Thread
{
    public final Handler handler;
    public final MainActivity activity;
    
    public ConnectionCheckThread(final MainActivity activity, final Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public void run() {
        if (Connection.isConnected()) {
            try {
                final MaintenanceInfo maintenanceInfo = ServerApi.getMaintenanceInfo();
                // A negative status is only passed on below -1 and for admin users
                if (maintenanceInfo.status >= 0 || (maintenanceInfo.status < -1 && Emails.isAdminUser(null))) {
                    final Message obtainMessage = this.handler.obtainMessage();
                    obtainMessage.what = 1;
                    obtainMessage.obj = maintenanceInfo;
                    this.handler.sendMessage(obtainMessage);
                    return;
                }
                this.handler.sendEmptyMessage(1);
                return;
            }
            catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    this.handler.sendEmptyMessage(1);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    this.handler.sendEmptyMessage(1);
                }
                return;
            }
        }
        this.handler.sendEmptyMessage(1);
    }
}
