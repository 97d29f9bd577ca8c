/*
 * Subclassing lets Gson read HashMap<String, Integer> despite type erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class PopularityTypeToken extends TypeToken<HashMap<String, Integer>> {
}
