/*
 * Gson type token describing a list of Actor for deserialising.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActorListType extends TypeToken<List<Actor>> {
}
