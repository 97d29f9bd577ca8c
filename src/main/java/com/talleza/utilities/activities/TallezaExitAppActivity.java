package com.talleza.utilities.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * Activity that closes itself as soon as it is created, used to leave the app.
 */
public class TallezaExitAppActivity extends Activity {
    public TallezaExitAppActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API 21 and up also removes the task from recents; older versions only finish this
        // activity.
        if (Build.VERSION.SDK_INT >= 21)
            finishAndRemoveTask();
        else
            finish();
    }
}
