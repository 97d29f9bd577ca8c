package io.fabric.sdk.android.services.network;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Stand-in for Fabric's HTTP request class (not served): the buffer size and the operation that
 * closes its stream when done, the members that StreamCopier uses.
 */
public class HttpRequest {
    public int bufferSize = 8192;

    /** The buffer size of the request. */
    public static int a(HttpRequest request) {
        return request.bufferSize;
    }

    /**
     * An operation on a stream: {@link #call()} runs {@link #b()}, then closes the stream.
     */
    public abstract static class b<V> implements Callable<V> {
        public final Closeable closeable;
        public final boolean ignoreCloseExceptions;

        public b(Closeable closeable, boolean ignoreCloseExceptions) {
            this.closeable = closeable;
            this.ignoreCloseExceptions = ignoreCloseExceptions;
        }

        public abstract V b() throws IOException;

        @Override
        public V call() throws IOException {
            boolean thrown = false;
            try {
                return b();
            } catch (IOException e) {
                thrown = true;
                // This stub rethrows the IOException as it is, where the library's HttpRequest
                // wraps it in an HttpRequestException.
                throw e;
            } finally {
                try {
                    closeable.close();
                } catch (IOException e) {
                    if (!thrown && !ignoreCloseExceptions) {
                        throw e;
                    }
                }
            }
        }
    }
}
