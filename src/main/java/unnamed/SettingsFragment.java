package unnamed;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import es.talleza.player.R;

/**
 * The player settings: which player plays, under the key that VideoViewActivity reads.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey is passed on so a nested screen opens; the keys come from this XML.
        setPreferencesFromResource(R.xml.omg_player_preferences, rootKey);
    }
}
