// Stand-in for ShareSDK: the Wechat platform, known by its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
