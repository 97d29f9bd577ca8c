/*
 * Runs on its own thread to fetch the cross-app list from ServerApi and store it on the activity,
 * storing null if the fetch throws. It then posts an empty message with code 1 to the handler so
 * the handler's thread can react.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import mx.obbevo.activities.CrossAppAdvertisingActivity;

public class CrossAppLoadThread extends Thread {
public final CrossAppAdvertisingActivity activity;
public final Handler handler;

public CrossAppLoadThread(final CrossAppAdvertisingActivity a, final Handler b) {
    this.activity = a;
    this.handler = b;
}

@Override
public void run() {
    try {
        CrossAppAdvertisingActivity.setItems(this.activity, ServerApi.getCrossappList());
    }
    catch (Exception ex) {
        CrossAppAdvertisingActivity.setItems(this.activity, (ArrayList)null);
    }
    // This runs after both the success and the failure path, so the receiver gets message 1 even
    // when the items were set to null.
    this.handler.sendEmptyMessage(1);
}
}
