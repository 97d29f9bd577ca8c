// Stand-in for Fetch2's OkHttp downloader (part of the download engine in unnamed.FetchClient).
package unnamed;

import com.tonyodev.fetch2.Request;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OkHttpClientDownloader implements Downloader {
    private final OkHttpClient client;

    /**
     * The mode argument is ignored here, unlike Fetch2, where the downloader type selects
     * sequential or parallel downloading.
     */
    public OkHttpClientDownloader(OkHttpClient client, Mode mode) {
        this.client = client;
    }

    @Override
    public Downloader.Response open(Request request, long offset) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) builder.header(header.getKey(), header.getValue());
        if (offset > 0) builder.header("Range", "bytes=" + offset + "-");
        okhttp3.Response response = client.newCall(builder.build()).execute();
        return new Downloader.Response(response.code(), response.body().contentLength(), response.body().byteStream());
    }
}
