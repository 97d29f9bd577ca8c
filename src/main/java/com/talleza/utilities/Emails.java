package com.talleza.utilities;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's email addresses, kept in Preferences; admin and develop users are the ones
 * whose addresses are in the fixed lists below. The maker's lists are not in this tree, and admin
 * users skip paid-feature checks, so the lists stay empty: no address is let through.
 */
public class Emails {
    private static final List<String> ADMIN_EMAILS = Collections.emptyList();
    private static final List<String> DEVELOP_EMAILS = Collections.emptyList();
    private static final String KEY_EMAIL = "user_email";
    private static final String KEY_EMAILS = "user_emails";

    public static String getUserEmail() {
        return Preferences.read(KEY_EMAIL, "");
    }

    public static void setUserEmail(String email) {
        Preferences.write(KEY_EMAIL, email);
    }

    public static void setUserEmails(List<String> emails) {
        // Stored comma-joined, as anyIn splits it.
        Preferences.write(KEY_EMAILS, TextUtils.join(",", emails));
    }

    private static boolean anyIn(List<String> list) {
        // Checks the single address and the comma list together; an empty single address gives an
        // empty entry.
        for (String email : (getUserEmail() + "," + Preferences.read(KEY_EMAILS, "")).split(",")) {
            // Entries are trimmed and lowercased first, so only lowercase list entries can match.
            if (list.contains(email.trim().toLowerCase())) return true;
        }
        return false;
    }

    public static boolean isAdminUser() {
        return anyIn(ADMIN_EMAILS);
    }

    /**
     * The context is not needed; callers pass null.
     */
    public static boolean isAdminUser(Context context) {
        return isAdminUser();
    }

    /**
     * The context is not used.
     */
    public static boolean isADevelopUser(Context context) {
        return anyIn(DEVELOP_EMAILS);
    }
}
