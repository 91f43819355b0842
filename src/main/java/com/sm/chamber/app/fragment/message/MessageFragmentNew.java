/*
 * Builds and drives the message tab, a list of conversation entries for the current chamber that
 * is read from the local MessageDB and shown through MessageListAdapter. initView reads the cached
 * chamber data, builds the user's IM id, wires the list, swipe menu and pull-to-refresh, and then
 * starts a refresh. Each refresh runs loadData, which reloads mData in place, sorts it, pins two
 * entries to the top and reports unread state to MainActivity.serviceHandler. Row taps, popup menu
 * choices and presenter responses in onResponse open chat, notice and creation screens. Some
 * results from those screens come back through the Handler, and outgoing text is written to the
 * database before it is handed to the activity's service binder.
 */
package com.sm.chamber.app.fragment.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.TrianglePopup;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.MessageListAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.AppendInfo;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.chamber.notify.IssueNotifyFragment;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.fragment.message.im.CreateGroupFragment;
import com.sm.chamber.app.fragment.message.im.MultipleSendFragment;
import com.sm.chamber.app.listener.OnFragmentListener;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.tools.GsonUtils;
import com.sm.chamber.app.view.MessageView;
import com.sm.chamber.app.weight.MessageDefaDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MessageFragmentNew extends BaseFragment<MessageView, MessagePresenter<MessageView>> implements MessageView {

    public static final String TAG = MessageFragmentNew.class.getName();

    @BindView(R.id.rv_RecyclerView)
    SwipeMenuRecyclerView rvRecyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_not_record)
    LinearLayout llNotRecord;
    @BindView(R.id.ll_main_title)
    LinearLayout llMainTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView((R.id.v_bar))
    View vBar;

    @BindView(R.id.ll_operate_btn)
    LinearLayout llOperateBtn;
    @BindView(R.id.ll_operate_msg)
    LinearLayout llOperateMsg;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * The list shared with mAdapter; loadData changes it in place with clear and addAll, so the
     * adapter keeps seeing it only as long as this field is not reassigned after initView.
     */
    private List<FriendDBInfo> mData;

    private MessageListAdapter mAdapter;
    private FragmentManager fragmentManager;

    /**
     * Page counter: onRefresh sets it to 1 and loadData lowers it by one when a non-refresh load
     * finds nothing; it is not passed to any query here.
     */
    private int page = 1;

    private int refreshType = 0;
    //  集合 刷新 加载 标识。 0 代表普通加载 1 代表刷新


    private Map<String, Object> mCurChamber;
    /**
     * Chamber maps from the activity cache; initView and onSetData append to it with addAll and
     * never clear it.
     */
    private List<Map<String, Object>> mChamberList;
    private String cur_chamber_id = "";

    /**
     * Handler "what" values: 2002 here, 106 for RE_NEWMSG and 105 for CUT_CONVERSATION, kept
     * distinct so handleMessage can switch on them.
     */
    private static final int MULTIPLE_MSG = 2002;


    /**
     * Index removed by the delete dialog; it is set just before the database deletes and then used
     * for the list removal.
     */
    private int mSelectPosition = -1;
    /**
     * Current user's IM id in the form "sjh_<chamber id>_<user id>"; it is rebuilt whenever the
     * chamber id changes.
     */
    private String imId = "";

    public static MessageFragmentNew getInstance() {
        return new MessageFragmentNew();
    }

    @Override
    protected MessagePresenter<MessageView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_message_new;
    }

    /**
     * Order matters here: the chamber must be resolved before imId and the seed entry are built,
     * and the refresh listener must be set before autoRefresh, because autoRefresh fires onRefresh
     * and so loadData.
     */
    @Override
    protected void initView() throws Exception {
        tvTitle.setText("消息");
        mChamberList = new ArrayList<>();
        String[] key = new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"};
        // Asks MainActivity, through the functions manager, for the cached values under the three
        // keys; the chamber list comes back under "chamber" and the selected id under
        // "cur_chamber_id".
        Map<String, Object> chamberMap = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, key);
        cur_chamber_id = (String) chamberMap.get("cur_chamber_id");
        List<Map<String, Object>> list = (List<Map<String, Object>>) chamberMap.get("chamber");
        if (null != list) {
            mChamberList.addAll(list);
        }
        // The last map whose chamber_id matches wins. If none matches, mCurChamber stays null and
        // the group_id read two lines down throws.
        for (Map<String, Object> m : mChamberList) {
            if (cur_chamber_id.equals(m.get("chamber_id") + "")) {
                mCurChamber = m;
            }
        }
        // Example: chamber id "12" and stored user_id 34 give imId "sjh_12_34".
        imId = "sjh_" + cur_chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
        FriendDBInfo friend1 = new FriendDBInfo(mCurChamber.get("group_id") + "", "商会议事厅", "", "0", "", "", "2", imId, "");
        // This first load passes the group-type seed for the chamber's group id; later loads in
        // loadData pass a different seed with id "1" and type "3".
        mData = MessageDB.getIntance().loadFriend(friend1);
        onInitRecyclerView_L(rvRecyclerView, 0);
        mAdapter = new MessageListAdapter(getActivity(), mData, mListener);
        onInitSwipeMenu();
        rvRecyclerView.setAdapter(mAdapter);
        onInitRefresh();
        // Triggers onRefresh, so the list is rebuilt through loadData right after setup; the
        // notice request that follows answers later in onResponse.
        refreshLayout.autoRefresh();
        ipresenter.onLoadChamberNotices(cur_chamber_id, 1);
    }

    /**
     * Adds one red "删除" item, 80dp wide, to the right side of every row; tapping it closes the
     * menu and then routes through the click listener below.
     */
    private void onInitSwipeMenu() {
        //设置监听器。
        rvRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = DensityUtil.dp2px(getContext(), 80);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setBackgroundColor(getResources().getColor(R.color.color_red))
                        .setTextColor(getResources().getColor(R.color.color_white))
                        .setText("删除");
                rightMenu.addMenuItem(deleteItem);
            }
        });
        rvRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                System.out.println(menuPosition);
                // -1 表示右侧菜单
                if (direction == -1 && menuPosition == 0) {
                    // 商会议事厅 和 商会公告不能删除
                    if (adapterPosition == 0 || adapterPosition == 1) {
                        ToastUtils.onToast("不可删除");
                    } else {
                        // Positions 0 and 1 are refused because friendEnd always moves the notice
                        // entry and the hall entry there when they exist.
                        onRemoveRole(adapterPosition);
                    }
                }
            }
        });
        // Drag and swipe-dismiss change mData directly and tell the adapter about only the moved
        // or removed position; neither change is written to the database, so the next loadData
        // puts back the stored order and entries.
        rvRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(mData, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        });
    }

    // 删除条目
    private void onRemoveRole(int position) {
        // Shows a confirm dialog; on confirm it asks the presenter to delete on the server side,
        // deletes the stored messages and the friend row locally, then drops the row from mData.
        // Any exception is caught and its message shown in a dialog, and the dialog stays open in
        // that case.
        onShowDialog("删除该聊天", "删除后将同时删除聊天记录", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    ipresenter.deleMessgae(mData.get(position).getUserId(), mData.get(position).getMyId(), mData.get(position).getType());
                    mSelectPosition = position;
                    MessageDB.getIntance().delMessage(mData.get(position).getMyId(), mData.get(position).getUserId(), mData.get(position).getType());
                    MessageDB.getIntance().delFriend(mData.get(position).getUserId(), mData.get(position).getMyId());
                    // Removal happens after the two database deletes because those calls still
                    // read the entry at this position.
                    mData.remove(mSelectPosition);
                    // 刷新
                    mAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage()); // 显示错误信息
                }

            }
        }, "取消");
    }

    /**
     * A pull resets page, marks the load as a refresh so loadData finishes the refresh animation
     * instead of a load-more, and rebuilds the list.
     */
    private void onInitRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshType = 1;
                loadData();
            }
        });
    }


    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces whatever is in container resId with the given fragment under the given tag and
     * commits at once; the transaction is not added to the back stack.
     */
    public void onEnter(int resId, Fragment fragment, String tag) {
        fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(resId, fragment, tag).commit();
    }

    /**
     * Handles two presenter replies by method path; other paths only reach the base class.
     */
    @Override
    public void onResponse(String method, Map<String, Object> map) {
        super.onResponse(method, map);
        if (method.equals("api/notices")) {
            List<Map<String, Object>> notice = (List<Map<String, Object>>) map.get("data");
            // Only the first notice is used. It is stored as friend row id "2", named "商会公告", type
            // "3", with the notice content as its last message, so the next loadData shows it as
            // the notice entry.
            if (notice.size() > 0) {
                String content = notice.get(0).get("content") + "";
                System.out.println(notice);
                String time = DateUtil.onSecondForData(notice.get(0).get("create_time") + "", "yyyy-MM-dd HH:mm:ss");
                FriendDBInfo sh = new FriendDBInfo("2", "商会公告", content, "0", time, "", "3", "sjh_" + cur_chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "");
                MessageDB.getIntance().svaeFriend(sh);
            }
        } else if (method.equals("api/getGroupInfo")) {
            // 商会已经解散 ，用户不在群中
            if (Integer.parseInt(map.get("code") + "") == 1210) {
                // Code 1210 means the group can't be opened. Status "1" or "3" gives the
                // left-group text and a "删除会话" button, "2" or "4" the dissolved-meeting text and
                // "删除会议", and any other status leaves both strings empty.
                Map<String, Object> data = (Map<String, Object>) map.get("data");
                String status = data.get("status") + "";
                String message = "";
                String cancleBtnStr = "";
                if (status.equals("1") || status.equals("3")) {
                    message = "您已不在该群中，暂时无法查看群聊内容。";
                    cancleBtnStr = "删除会话";
                } else if (status.equals("2") || status.equals("4")) {
                    message = "会议已解散，您无法进入会议室，会议详情请查看会议纪要。";
                    cancleBtnStr = "删除会议";
                }
                MessageDefaDialog.Builder builder1 = new MessageDefaDialog.Builder(getActivity());
                builder1.setTitle("提示")
                        .setMessage(message)
                        .setOkBtn(new MessageDefaDialog.OnDialogResultLisenter() {
                            @Override
                            public void onResult(String result, int type) {

                            }
                        }).setCancle(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancel deletes the entry that was tapped, using clickPosition
                                // stored by mListener before the group info request was sent.
                                onRemoveRole(clickPosition);
                            }
                        }).setCancleStr(cancleBtnStr);
                builder1.create().show();
            } else {
                // Any other code opens the chat room for clickFriend, so this branch relies on
                // mListener having set clickFriend before calling onLoadGroupInfo.
                Bundle bundle = new Bundle();
                Map<String, Object> maps = new HashMap<>();
                maps.put("user_name", clickFriend.getUserName());
                bundle.putString("company_name", clickFriend.getCompanyName());
                bundle.putString("toId", clickFriend.getUserId() + "");
                bundle.putString("toHead", clickFriend.getHeaderPic());
                bundle.putString("type", clickFriend.getType());
                bundle.putSerializable("user", (Serializable) maps);
                bundle.putSerializable("chamber", (Serializable) mCurChamber);
                bundle.putSerializable("friend", clickFriend);
                onStartFragment(ChatRoomFragment.getInstance(), ChatRoomFragment.TAG, bundle);
            }
        }
    }

    // 点击列表line
    OnRecyclerListener mListener = new OnRecyclerListener() {
        // Type "3" rows open NoticeFragment. Other rows either open the chat room directly (ids
        // starting with "sjh_", one-to-one) or first ask for group info, in which case onResponse
        // opens the room. For the non-notice paths the row's unread count is set to "0" and saved
        // right away.
        @Override
        public void onListener(int i, View view) {
            Bundle bundle = new Bundle();
            MessageDB.getIntance().loadPerson();
            // Stored in fields because the group path finishes later in onResponse, which reads
            // them back.
            clickFriend = mData.get(i);
            clickPosition = i;
            if (mData.get(i).getType().equals("3")) {
                NoticeFragment noticeFragment = NoticeFragment.getInstance();
                noticeFragment.onSetResult(new NoticeFragment.OnGoBackResult() {
                    @Override
                    public void goBack() {
                        // When the notice screen returns, the row at index i at that moment is
                        // posted as RE_NEWMSG, so its unread count is cleared and the list is
                        // refreshed.
                        Message message = new Message();
                        message.what = RE_NEWMSG;
                        message.obj = mData.get(i);
                        handler.sendMessage(message);
                    }
                });
                onStartFragment(noticeFragment, NoticeFragment.TAG);
            } else {
                String toId = mData.get(i).getUserId() + "";
                if (!toId.startsWith("sjh_")) {
                    // 进入群聊
                    try {
                        // Checked exceptions from the presenter are rethrown unchecked here, so
                        // they are not shown in a dialog the way onClick shows its errors.
                        ipresenter.onLoadGroupInfo(toId);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("user_name", mData.get(i).getUserName());
                    bundle.putString("company_name", mData.get(i).getCompanyName());
                    bundle.putString("toId", mData.get(i).getUserId() + "");
                    bundle.putString("toHead", mData.get(i).getHeaderPic());
                    bundle.putString("type", mData.get(i).getType());
                    bundle.putSerializable("user", (Serializable) maps);
                    bundle.putSerializable("chamber", (Serializable) mCurChamber);
                    bundle.putSerializable("friend", mData.get(i));
                    onStartFragment(ChatRoomFragment.getInstance(), ChatRoomFragment.TAG, bundle);
                }
                FriendDBInfo friend = mData.get(i);
                friend.setNewMsg("0");
                MessageDB.getIntance().svaeFriend(friend);
            }
        }
    };

    /**
     * Rebuilds mData from MessageDB, finishes the refresh or load-more animation, switches between
     * the list and the empty view, sorts, then counts the rows with unread messages and tells
     * MainActivity.serviceHandler.
     */
    public void loadData() {
        mData.clear();
        FriendDBInfo friend = new FriendDBInfo("1", "商会议事厅", "", "0", "", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2Ffc2d272d-3899-4af7-a6b0-bcb640b9cdd2%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1689925866&t=52e0b341f8d1fa2aa118677dc151e05a", "3", "sjh_" + cur_chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "");
        mData.addAll(MessageDB.getIntance().loadFriend(friend));
        // refreshType 1 (set by onRefresh) ends the refresh and resets the no-more flag. Otherwise
        // an empty result steps page back by one and marks no more data, and a non-empty one just
        // finishes the load-more.
        if (refreshType == 1) {
            refreshLayout.finishRefresh(100);
            refreshLayout.resetNoMoreData();
        } else if (mData.size() == 0) {
            page -= 1;
            refreshLayout.finishLoadmoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadmore(100);
        }
        // 集合刷新 加载 标识。 0 代表普通加载 1 代表刷新
        refreshType = 0;
        // Visibility is decided before sorting; sorting does not change the size, so the result is
        // the same.
        llNotRecord.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rvRecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        // 数据排序
        sortData((ArrayList<FriendDBInfo>) mData);
        // The message comes from the activity's handler and is sent with what 1 when at least one
        // row has unread messages and with what 5 otherwise.
        Message m = MainActivity.serviceHandler.obtainMessage();

        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            // newMsg is stored as a string; a value that is not an integer makes parseInt throw
            // NumberFormatException and stops loadData here.
            int msc = Integer.parseInt(mData.get(i).getNewMsg());
            if (msc > 0) {
                count += 1;
            }
        }
        // 控制小红点
        if (count > 0) {
            m.what = 1;
            MainActivity.serviceHandler.sendMessage(m);
        } else {
            m.what = 5;
            MainActivity.serviceHandler.sendMessage(m);
        }
    }

    // 更多点击
    @OnClick({R.id.ll_add, R.id.ll_back, R.id.ll_search})
    public void onClick(View v) {
        try {
            Bundle b = new Bundle();
            switch (v.getId()) {
                case R.id.ll_add:
                    // The presenter shows the create popup anchored to the add button; the chosen
                    // item comes back through onCreateWechat.
                    ipresenter.onShowWechatGroup(llAdd, mCurChamber);
                    break;
                case R.id.ll_search:
                    WechatSearchFragment wechatSearchFragment = WechatSearchFragment.getInstance();
                    b.putString("id", imId);
                    b.putSerializable("chamber", (Serializable) mCurChamber);
                    // A selected conversation id is posted as CUT_CONVERSATION, which
                    // handleMessage receives but takes no action on.
                    wechatSearchFragment.setSelectClickListener(new WechatSearchFragment.OnSelectConversionListener() {
                        @Override
                        public void onSelect(String conversationId) {
                            Message message = new Message();
                            message.what = CUT_CONVERSATION;
                            message.obj = conversationId;
                            handler.sendMessage(message);
                        }
                    });
                    onStartFragment(wechatSearchFragment, WechatSearchFragment.TAG, b);
                    break;
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage()); // 显示错误信息
        }
    }

    protected static final int RE_NEWMSG = 106;
    /**
     * Row index and entry saved by the last row tap, read later when the group info reply arrives.
     */
    private int clickPosition;
    private FriendDBInfo clickFriend;

    EaseChatExtendMenu.EaseChatExtendMenuItemClickListener onExtendListener = new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
        @Override
        public void onClick(int itemId, View view) {
        }

    };
    // 创建群聊
    public static final String CREATE_GROUP_CHAT = "create_group_chat";

    /**
     * Every choice gets the chamber id, the chamber map and message "2". Id 1 opens a member
     * picker (type 1, at most 10), 2 and 3 open CreateGroupFragment as a meeting (type 1) or a
     * group (type 2), 4 opens the notice editor and 5 the share upload; other ids do nothing.
     */
    @Override
    public void onCreateWechat(TrianglePopup.TriangleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("chamber_id", cur_chamber_id);
        bundle.putSerializable("chamber", (Serializable) mCurChamber);
        bundle.putString("message", "2");
        switch (bean.getId()) {
            case 1:
                bundle.putInt("type", 1); // 是选择群聊还是（单聊， 群聊）
                bundle.putInt("count", 10);  // 选择个数
                bundle.putString("title", "选择成员");
                MemberFragment memberFragment = MemberFragment.getInstance();
                // The picked contacts are not used here but posted as MULTIPLE_MSG, so the
                // broadcast screen is opened from handleMessage.
                memberFragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                    @Override
                    public void onSelect(List<ContactBean> list) {
                        Message msg = new Message();
                        msg.obj = list;
                        msg.what = MULTIPLE_MSG;
                        handler.sendMessage(msg);
                    }
                });
                onStartFragment(memberFragment, MemberFragment.TAG, bundle);
                break;
            case 2: // 会议
                bundle.putString("title", "发起会议");
                bundle.putInt("type", 1);
                onStartFragment(CreateGroupFragment.getInstance(), CreateGroupFragment.TAG, bundle);
                break;
            case 3:
                //++++++++++++++++++++   创建群聊  ++++++++++++++++++++++++++ //
                bundle.putString("title", "创建群聊");
                bundle.putInt("type", 2);
                onStartFragment(CreateGroupFragment.getInstance(), CreateGroupFragment.TAG, bundle);
                break;
            case 4: // 通知
                onStartFragment(IssueNotifyFragment.getInstance(), IssueNotifyFragment.TAG, bundle);
                break;
            case 5: // 分享
                onStartFragment(UploadShareFragment.getInstance(), UploadShareFragment.TAG, bundle);
                break;
        }
    }

    @Override
    public void onChamberClickList(int position) {

    }

    protected static final int CUT_CONVERSATION = 105;
    /**
     * Runs the posted work on the thread whose looper the handler was created on. Exceptions in
     * any case are caught and shown in a dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = new Bundle();
            try {
                switch (msg.what) {
                    // Uses the entry object carried by the message, not the clickFriend field; it
                    // saves a zero unread count and starts a refresh, which rebuilds mData from
                    // the database.
                    case RE_NEWMSG:
                        FriendDBInfo clickFriend = (FriendDBInfo) msg.obj;
                        clickFriend.setNewMsg("0");
                        MessageDB.getIntance().svaeFriend(clickFriend);
                        refreshLayout.autoRefresh();
                        break;
                    case CUT_CONVERSATION:
                        break;
                    case MULTIPLE_MSG:  // 群发消息
                        List<ContactBean> mSelect = (List<ContactBean>) msg.obj;
                        bundle.putSerializable("select_user", (Serializable) mSelect);
                        MultipleSendFragment multipleSendFragment = MultipleSendFragment.getInstance();
                        multipleSendFragment.setOnSendListener(new OnFragmentListener() {
                            @Override
                            public void onListener(Object obj) {
                                // The same text goes to each selected contact as a single chat
                                // (type "1") with empty company name and toId, and a refresh is
                                // requested after each send.
                                for (ContactBean b : mSelect) {
                                    sendTextMessage(obj.toString(), b, "1", "", "");
                                    refreshLayout.autoRefresh();
                                }
                            }
                        });
                        onStartFragment(multipleSendFragment, MultipleSendFragment.TAG, bundle);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage()); // 显示错误信息
            }
        }
    };


    /**
     * Builds the sender metadata from the name, head picture and company stored in SharedTools,
     * with imId as sender id, and always sends as message type "1".
     */
    public void sendTextMessage(String msg, ContactBean bean, String type, String company_name, String toId) {
        String name = SharedTools.getInstance(getContext()).onGetString("user_name") + "";
        String headerPic = SharedTools.getInstance(getContext()).onGetString("user_head") + "";
        String company = SharedTools.getInstance(getContext()).onGetString("company") + "";
        AppendInfo appendInfo = new AppendInfo(name, headerPic, "1", company_name, imId, company);
        setMessage(msg, "1", appendInfo, bean, type, toId, company_name);
    }

    /**
     * isSingle "1" addresses contact b and takes its name, avatar and company name; any other
     * value addresses toId with company_name. isSingle must be non-null because of the later
     * equals call.
     */
    public void setMessage(String msg, String type, AppendInfo info, ContactBean b, String isSingle, String toId, String company_name) {
        String json = GsonUtils.toJson(info);
        // Example: chamber "12", own user 34 and contact id 56 give myId "sjh_12_34" and id
        // "sjh_12_56".
        String myId = "sjh_" + cur_chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
        String id = "";
        if ("1".equals(isSingle)) {
            id = "sjh_" + cur_chamber_id + "_" + b.getId();
        } else {
            id = toId;
        }
        String name = "1".equals(isSingle) ? b.getName() : company_name;
        String avatar = "1".equals(isSingle) ? b.getAvatar() : "";
        String status = "1".equals(isSingle) ? b.getCompany_name() : "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String time = df.format(System.currentTimeMillis()) + "";
        // The message id joins myId, the formatted send time and five random characters, so two
        // sends in the same second from the same user still differ unless the random parts match.
        String msgId = myId + time + getRandomString(5);
        MessageDBInfo messageDBInfo = new MessageDBInfo(myId, id, msgId, msg, type, time, json, id);
        // A value of "2" stores the message with type "group_chat" instead of the passed type.
        if (isSingle.equals("2")) {
            messageDBInfo.setType("group_chat"); // 修改type为群聊
        }
        // Both the message and the conversation row (with this text as last message and unread
        // "0") are saved locally before the JSON is passed to the activity's service binder.
        MessageDB.getIntance().savePerson(messageDBInfo);
        FriendDBInfo friendDBInfo = new FriendDBInfo(id, name, msg, "0", time, avatar, isSingle, myId, status);
        MessageDB.getIntance().svaeFriend(friendDBInfo);
        ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(messageDBInfo));
    }


    /**
     * 62 possible characters: lowercase letters, uppercase letters and digits.
     */
    private static final String CHARCTERS = "zxcvbnmasdfghjklqwertyuiopZXCVBNMASDFGHJKLQWERTYUIOP1234567890";

    /**
     * Each position is an independent java.util.Random pick over the 62 characters; length 0
     * returns an empty string.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARCTERS.charAt(random.nextInt(CHARCTERS.length())));
        }
        return sb.toString();
    }

    /**
     * Saves a group-type ("2") conversation row stamped with the current time and an empty last
     * message; nothing is refreshed here, so it shows on the next loadData.
     */
    public void onCreateGroupConversation(String conversationName, String conversationId) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String time = df.format(System.currentTimeMillis()) + "";
        FriendDBInfo friendDBInfo = new FriendDBInfo(conversationId, conversationName, "", "0", time, "", "2", "sjh_" + cur_chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "");
        MessageDB.getIntance().svaeFriend(friendDBInfo);
    }

    @Override
    public void onSearchMoreChamber() {

    }

    /**
     * Requests the latest notices, whose reply updates the notice row, and starts a list refresh;
     * the refresh may finish before that reply arrives.
     */
    public void onShow() {
        try {
            ipresenter.onLoadChamberNotices(cur_chamber_id, 1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        refreshLayout.autoRefresh();
    }

    // 重新更新聊天窗口
    public void onSetData() {
        // 重新设置窗口
        String[] key = new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"};
        // Re-reads the same cache as initView and recomputes the chamber and imId. The list is not
        // reloaded directly; the autoRefresh at the end runs loadData.
        Map<String, Object> chamberMap = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, key);
        cur_chamber_id = (String) chamberMap.get("cur_chamber_id");
        try {
            ipresenter.onLoadChamberNotices(cur_chamber_id, 1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        List<Map<String, Object>> list = (List<Map<String, Object>>) chamberMap.get("chamber");
        if (null != list) {
            // New maps are appended to the existing ones, and the loop below still picks the last
            // map with a matching chamber_id.
            mChamberList.addAll(list);
        }
        for (Map<String, Object> m : mChamberList) {
            if (cur_chamber_id.equals(m.get("chamber_id") + "")) {
                mCurChamber = m;
            }
        }
        imId = "sjh_" + cur_chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
        FriendDBInfo friend = new FriendDBInfo(mCurChamber.get("group_id") + "", "商会议事厅", "", "0", "", "", "2", imId, "");
        refreshLayout.autoRefresh();
    }


    /**
     *  数据排序
     */
    private void sortData(ArrayList<FriendDBInfo> list) {
        // The sort orders by time; friendEnd then overrides the top two positions, so the notice
        // and hall rows ignore their times.
        Collections.sort(list, new Comparator<FriendDBInfo>() {
            @Override
            public int compare(FriendDBInfo o1, FriendDBInfo o2) {
                // Sorts newest first by the "yyyy-MM-dd HH:mm:ss" time string. Entries with
                // equal times keep their existing relative order.
                return stringToDate(o2.getTime()).compareTo(stringToDate(o1.getTime()));
            }
        });
        friendEnd(list);
    }

    /**
     * String类型转换为Date类型
     *
     * @param strTime 要转换的string类型的时间
     * @return 转换后的Date
     */
    public static Date stringToDate(String strTime) {
        // The ParsePosition form of parse returns null instead of throwing when the text does not
        // match, and a new formatter is made per call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        ParsePosition pos = new ParsePosition(0);
        date = formatter.parse(strTime, pos);
        return date;
    }

    // 将商会公告和商会议事厅置顶
    private void friendEnd(ArrayList<FriendDBInfo> list) {
        // Both passes move the last row with the matching user name to the front. The notice row
        // moves first and the hall row second, so the final order is hall at 0 and notice at 1
        // when both exist. This is the order the swipe-delete guard relies on.
        FriendDBInfo m = null;
        int index1 = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserName().equals("商会公告")) {
                m = list.get(i);
                index1 = i;
            }
        }
        if (m != null) {
            list.remove(index1);
            list.add(0, m);
        }
        // 商会议事厅
        m = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserName().equals("商会议事厅")) {
                m = list.get(i);
                index1 = i;
            }
        }
        // Removing and reinserting at 0 shifts the earlier moved notice row from 0 to 1 when the
        // hall row was after it.
        if (m != null) {
            list.remove(index1);
            list.add(0, m);
        }

        System.out.println(list);
        mAdapter.notifyDataSetChanged();
    }


}
