/*
 * Screen that hosts the player settings. It sets its layout and action-bar title, then places a
 * new SettingsFragment in contentLayout under the tag omg_settings, replacing whatever that
 * container held.
 */
package es.talleza.player;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.SettingsFragment;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omg_activity_settings);
        getSupportActionBar().setTitle(getString(R.string.player_settings));
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, SettingsFragment.newInstance(), "omg_settings").commit();
    }
}
