/*
 * Stand-in for FirebaseUI's IdpResponse (not served): the provider and email of a sign-in, carried in
 * the result intent of SignInActivity.
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private static final String PROVIDER = "idp_provider", EMAIL = "idp_email";
    private final String providerType, email;

    IdpResponse(String providerType, String email) {
        this.providerType = providerType;
        this.email = email;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null || !data.hasExtra(PROVIDER) ? null : new IdpResponse(data.getStringExtra(PROVIDER), data.getStringExtra(EMAIL));
    }

    Intent toIntent() {
        return new Intent().putExtra(PROVIDER, providerType).putExtra(EMAIL, email);
    }

    public String getProviderType() {
        return providerType;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Always null here, as this sign-in never fails; FirebaseUI gives the exception when sign-in
     * failed.
     */
    public FirebaseUiException getError() {
        return null;
    }

    public static class FirebaseUiException extends Exception {
        public int getErrorCode() {
            return 0;
        }
    }
}
