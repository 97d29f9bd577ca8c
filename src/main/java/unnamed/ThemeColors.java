package unnamed;

import android.support.annotation.ColorRes;

import mx.obbevo.R;

/**
 * Colours of the app's theme that code applies by hand.
 */
public class ThemeColors {
    /** Colour of plain text on the app's light background. */
    @ColorRes
    public static int getTextColor() {
        return R.color.myTextPrimaryColor;
    }
}
