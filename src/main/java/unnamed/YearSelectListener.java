/*
 * Hands the year chosen in an adapter view to MainActivity.setSelectedYear, taken as the item at
 * the chosen position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import mx.obbevo.activities.MainActivity;

/**
 * The year picked in the home's filters.
 */
public class YearSelectListener implements AdapterView.OnItemSelectedListener {
    private final MainActivity activity;

    public YearSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter's items to be Strings.
        MainActivity.setSelectedYear(activity, (String) parent.getItemAtPosition(position));
    }

    /**
     * Nothing is sent to the activity when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
