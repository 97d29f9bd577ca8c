/*
 * Root remote configuration, mapped by Gson, with persistence in ExpirablePreferences under the
 * key "aracnfg". save stores the raw string it is given. read parses that string as an
 * ApiResponse, so the saved text must be the wrapper holding app_config, not a bare AppConfig.
 */
package xin.adroller.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talleza.utilities.ExpirablePreferences;

import java.util.List;

public class AppConfig {
  @SerializedName("app_name")
  public String appName;
  @SerializedName("ad_units")
  public List<AdUnit> adUnitList;
  @SerializedName("api_keys")
  public List<ApiKey> apiKeyList;

  /**
   * Any exception while reading, parsing or dereferencing the result is swallowed and null is
   * returned.
   */
  public static AppConfig read() {
    AppConfig cfg = null;
    try {
      ApiResponse res =
          new Gson().fromJson(ExpirablePreferences.read("aracnfg", ""), ApiResponse.class);
      return res.appConfig;
    } catch (Exception ign) {}

    return cfg;
  }

  public static void save(String cfg) {
    ExpirablePreferences.write("aracnfg", cfg);
  }
}
