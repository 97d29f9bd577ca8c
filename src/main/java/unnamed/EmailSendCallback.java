/*
 * Receives whether the backend accepted a request that was sent.
 */
package unnamed;

public interface EmailSendCallback {
    void onSent(boolean sent);
}
