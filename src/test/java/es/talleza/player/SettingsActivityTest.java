/*
 * Opens SettingsActivity and checks its title and first preference row. It then sets the player
 * choice through the ListPreference and reads it back from shared preferences under
 * interal_player_to_use, spelled as the code spells it.
 */
package es.talleza.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talleza.utilities.Preferences;
import com.talleza.utilities.TallezaUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsThePlayerChoiceAndStoresItUnderThePlayersKey() {
        TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tag omg_settings; the looper idle above lets its
        // transaction commit first.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentByTag("omg_settings");
        assertEquals(activity.getString(R.string.player_settings), activity.getSupportActionBar().getTitle());
        RecyclerView list = fragment.getListView();
        // The preference list creates no rows until it is measured and laid out; 480 by 800 pixels
        // is enough for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView title = list.getChildAt(0).findViewById(android.R.id.title);
        assertEquals(activity.getString(R.string.player_to_use_title), title.getText().toString());

        ListPreference preference = (ListPreference) fragment.findPreference("interal_player_to_use");
        preference.setValue("ijk");

        // setValue persists the choice. The default automatic would be read back only if nothing
        // had been stored.
        assertEquals("ijk", Preferences.readSharedPreference("interal_player_to_use", "automatic"));
    }
}
