/*
 * Holds the library's settings, collected through a Builder whose setters return the builder so
 * calls can be chained. build checks the context and requires llldspdld, ludaprp and at least one
 * notification channel. It then hands the builder to the constructor, which copies every field as
 * is. rllrurl, crashlyticsClass, analyticsCodes and debugMode are optional; analytics and
 * crashlytics default to on.
 */
package com.talleza.utilities.configuration;

import android.content.Context;
import android.text.TextUtils;

import com.talleza.utilities.TallezaMultimediaApplication;
import com.talleza.utilities.notifications.NotificationChannelCompat;

import java.util.HashMap;

public class UtilitiesConfiguration {

    public Context context;
    public String llldspdld;
    public String ludaprp;
    public String rllrurl;
    public boolean enableAnalytics;
    public boolean enableCrashlytics;
    public boolean debugMode;
    public Class crashlyticsClass;
    public String[] analyticsCodes;

    public HashMap<String, NotificationChannelCompat> notificationChannels;

    /**
     * No checks run here; the values are validated only when this constructor is reached through
     * build.
     */
    public UtilitiesConfiguration(Builder builder) {
        this.context = builder.context;
        this.llldspdld = builder.llldspdld;
        this.ludaprp = builder.ludaprp;
        this.rllrurl = builder.rllrurl;
        this.enableCrashlytics = builder.enableCrashlytics;
        // The map is stored by reference, not copied, so later changes to the caller's map show
        // through getPushChannels.
        this.notificationChannels = builder.notificationChannels;
        this.debugMode = builder.debugMode;
        this.crashlyticsClass = builder.crashlyticsClass;
        this.analyticsCodes = builder.analyticsCodes;
        this.enableAnalytics = builder.enableAnalytics;
    }

    public String[] getAnalyticsCodes() {
        return analyticsCodes;
    }

    public Context getContext() {
        return context;
    }


    public Class getCrashlyticsClass() {
        return crashlyticsClass;
    }


    public String getLlldspdld() {
        return llldspdld;
    }


    public String getLudaprp() {
        return ludaprp;
    }

    public HashMap<String, NotificationChannelCompat> getPushChannels() {
        return this.notificationChannels;
    }


    public String getRllrurl() {
        return rllrurl;
    }

    public boolean isAnalyticsEnabled() {
        return enableAnalytics;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEnableCrashlytics() {
        return enableCrashlytics;
    }

    public static final class Builder {
        public Context context;
        public String llldspdld;
        public String ludaprp;
        public String rllrurl;
        /**
         * Both flags start true, so analytics and crashlytics stay on unless turned off with the
         * setters below.
         */
        public boolean enableAnalytics = true;
        public boolean enableCrashlytics = true;
        /**
         * debugMode starts false, the Java default.
         */
        public boolean debugMode;
        public Class crashlyticsClass;
        public String[] analyticsCodes;

        public HashMap<String, NotificationChannelCompat> notificationChannels;

        public Builder(Context context) {
            // Only the application context is kept; a null argument throws here, before build is
            // ever reached.
            this.context = context.getApplicationContext();
        }

        public UtilitiesConfiguration build() {
            // This guard only trips if getApplicationContext returned null.
            if (context == null) {
                throw new NullPointerException("Context can't be null. Please use Application Context");
            }

            // The application class must extend TallezaMultimediaApplication.
            if (!(context instanceof TallezaMultimediaApplication))
                throw new RuntimeException("context must be a instance of" + " " +
                        "TallezaMultimediaApplication");

            // TextUtils.isEmpty treats null and an empty string alike, so both fail.
            if (TextUtils.isEmpty(llldspdld)) {
                throw new NullPointerException("llldspdld can't be null. Please pass param");
            }


            // Both a null map and an empty one are rejected.
            if (notificationChannels == null || notificationChannels.size() == 0) {
                throw new NullPointerException("Debes especificar un listado de elementos NotificationChannelCompat para configurar la app");
            }
            if (TextUtils.isEmpty(ludaprp)) {
                throw new NullPointerException("ludaprp can't be null. Please provide AdRoller " + "url");
            }


            return new UtilitiesConfiguration(this);
        }

        /**
         * Calling this with no codes stores an empty array, while analyticsCodes stays null if
         * this is never called.
         */
        public Builder setAnalyticsCodes(String... codes) {
            this.analyticsCodes = codes;
            return this;
        }

        public Builder setCrashlyticsClass(Class crashlyticsClass) {
            this.crashlyticsClass = crashlyticsClass;
            return this;
        }

        public Builder setDebugMode(boolean isDebugModeActive) {
            this.debugMode = isDebugModeActive;
            return this;
        }


        public Builder setEnabledAnalytics(boolean enableAnalytics) {
            this.enableAnalytics = enableAnalytics;
            return this;
        }


        public Builder setEnabledCrashlytics(boolean enableCrashlytics) {
            this.enableCrashlytics = enableCrashlytics;
            return this;
        }

        public Builder setLlldspdld(String value) {
            this.llldspdld = value;
            return this;
        }

        public Builder setLudaprp(String value) {
            this.ludaprp = value;
            return this;
        }

        public Builder setPushChannels(HashMap<String, NotificationChannelCompat> value) {
            this.notificationChannels = value;
            return this;
        }

        public Builder setRllrurl(String string) {
            this.rllrurl = string;
            return this;
        }
    }
}
