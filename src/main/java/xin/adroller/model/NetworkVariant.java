/*
 * A named network entry with an on/off switch and an internal id, listed under a Screen.
 */
package xin.adroller.model;

import com.google.gson.annotations.SerializedName;

public class NetworkVariant {
  @SerializedName("name")
  public String name;
  @SerializedName("enabled")
  public boolean enabled;
  @SerializedName("internal_id")
  public String internalId;
}
