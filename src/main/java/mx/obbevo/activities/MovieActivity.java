/*
 * Shows the detail screen for a movie, series or live event. onResume asks the server for the
 * movie while none is held. onMovieLoaded stores the result, and loadMovieDetails builds the list
 * adapter, may show a sensitive-content warning, and then opens any requested chapter through
 * playChapter. For live events, hide() turns the event's link text into choices, and playLink
 * plays the chosen link behind an interstitial, while searchStreams looks a link up by name under
 * a progress dialog that dismissLinkDialog closes. The movie id and filter flags come from saved
 * state or intent extras. The options menu is rebuilt after loading and on each resume. The static
 * helpers at the end let callback classes reach private members.
 */
package mx.obbevo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.talleza.utilities.Application;
import com.talleza.utilities.DateTime;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Tracking;
import com.talleza.utilities.Views;

import es.talleza.multicast.CastManager;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.core.YpActivity;

import unnamed.AdBanner;
import unnamed.Analytics;
import unnamed.AdFactory;
import unnamed.DataEvent;
import unnamed.DialogHelper;
import unnamed.ErrorLogger;
import unnamed.FilterOption;
import unnamed.Hideable;
import unnamed.InterstitialAd;
import unnamed.InterstitialCallback4;
import unnamed.LinkChoiceCallback;
import unnamed.LinkLookupCallback;
import unnamed.Movie;
import unnamed.MovieAdapter;
import unnamed.MovieLink;
import unnamed.MovieListener;
import unnamed.Navigator;
import unnamed.OptionsFactory;
import unnamed.PlayLinkCallback2;
import unnamed.CastStatusCallback;
import unnamed.ServerApi;
import unnamed.ThemeColors;
import unnamed.UserSession;
import unnamed.WatchNowListener;

import xin.adroller.views.Banner;

public class MovieActivity extends YpActivity implements MovieListener, WatchNowListener, Hideable, CastStatusCallback {
  public ObservableRecyclerView list;
  public String movieId = "";
  public Toolbar toolbar;
  public Movie movie;
  public int toolbarColor;
  public MovieAdapter adapter;
  public boolean trackedView = false;
  public InterstitialAd hybridInterstitial;
  public AdBanner castHelper;

  public boolean yearEnabled, trailer, langEnabled, serverEnabled;
  public String yearValue, langValue, serverValue, chapter;
  public boolean chapterOpened, loadingLink = false;
  public MaterialDialog dialog;
  public String TAG;
  public boolean showSensibleDialog = true;

  /**
   * Looks up a stream by event name while a progress dialog is shown; dismissLinkDialog closes
   * that dialog. It requires movie.liveEventData to be non-null.
   */
  private void searchStreams(String movieName) {
    MovieLink item = new MovieLink();
    item.name = movieName;
    item.url = movie.liveEventData.url;
    // Strips a bracketed suffix, so "Final [HD]" becomes "Final"; the lookup uses only the bare
    // name.
    if(movieName.contains("[") && movieName.contains("]")){
      item.name = movieName.split("\\[")[0].trim();
    }
    new ErrorLogger().lookupLink(this, item.name, new LinkLookupCallback(this, item));
    showLinkDialog();
  }

  private void playLink(String link) {
    // The link only plays once the interstitial hands control to its callback.
    AdFactory.showLinkInterstitial(MovieActivity.this, "enlaces_peli", new PlayLinkCallback2(this, link));
  }

  private void playChapter() {
    // chapterOpened keeps the player from reopening when loadMovieDetails runs again. A chapter
    // value that is not numeric throws in Integer.valueOf and lands in the catch, so no chapter is
    // opened.
    if (!chapterOpened && !TextUtils.isEmpty(chapter)) {
      try {
        MovieLink item = MovieLink.fromId(Integer.valueOf(chapter));
        if (item != null && !TextUtils.isEmpty(item.url)) {
          chapterOpened = true;
          Navigator.instance.openPlayer(MovieActivity.this, item.url, String.valueOf(item.id), movie.movieId);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    // Runs whether or not a chapter was opened.
    if (trailer) {
      adapter.fetchLinks();
    }
  }

  private void dismissLinkDialog() {
    try {
      // Nulling the field makes a second call a no-op, which matters because onDestroy also calls
      // this.
      if (dialog != null) {
        dialog.cancel();
        dialog = null;
      }

      loadingLink = false;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void showLinkDialog() {
    try {
      // The dialog is kept in the field so that dismissLinkDialog, dismissDialog and onDestroy can
      // cancel it.
      dialog = DialogHelper.createDialogBuilder(this)
        .title(getString(R.string.getting_link_alert))
        .content(R.string.whait).progress(true, 0)
        .cancelable(true)
        .cancelListener((DialogInterface.OnCancelListener) dialogInterface -> {
          loadingLink = true;
        })
        .build();


      dialog.show();
      loadingLink = false;
    } catch (Exception ex) {

    }

  }

  @Override
  public void setDialog(MaterialDialog dialogHandle) {
    // Lets callback classes hand over a dialog they built, so that dismissLinkDialog closes it
    // too.
    this.dialog = dialogHandle;
  }

  @Override
  public void hide() {
    Logs.chunkLog("watch_now", movie.liveEventData.links);
    if (movie.liveEventData.links.contains("\n")) {
      String[] lines = movie.liveEventData.links.split("\\n");
      Logs.verbose("watch_now", lines.length + " links");
      String[] options = new String[lines.length];

      int index = 0;
      for (String line : lines) {
        if (line.contains("[") && line.contains("]")) {
          // Takes the text after the first "[" and drops "]", e.g. "x [B] " gives "B".
          options[index] = line.split("\\[")[1].replace("]", "").trim();
        } else {
          options[index] = "Opción " + (index + 1);
        }

        index++;
      }

      new MaterialDialog.Builder(MovieActivity.this)
        .title("Selecciona una opción")
        .items(options)
        .negativeText("Cancelar")
        .itemsCallback(new LinkChoiceCallback(this, lines))
        .show();
    } else {
      Logs.verbose("watch_now", "1 link");
      playLink(movie.liveEventData.links);
    }
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  /**
   * Needs list from onCreate. The view is tracked once per activity instance through trackedView.
   * A missing movie or movie name shows the API error and closes the screen.
   */
  public void loadMovieDetails() {
    try {
      if (movie != null && !TextUtils.isEmpty(movie.name)) {
        if (!trackedView) {
          Tracking.trackView(this, "Ver ficha película: " + movie.name);
          trackedView = true;
        }

        if (movie.liveEventData != null) {
          // Live events use a black toolbar; onScrollChanged fades in whichever color is set here.
          toolbarColor = ContextCompat.getColor(this, R.color.black);
        }

        adapter = new MovieAdapter(MovieActivity.this, movie, MovieActivity.this);
        list.setAdapter(adapter);
        try {
          // The warning appears at most once per activity, because the flag is cleared after
          // showing it, and once per category until the preference turns false. Every branch that
          // shows no dialog calls playChapter straight away. When the dialog is shown, the
          // positive button calls playChapter and the negative button finishes the activity.
          if (showSensibleDialog) {
            FilterOption option = OptionsFactory.findSensibleFilter(movie.sensibleCategoryId);
            if (option != null) {
              // One key per filter option, e.g. option id 3 gives "show_sensible_dialog_3".
              String prefsKey = "show_sensible_dialog_" + option.id;
              boolean showDialog = ExpirablePreferences.read(prefsKey, true);

              if (showDialog) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(MovieActivity.this);
                dialogBuilder.title(option.title);
                dialogBuilder.iconRes(OptionsFactory.getIconResource(option.icon));
                dialogBuilder.content(Strings.fromHtml(option.message));
                dialogBuilder.checkBoxPromptRes(R.string.dont_ask_again, false, null);
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.negativeColorRes(R.color.red_400);
                dialogBuilder.positiveText("Continuar viendo");
                dialogBuilder.negativeText("Salir");
                dialogBuilder.positiveColorRes(R.color.green_800);
                dialogBuilder.onAny((dialog, action) -> {
                  if (action == DialogAction.NEGATIVE) {
                    finish();
                  } else {
                    playChapter();
                  }

                  // The checkbox is honoured on either button, so leaving with it checked also
                  // stops the warning for that category.
                  if (dialog.isPromptCheckBoxChecked()) {
                    ExpirablePreferences.write(prefsKey, false);
                  }
                });

                dialogBuilder.show();
                showSensibleDialog = false;
              } else {
                playChapter();
              }
            } else {
              playChapter();
            }
          } else {
            playChapter();
          }

        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else {
        try {
          showApiError();
          finish();
        } catch(Exception ex) {
          ex.printStackTrace();
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    // While an interstitial exists and reports that it cannot finish, the back press is swallowed.
    if (hybridInterstitial == null || hybridInterstitial.canFinish()) {
      super.onBackPressed();
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_movie_activity);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");

    // Saved state takes precedence over the intent. chapter is read only from the intent and is
    // never saved, so a recreated activity does not open the chapter again.
    if (savedInstanceState != null) {
      movieId = savedInstanceState.getString("movie_id");
      yearEnabled = savedInstanceState.getBoolean("year_enabled");
      langEnabled = savedInstanceState.getBoolean("lang_enabled");
      serverEnabled = savedInstanceState.getBoolean("server_enabled");
      trailer = savedInstanceState.getBoolean("trailer");

      yearValue = savedInstanceState.getString("year_value");
      langValue = savedInstanceState.getString("lang_value");
      serverValue = savedInstanceState.getString("server_value");
    } else {
      Bundle b = getIntent().getExtras();
      // Without a movie_id extra, movieId stays "" and onResume still requests a movie with that
      // id.
      if (b != null && b.getString("movie_id") != null) {
        movieId = b.getString("movie_id");

        yearEnabled = b.getBoolean("year_enabled");
        langEnabled = b.getBoolean("lang_enabled");
        serverEnabled = b.getBoolean("server_enabled");
        trailer = b.getBoolean("trailer");

        yearValue = b.getString("year_value");
        langValue = b.getString("lang_value");
        serverValue = b.getString("server_value");

        chapter = b.getString("chapter");
      }
    }

    // Default toolbar color; loadMovieDetails replaces it with black for live events.
    toolbarColor = ContextCompat.getColor(this, ThemeColors.getPrimaryColorRes());
    list = (ObservableRecyclerView) findViewById(R.id.list);
    list.setScrollViewCallbacks(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    list.setLayoutManager(layoutManager);
    list.setHasFixedSize(false);


    banner = (Banner) findViewById(R.id.adLayout);
    // The tag holds the current time formatted with "mmss", so log lines from separate instances
    // can be told apart.
    TAG = "ADRBN-MOVIE-" + DateTime.getFormatedDate(System.currentTimeMillis(), "mmss");
    banner.setTAG(TAG);
    AdFactory.loadBanner(banner, "ficha");
    // Only users who are not ad-free get the scheduled interstitial. onDestroy deactivates it, and
    // onBackPressed consults it.
    if (!UserSession.isAdFree()) {
      hybridInterstitial = new InterstitialAd(this, Application.getString(R.string.ads_hybrid_interstitial_click_info), "Click", "ficha");
      AdFactory.scheduleInterstitial(hybridInterstitial, 5500, new InterstitialCallback4(this));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu stays empty until a movie is loaded; onMovieLoaded and onResume invalidate it so it
    // is rebuilt.
    if (movie != null) {
      // A hasChapters value of 1 marks a series; only series get the follow toggle.
      boolean movieIsSerie = movie.hasChapters == 1;
      getMenuInflater().inflate(R.menu.menu_cast, menu);
      if(CastManager.isInited() && ServerApi.isPlanAllowed()) {
        CastManager.getInstance().onCreateOptionsMenu(getMenuInflater(), menu);
      }

      menu.findItem(R.id.menu_extended_options).setVisible(YpApp.isAdsDisabled());

      if(movieIsSerie && UserSession.isLoggedIn()) {
        if(Movie.isFollowed(movieId)) {
          // Each toggle invalidates the menu, so the next build shows the opposite item ("0"
          // unfollows, "1" follows).
          menu.add(getString(R.string.unfollow_serie)).setIcon(R.drawable.ic_bookmark_white_24dp).setOnMenuItemClickListener(item -> {
            Movie.setFollow(movieId, "0", getString(R.string.lang));
            SimpleToast.showLong(R.string.unfollow_serie_msg);
            supportInvalidateOptionsMenu();
            return false;
          }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        } else {
          menu.add(getString(R.string.follow_serie)).setIcon(R.drawable.ic_bookmark_border_white_24dp).setOnMenuItemClickListener(item -> {
            Movie.setFollow(movieId, "1", getString(R.string.lang));
            SimpleToast.showLong(R.string.follow_serie_msg);
            supportInvalidateOptionsMenu();
            return false;
          }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }
      }


      if(YpApp.isAdsDisabled()) {
        // isFavorite is captured when the menu is built, and the click acts on that captured
        // value. This list toggle and the star toggle below both call setFavorite, and both can
        // appear at once.
        boolean isFavorite = Movie.isFavorite(movieId);
        menu.add(isFavorite ? "Eliminar de Mi lista" : "Añadir a Mi lista").setIcon(isFavorite ? R.drawable.ic_action_ok_white_24dp : R.drawable.ic_add_white_24dp).setOnMenuItemClickListener(item -> {
          Movie.setFavorite(movieId, isFavorite ? "0" : "1", getString(R.string.lang));
          SimpleToast.showLong(isFavorite ? "Eliminado de Mi lista" : "Añadido a Mi lista");
          supportInvalidateOptionsMenu();
          return false;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
      }

      if (UserSession.isLoggedIn()) {
        if(Movie.isFavorite(movieId)) {
          menu.add(getString(R.string.action_favorite_remove)).setIcon(R.drawable.ic_star_white_24dp).setOnMenuItemClickListener(item -> {
            Movie.setFavorite(movieId, "0", getString(R.string.lang));
            SimpleToast.showLong(R.string.action_favorite_removed);
            supportInvalidateOptionsMenu();
            return false;
          }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        } else {
          menu.add(getString(R.string.action_favorite_add)).setIcon(R.drawable.ic_star_border_white_24dp).setOnMenuItemClickListener(item -> {
            Movie.setFavorite(movieId, "1", getString(R.string.lang));
            SimpleToast.showLong(R.string.action_favorite_added);
            supportInvalidateOptionsMenu();
            return false;
          }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }
      }

      // Sharing is offered only with ads enabled and an allowed plan. The __MOVIE__ and
      // __SHARE_URL__ placeholders in the sharing text are filled with the movie name and a URL
      // built from the movie id.
      if(!YpApp.isAdsDisabled() && ServerApi.isPlanAllowed()) {
        menu.add(getString(R.string.action_share)).setIcon(R.drawable.ic_share_white_24dp).setOnMenuItemClickListener(item -> {
          Intent sharingIntent = new Intent(Intent.ACTION_SEND);
          sharingIntent.setType("text/plain");

          String shareBody = getString(R.string.sharing_text)
            .replace("__MOVIE__", movie.name)
            .replace("__SHARE_URL__", "http://share.example/?id=" + movie.movieId);

          sharingIntent.putExtra(Intent.EXTRA_SUBJECT, movie.name);
          sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
          startActivity(Intent.createChooser(sharingIntent, getString(R.string.action_share)));
          return false;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
      }
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    Logs.warn(TAG, "onDestroy called");
    if(hybridInterstitial != null) {
      hybridInterstitial.setActive(false);
    }

    // Releases the cast helper, which is attached later through setCastHelper.
    if(castHelper != null) {
      castHelper.destroy();
    }

    // Cancels any open link dialog before super.onDestroy, so it does not outlive the activity
    // window.
    dismissLinkDialog();
    super.onDestroy();
  }

  @Override
  public void onEvent(String evt) {
    // Only the "changeViewStatus" event is handled, and only adapter position 2 is refreshed.
    if(adapter != null && "changeViewStatus".equals(evt)) {
      adapter.notifyItemChanged(2);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The cast manager sees every selected item before the home check below.
    if(CastManager.isInited() && ServerApi.isPlanAllowed()) {
      CastManager.getInstance().onOptionsItemSelected(this, item);
    }

    if(item.getItemId() == android.R.id.home) {
      // Home closes the screen instead of navigating up, and returns false.
      finish();
      return false;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    Logs.warn(TAG, "onPause called");
    if(castHelper != null) {
      castHelper.pause();
    }
    super.onPause();
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    if(castHelper != null) {
      castHelper.restoreState(savedInstanceState);
    }

    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The menu is rebuilt on every resume, so follow and favorite states changed elsewhere are
    // shown.
    invalidateOptionsMenu();
    Logs.warn(TAG, "MovieActivity onResume " + movieId);
    if(castHelper != null) {
      castHelper.resume();
    }

    // Fetches only while no movie is held, so coming back to the screen does not reload it; the
    // result arrives in onMovieLoaded.
    if (movie == null) {
      Logs.warn(TAG, "movie null");
      ServerApi.startMovieTask(movieId, getString(R.string.lang), this);
    } else {
      Logs.warn(TAG, "movie not null");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle bundle) {
    // chapter and the ad state are not saved; onCreate restores the keys written here.
    bundle.putString("movie_id", movieId);
    bundle.putString("year_value", yearValue);
    bundle.putString("lang_value", langValue);
    bundle.putString("server_value", serverValue);

    bundle.putBoolean("year_enabled", yearEnabled);
    bundle.putBoolean("trailer", trailer);
    bundle.putBoolean("lang_enabled", langEnabled);
    bundle.putBoolean("server_enabled", serverEnabled);
    Logs.warn(TAG, "MovieActivity onSaveInstanceState");
    super.onSaveInstanceState(bundle);
    // The cast helper writes its own state after super, into the same bundle.
    if (castHelper != null) {
      castHelper.saveState(bundle);
    }
  }

  @Override
  public void onDataEvent(DataEvent event) {

  }

  @Override
  public void onMovieLoaded(Movie movie) {
    // A null movie means loading failed: the user sees a connection toast and the screen closes.
    if (movie != null) {
      try {
        this.movie = movie;
        loadMovieDetails();
        Analytics.trackScreen(this, "movie");
        Views.disappear(findViewById(R.id.loader));
        invalidateOptionsMenu();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      SimpleToast.showLong("No se ha podido cargar. Comprueba tu conexión a internet");
      finish();
    }
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void dismissDialog() {
    dismissLinkDialog();
  }

  @Override
  public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    try {
      // The alpha ratio grows from 0 to 1 over the first 100 dp of scroll. For example, if 100 dp
      // is 300 px, scrollY 150 gives 0.5 and scrollY 450 is capped at 1. The title appears only at
      // full opacity.
      float ratio = Math.min(1f, (float) scrollY / Views.dpToPixel(100));
      getToolbar().setBackgroundColor(ScrollUtils.getColorWithAlpha(ratio, toolbarColor));
      getSupportActionBar().setTitle(ratio == 1 ? movie.name : "");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * These static helpers let callback classes read and call private or field state of a given
   * activity.
   */
  public static boolean isLoadingLink(MovieActivity movieActivity) {
    return movieActivity.loadingLink;
  }

  /**
   * Returns the helper it was given, so the caller can use it in the same expression.
   */
  public static AdBanner setCastHelper(MovieActivity movieActivity, AdBanner castHelper) {
    movieActivity.castHelper = castHelper;
    return castHelper;
  }

  public static void playLinkFrom(MovieActivity movieActivity, String link) {
    movieActivity.playLink(link);
  }

  public static String getTag(MovieActivity movieActivity) {
    return movieActivity.TAG;
  }

  public static void dismissLinkDialogFrom(MovieActivity movieActivity) {
    movieActivity.dismissLinkDialog();
  }

  public static void searchStreamsFor(MovieActivity movieActivity, String movieName) {
    movieActivity.searchStreams(movieName);
  }

  public static Movie getMovie(MovieActivity movieActivity) {
    return movieActivity.movie;
  }
}
