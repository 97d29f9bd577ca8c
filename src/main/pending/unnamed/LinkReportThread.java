package unnamed;

/**
 * Reports a link that does not work.
 */
public class LinkReportThread extends Thread {
    private final String params;

    public LinkReportThread(String params) {
        this.params = params;
    }

    @Override
    public void run() {
        try {
            ServerApi.sendRequest("api", "content", "report_link", params, "es");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
