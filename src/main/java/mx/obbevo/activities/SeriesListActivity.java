/*
 * Base screen for lists of series that arrive one at a time. onCreate builds the toolbar, the
 * RecyclerView and its MovieListAdapter, then calls load; subclasses override load and getLayout.
 * Here load asks ServerApi for the category named by the extra "category". Each onMediaItem
 * appends to movies and hands the whole list back to the adapter. Messages and errors show in
 * emptyText, and a tap opens the tapped item through the Navigator.
 */
package mx.obbevo.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.core.BaseHomeActivity;
import unnamed.ItemClickListener;
import unnamed.Movie;
import unnamed.MovieListAdapter;
import unnamed.Navigator;
import unnamed.ServerApi;

/**
 * The whole list of one series category (extra "category"), opened from the series home (whose
 * category is the extra "current_category"). A tap opens the series.
 */
public class SeriesListActivity extends BaseHomeActivity implements ItemClickListener {
    /**
     * Results collect here in arrival order; SerieSearchActivity clears it before each new search.
     */
    public final ArrayList<Movie> movies = new ArrayList<>();
    public MovieListAdapter adapter;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout is called before any findViewById, so an overriding layout must contain
        // toolbar, error_text and list.
        setContentView(getLayout());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emptyText = findViewById(R.id.error_text);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MovieListAdapter(this);
        list.setAdapter(adapter);
        // load runs last, after adapter and emptyText exist, because the results it starts write
        // to them.
        load();
    }

    protected int getLayout() {
        return R.layout.activity_series_list;
    }

    /** Fills the list: here with the category of the extra "category". */
    protected void load() {
        String category = getIntent().getStringExtra("category");
        getSupportActionBar().setTitle(category);
        ServerApi.loadCategory(category, this);
    }

    @Override
    public void onMediaItem(Movie movie) {
        movies.add(movie);
        // The adapter gets the full accumulated list each time, not just the new item.
        adapter.setItems(movies, -1);
    }

    /** The answer's message (a search with no match) shows in the list's place. */
    @Override
    public void onMessage(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        // Errors always show the fixed no-connection text and ignore the message passed in.
        emptyText.setText(R.string.no_internet_retry);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // The item comes from the adapter, which holds the list that was handed to it last.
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
