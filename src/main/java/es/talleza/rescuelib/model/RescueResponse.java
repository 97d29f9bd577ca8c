package es.talleza.rescuelib.model;

import java.util.List;

/**
 * JSON de rescate: configuración de endpoints y popup, y tabla de DNS.
 */
public class RescueResponse {

    /**
     * Field names mirror the JSON keys, so renaming one stops that key from filling.
     */
    public Config config;

    public List<DnsEntry> dns;

    public static class Config {

        public String endpoint;

        public String update_manager;

        public String hard_trick;

        public int max_app_version;

        public RescueMessage rescue_popup;
    }
}
