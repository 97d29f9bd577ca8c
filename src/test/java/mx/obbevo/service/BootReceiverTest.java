/*
 * Robolectric tests of BootReceiver. A boot-completed broadcast sent to it is run by idling the
 * main looper; after that, the next scheduled alarm repeats hourly and first fires thirty minutes
 * later. Firing that alarm's operation starts UpdateService. The service is built from the started
 * intent, and it must post its foreground notification on the downloads channel, a channel that
 * exists in the notification manager.
 */
package mx.obbevo.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import es.talleza.updatemanager.service.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

import unnamed.NotificationChannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * After a reboot the app arms its periodic update checks again.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootSchedulesTheUpdateChecks() {
        Context app = RuntimeEnvironment.getApplication();
        // setClass sends the broadcast to BootReceiver alone; idling the main looper runs its
        // onReceive.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(TimeUnit.HOURS.toMillis(1), alarm.getIntervalMs());
        // The trigger is an elapsed-realtime time; the clock does not move while the looper only
        // idles, so the difference is exactly 30 minutes.
        assertEquals(TimeUnit.MINUTES.toMillis(30), alarm.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime());
    }

    @Test
    public void updateCheckOfTheBootsAlarmNotifiesOnTheUpdatersChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Sending the alarm's pending intent does what the alarm does when it fires; idling then
        // runs the work that it starts.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Robolectric records a started service but does not run it, so the service is built and
        // created from that intent.
        UpdateService service = Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(NotificationChannels.downloads.getId(), notification.getChannelId());
        // Checks that the channel was really created, not just named on the notification.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()));
    }
}
