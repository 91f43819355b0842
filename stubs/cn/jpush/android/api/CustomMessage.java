// Stand-in for the JPush SDK: a custom (pass-through) message; none arrive without the push service.
package cn.jpush.android.api;

public class CustomMessage {
}
