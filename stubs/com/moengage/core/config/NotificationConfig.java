// Stand-in for the MoEngage SDK (not served by any registry): notification icons and colour.
package com.moengage.core.config;

public final class NotificationConfig {
    private final int smallIcon;
    private final int largeIcon;
    private final int notificationColor;
    private final boolean isMultipleNotificationInDrawerEnabled;

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor,
            boolean isMultipleNotificationInDrawerEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public int getNotificationColor() {
        return notificationColor;
    }

    public boolean isMultipleNotificationInDrawerEnabled() {
        return isMultipleNotificationInDrawerEnabled;
    }
}
