/*
 * Holds the update checker's settings as a plain Gson-mapped object: the URL of the version JSON,
 * the alarm start and repeat values, the request code for the service's pending intent, and
 * analytics options.
 */
package es.talleza.updatemanager.configurations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateManagerConfiguration {

    @SerializedName("servicePendingIntentRequestCode")
    public int servicePendingIntentRequestCode;

    @SerializedName("jsonUrl")
    public String jsonUrl;

    @SerializedName("triggerAtMillis")
    public long triggerAtMillis;

    @SerializedName("repeatFrequency")
    public long repeatFrequency;

    @SerializedName("measureAsWeb")
    public boolean measureAsWeb;

    @SerializedName("analyticsTrackersStringList")
    public ArrayList<String> analyticsTrackersStringList;

    public UpdateManagerConfiguration() {
    }
}
