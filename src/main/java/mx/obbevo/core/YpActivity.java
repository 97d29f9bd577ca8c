/*
 * A base activity that ties each screen's lifecycle to ads, analytics, cast play status and the
 * shared EventBus. onCreate applies theme colours before the base class runs and takes the default
 * bus. onResume subscribes to cast status and the bus, resumes the banner and ad manager, and
 * starts analytics; onPause undoes most of this. onDestroy marks the activity destroyed and
 * releases the banner and the bus. Static helpers show error dialogs, connect to the cast server
 * behind a progress dialog, and start cast playback, turning each status that CastUtils reports
 * into a dialog or a controls screen.
 */
package mx.obbevo.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import com.talleza.utilities.Application;
import com.talleza.utilities.Emails;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.SimpleToast;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.interfaces.CastPlayStatusListener;
import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.transcoding.util.CastUtils;

import java.util.HashMap;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.activities.ExpandedCastControlsActivity;
import mx.obbevo.activities.OverrideCastControlActivity;

import unnamed.Analytics;
import unnamed.AdFactory;
import unnamed.AdManager;
import unnamed.CastStatusCallback;
import unnamed.ConnectTask;
import unnamed.DialogCallback;
import unnamed.DialogHelper;
import unnamed.Movie;
import unnamed.ServerApi;
import unnamed.ThemeColors;

import xin.adroller.views.Banner;

public class YpActivity extends AppCompatActivity implements CastPlayStatusListener {

    static {
        // Runs once, when the class loads, and turns on AppCompat vector drawables from resources
        // for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Banner banner;
    /**
     * Set to true at the start of onDestroy and never reset here; callers read it through
     * getDestroyed.
     */
    public Boolean destroyed = false;
    /**
     * Stays null until onCreate runs, which is why every lifecycle use checks for null first.
     */
    public EventBus castSessionRegistry;

    public static void showErrorDialog(Activity activity, final boolean sessionExpired){
        buildErrorDialog(activity, sessionExpired);
    }

    /**
     * The dialog cannot be cancelled, so the positive button is the only way out. Its
     * DialogCallback receives the same sessionExpired flag that chose the message.
     */
    public static void buildErrorDialog(Activity activity, final boolean sessionExpired) {
        DialogHelper.createDialogBuilder(activity)
                .title("Error conectando con PlayView")
                .content((CharSequence) (sessionExpired ? "Parece que tu cuenta ha sido eliminada por inactividad. Debemos cerrar la sesión de la app" : "No se ha podido conectar con el servidor. Inténtalo nuevamente más tarde."))
                .positiveText("Aceptar")
                .cancelable(false)
                .callback(new DialogCallback(sessionExpired))
                .show();
    }

    /**
     * Any exception from the toast is logged and swallowed, so callers never see it.
     */
    public static void showApiError(){
        try {
            SimpleToast.showLong(R.string.api_error);
        } catch (Exception e) {
            Logs.logException(e);
        }
    }

    public Boolean getDestroyed() {
        return destroyed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, so whatever it sets is in place before the base activity
        // initializes.
        ThemeColors.apply(this);

        super.onCreate(savedInstanceState);
        castSessionRegistry = EventBus.getDefault();
    }

    @Override
    public synchronized void onDestroy() {
        // Set first, so anything that checks getDestroyed during teardown already sees true.
        destroyed = true;

        if(banner != null){
            banner.destroy();
        }

        if(castSessionRegistry != null) {
            // Guarded because onPause may already have unregistered this activity.
            if (castSessionRegistry.isRegistered(this)) {
                castSessionRegistry.unregister(this);
            }
        }


        super.onDestroy();

        Logs.verbose("YpActivity-" + this.getClass().getSimpleName(), "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();

        // The same condition as in onResume, so adding and removing the listener pair up.
        if(CastManager.isInited() && ServerApi.isCastEnabled()) {
            CastManager.getInstance().removePlayStatusListener(this);
        }

        if(castSessionRegistry != null) {
            // A class whose simple name is exactly MovieActivity keeps its bus registration while
            // paused and loses it only in onDestroy. A subclass with any other name is
            // unregistered here.
            if (castSessionRegistry.isRegistered(this) && !this.getClass().getSimpleName().equals("MovieActivity")) {
                castSessionRegistry.unregister(this);
            }
        }

        Logs.verbose("YpActivity-" + this.getClass().getSimpleName(), "onPause");

        if(banner != null){
            banner.pause();
        }

        AdManager.getInstance().onPause(this);
    }

    @Override
    public void onPlayStatusChanged(DeviceType type, CastPlayStatus status) {
        // Only STOPPED or FINISHED show the ad for the "controles_cast" placement; the other cast
        // callbacks below do nothing.
        if(status == CastPlayStatus.STOPPED || status == CastPlayStatus.FINISHED){
            AdFactory.show(this, "controles_cast");
        }
    }

    @Override
    public void onSuccessSeek() {

    }

    @Override
    public void onPositionChanged(DeviceType type, long position) {

    }

    @Override
    public void onTotalDurationObtained(DeviceType type, long duration) {

    }

    @Override
    public void onResume() {
        super.onResume();

        if(CastManager.isInited() && ServerApi.isCastEnabled()) {
            CastManager.getInstance().addPlayStatusListener(this);
        }

        Logs.verbose("YpActivity-" + this.getClass().getSimpleName(), "onResume");

        if(banner != null){
            banner.resume();
        }

        AdManager.getInstance().onResume(this);

        if(castSessionRegistry != null) {
            // Checked first because the activity may still be registered, for example a
            // MovieActivity that kept its registration through onPause.
            if (!castSessionRegistry.isRegistered(this)) {
                castSessionRegistry.register(this);
            }
        }

        if(YpApp.isRescueCheckEnabled()) {
            Analytics.start(this, "check_rescue_gp_old");
        }

        // The package name with dots replaced by underscores is the analytics key; for example
        // "a.b.c" becomes "a_b_c".
        Logs.verbose("HTStarter", "For: " + Application.getPackageName().replace(".", "_"));

        Analytics.start(this, Application.getPackageName().replace(".", "_"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts a fixed entry into the bundle before the base class saves, so the saved state
        // always holds at least this key.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public static void connectToCast(final Activity activity){
        // Only for the new YouPass or admins; a failure shows the API error.
        if(Preferences.read("new_youpass", false) || Emails.isAdminUser()) {
            try {
                // The progress dialog cannot be cancelled; it is handed to ConnectTask together
                // with the activity.
                final MaterialDialog dialog = DialogHelper.createDialogBuilder(activity)
                        .title("Conectando con PlayView")
                        .content((CharSequence) "Espera por favor")
                        .cancelable(false)
                        .progress(true, 0)
                        .show();

                ServerApi.execute(new ConnectTask(dialog, activity));
            } catch (Exception ignored) {
                showApiError();
            }
        }
    }

    /**
     * An onEvent method makes this activity a valid EventBus subscriber; String events are
     * received and ignored.
     */
    public void onEvent(String string){

    }

    public static void startCastPlayback(final Activity activity, final Movie mediaItem, final String url, final HashMap<String, String> subtitle, final HashMap<String, String> clearSubtitle, final String title, final String text, final CastStatusCallback callback){
        // The movie's picture is passed for both image arguments. The lambda receives the play
        // status and the device type.
        CastUtils.startCastPlayer(activity, mediaItem.name, title, mediaItem.picture, mediaItem.picture, url, subtitle, clearSubtitle, text, (status, type) -> {
            switch (status){
                case WAITING_DEVICE:
                    // Any earlier dialog is dismissed before it is replaced by a cancellable
                    // waiting dialog.
                    callback.dismissDialog();

                    callback.setDialog(DialogHelper
                            .createDialogBuilder(activity)
                            .content((CharSequence) "Esperando al dispositivo remoto. Un momento")
                            .cancelable(true)
                            .canceledOnTouchOutside(true)
                            .progress(true, 0)
                            .show());
                    break;

                case MEDIA_LOADED:
                    SimpleToast.showLong("No todos los formatos son compatibles con los dispositivos de Cast o Pantalla remota. No es nuestra culpa si no reproduce alguno");
                    callback.dismissDialog();
                    // DLNA devices open OverrideCastControlActivity; every other device type opens
                    // ExpandedCastControlsActivity.
                    activity.startActivity(type == DeviceType.DLNA ? new Intent(activity, OverrideCastControlActivity.class) : new Intent(activity, ExpandedCastControlsActivity.class));
                    break;

                case ERROR:
                    callback.dismissDialog();
                    // The previous dialog is already dismissed, so if building the error dialog
                    // fails, the stack trace is only printed and no dialog shows.
                    try {
                        callback.setDialog(
                                DialogHelper
                                .createDialogBuilder(activity)
                                .title("Ha ocurrido un error")
                                .theme(Theme.DARK)
                                .content((CharSequence) ("No se pudo reproducir el contenido en " + (type == DeviceType.DLNA ? "la pantalla remota" : "el Chromecast") + ". Trabajamos para mejorar cada día más este sistema que es muy complejo."))
                                .positiveText("Aceptar")
                                .show()
                        );
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                break;

                // Every other status is ignored.
                default:
                    break;
            }
        });
    }
}
