package unnamed;

/**
 * One push message as the messaging service reads it from the message's data.
 */
public class PushActionHandler {
    public String title;
    public String subtitle;
    public String action;
    public String actionId;
    public String extraData;
    public String icon;
    public String picture;
    public String ads;
    public String group;
    public int notificationId;

    @Override
    public String toString() {
        return "PushActionHandler{title='" + title + "', subtitle='" + subtitle + "', action='" + action + "', actionId='" + actionId
                + "', extraData='" + extraData + "', icon='" + icon + "', picture='" + picture + "', ads='" + ads + "', group='" + group
                + "', notificationId=" + notificationId + "}";
    }
}
