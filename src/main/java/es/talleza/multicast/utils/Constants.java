/*
 * Holds one public string constant for the multicast utilities package.
 */
package es.talleza.multicast.utils;

public class Constants {
    public static final String MEDIA_OBJECT_STORE_KEY = "mobjstkey";
}
