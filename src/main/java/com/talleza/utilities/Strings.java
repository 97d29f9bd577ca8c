package com.talleza.utilities;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Strings {

    /**
     * True for null and for the empty string.
     */
    public static boolean isNull(String s) {
        // Whitespace counts as text: " " gives false.
        return s == null || s.isEmpty();
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                // %02x gives two digits per byte, negative bytes included, so the result is always
                // 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY matches the old one-argument call, deprecated from N on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    /**
     * Joins "key: value" pairs with the separator.
     */
    public static String implode(Map<String, String> map, String separator) {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (result.length() > 0) result.append(separator);
            result.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return result.toString();
    }

    public static String implode(List<String> list, String separator) {
        // Null entries come out as "null".
        return String.join(separator, list);
    }

    public static String implode(String[] array, String separator) {
        return implode(Arrays.asList(array), separator);
    }

    /**
     * Doubles single quotes, as SQL text literals need.
     */
    public static String escape(String s) {
        // Only quotes change; every other character passes as it is.
        return s.replace("'", "''");
    }

    /**
     * Decodes HTML entities such as &amp;amp; or &amp;#243; and drops any markup.
     */
    public static String replaceHTMLCodes(String s) {
        // toString drops the spans, keeping only the text.
        return fromHtml(s).toString();
    }
}
