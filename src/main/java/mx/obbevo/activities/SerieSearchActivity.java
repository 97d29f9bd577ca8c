package mx.obbevo.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.utilities.Views;

import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.core.BaseHomeActivity;
import unnamed.ItemClickListener;
import unnamed.Movie;
import unnamed.MovieListAdapter;
import unnamed.Navigator;
import unnamed.ServerApi;

/**
 * Series search: the words typed are sent to the backend when the keyboard's search key is
 * pressed, and the series found are listed. A tap opens the series.
 */
public class SerieSearchActivity extends BaseHomeActivity implements ItemClickListener {
    public final ArrayList<Movie> movies = new ArrayList<>();
    public MovieListAdapter adapter;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emptyText = findViewById(R.id.error_text);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MovieListAdapter(this);
        list.setAdapter(adapter);
        EditText searchText = findViewById(R.id.search_text);
        searchText.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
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
        movies.clear();
        adapter.setItems(movies, -1);
        emptyText.setVisibility(View.GONE);
        ServerApi.runAsyncSearch(words, this);
    }

    @Override
    public void onMediaItem(Movie movie) {
        movies.add(movie);
        adapter.setItems(movies, -1);
    }

    @Override
    public void onError(String message) {
        emptyText.setText(R.string.no_internet_retry);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        Navigator.INSTANCE.openMedia(this, adapter.getItem(position), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
