package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Name and description of a link server, from a movie's links_info.
 */
public class LinkInfo {
    /**
     * The annotations fix the JSON keys, so field names can change without changing parsing.
     */
    @SerializedName("server_id")
    public String serverId;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
}
