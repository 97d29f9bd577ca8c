/*
 * Click listener that captures an activity, ad payload, placement string and AdCallback when built
 * and, on every click, passes all four to AdClickHandler.handleClick; the clicked view is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
   public final Activity activity;
   public final AdSettings.Payload adType;
   public final String placement;
   public final AdCallback callback;

   public ActivityClickListener(Activity activity, AdSettings.Payload adType, String placement, AdCallback callback) {
      this.activity = activity;
      this.adType = adType;
      this.placement = placement;
      this.callback = callback;
   }


   @Override public final void onClick(View view) {
      AdClickHandler.handleClick(this.activity, this.adType, this.placement, this.callback);
   }
}
