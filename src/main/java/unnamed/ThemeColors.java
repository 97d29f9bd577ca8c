package unnamed;

import android.support.annotation.ColorRes;

import mx.obbevo.R;

/**
 * Colours of the app's theme that code applies by hand.
 */
public class ThemeColors {
    /** Colour of plain text in the app's lists, which have a dark background. */
    @ColorRes
    public static int getTextColor() {
        return R.color.listSecondaryText;
    }

    /** Puts the app's theme on a screen, before its views are made. */
    public static void apply(android.app.Activity activity) {
        // Views already inflated keep the old theme, so this must come before setContentView.
        activity.setTheme(R.style.AppTheme);
    }

    /**
     * A resource id, not a colour value; resolve it with ContextCompat.getColor.
     */
    @ColorRes
    public static int getPrimaryColor() {
        return R.color.primaryColor;
    }

    /**
     * The same id as getPrimaryColor.
     */
    @ColorRes
    public static int getPrimaryColorRes() {
        return getPrimaryColor();
    }

    /** The accent colour of the app's theme, as a colour value. */
    public static int getAccentColor(android.content.Context context) {
        // Resolves the id through the context's resources; ContextCompat also works below API 23.
        return android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor);
    }

    /** The theme of the app's dialogs. */
    public static com.afollestad.materialdialogs.Theme dialogTheme() {
        return com.afollestad.materialdialogs.Theme.LIGHT;
    }
}
