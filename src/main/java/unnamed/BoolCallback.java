/*
 * Receives one boolean result through onResult.
 */
package unnamed;

public interface BoolCallback {
    void onResult(boolean value);
}
