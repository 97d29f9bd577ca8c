/*
 * Holds a fixed table of host and IP pairs packed as "host_ip" strings, and resolves a hostname by
 * comparing it exactly against each entry's host part.
 */
package es.talleza.rescuelib.base;

public class Hosts {

    // Entradas con formato "host_ip"
    public static String hosts[] = {
            "listings.example_203.0.113.10",
            "tv.portal.example_203.0.113.10",
            "movies.example_203.0.113.20",
            "pv.portal.example_203.0.113.20",
            "mus.portal.example_203.0.113.20",
            "ads.portal.example_203.0.113.20",
            "adserver.example_203.0.113.20",
            "yx.portal.example_203.0.113.20",
            "sports.portal.example_203.0.113.30",
            "providers.portal.example_203.0.113.10",
            "github.com_192.30.253.112",
            "raw.githubusercontent.com_151.101.0.133"
    };

    public static String getIpByHostname(String hostname) {
        for (String a : hosts) {
            String hosts[] = a.split("_");
            if (hosts[0].trim().equals(hostname)) {
                return hosts[1].trim();
            }
        }
        // Empty string means no entry matched; the match is case-sensitive and the argument itself
        // is not trimmed.
        return "";
    }

}
