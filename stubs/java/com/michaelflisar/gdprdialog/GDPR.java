/*
 * Stand-in for the GDPR consent dialog library (JitPack, not served): the consent is kept in the
 * preferences; while none is kept it must be requested, and the dialog stand-in shows no dialog: the
 * user gives the non-personal consent, which is stored and reported to the activity's callback.
 */
package com.michaelflisar.gdprdialog;

import android.app.Activity;

import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;
import com.talleza.utilities.Preferences;

public class GDPR {
    private static final GDPR INSTANCE = new GDPR();
    private static final String KEY = "gdpr_consent";

    public static GDPR getInstance() {
        return INSTANCE;
    }

    public GDPRConsentState getConsentState() {
        return new GDPRConsentState(GDPRConsent.valueOf(Preferences.read(KEY, GDPRConsent.UNKNOWN.name())));
    }

    /** Tells the callback the kept consent, or that it must be requested. */
    public void checkIfNeedsToBeShown(IGDPRCallback callback, GDPRSetup setup) {
        GDPRConsentState state = getConsentState();
        if (state.getConsent() == GDPRConsent.UNKNOWN) {
            callback.onConsentNeedsToBeRequested(new GDPRPreperationData(GDPRLocation.UNDEFINED));
        } else {
            callback.onConsentInfoUpdate(state, false);
        }
    }

    public void showDialog(Activity activity, GDPRSetup setup, GDPRLocation location) {
        Preferences.write(KEY, GDPRConsent.NON_PERSONAL_CONSENT_ONLY.name());
        if (activity instanceof IGDPRCallback) {
            ((IGDPRCallback) activity).onConsentInfoUpdate(getConsentState(), true);
        }
    }

    public interface IGDPRCallback {
        void onConsentInfoUpdate(GDPRConsentState consentState, boolean isNewState);

        void onConsentNeedsToBeRequested(GDPRPreperationData data);
    }
}
