/*
 * Shows the user's coin count and a button that opens the rewarded video through
 * AdFactory.openGetCoins.
 */
package mx.obbevo.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.talleza.utilities.ExpirablePreferences;

import mx.obbevo.R;
import mx.obbevo.core.YpActivity;

import unnamed.AdFactory;

/**
 * The user's coins, and a rewarded video that earns more.
 */
public class RewActivity extends YpActivity {
    public TextView coinsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        coinsText = findViewById(R.id.coins);
        Button watch = findViewById(R.id.watch_video);
        watch.setOnClickListener(v -> AdFactory.openGetCoins(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is read again on every resume, so coins earned while away show on return; it
        // comes from the expirable preference "mcr", with 0 as the default.
        coinsText.setText(getString(R.string.my_coins_count, ExpirablePreferences.read("mcr", 0)));
    }
}
