package unnamed;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The series home's panel of categories: the drawer's list under the name that screen uses (its default
 * entry, all genres, first), then the catalogue's categories as the backend sends them; its rows are
 * light on the panel's dark background, the selected one dark on its highlight.
 */
public class CategoryAdapter extends NavigationAdapter {
    public CategoryAdapter(List<NavigationItem> items) {
        super(items);
    }

    /** Adds the categories of the backend's answer (ServerApi.runAsyncResult); a failed call adds none. */
    public void addCategories(String body) {
        // Bad JSON or a missing field stops at that category; the ones already added stay, and the
        // list is refreshed anyway.
        try {
            for (JsonElement category : new Gson().fromJson(body, JsonObject.class).getAsJsonArray("categories")) {
                items.add(new NavigationItem(category.getAsJsonObject().get("name").getAsString(), category.getAsJsonObject().get("id").getAsString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every row's colour is set, so a recycled row never keeps the colour of the row it showed
        // before.
        holder.text.setTextColor(position == selectedPosition ? Color.BLACK : Color.WHITE);
    }
}
