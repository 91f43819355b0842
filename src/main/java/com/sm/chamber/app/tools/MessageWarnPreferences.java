/*
 * Stores boolean notification and privacy switches in a private SharedPreferences file through one
 * lazily created, process-wide instance. Callers get the instance with getInstance, write with
 * onSave and read with onMessageState. Both build the key by joining an id with one of the string
 * constants below. A key that was never saved reads as false.
 */
package com.sm.chamber.app.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class MessageWarnPreferences {
    /**
     * The single shared instance. Once it is created it keeps the Context from the first
     * getInstance call.
     */
    private static MessageWarnPreferences sharedTools;
    private SharedPreferences shared;
    private Context mContext;
    private final String SHARED_NAME = "sm_chamber_warn";

    /**
     * The preferences file is opened once here, so every later read and write goes to the same
     * "sm_chamber_warn" file.
     */
    private MessageWarnPreferences(Context mContext) {
        this.mContext = mContext;
        shared = this.mContext.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE); //私有读写权限
    }

    /**
     * The instance is built only on the first call. Later calls return it and ignore the Context
     * they pass.
     */
    public static MessageWarnPreferences getInstance(Context mContext) {
        if (null == sharedTools) {
            synchronized (MessageWarnPreferences.class) {
                if (null == sharedTools) {
                    sharedTools = new MessageWarnPreferences(mContext);
                }
            }
        }
        return sharedTools;
    }

    public void onSave(String id, String name, boolean status) {
        // The key is id followed directly by name, with no separator; for example id "12" with
        // NEW_MSG_NOTIFY gives "12new_msg_notify". commit() writes synchronously before this
        // returns.
        shared.edit().putBoolean(id + name, status).commit();
    }

    public boolean onMessageState(String id, String state) {
        // state must be the same constant used when saving so that the joined key matches. A
        // missing key returns false.
        return shared.getBoolean(id + state, false);
    }

    //新消息提示
    public static final String NEW_MSG_NOTIFY = "new_msg_notify";
    //接收商会成员
    public static final String RECEIVE_CHAMBER_MEMBER = "receive_chamber_member";
    //显示消息通知详情
    public static final String NOTIFY_DETAILS = "notify_details";
    //声音
    public static final String VOINCE = "voince";
    //震动
    public static final String VIBRATOR = "vibrator";
    //消息免打扰
    public static final String MSG_DISTURB = "msg_disturb";
    //消息置顶
    public static final String MSG_TOP = "msg_top";
    //显示昵称
    public static final String SHOW_NICKNAME = "show_nickname";
    //多媒体消息提醒
    public static final String MULTIMEDIA_WARN = "multimedia_warn";
    //免打扰模式
    public static final String DISTURB_PATTERN = "disturb_pattern";
    //非wifi环境不主动下载图片
    public static final String NO_WIFI_IMAGE = "no_wifi_image";
    //非wifi环境不主动下载视频
    public static final String NO_WIFI_VIDEO = "no_wifi_video";
    //查看揪我的人
    public static final String LOOK_WEEK_OPPO = "look_week_oppo";
    //查谁我了解我
    public static final String LOOK_MY_INFO = "look_my_info";
    //谁不让我揪
    public static final String UN_LOOK_OPPO = "un_look_oppo";
    //选择手机用户
    public static final String SELECT_PHONE_USER = "select_phone_user";
}
