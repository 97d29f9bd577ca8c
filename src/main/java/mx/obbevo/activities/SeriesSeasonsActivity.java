/*
 * Lists a series' episodes and opens the links of one. onCreate reads movie_id and calls
 * ServerApi.startMovieTask. onMovieLoaded groups the links by linkId, keeping the first link of
 * each in order of appearance, shows their titles and hands the count to a SeasonsListListener.
 * Once setLifecycleHandler stores an AdBanner, it is paused, resumed and destroyed along with the
 * activity.
 */
package mx.obbevo.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import mx.obbevo.R;
import mx.obbevo.core.YpActivity;
import unnamed.AdBanner;
import unnamed.Movie;
import unnamed.MovieLink;
import unnamed.MovieListener;
import unnamed.Navigator;
import unnamed.SeasonsListListener;
import unnamed.ServerApi;

/**
 * The episodes of a series (extra "movie_id"), one row each; a tap opens the episode's links.
 * Once the list is shown its listing ad is made, and it follows this screen's lifecycle.
 */
public class SeriesSeasonsActivity extends YpActivity implements MovieListener {
    public String movieId;
    public Movie movie;
    /**
     * Holds one link per episode; list row positions index into it.
     */
    public final ArrayList<MovieLink> episodes = new ArrayList<>();
    /**
     * Null until setLifecycleHandler stores a banner, so each lifecycle method checks it first.
     */
    public AdBanner lifecycleHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_links);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        movieId = getIntent().getStringExtra("movie_id");
        ListView list = findViewById(R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MovieLink episode = episodes.get(position);
            // The episode's linkId goes to the Navigator as a string, together with its title and
            // the series id.
            Navigator.instance.openLink(this, episode.title, String.valueOf(episode.linkId), movieId);
        });
        ServerApi.startMovieTask(movieId, getString(R.string.lang), this);
    }

    @Override
    public void onMovieLoaded(Movie movie) {
        // A null movie or null link list closes the screen with the API error instead of showing
        // an empty list.
        if (movie == null || movie.links == null) {
            showApiError();
            finish();
            return;
        }
        this.movie = movie;
        getSupportActionBar().setTitle(movie.name);
        // The LinkedHashMap keeps first-seen order: links with linkIds 5, 5, 6 give two rows,
        // episode 5 (from its first link) and then 6.
        LinkedHashMap<Integer, MovieLink> byEpisode = new LinkedHashMap<>();
        for (MovieLink link : movie.links) {
            if (!byEpisode.containsKey(link.linkId)) byEpisode.put(link.linkId, link);
        }
        episodes.clear();
        episodes.addAll(byEpisode.values());
        ArrayList<String> rows = new ArrayList<>();
        for (MovieLink episode : episodes) rows.add(episode.title);
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Reports the listing with the series id and the episode count as a string, for example
        // "3" for three episodes.
        new SeasonsListListener(this).onEvent("listado", movieId, String.valueOf(episodes.size()));
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause and resumed after its own resume,
        // so it sits inside the activity's lifecycle.
        if (lifecycleHandler != null) lifecycleHandler.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleHandler != null) lifecycleHandler.resume();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still intact.
        if (lifecycleHandler != null) lifecycleHandler.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the banner in the given instance and returns it unchanged.
     */
    public static AdBanner setLifecycleHandler(SeriesSeasonsActivity activity, AdBanner lifecycleHandler) {
        activity.lifecycleHandler = lifecycleHandler;
        return lifecycleHandler;
    }
}
