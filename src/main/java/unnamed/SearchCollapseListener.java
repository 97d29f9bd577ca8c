/*
 * Serves the search menu item of SerieSearchActivity: expanding it shows the searcher help dialog,
 * and collapsing puts the saved last_search query back into the SearchView without submitting it.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import com.talleza.utilities.Activities;
import com.talleza.utilities.ExpirablePreferences;

import mx.obbevo.activities.SerieSearchActivity;

public class SearchCollapseListener implements MenuItem.OnActionExpandListener {

    public final SearchView searchView;
    public final SerieSearchActivity activity;

    public SearchCollapseListener(SerieSearchActivity activity, SearchView searchView){
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onMenuItemActionCollapse(final MenuItem item) {
        // Restore the last query once the search view has collapsed
        searchView.post(() -> {
            // With nothing saved the default is an empty string, leaving the box blank.
            final String query = ExpirablePreferences.read("last_search","");
            searchView.setQuery(query,false);
        });
        // Returning true lets the collapse proceed; the expand handler does the same for
        // expanding.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        if(!Activities.isDestroyed(activity)) {
            DialogHelper.showSearcherHelp(activity);
        }
        return true;
    }
}
