/*
 * Runs the app's launch sequence as a chain of callbacks, moving a progress bar from 10 up to 100
 * as it goes. Storage permission is checked first, then the rescue-popup check, then ad consent,
 * database setup, an optional VPN warning and a preload task. After that the flow either opens the
 * main screen, syncs a logged-in user, or starts sign-in. Sign-in results come back through
 * onActivityResult with LOGIN_REQUEST_CODE and end in a server social login or a dialog. The
 * public static bridges let outside tasks and callbacks call the private steps, and every step
 * writes to the progressBar and statusText set in onCreate.
 */
package mx.obbevo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.gson.Gson;
import com.michaelflisar.gdprdialog.GDPR;
import com.michaelflisar.gdprdialog.GDPRConsentState;
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;
import com.talleza.utilities.Application;
import com.talleza.utilities.Connection;
import com.talleza.utilities.Emails;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Intents;
import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;
import com.startapp.sdk.adsbase.StartAppSDK;

import es.talleza.rescuelib.RescueLib;
import es.talleza.rescuelib.base.AppEndpoint;
import es.talleza.rescuelib.base.SpecialButtonActions;
import es.talleza.rescuelib.listeners.RescuePopupListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.downloadmanager.DownloadManagerService;
import mx.obbevo.downloadmanager.DownloadManagerHelper;
import mx.obbevo.service.NotificationService;

import unnamed.AdManager;
import unnamed.Analytics2;
import unnamed.Database;
import unnamed.DialogHelper;
import unnamed.LoginCallback;
import unnamed.Navigator;
import unnamed.PreloadTask;
import unnamed.ServerApi;
import unnamed.UserFixCallback;
import unnamed.UserSession;
import unnamed.WelcomeTask;

public class SplashActivity extends AppCompatActivity implements RescuePopupListener, GDPR.IGDPRCallback {
    /**
     * Terms-of-service link that startLoginFlow passes to the sign-in screen builder.
     */
    public static final String TERMS_URL = "https://app.example/terminos-y-condiciones";
    /**
     * Request code for both the runtime permission prompt and the return from the system
     * app-settings screen, so both paths re-check the permission.
     */
    public static final int PERMISSION_REQUEST_CODE = 9000;
    /**
     * Request code for the sign-in activity; onActivityResult splits its results into a custom
     * code-99 branch and a sign-in result branch.
     */
    public static final int LOGIN_REQUEST_CODE = 9001;
    /**
     * Assigned in onCreate; showProgress dereferences these, so no step may report progress before
     * onCreate has run.
     */
    public ProgressBar progressBar;
    public TextView statusText;

    // Puentes estáticos usados por las tareas y callbacks del inicio
    public static void openMainScreen(SplashActivity activity) {
        activity.goToMainScreen();
    }

    public static void refreshUserData(SplashActivity activity) {
        activity.updateUserData();
    }

    /**
     * Called from outside once preloading is done; it decides between the main screen, user sync
     * and sign-in.
     */
    public static void continueStartup(SplashActivity activity) {
        activity.routeAfterStart();
    }

    public static void displayBlockingMessage(SplashActivity activity, String title, String message, boolean isBlocking) {
        activity.showBlockingMessage(title, message, isBlocking);
    }

    public static void completeLogin(SplashActivity activity, UserSession session) {
        activity.onLoginSuccess(session);
    }

    public static void displayMessage(SplashActivity activity, String title, String message) {
        activity.showMessage(title, message);
    }

    public static void displayProgress(SplashActivity activity, String message, int progress) {
        activity.showProgress(message, progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash);
        try {
            // An OutOfMemoryError thrown by either the utilities init or the splash image load is
            // swallowed, so startup goes on without the image.
            TallezaUtilities.init(YpApp.buildConfiguration(getApplicationContext()));
            Glide.with(this).load(R.drawable.splash).apply(new RequestOptions()).into((ImageView) findViewById(R.id.imageView1));
        } catch (OutOfMemoryError ignored) {

        }

        progressBar = findViewById(R.id.progress);
        statusText = findViewById(R.id.progressStatusText);

        Analytics2.init(this, new Crashlytics());
        // The second progress bar is tinted white only in the no-ads build. Before Lollipop the
        // drawable is wrapped with DrawableCompat to tint it; later versions apply a SRC_IN color
        // filter directly.
        if (YpApp.isAdsDisabled()) {
            ProgressBar progressBar = findViewById(R.id.progressSeries);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable wrapDrawable = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
                DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this, R.color.white));
                progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
            } else {
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            }
        }

        // Starts the chain; every later step is reached only through callbacks from this call.
        requestStoragePermission();
    }


    /**
     * Cancelling or painting the popup does nothing here; startup resumes only through the button
     * actions or the not-painted and error callbacks below.
     */
    @Override
    public void onPopupCancelled() {

    }

    @Override
    public void onPopupNotPainted() {
        // No popup was needed, so startup continues straight to the consent and server step.
        connectToServer();
    }

    @Override
    public void onPopupPainted() {

    }

    @Override
    public void onPopUpError() {
        // An error in the rescue check does not block launch; it continues as if no popup was
        // shown.
        connectToServer();
    }

    @Override
    public void onNeutral(String action) {
        handleRescueAction(action);
    }

    @Override
    public void onNegative(String action) {
        handleRescueAction(action);
    }

    @Override
    public void onPositive(String action) {
        handleRescueAction(action);
    }

    /**
     * Compares the button's action string with the library's special actions. Clear-cache and
     * finish-app both wipe app data and finish, settings opens settings and closes the splash, and
     * continue resumes startup. Any other value starting with "http" is opened as a URL before
     * finishing. A value that matches none of these does nothing, and the splash stays where it
     * is.
     */
    private void handleRescueAction(String action) {
        if (action.equals(SpecialButtonActions.CLEAR_CACHE.asString())) {
            Application.clearApplicationDataAndFinish();
        } else if (action.equals(SpecialButtonActions.SETTINGS.asString())) {
            Navigator.INSTANCE.openSettings(this);
            finish();
        } else if (action.equals(SpecialButtonActions.CONTINUE.asString())) {
            connectToServer();
        } else if (action.equals(SpecialButtonActions.FINISH_APP.asString())) {
            Application.clearApplicationDataAndFinish();
        } else {
            if (action.startsWith("http")) {
                Navigator.INSTANCE.openUrl(this, action, true);
                finish();
            }
        }
    }

    private void connectToServer() {
        // Premium users get the ad manager reset before consent is checked.
        if (UserSession.isPremium()) {
            AdManager.getInstance().reset();
        }

        // Passes this activity, which implements GDPR.IGDPRCallback; in this class the startup
        // chain continues only from onConsentInfoUpdate.
        AdManager.getInstance().checkConsent(this);

        showProgress("Conectando con el servidor", 20);
    }

    public static List<AuthUI.IdpConfig> getAuthProviders() {
        // Returns four provider configs when Play services can be used and only one otherwise;
        // that last config is the same in both lists.
        if (Application.isGooglePlayServicesAvailableAndInstallable()) {
            return Arrays.asList(
                    new AuthUI.IdpConfig.d().a(),
                    new AuthUI.IdpConfig.c().a(),
                    new AuthUI.IdpConfig.f().a(),
                    new AuthUI.IdpConfig.b().b(true).a());
        } else {
            return Arrays.asList(new AuthUI.IdpConfig.b().b(true).a());
        }
    }

    /**
     * Solicitud del permiso de escritura y borrado para el uso de la cache del dispositivo del usuario,
     * solo donde el sistema lo tiene (hasta Android 12L)
     */
    private void requestStoragePermission() {
        // On newer systems the permission is skipped entirely and the rescue check runs at once.
        if (Build.VERSION.SDK_INT <= 32 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            checkForRescuePopup();
        }
    }

    /**
     * Comprobar si el usuario está conectado a una VPN
     */
    private void checkVpnConnection() {
        // Only with a VPN is a dialog shown, and preloading then waits for its positive button. If
        // showing the dialog throws, preloading starts anyway so launch is not blocked.
        if (Connection.isConnectedToVpn()) {
            MaterialDialog.Builder builder = DialogHelper.createDialogBuilder(this);
            builder.title("¡Atención!");
            builder.content("Hemos detectado que tienes una aplicación que ha generado una VPN y está activa. Esta aplicación puede ser un bloqueador de red para publicidad o simplemente una VPN legítima. No podemos garantizarte que la aplicación funcione correctamente porque dichas apps a veces bloquean las propias llamadas de red de " + getString(R.string.app_name) + ". Te recomendamos que si tienes problemas de cosas que no funcionan que la desactives para que puedas disfrutar al completo de la app. ¡Gracias!");
            builder.positiveText("¡Entendido!");

            builder.onPositive((dialog, which) -> {
                startPreload();
            });

            try {
                builder.show();
            } catch (Exception e) {
                startPreload();
            }
        } else {
            startPreload();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Returning from the app-settings screen reuses this code, so the permission is
                // checked again and either the rescue step or the prompt follows.
                requestStoragePermission();
                break;
            }
            case LOGIN_REQUEST_CODE: {
                // Result code 99 carries an "action" extra that is mapped to a message type below.
                // An action not listed leaves the type at -1, which matches no case, so nothing is
                // shown.
                if (resultCode == 99 && data != null) {
                    int tipo_mensaje = -1;
                    switch (data.getStringExtra("action")) {
                        case "login_ok":
                            tipo_mensaje = 0;
                            break;
                        case "validate":
                            tipo_mensaje = 1;
                            break;
                        case "already_exist":
                            tipo_mensaje = 2;
                            break;
                        case "inactive":
                            tipo_mensaje = 3;
                            break;
                        case "banned":
                            tipo_mensaje = 4;
                            break;
                        case "unknown_error":
                            tipo_mensaje = 5;
                            break;
                    }

                    switch (tipo_mensaje) {
                        case 0:
                            // The "user" extra holds the session as JSON and is parsed with Gson.
                            UserSession session = new Gson().fromJson(data.getStringExtra("user"), UserSession.class);

                            // The email is stored here only when Emails.isADevelopUser(null) is
                            // false; onLoginSuccess stores it again in every case.
                            if (!Emails.isADevelopUser(null)) {
                                Emails.setUserEmail(session.email);
                            }

                            onLoginSuccess(session);
                            break;
                        case 1:
                            showMessage("Verifica tu correo", "Te hemos enviado un email a la dirección de correo que nos has proporcionado para que verifiques tu cuenta. Una vez verificada Inicia sesión con tu correo electrónico. Recuerda revisar la carpeta de spam también");
                            break;
                        case 2:
                            showMessage("Ha ocurrido un error", "No hemos podido registrar tu cuenta. Posiblemente el email ya ha sido usado o estemos experimentando problemas en el servidor. Vuelve a probar en unos momentos o prueba otro método de login");
                            break;
                        case 3:
                            // Only this case shows the neutral "resend" button, using the "email"
                            // extra as the address the code is sent to.
                            showMessageWithActions("Aún no has validado tu cuenta", "La cuenta ya ha sido registrada pero no activada, por favor verifica en tu mail y activa tu cuenta\nSi no aparece en tu bandeja de entrada verifica en tu carpeta de spam", false, true, data.getStringExtra("email"));
                            break;
                        case 4:
                            showBlockingMessage("Cuenta baneada", "Tu cuenta ha sido baneada por un administrador y no puedes utilizar la aplicación. Si tienes dudas contáctanos a través de facebook", true);
                    
                            break;
                        case 5:
                            showMessage("Ha ocurrido un error", "Posiblemente estemos experimentando problemas en el servidor. Prueba con otro método de login o vuelve a intentarlo más tarde.");
                            break;
                    }
                } else {
                    // Any other result is read as a sign-in response; a null response means no
                    // sign-in result came back.
                    IdpResponse idpResponse = IdpResponse.fromResultIntent(data);
                    if (resultCode == RESULT_OK && idpResponse != null) {
                        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                        String email;
                        String bestUsername;
                        String method;
                        String id = "";
                        String photoUrl = "";

                        // The method label comes from a substring match on the provider type, and
                        // unmatched providers get "". Phone sign-in overrides it further down.
                        if (idpResponse.getProviderType().contains("facebook.com"))
                            method = "facebook";
                        else if (idpResponse.getProviderType().contains("twitter.com"))
                            method = "twitter";
                        else if (idpResponse.getProviderType().contains("google.com"))
                            method = "google";
                        else
                            method = "";

                        // The email is taken from the response first, then from the signed-in
                        // user, and finally from the first provider entry that has one. If none
                        // does, it stays "".
                        if (idpResponse.getEmail() != null) {
                            email = idpResponse.getEmail();
                        } else if (firebaseUser.getEmail() == null) {
                            email = "";
                            for (UserInfo ui : firebaseUser.getProviderData()) {
                                if (ui != null && ui.getEmail() != null) {
                                    email = ui.getEmail();
                                    break;
                                }
                            }
                        } else {
                            email = firebaseUser.getEmail();
                        }

                        // With no email and a provider other than phone, sign-in cannot continue,
                        // so the error is logged and shown. Its Accept button restarts the login
                        // flow.
                        if (Strings.isNull(email) && !idpResponse.getProviderType().equals("phone")) {
                            try {
                                AuthUI.getInstance().c(this);
                            } catch (Exception e) {
                                Logs.logException(e);
                            }

                            showMessage("Ha ocurrido un error", "No hemos podido obtener el email durante el proceso de login. Por favor borra la cache de la app o vuelve a intentarlo con otro método");
                        } else {
                            // The display name is chosen the same way: the user's own name first,
                            // otherwise the first provider entry that has one.
                            if (firebaseUser.getDisplayName() == null) {
                                bestUsername = "";

                                for (UserInfo ui : firebaseUser.getProviderData()) {
                                    if (ui != null && ui.getDisplayName() != null) {
                                        bestUsername = ui.getDisplayName();
                                        break;
                                    }
                                }
                            } else {
                                bestUsername = firebaseUser.getDisplayName();
                            }

                            // Phone users get a synthetic email and username from the number
                            // without "+". For example, +34600111222 gives
                            // "phone_number_34600111222" and "34600111222", and the id is the MD5
                            // of the full number.
                            if (idpResponse.getProviderType().equals("phone")) {
                                email = "phone_number_" + firebaseUser.getPhoneNumber().replace("+", "");
                                bestUsername = firebaseUser.getPhoneNumber().replace("+", "");
                                id = Strings.md5(firebaseUser.getPhoneNumber());
                                method = "phone";
                            }

                            if (Strings.isNull(bestUsername) && !Strings.isNull(email)) {
                                bestUsername = email.split("@")[0];
                            }

                            // Keeps the last non-empty provider UID, overwriting any id set above,
                            // including the phone hash, whenever an entry has one.
                            for (UserInfo ui : firebaseUser.getProviderData()) {
                                if (ui != null) {
                                    if (!Strings.isNull(ui.getUid())) {
                                        id = ui.getUid();
                                    }
                                }
                            }

                            loginWithFirebase(email, Strings.isNull(bestUsername) ? email.split("@")[0] : bestUsername, method, id, firebaseUser.getPhotoUrl() != null ? firebaseUser.getPhotoUrl().toString() : photoUrl);
                        }
                    } else {
                        // A null response ends the splash; error code 1 is shown as a connectivity
                        // problem. A failure while reading the error code falls back to the
                        // generic message.
                        if (idpResponse == null) {
                            finish();
                        } else {
                            try {
                                if (idpResponse.getError().getErrorCode() == 1) {
                                    showMessage("No tienes internet", "Al parecer tu conexión a internet está fallando ahora mismo. Conéctate a la red y vuelve a intentarlo");
                                } else {
                                    showMessage("Error desconocido", "Comprueba que tengas los servicios de google play instalados y actualizados antes de hacer login");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMessage("Error desconocido", "Comprueba que tengas los servicios de google play instalados y actualizados antes de hacer login");
                            }
                        }
                    }
                }

                break;
            }
        }
    }


    private void checkForRescuePopup() {
        // The library instance is static, so it is set up only once per process.
        if (RescueLib.instance == null) {
            RescueLib.init(AppEndpoint.PV);
        }

        showProgress("Comprobando actualizaciones", 10);
        RescueLib.getInstance().checkForRescuePopUp(this, this);
    }

    private void onLoginSuccess(final UserSession session) {
        Emails.setUserEmail(session.email);

        // The current email goes first, followed by the saved emails, and the combined list
        // replaces the stored list.
        ArrayList<String> correos = new ArrayList<>();
        correos.add(session.email);
        correos.addAll(UserSession.getSavedEmails());
        Emails.setUserEmails(correos);


        SimpleToast.showLong("¡Bienvenido " + session.username + "!");

        // The welcome task runs after the toast; the rest of the post-login flow happens inside
        // it.
        new WelcomeTask(SplashActivity.this, session).start();
    }

    private void loginWithFirebase(String email, String bestUsername, String method, String id, String profileImage) {
        showProgress("Iniciando sesión", 70);

        // Logs every login field at debug level before the asynchronous server call.
        Logs.DEBUG("FIREBASE_LOGIN", "email: " + email + ", name: " + bestUsername + ", provider: " + method + ", id: " + id + ", photo: " + profileImage);

        // The callback is built with this activity, so the server result can return through the
        // static bridges.
        ServerApi.runAsyncSocialTask(method, id, email, bestUsername, profileImage, new LoginCallback(SplashActivity.this));
    }

    private void showMessage(final String title, final String message) {
        showMessageWithActions(title, message, false, false, "");
    }

    private void showBlockingMessage(final String title, final String message, final boolean isBlocking) {
        showMessageWithActions(title, message, isBlocking, false, "");
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. Positive either wipes data and
     * finishes (blocking) or restarts sign-in; neutral resends the activation code and restarts
     * sign-in whatever the outcome. An exception while building or showing is only printed, which
     * leaves the splash on screen.
     */
    private void showMessageWithActions(final String title, final String message, final boolean isBlocking, final boolean showNeutralButton, final String email) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(title);
            builder.content(message);
            builder.positiveText("Aceptar");

            if (showNeutralButton)
                builder.neutralText("Reenviar código");

            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.onAny((dialog, which) -> {
                dialog.cancel();
                switch (which) {
                    case POSITIVE:
                        if (isBlocking) {
                            Application.clearApplicationDataAndFinish();
                        } else {
                            startLoginFlow();
                        }

                        break;
                    case NEUTRAL:
                        ServerApi.resendActivationCode(email, cancelled -> {
                            // The callback's flag picks the toast text: true reports that sending
                            // failed, false confirms the address the code went to.
                            SimpleToast.showLong(cancelled ? "No se pudo enviar en este momento" : ("Código enviado a " + email + ". Revisa tu correo y la carpeta spam"));
                            startLoginFlow();
                        });
                        break;
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress(final String message, final int progress) {
        // Posts to the UI thread because some callers, such as the background user-data sync, run
        // off it.
        Threads.runOnUiThread(() -> {
            progressBar.setProgress(progress);
            statusText.setText(message);
        });
    }

    private void startLoginFlow() {
        // Return ads are turned off before the sign-in screen opens; its result arrives in
        // onActivityResult under LOGIN_REQUEST_CODE.
        StartAppSDK.enableReturnAds(false);

        startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setTosUrl(TERMS_URL).setLogo(R.drawable.splash).setTheme(R.style.LoginTheme).a(true).setAvailableProviders(getAuthProviders()).build(), LOGIN_REQUEST_CODE);
    }


    @Override
    public void onConsentInfoUpdate(GDPRConsentState consentState, boolean consentStateChanged) {
        // Consent updates, changed or not, lead to ad-manager setup, and initializeApp runs from
        // its completion callback.
        AdManager.getInstance().initialize(this, () -> initializeApp());
    }

    private void initializeApp() {
        // The VPN check goes first and may start preloading right away, before the database call
        // below runs.
        checkVpnConnection();
        showProgress("Iniciando la base de datos", 30);

        Database.getInstance().initialize();

        // Saves the language setting in use, falling back to the app's default language string,
        // under last_lang_used.
        Preferences.write("last_lang_used", Preferences.read("settings_language", getString(R.string.lang)));
    }

    @Override
    public void onConsentNeedsToBeRequested(GDPRPreperationData data) {
        // Shows the consent dialog after a 700 ms delay, using a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(() -> {
            GDPR.getInstance().showDialog(this, AdManager.getInstance().getGdprSetup(), data.getLocation());
        }, 700);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // An empty grant array counts as a denial and leads to the explanation dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkForRescuePopup();
                } else {
                    //No concedió el permiso
                    //Muestro el rationale o voy a los ajustes de la aplicación en el sistema
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
                    dialogBuilder.title("Necesitamos el permiso");
                    // When the system will not show a rationale, the text adds instructions for
                    // enabling the permission by hand, and the positive button opens app settings
                    // instead of asking again.
                    dialogBuilder.content("El permiso que solicitamos es para poder guardar datos temporales (cache) en el almacenamiento de tu dispositivo. Si no otorgas este permiso la app no se puede utilizar lamentablemente." + (!showRationale ? " Como has marcado la opción de \"No volver a preguntar\" debes ir a los ajustes, tocar en \"Permisos\" y habilitar el permiso manualmente." : ""));
                    dialogBuilder.positiveText(showRationale ? "Otorgar permiso" : "Ir a los ajustes");
                    dialogBuilder.negativeText("Cerrar app");
                    dialogBuilder.canceledOnTouchOutside(false);
                    dialogBuilder.cancelable(false);
                    dialogBuilder.onAny((dialog, which) -> {
                        dialog.cancel();
                        switch (which) {
                            case POSITIVE: {
                                if (showRationale) {
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                                } else {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri urh = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(urh);
                                    // Opened for a result with the permission code, so coming back
                                    // from settings re-runs the permission check.
                                    startActivityForResult(intent, PERMISSION_REQUEST_CODE);
                                }
                                break;
                            }
                            case NEGATIVE: {
                                // Refusing the permission wipes app data and finishes, because
                                // launch cannot go on without it.
                                Application.clearApplicationDataAndFinish();
                                break;
                            }
                        }
                    });
                    dialogBuilder.show();


                }
                break;
            }
        }
    }

    private void updateUserData() {
        // Reached both from the static bridge and from a background thread in routeAfterStart,
        // which works because showProgress posts to the UI thread.
        showProgress("Actualizando tus datos personales", 80);
        UserSession.syncUserData();
    }


    private void startPreload() {
        new PreloadTask(this).start();
    }

    private void goToMainScreen() {
        showProgress("¡Todo finalizado! Un segundo...", 100);

        // The no-ads build opens the series screen and any other build opens the main screen;
        // finishing keeps Back from returning to the splash.
        startActivity(new Intent(getApplicationContext(), YpApp.isAdsDisabled() ? SeriesMainActivity.class : MainActivity.class));

        finish();
    }

    private void routeAfterStart() {
        try {
            // The no-ads build skips all user checks. The download query is asynchronous, so the
            // main screen opens without waiting for its result.
            if (YpApp.isAdsDisabled()) {
                DownloadManagerHelper.getFetch().getDownloads(downloadList -> {
                    if (downloadList.size() > 0) {
                        Intents.startService(DownloadManagerService.class);
                    } else {
                        Logs.verbose("DMS", "No se inicia el servicio porque no hay descargas");
                    }
                });

                goToMainScreen();
            } else {
                if (!UserSession.isLoggedIn()) {

                    showProgress("Comprobando usuario", 60);

                    try {
                        // The sign-in library's session is cleared before a new login so a stale
                        // account is not reused; a failure is only printed.
                        FirebaseAuth.getInstance().signOut();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A saved email offers the one-tap login dialog; without one the full sign-in
                    // screen opens.
                    Threads.runOnUiThread(() -> {
                        if (!Strings.isNull(Emails.getUserEmail())) {
                            loginWithSavedEmail();
                        } else {
                            startLoginFlow();
                        }
                    });
                } else {
                    // A pending "mcr" value (-1 means none) is moved once into expirable
                    // preferences and then reset to -1, so later launches do not copy it again.
                    int s = Preferences.read("mcr", -1);
                    if (s > -1) {
                        ExpirablePreferences.write("mcr", s);
                        Preferences.write("mcr", -1);
                    }


                    DownloadManagerHelper.getFetch().getDownloads(downloadList -> {
                        if (downloadList.size() > 0) {
                            Intents.startService(DownloadManagerService.class);
                        } else {
                            Logs.verbose("DMS", "No se inicia el servicio porque no hay descargas");
                        }
                    });

                    UserSession session = UserSession.getCurrent();
                    if (session != null) {
                        if (session.hasSubscription()) {
                            // The subscription is checked in the background only while the mdcu_bi
                            // flag is unset; when it is set, the check runs below with a callback
                            // instead.
                            if (!ExpirablePreferences.read("mdcu_bi", false)) {
                                showProgress("Comprobando suscripción YouPass", 75);
                                ServerApi.checkSubscription(false, null);
                            }
                        }


                        NotificationService.showNotification(session.plan);

                        // User data is synced on a background thread unless the mdcu_spd flag is
                        // set.
                        if (!ExpirablePreferences.read("mdcu_spd", false)) {
                            Threads.run(() -> updateUserData());
                        }

                        // With mdcu_bi set, the subscription check gets a UserFixCallback and the
                        // main screen is not opened here; otherwise it opens at once.
                        if (ExpirablePreferences.read("mdcu_bi", false)) {
                            Logs.verbose("UserFix", "fix needed");

                            showProgress("Actualizando tus datos personales", 80);
                            ServerApi.checkSubscription(true, new UserFixCallback(this));
                        } else {
                            Logs.verbose("UserFix", "fix dont needed");
                            goToMainScreen();
                        }
                    } else {
                        // A logged-in state without a session object just closes the splash.
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginWithSavedEmail() {
        final String email = Emails.getUserEmail();

        //No mostramos el dialog si es un usuario de telf
        if (!email.contains("phone_number_")) {
            try {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);

                dialogBuilder.title("Smart Login");
                dialogBuilder.icon(ContextCompat.getDrawable(this, R.drawable.ic_action_smart_login));

                dialogBuilder.content("¿Quieres hacer login con tu cuenta " + email.replace("phone_number_", "+") + "?");
                dialogBuilder.positiveText("Si");
                dialogBuilder.negativeText("No, usar otra cuenta");
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.onAny((dialog, which) -> {
                    dialog.cancel();

                    if (which == DialogAction.NEGATIVE) {
                        startLoginFlow();
                    } else {
                        // The saved email serves as both email and username, and its MD5 becomes
                        // the id; no photo is sent.
                        loginWithFirebase(email, email, email.contains("phone_number_") ? "phone" : "smart_login", Strings.md5(email), "");
                    }
                });

                dialogBuilder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startLoginFlow();
        }
    }
}
