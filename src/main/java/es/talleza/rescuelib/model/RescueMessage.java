package es.talleza.rescuelib.model;

/**
 * Popup de rescate ("rescue_popup" del JSON de rescate), con hasta tres botones; cada botón tiene
 * una acción (SpecialButtonActions) y un texto de ayuda opcional que se muestra antes.
 */
public class RescueMessage {

    /**
     * Field names are snake_case to match the keys of "rescue_popup", so renaming one stops that
     * key from filling.
     */
    public boolean enabled;

    public boolean cancelable;

    public int max_app_version;

    public String title;

    public String message;

    public String ok_button;

    /**
     * The action handed to RescuePopupListener.onPositive; the cancel and neutral actions go the
     * same way.
     */
    public String ok_button_action;

    public String ok_button_help;

    public String cancel_button;

    public String cancel_button_action;

    public String cancel_button_help;

    public String neutral_button;

    public String neutral_button_action;

    public String neutral_button_help;
}
