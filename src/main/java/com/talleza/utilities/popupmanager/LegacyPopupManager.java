/*
 * Fetches a pop-up description from a URL, decides whether to show it, and shows it as a
 * MaterialDialog whose buttons report to a LegacyPopupListener. request hands the URL to
 * requestFromNetwork, which works on a background thread. There it compares a cached md5 with a
 * fresh md5 query before downloading the full JSON, caches the JSON in ExpirablePreferences, and
 * posts the result back through Threads.runOnUiThread. request then parses the JSON, applies
 * cadence, admin and version filters, and shows the dialog; on failure or rejection, onPopupNotSow
 * is called instead.
 */
package com.talleza.utilities.popupmanager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Connection;
import com.talleza.utilities.DateTime;
import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Emails;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Net;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;
import com.talleza.utilities.interfaces.OnSimpleNetworkResponseListener;
import com.talleza.utilities.popupmanager.util.LegacyPopUpMessage;
import com.talleza.utilities.popupmanager.util.LegacyPopupListener;

import com.afollestad.materialdialogs.MaterialDialog;

public class LegacyPopupManager {
    public final static String TAG = "PopupManager";

    /**
     * The request string must already carry a query string, because requestFromNetwork appends
     * "&mode=md5" to it; forceDisplay bypasses the cadence, admin and version filters, but the
     * JSON must still parse.
     */
    public static void request(final Activity activity, final String request, final boolean forceDisplay, final LegacyPopupListener listener) {

        requestFromNetwork(request, (isSuccess, response) -> {
            boolean sow = true;
            if (isSuccess) {
                try {
                    final LegacyPopUpMessage message;
                    message = new Gson().fromJson(response, LegacyPopUpMessage.class);

                    // A negative cadence hides the message unless it is -2 and
                    // Emails.isAdminUser(null) is true; for example, cadence -1 is never shown
                    // without forceDisplay.
                    if (forceDisplay || ((message.cadence >= 0) || (message.cadence == -2 && Emails.isAdminUser(null)))) {
                        Boolean pop = true;
                        String fecha = DateTime.getYYYYMMDD(com.talleza.utilities.System.currentTimeMillis());

                        // The key mixes the app version code with a hash of the text plus the
                        // current date string, so a cadence-1 message already shown becomes
                        // showable again once the date or the version code changes.
                        String md5Pop = "msg_pop_v" + Application.getVersionCode() + "_" + Strings.md5(message.message + fecha);

                        // Only cadence 1 consults the stored flag, which defaults to true; cadence
                        // 0 or any other non-negative value shows on every request.
                        if (message.cadence == 1) {
                            pop = DiskCache.get().getAsBoolean(md5Pop, true);
                        } else if (message.cadence == -2 && Emails.isAdminUser(null)) {
                            pop = true;
                            Logs.verbose(TAG, "Pop-up en modo admin");
                        }

                        // Operator 1 needs the version code above version_value, 2 below it, 3
                        // equal to it; for example, operator 1 with value 50 hides the pop-up on
                        // version 50 and shows it on 51. Operators of zero or less skip the check,
                        // which also applies in admin mode.
                        if (message.version_operator > 0) {
                            if (message.version_operator == 1 && Application.getVersionCode() <= message.version_value) {
                                pop = false;
                                Logs.verbose(TAG, "Caso 1 (mayor que) Versión app " + Application.getVersionCode() + ", versión necesaria mayor que " + message.version_value);
                            } else if (message.version_operator == 2 && Application.getVersionCode() >= message.version_value) {
                                pop = false;
                                Logs.verbose(TAG, "Caso 2 (menor que) Versión app " + Application.getVersionCode() + ", versión necesaria menor que " + message.version_value);
                            } else if (message.version_operator == 3 && Application.getVersionCode() != message.version_value) {
                                pop = false;
                                Logs.verbose(TAG, "Caso 3 (igual a) Versión app " + Application.getVersionCode() + ", versión necesaria igual a " + message.version_value);
                            }
                        }

                        if (pop || forceDisplay) {
                            // Writing false under the key is what keeps a cadence-1 message from
                            // reappearing under the same key; the write happens for every cadence.
                            DiskCache.get().put(md5Pop, false);
                            MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(activity);
                            mBuilder.title(message.title);
                            mBuilder.content(message.message);
                            mBuilder.positiveText(message.ok_button);
                            // Without a url the positive button gets no listener callback.
                            if (!TextUtils.isEmpty(message.url))
                                mBuilder.onPositive((dialog, action) -> listener.onPopupPositive(message));
                            // An empty value or "none" adds no neutral button; otherwise
                            // special_button_label wins, falling back to a fixed text chosen by
                            // the value, where anything other than "settings" or "tvpass" gets the
                            // cache text.
                            if (!TextUtils.isEmpty(message.special_button) && !message.special_button.equals("none")) {
                                String buttonText = "Borrar caché";
                                if (message.special_button.equals("settings"))
                                    buttonText = "Ajustes";
                                else if (message.special_button.equals("tvpass"))
                                    buttonText = "Quitar publicidad";
                                mBuilder.neutralText(!TextUtils.isEmpty(message.special_button_label) ? message.special_button_label : buttonText);
                                mBuilder.onNeutral((dialog, action) -> listener.onPopupSpecial(message));
                            }
                            if (!TextUtils.isEmpty(message.cancel_button)) {
                                mBuilder.negativeText(message.cancel_button);
                                mBuilder.onNegative((dialog, action) -> {
                                    dialog.cancel();
                                    listener.onPopupNegative(message);
                                });
                            }

                            MaterialDialog mDialog = mBuilder.build();
                            mDialog.show();
                            // The admin flag is recomputed from the cadence here; setting sow to
                            // false afterwards suppresses the onPopupNotSow call below.
                            listener.onPopupSow(mDialog, message, message.cadence == -2 && Emails.isAdminUser(null));
                            sow = false;

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // sow is still true after a network failure, a filtered-out message or an exception
            // caught above, so the listener is told nothing was shown.
            if (sow) {
                listener.onPopupNotSow();
            }
        });


    }

    /**
     * Offline, the listener is called synchronously on the calling thread with false and "No
     * internet"; online, the work moves to a new thread and the answer is posted to the UI thread.
     */
    public static void requestFromNetwork(final String getUrl, final OnSimpleNetworkResponseListener onSimpleNetworkResponseListener) {
        if (Connection.isConnected()) {

            new Thread(new Runnable() {
                private final String popKeyJson = "requestFromNetworkPop";
                private final String popKeyMd5 = "requestFromNetworkPopMd5";
                boolean ok = true;
                String message = "";

                @Override
                public void run() {

                    try {

                        // The stored md5 is compared with the md5 returned by the "&mode=md5"
                        // query; on a match, the cached JSON read on the next lines is delivered
                        // without fetching the full message.
                        String md5 = ExpirablePreferences.read(popKeyMd5, "");
                        LegacyPopUpMessage newPopUpMessage = new Gson().fromJson(Net.Get(getUrl + "&mode=md5"), LegacyPopUpMessage.class);
                        message = ExpirablePreferences.read(popKeyJson, "");
                        if (!Strings.isNull(md5) && newPopUpMessage != null && newPopUpMessage.md5 != null && md5.equals(newPopUpMessage.md5)) {
                            Logs.verbose(TAG, "getFromCache");
                        } else {
                            Logs.verbose(TAG, "getFromApi");
                            // On a mismatch or an empty stored md5, the full JSON is fetched and
                            // both it and its md5 field are stored for the next call; a body that
                            // fails to parse throws here and lands in the catch block.
                            message = Net.Get(getUrl);
                            ExpirablePreferences.write(popKeyJson, message);
                            ExpirablePreferences.write(popKeyMd5, new Gson().fromJson(message, LegacyPopUpMessage.class).md5);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Logs.verbose(TAG, "no pop");
                        // Any failure reports false with the exception message as the response,
                        // which request treats as nothing to show.
                        ok = false;
                        message = ex.getMessage();
                    }

                    Threads.runOnUiThread(() -> onSimpleNetworkResponseListener.onResponse(ok, message));
                }
            }).start();

        } else onSimpleNetworkResponseListener.onResponse(false, "No internet");
    }
}
