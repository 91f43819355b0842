package com.sm.chamber.app.fragment.message.im;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerLongListner;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.BubblePopup;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ConversationAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.ChatRecordBean;
import com.sm.chamber.app.ease.CEaseConfig;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.main.MenuFragment;
import com.sm.chamber.app.fragment.message.ChamberInfoFragment;
import com.sm.chamber.app.fragment.message.MessageFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Conversation list for one chamber. Row types: 0 is the announcement entry, 1 a single chat, 2 a
 * group. The list is built in a fixed order: the chamber hall at index 0, the announcement at
 * index 1, then groups whose description equals chamber_id, then single chats once contacts
 * arrive.
 */
public class ChatRoomListFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {

    public static final String TAG = ChatRoomListFragment.class.getName();

    /**
     * These codes are posted from the loader thread to handler.
     */
    private static final int LOAD_GROUP_ERROR = 0x08;
    private static final int REFRESH_GROUP_DATE = 0x0A;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    @BindView(R.id.ll_wechat_group)
    LinearLayout ll_wechat_group;
    @BindView(R.id.tv_chamber_inf)
    TextView tv_chamber_inf;
    @BindView(R.id.tv_contact)
    TextView tv_contact;

    private List<ChatRecordBean> mData;
    private ConversationAdapter mAdapter;
    private Map<String, Object> curChamber;
    private ChatRecordBean curChat;
    private MessageFragment.OnGroupClickListener mListener;

    /**
     * When set, the next single-chat pass resets the selection to index 0 and opens it. That pass
     * then clears the flag.
     */
    private boolean isChamberChange=false;
    /**
     * Makes the very first load open index 0, just like a chamber change does.
     */
    private boolean isFirst = true;

    public static ChatRoomListFragment getInstance(){
        return new ChatRoomListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_conversation_list;
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 1f);
        mAdapter = new ConversationAdapter(getActivity(), mData, mGroupListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // Every later step reads curChamber, so the "chamber" argument must be present before the
        // view is created.
        curChamber = (Map<String, Object>)getArguments().getSerializable("chamber");
        srl_layout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        srl_layout.setOnRefreshListener(mRefreshListener);
        onLoadDefaultData();
    }

    @OnClick({R.id.ll_contact, R.id.ll_chamber_info})
    public void onClick(View view){
        try{
            Bundle bundle = new Bundle();
            bundle.putString("chamber_id",""+curChamber.get("chamber_id"));
            bundle.putInt("type",0);
            bundle.putSerializable("chamber",(Serializable) curChamber);
            switch (view.getId()){
                case R.id.ll_chamber_info:
                    onStartFragment(ChamberInfoFragment.getInstance(),ChamberInfoFragment.TAG,bundle);
                    break;
                case R.id.ll_contact:
                    MemberFragment memberFragment = MemberFragment.getInstance();
                    memberFragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                        @Override
                        public void onSelect(List<ContactBean> users) {
                            // Only the first picked user is used, so users must not be empty.
                            onCreateConversation(users.get(0).getId());
                        }
                    });
                    onStartFragment(memberFragment,MemberFragment.TAG,bundle);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }

    @Override
    public void onResponse(String serviceName, Map<String, Object> params) {
        super.onResponse(serviceName, params);
        // setUserList must run before onShowSingleChat, because that pass looks each peer up
        // through CEaseConfig.getUserInf.
        if(serviceName.equals("api/contacts")){
            CEaseConfig.setUserList((List) params.get("data"));
            onShowSingleChat();
        }
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            onLoadDefaultData();
        }
    };

    //加载默认数据
    private void onLoadDefaultData() {
        // The list is cleared on the caller's thread. The worker thread below then refills it.
        mData.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    //加载群组
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();

                    // String concatenation turns a missing group_id into the text "null", not a
                    // null reference.
                    EMGroup curGroup = EMClient.getInstance().groupManager().getGroup(curChamber.get("group_id")+"");
                    ChatRecordBean bean1 = new ChatRecordBean();
                    bean1.setId(curChamber.get("group_id")+"");
                    bean1.setType(2);
                    bean1.setChamber(true);
                    bean1.setTitle("商会议事厅");
                    bean1.setGroup(curGroup);
                    bean1.setConversation(EMClient.getInstance().chatManager().getConversation(bean1.getId()));
                    // Index 0 must stay the chamber hall, since the default-selection code reads
                    // mData.get(0).
                    mData.add(bean1);

                    ChatRecordBean annacee = new ChatRecordBean();
                    annacee.setTitle("商会公告");
                    annacee.setId("0");
                    annacee.setType(0);
                    mData.add(annacee);

                    List<EMGroup> allGroup = EMClient.getInstance().groupManager().getAllGroups();
                    for(EMGroup group : allGroup){
                        // A group belongs to this chamber only when its description equals
                        // chamber_id as a string.
                        if(group.getDescription().equals(curChamber.get("chamber_id")+"")){
                            ChatRecordBean bean = new ChatRecordBean();
                            bean.setId(group.getGroupId());
                            bean.setType(2);
                            bean.setTitle(group.getGroupName());
                            bean.setGroup(group);
                            bean.setGroup_user(CEaseConfig.getUserId(group.getOwner()));
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.getGroupId());
                            if(conversation!=null){
                                bean.setUnRead(EMClient.getInstance().chatManager().getConversation(group.getGroupId()).getUnreadMsgCount());
                                bean.setConversation(conversation);
                            }
                            mData.add(bean);
                        }
                    }
                    //加载成员
                    ipresenter.onLoadContact(""+curChamber.get("chamber_id"),0);
                }catch (HyphenateException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                    handler.sendEmptyMessage(LOAD_GROUP_ERROR);
                }finally {
                    // Runs on success and on failure, so the list always redraws and the spinner
                    // always stops.
                    handler.sendEmptyMessage(REFRESH_GROUP_DATE);
                }



            }
        }).start();
    }


    private void onShowSingleChat(){
        List<EMConversation> conversationList = onLoadConvertion();
        for(EMConversation conversation : conversationList){
            //添加会话列表
            if(conversation.getType()== EMConversation.EMConversationType.Chat){
                ChatRecordBean bean = new ChatRecordBean();
                bean.setId(conversation.conversationId());
                EaseUser user = CEaseConfig.getUserInf(conversation.conversationId());
                // Peers missing from the contact list are left out of the list entirely.
                if(user==null){
                    continue;
                }
                bean.setType(1);
                //会话列表获取用户信息
                if(user==null || TextUtils.isEmpty(user.getNickname())){
                    bean.setTitle(conversation.conversationId());
                }else {
                    bean.setTitle(TextUtils.isEmpty(user.getNickname())?user.getUsername():user.getNickname());
                }
                bean.setUnRead(conversation.getUnreadMsgCount());
                bean.setConversation(conversation);
                mData.add(bean);
            }
        }
        // After a chamber change the highlight moves to the chamber hall. Otherwise the rows are
        // simply redrawn.
        if(isChamberChange){
            mAdapter.setmSelectId(mData.get(0).getId());
        }else {
            mAdapter.notifyDataSetChanged();
        }
        if(isFirst || isChamberChange){
            isChamberChange = false;
            mGroupListener.onListener(0,null);
            curChat = mData.get(0);
            isFirst = false;
        }

        // This runs on every contacts response, so a "single_chat_id" argument reopens that chat
        // after each refresh.
        if(getArguments()!=null && getArguments().containsKey("single_chat_id")){
            onCreateConversation(getArguments().getString("single_chat_id"));
        }
    }


    //加载有消息的会话，按最后消息时间排序
    private List<EMConversation> onLoadConvertion(){
        //获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Holds the map's monitor while copying values out of the SDK's map.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are left out.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting fails, the exception is logged and the unsorted order is kept.
        try{
            sortConversationByLastChatTime(sortList);
        }catch (Exception e){
            e.printStackTrace();
        }

        List<EMConversation> mplist = new ArrayList<>();
        for(Pair<Long, EMConversation> pair : sortList){
            mplist.add(pair.second);
        }
        return mplist;
    }

    //按最后消息时间倒序排列会话
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Sorts newest first. For example, times 100, 300, 200 become 300, 200, 100. Equal
                // times keep their order because Collections.sort is stable.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    //更新单聊会话列表
    public void onUpdateMessage(List<EMMessage> emMessageList) {
        // curChat must already be set, which happens after the first load. The open chat's unread
        // count is not raised.
        for(EMMessage m : emMessageList){
            String conversationId = m.conversationId();
            boolean isContain = false;
            for(ChatRecordBean bean :mData){
                if(conversationId.equals(bean.getId())){
                    if(!bean.getId().equals(curChat.getId())){
                        bean.setUnRead((EMClient.getInstance().chatManager().getConversation(conversationId).getUnreadMsgCount()));
                    }
                    isContain = true;
                    break;
                }
            }
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            // A message for a group that is not in the list adds nothing. Only unknown single
            // chats are appended, titled by their id.
            if(!isContain && conversation.getType() == EMConversation.EMConversationType.Chat){
                ChatRecordBean bean = new ChatRecordBean();
                bean.setId(conversation.conversationId());
                bean.setType(1);
                bean.setTitle(conversation.conversationId());
                bean.setUnRead(conversation.getUnreadMsgCount());
                mData.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * If several rows share the id, the last match stays selected. Each match still fires
     * onListener.
     */
    public void onSearchResult(String conversationId){
        boolean isHasConversation = false;
        for(int i = 0;i<mData.size();i++){
            ChatRecordBean bean1 = mData.get(i);
            if(bean1.getId().equals(conversationId)){
                isHasConversation = true;
                mGroupListener.onListener(i,null);
                mAdapter.setmSelectId(bean1.getId());
            }
        }
        if(!isHasConversation){
            onShowDialog("该会话已删除或者不在该商会中");
        }
    }

    //创建群组回话
    public void onCreateGroupConversation(String Group,String groupId){
        //信息设置
        ChatRecordBean records = new ChatRecordBean();
        records.setTitle(Group);
        records.setId(groupId);
        records.setType(2);
        records.setGroup(EMClient.getInstance().groupManager().getGroup(groupId));
        // The creator is recorded as the current user_id from shared preferences.
        records.setGroup_user(""+ SharedTools.getInstance(getContext()).onGetInt("user_id"));
        //插入到第一个普通群组之前
        int insertPosition = 0;
        for(int i = 0;i<mData.size();i++){
            ChatRecordBean bean = mData.get(i);
            if(bean.getType() == 2 && !bean.isChamber()){
                break;
            }else {
                insertPosition++;
            }
        }
        if(mData.size() == insertPosition){
            mData.add(records);
        }else {
            mData.add(insertPosition,records);
        }
        mAdapter.setmSelectId(records.getId());
        mGroupListener.onListener(insertPosition,null);
        curChat = mData.get(insertPosition);
    }

    /**
     * The incoming id is mapped through getEaseUseId first, so matching uses the mapped id. An
     * existing row is reused; otherwise a new row is appended.
     */
    public void onCreateConversation(String userId) {
        //关联对照id
        userId = CEaseConfig.getEaseUseId(userId);
        //判断是否有相同会话
        boolean isHasConversation = false;
        ChatRecordBean bean = null;
        int position = -1;
        for(int i = 0;i<mData.size();i++){
            bean = mData.get(i);
            if(bean.getId().equals(userId)){
                isHasConversation = true;
                position = i;
                break;
            }
        }
        if(!isHasConversation){
            bean = new ChatRecordBean();
            bean.setId(userId);
            EaseUser user = CEaseConfig.getUserInf(userId);
            if(user!=null){
                // Uses the nickname when present, then the username. An unknown user is titled by
                // the id itself.
                bean.setTitle(TextUtils.isEmpty(user.getNickname())?user.getUsername():user.getNickname());
            }else{
                bean.setTitle(userId);
            }
            bean.setType(1);
            mData.add(bean);
            position = mData.size()-1;
        }
        mAdapter.setmSelectId(bean.getId());
        mGroupListener.onListener(position,null);
        curChat = mData.get(position);
    }


    OnRecyclerLongListner mGroupListener = new OnRecyclerLongListner() {
        @Override
        public void onLongListener(final int position, View view) {
            final ChatRecordBean bean = mData.get(position);
            // The chamber hall and the announcement have no long-press menu.
            if(bean.isChamber() || bean.getType() == 0){
                return;
            }else {
                List<String> list = new ArrayList<>();
                // For groups the menu is [设置, 删除]; for single chats it is only [删除]. So case 0
                // means delete for type 1 and settings for type 2, and case 1 is only reachable
                // for groups.
                if(bean.getType() == 2){
                    list.add("设置");
                }
                list.add("删除");
                new BubblePopup(getActivity(), list, new BubblePopup.PopupItemListener() {
                    @Override
                    public void onClickItemListener(BubblePopup popup, final int mposition, String item) {
                        popup.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("chat",bean);
                        bundle.putString("chamber_id",""+curChamber.get("chamber_id"));
                        switch(mposition){
                            case 0:
                                if(bean.getType()==1){
                                    onShowDoubleBtnDilog("确定要删除与"+bean.getTitle()+"的对话？", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Passing false leaves the stored messages in place
                                            // and removes only the conversation.
                                            EMClient.getInstance().chatManager().deleteConversation(bean.getId(), false);
                                            //删除会话
                                            mData.remove(position);
                                            mAdapter.notifyItemRemoved(position);
                                        }
                                    });
                                }else {
                                    bundle.putSerializable("chamber",(Serializable)curChamber);
                                    // This position comes back as mposition in onGroupChange.
                                    bundle.putInt("position",position);
                                    GroupRoomSettingFragment settingFragment = GroupRoomSettingFragment.getInstance();
                                    settingFragment.setOnGroupChangeListener(new GroupRoomSettingFragment.OnGroupChangeListener() {
                                        @Override
                                        public void onGroupChange(int type,int mposition,String title) {
                                            ChatRecordBean record =mData.get(mposition);
                                            // If the changed group is the open chat, index 0 is
                                            // opened first, before the row is renamed or removed.
                                            if(curChat.getId().equals(record.getId())){
                                                mAdapter.setmSelectId(mData.get(0).getId());
                                                mGroupListener.onListener(0,null);
                                                curChat = mData.get(0);
                                            }

                                            // type 0 renames the row. Types 1 and 2 both remove
                                            // it.
                                            if(type == 0){
                                                mData.get(mposition).setTitle(title);
                                                mAdapter.notifyItemChanged(mposition);
                                            }else if(type == 1){
                                                mAdapter.notifyItemRemoved(mposition);
                                                mData.remove(mposition);
                                            }else if(type == 2){
                                                mAdapter.notifyItemRemoved(mposition);
                                                mData.remove(mposition);
                                            }
                                        }
                                    });
                                    onStartFragment(settingFragment,GroupRoomSettingFragment.TAG,bundle);
                                }
                                break;
                            case 1:
                                onShowDialog("暂不支持删除群组");
                                break;
                            default:
                                break;
                        }
                    }
                }).showAsDropDown(view,-view.getWidth(),0);
            }
        }

        @Override
        public void onListener(int position, View view) {
            //更新UI界面
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list may shrink between posting and running, so the index is checked
                    // when the task runs.
                    if(mData.size()<=position)
                        return;
                    // curChat changes only when a listener is set. Otherwise the previous curChat
                    // is the one marked read.
                    if(mListener!=null){
                        ChatRecordBean reocrd = mData.get(position);
                        curChat = reocrd;
                        mListener.onClick(reocrd);
                    }
                    //消除已读
                    if(curChat.getConversation()!=null){
                        curChat.getConversation().markAllMessagesAsRead();
                    }else {
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(curChat.getId());
                        if(conversation!=null){
                            conversation.markAllMessagesAsRead();
                        }
                    }
                    // Refreshes the unread badge after the messages were marked read.
                    MenuFragment frag = (MenuFragment)getFragmentManager().findFragmentByTag(MenuFragment.TAG);
                    if(frag!=null){
                        frag.onUpdateMessageCount();
                    }
                }
            });

        }
    };

    public void setOnGroupClickListener(MessageFragment.OnGroupClickListener listener){
        this.mListener = listener;
    }

    public void onUpdateChamber(Map<String, Object> curChamber) {
        this.curChamber = curChamber;
        // Makes the next single-chat pass reselect index 0.
        isChamberChange = true;
        srl_layout.setRefreshing(true);
        mRefreshListener.onRefresh();
        mData.clear();
    }

    public void onResetTextSize(int size){
        mAdapter.setItemTextSize(size);
        tv_chamber_inf.setTextSize(size);
        tv_contact.setTextSize(size);
    }

    /**
     * The result includes the chamber hall, which is also type 2.
     */
    public List<ChatRecordBean> getCurChamberGroup(){
        List<ChatRecordBean> mlist = new ArrayList<>();
        for(ChatRecordBean bean : mData){
            if(bean.getType() == 2){
                mlist.add(bean);
            }
        }
        return mlist;
    }

    /**
     * Handler() uses the looper of the thread that creates the fragment.
     */
    protected Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Views are nulled by unbind, so a message arriving after that throws and is only
            // logged here.
            try{
                switch (msg.what) {
                    case REFRESH_GROUP_DATE:
                        mAdapter.notifyDataSetChanged();
                        srl_layout.setRefreshing(false);
                        break;
                    case LOAD_GROUP_ERROR:
                        srl_layout.setRefreshing(false);
                        ToastUtils.onToast("群组同步失败");
                        break;
                    default:
                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    };

}
