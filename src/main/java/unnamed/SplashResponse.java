package unnamed;

/**
 * The backend's splash answer, cached as "splash_model".
 */
public class SplashResponse {
    public MaintenanceInfo maintenance;
    /**
     * settings and popup reuse MaintenanceInfo's title and message shape.
     */
    public MaintenanceInfo settings;
    public PushStatus pushStatus;
    public MaintenanceInfo popup;
    public int splashFlag;
    public int plan;
    public String welcome;
}
