package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The body of a blocked request: nothing.
 */
public class EmptyResponse {
    /**
     * All callers share one zero-length stream, so reads reach the end at once.
     */
    public static final InputStream EMPTY_STREAM = new ByteArrayInputStream(new byte[0]);
}
