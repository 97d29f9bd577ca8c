/*
 * Stand-in for FirebaseUI Auth (not served): its sign-in intent opens SignInActivity, which signs in the
 * account that a test or the launcher gave with setAccount, or is cancelled when none was given.
 * The single-letter builder names are the obfuscated ones the app calls.
 */
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();
    static FirebaseUser account;

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /** A test's or the launcher's own call: the account the next sign-in gives (null: the user cancels). */
    public static void setAccount(FirebaseUser user) {
        account = user;
    }

    /** Signs out. */
    public void c(Context context) {
        FirebaseAuth.getInstance().signOut();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        /**
         * Every builder setting is ignored here; FirebaseUI applies them to its sign-in screen.
         */
        public SignInIntentBuilder setTosUrl(String url) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        /** Smart Lock on or off. */
        public SignInIntentBuilder a(boolean enabled) {
            return this;
        }

        /**
         * Ignored: the account given to setAccount signs in, while FirebaseUI offers only the
         * listed providers.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public Intent build() {
            return new Intent().setClassName(com.talleza.utilities.Application.getPackageName(), SignInActivity.class.getName());
        }
    }

    public static class IdpConfig {
        final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static class Builder {
            private final String providerId;

            Builder(String providerId) {
                this.providerId = providerId;
            }

            /** build() */
            public IdpConfig a() {
                return new IdpConfig(providerId);
            }
        }

        /** Google */
        public static class d extends Builder {
            public d() {
                super("google.com");
            }
        }

        /** Facebook */
        public static class c extends Builder {
            public c() {
                super("facebook.com");
            }
        }

        /** Twitter */
        public static class f extends Builder {
            public f() {
                super("twitter.com");
            }
        }

        /** Email */
        public static class b extends Builder {
            public b() {
                super("password");
            }

            /** Requires a name. */
            public b b(boolean requireName) {
                return this;
            }
        }
    }
}
