/*
 * Starts the update manager whenever this receiver gets a broadcast, whatever the intent. The
 * first check comes 30 minutes later and then repeats hourly, using the JSON URL from ConfigUrls
 * and a single analytics tracker id.
 */
package mx.obbevo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import es.talleza.updatemanager.configurations.UpdateManagerConfiguration;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigUrls;
import unnamed.UpdateManager;

public class BootReceiver extends BroadcastReceiver {

    public UpdateManagerConfiguration updateConfiguration = new UpdateManagerConfiguration();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ArrayList<String> trackerlist = new ArrayList<String>();
            trackerlist.add("UA-00000000-0");
            updateConfiguration.analyticsTrackersStringList = trackerlist;
            // 30 minutes is 1,800,000 ms.
            updateConfiguration.triggerAtMillis = TimeUnit.MINUTES.toMillis(30);
            // 1 hour is 3,600,000 ms.
            updateConfiguration.repeatFrequency = TimeUnit.HOURS.toMillis(1);
            updateConfiguration.jsonUrl = ConfigUrls.getUpdateJsonUrl();

            // The JSON URL is read from ConfigUrls each time a broadcast arrives.
            UpdateManager.init(updateConfiguration).start();
        } catch (Exception e) {
            // Any setup failure is printed and swallowed, so onReceive always returns normally.
            e.printStackTrace();
        }
    }

}
