package unnamed;

import android.view.MenuItem;

import mx.obbevo.activities.MainActivity;

/**
 * The home's search: opening it shows the search help (until learned); the state is kept so a
 * rebuilt menu keeps it open.
 */
public class SearchExpandListener implements MenuItem.OnActionExpandListener {
    private final MainActivity activity;

    public SearchExpandListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Stored before the help opens, so the state holds whatever the dialog does.
        MainActivity.setSearchExpanded(activity, true);
        DialogHelper.showSearcherHelp(activity);
        // true lets the search open; false would keep it closed.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        MainActivity.setSearchExpanded(activity, false);
        // true lets it close.
        return true;
    }
}
