/*
 * Binds the given list of movies to cards, each with a title and a Glide-loaded picture. A tap
 * opens that movie through Navigator. The list is read on each bind, so its size and order must
 * not change without the adapter being notified.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.obbevo.R;

/**
 * The titles related to the details screen's one, in a row: a tap opens the title.
 */
public class RelatedMoviesAdapter extends RecyclerView.Adapter<RelatedMoviesAdapter.Holder> {
  private final List<Movie> movies;

  public RelatedMoviesAdapter(List<Movie> movies) {
    this.movies = movies;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the card itself.
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_movie, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    Movie movie = movies.get(position);
    holder.title.setText(movie.name);
    // Glide takes the image view's context, so the load is tied to the screen that shows the row.
    Glide.with(holder.picture.getContext()).load(movie.picture).into(holder.picture);
    // Each bind sets a new listener for the movie now at this position. The view's context is cast
    // to Activity, so the row must be inflated from an activity. Null is passed as the third
    // argument here.
    holder.itemView.setOnClickListener(v -> Navigator.instance.openMovie((Activity) v.getContext(), movie, null));
  }

  @Override
  public int getItemCount() {
    return movies.size();
  }

  /**
   * Caches the two views found by id, so binding does no lookups.
   */
  static class Holder extends RecyclerView.ViewHolder {
    final ImageView picture;
    final TextView title;

    Holder(View itemView) {
      super(itemView);
      picture = itemView.findViewById(R.id.image);
      title = itemView.findViewById(R.id.title);
    }
  }
}
