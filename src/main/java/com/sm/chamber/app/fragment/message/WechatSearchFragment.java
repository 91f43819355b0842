/*
 * Searches chat history for the text typed into the search field and lists the matching contacts
 * and conversations. A text change or a tab change calls onSearchChangeListener, which empties the
 * list and, for non-empty text, runs onSearchChat. onSearchChat makes two passes: it counts
 * matches in the app's MessageDB per friend, then searches each Hyphenate conversation loaded at
 * init. Each matching row is wrapped in a Message and sent to the handler, which adds it to
 * searchData and switches between the list and the empty view. Tapping a friend row opens
 * ChatRoomFragment, and tapping a conversation row hands its id to mSelectListener. initView must
 * run first, because it reads the arguments and fills the conversation list.
 */
package com.sm.chamber.app.fragment.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.WechatRecordAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.listener.EditTextChangeListener;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.view.WechatSearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WechatSearchFragment extends BaseFragment<WechatSearchView, MessagePresenter<WechatSearchView>> implements WechatSearchView {
    public static final String TAG = WechatSearchFragment.class.getName();

    @BindView(R.id.v_radio_index)
    View v_radio_index;
    @BindView(R.id.rg_search_wechat)
    RadioGroup rg_search_wechat;
    @BindView(R.id.rb_search_all)
    RadioButton rb_search_all;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private final int FLAG_SEARCH_MESSAGE = 0x01;
    private final int FLAG_RESET_MESSAGE = 0x02;

    private int mSelectRadio = 0;
    private WechatRecordAdapter mAdapter;
    /**
     * Filled once by getAllConversation from initView, so conversations created later are not
     * searched while this fragment lives.
     */
    private List<EMConversation> mAllConversation;
    /**
     * Backing list shared with mAdapter and mutated only on the handler's thread. Friend rows hold
     * "friend" and "num", and conversation rows hold "name", "group_id" and a String "count".
     */
    private List<Map<String, Object>> searchData;
    private Map<String, Object> mCurChamber;
    private String imId = "";

    public static WechatSearchFragment getInstance() {
        return new WechatSearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_wechat_search;
    }

    @Override
    protected MessagePresenter<WechatSearchView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // The arguments bundle must be present. "id" scopes the MessageDB search and "chamber" is
        // passed on to the chat room.
        imId = getArguments().getString("id");
        mCurChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        mAllConversation = new ArrayList<>();
        searchData = new ArrayList<>();
        rg_search_wechat.setOnCheckedChangeListener(new OnCheckListener<>(this));
        // Checked after the listener is attached, so the RadioGroup reports this initial selection
        // to it.
        rb_search_all.setChecked(true);

        et_search_content.setHint("搜索联系人、文件、聊天记录等");
        onInitRecyclerView_L(rv_RecyclerView, 1.0f);
        mAdapter = new WechatRecordAdapter(getActivity(), searchData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        et_search_content.addTextChangedListener(new EditTextChangeListener<WechatSearchFragment>(R.id.et_search_content, this));
        getAllConversation();
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getRadioIndex() {
        return v_radio_index;
    }

    @Override
    public int getRadioIndexWidth() {
        return DensityUtil.dp2px(getActivity(), 50);
    }

    @Override
    public void onSearchChangeListener(String searchText) {
        // Clears the list and shows the empty view before searching, so an empty query or a search
        // with no hits leaves no stale rows. Rows that arrive later through the handler flip the
        // visibility back.
        searchData.clear();
        mAdapter.notifyDataSetChanged();
        ll_not_record.setVisibility(View.VISIBLE);
        rv_RecyclerView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        onSearchChat(searchText);
    }

    @Override
    public void onSelectIndex(int which) {
        // The tab index is stored first, then the search is rerun for the current text.
        // Whitespace-only text is trimmed to empty and triggers nothing.
        mSelectRadio = which;
        String content = et_search_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        onSearchChangeListener(content);
    }

    /**
     * Row tap. A row map holding a FriendDBInfo under "friend", which only the first pass of
     * onSearchChat puts there, opens the chat room; other rows go to the select listener.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int posion, View views) {
            Bundle bundle = new Bundle();
            Map<String, Object> mCurUser = new HashMap<>();
            // Conversation rows have no "friend" key, so this lookup returns null for them and
            // selects the listener branch.
            FriendDBInfo mFriend = (FriendDBInfo) searchData.get(posion).get("friend");
            if (mFriend == null) {
                if (mSelectListener != null) {
                    // "group_id" holds the conversation id for every conversation row, including
                    // single chats, not only groups.
                    mSelectListener.onSelect((String) searchData.get(posion).get("group_id"));
                }
                return;
            }
            mCurUser.put("user_name",mFriend.getUserName());
            bundle.putString("toId", mFriend.getUserId() + "");
            bundle.putString("toHead", mFriend.getHeaderPic());
            bundle.putString("type", mFriend.getType());
            bundle.putSerializable("user", (Serializable) mCurUser);
            bundle.putSerializable("chamber", (Serializable) mCurChamber);
            bundle.putSerializable("friend", mFriend);
            onStartFragment(ChatRoomFragment.getInstance(), ChatRoomFragment.TAG, bundle);
            bundle.putString("company_name",mFriend.getCompanyName());
        }
    };

    private void onSearchChat(String content) {
        try {
            List<MessageDBInfo> allMessage = new ArrayList<>();
            // Local database pass: all stored messages for account imId that match the text, later
            // grouped per friend.
            allMessage.addAll(MessageDB.getIntance().sharchMessage(imId, content));

            List<FriendDBInfo> allFriend = new ArrayList<>();
            FriendDBInfo mNotice = new FriendDBInfo("2", "商会公告", "", "0",
                    "", "", "3", imId, "");
            // The friend list comes from loadFriend, queried with this constructed FriendDBInfo.
            allFriend.addAll(MessageDB.getIntance().loadFriend(mNotice));

            for (int i = 0; i < allFriend.size(); i++) {
                Message mMessage = new Message();

                int count = 0;
                Map<String, Object> data = new HashMap<>();
                // A message counts toward a friend when the friend is either recipient or sender.
                // For example, two hits sent to friend A and one received from A give A a "num" of
                // 3, and a hit between two listed friends counts for both.
                for (MessageDBInfo temp : allMessage) {
                    if (temp.getTo_id().equals(allFriend.get(i).getUserId()) ||
                            temp.getUser_id().equals(allFriend.get(i).getUserId())) {
                        count++;
                    }
                }
                // Friends with no hits get no row. The same contact can still get a second row
                // from the conversation pass below.
                if (count > 0) {
                    data.put("friend", allFriend.get(i));
                    data.put("num", count);
                    mMessage.obj = data;
                    mMessage.what = FLAG_SEARCH_MESSAGE;
                    handler.sendMessage(mMessage);
                }
            }

            for (int i = 0; i < mAllConversation.size(); i++) {
                EMConversation mConversation = mAllConversation.get(i);
                // SDK pass: searches backward from now in this conversation, so a row's count is
                // capped at 50.
                List<EMMessage> searchdata = mConversation.searchMsgFromDB(content, System.currentTimeMillis(), 50, null, EMConversation.EMSearchDirection.UP);

                Message mMessage = new Message();
                Map<String, Object> data = new HashMap<>();
                // The display name is the group name for group chats and the user's nickname for
                // other chats, falling back to the raw conversation id when either is missing or
                // empty.
                if (mConversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    EMGroup mGroup = EMClient.getInstance().groupManager().getGroup(mConversation.conversationId());
                    if (mGroup != null && !TextUtils.isEmpty(mGroup.getGroupName())) {
                        data.put("name", mGroup.getGroupName());
                    } else {
                        data.put("name", mConversation.conversationId());
                    }
                } else {
                    EaseUser mUser = EaseUserUtils.getUserInfo(mConversation.conversationId());
                    if (mUser != null && !TextUtils.isEmpty(mUser.getNickname())) {
                        data.put("name", mUser.getNickname());
                    } else {
                        data.put("name", mConversation.conversationId());
                    }
                }
                data.put("group_id", mConversation.conversationId());
                data.put("count", searchdata.size() + "");
                // The map is built for every conversation, but it is sent only when at least one
                // message matched.
                if (searchdata.size() > 0) {
                    mMessage.obj = data;
                    mMessage.what = FLAG_SEARCH_MESSAGE;
                    handler.sendMessage(mMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAllConversation() {
        // Copies the SDK's conversation map into mAllConversation, in that map's iteration order.
        // Each call appends without clearing, so it relies on running once, from initView.
        Map<String, EMConversation> temp = EMClient.getInstance().chatManager().getAllConversations();
        Iterator<Map.Entry<String, EMConversation>> it = temp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, EMConversation> entry = it.next();
            mAllConversation.add(entry.getValue());
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. Queued rows are added there one per message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_SEARCH_MESSAGE:
                    searchData.add((Map<String, Object>) msg.obj);
                    mAdapter.notifyDataSetChanged();
                    // Recomputed after every add, so the first row hides the empty view that
                    // onSearchChangeListener showed.
                    ll_not_record.setVisibility(searchData.size() == 0 ? View.VISIBLE : View.GONE);
                    rv_RecyclerView.setVisibility(searchData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Null until the host calls setSelectClickListener. Until then, taps on conversation rows do
     * nothing.
     */
    private OnSelectConversionListener mSelectListener;

    interface OnSelectConversionListener {
        void onSelect(String imId);
    }

    public void setSelectClickListener(OnSelectConversionListener mListener) {
        mSelectListener = mListener;
    }
}
