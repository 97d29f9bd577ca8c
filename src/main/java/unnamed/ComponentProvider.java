/*
 * Contract for building a map from component class to instance for a given Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public interface ComponentProvider {
    Map<Class<?>, Object> provideComponents(Context context);
}
