package es.talleza.hardtrick.interfaces;

/**
 * Receives the value of a script run by WebViewProvider.evaluateSimpleJs.
 */
public interface JsReturnInterface {

    /**
     * Called once with the result of one script run.
     */
    void onReturn(String value);
}
