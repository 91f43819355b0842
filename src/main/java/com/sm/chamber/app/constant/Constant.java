/*
 * Holds fixed app-wide settings as static final fields: default login values, role ids kept as
 * strings, counts and upper limits for fees, images, banners and chat input, and banner image
 * dimensions. Nothing here is computed, so each value is read directly by its field name.
 */
package com.sm.chamber.app.constant;

public class Constant {
    public static final String DEFAULT_IM_PASSWORD = "YOUR_IM_PASSWORD";
    public static final String DEFAULT_ADMIN = "admin";
    public static final String DEFAULT_USER_ID_START = "ch_";
    public static final boolean DEFAULT_FIRST_FEE = true;
    /**
     * Both role ids are Strings, so compare them with equals; a role id held as an int will not
     * match them without conversion.
     */
    public static final String default_chamber_role_id = "1";
    public static final String default_user_role_id = "8";
    public static final int DEFAULT_FEE_COUNT = 3; // 创建商会首收费默认3次
    public static final int DEFAULT_CHAMBER_INDUSTRY_COUNT = -1; // 获取全部的商会行业
    public static final boolean SHOW_UN_CHAMBER_USER = false; // 非商会用户是否可见
    public static final boolean GROUP_SHOW_SINGLE = true; // 显示实现单体反馈

    public static final int INVITE_CODE_LENGTH = 7;

    public static final int FEED_BACK_IMGS = 9; // 反馈意见图片最多9个

    public static final int OPPO_BANNER_COUNT = 6; // 发布商机广告最多 6 个

    public static final int OPPO_IMAGE_INF = 10; // 发布商机图片最多 10 个

    public static final int CHAT_MUTIPLE_MAX_COUNT = 10; // 聊天输入框多选用户时,文本输入框显示最大用户数量

    public static final int BANNER_WIDTH = 750; // 宣传图片默认宽度
    public static final int BANNER_HEIGHT = 280; // 宣传图片默认高度
    public static final int BANNER_SIZE = 200; // 宣传图片默认大小

}
