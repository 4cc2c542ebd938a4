// Stand-in for the JPush notification payload (cn.jpush.android.api.NotificationMessage), not served by any
// registry: the fields the app's receivers read.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The push message's id. */
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The notification's extras as a JSON object string. */
    public String notificationExtras;
}
