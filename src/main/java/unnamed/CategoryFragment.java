/*
 * Shows one category's titles, or a search's results, in a list filled page by page on a
 * background thread. loadItems appends each page to movies and copies all of it into shown, the
 * list the adapter displays, while applyFilters rebuilds shown from movies without fetching. The
 * loading, reachedEnd and page fields have static accessors for the scroll listener attached in
 * onCreateView. A tap opens the entry of shown at that position.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;
import mx.obbevo.core.YpActivity;

/**
 * The titles of one category, page by page as the list scrolls; the home's filters (year, language,
 * server of a link) narrow what shows. A tap opens the title.
 */
public class CategoryFragment extends BaseFragment implements ItemClickListener {
    private static final String CATEGORY = "category", ICON = "icon";
    /** The icon of a search: the category is the searched word. */
    public static final String SEARCH = "search";
    /**
     * Every title fetched so far, in page order; the unfiltered source from which shown is built.
     */
    public final ArrayList<Movie> movies = new ArrayList<>();
    /**
     * What the adapter displays: all of movies after a load, or the subset applyFilters keeps.
     * Click positions index this list.
     */
    public final ArrayList<Movie> shown = new ArrayList<>();
    public MovieListAdapter adapter;
    public TextView emptyText;
    public String category, icon;
    /**
     * Pages count from 1, so the first load asks for page 1.
     */
    public int page = 1;
    public boolean loading, reachedEnd;

    public static CategoryFragment newInstance(String category, String icon) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY, category);
        args.putString(ICON, icon);
        fragment.setArguments(args);
        return fragment;
    }

    public static boolean hasReachedEnd(CategoryFragment fragment) {
        return fragment.reachedEnd;
    }

    public static boolean isLoading(CategoryFragment fragment) {
        return fragment.loading;
    }

    /**
     * Returns the value it stored, so a caller can set and test in one expression.
     */
    public static boolean setLoading(CategoryFragment fragment, boolean loading) {
        return fragment.loading = loading;
    }

    public static String getCategory(CategoryFragment fragment) {
        return fragment.category;
    }

    public static int getPage(CategoryFragment fragment) {
        return fragment.page;
    }

    public static int incrementPage(CategoryFragment fragment) {
        return ++fragment.page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        category = getArguments().getString(CATEGORY);
        icon = getArguments().getString(ICON);
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        emptyText = view.findViewById(R.id.error_text);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MovieListAdapter(this);
        adapter.setItems(shown, -1);
        list.setAdapter(adapter);
        list.addOnScrollListener(new ScrollLoadListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is created again on the same fragment instance, movies still holds the
        // fetched titles, so nothing is fetched again.
        if (movies.isEmpty()) {
            // Set here because loadItems never sets it to true itself; it is cleared when the
            // answer reaches the UI thread.
            loading = true;
            loadItems(category, page);
        }
    }

    /** Loads one page of the category, or the titles of a search; an empty page is the end. */
    public void loadItems(String category, int page) {
        Threads.run(() -> {
            MovieResponse response = null;
            try {
                String lang = Application.getString(R.string.lang);
                // A search ignores page and always calls the keyword search; otherwise the
                // category, icon and page pick the page.
                response = new Gson().fromJson(SEARCH.equals(icon) ? ServerApi.searchMoviesByKeyword(category, lang)
                        : ServerApi.getMoviesPage(category, icon, page, "", lang), MovieResponse.class);
            } catch (Exception ignored) {
            }
            final MovieResponse result = response;
            Threads.runOnUiThread(() -> {
                loading = false;
                // Any failure in the request or in parsing leaves response null. Here loading is
                // already cleared while the list and reachedEnd stay unchanged, so the same page
                // can be asked for again.
                if (result == null || result.movies == null) {
                    YpActivity.showApiError();
                    return;
                }
                // A search with no match answers with a message, shown in the list's place.
                if (result.message != null) {
                    emptyText.setText(result.message);
                    emptyText.setVisibility(View.VISIBLE);
                }
                // A search answers in one page.
                reachedEnd = result.movies.isEmpty() || SEARCH.equals(icon);
                // shown is rebuilt from all of movies, so filters applied earlier are dropped once
                // a new page arrives.
                movies.addAll(result.movies);
                shown.clear();
                shown.addAll(movies);
                adapter.notifyDataSetChanged();
                // Only MainActivity is told, and it receives the whole accumulated list, not just
                // the new page.
                if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).onMoviesLoaded(movies);
            });
        });
    }

    /** Shows only the titles of the year, and with a link in the language and on the server, of the checked filters. */
    public void applyFilters(boolean byYear, boolean byLanguage, boolean byServer, String year, String language, String server) {
        shown.clear();
        for (Movie movie : movies) {
            // Titles whose year differs are skipped; through TextUtils.equals, a null year matches
            // only a null filter value.
            if (byYear && !TextUtils.equals(movie.year, year)) continue;
            // With neither link filter checked, every title that passes the year check is kept,
            // whether or not it has links.
            boolean linkFits = !byLanguage && !byServer;
            if (movie.links != null) {
                for (MovieLink link : movie.links) {
                    // A single link must match both checked filters. For example, links (es, A)
                    // and (en, B) do not fit language en with server A.
                    if ((!byLanguage || TextUtils.equals(link.language, language)) && (!byServer || TextUtils.equals(link.server, server))) linkFits = true;
                }
            }
            // A title with null links fails whenever a link filter is checked.
            if (linkFits) shown.add(movie);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes shown, not movies, so a tap after filtering opens the filtered entry.
        if (getActivity() != null) Navigator.instance.openMovie(getActivity(), shown.get(position), null);
    }
}
