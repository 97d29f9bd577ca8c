/*
 * Fragment that lists one movie's links vertically. The movie id comes from the saved state or
 * from newInstance's arguments. Details are requested once the activity exists, and onMovieLoaded
 * wraps movie.links in a new Adapter. Tapping a row opens the link when ServerApi.isPlanAllowed();
 * otherwise it shows a dialog with the link's title, plus its message when it has one.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Strings;

import mx.obbevo.R;

public class MovieListFragment extends BaseFragment implements MovieListener, ItemClickListener {
    public static final String MOVIE_ID = "movie_id";
    public String movieId;

    public static MovieListFragment newInstance(String movieId) {
        MovieListFragment fragment = new MovieListFragment();
        Bundle args = new Bundle();
        args.putString(MovieListFragment.MOVIE_ID, movieId);
        fragment.setArguments(args);
        return fragment;

    }
    public RecyclerView recyclerView;

    @Override
    public void onMovieLoaded(final Movie movie)  {
        // Each load replaces the adapter rather than updating the old one. onViewCreated runs
        // before onActivityCreated, so recyclerView is already set by the time details are
        // requested.
        adapter = new Adapter(movie.links, this);
        recyclerView.setAdapter(adapter);
    }

    public Adapter adapter;
    @Override
    public void onItemClick(int position) {
        // position indexes the adapter from the latest load.
        MovieLink link = adapter.getItem(position);
        if (ServerApi.isPlanAllowed()) {
            Navigator.Companion.openLink(getActivity(), link.title, String.valueOf(link.number), movieId);
        } else {
            // When link.message is present, the dialog uses the title as heading and the message
            // as body. Otherwise the title alone is the body.
            boolean isInfoLink = !Strings.isNull(link.message);
            MaterialDialog.Builder dialogBuilder = DialogHelper.createDialogBuilder(getActivity());
            if (isInfoLink) {
                dialogBuilder.title(link.title);
                dialogBuilder.content(link.message);
            } else {
                dialogBuilder.content(link.title);
            }
            dialogBuilder.positiveText(getString(R.string.ok));
            dialogBuilder.show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logs.verbose("PV","MoviesFrLog Create fragment activity created");
        // Saved state is read before the arguments. With neither present, movieId stays null and
        // loadDetails is called with null.
        if (savedInstanceState != null) {
            movieId = savedInstanceState.getString(MOVIE_ID);
        } else if (getArguments() != null) {
            movieId = getArguments().getString(MOVIE_ID);
        }
        // Passes done=false, recomp=true and checks=true, with this fragment as the listener.
        Movie.loadDetails(movieId, false, true, true, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_series_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving the id here lets onActivityCreated read it back after the fragment is recreated.
        outState.putString(MOVIE_ID, movieId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }
}
