// Stand-in for the Cast framework's CastButtonFactory: without MediaRouter the menu item is only
// shown; the receiver is picked through SessionManager.startSession.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId);
        item.setVisible(true);
        return item;
    }
}
