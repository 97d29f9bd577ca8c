package unnamed;

/**
 * Makes the values that ValueSupplier hands out: a new object on each call.
 */
public class Holder {
    public static Object newValue() {
        // Each call gives a distinct object, so no two values are equal.
        return new Object();
    }
}
