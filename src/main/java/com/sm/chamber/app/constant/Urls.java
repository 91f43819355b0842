/*
 * Gathers server addresses and endpoint paths as static string constants. Four base addresses open
 * the class. Most other entries are relative paths that start with api/ and no leading slash,
 * fitting after a base that ends in a slash. A few are complete URLs that stand on their own. Two
 * of those spell out the HOST address literally instead of being built from HOST, so changing HOST
 * leaves them unchanged. get_chamber_oppo and chamber_oppo_search hold the same path,
 * api/opportunities.
 */
package com.sm.chamber.app.constant;

public class Urls {

    /**
     * HOST ends in a slash and the relative paths start without one, so plain concatenation gives
     * a single separator. For example, HOST + LOGIN yields HOST followed directly by api/login.
     */
    public static final String HOST = "https://api.app.example/";
    /**
     * SOCKET holds a host and path with no scheme, unlike the three addresses around it, so a
     * scheme has to be placed in front before it forms a complete URI.
     */
    public static final String SOCKET = "im.app.example/ws";
    /**
     * MESSAGE and Voice are separate base addresses, each ending in a slash. A relative path
     * joined to HOST does not reach them.
     */
    public static final String MESSAGE = "http://im.app.example/";
    public static final String Voice = "http://media.app.example/";
    // 名片页面
    public static final String CARD = "https://card.app.example/admin/app/#/businessCardPage/";
    // 查询version
    public static final String check_version = "api/version";

    // 图片上传
    public static final String upload_file = "api/upload";
    // 验证码相关接口
    public static final String get_validate = "api/sms";
    // 上传聊天语音
    public static final String upload_voice = "api/im/uploadFileForIM";

    /**
     * The chat paging paths nest one folder deeper, under api/chat_records/, yet stay relative
     * like the rest.
     */
    public static final String chat_group_paging = "api/chat_records/getChatGroupPaging";

    public static final String chat_single_paging = "api/chat_records/getChatSinglePaging";

    /**
     * Compare group_message below: its path spells getofflineMessage with a lower-case o, so the
     * two literals are not interchangeable.
     */
    public static final String get_offline_message = "api/single_message/getOfflineMessage";



    public static final String group_message = "api/group_message/getofflineMessage";


    //检测是否重复手机号 检测是否重复用户名
    public static final String check_phone = "api/checkPhone";

    //注册
    public static final String register = "api/register";
    //注册商会用户协议
    public static final String register_chamber_user = "https://www.docs.example/tools/app/zcxy.html";

    //忘记密码
    public static final String forget_password = "api/forget";

    //发现 系统反馈
    public static final String submit_feed_back = "api/feedback";

    //发现 帮助中心
    public static final String get_help_list = "api/helplist";
    //发现 帮助中心详情
    public static final String get_help_details = "api/helpinfo";

    //登录
    public static final String LOGIN = "api/login";

    // 获取图形验证码
    public static final String get_carouselChart = "api/carouselChart";

    // 用户信息
    public static final String get_user_inf = "api/getUserInfo";

    // 修改用户信息
    public static final String update_user = "api/updateUser";
    //修改密码
    public static final String update_password = "api/updatepwd";

    // 实名认证
    public static final String real_name_auth = "api/identification";

    // 已经加入的商会
    public static final String get_join_chamber_inf = "api/userChamberList";
    //恢复注销交易商会
    public static final String un_cancel_user = "api/unCancelUser";

    // 获取用户身份 user_id
    public static final String get_checkuser = "api/checkUser";

    // 商会列表
    public static final String load_chamber_list = "api/chambers";

    // 群组列表
    public static final String get_group_list = "api/grouplist";
    // 创建群组
    public static final String create_group = "api/creategroup";
    // 群组信息
    public static final String get_group_Info = "api/getGroupInfo";
    // 会议记录
    public static final String get_meeting_records = "api/getDelGroupList";

    // 同步通讯录
    public static final String get_contact = "api/contacts";

    // 更换手机号
    public static final String change_phone = "api/changePhone";

    // 创建商会所需费用
    public static final String get_chamber_fee = "api/cost";
    // 设置商会费用
    public static final String set_chamber_fee = "api/setcost";

    // 申请成为商会会员
    public static final String user_apply_join = "api/join";

    //设置默认商会
    public static final String set_default_chamber = "api/default";

    // 注销用户
    public static final String cancel_user = "api/cancelUser";

    // 商会通知最新信息
    public static final String get_notify_inf = "api/noticeinfo";

    // 申请列表 apply_state
    public static final String chamber_apply_user = "api/applylist";

    // 申请详情
    public static final String get_applydetail = "api/getApplyDetail";

    //申请设置广告
    public static final String apply_banner = "api/applybanner";
    // 创建商会
    public static final String chamber_create = "api/create";

    // 商会资料修改
    public static final String edit_chamber_inf = "api/editchamber";

    // 商会信息
    public static final String get_chamber_inf = "api/chamberinfo";
    public static final String get_chambers_unset_feerole_list = "api/chambersUnSetFeeRoleList";
    public static final String set_chamber_role_fee = "api/setChamberRoleFee";
    public static final String del_chamber_role_fee = "api/delChamberRoleFee";
    public static final String chamber_role_fee_list = "api/chamberRoleFeeList";
    public static final String user_show_fee_list = "api/userShowFeeList";
    // 商会成员缴费时间
    public static final String chamber_user_fee_time = "api/chamberUserList";

    // 商会申请进度
    public static final String chamber_check_progress = "api/chamberschedule";
    //同意 拒绝申请
    public static final String check_apply_user = "api/agreeapply";


    // 修改人员资料
    public static final String edit_chamber_user_intro = "api/editmember";
    /**
     * The edit counterpart above uses api/editmember; the two paths share no stem, so neither can
     * be derived from the other.
     */
    public static final String get_chamber_user_intro = "api/memberInfo";


    // 聊天记录与投诉
    public static final String del_chat = "api/chat_single_user/delChat";
    /**
     * Both delete paths end in delChat but sit under different prefixes, api/chat_single_user/ and
     * api/group_user/, so only the prefix tells them apart.
     */
    public static final String del_group_chat = "api/group_user/delChat";
    public static final String get_ImGroup_records = "api/getImGroupRecord";
    public static final String add_im_complaint = "api/addImComplaint";
    public static final String get_im_complaint = "api/getImComplaint";
    public static final String get_im_complaint_reason = "api/getImComplaintReason";


    // 商会人员岗位
    public static final String get_chamber_job = "api/organization";

    //邀请码 链接生成路径
    public static final String app_register_invate = "https://api.app.example/api/invite/";

    //退会
    public static final String delete_chamber_user = "api/movemember";

    // 关于商会
    public static final String about_chamber = "https://www.docs.example/tools/app/about.html";

    // 自定义组织
    public static final String create_new_chamber = "api/newchamber";
    // 收藏列表
    public static final String collect_list = "api/nichecolllist";
    // 修改收藏状态
    public static final String update_collect_state = "api/collectniche";
    // 行业圈
    public static final String get_square_list = "api/niches";
    // 通知列表
    public static final String get_notices_list = "api/notices";
    // 反馈意见
    public static final String add_notice_feedback = "api/addNoticeFeedback";
    public static final String get_notice_feedback = "api/getNoticeFeedback";


    // 获取行业商机
    public static final String get_chamber_oppo = "api/opportunities";
    // 搜索商会商机
    public static final String chamber_oppo_search = "api/opportunities";
    // 获取用户参与过的商机
    public static final String chamber_user_oppo = "api/nichedynamic";
    //行业名称id获取
    public static final String GET_ALL_INDUSTRY = "api/industries";
    //推送给谁
    public static final String check_is_issue_oppo = "api/allowniche";

    //根据发布商机类型 获取商机用户
    public static final String get_type_list = "api/chamber/getTypeList";

    //能否发布商机广告
    public static final String check_banner = "api/checkbanner";

    // 获取商会通讯录
    public static final String get_contact_chamber = "api/chamber/getContact";

    // 组织排序
    public static final String org_sort = "api/orgsort";

    // 商会已发布的通知
    public static final String get_chamber_notice_list = "api/chamberNoticeList";

    //BriefingChamberActivity 简报的移动端的h5跳转
    public static final String get_description = "api/chamber/getDescription";

    //BriefingChamberActivity 党报的移动端的h5跳转
    public static final String get_party_conference = "api/chamber/getPartyConference";
    public static final String edit_party_conference = "api/chamber/editPartyConference";
    public static final String delete_party_conference = "api/chamber/deletePartyConference";
    public static final String get_party_conferences = "api/chamber/getPartyConferences";

    //添加党建会议
    public static final String add_party_conference = "api/chamber/addPartyConference";

    //党建会议详情
    public static final String get_party_conference_home = "api/chamber/getPartyConferenceDetail";

    //SubmitApplyChamberActivity 申请编辑入会
    public static final String edit_job_user = "api/roleandmember";

    // 建议
    public static final String add_advice = "api/chamber/addAdvice";
    /**
     * get_advices and get_advice below differ by one letter in both field name and path,
     * getAdvices versus getAdvice, so they are easy to swap.
     */
    public static final String get_advices = "api/chamber/getAdvices";

    public static final String get_advice = "api/chamber/getAdvice";

    public static final String add_dynamic = "api/chamber/addDynamic";

    /**
     * get_banner is declared among api/chamber/ paths, but its value api/banners has no chamber/
     * segment.
     */
    public static final String get_banner = "api/banners";

    public static final String edit_dynamic = "api/chamber/editDynamic";

    public static final String add_carousel = "api/chamber/addCarousel";

    public static final String delete_dynamic = "api/chamber/deleteDynamic";
    public static final String change_dynamic = "api/chamber/changeDynamic"; //type  0 取消重要通知  1 设置为重要通知
    public static final String edit_party_dynamic = "api/chamber/editPartyDynamic";
    public static final String delete_party_dynamic = "api/chamber/deletePartyDynamic";
    public static final String add_party_dynamic = "api/chamber/addPartyDynamic";
    public static final String get_dynamic = "api/chamber/getDynamic";
    public static final String get_party_dynamic = "api/chamber/getPartyDynamic";

    public static final String get_dynamic_home = "api/chamber/getDynamicDetail";
    public static final String get_party_dynamic_home = "api/chamber/getPartyDynamicDetail";

    /**
     * get_dynamics maps to getDynamics, while get_dynamics_list further down maps to
     * getDynamicList; field names and path names do not line up one to one.
     */
    public static final String get_party_dynamics = "api/chamber/getPartyDynamics";
    public static final String get_dynamics = "api/chamber/getDynamics";

    /**
     * These three join add_carousel above as the carousel paths, all under api/chamber/.
     */
    public static final String get_carousels = "api/chamber/getCarousels";
    public static final String delete_carousel = "api/chamber/deleteCarousel";
    public static final String sort_carousel = "api/chamber/sortCarousel";

    public static final String get_search_data = "api/chamber/getSearchData";

    public static final String get_data_list = "api/chamber/getDataList";

    public static final String get_rules = "api/chamber/getRules";

    public static final String get_dynamics_list = "api/chamber/getDynamicList";

    /**
     * These three notice paths use camelCase segments directly under api/, without the chamber/
     * folder used by the dynamic and carousel paths above.
     */
    public static final String get_user_notice_list = "api/userNoticeList";
    public static final String get_user_unread_notice_count = "api/userUnReadNoticeCount";
    public static final String set_notice_read = "api/setNoticeRead";

    //查询商会成员职务变更记录列表
    public static final String user_role_record_list = "api/userRoleRecordList";

    //商会成员职务变更
    public static final String set_user_role_record = "api/setUserRoleRecord";

    //修改角色权限
    public static final String edit_role_auth = "api/editpower";
    public static final String delete_chamber_role = "api/deleterole";
    /**
     * This field holds api/customorder, a path that does not echo the field name, so searching the
     * paths for fee will not find it.
     */
    public static final String set_chamber_ujser_fee = "api/customorder";

    // 创建商会
    public static final String create_chamber_protocol = "https://www.docs.example/tools/app/cjxy.html";
            // 修改商会角色
    public static final String edit_chamber_role = "api/setrole";
    // 查看自己可用空间
    public static final String usable_space = "api/myspace";


    // 发布通知
    public static final String create_notices = "api/releasenotice";
    // 发现
    public static final String get_my_file = "api/myfiles";

    // 发现-上传文件
    public static final String upload_share_file = "api/upfile";
    // 发现-分享文件
    public static final String share_file_list = "api/sharefiles";
    // 发现-文件
    public static final String get_image_files = "api/pictures";

    // 获得user身份
    public static final String get_role_list = "api/rolelist";

    // 删除群组
    public static final String delete_group = "api/delgroup";
    // edit group
    public static final String update_group_name = "api/editgroup";

    // 删除群组成员
    public static final String delete_group_user = "api/delmembers";
    // 获取群组成员
    public static final String get_group_user = "api/groupusers";
    // 添加群组成员
    public static final String add_group_user = "api/newmembers";

    // 获取预计收费时间
    public static final String predict_show_time = "api/waittime";

    // 平台费用列表
    public static final String get_plateform_fee = "api/nicheFeeList";

    // 发布费用
    public static final String get_msg_issue = "api/releasefee";

    // 删除文件
    public static final String delete_document = "api/delfile";


    // 流程商机
    public static final String check_oppo_list = "api/checkniches";

    // 审核商机
    public static final String check_oppo_state = "api/checkniche";

    // 修改商机显示状态
    public static final String edit_oppo_state = "api/showniche";

    // 商机详情
    public static final String oppo_details = "api/nicheInfo";


    /******************非下订单之前******************/
    //商品分类
    public static final String goods_category_list = "api/getGoodsCategoryList";
    //创建商会费用订单
    public static final String create_chamber_fee_order = "api/createChamberFeeOrder";

    //下订单
    public static final String place_order = "api/order";


    /**
     * transferPresident is camelCase in both name and value, unlike most fields here, and has no
     * heading comment.
     */
    public static final String transferPresident = "api/transferPresident";

    //商机发布与编辑
    public static final String oppo_release = "api/promotionEdit";

    /**
     * group_main_transfer holds api/transfergroup, so the field name and the path put the words in
     * different orders.
     */
    public static final String group_main_transfer = "api/transfergroup";


    //我的广告记录
    public static final String get_banner_records = "api/mybanner";
    //获取取消原因
    public static final String get_cancel_reason = "api/getCancelReason";

    //查询banner 信息
    public static final String get_banner_inf = "api/bannerinfo";

    //查询 名片信息
    public static final String get_card_info = "api/card/info";

    //查询 名片信息 修改名片信息
    public static final String get_card_list = "api/card/getCardList";
    /**
     * The card types and background image paths sit directly under api/, not under api/card/ like
     * the neighbouring card paths.
     */
    public static final String get_card_types = "api/getCardTypes";
    public static final String get_card_background_images = "api/getCardBackgroundImages";
    //编辑名片信息
    public static final String get_card_edit = "api/card/edit";

    //修改名片状态
    public static final String post_card_status = "api/card/changeStatus";

    //下名片订单
    public static final String commit_card_order = "api/card/order";

    //拉取名片支付信息
    public static final String post_card_pay = "api/card/pay";

    //检测支付情况
    public static final String post_card_pay_state = "api/card/payState";


    //检测是否可以发布商机
    public static final String apply_banner_list = "api/checkbannerlist";

    /**
     * api/chamberindustries is a different path from api/industries, which GET_ALL_INDUSTRY holds.
     */
    public static final String get_chamber_industry = "api/chamberindustries";

    /**
     * get_issue_records holds api/myniche, wording unrelated to the field name; get_banner_records
     * above uses the same my pattern with api/mybanner.
     */
    public static final String get_issue_records = "api/myniche";

    //分享商机
    public static final String OPPO_SHARE = "https://api.app.example/opportunityInfo";

}
