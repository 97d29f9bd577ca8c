/*
 * Gson-mapped key and switches for one ad network. AdViewCard treats a network as usable only when
 * an entry with that name exists and enabled is true.
 */
package xin.adroller.model;

import com.google.gson.annotations.SerializedName;

public class ApiKey {
    @SerializedName("network")
    public String network;
    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("enable_splash")
    public boolean enableSplash;
    @SerializedName("enable_back_pressed_ad")
    public boolean enableBackPressedAd;
    @SerializedName("enable_return_ad")
    public boolean enableReturnAd;
}
