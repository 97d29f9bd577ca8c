package com.talleza.utilities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small view helpers; fades last DURATION milliseconds unless another length is given.
 */
public class Views {
    private static final int DURATION = 300;

    /**
     * Needs TallezaUtilities.context set. Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
     * giving 5 px.
     */
    public static int dpToPixel(int dp) {
        return Math.round(dp * TallezaUtilities.context.getResources().getDisplayMetrics().density);
    }

    public static void appear(View view) { appear(view, DURATION); }

    /**
     * Makes the view visible and fades it in; a fade-out still pending on the view is dropped with its end action.
     */
    public static void appear(View view, int durationMillis) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMillis);
    }

    public static void disappear(View view) { disappear(view, DURATION); }

    /**
     * Fades the view out, then sets it GONE.
     */
    public static void disappear(View view, int durationMillis) {
        // The end action runs only if the fade ends normally, so an appear() that cancels it
        // leaves the view visible.
        view.animate().alpha(0f).setDuration(durationMillis).withEndAction(() -> view.setVisibility(View.GONE));
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was shown; a detached view has no window token and
        // nothing is hidden.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
