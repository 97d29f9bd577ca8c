/*
 * Stand-in for Firebase Auth's FirebaseUser (not served): the account a test or the launcher signs in.
 */
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String providerId, uid, email, displayName, phoneNumber;

    public FirebaseUser(String providerId, String uid, String email, String displayName, String phoneNumber) {
        this.providerId = providerId;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    public String getProviderId() {
        return providerId;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Always null here, for any account.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    /**
     * One entry, this account, where Firebase lists each linked provider.
     */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }
}
