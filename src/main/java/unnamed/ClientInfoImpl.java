/*
 * Mutable holder of client identity fields. It exposes uuid, account hint, app id and channel id
 * through the ClientInfo getters, has a setter for each of the five fields, and lists all five in
 * toString.
 */
package unnamed;

public class ClientInfoImpl implements ClientInfo {
    public static final String DEFAULT_APP_ID = "APPID";
    public String accountHint;
    /**
     * Starts as DEFAULT_APP_ID, so getAppId returns it until a non-null id is set.
     */
    public String appId = DEFAULT_APP_ID;
    public String uuid;
    public String wpConnectionId;
    public String channelId;

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public String getAccountHint() {
        return this.accountHint;
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Has no getter here; its value shows only in toString.
     */
    public void setWpConnectionId(String wpConnectionId) {
        this.wpConnectionId = wpConnectionId;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAppId(String appId) {
        // A null argument is ignored, so the current value, at first DEFAULT_APP_ID, is kept
        // rather than cleared.
        if (appId != null) {
            this.appId = appId;
        }
    }

    @Override
    public String toString() {
        return "ClientInfoImpl{uuid=" + this.uuid + " accountHint=" + this.accountHint + " wpConnectionId=" + this.wpConnectionId + " appId=" + this.appId + " channelId=" + this.channelId + "}";
    }
}
