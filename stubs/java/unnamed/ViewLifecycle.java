package unnamed;

import android.view.View;

/**
 * Stand-in for the ad SDK's view lifecycle helper (not served): a Watcher follows one view and
 * reports when it is attached to or detached from a window.
 */
public class ViewLifecycle {
    public abstract static class Watcher implements View.OnAttachStateChangeListener {
        public final View view;
        public final String name;

        public Watcher(View view, String name) {
            this.view = view;
            this.name = name;
            view.addOnAttachStateChangeListener(this);
        }

        public abstract void onAttached();

        public abstract void onDetached();

        @Override
        public void onViewAttachedToWindow(View v) {
            onAttached();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            onDetached();
        }
    }
}
