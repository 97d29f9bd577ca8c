package unnamed;

import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;

import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Strings;

import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;

/**
 * A search submitted on the home: the word is kept as the last search, and the titles the backend
 * finds show in the categories' container.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final MainActivity activity;
    private final Menu menu;

    public SearchQueryListener(MainActivity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A blank query is consumed and changes nothing.
        if (Strings.isNull(query.trim())) return true;
        // Stored as typed, untrimmed.
        ExpirablePreferences.write("last_search", query);
        // The search's list is the current section: the filters act on it and back returns to the home.
        activity.currentTitle = query;
        activity.getSupportActionBar().setTitle(query);
        // The previous list's filters go; the search's own are built once its titles come.
        activity.filtersDialog = null;
        activity.findViewById(R.id.container_home).setVisibility(View.GONE);
        activity.categoriesFragment = CategoryFragment.newInstance(query, CategoryFragment.SEARCH);
        // Allows state loss, so a submit after the state was saved does not throw.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_categories, activity.categoriesFragment)
                .commitAllowingStateLoss();
        activity.findViewById(R.id.container_categories).setVisibility(View.VISIBLE);
        // false leaves the SearchView to go on with its own handling of the submit.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        return false;
    }
}
