/*
 * Answer body carrying a list of advertising items.
 */
package unnamed;

import java.util.ArrayList;

public class CrossappResponse {
    public ArrayList<AdvertisingItem> items;
}
