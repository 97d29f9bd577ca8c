/*
 * Builds and shows the app's dialogs: one-time help notices, an invite flow, a privacy page,
 * connectivity, coin and download prompts. Every MaterialDialog here starts from
 * createDialogBuilder, which applies the theme and launcher icon. Help notices read a flag from
 * Preferences or ExpirablePreferences, show only while the flag allows, and store the opposite
 * value when the "don't ask again" checkbox is ticked as a button fires. Choices return through
 * DialogChoiceCallback: onAccept to go ahead, onChoice with "settings" or "cancel" otherwise,
 * sometimes with no dialog shown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.Activities;
import com.talleza.utilities.Application;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Strings;

import mx.obbevo.R;
import mx.obbevo.YpApp;

public class DialogHelper {

    /**
     * Returns the AlertDialog without showing it, so the caller must call show(). The inflated
     * layout must hold views with ids load and web.
     */
    public static AlertDialog showPrivacyDialog(Activity activity,String title,String buttonText,String url){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        LayoutInflater inflater = activity.getLayoutInflater();

        // A null parent is used because the dialog becomes the view's container through setView;
        // the matching lint warning is suppressed.
        @SuppressLint("InflateParams")
        View dialogLayout = inflater.inflate(R.layout.layout_privacy, null);
        View loading = dialogLayout.findViewById(R.id.load);
        WebView wvPrivacy = (WebView) dialogLayout.findViewById(R.id.web);
        // The client is given the loading view from the same layout.
        wvPrivacy.setWebViewClient(new PrivacyWebViewClient(loading));

        WebSettings webSettings = wvPrivacy.getSettings();
        // JavaScript is on, text defaults to UTF-8, and network images are blocked, so remote
        // pictures in the page are not fetched.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(true);


        wvPrivacy.loadUrl(url);

        builder.setView(dialogLayout);

        // The button only dismisses; nothing is reported back.
        builder.setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss());

        return builder.create();
    }

    /**
     * Shared starting point for MaterialDialogs: applies ThemeColors.dialogTheme() and tries to
     * set the launcher icon, which callers setting their own icon later replace.
     */
    public static MaterialDialog.Builder createDialogBuilder(Activity activity){
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.theme(ThemeColors.dialogTheme());
        // A failure loading the icon is swallowed, so the builder is still returned, just without
        // that icon.
        try {
            builder.icon(ContextCompat.getDrawable(activity, R.mipmap.ic_launcher));
        }
        catch (Exception ignored){}
        return builder;
    }

    /**
     * Does nothing unless splash settings exist and Strings.isNull accepts the invite prompt.
     * While show_prev_invite_window is true (its default) the prompt dialog comes first; once it
     * is false, sharing starts straight away.
     */
    public static void showInviteDialog(Activity activity){
        MaterialDialog.Builder dialog = null;
        final MaintenanceInfo info = ServerApi.getSplashSettings();
        if(info != null && !Strings.isNull(info.invitePrompt)){
            if(Preferences.read("show_prev_invite_window",true)){
                dialog = createDialogBuilder(activity);
                dialog.title("Invitar a tus amigos");
                // The server's prompt goes through Strings.fromHtml before being shown.
                dialog.content(Strings.fromHtml(info.invitePrompt));
                dialog.iconRes(R.drawable.cat_mail);
                dialog.limitIconToDefaultSize();
                dialog.positiveText("Invitar");
                // Cancelar has no handler, so it neither shares nor stores the opt-out.
                dialog.negativeText("Cancelar");
                // The checkbox starts unticked with no listener; its state is read only when a
                // button fires.
                dialog.checkBoxPromptRes(R.string.dont_ask_again, false, null);
                dialog.onPositive((d,which) -> {
                   // The opt-out box only takes effect when the positive button is pressed;
                   // sharing follows only then too.
                   if(d.isPromptCheckBoxChecked())
                       Preferences.write("show_prev_invite_window",false);
                   shareInvite(activity,info);
                });
                dialog.show();
            }
            else shareInvite(activity,info);
        }
    }

    /**
     * Shows the ranking explanation until the user ticks the checkbox; the stored true under
     * show_movies_raking_help_2 then suppresses it. Any exception is printed and swallowed.
     */
    public static void showMovieRankingHelp(Activity activity){
        try {
            boolean learned = ExpirablePreferences.read("show_movies_raking_help_2",false);
            if(!learned){
                final MaterialDialog.Builder builder = createDialogBuilder(activity);
                builder.title("Nueva manera de solicitar películas y enlaces.\r\n¡LEE CON ATENCIÓN!");
                builder.content(("Nos gustaría que las peticiones de enlaces y películas fuera lo más democrático posible. " +
                        "Por eso hemos hecho esta nueva sección donde podrás votar por un ranking de películas. Conforme votes y vayan tomando relevancia habrá " +
                        "uploaders de la comunidad que irán aportando enlaces. Debes votar dentro de la ficha de la película.\r\n" +
                        "Si la película no existe intentaremos darte la posibilidad de sugerir la ficha para que sea creada apenas sea posible. Para ésto utiliza el buscador que tienes en la barra superior. Ánímate a participar!"));
                builder.positiveText("Entendido!");
                builder.checkBoxPromptRes(R.string.dont_ask_again, false, null);

                // onAny runs for whichever button closes the dialog, so the opt-out is saved
                // however it is closed.
                builder.onAny((d,which) -> {
                   if(d.isPromptCheckBoxChecked())
                       ExpirablePreferences.write("show_movies_raking_help_2",true);
                });
                builder.show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Picks at most one of three notices in a fixed order: the new-manager notice, then the
     * long-press controls hint, then the manager settings hint; each is reached only after the one
     * before has been opted out.
     */
    public static void showDownloadManagerHelp(Activity activity){
        // With ads disabled no notice is shown at all, whatever the flags hold.
        if(YpApp.isAdsDisabled()) return;

        // The first notice's flag lives in Preferences, while the other two live in
        // ExpirablePreferences.
        final boolean newDownManager = Preferences.read("showNewDownloadManagerHelp",true);

        MaterialDialog.Builder builder;
        // Example: once showNewDownloadManagerHelp and showDownloadsControlsHelp2 are both false,
        // a call reaches the settings hint; once showDownloadsManagerSettingsHelp is false as
        // well, builder stays null and nothing shows.
        if(newDownManager){
            Drawable icon = AppCompatResources.getDrawable(activity,R.drawable.ic_new_releases_black_24dp);
            // Wrapping first lets DrawableCompat.setTint apply the accent colour on every API
            // level; each branch repeats the same wrap-then-tint steps for its icon.
            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon,ThemeColors.getAccentColor((Context) activity));
            builder = createDialogBuilder(activity).icon(icon).limitIconToDefaultSize().title("Gestor de descargas totalmente renovado").content((CharSequence)"Hemos escuchado atentamente sus comentarios y les presentamos el nuevo gestor de descargas totalmente hecho desde cero. Esperamos que sea de su agrado. Hemos trabajado duro para mejorar esta parte fundamental de la app").positiveText("Entendido").checkBoxPromptRes(R.string.dont_ask_again, false, null);
            builder.onAny((dialog,action) -> {
                if(dialog.isPromptCheckBoxChecked()){
                    Preferences.write("showNewDownloadManagerHelp",false);
                }
            });
        }
        else {
            final boolean show = ExpirablePreferences.read("showDownloadsControlsHelp2",true);
            if(show) {
                Drawable icon = AppCompatResources.getDrawable(activity,R.drawable.ic_touch_app_black_24dp);
                icon = DrawableCompat.wrap(icon);
                DrawableCompat.setTint(icon,ThemeColors.getAccentColor((Context) activity));
                builder = createDialogBuilder(activity).icon(icon).limitIconToDefaultSize().title("Controla tus descargas").content((CharSequence)"¿Sabías que si haces haces un toque largo sobre una de las descargas podrás ver opciones extras? Por ejemplo podrás borrar una de tus descargas o compartirla, una vez terminada. ¡Haz la prueba!").positiveText("Entendido").checkBoxPromptRes(R.string.dont_ask_again, false, null);

                builder.onAny((dialog, action) -> {
                    if(dialog.isPromptCheckBoxChecked()) {
                        ExpirablePreferences.write("showDownloadsControlsHelp2", false);
                    }
                });
            }
            else {
                final boolean helpShow = ExpirablePreferences.read("showDownloadsManagerSettingsHelp",true);
                if(helpShow) {
                    Drawable icon = AppCompatResources.getDrawable(activity,R.drawable.ic_settings_black_24dp);
                    icon = DrawableCompat.wrap(icon);
                    DrawableCompat.setTint(icon,ThemeColors.getAccentColor((Context) activity));
                    builder = createDialogBuilder(activity).icon(icon).limitIconToDefaultSize().title("Ajustes del gestor").content((CharSequence)"Si te fijas en la barra superior verás un icono de ajustes. Si entras podrás personalizar el gestor de descargas a tu gusto para optimizarlo según tu tipo de red, velocidad, etc. También puedes cambiar el gestor de descargas predeterminado").positiveText("Entendido").checkBoxPromptRes(R.string.dont_ask_again, false, null);

                    builder.onAny((dialog, action) -> {
                        if (dialog.isPromptCheckBoxChecked()) {
                            ExpirablePreferences.write("showDownloadsManagerSettingsHelp", false);
                        }
                    });
                }
                else
                    builder = null;
            }
        }

        // A destroyed activity cannot host a dialog, so the show is skipped; an exception from
        // show is printed rather than thrown.
        if(builder != null && !Activities.isDestroyed(activity)) {
            try {
                builder.show();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as showMovieRankingHelp using the raking_searcher_help_learned_2 flag;
     * SearchCollapseListener calls it when the search view expands.
     */
    public static void showSearcherHelp(Activity activity){
        try {
            final boolean helpLearned = ExpirablePreferences.read("raking_searcher_help_learned_2",false);
            if(!helpLearned){
                final MaterialDialog.Builder builder = createDialogBuilder(activity);
                builder.title("¿Cómo usar el buscador adecuadamente?");
                builder.content(("Te recordamos que según cada país o política de traducción no todos los títulos para una misma película son iguales. Es por esto que al buscar ficha lo hagas usando tanto el título en español latino, castellano o inglés si procede. " +
                        "Sabemos que es algo engorroso pero tenemos una base de datos muy grande y a veces los usuarios no encuentran la información por realizar las búsquedas con faltas ortográficas o escribir mal los títulos. ¡Gracias!"));
                builder.positiveText("Entendido!");
                builder.checkBoxPromptRes(R.string.dont_ask_again, false, null);

                builder.onAny((d,which) -> {
                    if(d.isPromptCheckBoxChecked())
                        ExpirablePreferences.write("raking_searcher_help_learned_2",true);
                });
                builder.show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a DownloadTask bound to the activity and callback, hands it to a TaskThread and
     * starts that thread.
     */
    public static void startDownloadTask(Activity activity,DialogChoiceCallback callback){

        final DownloadTask task = new DownloadTask(activity,callback);
        final TaskThread executor = new TaskThread(task);
        executor.start();
    }

    /**
     * Reintentar runs retryListener as given, while Cancelar has no handler of its own. An
     * exception from show is printed and swallowed.
     */
    public static void showNoInternetDialog(final Activity activity, final MaterialDialog.SingleButtonCallback retryListener){
        final MaterialDialog.Builder builder = createDialogBuilder(activity);
        builder.title("Sin conexión a internet");
        builder.content("Al intentar conectarnos algo ha fallado. Por favor comprueba que tengas conexión a internet y reintenta en unos instantes.");
        builder.positiveText("Reintentar");
        builder.negativeText("Cancelar");
        builder.onPositive(retryListener);
        try {

            builder.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the builder unshown and with no button callbacks, so the caller must attach its
     * handlers and call show(). The text embeds the app_name string resource.
     */
    public static MaterialDialog.Builder buildSuggestionDialog(Activity activity){
        final MaterialDialog.Builder dialog = createDialogBuilder(activity);
        dialog.title("Ten cuidado y considera que...");
        dialog.iconRes(R.drawable.ic_more_orange_48dp);
        dialog.limitIconToDefaultSize();
        dialog.content((CharSequence) ("Vamos a enviar la sugerencia de la película a " + Application.getString(xin.adroller.R.string.app_name) +
                " para que los usuarios uploaders la suban. Es posible que demore en aparecer en el ranking y el buscador " +
                "porque no es inmediata su indexación. Cuando la ficha sea creada y tenga enlaces te enviaremos una " +
                "notificación"));
        dialog.positiveText("Entendido");
        dialog.negativeText("Cancelar");
        return dialog;
    }

    /**
     * Fills the server's share text with the current session's refCode, opens the system chooser
     * with subject and text, then shows a long toast.
     */
    public static void shareInvite(Activity activity,MaintenanceInfo info){
        String code = UserSession.getCurrent().refCode;

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, info.shareSubject);
        // String.replace swaps every occurrence: with shareText "Usa __REF__ o __REF__" and
        // refCode "ABC" the sent text is "Usa ABC o ABC".
        intent.putExtra(Intent.EXTRA_TEXT, info.shareText.replace("__REF__",code));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)));
        // The toast appears as soon as the chooser is launched, not after a share finishes.
        SimpleToast.showLong("Recuerda a tus amigos que canjeen su código al registrarse para que ambos reciban sus monedas");
    }

    /**
     * One-button dialog; a null listener is replaced by one that cancels the dialog.
     */
    public static void showSimpleDialog(Activity activity, String title, String message, MaterialDialog.SingleButtonCallback dialogClickListener,
                                        final String positiveButton, final Boolean cancelable){
        final MaterialDialog.Builder dialog = createDialogBuilder(activity);
        dialog.title(title);
        dialog.content(message);
        dialog.cancelable(cancelable);
        if(dialogClickListener == null) dialogClickListener = (d,a) -> d.cancel();
        dialog.positiveText(positiveButton);
        dialog.onPositive(dialogClickListener);
        dialog.show();
    }

    /**
     * A null posAction likewise becomes a cancel; the negative button is added only when negAction
     * is non-null, so negButton is ignored otherwise.
     */
    public static void showOptionsDialog(Activity activity, String title, String message, MaterialDialog.SingleButtonCallback posAction,
                                        final String posButton, MaterialDialog.SingleButtonCallback negAction,
                                        final String negButton){
        final MaterialDialog.Builder dialog = createDialogBuilder(activity);
        dialog.title(title);
        dialog.content(message);

        if(posAction == null) posAction = (d,action) -> d.cancel();
        dialog.positiveText(posButton);
        dialog.onPositive(posAction);
        if(negAction != null) {
            dialog.negativeText(negButton);
            dialog.onNegative(negAction);
        }
        dialog.show();
    }

    /**
     * While download_manager_help is true (its default) the dialog is shown; once false, onAccept
     * runs at once with no dialog.
     */
    public static void showDownloadHelp(Activity activity, DialogChoiceCallback dl){
        final boolean learned = Preferences.read("download_manager_help",true);
        if(!learned){
            dl.onAccept();
            return;
        }

        // Ajustes reports onChoice("settings"), while Descargar continues through onAccept; either
        // button stores the opt-out first when the checkbox is ticked.
        DialogHelper.createDialogBuilder(activity).limitIconToDefaultSize()
                .title("Descargar").content((CharSequence)("Sabías que desde ahora puedes elegir en los ajustes si descargar con " + Application.getString(xin.adroller.R.string.app_name) + " o con tu gestor favorito de descarga? Para cambiar el gestor puedes hacerlo desde los ajustes en la sesión \"Gestor de descargas\". Las descargas pueden o no funcionar, depende de tu conexión, saturación del video host y tu móvil."))
                .positiveText("Ajustes").negativeText("Descargar").checkBoxPromptRes(R.string.dont_ask_again, false, null)
                .onPositive((d, action) -> {
                    if(d.isPromptCheckBoxChecked()) Preferences.write("download_manager_help",false);
                    dl.onChoice("settings");
                })
                .onNegative((d, action) -> {
                    if(d.isPromptCheckBoxChecked()) Preferences.write("download_manager_help",false);
                    dl.onAccept();
                }).show();
    }

    /**
     * Shows only when the mcr count in ExpirablePreferences is above zero; otherwise
     * onChoice("cancel") is reported at once without a dialog.
     */
    public static void showCoinsDialog(Activity activity,String serverName,int coinsCount,DialogChoiceCallback dl){
        final boolean coins = ExpirablePreferences.read("mcr",0) > 0;
        if(coins) {
            // Example: coinsCount 1 gives the button "Usar 1 moneda" and coinsCount 3 gives "Usar
            // 3 monedas"; the count is bold in the HTML body.
            final MaterialDialog.Builder dialog = DialogHelper.createDialogBuilder(activity).iconRes(R.drawable.ic_coins).limitIconToDefaultSize()
                    .title("Usar mis monedas").content(Strings.fromHtml("Para " + serverName + " este video necesitas utilizar <b>" +
                            coinsCount + "</b> de tus monedas. ¿Deseas continuar?"))
                    .positiveText("Usar " + coinsCount + " moneda" + (coinsCount == 1 ? "" : "s"))
                    .negativeText("Cancelar");
            // Accepting reports onAccept, while Cancelar reports onChoice("cancel"), matching what
            // the no-coins path reports.
            dialog.onPositive((d, action) -> dl.onAccept());
            dialog.onNegative((d, a) -> dl.onChoice("cancel"));
            dialog.show();
        }
        else
            dl.onChoice("cancel");
    }

    /**
     * The opt-out key is built per preText, so each context remembers its own choice. The dialog
     * appears only when item.server equals "openload" and that key is still true; any other
     * server, or a stored false, goes straight to onAccept.
     */
    public static void showOpenloadHelp(Activity activity, MovieLink item, String preText, DialogChoiceCallback dl){
        final String key = "show_open_openload_with_pop_" + preText;
        final String server = item.server;
        final boolean learned = server.equals("openload") && Preferences.read(key,true);
        if(!learned) {
            dl.onAccept();
            return;
        }

        // Setting "yp" (the default) puts the app name in the button; any other value names the
        // browser instead.
        final String localPlayer = Preferences.read("setting_openload_player","yp");

        final String appName = localPlayer.equals("yp") ? Application.getString(xin.adroller.R.string.app_name) : "el navegador";

        final String message;

        String text = "¿Sabías que ahora puedes elegir cómo abrir Openload?\r\nPor defecto se abrirá con " +
                Application.getString(xin.adroller.R.string.app_name) + " pero puedes ir a los ajustes y cambiarlo según tu preferencia.";

        message = "Abrir con " + appName;
        String title = "Elegir cómo abrir Openload";
        String posButton = message;

        // Only preText "download" switches to download wording; any other value keeps the open
        // wording. Example: "download" with setting "yp" gives the download title and the button
        // "Descargar en " plus the app name.
        if(preText.equals("download")){
            title = "Elegir cómo descargar Openload";
            text = "¿Sabías que ahora puedes elegir cómo descargar los videos de Openload?\r\nPor defecto se descargará " +
                    "con " + Application.getString(xin.adroller.R.string.app_name) + " pero puedes ir a los ajustes y cambiarlo según tu preferencia.";
            posButton = "Descargar en " + appName;

        }

        final MaterialDialog.Builder builder = DialogHelper.createDialogBuilder(activity)
        .icon(ContextCompat.getDrawable(activity, R.drawable.openload_large)).limitIconToDefaultSize()
                .title(title).content((CharSequence)text).positiveText(posButton).negativeText("Cambiar en ajustes");

        // Both buttons cancel the dialog themselves before reporting, and each stores the opt-out
        // when the checkbox is ticked.
        builder.onPositive((dialog, action) -> {
                if(dialog.isPromptCheckBoxChecked())
                    Preferences.write(key,false);

                dialog.cancel();
                dl.onAccept();
        });

        builder.onNegative((dialog, action) -> {
            if(dialog.isPromptCheckBoxChecked())
                Preferences.write(key,false);

            dialog.cancel();
            dl.onChoice("settings");
        });
        // The checkbox is set after the callbacks; they read its state only when a button fires.
        builder.checkBoxPromptRes(R.string.dont_ask_again, false, null);

        builder.build().show();
    }

}
