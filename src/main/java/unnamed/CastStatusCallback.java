package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A screen that starts cast playback and holds the dialog that tells of its progress.
 */
public interface CastStatusCallback {
  void dismissDialog();

  /**
   * The screen keeps this dialog so that dismissDialog can close it later.
   */
  void setDialog(MaterialDialog dialog);
}
