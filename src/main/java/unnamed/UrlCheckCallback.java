package unnamed;

import java.util.HashMap;

/**
 * headers is a raw HashMap, so its keys and values are unchecked.
 */
public interface UrlCheckCallback {
    /** Whether the url answered, with the url and headers that were checked. */
    void onResult(boolean valid, String url, HashMap headers);
}
