/*
 * Holds the one indeterminate progress dialog for the series home. show() builds it, and dismiss()
 * closes it and clears the reference, so a repeated dismiss does nothing.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import mx.obbevo.R;
import mx.obbevo.activities.SeriesMainActivity;

/**
 * The progress dialog shown while the series home's data loads.
 */
public class ProgressHolder {
  private final SeriesMainActivity activity;
  private MaterialDialog dialog;

  public ProgressHolder(SeriesMainActivity activity) {
    this.activity = activity;
  }

  public void show() {
    // progress(true, 0) makes the bar indeterminate, so the 0 is not a maximum.
    dialog = new MaterialDialog.Builder(activity).content(R.string.please_wait).progress(true, 0).show();
  }

  public void dismiss() {
    if (dialog != null) dialog.dismiss();
    // Cleared so a later dismiss() skips the dialog that is already closed.
    dialog = null;
  }
}
