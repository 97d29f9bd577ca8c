package es.talleza.rescuelib.listeners;

/**
 * Resultado de guardar la configuración de rescate, se llama en el hilo de UI.
 */
public interface OnSaveConfigErrorListener {

    /**
     * The success outcome; a failed save reports through onSaveConfigError with its exception.
     */
    void onConfigurationSaved();

    void onSaveConfigError(Exception e);
}
