package com.talleza.utilities.toastcompat;

import android.support.annotation.NonNull;
import android.widget.Toast;

/**
 * Lets callers react when a toast fails because its window token is no longer valid.
 */
public interface BadTokenListener
{
    /**
     * will be called when a {@link android.view.WindowManager.BadTokenException} is caught for a toast
     *
     * @param toast the toast that produced the bad token exception
     */
    void onBadTokenCaught(@NonNull Toast toast);
}
