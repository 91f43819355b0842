/*
 * Drives the group-chat, notice and chamber-member screens. Most methods fill a string map, run
 * RequestParamValidate on it and call onSendHttp with the inherited listener, so results come back
 * asynchronously. Server endpoints come from the view's getRequestHost. The chat-record and
 * message-deletion calls instead use a fixed absolute instant-messaging host. A few methods build
 * menu rows or image ids locally and push them to onResponse at once. Methods that cast getView()
 * to CreateGroupView or ChamberUserView need that view type to be attached.
 */
package com.sm.chamber.app.presenter;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.tools.RequestParamValidate;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.view.ChamberUserView;
import com.sm.chamber.app.view.CreateGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePresenter<T extends BaseView> extends AppPresenter<T> {

    /**
     * 群聊列表
     *
     * @param id
     */
    public void onLoadGroupList(String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/grouplist"),
                params, "GET", listener);
    }

    /**
     * 创建群组
     */
    public void onCreateGroup() throws Exception {
        // The cast requires the attached view to implement CreateGroupView, or a
        // ClassCastException is thrown before any checks run.
        CreateGroupView groupView = (CreateGroupView) getView();
        Map<String, String> params = new HashMap<>();
        //商会id
        params.put("chamber_id", groupView.getChamber_id());
        //群组名称
        if (!TextUtils.isEmpty(groupView.getGroupName())) {
            params.put("group_name", groupView.getGroupName());
        } else throw new Exception("群组名称不能为空");

        //群组有效期
        if (groupView.isMeeting()) {
            if (!TextUtils.isEmpty(groupView.getGroupValid()))
                params.put("expire_time", groupView.getGroupValid());
            else throw new Exception("请选择群组有效期");
        } else {
            //群组没有有效期
            params.put("expire_time", groupView.getGroupValid());
        }
        //群组类型
        params.put("is_meeting", groupView.isMeeting() ? "1" : "0");
        //群成员
        if (groupView.onGroupMember().size() != 0) {
            // Member ids are joined with commas and no leading separator; for example, ids 3, 7
            // and 9 give "3,7,9".
            String members = "";
            for (ContactBean bean : groupView.onGroupMember()) {
                if (TextUtils.isEmpty(members)) {
                    members = bean.getId();
                } else members += "," + bean.getId();
            }
            params.put("members", members);
        } else {
            throw new Exception("请选择群成员");
        }
        RequestParamValidate.validate(params);
        // The introduction is added after the validate call, so that check does not cover it.
        params.put("introduction", groupView.geIintroduce());
        onSendHttp(getView().getRequestHost("api/creategroup"), params, "POST", listener);
    }

    /**
     * 加载群聊设置
     *
     * @param userInfo
     * @param type
     */
    public void onLoadGroupRoomSetting(FriendDBInfo userInfo, int type,
                                       String is_meeting, String expire_time) throws Exception {
        T view = getView();
        int main_id = SharedTools.getInstance(view.getContext()).onGetInt("user_id");
        int dp10 = DensityUtil.dp2px(view.getContext(), 10);

        Map<String, Object> result = new HashMap<>();
        List<ItemDataBean> beans = new ArrayList<>();
        // Types 1 and 2 both get the name row, and only type 2 gets the management rows. Any type
        // ends with the delete-history and complaint rows. For example, type 2 with is_meeting "1"
        // gives seven rows (name, intro, end time, members, transfer, dissolve, delete, complaint
        // minus none), while type 0 gives just two.
        if (type == 1 || type == 2) {
            // The first ItemDataBean argument is the row's id that the view uses to tell rows
            // apart. Row labels switch between meeting and group wording when is_meeting is "1".
            beans.add(new ItemDataBean(0, "1".equals(is_meeting) ?
                    "会议名称" : "群组名称",
                    userInfo.getUserName(), true));
        }
        if (type == 2) {
            beans.add(new ItemDataBean(7, "1".equals(is_meeting) ?
                    "会议介绍" : "群组介绍", "", true));
            if ("1".equals(is_meeting))
                beans.add(new ItemDataBean(9, "会议结束时间", expire_time, true));
            beans.add(new ItemDataBean(1, "成员管理", "", true));
            beans.add(new ItemDataBean(4, "转让管理员", "", true));
            beans.add(new ItemDataBean(6, "解散群组", "", true));
        }
        beans.add(new ItemDataBean(5, "删除聊天记录", "", true));
        beans.add(new ItemDataBean(8, "投诉", "", true));
        result.put("data", beans);
        view.onResponse("1", result);
    }

    /**
     * 更改群组名称
     */
    public void onUpdateGroupName(String id, String title, String hintMsg,
                                  String content,
                                  int maxLength, String user_id, int inputType) throws Exception {
        // Opens an input dialog preset with the current content and length limit. The OK button
        // only dismisses it, and no request is sent from here.
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog
                .Builder(getView().getContext());
        builder.setTitle(title);
        builder.setHintMsg(hintMsg);
        builder.setInputMsg(content);
        builder.setInputMaxLength(maxLength);
        builder.setIsShowInput(true);
        builder.setShowMessage(false);
        builder.setInputType(inputType);
        builder.setOkBtn("确定", new OnDialogClickListener() {
            @Override
            public void onClick(CustomDefaultDialog dialog, String input, int which) {
                dialog.dismiss();
                if (content.equals(input)) {
                    //未作更改
                }
            }
        });
        builder.setCancelBtn("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 加载群组成员列表
     *
     * @param id
     */
    public void onLoadGroupUser(String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/groupusers"),
                params, "GET", listener);
    }

    /**
     * 加载群组详情
     *
     * @param id
     */
    public void onLoadGroupInfo(String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/getGroupInfo"),
                params, "GET", listener);
    }

    /**
     * 添加成员
     *
     * @param groupId
     * @param contacts
     */
    public void onAddGroupUser(String groupId, List<ContactBean> contacts) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        String members = "";
        for (ContactBean bean : contacts) {
            // Same comma joining as in onCreateGroup; an empty contacts list leaves members as an
            // empty string before validation.
            members += TextUtils.isEmpty(members) ? bean.getId() : "," + bean.getId();
        }
        params.put("members", members);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/newmembers"),
                params, "POST", listener);
    }

    /**
     * 删除成员
     *
     * @param groupId
     * @param userId
     * @param position
     */
    public void onDeleteGroupUser(String groupId, String userId, int position) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("members", userId);
        // Position travels with the request next to the member id.
        params.put("position", position + "");
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/delmembers"),
                params, "POST", listener);
    }

    /**
     * 解散群组
     *
     * @param id
     */
    public void onDeleteGroup(String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/delgroup"),
                params, "POST", listener);
    }

    /**
     * 保存群组名称，简介等等
     *
     * @param id
     * @param value
     * @param key
     */
    public void onUpdateGroupName(String id, String value, String key) throws Exception {
        //保存群组名称
        Map<String, String> params = new HashMap<>();
        params.put("group_id", id);
        // The caller chooses the field name via key, so one endpoint edits the name, introduction
        // or other group fields.
        params.put(key, value);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/editgroup"),
                params, "POST", listener);
    }

    /**
     * 获取消息记录
     *
     * @param fromId
     * @param userId
     */
    public void getOfflineMessage(String fromId, String userId) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("from_id", fromId);
        params.put("user_id", userId);
        RequestParamValidate.validate(params);
        // Uses the fixed IM host rather than getRequestHost, unlike the chamber API calls.
        onSendHttp("http://im.chat.example/api/single_message/getOfflineMessage",
                params, "POST", listener);
    }

    /**
     * 删除消息记录
     *
     * @param id
     * @param msgId
     * @param type
     */
    public void deleMessgae(String id, String msgId, String type) throws Exception {
        Map<String, String> params = new HashMap<>();
        String tag;
        // Type "1" means a one-to-one chat, keyed by to_id with the single-user path. Any other
        // value is treated as a group chat keyed by group_id. For example, type "2" with id "15"
        // sends group_id=15 to the group delete path. The msgId argument is sent as user_id.
        if (type.equals("1")) {
            tag = "to_id";
        } else {
            tag = "group_id";
        }
        params.put(tag, id);
        params.put("user_id",msgId);
        RequestParamValidate.validate(params);
        String path;
        if (type.equals("1")) {
            path = "api/chat_single_user/delChat";
        } else {
            path = "api/group_user/delChat";
        }

        onSendHttp("http://im.chat.example/" + path, params, "POST", listener);
    }

    public void getGroupOfflineMessage(String id, String memberId) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", id);
        params.put("user_id", memberId);
        RequestParamValidate.validate(params);
        onSendHttp("http://im.chat.example/api/group_message/getofflineMessage", params, "POST", listener);
    }

    public void getChatSinglePaging(String fromUserId, String toUserId, String clientMaxId) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("to_user", toUserId);
        params.put("user_id", fromUserId);
        params.put("client_max_id", clientMaxId);
        // Fetches at most 100 records per call, using client_max_id as the paging cursor the
        // client already holds.
        params.put("limit", "100");
        RequestParamValidate.validate(params);
        onSendHttp("http://im.chat.example/api/chat_records/getChatSinglePaging", params, "POST", listener);
    }

    public void getChatGroupPaging(String fromUserId, String toGroupId, String clientMaxId) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", toGroupId);
        params.put("user_id", fromUserId);
        params.put("client_max_id", clientMaxId);
        // Same paging scheme as the single chat, keyed by group_id.
        params.put("limit", "100");
        RequestParamValidate.validate(params);
        onSendHttp("http://im.chat.example/api/chat_records/getChatGroupPaging", params, "POST", listener);
    }

    public void onTransferMainGroup(String groupId, String newMainUserId) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id", newMainUserId);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/transfergroup"),
                params, "POST", listener);
    }

    /**
     * 获取公告
     *
     * @param chamberId
     * @param page
     */

    public void onLoadChamberNotices(String chamberId, int page) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamberId);
        params.put("page", "" + page);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/notices"),
                params, "GET", listener);

    }

    /**
     * 个人的通知
     *
     * @param page
     */
    public void onLoadChamberInform(int page) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/userNoticeList"),
                params, "GET", listener);

    }

    /**
     * 商会的通知
     *
     * @param page
     */
    public void onLoadChamberManagerInform(int page) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/chamberNoticeList"),
                params, "GET", listener);
    }

    /**
     * 设置通知为已读
     *
     * @param id
     */
    public void setNoticeRead(String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/setNoticeRead"),
                params, "POST", listener);
    }

    /**
     * 详细的个人的商会通知
     *
     * @param id
     */
    public void onNotifyDetails(String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Sent without the validate step used by the other requests.
        onSendHttp(getView().getRequestHost("api/noticeinfo"),
                params, "GET", listener);
    }

    /**
     * 编辑公告
     *
     * @param chamberId
     * @param title
     * @param content
     */
    public void onCreateNotices(String chamberId, String title, String content) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamberId);
        params.put("title", title);
        // The title and content are put into the map first, and an empty one then aborts with a
        // message the caller can show. Validation runs only after both pass.
        if (TextUtils.isEmpty(title))
            throw new Exception("公告标题不能为空");
        params.put("content", content);
        if (TextUtils.isEmpty(content))
            throw new Exception("公告内容不能为空");
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/releasenotice"),
                params, "POST", listener);
    }

    /**
     * 商会用户名片
     * 加载商会会员简介
     *
     * @param chamberId
     * @param userId
     */
    public void onLoadChamberUserIntro(String chamberId, String userId) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("chamber_id", chamberId);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/memberInfo"),
                params, "GET", listener);
    }

    /**
     * 商会简介
     *
     * @param id
     */
    public void onLoadChamberDetails(String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/chamberinfo"),
                params, "GET", listener);
    }

    /**
     * 修改个人介绍
     */
    public void onEditUserIntro() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Requires the attached view to be a ChamberUserView. The four fields are sent without the
        // validate step, and the endpoint is shared with onEditUserNickName.
        ChamberUserView userView = (ChamberUserView) getView();
        params.put("chamber_id", userView.onChamber_id());
        params.put("company_name", userView.onCompany_name());
        params.put("company_job", userView.onCompany_job());
        params.put("user_synopsis", userView.onUser_Synopsis());
        onSendHttp(getView().getRequestHost("api/editmember"),
                params, "POST", listener);
    }

    /**
     * 修改商会昵称
     *
     * @param id
     * @param name
     */
    public void onEditUserNickName(String id, String name) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", id);
        // Only chamber_id and nick_name go to the same edit endpoint used for the profile fields.
        params.put("nick_name", name);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/editmember"),
                params, "POST", listener);
    }

    /**
     * 加载商会麦友动态
     * @param chamber_id
     * @param user_id
     * @param page
     */
    public void onLoadChamberUserOppo(String chamber_id,
                                      String user_id, int page) throws Exception {

        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("user_id", user_id);
        params.put("page", "" + page);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/nichedynamic"),
                params, "GET", listener);
    }

    //商会聊天 详情 商会名称
    ////商会公告
    ////组织机构
    ////加载聊天界面信息
    public void onLoadChamberInfo() throws Exception {
        T view = getView();
        int dp10 = DensityUtil.dp2px(view.getContext(), 10);

        Map<String, Object> result = new HashMap<>();
        List<ItemDataBean> beans = new ArrayList<>();
        // Three fixed rows are built with no request; the chamber name in the first row is a
        // literal.
        beans.add(new ItemDataBean(0, "商会名称", "日照-莒县商会"));
        beans.add(new ItemDataBean(1, "商会公告", "", true));
        beans.add(new ItemDataBean(2, "组织机构", "", true));
        result.put("data", beans);
        view.onResponse("1", result);
    }


    /**
     * 加载表情数据
     */
    public void onLoadFaceImage() throws Exception {
        T view = getView();
        Map<String, Object> result = new HashMap<>();
        List<Object> imags = new ArrayList<>();
        Resources resources = view.getContext().getResources();
        // Resolves drawables named ee_1 through ee_35 by name in the app package. Android returns
        // 0 for a name it cannot find, so a missing image yields id 0 in the list.
        for (int i = 1; i <= 35; i++) {
            int id = resources.getIdentifier("ee_" + i, "drawable", AppManager.getAppPackageName());
            imags.add(id);//"drawable" 说明我是在drawable文件夹里面找资源文件
        }
        result.put("data", imags);
        //通知view层更新UI
        view.onResponse("1", result);
    }

    /**
     * 微信聊天界面的附件
     */
    public void onWechatAdjunct() throws Exception {
        T view = getView();
        Map<String, Object> result = new HashMap<>();
        List<Object> imags = new ArrayList<>();
        // ids and names are paired by index, so both arrays must keep the same length and order
        // (seven each). The last two entries share one drawable.
        int[] ids = {R.drawable.ease_chat_takepic_normal,
                R.drawable.ease_chat_image_normal, R.drawable.ease_chat_location_normal,
                R.drawable.em_chat_video_normal, R.drawable.em_chat_file_normal,
                R.drawable.em_chat_video_call_normal,
                R.drawable.em_chat_video_call_normal};
        String[] names = {"拍照", "图片", "位置", "视频", "文件", "音频会议", "互动视频"};
        Map<String, Object> map;
        for (int i = 0; i < ids.length; i++) {
            map = new HashMap<>();
            map.put("id", ids[i]);
            map.put("name", names[i]);
            imags.add(map);
        }
        result.put("data", imags);
        //通知view层更新UI
        view.onResponse("2", result);
    }

}
