/*
 * One network entry of an ad unit: AdViewCard matches order against its running index and hands
 * internalId to the matching loader.
 */
package xin.adroller.model;

import com.google.gson.annotations.SerializedName;

public class Network {
  @SerializedName("name")
  public String name;
  @SerializedName("enabled")
  public boolean enabled;
  @SerializedName("internal_id")
  public String internalId;
  @SerializedName("order")
  public int order;
}
