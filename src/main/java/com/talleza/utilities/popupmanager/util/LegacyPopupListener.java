/*
 * Callbacks from LegacyPopupManager.request: onPopupSow or onPopupNotSow report the display
 * outcome, and one method handles each dialog button.
 */
package com.talleza.utilities.popupmanager.util;

import com.afollestad.materialdialogs.MaterialDialog;

public interface LegacyPopupListener {
    void onPopupSow(MaterialDialog dialog, LegacyPopUpMessage message, boolean isAdminMode);
    void onPopupNotSow();
    void onPopupPositive(LegacyPopUpMessage message);
    void onPopupNegative(LegacyPopUpMessage message);
    void onPopupSpecial(LegacyPopUpMessage message);
}
