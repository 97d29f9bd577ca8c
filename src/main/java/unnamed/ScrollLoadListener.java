/*
 * Endless-scroll listener for a category list. On each scroll it requests the next page once the
 * last visible position comes near the end of the data. Categories that are null, related_movie or
 * one of three fixed list titles never page. The loading flag set before loadItems blocks further
 * requests while it stays set, and the end flag stops paging entirely.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.talleza.utilities.Application;
import com.talleza.utilities.Logs;

import mx.obbevo.R;

public class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final CategoryFragment owner;

    public ScrollLoadListener(CategoryFragment owner){
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (CategoryFragment.hasReachedEnd(this.owner) || CategoryFragment.isLoading(this.owner)) {
            return;
        }
        if (CategoryFragment.getCategory(this.owner) == null || CategoryFragment.getCategory(this.owner).equals("related_movie")) {
            return;
        }
        if (CategoryFragment.getCategory(this.owner).equals(this.owner.getString(R.string.peliculas_nuevas_y_actualizadas)))
            return;
        if (CategoryFragment.getCategory(this.owner).equals(this.owner.getString(R.string.continue_viewing)))
            return;
        if (CategoryFragment.getCategory(this.owner).equals(Application.getString(R.string.mi_lista)))
            return;

        int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int tmp;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            tmp = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + visibleItemCount;

        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
            // Only the first span's first visible position is used.
            tmp = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null)[0] + visibleItemCount;
        } else {
            tmp = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + visibleItemCount;
        }
        Logs.verbose("RecyclerScroll", "tmp " + tmp + ", totalItems " + totalItemCount);
        // Load the next page when within 20 items of the end
        if (tmp >= totalItemCount - 20){
            CategoryFragment.setLoading(this.owner, true);
            CategoryFragment.incrementPage(this.owner);
            this.owner.loadItems(CategoryFragment.getCategory(this.owner), CategoryFragment.getPage(this.owner));
        }
    }
}
