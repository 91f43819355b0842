/*
 * Shows and edits the settings of one group chat. initView reads the fragment arguments, asks the
 * presenter to build the settings rows, and always requests the member list. Results come back
 * through onResponse, keyed by the API string: the member list sets groupOwnerId, group info
 * triggers a second row build, and edits or deletions update rows and report to mGroupListener.
 * Row taps go to mListener, which checks owner-only actions by comparing the stored user_id with
 * groupOwnerId. setOnGroupChangeListener must be called before any response or edit callback runs,
 * because mGroupListener is used there without a null check.
 */
package com.sm.chamber.app.fragment.message.im;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.GroupInfoAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GroupRoomSettingFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {

    public static final String TAG = GroupRoomSettingFragment.class.getName();

    /**
     * Index of this group in the caller's list, read from the "position" argument and passed back
     * unchanged in every onGroupChange call.
     */
    private int group_position = 0;
    private FriendDBInfo chatRecord;//好友用户实例对象
    /**
     * Forwarded to the member-list screens and used to build the message id for clearing history.
     */
    private String chamber_id = "";
    private GroupInfoAdapter mAdapter;
    /**
     * Backing list shared with mAdapter and filled only by the "1" response; the edit callbacks
     * assume name, introduction and expire time sit at rows 0, 1 and 2.
     */
    private List<ItemDataBean> mData;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private OnGroupChangeListener mGroupListener;
    /**
     * Stays "0" until the api/groupusers response arrives, so until then owner-only actions are
     * refused for any user whose stored id is not 0.
     */
    private String groupOwnerId = "0";//群主Id
    private String group_introduction = "";//群介绍

    /**
     * 获取实例对象
     *
     * @return 新的实例对象
     */
    public static GroupRoomSettingFragment getInstance() {
        return new GroupRoomSettingFragment();
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<BaseView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("设置");
        // The arguments must hold "friend", "chamber_id", "position" and "type"; "type" is
        // compared with equals, so it has to be present.
        chatRecord = (FriendDBInfo) getArguments().getSerializable("friend");
        chamber_id = getArguments().getString("chamber_id");
        group_position = getArguments().getInt("position");
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 1.0f);
        mAdapter = new GroupInfoAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // Type "1" builds rows directly in mode 3. Otherwise a chat with the fixed room name uses
        // mode 1, and any other chat first fetches group info, whose api/getGroupInfo response
        // later builds rows in mode 2.
        if (getArguments().getString("type").equals("1")) {
            tv_title.setText("设置");
            ipresenter.onLoadGroupRoomSetting(chatRecord, 3, "", "");

        } else {
            if (chatRecord.getUserName().equals("商会议事厅")) {
                ipresenter.onLoadGroupRoomSetting(chatRecord, 1, "", "");

            } else {
                ipresenter.onLoadGroupInfo(chatRecord.getUserId());
            }

        }
        mAdapter.setOnStateChangeListener(lisener);
        // Runs on every path, because owner checks depend on the groupOwnerId this response sets.
        ipresenter.onLoadGroupUser(chatRecord.getUserId());
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {

        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onShowDialog(ex.getMessage());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //切换群主
    private void onTransferGroup(ContactBean bean) {
        onShowDoubleBtnDilog("您确定要将群主转让给 " + bean.getName() + " 吗", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    ipresenter.onTransferMainGroup(chatRecord.getUserId(), bean.getId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    onShowDialog(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void onResponse(String api, Map<String, Object> data) {
        super.onResponse(api, data);
        try {
            if (api.equals("1")) {
                List<ItemDataBean> mUserData = (List<ItemDataBean>) data.get("data");
                // The notice is set before the rows are added so the introduction row renders with
                // it; rows are appended, so a repeated response adds them again.
                mAdapter.setNotice(group_introduction);
                mData.addAll(mUserData);
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("api/delmembers")) {
                onShowDialog("提示", "已成功退出该群", "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Code 1 with an empty message tells the caller the user has left this
                        // group.
                        mGroupListener.onGroupChange(1, group_position, "");
                        onBack();
                    }
                });
            } else if (api.equals("api/editgroup")) {
                System.out.println("3333333333333");
                // Reports code 0 with the server's new name and updates the name row at index 0.
                mGroupListener.onGroupChange(0, group_position, "" + data.get("group_name"));
                mData.get(0).setMessage("" + data.get("group_name"));
                mAdapter.notifyItemChanged(0);
            } else if (api.equals("api/delgroup")) {
                // Removes the local record for this group, reports code 2, then returns to
                // MainFragment through INTERFACE_BACK rather than one step back.
                MessageDB.getIntance().delFriend(chatRecord.getUserId(), chatRecord.getMyId());
                System.out.println(chatRecord.getUserId());
                mGroupListener.onGroupChange(2, group_position, "");
                mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
            } else if (api.equals("api/transfergroup")) {
                onShowDialog("提示", "转让成功", "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBack();
                        SharedTools.getInstance(getContext()).onGetInt("user_id");
                    }
                });
            } else if (api.equals("api/groupusers")) {
                List<ContactBean> mUserData = (List<ContactBean>) data.get("data");
                // The owner is the last member with isMainGroup set; if no member has it,
                // groupOwnerId keeps its previous value.
                for (ContactBean contactBean : mUserData) {
                    if (contactBean.isMainGroup()) {//获取群主id
                        groupOwnerId = contactBean.getId();
                    }
                }
                System.out.println(data);
            } else if (api.equals("api/getGroupInfo")) {//获取商会详情
                Map<String, Object> map = (Map<String, Object>) data.get("data");
                // Concatenating with "" turns a missing value into the text "null", which is why
                // expire_time is checked against it.
                group_introduction = map.get("group_introduction") + "";
                String expire_time = map.get("expire_time") + "";
                String timeStr = "";
                // A missing expire_time arrives as "null" and is treated as empty.
                if (!TextUtils.isEmpty(expire_time) && !"null".equals(expire_time)) {
                    // expire_time is parsed as seconds; a non-numeric value throws here, and the
                    // outer catch then skips the title change and the mode-2 row build.
                    long time = Long.parseLong(expire_time);
                    timeStr = convertTimeStampToDate(time);
                }
                tv_title.setText("群组设置");
                // Builds the rows in mode 2 with is_meeting as text (also "null" when missing) and
                // the formatted expiry, or an empty string when there is none.
                ipresenter.onLoadGroupRoomSetting(chatRecord, 2, map.get("is_meeting") + "", timeStr);
                mAdapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //时间戳转化成时间
    public static String convertTimeStampToDate(long timestamp) {
        Date date = new Date(timestamp * 1000L); // 注意：乘以1000是因为Java的时间戳单位是毫秒
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String formattedDate = sdf.format(date);
        System.out.println(formattedDate);
        return formattedDate;
    }


    // 常规界面 ======================================================================================

    GroupInfoAdapter.OnSwitchStateChangeLisener lisener = new GroupInfoAdapter.OnSwitchStateChangeLisener() {
        @Override
        public void onSwitchChange(int position, ItemDataBean bean) {

        }
    };

    /**
     * Handles row taps by adapter position. The switch cases are not in numeric order, and
     * positions without a case do nothing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {

            try {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", chatRecord.getUserId());
                // putAll runs after group_id is set, so a "group_id" argument from the caller
                // would replace it.
                bundle.putAll(getArguments());
                // The stored int id is turned into text so it can be compared with groupOwnerId;
                // for example, a stored 15 becomes "15", and against the default "0" that is
                // refused.
                String user_id = SharedTools.getInstance(getContext()).onGetInt("user_id") + "";
                System.out.println(user_id);
                switch (position) {
                    case 0://群名称
                        if (!user_id.equals(groupOwnerId)) {
                            ToastUtils.onToast("暂无权限");
                            return;
                        }
                        // Opens the shared text editor prefilled with the current name; on save it
                        // updates row 0 and reports code 0 with the new value.
                        EditGroupName mCameraFragment = EditGroupName.getInstance();
                        bundle.putString("title", "群组名称");
                        bundle.putString("hint", "请输入名称");
                        bundle.putString("group_name", chatRecord.getUserName());
                        mCameraFragment.setEditListener(new EditGroupName.OnEditListener() {

                            @Override
                            public void onEdit(String value) {
                                mData.get(0).setMessage(value);
                                mAdapter.notifyItemChanged(0);
                                mGroupListener.onGroupChange(0, group_position, value);
                            }
                        });
                        onStartFragment(mCameraFragment, EditGroupName.TAG, bundle);
                        break;
                    case 1://群成员
                        // Both branches open the member list; non-owners get type 0 and the owner
                        // gets type 2.
                        if (!user_id.equals(groupOwnerId)) {
                            bundle.putInt("type", 0);
                            bundle.putString("chamber_id", chamber_id);
                            onStartFragment(GroupUserFragment.getInstance(), GroupUserFragment.TAG, bundle);
                        } else {
                            bundle.putInt("type", 2);
                            bundle.putString("chamber_id", chamber_id);
                            onStartFragment(GroupUserFragment.getInstance(), GroupUserFragment.TAG, bundle);
                        }

                        break;
                    // Owner-only. Edits the expiry time, and on save writes the value into row 2
                    // without notifying mGroupListener.
                    case 9://群过期时间
                        if (!user_id.equals(groupOwnerId)) {
                            ToastUtils.onToast("暂无权限");
                            return;
                        }
                        EditGroupTime mEditFragment = EditGroupTime.getInstance();
                        mEditFragment.setEditListener(new EditGroupTime.OnEditListener() {

                            @Override
                            public void onEdit(String value) {
                                mData.get(2).setMessage(value);
                                mAdapter.notifyItemChanged(2);
                            }
                        });
                        onStartFragment(mEditFragment, EditGroupTime.TAG, bundle);
                        break;
                    // Owner-only. Reuses the name editor with row 1's label as the title and an
                    // empty start value; on save it sets the adapter notice, refreshes row 1 and
                    // reports code 1.
                    case 7://群介绍
                        if (!user_id.equals(groupOwnerId)) {
                            ToastUtils.onToast("暂无权限");
                            return;
                        }
                        EditGroupName mIntroFragment = EditGroupName.getInstance();
                        bundle.putString("title", mData.get(1).getName());
                        bundle.putString("group_name", "");
                        bundle.putString("hint", "请输入介绍");
                        mIntroFragment.setEditListener(new EditGroupName.OnEditListener() {

                            @Override
                            public void onEdit(String value) {
                                mAdapter.setNotice(value);
                                mAdapter.notifyItemChanged(1);
                                mGroupListener.onGroupChange(1, group_position, value);
                            }
                        });
                        onStartFragment(mIntroFragment, EditGroupName.TAG, bundle);
                        break;
                    case 8://群投诉
                        onStartFragment(ComplaintFragment.getInstance(), ComplaintFragment.TAG, bundle);
                        break;
                    // Opens the member list with type 0 for any user; there is no owner check
                    // here.
                    case 2://群成员
                        bundle.putInt("type", 0);
                        bundle.putString("chamber_id", chamber_id);
                        onStartFragment(GroupUserFragment.getInstance(), GroupUserFragment.TAG, bundle);
                        break;
                    // Type 1 opens the member list in selection mode, and the chosen member is
                    // passed to onTransferGroup for confirmation.
                    case 4://转让群主
                        if (!user_id.equals(groupOwnerId)) {
                            ToastUtils.onToast("暂无权限");
                            return;
                        }
                        GroupUserFragment mUserFragment = GroupUserFragment.getInstance();
                        bundle.putInt("type", 1);
                        mUserFragment.setOnSelectUserListener(new GroupUserFragment.OnSelectUserListener() {
                            @Override
                            public void onSelect(ContactBean bean) {
                                onTransferGroup(bean);
                            }
                        });
                        onStartFragment(mUserFragment, GroupUserFragment.TAG, bundle);
                        break;
                    case 5://清空聊天记录
                        // Built from chamber_id and the stored user id when the row is tapped, not
                        // when the dialog is confirmed.
                        String id = "sjh_" + chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
                        onShowDoubleBtnDilog("请确定要清空" + chatRecord.getUserName() + "的聊天记录？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    // Server deletion runs first, then local deletion. If either
                                    // throws, the rest of the try is skipped, including the
                                    // listener and toast.
                                    ipresenter.deleMessgae(chatRecord.getUserId(), id, getArguments().getString("type"));
                                    MessageDB.getIntance().delMessage(id, chatRecord.getUserId(), getArguments().getString("type"));
                                    mGroupListener.onGroupChange(3, group_position, "");
                                    ToastUtils.onToast("已清空");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    // Owner-only. Confirmation sends the delete request; local cleanup happens
                    // later in the api/delgroup response.
                    case 6://解散群
                        if (!user_id.equals(groupOwnerId)) {
                            ToastUtils.onToast("暂无权限");
                            return;
                        }
                        onShowDoubleBtnDilog("您确定要解散群 " + chatRecord.getUserName() + "吗", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.dismiss();
                                    ipresenter.onDeleteGroup(chatRecord.getUserId());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                onShowDialog(ex.getMessage());
            }
        }
    };

    /**
     * position is the caller's group index from group_position; message is the new name or
     * introduction, or empty for the other codes.
     */
    public interface OnGroupChangeListener {
        // 0 群名称
        // 1 群公告
        // 2 解散群
        // 3 清空历史记录
        public void onGroupChange(int itemType, int position, String message);

    }

    public void setOnGroupChangeListener(OnGroupChangeListener listener) {
        this.mGroupListener = listener;
    }

}
