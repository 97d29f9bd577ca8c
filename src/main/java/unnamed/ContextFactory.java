package unnamed;

import android.content.Context;

import bolts.AppLink;
import bolts.AppLinkNavigation;
import bolts.Continuation;
import bolts.Task;

/**
 * Navigates to an app link with the stored context once the task's result is ready.
 */
public final class ContextFactory implements Continuation<AppLink, AppLinkNavigation.NavigationResult> {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    @Override
    public AppLinkNavigation.NavigationResult then(Task<AppLink> pending) throws Exception {
        // Any exception from navigating passes to the caller.
        return AppLinkNavigation.navigate(this.context, pending.getResult());
    }
}
