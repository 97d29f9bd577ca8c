package es.talleza.rescuelib.base;

/**
 * Listado general de endpoints donde se puede encontrar la configuración
 * de rescate.
 */
public enum AppEndpoint {
    /**
     * getJsonEndpoint returns these URLs. RescueLib may replace the scheme and host with the
     * HOST_SETTING value and always appends a "p" query parameter.
     */
    PV("https://config.example/rescue_pv.json"),
    MUSIC("https://config.example/rescue_music.json"),
    TV("https://config.example/rescue_tv.json"),
    XXX("https://config.example/rescue_xxx.json"),
    TVLIGHT("https://config.example/rescue_tvlight.json"),
    SPORTS("https://config.example/rescue_sports.json"),
    /**
     * This URL is plain http and has no query string, so the "p" parameter is added with '?'.
     */
    XIN_DOWNLOADS("http://api.example/xin/developer_test.php");

    /**
     * JSON endpoint
     */
    public String jsonEndpoint;


    /**
     * Inicializa el EndPoint que pertenece a un recurso JSON.
     *
     * @param endpoint endpoint del archivo que contiene el JSON de rescate
     */
    AppEndpoint(String endpoint) {
        jsonEndpoint = endpoint;
    }

    /**
     * Obtiene el endpoint JSON
     *
     * @return devuelve el endpoint de tipo String sin formatear
     */
    public String getJsonEndpoint() {
        return jsonEndpoint;
    }
}
