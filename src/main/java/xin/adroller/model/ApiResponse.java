/*
 * Top-level JSON wrapper whose single field carries the AppConfig.
 */
package xin.adroller.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("app_config")
    public AppConfig appConfig;
}
