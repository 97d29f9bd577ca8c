/*
 * Describes a notification channel as plain public fields and derives its identifiers from the
 * name. Importances maps its own 1-5 levels onto NotificationManager constants on Android O and
 * later, and returns the raw level on older versions. getId hashes the name with a "channel_"
 * prefix, while getOldId hashes the bare name, so both identifiers can be computed for the same
 * channel.
 */
package com.talleza.utilities.notifications;

import android.app.NotificationManager;
import android.os.Build;

import com.talleza.utilities.Strings;

public class NotificationChannelCompat {

    public String name;
    public String description;
    public int importance;
    public boolean forUpdateManager;
    public boolean vibrate;
    public boolean unregister;

    public NotificationChannelCompat(String name, String description, int importance, boolean forUpdateManager, boolean vibrate, boolean unregister) {
        this.name = name;
        this.description = description;
        this.importance = importance;
        this.forUpdateManager = forUpdateManager;
        this.vibrate = vibrate;
        this.unregister = unregister;
    }
    public enum Importances{
        IMPORTANCE_MIN(1),
        IMPORTANCE_LOW(2),
        IMPORTANCE_DEFAULT(3),
        IMPORTANCE_HIGH(4),
        IMPORTANCE_MAX(5);

        public int importance;

        Importances(int importance) {
            this.importance = importance;
        }

        /**
         * Each branch compares against another enum constant's level rather than the receiver
         * itself; below API 26 the NotificationManager constants are not touched and the plain 1-5
         * number is returned.
         */
        public int getImportance() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (importance == Importances.IMPORTANCE_MIN.importance) {
                    return NotificationManager.IMPORTANCE_MIN;
                } else if (importance == Importances.IMPORTANCE_LOW.importance) {
                    return NotificationManager.IMPORTANCE_LOW;
                } else if (importance == Importances.IMPORTANCE_DEFAULT.importance) {
                    return NotificationManager.IMPORTANCE_DEFAULT;
                } else if (importance == Importances.IMPORTANCE_HIGH.importance) {
                    return NotificationManager.IMPORTANCE_HIGH;
                } else if (importance == Importances.IMPORTANCE_MAX.importance) {
                    return NotificationManager.IMPORTANCE_MAX;
                }
            }
            return importance;
        }
    }


    /**
     * Both ids depend only on the name, so renaming a channel changes both of them.
     */
    public String getId(){
        return Strings.md5("channel_"+name);
    }

    public String getOldId(){
        return Strings.md5(name);
    }

}
