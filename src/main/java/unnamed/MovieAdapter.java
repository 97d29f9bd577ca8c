/*
 * Drives a RecyclerView that shows one movie's detail page as a header row, an info row, an
 * optional links row and a related row. The constructor drops restricted links unless the splash
 * flag is on, then derives hasTrailer, hasLinks and fewLinks. getItemCount, getItemViewType and
 * the bind methods all read those flags. onBindViewHolder dispatches on the type stored in each
 * ViewHolder, and the public color fields tint views only when nonzero, so they must be set before
 * rows bind or be followed by a rebind. Link taps route through onClick to Navigator, and the
 * trailer flow opens a progress dialog that the CastStatusCallback methods replace or cancel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Connection;
import com.talleza.utilities.Integers;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Strings;

import java.util.Collections;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import mx.obbevo.R;
import mx.obbevo.service.NotificationService;
import mx.obbevo.videoproviders.TrailerProvider;

import xin.adroller.views.AdViewCard;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ViewHolder> implements View.OnClickListener, CastStatusCallback {
  /**
   * Row types; each also picks the layout inflated in onCreateViewHolder and the views ViewHolder
   * looks up.
   */
  public static final int TYPE_LINKS = 2;
  public static final int TYPE_INFO = 1;
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_RELATED = 3;
  public static final String LINE_BREAK = "<br>";

  /**
   * Set in the constructor when any link has quality "Trailer"; hasLinks is set when any other
   * link exists.
   */
  public boolean hasTrailer = false;
  public boolean hasLinks = false;
  public boolean fewLinks = false;
  public boolean comingSoon = false;
  public boolean isSerie = false;
  /**
   * Toggled by tapping the episodes title; tracks the order movie.links was last reversed into.
   */
  public boolean ascending = true;
  /**
   * Guards the header picture and play listeners so they are set up once per adapter, not on every
   * header bind.
   */
  public boolean pictureLoaded = false;
  /**
   * Re-read from preferences on each tap of the rating bar, so it reflects votes saved earlier.
   */
  public Boolean hasVoted = false;
  public Activity activity;
  public Movie movie;
  public MaterialDialog dialog;
  /**
   * Zero means unset for every color field; where liveColor and predominantColor both apply,
   * liveColor is set second and wins.
   */
  public int predominantColor = 0;
  public int liveColor = 0;
  public int textColor = 0;
  public int buttonColor = 0;
  public boolean premium = false;
  public MovieLink trailer;
  public AdViewCard adView;
  public Hideable hideable;

  public MovieAdapter(Activity activity, Movie movie, Hideable hideable) {
    this.movie = movie;
    this.activity = activity;
    this.hideable = hideable;
    // A title counts as coming soon only when its category name equals the localized coming_soon
    // string.
    if (this.movie.categoryName.equals(activity.getString(R.string.coming_soon))) {
      this.comingSoon = true;
    }
    if (this.movie.liveEventData != null) {
      this.liveColor = ContextCompat.getColor(activity, R.color.predominant_live);
    }
    this.isSerie = this.movie.isSeries();

    if (movie != null && movie.links != null) {
      // Stepping i back after a removal re-checks the element that shifted into slot i; with
      // [restricted A, restricted B, C], A goes at i=0, i returns to 0, B goes, then C stays.
      if (this.movie.links.size() > 0 && !ServerApi.isSplashFlagOn()) {
        for (int i = 0; i < this.movie.links.size(); i++) {
          if (this.movie.links.get(i).restricted == 1) {
            this.movie.links.remove(i);
            i--;
          }
        }
      }
      // If several links are trailers, the last one seen becomes the trailer that fetchLinks
      // resolves.
      for (MovieLink movieLink : this.movie.links) {
        if (movieLink.quality.equals("Trailer")) {
          this.hasTrailer = true;
          this.trailer = movieLink;
        } else {
          this.hasLinks = true;
        }
      }
    }
    if (movie != null && movie.links != null) {
      // The size still counts any trailer: one trailer plus five other links gives 6, so fewLinks
      // is true; with only trailers, at most 5 counts as few.
      if (this.hasLinks) {
        this.fewLinks = movie.links.size() <= 6;
      } else {
        this.fewLinks = movie.links.size() <= 5;
      }
    }

    // Read once here; bindRelated uses it to decide between loading an ad card and hiding the ad
    // section.
    this.premium = UserSession.isPremium();
  }

  /**
   * Shows related titles in a horizontal list or hides both title and list; any exception is only
   * printed so the ad section below still runs.
   */
  private void bindRelated(ViewHolder holder, int position) {
    Context context = holder.relatedList.getContext();

    try {
      if (movie.relateds != null && movie.relateds.size() > 0) {
        if (predominantColor != 0) {
          holder.relatedTitle.setBackgroundColor(predominantColor);
        }
        if (liveColor != 0) {
          holder.relatedTitle.setBackgroundColor(liveColor);
        }
        holder.relatedTitle.setVisibility(View.VISIBLE);
        holder.relatedList.setVisibility(View.VISIBLE);
        RelatedMoviesAdapter relatedMoviesAdapter = new RelatedMoviesAdapter(movie.relateds);
        holder.relatedList.setHasFixedSize(true);
        holder.relatedList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.relatedList.setAdapter(relatedMoviesAdapter);
      } else {
        holder.relatedTitle.setVisibility(View.GONE);
        holder.relatedList.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (!premium) {
      // Kept in a field so onDetachedFromRecyclerView can destroy the ad view; only the most
      // recently bound one is held.
      adView = holder.adView;
      if (liveColor != 0) {
        holder.nativeAdTitle.setBackgroundColor(liveColor);
      }
      holder.nativeAdTitle.setVisibility(View.GONE);
      // The ad title starts hidden. AdCardListener gets the holder so it can show or hide the ad
      // views once the load finishes.
      adView.load(new AdCardListener(holder));
    } else {
      holder.nativeAdLayout.setVisibility(View.GONE);
      holder.nativeAdTitle.setVisibility(View.GONE);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // The header layout is the fallback for any view type not matched below.
    int layout = R.layout.item_adapter_movie_header;
    if (viewType == TYPE_LINKS) {
      layout = R.layout.item_adapter_movie_links;
    }
    if (viewType == TYPE_INFO) {
      layout = R.layout.item_adapter_movie_info;
    }
    if (viewType == TYPE_RELATED) {
      // Each new related holder picks one of two layouts by the parity of a random number from 1
      // to 100.
      layout = Integers.rand(1, 100) % 2 == 0 ? R.layout.item_adapter_movie_related : R.layout.item_adapter_movie_related2;
    }

    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    View view = inflater.inflate(layout, viewGroup, false);
    // The type goes to the holder so it looks up only the views of the inflated layout; the rest
    // stay null.
    return new ViewHolder(view, viewType, this.hideable);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Dispatches on the type the holder was created with; a type outside the four constants binds
    // nothing.
    switch (holder.viewType) {
      case TYPE_HEADER:
        bindHeader(holder, position);
        break;
      case TYPE_INFO:
        bindInfo(holder, position);
        break;
      case TYPE_LINKS:
        bindLinks(holder, position);
        break;
      case TYPE_RELATED:
        bindRelated(holder, position);
        break;
    }
  }

  @Override
  public int getItemCount() {
    // Header, info, links when available, and related
    return movie != null ? (movie.relateds != null && this.hasLinks && ServerApi.isPlanAllowed()) ? 4 : 3 : 0;
  }
  
  @Override
  public int getItemViewType(int position) {
    // Must stay in step with getItemCount: position 2 is links only under the same hasLinks and
    // plan checks, otherwise it falls through to related.
    if (position == 0) {
      return TYPE_HEADER;
    } else if (position == 1) {
      return TYPE_INFO;
    } else if (position == 2 && this.hasLinks && ServerApi.isPlanAllowed()) {
      return TYPE_LINKS;
    } else {
      return TYPE_RELATED;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.play_title_click:
        // The tag is the MovieLink set in bindLinks; its numeric id is passed on as a string
        // together with the page's movie id.
        MovieLink movieLink = (MovieLink) view.getTag();
        Navigator.instance.openLink(activity, movieLink.quality, String.valueOf(movieLink.linkId), movie.movieId);
        break;
      case R.id.related_1:
      case R.id.related_2:
      case R.id.related_3:
        // This local shadows the movie field and is the related title taken from the tapped view's
        // tag.
        Movie movie = (Movie) view.getTag();
        Navigator.instance.openMovie(activity, movie, null);
        break;
    }
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    // Releases the ad view before the adapter leaves the list; when no ad was loaded, as for
    // premium users, the field is null and this is skipped.
    if (this.adView != null) {
      this.adView.destroy2();
    }
    super.onDetachedFromRecyclerView(recyclerView);
    Logs.verbose("ADRAVC", "onDetachedFromRecyclerView");
  }

  /**
   * Cancels the tracked progress dialog if any; exceptions from cancel, such as a window already
   * gone, are only printed.
   */
  private void cancelDialog() {
    try {
      if (dialog != null) {
        dialog.cancel();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Binds the status label, the request button, the synopsis with its expand arrow and the cast
   * list; the request button's behavior depends on links, plan and saved preferences.
   */
  private void bindInfo(ViewHolder holder, int position) {
    final Context context = holder.synopsis.getContext();
    String movieDesc = "";

    Movie.applyStatusStyle(holder.serieStatus, movie.serieStatus, "", false);

    if (predominantColor != 0) {
      // Alpha 250 of 255 leaves the predominant color almost opaque behind the info row.
      holder.infoView.setBackgroundColor(ColorUtils.setAlphaComponent(predominantColor, 250));
    }

    // Per-movie flag keyed by movie id; when true the vote message is shown disabled instead of a
    // click handler being set.
    boolean requestDone = Preferences.read("nmlrq_" + movie.movieId, false);
    // The button appears when there are no playable links, only a few, the movie's low flag is 1,
    // or the plan is not allowed for a non-series title; the branches below are tried in order.
    if (movie != null && !TextUtils.isEmpty(movie.name) && (!this.hasLinks || this.fewLinks || movie.low == 1 || (!ServerApi.isPlanAllowed() && !movie.isSeries()))) {
      holder.requestButton.setVisibility(View.VISIBLE);
      if (buttonColor != 0) {
        holder.requestButton.setBackgroundColor(buttonColor);
        // The text color is picked to contrast with the custom background so the label stays
        // readable.
        holder.requestButton.setTextColor(ColorUtils.calculateLuminance(buttonColor) > 0.5 ? Color.BLACK : Color.WHITE);
      }
      // A movie whose name equals this fixed literal turns the button into a download link, with a
      // fixed fallback URL when UpdateManager returns none.
      if (movie.name.equals("Actualiza ahora")) {
        holder.requestButton.setText("Descargar nueva versión");
        String downloadUrl = UpdateManager.getInstance().getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
          downloadUrl = "https://downloads.example/releases/app.apk";
        }
        if (!TextUtils.isEmpty(downloadUrl)) {
          final String finalDownloadUrl = downloadUrl;
          holder.requestButton.setOnClickListener(view -> Navigator.instance.openUrl(activity, finalDownloadUrl, true));
        } else {
          holder.requestButton.setVisibility(View.GONE);
        }
      } else if (!ServerApi.isPlanAllowed()) {
        // Opens a store search for the URL-encoded movie name instead of requesting links.
        holder.requestButton.setVisibility(View.VISIBLE);
        holder.requestButton.setText("Buscar y rentar en Google Play");
        holder.requestButton.setOnClickListener(view -> Navigator.instance.openUrl(activity, "https://play.google.com/store/search?q=" + Uri.encode(movie.name) + "&c=movies", true));
      } else if (hasLinks && !this.fewLinks) {
        // With many links, the button was shown only because low is 1, so it offers an HD notice
        // unless the title is coming soon.
        if (movie.low == 1 && !this.comingSoon) {
          holder.requestButton.setText("Avisarme cuando esté en HD");
          // Once the HD subscription preference for this movie is stored, the button goes straight
          // to its disabled message.
          if (!Preferences.read("mlhdr_" + movie.movieId, false)) {
            holder.requestButton.setOnClickListener(view -> {
              if (Connection.isConnected()) {
                String msg = "Te notificaremos cuando tengamos links en HD";
                // The button is disabled before subscribing, so a second tap cannot subscribe
                // twice.
                showDisabledMessage(holder, msg);
                NotificationService.subscribeHdLinks(movie.movieId);
                new HdNotifyThread(this).start();
              } else {
                SimpleToast.showLong("Ahora no hay conexión a internet");
              }
            });
          } else {
            String msg = "Te notificaremos cuando tengamos links en HD";
            showDisabledMessage(holder, msg);
          }
        } else {
          holder.requestButton.setVisibility(View.GONE);
        }
      } else if (!requestDone) {
        // Coming-soon titles hide the button here, though the vote handler below is still
        // attached.
        if (this.comingSoon) {
          holder.requestButton.setVisibility(View.GONE);
        }
        holder.requestButton.setOnClickListener(view -> {
          if (Connection.isConnected()) {
            String msg = "Has votado para que esta peli suba en el ranking y la comunidad de usuarios añada enlaces. Cuando lo hagan te avisaremos con una notificación. ¡Gracias por colaborar!";
            showDisabledMessage(holder, msg);
            NotificationService.subscribeLinkRequest(movie.movieId);
            new VoteNotifyThread(MovieAdapter.this).start();
          } else {
            SimpleToast.showLong("Ahora no hay conexión a internet");
          }
        });
      } else {
        String msg = "Has votado para que esta peli suba en el ranking y la comunidad de usuarios añada enlaces. Cuando lo hagan te avisaremos con una notificación. ¡Gracias por colaborar!";
        showDisabledMessage(holder, msg);
      }
    } else {
      holder.requestButton.setVisibility(View.GONE);
    }

    // With no description and no cast nothing below runs, and the synopsis, expand arrow and cast
    // views keep their current state.
    if (movie.description.length() <= 0 && (movie.cast == null || movie.cast.size() <= 0)) {
      return;
    }

    if (movie.description.length() > 0) {
      movieDesc = "<b>" + context.getString(R.string.t_sinopsis) + "</b>";
      movieDesc += "<br>";
      movieDesc += "<br>";
      // A literal marker is stripped from the description; an empty description leaves movieDesc
      // empty, so the synopsis shows no text while cast still binds.
      movieDesc += movie.description.replace("(FILMAFFINITY)", "");
    }

    holder.synopsis.setText(Strings.fromHtml(movieDesc));

    if (textColor != 0) {
      holder.synopsis.setTextColor(textColor);
    }

    // Posted so the text is laid out first; before layout getLayout can be null, and that
    // exception is caught and printed.
    holder.synopsis.post(
        () -> {
          try {
            // An ellipsis count above zero on the last visible line means the text was cut at the
            // max line count.
            if (holder.synopsis.getLayout().getEllipsisCount(holder.synopsis.getLineCount() - 1) > 0) {
              // Only offer the expand arrow when the synopsis is cut off
              if (predominantColor != 0) {
                // Gated on predominantColor but tints with textColor, which stays 0 unless it is
                // set separately.
                holder.arrowDown.setColorFilter(this.textColor);
              }
              holder.arrowDown.setOnClickListener(view -> {
                // Raising the limit to 100 lines shows the full synopsis, and the arrow hides
                // since it has no further use.
                holder.synopsis.setMaxLines(100);
                holder.arrowDown.setVisibility(View.GONE);
              });
            } else {
              holder.arrowDown.setVisibility(View.GONE);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        });

    if (movie.cast != null && movie.cast.size() > 0) {
      if (liveColor != 0) {
        holder.castTitle.setBackgroundColor(liveColor);
      }
      holder.castTitle.setVisibility(View.VISIBLE);
      holder.castList.setVisibility(View.VISIBLE);
      holder.castList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      holder.castList.setAdapter(new CastAdapter(movie.cast));
    } else {
      holder.castTitle.setVisibility(View.GONE);
      holder.castList.setVisibility(View.GONE);
    }
  }

  /**
   * Rebuilds the link rows from scratch on every bind; clearing the container first keeps rebinds,
   * such as after a sort, from stacking duplicates.
   */
  private void bindLinks(ViewHolder holder, int position) {
    Logs.verbose("setPredominantColor", "Type links " + position);
    holder.linksContainer.removeAllViews();
    // Dedup key is the link id for series and the quality for movies, so a movie with 720p, 1080p,
    // 720p shows two rows and the first 720p wins.
    HashMap<String, Boolean> linksAdded = new HashMap<>();

    if (predominantColor != 0) {
      holder.linksTitle.setBackgroundColor(predominantColor);
    }
    if (liveColor != 0) {
      holder.linksTitle.setBackgroundColor(liveColor);
    }

    if (isSerie) {
      holder.sorter.setVisibility(View.VISIBLE);
      holder.linksTitle.setText(Application.getString(R.string.episodes));
      // Reverses movie.links in place, swaps the sort icon and rebinds the whole adapter, which
      // rebuilds this container in the new order.
      holder.linksTitle.setOnClickListener(v -> {
        ascending = !ascending;
        Collections.reverse(movie.links);

        if (ascending) {
          holder.sorter.setImageResource(R.drawable.order_asc);
        } else {
          holder.sorter.setImageResource(R.drawable.order_desc);
        }
        MovieAdapter.this.notifyDataSetChanged();
      });
    }

    for (MovieLink link : movie.links) {
      if (link.quality.equals("Trailer")) {
        continue;
      }
      if (linksAdded.containsKey(isSerie ? String.valueOf(link.linkId) : link.quality)) {
        continue;
      }
      View item = View.inflate(holder.linksContainer.getContext(), R.layout.item_link_quality, null);
      if (!isSerie) {
        item.findViewById(R.id.layerSinopsis);
      }
      Logs.chunkLog("Link", new Gson().toJson(link));
      TextView playTitle = item.findViewById(R.id.play_title);
      View playTitleClick = item.findViewById(R.id.play_title_click);
      ImageView chapterPicture = item.findViewById(R.id.chapterPicture);
      // Strings.isNull decides both whether the episode picture loads and whether the description
      // row shows.
      boolean hasImage = !Strings.isNull(link.picture);
      TextView sinopisis = item.findViewById(R.id.sinopsis);
      Logs.verbose("item_link.sinopsis " + link.description + ", isSerie" + isSerie);
      if (!Strings.isNull(link.description)) {
        sinopisis.setVisibility(View.VISIBLE);
        sinopisis.setText(link.description);
      } else {
        sinopisis.setVisibility(View.GONE);
      }

      if (hasImage) {
        chapterPicture.setVisibility(View.VISIBLE);
        // The link's picture value is appended to a fixed image base URL sized 342 wide.
        Glide.with(chapterPicture.getContext()).load("https://image.tmdb.org/t/p/w342" + link.picture).into(chapterPicture);
      } else {
        chapterPicture.setVisibility(View.GONE);
      }

      if (predominantColor != 0) {
        playTitle.setTextColor(predominantColor);
      }
      if (liveColor != 0) {
        // For live events the title uses a secondaryText color resource instead of the predominant
        // color.
        playTitle.setTextColor(ContextCompat.getColor(playTitle.getContext(), xin.adroller.R.color.secondaryText));
      }
      ImageView seen = item.findViewById(R.id.is_see);
      // Watched marker key combines movie and link ids, e.g. movie 42 and link 7 give 42_7.
      String key = movie.movieId + "_" + link.linkId;
      Logs.verbose("PV", "Pair listado " + key);
      if (Preferences.read("is_serie_view_pair_" + key, false)) {
        seen.setVisibility(View.VISIBLE);
      } else {
        seen.setVisibility(View.GONE);
      }
      String name = link.quality;
      playTitle.setText(name);
      // onClick reads this tag back to open the link with its quality and id.
      playTitleClick.setTag(link);
      playTitleClick.setOnClickListener(this);
      holder.linksContainer.addView(item);
      linksAdded.put(isSerie ? String.valueOf(link.linkId) : link.quality, true);
    }
  }

  /**
   * Disables the request button, gives it a neutral background and replaces its label with the
   * message; used both right after subscribing and when a saved flag shows a subscription already
   * made.
   */
  private void showDisabledMessage(ViewHolder holder, String msg) {
    holder.requestButton.setEnabled(false);
    holder.requestButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.myTextPrimaryColor));
    holder.requestButton.setText(msg);
  }

  /**
   * Binds live-event data, EPG text, rating stars with a vote dialog, titles, HD launch date,
   * picture, play button, shadow tint and the duration, year, country and director lines.
   */
  private void bindHeader(final ViewHolder holder, int position) {
    final Context context = holder.movieTitle.getContext();

    if (movie.liveEventData != null && movie.liveEventData.title != null) {
      holder.liveEventData.setVisibility(View.VISIBLE);
      holder.liveEventTitle.setText(movie.liveEventData.title);
      if (!Strings.isNull(movie.liveEventData.resume)) {
        holder.liveEventResume.setText(Strings.fromHtml(movie.liveEventData.resume));
        holder.liveEventResume.setVisibility(View.VISIBLE);
      } else {
        holder.liveEventResume.setVisibility(View.GONE);
      }
    } else {
      holder.liveEventData.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(movie.epg)) {
      holder.epg.setVisibility(View.VISIBLE);
      holder.epg.setText(movie.epg);
    } else {
      holder.epg.setVisibility(View.GONE);
    }

    // Maps a rating of 0 to 5 onto five stars: for 3.5, stars 1 to 3 are active, star 4 is half (4
    // - 3.5 < 1) and star 5 is inactive; for 3.0, star 4 gives exactly 1, so it is inactive.
    for (int i = 1; i <= 5; i++) {
      ImageView star = holder.star1;
      if (i == 2) {
        star = holder.star2;
      }
      if (i == 3) {
        star = holder.star3;
      }
      if (i == 4) {
        star = holder.star4;
      }
      if (i == 5) {
        star = holder.star5;
      }
      if (movie.rating >= i) {
        star.setImageResource(R.drawable.star_active);
      } else {
        if (i - movie.rating < 1) {
          star.setImageResource(R.drawable.star_half);
        } else {
          star.setImageResource(R.drawable.star_inactive);
        }
      }

      if (buttonColor != 0) {
        star.setColorFilter(buttonColor);
      }
    }

    holder.ratingBar.setOnClickListener(view -> {
      hasVoted = Preferences.read("rating_movie_" + movie.movieId, false);

      if (hasVoted) {
        SimpleToast.showLong("Ya has votado. ¡Gracias!");
      } else {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.theme(ThemeColors.dialogTheme());

        View rateDialog = View.inflate(view.getContext(), R.layout.rating_bar, null);

        TextView totalRating = rateDialog.findViewById(R.id.totalRating);

        // The vote total appears only when there is at least one vote, with singular or plural
        // wording.
        if (movie.ratingVotes > 0) {
          String votes = movie.ratingVotes == 1? " voto": " votos";

          totalRating.setText(movie.rating + " / " + movie.ratingVotes + votes);
        }

        builder.customView(rateDialog, false);

        final MaterialRatingBar mrb = rateDialog.findViewById(R.id.ratingBar);
        mrb.setRating((float) movie.rating);

        builder.positiveText("Votar");
        builder.negativeText("Cancelar");

        builder.onPositive((dialog, which) -> {
          if (Connection.isConnected()) {
            // The voted flag is saved only when online, so a vote made offline can be retried.
            Preferences.write("rating_movie_" + movie.movieId, true);
            ServerApi.reportMovieValue(movie.movieId, String.valueOf(mrb.getRating()));
            hasVoted = true;
            movie.ratingVotes += 1;
            movie.ratingValue += mrb.getRating();
            // Recomputes the average locally to one decimal: value 8 over 2 votes plus a 4.5 gives
            // 12.5 / 3 = 4.166, times 10 rounds to 42, so 4.2.
            movie.rating = Math.round((movie.ratingValue / movie.ratingVotes) * 10) / 10.;

            // Redraws the stars with the same rules as the initial loop so the new average shows
            // without a rebind.
            for (int i = 1; i <= 5; i++) {
              ImageView star = holder.star1;
              if (i == 2) {
                star = holder.star2;
              }
              if (i == 3) {
                star = holder.star3;
              }
              if (i == 4) {
                star = holder.star4;
              }
              if (i == 5) {
                star = holder.star5;
              }
              if (movie.rating >= i) {
                star.setImageResource(R.drawable.star_active);
              } else {
                if (i - movie.rating < 1) {
                  star.setImageResource(R.drawable.star_half);
                } else {
                  star.setImageResource(R.drawable.star_inactive);
                }
              }
            }
          } else {
            SimpleToast.showShort("No tienes conexión a internet");
          }
        });

        builder.show();
      }
    });

    holder.movieTitle.setText(movie.name);

    if (!TextUtils.isEmpty(movie.nameEn) && !movie.nameEn.equals(movie.name)) {
      holder.movieSubtitle.setText(movie.nameEn);
      holder.movieSubtitle.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the subtitle's space in the header layout.
      holder.movieSubtitle.setVisibility(View.INVISIBLE);
    }

    if (!TextUtils.isEmpty(movie.hdLaunchDate)) {
      if (predominantColor != 0) {
        holder.hdLaunchDate.setBackgroundColor(predominantColor);
      }
      if (liveColor != 0) {
        holder.hdLaunchDate.setBackgroundColor(liveColor);
      }
      holder.hdLaunchDate.setText(Strings.fromHtml("<b>Lanzamiento en HD</b>: " + movie.hdLaunchDate));
      holder.hdLaunchDate.setVisibility(View.VISIBLE);
    } else {
      holder.hdLaunchDate.setVisibility(View.GONE);
    }

    // Only the first header bind loads the picture and attaches play listeners; later binds of a
    // header holder skip this block.
    if (!pictureLoaded) {
      pictureLoaded = true;

      if (movie.picture.length() > 0) {
        String picture = movie.pictureTop;
        // Falls back to the regular picture when the top picture is empty or is only the bare
        // image base URL with no file path.
        if (TextUtils.isEmpty(picture) || movie.pictureTop.equals("https://image.tmdb.org/t/p/w1000")) {
          // If picture top not exists
          picture = movie.picture;
        }
        Logs.verbose("PictureTop", picture);
        try {
          // Caches on disk, shows black while loading and times out after 1000 ms; load failures
          // are ignored.
          RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.black).timeout(1000);
          Glide.with(context).load(picture).apply(options).into(holder.moviePicture);
        } catch (Exception ignored) {
        }
        // Playing the trailer needs both a trailer link and an allowed plan; otherwise the play
        // button hides.
        if (hasTrailer) {
          if (ServerApi.isPlanAllowed()) {
            holder.moviePicture.setOnClickListener(view -> fetchLinks());
            holder.playButton.setOnClickListener(view -> fetchLinks());
          } else {
            holder.playButton.setVisibility(View.GONE);
          }
        } else {
          holder.playButton.setVisibility(View.GONE);
        }
      }
    }
    // Resets the shadow tint to black on every bind so a holder does not keep a previous color
    // when predominantColor is 0.
    DrawableCompat.setTint(holder.shadow.getBackground(), Color.BLACK);
    if (predominantColor != 0) {
      DrawableCompat.setTint(holder.shadow.getBackground(), predominantColor);
    }
    if (movie.duration.trim().length() > 0) {
      // The duration is shown small with a minutes suffix; a blank value hides the view.
      holder.duration.setText(Strings.fromHtml("<small>" + movie.duration + " min</small>"));
    } else {
      holder.duration.setVisibility(View.GONE);
    }
    if (movie.year.trim().length() > 0) {
      holder.year.setText(Strings.fromHtml("<small>" + movie.year + "</small>"));
    } else {
      holder.year.setVisibility(View.GONE);
    }

    if (!Strings.isNull(movie.country)) {
      holder.country.setText(Strings.fromHtml("<b>Pa\u00eds</b>: <small>" + movie.country + "</small>"));
    }
    holder.country.setVisibility(Strings.isNull(movie.country) ? View.GONE : View.VISIBLE);

    if (movie.director.length() > 0) {
      holder.director.setText(Strings.fromHtml("<b>" + context.getString(R.string.t_director) + "</b>: <small>" + movie.director + "</small>"));
      // Tapping the director line opens that director's titles through Navigator.
      holder.director.setOnClickListener(view -> Navigator.instance.openDirector(activity, movie.director, ""));
    } else {
      holder.director.setVisibility(View.GONE);
    }

  }

  /**
   * Shows a cancelable indeterminate progress dialog, or a toast if building it throws, then
   * resolves the trailer link with a TrailerCallback that holds this adapter.
   */
  public void fetchLinks() {
    try {
      dialog = DialogHelper.createDialogBuilder(activity)
          .content(activity.getString(R.string.getting_link_alert))
          .title(R.string.whait)
          .progress(true, 0)
          .cancelable(true)
          .build();
      dialog.show();
    } catch (Exception ignored) {
      SimpleToast.showLong(R.string.getting_link_alert);
    }
    TrailerProvider.resolve(activity, trailer, new TrailerCallback(this));

  }

  @Override
  public void setDialog(MaterialDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void dismissDialog() {
    cancelDialog();
  }

  /**
   * Holds the views of one of the four layouts; only the fields for its viewType are looked up,
   * and the rest stay null.
   */
  static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Hideable hideable;
    public View shadow;
    public ImageView moviePicture;
    public TextView movieTitle;
    public TextView movieSubtitle;
    public TextView synopsis;
    public TextView country;
    public TextView hdLaunchDate;
    public TextView duration;
    public TextView epg;
    public TextView year;
    public TextView director;
    public View playButton;
    public TextView castTitle;
    public RecyclerView castList;
    public TextView relatedTitle;
    public RecyclerView relatedList;
    public TextView linksTitle;
    public ViewGroup linksContainer;
    public ImageView sorter;
    public ImageView arrowDown;
    public Button requestButton;
    public TextView serieStatus;
    public View infoView;
    // Stars
    public View ratingBar;
    public ImageView star1, star2, star3, star4, star5;
    // Native Ad card
    public View nativeAdLoader;
    public ViewGroup nativeAdLayout;
    public AdViewCard adView;
    public TextView nativeAdTitle;
    // Live event
    public View liveEventData;
    public TextView liveEventTitle;
    public TextView liveEventResume;
    public Button liveEventWatchNow;
    public int viewType;

    public ViewHolder(View itemView, int type, Hideable hideable) {
      super(itemView);
      this.hideable = hideable;
      this.viewType = type;

      if (type == TYPE_HEADER) {
        shadow = itemView.findViewById(R.id.shadow);
        moviePicture = itemView.findViewById(R.id.movie_picture);
        movieTitle = itemView.findViewById(R.id.movie_title);
        country = itemView.findViewById(R.id.country);
        hdLaunchDate = itemView.findViewById(R.id.hd_launch_date);
        movieSubtitle = itemView.findViewById(R.id.movie_subtitle);
        duration = itemView.findViewById(R.id.duration);
        epg = itemView.findViewById(R.id.EPG);
        year = itemView.findViewById(R.id.year);
        director = itemView.findViewById(R.id.director);
        playButton = itemView.findViewById(R.id.play);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        star1 = itemView.findViewById(R.id.star1);
        star2 = itemView.findViewById(R.id.star2);
        star3 = itemView.findViewById(R.id.star3);
        star4 = itemView.findViewById(R.id.star4);
        star5 = itemView.findViewById(R.id.star5);
        liveEventData = itemView.findViewById(R.id.liveEventData);
        liveEventTitle = itemView.findViewById(R.id.liveEventTitle);
        liveEventResume = itemView.findViewById(R.id.liveEventResume);
        liveEventWatchNow = itemView.findViewById(R.id.liveEventWatchNow);
        // The holder handles the watch-now tap itself and asks the Hideable to hide.
        liveEventWatchNow.setOnClickListener(this);
      }
      if (type == TYPE_INFO) {
        infoView = itemView;
        // The synopsis id comes from the ad library's resources rather than the app's.
        synopsis = itemView.findViewById(xin.adroller.R.id.text);
        serieStatus = itemView.findViewById(R.id.serie_status);
        castTitle = itemView.findViewById(R.id.titularReparto);
        castList = itemView.findViewById(R.id.reparto);
        arrowDown = itemView.findViewById(R.id.arrowDown);
        requestButton = itemView.findViewById(R.id.requestLinks);
      }
      if (type == TYPE_LINKS) {
        linksTitle = itemView.findViewById(R.id.links_title);
        linksContainer = itemView.findViewById(R.id.links);
        sorter = itemView.findViewById(R.id.sorter);
      }
      if (type == TYPE_RELATED) {
        relatedTitle = itemView.findViewById(R.id.related_title);
        relatedList = itemView.findViewById(R.id.related);
        nativeAdLayout = itemView.findViewById(R.id.nativeAdLayout);
        adView = itemView.findViewById(R.id.adViewCard);
        nativeAdTitle = itemView.findViewById(R.id.nativeAdTitle);
        nativeAdLoader = itemView.findViewById(R.id.nativeAdLoader);
      }
    }

    @Override
    public void onClick(View v) {
      // Only the watch-now button is wired to this listener, and the id check guards that.
      if (v.getId() == R.id.liveEventWatchNow) {
        hideable.hide();
      }
    }

  }
}
