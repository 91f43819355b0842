/*
 * A fragment that lists chat messages from the local message store and lets the user tick
 * messages, handing the ticked message ids back through OnSelectResult when the confirm view is
 * tapped. initView reads the arguments. When "state" is "2" it shows a passed-in list as read-only
 * records. Otherwise it asks MessagePresenter for offline single or group messages, and onResponse
 * saves them to MessageDB and reloads mData from it into SelectMessageAdapter. Taps and ticks on
 * adapter rows arrive through mListener and change the ids list that is also handed to the
 * adapter. A second path, started by onLoadGroupMessage, drives an EaseChatMessageList with bubble
 * popups for forward, copy, multi-select and delete, and keeps its ticked messages in mSelectMsg.
 */
package com.sm.chamber.app.fragment.message.im;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.BubblePopup;
import com.example.wsq.library.view.popup.CustomPopup;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.listener.MessageItemListener;
import com.hyphenate.easeui.model.EaseCompat;
import com.hyphenate.easeui.ui.EaseShowNormalFileActivity;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.SelectMessageAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.ChatRecordBean;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.ease.CEaseConfig;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.fragment.message.MessageFragment;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;
import com.sm.chamber.app.listener.OnFragmentListener;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.tools.MapNaviUtils;
import com.sm.chamber.app.tools.MessageWarnPreferences;
import com.sm.chamber.app.weight.PhotoShowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements BaseView so presenter results arrive in onResponse, and MessageItemListener so the
 * EaseChatMessageList can report bubble, avatar and check-box events here.
 */
public class SelectReportFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView ,MessageItemListener {
    public static final String TAG = SelectReportFragment.class.getName();
    /**
     * Type tag written into every MessageDBInfo saved from a single-chat offline response; rows
     * from the group response are tagged "service_group_chat" instead.
     */
    public static final String SERVICE_SINGLE_CHAT = "service_single_chat";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorder;
    @BindView(R.id.ll_not_record)
    LinearLayout llNotRecord;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_company)
    TextView tv_company;
    /**
     * Looked up by hand in initView rather than bound; it is the anchor view for the navigation
     * popup shown at the bottom of the screen.
     */
    LinearLayout ll_layout;
    private SelectMessageAdapter adapter;
    MediaPlayer mediaPlayer;
    /**
     * Message ids the user has ticked. Seeded from the "list" argument, changed by
     * mListener.onSelect, given to the adapter, and passed to selectResult when the confirm view
     * is tapped.
     */
    ArrayList<String> ids;
    /**
     * Set through onSetResult. If it is still null when the confirm view is tapped, the resulting
     * exception is caught in onClick and its message is shown in a dialog.
     */
    OnSelectResult selectResult;
    @BindView(R.id.message_list)
    EaseChatMessageList message_list;
    private List<Map<String, String>> picSize;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_select_content;
    }

    protected static final String ACTION_TYPING_BEGIN = "TypingBegin";
    protected static final String ACTION_TYPING_END = "TypingEnd";
    protected static final int REQUEST_CODE_MAP = 101;
    protected static final int FIRST_LOAD = 102;
    protected static final int COMPRESS_VIDEO = 103;
    protected static final int SEND_CUSTOM_FILE = 104;
    protected static final int CUT_CONVERSATION = 105;
    protected static final int SEND_SHARE_CARD = 106;
    protected static final int MSG_TYPING_BEGIN = 0;
    protected static final int MSG_TYPING_END = 1;
    protected static final int TYPING_SHOW_TIME = 5000;
    private static final int MULTIPLE_MSG = 2002;
    /**
     * Starts false. While it stays false, initView creates no fetchQueue and a pull-to-refresh
     * reads only from the local conversation store.
     */
    protected boolean isRoaming = false;
    /**
     * Cleared by loadMoreLocalMessage once a page comes back with fewer than 20 messages;
     * loadMoreRoamingMessages then stops fetching and shows a toast.
     */
    protected boolean haveMoreData = true;
    /**
     * "1" selects single-chat handling (offline fetch, friend row type, read receipts); any other
     * value takes the group branches. Replaced by the "type" argument when present.
     */
    private String type = "1";
    private int voiceTime = 0;
    private String group_name = "";
    private List<MessageDBInfo> mData;
    private List<String> mSelectFile;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Map<String, Object> mChamber;
    /**
     * Messages ticked in the EaseChatMessageList, kept by onMessageCheckClick and emptied whenever
     * the check boxes are toggled.
     */
    public List<EMMessage>  mSelectMsg;
    private ChatRecordBean mCurChat;
    private EMConversation mConversation;
    private Map<String, Object> user;
    /**
     * Built in initView as "sjh_<chamber_id>_<user_id>". For example chamber 7 and stored user id
     * 42 give "sjh_7_42".
     */
    String userId="";
    private String toId;
    private String toHead;
    private ExecutorService fetchQueue;
    private CustomPopup popup;
    private FriendDBInfo friendDBInfo;
    private LinearLayout ll_setting_count;

    /**
     * Runs on the thread that created the fragment. Any exception thrown while handling a message
     * is printed and its text shown in a dialog, so a bad msg.obj does not crash the screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = new Bundle();
            try {
                switch (msg.what) {
                    case FIRST_LOAD:
                        bundle.putSerializable("chamber", (Serializable) mChamber);
                        if (getArguments() != null && getArguments().containsKey("single_chat_id")) {
                            bundle.putString("single_chat_id", getArguments().getString("single_chat_id"));
                        }
                        break;
                    case SEND_CUSTOM_FILE:
                        ipresenter.onLoadUsableSpace();
                        break;
                    case MULTIPLE_MSG:
                        // msg.obj must be a List of ContactBean; the cast is unchecked, so another
                        // type fails only when the list is used.
                        final List<ContactBean> contacts = (List<ContactBean>) msg.obj;
                        bundle.putSerializable("select_user", (Serializable) contacts);
                        MultipleSendFragment sendFragment = MultipleSendFragment.getInstance();
                        // The listener runs when MultipleSendFragment reports a send. The reported
                        // object's toString() text becomes one separate chat message per selected
                        // contact.
                        sendFragment.setOnSendListener(new OnFragmentListener() {
                            @Override
                            public void onListener(Object o) {
                                for (ContactBean contact : contacts) {
                                    // Each contact id is turned into its IM user name through
                                    // CEaseConfig.getEaseUseId before the message is addressed.
                                    EMMessage emMessage = EMMessage.createTxtSendMessage(o.toString(), CEaseConfig.getEaseUseId(contact.getId()));
                                    emMessage.setChatType(EMMessage.ChatType.Chat);
                                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                                }
                            }
                        });
                        onStartFragment(sendFragment, MultipleSendFragment.TAG, bundle);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Returns a bare instance. The arguments must be in place before the view is created, because
     * initView reads "list", "user", "chamber", "toId" and "state" without null checks.
     */
    public static SelectReportFragment getInstance() {
        SelectReportFragment fragment = new SelectReportFragment();
        return fragment;
    }



    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    /**
     * Order matters here: the lists and the MediaPlayer are created before the adapter, because
     * the adapter keeps references to mData, ids and mediaPlayer and renders from them.
     */
    @Override
    protected void initView() throws Exception {
         ll_layout = (LinearLayout) getView().findViewById(R.id.ll_layout);
        mData = new ArrayList<>();
        picSize= new ArrayList<>();
        ids = new ArrayList<>();
        // The "list" argument must be present; a null value throws on size(). An empty list just
        // leaves ids empty.
        ArrayList<String>list= (ArrayList<String>) getArguments().get("list");
        if (list.size()>0){
            ids.addAll(list);
        }
        ll_setting_count = (LinearLayout) getView().findViewById(R.id.ll_setting_count);
        //判断聊天室消息是否可以漫游
        if(isRoaming) {
            fetchQueue = Executors.newSingleThreadExecutor();
        }
        // One player is shared by the adapter and by voice playback in mListener, so only one clip
        // plays at a time; onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        user = (Map<String, Object>) getArguments().getSerializable("user");
        mChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        // Same "sjh_<chamber>_<user>" scheme that mListener.onHeader strips off again when opening
        // a profile.
        userId="sjh_"+mChamber.get("chamber_id")+"_"+ SharedTools.getInstance(getContext()).onGetInt("user_id");
        // Concatenating with "" turns a missing "toId" into the string "null" rather than null.
        toId=getArguments().get("toId")+"";
        toHead=getArguments().getString("toHead");
        if (getArguments().containsKey("type")){
           type=getArguments().get("type")+"";
        }
        if (getArguments().containsKey("friend")){
            FriendDBInfo admin= (FriendDBInfo) getArguments().getSerializable("friend");
            // The passed friend is swapped for the stored row from MessageDB; onResponse later
            // reads its id and type when uploading files.
            friendDBInfo = MessageDB.getIntance().getByIdFriend(admin);

        }
        String chamberName = mChamber.get("name")+"";
        mSelectMsg = new ArrayList<>();
        mSelectFile= new ArrayList<>();
        onInitRecyclerView_L(rvRecyclerView, 0f);
        // The adapter gets the same mData and ids objects, so the later mData.addAll calls
        // followed by notifyDataSetChanged are what refresh the list.
        adapter=new SelectMessageAdapter(getContext(), mData,mListener,chamberName,type,mediaPlayer,ids,getArguments().getString("state"));
        rvRecyclerView.setAdapter(adapter);
        // "state" must be present or equals throws. State "2" shows saved records from the "data"
        // argument and hides the confirm view, so nothing can be returned from this mode.
        if (getArguments().getString("state").equals("2")){
            tvTitle.setText("聊天记录");
            List<MessageDBInfo> list1= (List<MessageDBInfo>) getArguments().getSerializable("data");
            mData.addAll(list1);
            adapter.notifyDataSetChanged();
            // INVISIBLE rather than GONE keeps the title bar layout the same width.
            ll_setting_count.setVisibility(View.INVISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            tv_back.setVisibility(View.GONE);
        }else {
            tvTitle.setText(user.get("user_name")+"");
            iv_back.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
            // The request result comes back through onResponse under the matching single or group
            // path, which then fills mData.
            if ("1".equals(type)){
                ipresenter.getOfflineMessage(toId,userId);
            }else {
                ipresenter.getGroupOfflineMessage(toId,userId);

            }
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Entry point for the EaseChatMessageList path. It must run before any long-click delete or
     * refresh, since those read mCurChat and mConversation set here.
     */
    public void onLoadGroupMessage(ChatRecordBean chatRecordBean){
        mCurChat = chatRecordBean;
        onLoadChatMessage();
    }
    private void onLoadChatMessage() {
        // Type 1 uses the conversation carried by the bean. Type 2 looks it up by id and applies
        // the per-chamber "show_nickname" preference to the list.
        if(mCurChat.getType() == 1) {
            mConversation = mCurChat.getConversation();
        } else if(mCurChat.getType() == 2) {
            mConversation = EMClient.getInstance().chatManager().getConversation(mCurChat.getId());
            boolean isShowUserNick = MessageWarnPreferences.getInstance(getContext()).onMessageState("show_nickname",mChamber.get("chamber_id")+"");
            message_list.setShowUserNick(isShowUserNick);
        }
        message_list.init(mCurChat.getId(), mCurChat.getType(), null);
        message_list.setItemClickListener(this);
        swipeRefreshLayout = message_list.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // The pull-down loads older messages, from local storage or, when roaming, from the server
        // followed by a local reload.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(!isRoaming){
                    loadMoreLocalMessage();
                } else {
                    loadMoreRoamingMessages();
                }
            }
        });
    }
    /**
     * Loads up to 20 messages older than the earliest loaded one; an empty conversation passes ""
     * as the start id. For example, a page of 12 seeks to index 11 and clears haveMoreData, and a
     * full page of 20 leaves it set. A failing load only stops the spinner.
     */
    private void loadMoreLocalMessage() {
        List<EMMessage> messages = null;
        try {
            messages = mConversation.loadMoreMsgFromDB(mConversation.getAllMessages().size() == 0 ? "" : mConversation.getAllMessages().get(0).getMsgId(),
                    20);
        } catch (Exception e1) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (messages.size() > 0) {
            message_list.refreshSeekTo(messages.size() - 1);
            if (messages.size() != 20) {
                haveMoreData = false;
            }
        } else {
            haveMoreData = false;
        }
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Fetches the next 20 older messages from the server on the single-thread fetchQueue. The
     * finally block always hands control back to the UI thread, so the local reload and spinner
     * reset also happen when the fetch throws.
     */
    private void loadMoreRoamingMessages() {
        if (!haveMoreData) {
            ToastUtils.onToast(getResources().getString(R.string.no_more_messages));
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (fetchQueue != null) {
            fetchQueue.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<EMMessage> messages = mConversation.getAllMessages();
                        // The oldest loaded message is the paging anchor; with no messages, "" is
                        // passed, which the loop above also uses for an empty conversation.
                        EMClient.getInstance().chatManager().fetchHistoryMessages(mConversation.conversationId(),
                                mConversation.getType(), 20, (messages!=null && messages.size() >0? messages.get(0).getMsgId():""));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    } finally {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreLocalMessage();
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * true jumps to the newest message after a send; false just redraws in place.
     */
    public void onRefreshMessage(final boolean isSend) {
        if (isSend){
            message_list.refreshSelectLast();
        }else {
            message_list.refresh();
        }
    }
    @Override
    public boolean onBubbleClick(EMMessage message, View view) {
        return false;
    }

    @Override
    public void onBubbleLongClick(EMMessage message, View view) {
        // Only text and image messages get a popup; long-pressing any other type does nothing.
        if(message.getType() == EMMessage.Type.TXT) {
             List<String> list=new ArrayList<>();

            // Big-expression messages drop the copy entry, leaving three items instead of four.
            if(message.getBooleanAttribute("em_is_big_expression", false)) {
                list.addAll(Arrays.asList("转发", "多选", "删除"));
            } else {
                list.addAll(Arrays.asList("转发", "复制", "多选", "删除"));
            }
            new BubblePopup(getActivity(), list, new BubblePopup.PopupItemListener() {
                @Override
                public void onClickItemListener(BubblePopup popup, int i, String label) {
                   Bundle b = new Bundle();
                    // without the copy item the later positions shift by one
                    if (list.size()==3&&i>0)
                    {
                    i++ ;
                    }
                    // Worked example with the three-item list: tapping "多选" at index 1 becomes 2
                    // and "删除" at index 2 becomes 3, so one switch serves both lists.
                    switch (i) {
                        case 0:
                            onForwardMessage(Arrays.asList(new EMMessage[] { message }));
                            break;
                        case 1:
                            // Copies the text body only; this case is reachable only for
                            // non-expression text messages.
                            ClipboardManager clipboardManager = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", ((EMTextMessageBody)message.getBody()).getMessage());
                            clipboardManager.setPrimaryClip(clipData);
                            ToastUtils.onToast("复制成功");
                            break;
                        case 2:
                            // Multi-select is turned on only when MessageFragment is found; it
                            // shows the check boxes and empties any earlier selection.
                            Fragment fragment = getFragmentManager().findFragmentByTag(MessageFragment.TAG);
                            if(fragment != null) {
                                ((MessageFragment)fragment).onSelectMsgChange(true);
                                SelectReportFragment.this.onUpdateMessageSelectState(true);
                            }
                            break;
                        case 3:
                           // Deletes from the conversation looked up by mCurChat's id, then
                           // redraws the list without the removed message.
                           EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mCurChat.getId());
                            conversation.removeMessage(message.getMsgId());
                            message_list.refresh();
                            break;
                    }
                    // popup here is the BubblePopup callback parameter, not the CustomPopup field
                    // of the same name.
                    popup.dismiss();
                }
            }).showAsDropDown(view, -view.getWidth() / 2, 0);
        } else if(message.getType() == EMMessage.Type.IMAGE) {
            // Images offer forward and save; save writes the locally cached file into the gallery.
            new BubblePopup(getActivity(), Arrays.asList("转发", "保存"), new BubblePopup.PopupItemListener() {
                @Override
                public void onClickItemListener(BubblePopup popup, int i, String label) {
                    popup.dismiss();
                    switch (i) {
                        case 0:
                            onForwardMessage(Arrays.asList(new EMMessage[] { message }));
                            break;
                        case 1:
                            EMImageMessageBody imageMessageBody = (EMImageMessageBody)message.getBody();
                            saveImage(imageMessageBody.getLocalUrl());
                            break;
                    }
                }
            }).showAsDropDown(view, -view.getWidth() / 2, 0);
        }
    }

    @Override
    public boolean onResendClick(EMMessage message, View view) {
        return false;
    }

    /**
     * "admin" avatars open nothing. A "ch_" prefix is removed before the id is passed on, e.g.
     * "ch_123" becomes "123". Nickname and avatar come from CEaseConfig.getUserInf for the
     * unstripped name.
     */
    @Override
    public void onUserAvatarClick(String userName, View view) {
        if("admin".equals(userName)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_id", (userName.startsWith("ch_")? userName.substring(3): userName));
        bundle.putString("chamber_id", mChamber.get("chamber_id") + "");
        EaseUser easeUser = CEaseConfig.getUserInf(userName);
        bundle.putString("nick_name", easeUser.getNickname());
        bundle.putString("user_head", easeUser.getAvatar());
        bundle.putSerializable("chamber", (Serializable)mChamber);
        onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, bundle);
    }

    @Override
    public void onUserAvatarLongClick(String userName, View view) {

    }

    @Override
    public void onMessageInProgress(EMMessage message, View view) {

    }

    /**
     * Checking appends the message, so checking it twice stores it twice. Unchecking removes every
     * entry with the same message id through the iterator, which avoids a
     * ConcurrentModificationException while removing during the loop.
     */
    @Override
    public void onMessageCheckClick(EMMessage message, boolean isChecked, View v) {
        Log.d("message", message.toString() + "    check=" +isChecked);
        if(isChecked) {
            mSelectMsg.add(message);
        } else {
            Iterator<EMMessage> iterator = mSelectMsg.iterator();
            while (iterator.hasNext()) {
                if(iterator.next().getMsgId().equals(message.getMsgId())) {
                    iterator.remove();
                }
            }
        }
    }
    /**
     * Toggling the check boxes always empties mSelectMsg, so ticks from an earlier selection
     * session never carry over.
     */
    public void onUpdateMessageSelectState(boolean isVisibility) {
        message_list.setCheckVisible(isVisibility);
        onClearSelectMsg();
    }
    public void onClearSelectMsg() {
        mSelectMsg.clear();
    }
    /**
     * Forwarding needs ChatRoomListFragment to be in the fragment manager for its current group
     * data; without it the call does nothing.
     */
    public void onForwardMessage(List<EMMessage> messages) {
        Bundle bundle = new Bundle();
        Fragment fragment = getFragmentManager().findFragmentByTag(ChatRoomListFragment.TAG);
        if(fragment != null) {
            bundle.putSerializable("data", (Serializable) ((ChatRoomListFragment) fragment).getCurChamberGroup());
            bundle.putString("chamber_id", mChamber.get("chamber_id") + "");
            bundle.putSerializable("chamber", (Serializable) mChamber);
            bundle.putSerializable("msg", (Serializable) messages);
            onStartFragment(ForwardMessageFragment.getInstance(), ForwardMessageFragment.TAG, bundle);
        }
    }
    /**
     * 把图片保存至手机相册
     * @param imgPath
     */
    public void saveImage(String imgPath) {
        File file = new File(imgPath);
        try {
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            ToastUtils.onToast("保存成功！");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.onToast("保存失败");
        }
        // 最后通知图库更新
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
        getActivity().sendBroadcast(intent);
    }
    /**
     * The back view only leaves. The confirm view first hands ids to selectResult, then leaves.
     * Any exception is shown as a dialog.
     */
    @OnClick({ R.id.ll_back, R.id.ll_setting_count})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            switch (view.getId()) {

                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.ll_setting_count:
                    selectResult.selected(ids);
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    /**
     * 62 characters: 26 lowercase, 26 uppercase and 10 digits.
     */
    private static final String CHARCTERS = "zxcvbnmasdfghjklqwertyuiopZXCVBNMASDFGHJKLQWERTYUIOP1234567890";
    /**
     * Each position is drawn independently with java.util.Random, so characters can repeat; a
     * length of 0 returns "".
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(CHARCTERS.length());
            sb.append(CHARCTERS.charAt(number));
        }
        return sb.toString();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches on the request path: the space check for file sharing, then the single and group
     * offline-message loads.
     */
    @Override
    public void onResponse(String path, Map<String, Object> map) {
        if (path.equals("api/myspace")){
            Map<String,Object> userInfo= (Map<String, Object>) map.get("data");
            // "total" and "used" are parsed from the response text; a missing value becomes "null"
            // and makes parseDouble throw.
            double total= Double.parseDouble(userInfo.get("total")+"");
            double used= Double.parseDouble(userInfo.get("used")+"");
            long size = 0;
            List<File>files=new ArrayList<>();
            // Sums the byte lengths of the selected files and collects them for the upload.
            for (String str:mSelectFile){
                File file= new File(str);
                size+=file.length();
                files.add(file);
            }
            // size is divided by 1024 with long integer division before the comparison. For
            // example, 3000 bytes give 2; with total 100 and used 99, 100 < 101, so the space
            // dialog is shown and nothing is uploaded.
            if (total<used+size/1024){
                onShowDialog("您的个人内存空间不足，请清理您的空间");
                return;
            }else {
                try {
                    ((MessagePresenter)ipresenter).onUploadShareFile(mChamber.get("chamber_id")+"",false,friendDBInfo.getId()+"","2".equals(friendDBInfo.getType())?0:1,files);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        }else if (path.equals("http://im.chat.example/api/single_message/getOfflineMessage")) {
            // Each offline row is stored in MessageDB and its sender's friend entry updated; then
            // one read receipt covering every row is sent.
            List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
            System.out.println("离线单聊消息" + data);
            if (data!=null&&data.size()>=1){
                Map<String, Object> msgMap = new HashMap<>();
                String msgid = "";
                // Builds a comma-joined id list. For example, rows with msgid a, b and c give
                // "a,b,c", and a single row gives just its id.
                if (data.size() == 1) {
                    msgid = data.get(0).get("msgid")+"";
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) {
                            msgid = data.get(i).get("msgid")+"";
                        } else {
                            msgid += "," + data.get(i).get("msgid");
                        }

                    }
                }
                // The loop variable user shadows the user field, which stays unchanged.
                for (Map<String, Object> user : data) {
                    MessageDBInfo messageDBInfo = new MessageDBInfo();
                    messageDBInfo.setType(SERVICE_SINGLE_CHAT);
                    messageDBInfo.setAppend(user.get("append") + "");
                    messageDBInfo.setContent(user.get("content") + "");
                    messageDBInfo.setMessage_type(user.get("type") + "");
                    messageDBInfo.setMsgid(user.get("msgid") + "");
                    messageDBInfo.setTime(user.get("send_time") + "");
                    messageDBInfo.setTo_id(user.get("to_id") + "");
                    messageDBInfo.setGroup_id(user.get("to_id") + "");
                    messageDBInfo.setUser_id(user.get("from_id") + "");
                    MessageDB.getIntance().savePerson(messageDBInfo);
                    try {
                        Map<String, Object> append = StringToMap.onString2Map(user.get("append") + "");
                        // This local friendDBInfo shadows the field, so the single-chat branch
                        // does not change the object used for uploads, unlike the group branch.
                        FriendDBInfo friendDBInfo = new FriendDBInfo(messageDBInfo.getUser_id(),append.get("user_name") + "", messageDBInfo.getContent(), "0", messageDBInfo.getTime(),append.get("user_header") + "",type + "",messageDBInfo.getTo_id(), append.get("company_name") + "");
                        // Friend row created with status "0" and the current type; a malformed
                        // "append" string only skips this row's friend update.
                        MessageDB.getIntance().svaeFriend(friendDBInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The receipt takes to_id and from_id from the first row only, assuming all rows
                // belong to one conversation.
                msgMap.put("type", "single_change_read");
                msgMap.put("msgid", msgid);
                msgMap.put("to_id", data.get(0).get("to_id") + "");
                msgMap.put("from_id", data.get(0).get("from_id") + "");
                String msgJson = new Gson().toJson(msgMap);
                ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(msgJson);
            }
            // The list is always reloaded from the database, even when the response had no rows,
            // so previously stored messages still appear.
            if (MessageDB.getIntance().loadMessage(userId, toId, type) != null) {
                mData.clear();
                mData.addAll(MessageDB.getIntance().loadMessage(userId, toId, type));
                System.out.println(mData);
                adapter.notifyDataSetChanged();
            }
            rvRecyclerView.scrollToPosition(mData.size()-1);
        }    else if (path.equals("http://im.chat.example/api/group_message/getofflineMessage")){
            List<Map<String,Object>> data= (List<Map<String, Object>>) map.get("data");
            System.out.println("离线群聊消息"+data);
            if (data!=null){
            for (Map<String,Object> user:data){

                MessageDBInfo messageDBInfo=new MessageDBInfo();
                // Group rows use "id" as the message id, the current userId as receiver, and the
                // group id as both group and user id.
                messageDBInfo.setType("service_group_chat");
                messageDBInfo.setAppend(user.get("append")+"");
                messageDBInfo.setContent(user.get("content")+"");
                messageDBInfo.setMessage_type(user.get("type")+"");
                messageDBInfo.setMsgid(user.get("id")+"");
                messageDBInfo.setTime(user.get("send_time")+"");
                messageDBInfo.setTo_id(userId+"");
                messageDBInfo.setGroup_id(user.get("group_id")+"");
                messageDBInfo.setUser_id(user.get("group_id")+"");
                MessageDB.getIntance().savePerson(messageDBInfo);
                try {
                    Map<String,Object>append=StringToMap.onString2Map(user.get("append")+"");
                      // Assigns the field friendDBInfo with type "2". The group branch sends no
                      // read receipt.
                      friendDBInfo=new FriendDBInfo(messageDBInfo.getGroup_id(),append.get("group_name")+"",messageDBInfo.getContent(),"0",messageDBInfo.getTime(),append.get("user_header")+"","2",userId+"",append.get("company_name")+"");
                    MessageDB.getIntance().svaeFriend(friendDBInfo);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }}
            if (MessageDB.getIntance().loadMessage(userId,toId,type)!=null){
                mData.clear();
                mData.addAll(MessageDB.getIntance().loadMessage(userId, toId, type));
                adapter.notifyDataSetChanged();
            }
            rvRecyclerView.scrollToPosition(mData.size()-1);

        }
    }

    /**
     * Handles a live message: only rows whose user_id equals toId are appended and shown. The
     * sender's friend row is updated, and in single chat a read receipt is sent at once.
     */
    public void onMessage(MessageDBInfo messageDBInfo){
            if (messageDBInfo.getUser_id().equals(toId)) {
                mData.add(messageDBInfo);
                adapter.notifyDataSetChanged();
                rvRecyclerView.scrollToPosition(mData.size() - 1);
                try {
                    Map<String, Object> append = StringToMap.onString2Map(messageDBInfo.getAppend());
                    if (type.equals("1")) {
                        friendDBInfo = new FriendDBInfo(messageDBInfo.getUser_id(), append.get("user_name") + "", messageDBInfo.getContent(), "0", messageDBInfo.getTime(), append.get("user_header") + "", type + "", messageDBInfo.getTo_id(), append.get("company_name") + "");
                    } else {
                        friendDBInfo = new FriendDBInfo(messageDBInfo.getGroup_id(), append.get("group_name") + "", messageDBInfo.getContent(), "0", messageDBInfo.getTime(), append.get("user_header") + "", type + "", userId, append.get("company_name") + "");
                    }
                    MessageDB.getIntance().svaeFriend(friendDBInfo);
                } catch (Exception e) {
                    // A malformed "append" string is rethrown unchecked, so the caller sees the
                    // failure after the row is already in the list.
                    throw new RuntimeException(e);
                }
                Map<String,Object>message=new HashMap<>();

                if (type.equals("1")) {
                    message.put("type", "single_change_read");
                    message.put("msgid", messageDBInfo.getMsgid());
                    message.put("to_id", messageDBInfo.getTo_id());
                    message.put("from_id", messageDBInfo.getUser_id());
                    String json = new Gson().toJson(message);
                    ((MainActivity)getActivity()).serviceConnection.getBinder().sendTextMessage(json);
                }
            }

    }
    /**
     * Receives the fragment's own ids list when the confirm view is tapped.
     */
    public interface OnSelectResult{
        void selected(List<String> list);
    }
    public void onSetResult(OnSelectResult selectResult){
        this.selectResult=selectResult;
    }
    /**
     * Offers two map apps; choosing an installed one opens navigation to the given coordinates
     * with an unset start point, and an absent one offers its download page in a browser. An
     * exception while building or showing the popup shows a toast asking for complete address
     * data.
     */
    private void onLocationNav( String companyAddress, double latitude, double longitude) {
        List<String> data = new ArrayList<>();
        data.add("高德导航");
        data.add("百度导航");
        try {
            popup = new CustomPopup(getActivity(), data, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            }, new CustomPopup.PopupItemListener() {
                @Override
                public void onClickItemListener(int position, String item) {
                    switch (position) {
                        case 0:
                            if (MapNaviUtils.isGdMapInstalled(getContext())) {
                                onShowDialog("启动高德地图", "为了导航到"+companyAddress+"，需要启动高德地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MapNaviUtils.openGaoDeNavi(getContext(), 0d, 0d, null, latitude, longitude, companyAddress);
                                    }
                                }, "取消");
                            } else {
                                onShowDialog("提示", "您还没有安装高德地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.autonavi.com/"));
                                        getActivity().startActivity(intent);

                                    }
                                }, "取消");
                            }
                            break;
                        case 1:
                            if (MapNaviUtils.isBaiduMapInstalled(getContext())) {
                                onShowDialog("启动百度地图", "为了导航到"+companyAddress+"，需要启动百度地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MapNaviUtils.openBaiDuNavi(getContext(), 0d, 0d, null, latitude, longitude, companyAddress);
                                    }
                                }, "取消");
                            } else {
                                onShowDialog("提示", "您还没有安装百度地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://map.baidu.com/zt/client/index/"));
                                        getActivity().startActivity(intent);
                                    }
                                }, "取消");
                            }
                            break;

                        default:
                            break;
                    }
                    popup.dismiss();
                }
            });

            // Shown at the bottom centre of ll_layout, so initView must have run first.
            popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            ToastUtils.onToast("请完善地址信息");
            e.printStackTrace();
        }

    }
    /**
     * The adapter holds the same player, so releasing it here also ends any playback it started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped if it is playing and then released.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
    /**
     * Callbacks from SelectMessageAdapter rows; p is an index into mData, so the adapter must
     * render from the same list.
     */
    SelectMessageAdapter.OnMessgeClickListener mListener=new SelectMessageAdapter.OnMessgeClickListener() {
        @Override
        public void onHeader(int p) {
            System.out.println(mData.get(p));
            Bundle bundle = new Bundle();
            Map<String, Object> map = null;
            String i="sjh_"+mChamber.get("chamber_id")+"_";
            try {
                if (type.equals("1")){
                map = StringToMap.onString2Map(mData.get(p).getAppend());
                    bundle.putString("user_id", mData.get(p).getUser_id().substring(i.length()));
            }else {

                    map = StringToMap.onString2Map(mData.get(p).getAppend());
                    bundle.putString("user_id", (map.get("userID")+"").substring(i.length()));


                }
                bundle.putString("chamber_id", mChamber.get("chamber_id") + "");
                bundle.putString("nick_name", map.get("user_name") + "");
                bundle.putString("user_head", map.get("user_header") + "");
                bundle.putSerializable("chamber", (Serializable) mChamber);
                onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, bundle);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }

        }
        @Override
        public void onListener(int p,View v) {
            String message_type = mData.get(p).getMessage_type();
            switch (message_type) {
                case "2":
                    List<String>data=new ArrayList<>();
                    data.add(mData.get(p).getContent());
                    // Shows the single image whose path or address is the row's content.
                    PhotoShowDialog photoShowDialog=new PhotoShowDialog(getContext(),data,5);
                    photoShowDialog.show();
                    break;
                case "3":
                    String path = mData.get(p).getContent();
                    File file = new File(path);
                    if (file.exists()) {
                        // 文件已存在，直接打开
                        EaseCompat.openFile(file, getContext());
                    } else {
                        // A file not present locally is opened in the file viewer activity, built
                        // from the server path and the "file_name" in append.
                        Map<String, Object> append = null;
                        try {
                            append = StringToMap.onString2Map(mData.get(p).getAppend());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        EMMessage message = EMMessage.createFileSendMessage(path, append.get("file_name") + "");
                        Intent intent = new Intent(getContext(), EaseShowNormalFileActivity.class);
                        intent.putExtra("msg", message);
                        intent.putExtra("custom_file_name", append.get("file_name") + "");
                        intent.putExtra("custom_server_path", path);
                        getContext().startActivity(intent);
                    }

                    break;
                case "6":
                    System.out.println(mData.get(p));

                      Map<String, Object> append = null;
                    try {
                        // Address, "lat" and "lon" come from append; a parse failure silently
                        // opens nothing.
                        append = StringToMap.onString2Map(mData.get(p).getAppend());
                        onLocationNav(append.get("address")+"",Double.parseDouble(append.get("lat")+""),Double.parseDouble(append.get("lon")+""));
                    } catch (Exception e) {

                    }

                    break;
                case "7":
                    Map<String, Object> append1 = null;
                    try {
                        append1 = StringToMap.onString2Map(mData.get(p).getAppend());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    try {
                        String url = mData.get(p).getContent();
                        // Taps toggle playback: a tap while anything plays only stops it, even
                        // when a different voice row is tapped; the next tap starts this row's
                        // clip.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        } else {
                            // MediaPlayer only accepts setDataSource in the idle state, so reset()
                            // is required before reusing the player after a stop or completion.
                            // prepareAsync() prepares in the background and playback starts once
                            // the source is ready.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.prepareAsync();
                        }
                        // The completion listener is replaced on every tap and does nothing.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                    break;
                // Contact card: opens the profile of the card's "imId", with name and header from
                // append.
                case "9":
                    System.out.println(mData.get(p));
                    Bundle bundle = new Bundle();
                    Map<String, Object> map = null;
                    String i="sjh_"+mChamber.get("chamber_id")+"_";
                    try {
                        map = StringToMap.onString2Map(mData.get(p).getAppend());
                        // The prefix is stripped from imId. If parsing or substring fails, the
                        // error is logged and no profile opens.
                        bundle.putString("user_id", (map.get("imId")+"").substring(i.length()));
                        bundle.putString("chamber_id", mChamber.get("chamber_id") + "");
                        bundle.putString("nick_name", map.get("name")+ "");
                        bundle.putString("user_head", map.get("header") + "");
                        bundle.putSerializable("chamber", (Serializable) mChamber);
                    } catch (Exception e) {
                        Log.e("错误信息","" + e.getMessage());
                        return;
                    }

                    onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, bundle);
                 break;
            }


        }
        @Override
        public void onSelect(int p, boolean checked) {
            if (checked){
                ids.add(mData.get(p).getMsgid());
            }else if (ids.size()>0){
                for (int i=0;i<ids.size();i++){
                    if (ids.get(i).equals(mData.get(p).getMsgid())){
                        ids.remove(i);
                    }
                }
            }

        }
    };
}
