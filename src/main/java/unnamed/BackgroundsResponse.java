package unnamed;

import java.util.List;

/**
 * Pictures the user may pick as the profile's cover.
 */
public class BackgroundsResponse {
    /**
     * Null until set; nothing in this class gives it a default.
     */
    public List<String> backgrounds;
}
