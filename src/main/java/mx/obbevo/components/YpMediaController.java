/*
 * Wraps the platform MediaController so one listener hears when the controls hide or appear.
 * hide() calls onHide after the base class has hidden them, and show(int) calls onShow after the
 * base class has shown them.
 */
package mx.obbevo.components;

import android.content.Context;
import android.widget.MediaController;

import unnamed.MediaControllerListener;

public class YpMediaController extends MediaController{

    public MediaControllerListener visibilityListener;

    public YpMediaController(Context context, boolean useFastForward, MediaControllerListener visibilityListener) {
        super(context, useFastForward);
        this.visibilityListener = visibilityListener;
    }


    @Override
    public void hide() {
        super.hide();

        // With no listener set, the controls still hide and simply no one is told.
        if(visibilityListener != null){
            visibilityListener.onHide();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void show(int timeout) {
        super.show(timeout);

        if(visibilityListener != null){
            visibilityListener.onShow();
        }
    }

}
