package mx.obbevo.activities;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.utilities.Views;

import mx.obbevo.R;
import unnamed.ServerApi;

/**
 * Series search: the words typed are sent to the backend when the keyboard's search key is
 * pressed, and the series found are listed. A tap opens the series.
 */
public class SerieSearchActivity extends SeriesListActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_serie_search;
    }

    @Override
    protected void load() {
        EditText searchText = findViewById(R.id.search_text);
        searchText.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
            // Only the search key with non-blank text runs a search; false leaves other editor
            // actions to their default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || view.getText().toString().trim().isEmpty()) return false;
            search(view.getText().toString().trim());
            Views.hideKeyboard(view);
            return true;
        });
        // A search asked for by another screen (a director's name) runs at once.
        String query = getIntent().getStringExtra("query");
        if (query != null) {
            searchText.setText(query);
            search(query);
        }
    }

    public void search(String words) {
        // The previous results are cleared before the new request.
        movies.clear();
        adapter.setItems(movies, -1);
        // The message from an earlier search is hidden until the new answer arrives.
        emptyText.setVisibility(View.GONE);
        ServerApi.runAsyncSearch(words, this);
    }
}
