package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One actor of a title's cast, from the credits of TheMovieDB.
 */
public class CastMember {
    @SerializedName("name")
    public String name;
    @SerializedName("character")
    public String character;
    /**
     * TheMovieDB sends a path here, not a full image address.
     */
    @SerializedName("profile_path")
    public String profilePath;
}
