/*
 * Holds the small icon of the update notification; only Builder can create one, and it starts from
 * the update manager's own icon unless setSmallIcon or its alias setIcon replaces it.
 */
package unnamed;

import es.talleza.updatemanager.R;

/**
 * Look of the update notification.
 */
public class NotificationConfig {

    public final int smallIcon;

    private NotificationConfig(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public static class Builder {

        private int smallIcon = R.drawable.ic_stat_updatemanager_update;

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder setIcon(int icon) {
            return setSmallIcon(icon);
        }

        public NotificationConfig build() {
            return new NotificationConfig(smallIcon);
        }
    }
}
