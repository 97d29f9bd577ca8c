/*
 * Fetches one api/content endpoint in the app's language on the calling thread. Parsing the answer
 * and delivering it to the given callback are left to HomeRequestTask.deliver.
 */
package unnamed;

import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Loads the list of one api/content endpoint.
 */
public class ContentRequestTask implements Runnable {
    private final HomeCallback callback;
    private final String endpoint;

    public ContentRequestTask(HomeCallback callback, String endpoint) {
        this.callback = callback;
        this.endpoint = endpoint;
    }

    @Override
    public void run() {
        HomeRequestTask.deliver(callback, () -> ServerApi.sendRequest("api", "content", endpoint, "", Application.getString(R.string.lang)));
    }
}
