/*
 * Binds a list of MovieLink into rows showing title and quality joined by a dot, e.g. "Trailer ·
 * HD"; a row's tap reports the holder's current adapter position to the listener, and getItem maps
 * that position back to its link.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mx.obbevo.R;

/**
 * A title's links, one row each (title and quality); a tap goes to the listener by position.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
  private final List<MovieLink> links;
  private final ItemClickListener listener;

  public Adapter(List<MovieLink> links, ItemClickListener listener) {
    this.links = links;
    this.listener = listener;
  }

  public MovieLink getItem(int position) {
    return links.get(position);
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_member, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    MovieLink link = links.get(position);
    holder.title.setText(link.title + " · " + link.quality);
    // The position is read at tap time, not bind time, so it stays right after rows move; it can
    // be RecyclerView.NO_POSITION if the row was removed.
    holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
  }

  @Override
  public int getItemCount() {
    return links == null ? 0 : links.size();
  }

  static class Holder extends RecyclerView.ViewHolder {
    final TextView title;

    Holder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
    }
  }
}
