package es.talleza.rescuelib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.utilities.Activities;
import com.talleza.utilities.Application;
import com.talleza.utilities.BuildCompat;
import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Net;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Threads;

import es.talleza.rescuelib.base.AppEndpoint;
import es.talleza.rescuelib.listeners.OnSaveConfigErrorListener;
import es.talleza.rescuelib.listeners.RescuePopupListener;
import es.talleza.rescuelib.model.DnsEntry;
import es.talleza.rescuelib.model.RescueMessage;
import es.talleza.rescuelib.model.RescueResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Librería de comprobación de url del JSON rescue_xxx.json.<br>
 * Se crea la instancia con RescueLib.init( {@link
 * AppEndpoint} ), se guarda el resultado del JSON en la caché y se comprueba
 * si existe configuración del rescate con RescueLib.getInstance()
 */
public class RescueLib {

    /**
     * Passed as the lifetime argument of DiskCache.put: 60 * 30 = 1800. When the cached entry is
     * gone, the next init fetches again.
     */
    public int defaultCacheTime = 60 * 30;

    public static final String CACHE_KEY = "RescueLibData";
    public static final String TAG = "RescueLib";
    /**
     * Ajuste con el esquema y host que sustituyen a los de los endpoints de AppEndpoint (p. ej. http://127.0.0.1:8080)
     */
    public static final String HOST_SETTING = "rescuelib_host";

    public RescueResponse config;
    public AppEndpoint appEndpoint;

    public static RescueLib instance;

    public static Gson gson = new Gson();

    /**
     * Obtiene la configuración guardada en la caché
     *
     * @return la respuesta parseada en el POJO
     */
    private RescueResponse getConfig() {
        // If the cache is empty or unparsable, config is left as it was and that earlier value is
        // returned. A value loaded before the cache expired keeps being served.
        String data = "";
        data = DiskCache.get().getAsString(CACHE_KEY);
        try {
            if (!TextUtils.isEmpty(data)) {
                config = gson.fromJson(data, RescueResponse.class);
            }
        } catch (Exception e) {
            Logs.verbose(TAG, "Exception read config");
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Obtiene la instancia de la librería, necesario que haya sido inicializada.
     *
     * @return la instancia de la librería para poder utilizarla.
     */
    public static RescueLib getInstance() {
        // Fails with NullPointerException until init has run. A later init replaces the instance.
        if (instance != null) {
            return instance;
        } else {
            throw new NullPointerException("Debes iniciar la librería con getInstance( AppEndpoint appEndpoint )");
        }
    }

    /**
     * Inicializa la librería y guarda el resultado del endpoint configurado
     * de AppEndpoint.java en la caché, posteriormente podremos comprobar la
     * caché.
     *
     * @param appEndpoint el endpoint donde está el JSON desde el que la
     *                    librería obtendrá y guardará la configuración de rescate
     */
    public static void init(AppEndpoint appEndpoint) {
        init(appEndpoint, null);
    }

    /**
     * Método init del singleton, ver {@link RescueLib#init(AppEndpoint)}
     *
     * @param appEndpoint el endpoint donde está el JSON desde el que la
     *                    librería obtendrá y guardará la configuración de rescate
     * @param listener    listener para obtener que todo ocurrió sin error, se llama a
     * {@link OnSaveConfigErrorListener#onConfigurationSaved()}
     *                    el listener se llama en el hilo de UI
     */
    public static void init(final AppEndpoint appEndpoint, OnSaveConfigErrorListener listener) {
        // The instance is published before the download finishes. Until then the getters read
        // whatever is already in the cache and otherwise return their defaults.
        instance = new RescueLib();
        instance.appEndpoint = appEndpoint;
        // Cleared so a previous instance's parsed value is not carried over. The disk cache under
        // CACHE_KEY is shared, though.
        instance.config = null;
        instance.saveConfig(listener);
    }


    /**
     * Obtiene y guarda la configuración desde el Endpoint configurado a la
     * librería
     *
     * @param listener listener para obtener que todo ocurrió sin error, se
     *                 llama al  {@link OnSaveConfigErrorListener#onConfigurationSaved()}
     */
    private void saveConfig(final OnSaveConfigErrorListener listener) {
        // Net.Get blocks, so the fetch runs on its own thread. Listener calls are posted to the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String data;
                try {
                    String data_cached = DiskCache.get().getAsString(CACHE_KEY);
                    // Downloads only when nothing is cached. When the cache still holds data,
                    // neither onConfigurationSaved nor onSaveConfigError is called.
                    if (TextUtils.isEmpty(data_cached)) {
                        String urlConfig = appEndpoint.getJsonEndpoint();
                        String host = Preferences.read(HOST_SETTING, "");
                        if (!TextUtils.isEmpty(host)) {
                            urlConfig = urlConfig.replaceFirst("^https?://[^/]+", host);
                        }
                        // Adds the day parameter with '&' if the URL already has a query string,
                        // otherwise with '?'.
                        urlConfig += urlConfig.contains("?") ? "&" : "?";
                        // The day and month make the URL differ from day to day, e.g. "p=05-03" on
                        // 5 March.
                        urlConfig += "p=" + new SimpleDateFormat("dd-MM").format(new Date());
                        Logs.verbose(TAG, "Url: " + urlConfig);
                        data = Net.Get(urlConfig);
                        // The body is cached without being parsed. Invalid JSON only shows up
                        // later, when getConfig fails to parse it and keeps the old value.
                        DiskCache.get().put(CACHE_KEY, data, defaultCacheTime);
                        Logs.verbose(TAG, "Config saved");
                        if (listener != null) {
                            Threads.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        listener.onConfigurationSaved();
                                    } catch (Exception e) {
                                        // si el listener está mal implementado que no afecte a la librería.
                                    }
                                }
                            });
                        }
                    } else {
                        Logs.verbose(TAG, "Config already saved");
                    }
                } catch (final Exception e) {
                    if (listener != null) {
                        Threads.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    listener.onSaveConfigError(e);
                                } catch (Exception i) {
                                    // si el listener está mal implementado que
                                    // no afecte a la librería.
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

//------------------------------------------------------------------------------------
//  Listeners, getter y demás apis de la librería que se pueden utilizar
//  desde el resto de la app
//------------------------------------------------------------------------------------

    /**
     * Obtiene el endpoint del archivo de rescate
     *
     * @param defaultEndpoint el endpoint por defecto con el que funciona la app
     * @return endpoint del archivo de rescate o defaultEndpoint si no hay configuración
     */
    public String getApiEndpoint(String defaultEndpoint) {
        // The override applies only if the endpoint is non-empty, differs after trimming, and
        // max_app_version is strictly greater than the installed version code. With max 120, app
        // 119 gets the override; app 120 keeps the default. Any exception returns the argument
        // unchanged.
        try {
            RescueResponse config = getConfig();
            if (config != null && config.config != null && !TextUtils.isEmpty(config.config.endpoint)) {
                if (config.config.endpoint.trim().equals(defaultEndpoint.trim()) == false) {
                    if (config.config.max_app_version > Application.getVersionCode()) {
                        defaultEndpoint = config.config.endpoint;
                    }
                }
            }
        } catch (Exception ignorable) {
        }
        return defaultEndpoint;
    }

    /**
     * Obtiene la url del actualizador
     *
     * @param defaultEnpoint el endpoint del actualizador predeterminado o por defecto
     * @return endpoint del archivo de rescate o defaultEndpoint si no hay configuración.
     */
    public String getUpdateManagerEndpoint(String defaultEnpoint) {
        // Same rules as getApiEndpoint, applied to update_manager.
        try {
            RescueResponse config = getConfig();
            if (config != null && config.config != null && !TextUtils.isEmpty(config.config.update_manager)) {
                if (config.config.update_manager.trim().equals(defaultEnpoint.trim()) == false) {
                    if (config.config.max_app_version > Application.getVersionCode()) {
                        defaultEnpoint = config.config.update_manager;
                    }
                }
            }
        } catch (Exception ignorable) {
        }
        return defaultEnpoint;
    }

    /**
     * Obtiene el endpoint hard trick de la configuración de rescate.
     *
     * @param defaultHardTrick el hardtrick por defecto por el que funciona la API
     * @return endpoint del archivo de rescate o default si no hay configuración.
     */
    public String getHardTrickEndpoint(String defaultHardTrick) {

        // Same rules as getApiEndpoint, applied to hard_trick.
        try {
            RescueResponse config = getConfig();
            if (config != null && config.config != null && !TextUtils.isEmpty(config.config.hard_trick)) {
                if (config.config.hard_trick.trim().equals(defaultHardTrick.trim()) == false) {
                    if (config.config.max_app_version > Application.getVersionCode()) {
                        defaultHardTrick = config.config.hard_trick;
                    }
                }
            }
        } catch (Exception ignorable) {
        }
        return defaultHardTrick;
    }

    /**
     * Obtiene la IP de un host pasado como parámetro.
     *
     * @param host      el host para el cual se necesita la IP
     * @param defaultIp ip por defecto en caso de que no haya configuración de rescate.
     * @return ip del host de rescate o default si no hay configuración.
     */
    public String getIpByHost(String host, String defaultIp) {
        // Unlike the endpoint getters, max_app_version plays no part in this lookup. A null entry
        // host or null host argument throws, which ends the whole search with defaultIp.
        try {
            RescueResponse config = getConfig();
            if (config != null && config.dns != null) {
                {
                    // The first entry whose trimmed host equals the trimmed argument wins. Its ip
                    // is returned as stored, even if empty.
                    for (DnsEntry dns : config.dns) {
                        if (dns.host.trim().equals(host.trim())) {
                            return dns.ip;
                        }
                    }
                }
                // Fallback for any host containing "backend.example": "api.backend.example" with
                // no exact entry resolves to the "backend.example" entry.
                if (host.trim().contains("backend.example")) {
                    Logs.verbose("DNS", host + " contains backend.example");
                    for (DnsEntry dns : config.dns) {
                        if (dns.host.trim().equals("backend.example")) {
                            return dns.ip;
                        }
                    }
                }
            }
            return defaultIp;
        } catch (Exception ignorable) {
        }
        return defaultIp;
    }


    /**
     * Pinta un popup si hay configuración de rescate, dependiendo de esta, el
     * listener se llamará para hacer una serie de acciones en la app que
     * reciba estos eventos.
     *
     * @param activity activity donde se quiere pintar el popup de rescate.
     * @param listener referencia de la actividad a notificar sobre el estado
     *                 del popup
     */
    public void checkForRescuePopUp(final Activity activity, final RescuePopupListener listener) {
        // The listener gets one of onPopupNotPainted, onPopupPainted or onPopUpError. Each is
        // called only while the activity is not destroyed.
        try {
            RescueResponse response = getConfig();
            Logs.verbose(TAG, "config not null");
            if (response == null || response.config == null || response.config.rescue_popup == null) {
                if (!Activities.isDestroyed(activity)) {
                    listener.onPopupNotPainted();
                }
                return;
            } else {
                Logs.verbose(TAG, "config not null");
            }

            final RescueMessage pop = response.config.rescue_popup;
            Logs.verbose(TAG, "pop.max_app_version " + pop.max_app_version);
            // The popup is shown only when enabled and when max_app_version is strictly above the
            // installed version code. Otherwise onPopupNotPainted is called.
            if (pop.enabled && !Activities.isDestroyed(activity) && (pop.max_app_version > Application.getVersionCode())) {
                // Activity.isDestroyed exists only from API 17, hence the version check before
                // calling it.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (activity.isDestroyed()) {
                        listener.onPopupPainted();
                        return;
                    }
                }

                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                        .title(pop.title)
                        .cancelable(pop.cancelable);
                // onPopupCancelled can only fire for cancelable popups, because that is the only
                // case where the listener is attached.
                if (pop.cancelable) {
                    builder.cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            listener.onPopupCancelled();
                        }
                    });
                }
                builder.content((CharSequence) pop.message);

                // A button appears only when its text is non-empty. Its callback is wired only
                // when its action is also non-empty, so a button with text but no action just
                // dismisses the dialog.
                if (!TextUtils.isEmpty(pop.ok_button)) {
                    builder.positiveText(pop.ok_button);
                    if (!TextUtils.isEmpty(pop.ok_button_action)) {
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            @SuppressLint("NewApi")
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                // When help text exists, a second, non-cancelable dialog shows it
                                // first. The action reaches the listener only after that dialog's
                                // OK is pressed.
                                if (!TextUtils.isEmpty(pop.ok_button_help)) {
                                    if (BuildCompat.getSDK() >= 17) {
                                        // If the activity is gone, the help dialog is skipped and
                                        // the action is never delivered.
                                        if (activity.isDestroyed()) return;
                                    }
                                    new MaterialDialog.Builder(activity)
                                            .content((CharSequence) pop.ok_button_help)
                                            .cancelable(false)
                                            .positiveText(android.R.string.ok)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                    listener.onPositive(pop.ok_button_action);
                                                }
                                            }).show();
                                } else {
                                    listener.onPositive(pop.ok_button_action);
                                }
                            }
                        });
                    }
                }

                // Same rules as the positive button: text shows the button, action wires the
                // callback, help text adds a confirming dialog.
                if (!TextUtils.isEmpty(pop.cancel_button)) {
                    builder.negativeText(pop.cancel_button);
                    if (!TextUtils.isEmpty(pop.cancel_button_action)) {
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                if (!TextUtils.isEmpty(pop.cancel_button_help)) {
                                    if (Build.VERSION.SDK_INT >= 17) {
                                        if (activity.isDestroyed()) return;
                                    }
                                    new MaterialDialog.Builder(activity)
                                            .content((CharSequence) pop.cancel_button_help)
                                            .cancelable(false)
                                            .positiveText(android.R.string.ok)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                    listener.onNegative(pop.cancel_button_action);
                                                }
                                            }).show();
                                } else {
                                    listener.onNegative(pop.cancel_button_action);
                                }
                            }
                        });
                    }
                }

                // Same rules as the positive button, reported through onNeutral.
                if (!TextUtils.isEmpty(pop.neutral_button)) {
                    builder.neutralText(pop.neutral_button);
                    if (!TextUtils.isEmpty(pop.neutral_button_action)) {
                        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            @SuppressLint("NewApi")
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                if (!TextUtils.isEmpty(pop.neutral_button_help)) {
                                    if (Build.VERSION.SDK_INT >= 17) {
                                        if (activity.isDestroyed()) return;
                                    }
                                    new MaterialDialog.Builder(activity)
                                            .content((CharSequence) pop.neutral_button_help)
                                            .cancelable(false)
                                            .positiveText(android.R.string.ok)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                    listener.onNeutral(pop.neutral_button_action);
                                                }
                                            }).show();
                                } else {
                                    listener.onNeutral(pop.neutral_button_action);
                                }
                            }
                        });
                    }
                }
                if (!Activities.isDestroyed(activity)) {
                    builder.show();
                    listener.onPopupPainted();
                }

            } else {
                if (!Activities.isDestroyed(activity)) {
                    listener.onPopupNotPainted();
                }
            }
        } catch (Exception ignorable) {
            if (!Activities.isDestroyed(activity)) {
                listener.onPopUpError();
            }
        }
    }

}
