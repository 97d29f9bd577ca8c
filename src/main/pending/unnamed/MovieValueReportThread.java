package unnamed;

/**
 * Sends the user's rating of a movie.
 */
public class MovieValueReportThread extends Thread {
    private final String params;

    public MovieValueReportThread(String params) {
        this.params = params;
    }

    @Override
    public void run() {
        try {
            ServerApi.sendRequest("api", "users", "rate_movie", params, "es");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
