/*
 * Fetches page 1 of a category on the calling thread and hands the answer to the callback through
 * HomeRequestTask.deliver. The category name also fills the icon argument of getMoviesPage.
 */
package unnamed;

import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Loads the first page of a category.
 */
public class CategoryRequestTask implements Runnable {
    private final HomeCallback callback;
    private final String category;

    public CategoryRequestTask(HomeCallback callback, String category) {
        this.callback = callback;
        this.category = category;
    }

    @Override
    public void run() {
        HomeRequestTask.deliver(callback, () -> ServerApi.getMoviesPage(category, category, 1, "", Application.getString(R.string.lang)));
    }
}
