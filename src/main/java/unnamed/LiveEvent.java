package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A live event shown on a movie's screen; links holds one URL a line.
 */
public class LiveEvent {
    @SerializedName("title")
    public String title;
    @SerializedName("resume")
    public String resume;
    @SerializedName("url")
    public String url;
    /**
     * All the URLs come in one string; split it on line breaks.
     */
    @SerializedName("links")
    public String links;
}
