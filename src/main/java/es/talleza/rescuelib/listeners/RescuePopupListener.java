package es.talleza.rescuelib.listeners;

/**
 * Estado del popup de rescate y acción del botón pulsado (ver SpecialButtonActions).
 */
public interface RescuePopupListener {

    void onPopupPainted();

    void onPopupNotPainted();

    void onPopupCancelled();

    void onPopUpError();

    /**
     * The button callbacks receive the action string configured for that button in RescueMessage.
     */
    void onPositive(String action);

    void onNegative(String action);

    void onNeutral(String action);
}
