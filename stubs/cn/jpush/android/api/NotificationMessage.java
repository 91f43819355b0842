// Stand-in for the JPush SDK: a notification message; none arrive without the push service.
package cn.jpush.android.api;

public class NotificationMessage {
}
