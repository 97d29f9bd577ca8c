package es.talleza.multicast.transcoding.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import fi.iki.elonen.NanoHTTPD;

/**
 * NanoHTTPD with the host and port it listens on, and responses built from a status, a MIME type
 * and a stream, that a subclass may write out itself by overriding send.
 */
public abstract class TranscodeNanoHTTPD extends NanoHTTPD {

    public TranscodeNanoHTTPD(String hostname, int port) {
        super(hostname, port);
    }

    public static class Response extends NanoHTTPD.Response {

        /**
         * A 200 text/html response with the given body.
         */
        public Response(String message) {
            this(message.getBytes(StandardCharsets.UTF_8));
        }

        private Response(byte[] body) {
            super(Status.OK, MIME_HTML, new ByteArrayInputStream(body), body.length);
        }

        /**
         * A response whose length is not known: it is sent chunked.
         */
        public Response(IStatus status, String mimeType, InputStream data) {
            super(status, mimeType, data, -1);
        }
    }
}
