/*
 * Passes lifecycle callbacks from LifecycleDispatcher to a SearchPresenter: onStart calls start,
 * onResume calls resume, and onCreate does nothing.
 */
package unnamed;

public class LifecycleForwarder implements LifecycleDispatcher.Listener {
    public final SearchPresenter searchPresenter;
    
    public LifecycleForwarder(final SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }
    
    @Override
    public void onCreate() {
    }
    
    @Override
    public void onResume() {
        this.searchPresenter.resume();
    }
    
    @Override
    public void onStart() {
        this.searchPresenter.start();
    }
}
