// Stand-in for Fetch2's HttpUrlConnection downloader (part of the download engine in unnamed.FetchClient).
package unnamed;

import com.tonyodev.fetch2.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class UrlConnectionDownloader implements Downloader {

    public static class Options {
        boolean followsRedirect = true;
        int readTimeout = 20000;
        int connectTimeout = 15000;

        public void setFollowsRedirect(boolean followsRedirect) {
            this.followsRedirect = followsRedirect;
        }

        public void setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }
    }

    private final Options options;

    /**
     * This stub ignores the mode argument, whereas Fetch2's HttpUrlConnection downloader keeps its
     * file downloader type and reports it for each request.
     */
    public UrlConnectionDownloader(Options options, Mode mode) {
        this.options = options;
    }

    @Override
    public Response open(Request request, long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setInstanceFollowRedirects(options.followsRedirect);
        connection.setReadTimeout(options.readTimeout);
        connection.setConnectTimeout(options.connectTimeout);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
        if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
        int code = connection.getResponseCode();
        return new Response(code, connection.getContentLengthLong(), code < 400 ? connection.getInputStream() : connection.getErrorStream());
    }
}
