package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.Application;

/**
 * Button of the server error dialog: an expired session is closed by wiping the app's data.
 */
public class DialogCallback extends MaterialDialog.ButtonCallback {
    private final boolean sessionExpired;

    public DialogCallback(boolean sessionExpired) {
        this.sessionExpired = sessionExpired;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The dialog is dismissed either way. Only an expired session also wipes the data.
        dialog.dismiss();
        if (sessionExpired) Application.clearApplicationDataAndFinish();
    }
}
