/*
 * Stand-in for Firebase Auth's UserInfo (not served): one provider's data of the signed-in account.
 */
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getEmail();

    String getDisplayName();
}
