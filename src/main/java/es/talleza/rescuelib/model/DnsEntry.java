package es.talleza.rescuelib.model;

/**
 * Entrada "dns" del JSON de rescate: IP de un host.
 */
public class DnsEntry {

    /**
     * Field names match the "dns" entry keys of the rescue JSON.
     */
    public String host;

    public String ip;
}
