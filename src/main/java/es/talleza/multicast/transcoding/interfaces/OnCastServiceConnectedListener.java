/*
 * Receives the stream URL and MIME type once the transcoding service has been started.
 */
package es.talleza.multicast.transcoding.interfaces;

public interface OnCastServiceConnectedListener {
    void onServiceConnected(String url, String mimeType);
}
