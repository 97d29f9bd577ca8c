package unnamed;

/**
 * The push message of the splash answer; code above 0 shows it, -1 only to admins.
 */
public class PushStatus {
    public int code;
    public String title;
    /**
     * With an empty message ShareHandler shows nothing, whatever the code.
     */
    public String message;
}
