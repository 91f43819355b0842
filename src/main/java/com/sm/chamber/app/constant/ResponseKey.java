/*
 * Gathers string constants used as field keys, plus four int codes near the end. Most constants
 * hold a string equal to their own field name, such as user_id = "user_id", so the identifier and
 * the key match. A few do not: Lat, Lng, is_new, F_TAG, fragment_menu_poi and the ease_ entries
 * map to differently spelled literals. The start/end marker comments only group fields and change
 * nothing at run time. All fields are static, so no instance is needed to read them.
 */
package com.sm.chamber.app.constant;

public class ResponseKey {

    /**
     * Referring to these constants instead of typing the literal keeps each key spelled one way.
     * Renaming a field changes only the identifier; the string value, and so the key itself, stays
     * the same.
     */
    public static final String id = "id";
    public static final String code = "code";
    public static final String data = "data";
    public static final String msg = "msg";
    public static final String type = "type";
    public static final String user = "user";
    public static final String city = "city";
    public static final String name = "name";
    public static final String used = "used";
    public static final String progress = "progress";
    public static final String key = "key";
    public static final String total = "total";
    public static final String selfies_img = "selfies_img";
    public static final String leader = "leader";
    public static final String state = "state";
    public static final String expire_time = "expire_time";
    /**
     * user_id and user_name further down are separate keys from id and name above, so a map
     * holding user_id is not found under id.
     */
    public static final String user_id = "user_id";
    public static final String company_name = "company_name";
    public static final String image = "image";
    public static final String images = "images";
    public static final String mobile = "mobile";
    public static final String time = "time";
    public static final String main_images = "main_images";
    /**
     * password, user_password, old_password and new_password are four distinct keys, not aliases;
     * choosing one fixes which entry is read or written.
     */
    public static final String password = "password";
    public static final String position = "position";
    public static final String content = "content";
    public static final String member = "member";
    /**
     * size and file_size are distinct keys, as are name and file_name further down; the file_
     * prefix is part of the string value too.
     */
    public static final String size = "size";
    public static final String company_job = "company_job";
    public static final String msg_disturb = "msg_disturb";
    public static final String logo_img = "logo_img";
    /**
     * hintMsg is camelCase in both identifier and value, like inputMsg, keyWords, maxLength,
     * selectData, isFirst and isContinue. String keys match only by exact equality, so letter case
     * matters.
     */
    public static final String hintMsg = "hintMsg";
    public static final String list = "list";
    public static final String kick_member = "kick_member";
    public static final String year = "year";
    public static final String url = "url";
    public static final String update_content = "update_content";
    public static final String banner_id = "banner_id";


    public static final String category_id = "category_id";

    /**
     * The value is latitude, not Lat, and Lng below maps to longitude; a search for the literal
     * key must use the long form.
     */
    public static final String Lat = "latitude"; // 纬度
    public static final String Lng = "longitude"; // 经度
    public static final String action = "action";
    public static final String ad_check = "ad_check";
    public static final String add = "add";
    public static final String auto_login = "auto_login";
    public static final String census_area = "census_area";
    public static final String change = "change";
    public static final String chat = "chat";
    public static final String child = "child";
    public static final String color = "color";
    public static final String count = "count";
    public static final String delete = "delete";
    public static final String province = "province";
    public static final String district = "district";
    public static final String force_update = "force_update";
    public static final String industry_id = "industry_id";
    public static final String issue_notices = "issue_notices";
    public static final String link = "link";
    public static final String login_type = "login_type";
    public static final String login_way = "login_way";
    /**
     * logoenterprise_logo is a separate string from enterprise_logo declared later; the two
     * constants address different entries.
     */
    public static final String logoenterprise_logo = "logoenterprise_logo";
    public static final String maxLength = "maxLength";
    public static final String members = "members";
    public static final String money = "money";
    public static final String new_msg = "new_msg";
    public static final String notify_msg = "notify_msg";
    public static final String notify_show_detail = "notify_show_detail";
    public static final String num = "num";
    public static final String page = "page";
    public static final String remark = "remark";
    public static final String role = "role";
    public static final String square = "square";
    public static final String target = "target";
    public static final String thumbnail = "thumbnail";
    public static final String token = "token";
    public static final String trade_name = "trade_name";
    /**
     * Urls also declares an upload_file constant whose value is a path, not this key; the class
     * qualifier decides which of the two a reference gets.
     */
    public static final String upload_file = "upload_file";
    public static final String upload_share = "upload_share";
    public static final String user_head = "user_head";
    public static final String user_mobile = "user_mobile";
    public static final String user_sort = "user_sort";


    /**
     * chamber_id and cur_chamber_id are different keys, so one map can carry both without one
     * entry overwriting the other.
     */
    public static final String chamber_id = "chamber_id"; // 商会id
    public static final String chamber_name = "chamber_name"; // 商会名称
    public static final String cur_chamber_id = "cur_chamber_id"; // 当前商会id
    public static final String cur_chamber_name = "cur_chamber_name"; // 当前商会名称

    public static final String file = "file"; // 文件
    public static final String source = "source"; // 平台
    public static final String version_code = "version_code"; // 版本号

    public static final String sys_version = "sys_version"; // 手机版本


    public static final String message_name = "message_name"; // 信息名称
    public static final String user_name = "user_name"; // 用户名
    public static final String user_password = "user_password"; // 用户密码
    public static final String old_password = "old_password"; // 旧密码
    public static final String new_password = "new_password"; // 新密码
    public static final String nick_name = "nick_name"; // 昵称
    public static final String role_id = "role_id"; // 角色id
    public static final String role_name = "role_name"; // 角色名称
    public static final String area_code = "area_code"; // 手机号地区码
    /**
     * invite_code and invited_code differ by a single letter, so a hand-typed literal can silently
     * hit the other key; referencing the constants prevents that.
     */
    public static final String invite_code = "invite_code"; // 邀请码
    public static final String invited_code = "invited_code"; // 上级邀请码

    public static final String max_count = "max_count"; // 最大可输入字数
    public static final String industry = "industry"; // 行业名称
    public static final String niche = "niche"; // 商机
    public static final String description = "description"; // 描述
    public static final String introduce = "introduce";

    public static final String enterprise_introduce = "enterprise_introduce";

    public static final String project_introduce = "project_introduce";
    public static final String project_type = "project_type";
    public static final String inputMsg = "inputMsg";
    public static final String keyWords = "keyWords"; // 搜索关键词
    public static final String is_account = "is_account";


    public static final String advice_manage = "advice_manage"; // 建议管理
    public static final String dynamic_manage = "dynamic_manage"; // 动态管理
    public static final String carousel_manage = "carousel_manage"; // 轮播图管理
    public static final String party_manage = "party_manage"; // 党建管理
    public static final String fee_manage = "fee_manage"; // 收费管理
    public static final String notice_manage = "notice_manage"; // 通知公告
    /**
     * These values begin with em_ and differ from their field names, so code that writes the
     * literal em_apns_ext instead of the constant only shows up in a search for the literal.
     */
    public static final String ease_push_msg = "em_apns_ext"; // 推送扩展字段 JSONObject
    public static final String ease_push_msg_title = "em_push_name"; // 推送标题
    public static final String ease_push_msg_content = "em_push_content"; // 推送内容
    public static final String voice_video_alert = "voice_video_alert"; // 是否接收语音视频通知
    public static final String look_statis = "look_statis"; // 查看统计
    public static final String industry_del = "industry_del"; // 删除行业

    /**
     * Like the push keys above, these two map to em_ literals rather than to their field names.
     */
    public static final String ease_ignore_notification = "em_ignore_notification"; // 是否忽略推送
    public static final String ease_force_notification = "em_force_notification"; // 是否强制推送
    public static final String img = "img";
    public static final String create_conference = "create_conference";
    public static final String fee_state = "fee_state";
    public static final String expires = "expires";

    public static final String pay_state = "pay_state";
    public static final String show_day = "show_day";
    public static final String pay_money = "pay_money";
    public static final String pay_type = "pay_type";
    public static final String trade_id = "trade_id";
    public static final String out_trade_no = "out_trade_no";
    public static final String title = "title";
    public static final String image_link = "image_link";
    public static final String content_imgs = "content_imgs";
    public static final String issue_state = "issue_state";
    public static final String check_state = "check_state";
    public static final String custom_time = "custom_time";
    public static final String dues = "dues";
    public static final String term = "term";
    public static final String days = "days";
    public static final String collect = "collect";
    public static final String release_fee = "release_fee";
    public static final String promotion_type = "promotion_type";
    public static final String address = "address";
    /**
     * The literal is new, a Java reserved word that cannot serve as an identifier, so the field is
     * named is_new while the key stays new.
     */
    public static final String is_new = "new";
    public static final String chamber = "chamber";
    public static final String chamber_commerce = "chamber_commerce";
    /**
     * Urls has its own create_group holding a path; ResponseKey.create_group is the plain key
     * string create_group.
     */
    public static final String create_group = "create_group";
    public static final String show = "show";
    public static final String wait = "wait";
    public static final String group_valid = "group_valid";
    public static final String msg_open_shake = "msg_open_shake";
    public static final String brands_model = "brands_model";
    public static final String brands_name = "brands_name";
    public static final String fee_id = "fee_id";
    public static final String open_type = "open_type";
    public static final String group_name = "group_name";
    public static final String new_msg_alert = "new_msg_alert";
    public static final String parent_id = "parent_id";
    public static final String image_url = "image_url";

    public static final String from_id = "from_id";
    public static final String to_id = "to_id";
    public static final String goods_introduce = "goods_introduce";

    public static final String select_user = "select_user";
    public static final String apply_state = "apply_state";
    public static final String user_synopsis = "user_synopsis";
    public static final String edit_job = "edit_job";
    public static final String invite_user_name = "invite_user_name";
    public static final String edit_role = "edit_role";

    public static final String sort = "sort";
    public static final String sku = "sku";
    public static final String sku_name = "sku_name";
    public static final String sku_price = "sku_price";
    public static final String banner = "banner";
    public static final String wifi_download_video = "wifi_download_video";
    public static final String wifi_download_img = "wifi_download_img";
    public static final String msg_open_voice = "msg_open_voice";
    public static final String group_owner = "group_owner";
    public static final String search = "search";
    public static final String extra = "extra";
    public static final String single_chat_id = "single_chat_id";

    public static final String group_id = "group_id";
    public static final String user_sex = "user_sex";
    public static final String end_time = "end_time";
    public static final String files = "files";
    public static final String picture = "picture";

    public static final String check_type = "check_type";
    public static final String thumb_icon = "thumb_icon";
    public static final String check_desc = "check_desc";
    public static final String check_time = "check_time";
    public static final String check_oppo = "check_oppo";
    public static final String oppo_state = "oppo_state";
    public static final String oppo_id = "oppo_id";
    public static final String oppo_end_time = "oppo_end_time";
    public static final String oppo_describe = "oppo_describe";
    public static final String oppo_name = "oppo_name";
    public static final String single = "single";
    public static final String card_hand_img = "card_hand_img";
    public static final String card_front_img = "card_front_img";
    public static final String card_versa_img = "card_versa_img";
    public static final String is_share = "is_share";
    public static final String is_default = "is_default";
    public static final String file_size = "file_size";
    public static final String file_name = "file_name";
    public static final String file_type = "file_type";
    public static final String file_path = "file_path";
    public static final String is_group = "is_group";
    public static final String is_meeting = "is_meeting";
    public static final String member_check = "member_check";
    public static final String selectData = "selectData";
    public static final String isFirst = "isFirst";
    public static final String isContinue = "isContinue";
    public static final String industry_add = "industry_add";
    /**
     * The field name is upper case but the value is the lower-case f_tag; because keys match by
     * exact string, F_TAG itself is not the key.
     */
    public static final String F_TAG = "f_tag";
    public static final String area = "area";
    public static final String contact_name = "contact_name";
    public static final String contact_company = "contact_company";
    public static final String contact_phone = "contact_phone";
    public static final String contact_address = "contact_address";
    public static final String record = "record";
    public static final String card_num = "card_num";

    /**
     * From here to UNENABLE_CHAMBER the constants are int codes rather than string keys. All four
     * values differ, so each can be its own case label in a switch.
     */
    public static final int SUCCESS_CODE = 2000;
    /**
     * RE_LOGIN_2 holds 1010 and RE_LOGIN holds 1012, two separate codes; a comparison against one
     * of them does not match the other.
     */
    public static final int RE_LOGIN_2 = 1010;
    public static final int RE_LOGIN = 1012;
    public static final int UNENABLE_CHAMBER = 1024;

    //*******发布商机广告start*********
    public static final String certificate_img = "certificate_img";
    public static final String fixed_time = "fixed_time";
    public static final String percentage = "percentage";
    //*******发布商机广告end*********


    //*******商会审核start*********
    public static final String edit_auth = "edit_auth";
    /**
     * The edit_ keys here, like edit_job and edit_role earlier, are separate strings whose values
     * equal their field names.
     */
    public static final String edit_organization = "edit_organization";
    public static final String auth = "auth";
    public static final String edit_information = "edit_information";
    public static final String edit_introduce = "edit_introduce";
    public static final String read_file = "read_file";

    //************支付start
    public static final String format = "format";
    /**
     * These fields sit inside the payment markers, which themselves lie inside the chamber-review
     * markers; the nesting exists only in comments and has no effect on any value.
     */
    public static final String enterprise_logo = "enterprise_logo";
    public static final String thumb = "thumb";


    //************支付end


    //*******商会审核end*********


    //************置顶start
    public static final String create_time = "create_time";
    /**
     * number is a separate key from num and count declared earlier; the three are not
     * interchangeable.
     */
    public static final String number = "number";

    /**
     * The field name has a fragment_ prefix that the value lacks, so the key is menu_poi.
     */
    public static final String fragment_menu_poi = "menu_poi";

    //************置顶end


    //************下载图片设置start
    public static final String down_url = "down_url";

    //************下载图片设置end

    public ResponseKey() {
    }
}
