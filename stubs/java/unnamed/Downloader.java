// Stand-in for Fetch2's Downloader (part of the download engine in unnamed.FetchClient): opens a request's url over
// HTTP, from a byte offset.
package unnamed;

import com.tonyodev.fetch2.Request;

import java.io.IOException;
import java.io.InputStream;

public interface Downloader {

    enum Mode {
        SEQUENTIAL
    }

    /** The answer to a request: its HTTP code, its length (-1 when not given) and its body. */
    final class Response {
        public final int code;
        public final long contentLength;
        public final InputStream body;

        public Response(int code, long contentLength, InputStream body) {
            this.code = code;
            this.contentLength = contentLength;
            this.body = body;
        }
    }

    Response open(Request request, long offset) throws IOException;
}
