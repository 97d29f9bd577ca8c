package unnamed;

/**
 * A message of the splash answer: maintenance notice, settings or popup (coins, invitations).
 */
public class MaintenanceInfo {
    /**
     * The int fields are 0 when left unset, and the strings are null.
     */
    public int status;
    public String title;
    public String message;
    public int mcrValue;
    public int frequency;
    public int repeat;
    public String invitePrompt;
    public String shareSubject;
    public String shareText;
    public int iconType;
    public String positiveText;
    public int showNeutral;
    public String neutralText;
    public String action;
}
