package unnamed;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * The details screen: its list's scroll, and the data and refresh events of its content.
 */
public interface WatchNowListener extends ObservableScrollViewCallbacks {
  void onDataEvent(DataEvent event);

  void onRefresh();

  /**
   * Empty defaults, so implementers need only the scroll callback and the two events.
   */
  @Override
  default void onDownMotionEvent() {
  }

  @Override
  default void onUpOrCancelMotionEvent(ScrollState scrollState) {
  }
}
