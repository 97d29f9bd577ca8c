/*
 * Supplies the module endpoint by passing the fixed URL to RescueLib and returning what it
 * reports.
 */
package es.talleza.hardtrick.core.base;

import es.talleza.rescuelib.RescueLib;

public class Constants {

    public static final String fixedDomain = "https://providers.example/get_module.php";

    public static String getDomain() {
        String readDomain = RescueLib.getInstance().getHardTrickEndpoint(fixedDomain);

        return readDomain;
    }

}
