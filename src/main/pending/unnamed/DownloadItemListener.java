package unnamed;

import java.util.ArrayList;

public interface DownloadItemListener {
    void onLoaded(ArrayList<Movie> items);

    void onError(String message);
}
