package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An actor of a movie, as the backend lists them.
 */
public class Actor {
    /**
     * Gson fills these fields by the JSON key names given here.
     */
    @SerializedName("name")
    public String name;
    @SerializedName("picture")
    public String picture;
}
