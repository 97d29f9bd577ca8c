/*
 * Answers a redeem request on the main activity. It closes the progress dialog the caller opened,
 * then maps the body to one of three toasts.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.SimpleToast;

import mx.obbevo.activities.MainActivity;

/**
 * The backend's answer to a redeemed invitation code: closes the progress dialog and tells the user.
 */
public class RedeemCallback implements ResultCallback {
    private final MainActivity activity;
    private final MaterialDialog progressDialog;

    public RedeemCallback(MainActivity activity, MaterialDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(String body) {
        // The dialog is only dismissed while the activity lives, so a finishing window is left
        // alone.
        if (!activity.isFinishing()) progressDialog.dismiss();
        if (body == null) {
            SimpleToast.showLong("No se pudo canjear el código en este momento");
        } else {
            // The trimmed body must equal "ok" exactly. For example, "ok\n" counts as redeemed,
            // but "OK" or "error" shows the invalid-code toast.
            SimpleToast.showLong("ok".equals(body.trim()) ? "¡Código canjeado! Recibirás tus monedas" : "El código no es válido");
        }
    }
}
