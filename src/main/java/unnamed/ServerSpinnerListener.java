/*
 * Records which link server the user picked in the home's filter spinner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import mx.obbevo.activities.MainActivity;

/**
 * The server picked in the home's filters.
 */
public class ServerSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final MainActivity activity;
    /**
     * Parallel to the spinner's items: position n maps to values.get(n), so both lists must match
     * in order and length.
     */
    private final List<String> values;

    public ServerSpinnerListener(MainActivity activity, List<String> values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, with values ["a", "b"], picking the second row stores "b".
        MainActivity.setSelectedServer(activity, values.get(position));
    }

    /**
     * With nothing selected, the last stored server stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
