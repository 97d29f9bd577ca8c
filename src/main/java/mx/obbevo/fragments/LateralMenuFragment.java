/*
 * Runs the navigation drawer: a vertical list of three sections plus a header showing the user's
 * name, email, avatar, wallpaper and a premium crown. The host activity must implement
 * HomeCallback2, which onAttach enforces, and must call setupDrawer to pass in its DrawerLayout
 * and toolbar. Taps in the adapter come back through onDrawerItemSelected into selectItem, which
 * forwards the resulting position to the activity. The header is rebuilt on every resume and
 * whenever EventBus posts the "RefreshProfileEventBg" string. The selected position survives
 * recreation through the saved-instance bundle.
 */
package mx.obbevo.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import mx.obbevo.R;

import unnamed.BaseFragment;
import unnamed.HomeCallback2;
import unnamed.LateralDrawerToggle;
import unnamed.NavigationAdapter;
import unnamed.NavigationItem;
import unnamed.Navigator;
import unnamed.UserSession;

public class LateralMenuFragment extends BaseFragment implements HomeCallback2, View.OnClickListener {

    /**
     * Bundle key for selectedPosition: written in onSaveInstanceState and read back in onCreate.
     */
    public static final String KEY_SELECTED_POSITION   = "selected_navigation_drawer_position";
    /**
     * Default-preferences key for the learned flag; in this class it is only read, in onCreate.
     */
    public static final String KEY_DRAWER_LEARNED      = "navigation_drawer_learned";

    /**
     * Index into items of the current section; stays 0 on a fresh start, so the first entry is
     * selected.
     */
    public int selectedPosition = 0;
    public boolean learned;
    public DrawerLayout drawerLayout;
    public RecyclerView recyclerView;
    public HomeCallback2 callbacks;
    public ActionBarDrawerToggle drawerToggle;
    public View drawerContainer;
    public List<NavigationItem> items;
    public ImageView crownView;

    public static boolean hasUserLearnedDrawer(LateralMenuFragment fragment) {
        return fragment.learned;
    }

    public static void setUserLearnedDrawer(LateralMenuFragment fragment, boolean learned) {
        fragment.learned = learned;
    }

    /**
     * Returns null until onViewCreated has set the adapter.
     */
    public NavigationAdapter getAdapter() {
        return (NavigationAdapter) recyclerView.getAdapter();
    }

    /**
     * Looks inside drawerContainer, which exists only after setupDrawer has run.
     */
    public View getGoogleDrawer() {
        return drawerContainer.findViewById(R.id.googleDrawer);
    }

    /**
     * The three titles go in this order, and that order fixes the positions that selectedPosition
     * and the adapter use.
     */
    public List<NavigationItem> getNavigationItems() {
        return NavigationItem.createList(
                getString(R.string.home_view_news_title),
                getString(R.string.home_view_most_title),
                getString(R.string.most_requested_title));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }

    /**
     * False before setupDrawer has supplied a DrawerLayout.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerContainer);
    }

    /**
     * When logged in with a session, the crown shows only for premium users and the header takes
     * the session's data. When logged out, the header shows the login label with an empty email,
     * an empty avatar and a null wallpaper, and the Facebook login is cleared. Either way the
     * options menu is rebuilt so it matches the new login state.
     */
    public void refreshProfile() {
        if(UserSession.isLoggedIn()) {
            UserSession session = UserSession.getInstance();
            if (session != null) {
                try {
                    if (UserSession.isPremium()) {
                        crownView.setVisibility(View.VISIBLE);
                    } else {
                        crownView.setVisibility(View.GONE);
                    }

                    updateProfileViews(session.getName(), session.getEmail(), session.avatarUrl, session.wallpaperUrl);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            updateProfileViews(getString(R.string.action_login), "", "", null);

            try
            {
                // This runs on every refresh while logged out; any exception is printed and
                // ignored.
                LoginManager.getInstance().logOut();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // getActivity() is null while the fragment is not attached.
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * The views are found through drawerContainer rather than the fragment's own view, so
     * setupDrawer must have run first. The avatar is circle-cropped and falls back to the face
     * icon on error; the wallpaper falls back to the wallpaper drawable.
     */
    private void updateProfileViews(String name, String email, String avatar, String wallpaper) {
        try {
            final ImageView imgUserAvatar = (ImageView) drawerContainer.findViewById(R.id.imgAvatar);
            final ImageView imgBackground = (ImageView) drawerContainer.findViewById(R.id.wallpaper);
            final TextView txtUsername = (TextView) drawerContainer.findViewById(R.id.txtUsername);
            final TextView txtUserEmail = (TextView) drawerContainer.findViewById(R.id.txtUserEmail);

            txtUsername.setText(name);
            txtUserEmail.setText(email);

            Glide
                    .with(imgUserAvatar.getContext())
                    .load(avatar)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tag_faces_white_24dp))
                            .transform(new CircleCrop()))
                    .into(imgUserAvatar);

            Glide
                    .with(imgBackground.getContext())
                    .load(wallpaper)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.wallpaper))
                    .into(imgBackground);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try
        {
            callbacks = (HomeCallback2) context;
        }
        catch (ClassCastException e)
        {
            // The cast fails if the host does not implement HomeCallback2; it is rethrown with
            // this message.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onClick(View v) {

        // Both the settings wheel and the header forward to the activity's onProfileClicked.
        switch (v.getId())
        {
            case R.id.settings_wheel:
                callbacks.onProfileClicked();
                break;
            case R.id.header:
                if (callbacks != null)
                {
                    callbacks.onProfileClicked();
                }
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle update its indicator for the new configuration; drawerToggle exists only
        // after setupDrawer.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

        learned = PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getBoolean(KEY_DRAWER_LEARNED, false);

        // No bundle exists on first creation, so selectedPosition keeps its default of 0.
        if (savedInstanceState != null)
        {
            selectedPosition = savedInstanceState.getInt(KEY_SELECTED_POSITION);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * Under the greenrobot EventBus naming convention this method receives posts on the main
     * thread, so it can touch views. String events other than this one are ignored.
     */
    public void onEventMainThread(String event) {
        if ("RefreshProfileEventBg".equals(event)) {
            refreshProfile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Picks up login or premium changes made while the fragment was paused.
        refreshProfile();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_SELECTED_POSITION, selectedPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View  view, @Nullable Bundle savedInstanceState) {
        // Set up the drawer.
        recyclerView = (RecyclerView) view.findViewById(R.id.drawerList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        // The list's size does not depend on its contents, since it always holds the same three
        // entries.
        recyclerView.setHasFixedSize(true);

        final ImageView imgResetToken = (ImageView) view.findViewById(R.id.settings_wheel);
        imgResetToken.setOnClickListener(this);
        // crownView must be set here, because onResume calls refreshProfile after this method and
        // uses it.
        crownView = (ImageView) view.findViewById(R.id.crown);

        // items must be built before selectItem below, which reads from it.
        items = getNavigationItems();

        NavigationAdapter adapter = new NavigationAdapter(items);
        // The adapter reports taps back through this fragment's onDrawerItemSelected.
        adapter.setCallbacks(this);

        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Reapplies the restored or default selection, which also tells the activity and
        // highlights the row.
        selectItem(selectedPosition);

        // Registers so that onEventMainThread receives refresh events.
        EventBus.getDefault().register(this);

        (view.findViewById(R.id.header)).setOnClickListener(this);
    }

    @Override
    public void onDrawerItemSelected(int position) {
        selectItem(position);
    }

    public void closeDrawer() {
        // Has no null check, so it needs setupDrawer to have run first.
        drawerLayout.closeDrawer(drawerContainer);
    }

    public void setupDrawer(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Does nothing while detached, and in that case the drawer fields stay null.
        if(getActivity() != null) {
            // The drawer container is the parent of the view that has fragmentId in the activity's
            // layout.
            drawerContainer = (View) getActivity().findViewById(fragmentId).getParent();
            this.drawerLayout = drawerLayout;

            this.drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primaryColor));

            drawerToggle = new LateralDrawerToggle(this, getActivity(), this.drawerLayout, toolbar,
                    R.string.drawer_open,
                    R.string.drawer_close);

            // syncState is posted so that it runs after the current layout pass, when the drawer's
            // open state is settled.
            this.drawerLayout.post(() -> drawerToggle.syncState());
            // Registered as a listener so that the toggle follows the drawer's slide and its open
            // and close events.
            this.drawerLayout.addDrawerListener(drawerToggle);
        }
    }

    /**
     * If the chosen entry's key is "movies_with_no_links", that section is opened and
     * selectedPosition keeps its old value. For example, with position 1 selected, a tap on that
     * entry opens it and then reports 1 again to the activity and the adapter. A position outside
     * 0 to 2 makes items.get throw.
     */
    private void selectItem(int position) {
        NavigationItem navigationItem = items.get(position);

        if (navigationItem.key.equals("movies_with_no_links")) {
            if (getActivity() != null) {
                Navigator.INSTANCE.openSection(getActivity(), "movies_with_no_links", "");
            }
        } else {
            selectedPosition = position;
        }

        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerContainer);
        }

        if (callbacks != null) {
            callbacks.onDrawerItemSelected(selectedPosition);
        }

        ((NavigationAdapter) recyclerView.getAdapter()).setSelectedPosition(selectedPosition);
    }

    @Override
    public void onDrawerOpened() {}

    @Override
    public void onProfileClicked() {}
}
