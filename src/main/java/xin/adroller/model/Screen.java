/*
 * A named screen together with the network variants configured for it.
 */
package xin.adroller.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Screen {
  @SerializedName("name")
  public String name;
  @SerializedName("variants")
  public List<NetworkVariant> networkVariants;
}
