package unnamed;

import kotlin.reflect.KCallable;

/**
 * Describes a property reference. No Kotlin reflection library is at hand, so the reference
 * describes itself, as Kotlin's own reflection factory does without it.
 */
public class PropertyReflection {
    public static KCallable describe(DelegatingWrapper property) {
        // The same object comes back; nothing is built.
        return property;
    }
}
