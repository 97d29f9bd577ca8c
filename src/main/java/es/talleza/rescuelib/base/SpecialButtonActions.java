package es.talleza.rescuelib.base;

/**
 * Listado de acciones especiales que se pueden asignar en un botón rescue_popup.
 */
public enum SpecialButtonActions {
    /**
     * Each constant carries its lowercase text, which asString returns.
     */
    CLEAR_CACHE("clear_cache"),
    SETTINGS("settings"),
    FINISH_APP("finish"),
    CONTINUE("continue"),
    NONE("none");

    /**
     * Acción de cadena con el texto del enum que se usará a la hora de procesar la acción.
     */
    public String action;

    /**
     * Inicializa el SpecialButton Action.
     *
     * @param string cadena de texto donde el enum podrá solicitar su acción
     */
    SpecialButtonActions(String string) {
        action = string;
    }

    /**
     * Devuelve el enum SpecialButtonAction en texto.
     *
     * @return el enum en formato texto.
     */
    public String asString() {
        // Returns the text value, e.g. FINISH_APP gives "finish", not the constant name.
        return action;
    }
}
