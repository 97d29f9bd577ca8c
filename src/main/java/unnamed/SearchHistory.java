/*
 * Gson model holding a list of search strings under JSON key searches.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {
    @SerializedName("searches")
    public List<String> searches = new ArrayList<>();
}
