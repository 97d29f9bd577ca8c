package unnamed;

import android.support.v7.widget.RecyclerView;

import mx.obbevo.activities.SeriesMainActivity;

/**
 * The series home's list scroll: the toolbar grows opaque with it.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
  private final SeriesMainActivity activity;
  private int totalDy;

  public ScrollListener(SeriesMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // A running sum held at 0 or above: +120 then -200 gives 0, not -80.
    totalDy = Math.max(0, totalDy + dy);
    activity.updateToolbarAlpha(totalDy);
  }
}
