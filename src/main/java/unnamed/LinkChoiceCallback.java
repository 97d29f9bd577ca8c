package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import mx.obbevo.activities.MovieActivity;

/**
 * The link a user picks among a live event's links ("link [label]" lines).
 */
public class LinkChoiceCallback implements MaterialDialog.ListCallback {
  private final MovieActivity activity;
  private final String[] lines;

  public LinkChoiceCallback(MovieActivity activity, String[] lines) {
    this.activity = activity;
    this.lines = lines;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    // The URL is the text before the first "[", trimmed: "abc [HD]" gives "abc". A line with no
    // "[" is used whole.
    MovieActivity.playLinkFrom(activity, lines[position].split("\\[")[0].trim());
  }
}
