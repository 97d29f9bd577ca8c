package unnamed;

import android.view.animation.Animation;

import com.talleza.utilities.Views;

import mx.obbevo.R;
import mx.obbevo.activities.SeriesMainActivity;

/**
 * The blink shown while a picked category loads: the blink layout hides when it ends.
 */
public class CategoryListener implements Animation.AnimationListener {
  private final SeriesMainActivity activity;

  public CategoryListener(SeriesMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Only the end matters: the blink layout hides when the blink ends.
    Views.disappear(activity.findViewById(R.id.blinkLayout));
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
