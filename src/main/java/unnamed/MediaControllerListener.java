/*
 * Callbacks for when a media controller is shown or hidden.
 */
package unnamed;

public interface MediaControllerListener {
    void onShow();

    void onHide();
}
