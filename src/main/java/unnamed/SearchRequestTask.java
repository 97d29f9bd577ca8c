/*
 * Runs a catalogue search for the keyword in the app's language. The request is wrapped in a
 * lambda, so HomeRequestTask.deliver decides when it runs and how the callback is served.
 */
package unnamed;

import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Searches the catalogue.
 */
public class SearchRequestTask implements Runnable {
    private final HomeCallback callback;
    private final String keyword;

    public SearchRequestTask(HomeCallback callback, String keyword) {
        this.callback = callback;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        HomeRequestTask.deliver(callback, () -> ServerApi.searchContent(keyword, Application.getString(R.string.lang)));
    }
}
