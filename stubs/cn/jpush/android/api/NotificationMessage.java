// Stand-in for JPush (not served): a notification as the receiver is told of it.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The push's custom extras, as JSON. */
    public String notificationExtras;
}
