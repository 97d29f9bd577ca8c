/*
 * Gson-mapped ad unit settings. AdViewCard reads id, enabled, ad_size and networkList from it, and
 * tries the networks in ascending order of their order field. The timing, close and screen fields
 * are only carried here.
 */
package xin.adroller.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdUnit {
  @SerializedName("id")
  public String id;
  @SerializedName("name")
  public String name;
  @SerializedName("enabled")
  public boolean enabled;
  @SerializedName("ad_size")
  public String ad_size;
  @SerializedName("auto_reload")
  public int auto_reload;
  @SerializedName("allow_close_after")
  public int allow_close_after;
  @SerializedName("paint_every_calls")
  public int paint_every_calls;
  @SerializedName("networks")
  public List<Network> networkList;
  @SerializedName("screens")
  public List<Screen> screenList;
}
