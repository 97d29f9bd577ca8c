/*
 * Copies all characters from a BufferedReader to an Appendable through one reused CharBuffer, then
 * returns the HttpRequest; the superclass receives the closeable and whether close errors are
 * ignored.
 */
package unnamed;

import io.fabric.sdk.android.services.network.HttpRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.CharBuffer;

public class StreamCopier extends HttpRequest.b<HttpRequest> {
    public final HttpRequest request;
    public final BufferedReader reader;
    public final Appendable output;

    public StreamCopier(HttpRequest request, Closeable closeable, boolean ignoreCloseErrors, BufferedReader bufferedReader, Appendable appendable) {
        super(closeable, ignoreCloseErrors);
        this.request = request;
        this.reader = bufferedReader;
        this.output = appendable;
    }

    @Override
    public HttpRequest b() throws IOException {
        int read;
        // The buffer size comes from HttpRequest.a for this request.
        CharBuffer allocate = CharBuffer.allocate(HttpRequest.a(this.request));
        do {
            read = this.reader.read(allocate);
            // -1 marks the end of input and is the only way out of the loop.
            if (read == -1) {
                return this.request;
            }
            ((Buffer) allocate).rewind();
            // The rewind before this makes indices 0 to read, which CharBuffer takes relative to
            // its position, cover the chars just read; e.g. 100 chars read means 0..99 are
            // appended. The rewind after it lets the next read refill the buffer from its start.
            this.output.append(allocate, 0, read);
            ((Buffer) allocate).rewind();
        } while (true);
    }
}
