/*
 * Wraps a menu item listener so every click is first recorded through ActionTracker.track with the
 * tag "menu" and then passed on.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
   public final MenuItem.OnMenuItemClickListener listener;
   public final ActionTracker owner;
   public final Context context;

   public MenuItemClickWrapper(ActionTracker owner, Context context, MenuItem.OnMenuItemClickListener listener) {
      this.owner = owner;
      this.context = context;
      this.listener = listener;
   }


   @Override public final boolean onMenuItemClick(MenuItem item) {
      ActionTracker.track(this.context, "menu");
      // With no wrapped listener the click still counts as handled (true); otherwise the wrapped
      // listener's result is returned.
      return this.listener == null || this.listener.onMenuItemClick(item);
   }
}
