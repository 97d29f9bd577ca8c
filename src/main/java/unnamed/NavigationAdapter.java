/*
 * Binds each NavigationItem's title into a row and highlights the row at selectedPosition with the
 * accent colour. A row tap goes through selectItem, which tells whichever of the drawer callbacks
 * and the category listener are set, in that order. setSelectedPosition redraws at once, while a
 * tap leaves the redraw to the listener.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mx.obbevo.R;

/**
 * The drawer's list of sections; the selected one is highlighted. A tap tells the drawer's callbacks,
 * or the category listener of the series home.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.Holder> {
    final List<NavigationItem> items;
    private HomeCallback2 callbacks;
    private CategoryClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted until a position is set.
     */
    int selectedPosition;

    public NavigationAdapter(List<NavigationItem> items) {
        this.items = items;
    }

    public void setCallbacks(HomeCallback2 callbacks) {
        this.callbacks = callbacks;
    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is redrawn, because the previously highlighted row must also lose its colour.
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        // Both receivers may be set, and each is told about the same position.
        if (callbacks != null) callbacks.onDrawerItemSelected(position);
        if (listener != null) {
            // The panel redraws the picked row once it has faded out.
            selectedPosition = position;
            listener.onCategorySelected(position);
        }
    }

    public String getItem(int position) {
        return items.get(position).title;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_popup_window_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(items.get(position).title);
        // 0 is a fully transparent colour; it clears the highlight left on a recycled row.
        holder.text.setBackgroundColor(position == selectedPosition ? ContextCompat.getColor(holder.text.getContext(), R.color.accentColor) : 0);
        // The position is read at click time, not bound, so it stays right after rows move; it is
        // -1 if the row is being removed.
        holder.text.setOnClickListener(v -> selectItem(holder.getAdapterPosition()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            // The row layout's root must be a TextView, or this cast fails.
            text = (TextView) view;
        }
    }
}
