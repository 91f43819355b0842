// Stand-in for ShareSDK: the QZone platform, known by its name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
