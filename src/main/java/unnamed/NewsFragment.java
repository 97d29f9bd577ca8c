/*
 * Shows the titles of the backend's home in a list built in code. The list is fetched only while
 * the movies field is empty, and arrives one movie at a time through onMediaItem, each appended
 * and inserted into the adapter. The first arrival tells MainActivity that home titles have
 * loaded. A tap opens the tapped title's details.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;

/**
 * The home's news: the titles the backend's home holds. A tap opens the title.
 */
public class NewsFragment extends BaseFragment implements HomeCallback, ItemClickListener {
    /**
     * Lives as long as the fragment, not its view, so a recreated view shows the movies already
     * loaded.
     */
    public final ArrayList<Movie> movies = new ArrayList<>();
    public MovieListAdapter adapter;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // The rows are light text, on the dark background of the app's lists.
        list.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.black));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // A new adapter is made for each view and bound to the same list.
        adapter = new MovieListAdapter(this);
        adapter.setItems(movies, -1);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches only when nothing is loaded yet, so recreating the view does not request the
        // home again.
        if (movies.isEmpty()) ServerApi.runAsyncHome(this);
    }

    @Override
    public void onMediaItem(Movie movie) {
        movies.add(movie);
        // Each item is announced alone, so only the new row is drawn.
        adapter.notifyItemInserted(movies.size() - 1);
        // The size check makes the notice fire once per load that starts from an empty list.
        if (movies.size() == 1 && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onHomeMoviesLoaded(false);
        }
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onError(String message) {
        // The message is dropped; a generic API error is shown instead.
        mx.obbevo.core.YpActivity.showApiError();
    }

    @Override
    public void onItemClick(int position) {
        // getActivity is null once the fragment is detached, and the tap is then ignored.
        if (getActivity() != null) Navigator.instance.openMovie(getActivity(), movies.get(position), null);
    }
}
