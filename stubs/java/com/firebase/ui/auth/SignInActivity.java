/*
 * Stand-in for FirebaseUI's sign-in screen (not served): signs in the account given to AuthUI.setAccount
 * and answers RESULT_OK with its IdpResponse, or RESULT_CANCELED when no account was given.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AuthUI.account == null) {
            setResult(RESULT_CANCELED);
        } else {
            FirebaseAuth.getInstance().signIn(AuthUI.account);
            setResult(RESULT_OK, new IdpResponse(AuthUI.account.getProviderId(), AuthUI.account.getEmail()).toIntent());
        }
        finish();
    }
}
