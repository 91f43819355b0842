/*
 * Holds broadcast action strings that components use to signal network changes and friend or
 * message list updates.
 */
package com.sm.chamber.app.tools;

public class MyUtils {
    //网络变化收的广播标识
    public static String CONNECTIVITY_CHANGE = "com.sm.chamber.app.CONNECTIVITY_CHANGE";
     public static String UpdateFriend = "com.sm.chamber.app.updatefriend";
     public static String  UpdateMessage = "com.sm.chamber.app.updatemessage";
}
