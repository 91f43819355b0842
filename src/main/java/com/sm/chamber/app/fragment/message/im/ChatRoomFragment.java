/*
 * Runs one chat screen, either a one-to-one chat (type "1") or a group chat, keeping MessageDBInfo
 * records in mData, which MessageDetailAdapter draws. On start, initView reads the arguments and
 * loads history. It reads straight from MessageDB, or, when the last local record carries a
 * client_max_id, it asks MessagePresenter for the next server page, and the reply arrives in
 * onResponse. Text, voice, video, location, image, card and file sends all end in setMessage,
 * which stores the record, updates the conversation summary row, sends JSON through the
 * MainActivity service binder and appends to the list. Picked media and files are uploaded by the
 * presenter first, and the upload replies in onResponse become send calls. A second path built on
 * the Hyphenate client (mConversation, message_list) loads, refreshes, forwards and selects
 * EMMessage items once onLoadGroupMessage supplies a ChatRecordBean.
 */
package com.sm.chamber.app.fragment.message.im;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.constant.Constant;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ImageUtils;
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
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.listener.MessageItemListener;
import com.hyphenate.easeui.model.EaseCompat;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseShowNormalFileActivity;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.exceptions.HyphenateException;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.MessageDetailAdapter;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.ChatRecordBean;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.ease.CEaseConfig;
import com.sm.chamber.app.entity.AppendInfo;
import com.sm.chamber.app.entity.BindingInfo;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.entity.SizeInfo;
import com.sm.chamber.app.fragment.FileSelectFragment;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.main.MenuFragment;
import com.sm.chamber.app.fragment.message.MessageFragment;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;
import com.sm.chamber.app.listener.OnFragmentListener;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.tools.GsonUtils;
import com.sm.chamber.app.tools.KeyBoardPatch;
import com.sm.chamber.app.tools.MapNaviUtils;
import com.sm.chamber.app.tools.MessageWarnPreferences;
import com.sm.chamber.app.weight.PermissionDialog;
import com.sm.chamber.app.weight.PhotoShowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 商会群聊 / 单聊
 */
public class ChatRoomFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView, MessageItemListener {
    public static final String TAG = ChatRoomFragment.class.getName();
    /**
     * Same text that onResponse stores as the record type of a single-chat message whose from_id
     * is not this user.
     */
    public static final String SERVICE_SINGLE_CHAT = "service_single_chat";
    /**
     * FIRST_LOAD, COMPRESS_VIDEO, SEND_CUSTOM_FILE, SEND_SHARE_CARD and MULTIPLE_MSG are message
     * "what" codes switched on in handler. REQUEST_CODE_MAP is the request code of the map picker
     * activity and is checked in onActivityResult.
     */
    protected static final int FIRST_LOAD = 102;
    protected static final int COMPRESS_VIDEO = 103;
    protected static final int REQUEST_CODE_MAP = 101;
    protected static final int SEND_CUSTOM_FILE = 104;
    protected static final int CUT_CONVERSATION = 105;
    protected static final int SEND_SHARE_CARD = 106;

    protected static final int TYPING_SHOW_TIME = 5000;
    /**
     * 正在输入
     **/
    protected static final String ACTION_TYPING_BEGIN = "TypingBegin";
    /**
     * 正在输入结束
     **/
    protected static final String ACTION_TYPING_END = "TypingEnd";
    /**
     * onTyping posts MSG_TYPING_BEGIN to handler on every text change in the input menu.
     */
    protected static final int MSG_TYPING_BEGIN = 0;
    protected static final int MSG_TYPING_END = 1;
    /**
     * Holds 62 characters (26 lower-case letters, 26 upper-case letters, 10 digits), so the
     * nextInt(62) index in getRandomString always lands inside it.
     */
    private static final String CHARCTERS = "zxcvbnmasdfghjklqwertyuiopZXCVBNMASDFGHJKLQWERTYUIOP1234567890";
    /**
     * what code for the multi-send flow. The message object must be a List of ContactBean, because
     * the handler casts it to that type.
     */
    private static final int MULTIPLE_MSG = 2002;
    /**
     * Read once in initView. Only when it is already true there is fetchQueue created, and the
     * pull-to-refresh listener in onLoadChatMessage then goes to loadMoreRoamingMessages instead
     * of loadMoreLocalMessage.
     */
    protected boolean isRoaming = false;
    /**
     * Cleared by loadMoreLocalMessage when a page comes back with fewer than 20 messages.
     * loadMoreRoamingMessages then stops with a toast instead of asking the server again.
     */
    protected boolean haveMoreData = true;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.message_list)
    EaseChatMessageList message_list;
    /**
     * Looked up by id in initView rather than bound. onLocationNav uses it as the anchor view for
     * the navigation popup.
     */
    LinearLayout ll_layout;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.ll_not_record)
    LinearLayout llNotRecord;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Created in initView and handed to the adapter as well, so list playback and the voice case
     * of mListener drive the same player. onDestroy releases it.
     */
    MediaPlayer mediaPlayer;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The FriendDBInfo passed in the "friend" argument. friendDBInfo below holds the row MessageDB
     * returns for it, and that row is later replaced by the group paging and onMessage paths.
     */
    FriendDBInfo friendDBInfo1;
    private FriendDBInfo friendDBInfo;
    /**
     * Set only in onLoadChatMessage. onUpdateMessage returns early while it is still null, and the
     * refresh loaders dereference it.
     */
    private EMConversation mConversation;
    private ChatRecordBean mCurChat;
    /**
     * Peer or group description from the "user" argument. Its user_name fills the title, the
     * conversation summary name and every AppendInfo built for an outgoing message.
     */
    private Map<String, Object> user;
    /**
     * Chamber description from the "chamber" argument. Its chamber_id is the middle part of every
     * "sjh_<chamber_id>_<id>" identifier this class builds or strips, and its upload_file flag
     * gates file sending.
     */
    private Map<String, Object> mChamber;
    /**
     * The same list instance is given to the adapter. Reloads therefore clear it and addAll into
     * it, then call notifyDataSetChanged, and never assign a new list.
     */
    private List<MessageDBInfo> mData;
    /**
     * One width/height map per picked image, in the order the files were handed to the upload. The
     * "api/upload" reply in onResponse reads entry i for returned file i.
     */
    private List<Map<String, String>> picSize;
    private KeyBoardPatch keyBoardPatch;
    private MessageDetailAdapter adapter;
    /**
     * Single-thread executor, created only when isRoaming is true, so server history fetches run
     * one after another off the UI thread.
     */
    private ExecutorService fetchQueue;
    private CustomPopup popup;
    /**
     * 下拉刷新
     **/
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout ll_setting_count;
    //对方
    private String toId;
    private String toHead;
    //我的id
    String userId = "";
    /**
     * "1" marks a single chat and is the default when the arguments carry no "type". setMessage
     * treats "2" as a group chat, and the other branches test only for "1".
     */
    private String type = "1";
    /**
     * Length reported by the voice recorder. It is kept here because the voice message is sent
     * only later, when the upload reply arrives in onResponse.
     */
    private int voiceTime = 0;
    /*群组名称*/
    private String group_name = "";
    /**
     * Paths chosen in the file picker. They are replaced on each pick and read again when the
     * storage-space reply ("api/myspace") arrives, to size and upload the files.
     */
    private List<String> mSelectFile;
    /**
     * A no-argument Handler runs on the Looper of the thread that builds the fragment. It lets
     * callbacks and the video compression thread hand work back to that thread. Any exception
     * thrown inside a case is shown in a dialog instead of propagating.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // One Bundle shared by the cases that open another fragment or fill navigation
            // arguments.
            Bundle data = new Bundle();
            try {
                switch (msg.what) {
                    // A card picked in MemberFragment arrives here and is sent as a type "9"
                    // message.
                    case SEND_SHARE_CARD:
                        sendCard((ContactBean) msg.obj);
                        break;
                    // Fills data with the chamber map and, when the arguments carry one, the
                    // single_chat_id.
                    case FIRST_LOAD:
                        data.putSerializable("chamber", (Serializable) mChamber);
                        if (getArguments() != null && getArguments().containsKey("single_chat_id")) {
                            data.putString("single_chat_id", getArguments().getString("single_chat_id"));
                        }
                        break;
                    // Result of the compression thread in onActivityResult. The loading dialog
                    // that thread opened is closed first, then the compressed file is sent with
                    // its thumbnail path, duration and size text.
                    case COMPRESS_VIDEO:
                        dismissLoadding();
                        dialog.setText("");
                        Bundle bundle = msg.getData();
                        sendVideoMessage(bundle.getString("file_path"), bundle.getString("thumbnail"),
                                bundle.getInt("size"), bundle.getString("width"), bundle.getString("height"));
                        break;
                    // The file picker result lands here. The presenter is asked for the user's
                    // storage space, and the "api/myspace" branch of onResponse continues with the
                    // actual upload.
                    case SEND_CUSTOM_FILE:
                        ipresenter.onLoadUsableSpace();
                        break;
                    // Opens MultipleSendFragment with the chosen contacts. When it reports text
                    // back, one separate Hyphenate text message is sent to each contact.
                    case MULTIPLE_MSG:
                        List<ContactBean> users = (List<ContactBean>) msg.obj;
                        data.putSerializable("select_user", (Serializable) users);
                        MultipleSendFragment sendFragment = MultipleSendFragment.getInstance();
                        sendFragment.setOnSendListener(new OnFragmentListener() {
                            @Override
                            public void onListener(Object obj) {
                                // Each contact id is mapped through CEaseConfig.getEaseUseId
                                // before use as the recipient, and every message is sent as a
                                // one-to-one Chat.
                                for (ContactBean user : users) {
                                    EMMessage message = EMMessage.createTxtSendMessage(obj.toString(), CEaseConfig.getEaseUseId(user.getId()));
                                    message.setChatType(EMMessage.ChatType.Chat);
                                    EMClient.getInstance().chatManager().sendMessage(message);
                                }
                            }
                        });
                        onStartFragment(sendFragment, MultipleSendFragment.TAG, data);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };
    /**
     * 列表点击事件
     */
    MessageDetailAdapter.OnMessgeClickListener mListener = new MessageDetailAdapter.OnMessgeClickListener() {
        @Override
        public void onHeader(int position) {
            System.out.println(mData.get(position));
            Bundle data = new Bundle();
            Map<String, Object> map = null;
            // The prefix is cut off by length. With chamber_id 12 the prefix "sjh_12_" is 7
            // characters, so "sjh_12_345" becomes "345". An id shorter than the prefix throws.
            String id = "sjh_" + mChamber.get("chamber_id") + "_";
            //跳转到个人信息
            if (type.equals("1")) {
                try {
                    map = StringToMap.onString2Map(mData.get(position).getAppend());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                data.putString("user_id", mData.get(position).getUser_id().substring(id.length()));
            } else {
                try {
                    map = StringToMap.onString2Map(mData.get(position).getAppend());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                data.putString("user_id", mData.get(position).getTo_id().substring(id.length()));
            }
            data.putString("chamber_id", "" + mChamber.get("chamber_id"));
            data.putString("nick_name", "" + map.get("user_name"));
            data.putString("user_head", "" + map.get("user_header"));
            data.putSerializable("chamber", (Serializable) mChamber);
            onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, data);
        }

        @Override
        public void onListener(int position, View v) {
            // message_type is a text code, and the labels on each case name the kinds. Other
            // codes, such as the video code "8", fall through and do nothing here.
            switch (mData.get(position).getMessage_type()) {
                //图片
                case "2":
                    // The viewer gets a one-item list holding the record's content, which for
                    // images is the stored file path or URL.
                    List<String> imgs = new ArrayList<>();
                    imgs.add(mData.get(position).getContent());
                    PhotoShowDialog dialog = new PhotoShowDialog(getContext(), imgs, 5);
                    dialog.show();
                    break;
                //语音
                case "7":
                    try {
                        StringToMap.onString2Map(mData.get(position).getAppend());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        // The content of a voice record is its uploaded URL (see the voice branch
                        // of onResponse), and it is used directly as the data source.
                        String s = mData.get(position).getContent();
                        // Tapping a voice item while anything is playing stops playback. Otherwise
                        // the player is reset and plays this item's content once prepareAsync()
                        // has finished.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        } else {
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(s);
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.prepareAsync();
                        }
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {

                            }
                        });
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                //文件
                case "3":
                    // A file record's content is used as a local path first. When no such file
                    // exists, the same text is treated as the server path and the file viewer
                    // activity is opened with a file message built from it.
                    String filePath = mData.get(position).getContent();
                    File file = new File(filePath);
                    if (file.exists()) {
                        EaseCompat.openFile(file, getContext());
                    } else {
                        Map<String, Object> info = null;
                        try {
                            // The append JSON supplies the file_name shown by the viewer. A parse
                            // failure is rethrown as a RuntimeException.
                            info = StringToMap.onString2Map(mData.get(position).getAppend());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        EMMessage message = EMMessage.createFileSendMessage(filePath, "" + info.get("file_name"));
                        getContext().startActivity(new Intent(getContext(), EaseShowNormalFileActivity.class)
                                .putExtra("msg", message).putExtra("custom_file_name", "" + info.get("file_name"))
                                .putExtra("custom_server_path", filePath));
                    }
                    break;
                //地图
                case "6":
                    System.out.println(mData.get(position));
                    try {
                        Map<String, Object> item = StringToMap.onString2Map(mData.get(position).getAppend());
                        // lat and lon go through Double.parseDouble of the text form. A missing
                        // key gives "null" and throws, and the catch then tells the user.
                        onLocationNav("" + item.get("address"), Double.parseDouble("" + item.get("lat")), Double.parseDouble("" + item.get("lon")));
                    } catch (Exception e) {
                        ToastUtils.onToast("请完善地址信息");
                    }
                    break;
                //名片
                case "9":
                    System.out.println(mData.get(position));
                    Bundle data = new Bundle();
                    Map<String, Object> cardMap = null;
                    // The card's imId carries the same "sjh_<chamber_id>_" prefix, and it is cut
                    // off by length exactly as in onHeader.
                    String id = "sjh_" + mChamber.get("chamber_id") + "_";
                    try {
                        cardMap = StringToMap.onString2Map(mData.get(position).getAppend());
                        data.putString("user_id", ("" + cardMap.get("imId")).substring(id.length()));
                        data.putString("chamber_id", "" + mChamber.get("chamber_id"));
                        data.putString("nick_name", "" + cardMap.get("name"));
                        data.putString("user_head", "" + cardMap.get("header"));
                        data.putSerializable("chamber", (Serializable) mChamber);
                    } catch (Exception e) {
                        Log.e("错误信息", "" + e.getMessage());
                        break;
                    }
                    // The profile opens only when parsing succeeded.
                    onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, data);
                    break;
            }

        }
    };
    /**
     * 加号扩展事件监听
     */
    EaseChatExtendMenu.EaseChatExtendMenuItemClickListener onExtendListener = new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
        @Override
        public void onClick(int position, View v) {
            switch (position) {
                //拍照
                case 0:
                    // onFinish(PermissionDialog) closes the explanation dialog before opening the
                    // camera. onFail closes it and shows a refusal message instead.
                    onRequestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "当您使用APP时，会在会务相机时访问相机（拍照）权限。会在商会注册、会务时访问存储权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish() {
                            ipresenter.onOpenCamera(ChatRoomFragment.this);
                        }

                        @Override
                        public void onFinish(PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ipresenter.onOpenCamera(ChatRoomFragment.this);
                        }

                        @Override
                        public void onFail(String msg, PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            onShowDialog("您拒绝了使用该功能！");
                        }
                    });
                    break;
                //选择照片
                case 1:
                    System.out.println("点击了图片");
                    // The gallery result comes back to onActivityResult with request code 1, where
                    // the files are uploaded.
                    onRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "当您使用APP时，会在商会注册、会务时访问存储权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish() {
                            ipresenter.onOpenGallery(ChatRoomFragment.this);
                        }

                        @Override
                        public void onFinish(PermissionDialog dialog) {
                            System.out.println("权限完成");
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ipresenter.onOpenGallery(ChatRoomFragment.this);
                        }

                        @Override
                        public void onFail(String msg, PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            onShowDialog("您拒绝使用图库权限！");
                        }
                    });
                    break;
                //位置
                case 2:
                    onRequestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, "当您使用APP时，会在会务发送位置时访问地理位置权限。不授权上述权限，不影响APP其它功能使用。", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish() {
                            // The picked location comes back to onActivityResult under
                            // REQUEST_CODE_MAP and is sent by sendLocationMessage.
                            startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
                        }

                        @Override
                        public void onFinish(PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
                        }

                        @Override
                        public void onFail(String msg, PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ToastUtils.onToast("您拒绝了使用定位权限");
                        }
                    });
                    break;
                //视频
                case 3:
                    onRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "当您使用APP时，会在商会注册、会务时访问存储权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish() {
                            // onActivityResult treats request code 2 as a recorded video and
                            // compresses it before sending.
                            ipresenter.onRecordVideo(ChatRoomFragment.this);
                        }

                        @Override
                        public void onFinish(PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ipresenter.onRecordVideo(ChatRoomFragment.this);
                        }

                        @Override
                        public void onFail(String msg, PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            onShowDialog("您拒绝使用图库权限！");
                        }
                    });
                    break;
                //文件
                case 4:
                    //首先判断是否有权限选择
                    if (!"1".equals("" + mChamber.get("upload_file"))) {
                        onShowDialog("您没有权限上传文件");
                        return;
                    } else {
                        FileSelectFragment fileSelectFragment = FileSelectFragment.getInstance();
                        fileSelectFragment.onSetResult(new FileSelectFragment.OnSelectFileResult() {
                            @Override
                            public void selectFile(List<String> strings) {
                                // The selection is kept in mSelectFile because the space check
                                // reply in onResponse reads it later. The handler only triggers
                                // that check.
                                mSelectFile.clear();
                                mSelectFile.addAll(strings);
                                Message message = new Message();
                                message.what = SEND_CUSTOM_FILE;
                                message.obj = strings;
                                handler.sendMessage(message);
                            }
                        });
                        onStartFragment(fileSelectFragment, FileSelectFragment.TAG);
                    }
                    break;
                //名片
                case 7:
                    // Opens the member directory in card-picking mode. The chosen contact comes
                    // back through onShare and is routed through handler as SEND_SHARE_CARD, which
                    // calls sendCard.
                    Bundle data = new Bundle();
                    data.putString("chamber_id", "" + mChamber.get("chamber_id"));
                    data.putInt("type", 0);
                    data.putSerializable("chamber", (Serializable) mChamber);
                    data.putString("toName", "" + user.get("user_name"));
                    data.putString("toHead", toHead);
                    data.putString("message", "1");
                    data.putString("title", "会员名录");
                    MemberFragment memberFragment = MemberFragment.getInstance();
                    memberFragment.onSetResult(new MemberFragment.OnShareCard() {
                        public void onShare(ContactBean card) {
                            Message message = new Message();
                            message.what = SEND_SHARE_CARD;
                            message.obj = card;
                            handler.sendMessage(message);
                        }
                    });
                    onStartFragment(memberFragment, MemberFragment.TAG, data);
                    break;
            }
        }
    };


    public static ChatRoomFragment getInstance() {
        // Always returns a new instance; the screen state comes from the arguments read in
        // initView.
        return new ChatRoomFragment();
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_conversation_content;
    }

    @Override
    protected void initView() throws Exception {
        ll_layout = getView().findViewById(R.id.ll_layout);
        mData = new ArrayList<>();
        picSize = new ArrayList<>();
        ll_setting_count = getView().findViewById(R.id.ll_setting_count);
        // isRoaming is still the field default unless a subclass or caller changed it before this
        // point, so fetchQueue may stay null.
        if (isRoaming) {
            fetchQueue = Executors.newSingleThreadExecutor();
        }
        mediaPlayer = new MediaPlayer();
        user = (Map<String, Object>) getArguments().getSerializable("user");
        mChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        userId = "sjh_" + mChamber.get("chamber_id") + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
        toId = "" + getArguments().get("toId");
        toHead = getArguments().getString("toHead");
        if (getArguments().containsKey("type")) {
            type = "" + getArguments().get("type");
        }

        if (getArguments().containsKey("friend")) {
            friendDBInfo1 = (FriendDBInfo) getArguments().getSerializable("friend");
            // friendDBInfo becomes the stored row matching the passed friend. The space check in
            // onResponse later reads its id and type.
            friendDBInfo = MessageDB.getIntance().getByIdFriend(friendDBInfo1);
        }
        String dai_name = "" + mChamber.get("name");
        tvTitle.setText("" + user.get("user_name"));
        // The patch is enabled at once, with the input menu as its target view.
        keyBoardPatch = new KeyBoardPatch(getActivity(), inputMenu);
        keyBoardPatch.enable();
        // Created here, before any check callback from message_list can call add on it.
        mSelectMsg = new ArrayList<>();
        mSelectFile = new ArrayList<>();
        inputMenu.init();
        onInitInputMenu();
        onInitRecyclerView_L(rvRecyclerView, 0.0F);
        // The adapter receives mData, the chamber name, the chat type and the shared player.
        adapter = new MessageDetailAdapter(getContext(), mData, mListener, dai_name, type, mediaPlayer);
        rvRecyclerView.setAdapter(adapter);
        // Stays "0" when no local record exists, which sends the load to the server paging call
        // below.
        String clinetMaxId = "0";
        //单聊
        //离线消息存储
        if ("1".equals(type)) {
            tv_company.setText("" + getArguments().getString("company_name"));
            ipresenter.getOfflineMessage(toId, userId);
            //取本地最后一条记录的id
            if (MessageDB.getIntance().loadMessage(userId, toId, type) != null && MessageDB.getIntance().loadMessage(userId, toId, type).size() != 0) {
                int index = MessageDB.getIntance().loadMessage(userId, toId, type).size();
                if (index >= 1) {
                    index = index - 1;
                }
                clinetMaxId = MessageDB.getIntance().loadMessage(userId, toId, type).get(index).getClient_max_id();
            }
            System.out.println(userId + "             " + toId + "           " + clinetMaxId);
            //判断是否为空
            if (clinetMaxId == null || "null".equals(clinetMaxId)) {
                //从sqllite中获取
                if (MessageDB.getIntance().loadMessage(userId, toId, type) != null) {
                    mData.clear();
                    mData.addAll(MessageDB.getIntance().loadMessage(userId, toId, type));
                    System.out.println(mData);
                    adapter.notifyDataSetChanged();
                }
                rvRecyclerView.scrollToPosition(mData.size() - 1);
            } else {
                //从服务器上获取
                ipresenter.getChatSinglePaging(userId, toId, clinetMaxId);
            }

        } else {
            // Group chat: the settings entry is shown, and offline group messages are requested
            // before the same local-or-server decision.
            ll_setting_count.setVisibility(View.VISIBLE);
            ipresenter.getGroupOfflineMessage(toId, userId);
            //取本地最后一条群聊记录的id
            if (MessageDB.getIntance().loadMessage(userId, toId, type) != null && MessageDB.getIntance().loadMessage(userId, toId, type).size() != 0) {
                int index = MessageDB.getIntance().loadMessage(userId, toId, type).size();
                if (index >= 1) {
                    index = index - 1;
                }
                clinetMaxId = MessageDB.getIntance().loadMessage(userId, toId, type).get(index).getClient_max_id();
            }
            if (clinetMaxId == null || "null".equals(clinetMaxId)) {
                if (MessageDB.getIntance().loadMessage(userId, toId, type) != null) {
                    mData.clear();
                    mData.addAll(MessageDB.getIntance().loadMessage(userId, toId, type));
                    adapter.notifyDataSetChanged();
                }
                rvRecyclerView.scrollToPosition(mData.size() - 1);
            } else {
                ipresenter.getChatGroupPaging(userId, toId, clinetMaxId);
            }

        }
        // Asks for storage and microphone access up front. Every callback only closes the
        // explanation dialog, so nothing here depends on the answer.
        onRequestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, "当您使用APP时，会在会务聊天时访问麦克风（录音）权限。会在商会注册、会务时访问存储权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFinish(PermissionDialog dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(String msg, PermissionDialog dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 加载聊天记录
     */
    public void onLoadGroupMessage(ChatRecordBean chatRecordBean) {
        this.mCurChat = chatRecordBean;
        onLoadChatMessage();
    }

    /**
     * EMMessages ticked in message_list's check mode. onMessageCheckClick adds and removes
     * entries, and onUpdateMessageSelectState and onClearSelectMsg empty the list.
     */
    public List<EMMessage> mSelectMsg;

    /**
     * 初始化聊天加号
     */
    private void onInitInputMenu() {
        inputMenu.getExtendMenu().setBackgroundColor(getResources().getColor(R.color.default_backgroud_color));
        inputMenu.registerExtendMenuItem(R.string.attach_take_pic, R.drawable.chat_takepic_normal, 0, onExtendListener);
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.drawable.chat_image_normal, 1, onExtendListener);
        inputMenu.registerExtendMenuItem(R.string.attach_file, R.drawable.chat_file_normal, 4, onExtendListener);
        inputMenu.registerExtendMenuItem(R.string.user_card, R.drawable.chat_card_normal, 7, onExtendListener);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Permission is requested on every touch of the talk button. The recorder call
                // below runs without waiting for the answer.
                onRequestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, "当您使用APP时，会在会务聊天时访问麦克风（录音）权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                    @Override
                    public void onFinish() {
                        System.out.println("11111111");
                    }

                    @Override
                    public void onFinish(PermissionDialog dialog) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        System.out.println("222222222");
                    }

                    @Override
                    public void onFail(String msg, PermissionDialog dialog) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        System.out.println("3333333333333");
                    }
                });
                // The recorder consumes the touch sequence. When a recording completes, its length
                // is kept in voiceTime and the file is handed to the presenter for upload. The
                // upload reply in onResponse then calls sendVoiceMessage.
                return voiceRecorder.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        System.out.println("录音完毕" + voiceFilePath);
                        voiceTime = voiceTimeLength;
                        List<File> files = new ArrayList<>();
                        files.add(new File(voiceFilePath));
                        try {
                            ipresenter.onUploadVoiceList(6, files);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }

            public void onTyping(CharSequence s, int start, int before, int count) {
                handler.sendEmptyMessage(MSG_TYPING_BEGIN);
            }
        });

    }

    /**
     * 发送文本信息
     */
    public void sendTextMessage(String msg) {
        String user_name = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        // An empty stored avatar path falls back to a fixed default image URL. Otherwise the
        // stored relative path is appended to the API base URL. The other send methods repeat this
        // rule.
        String user_header = TextUtils.isEmpty(SharedTools.getInstance(getContext()).onGetString("user_head")) ? "https://platform.chamber-platform.example/images/avatar/index/avatar.png" : "https://api.chamber-api.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        String company_name = "" + SharedTools.getInstance(getContext()).onGetString("company");
        AppendInfo info = new AppendInfo(user_name, user_header, "1", "" + user.get("user_name"), userId, company_name);
        setMessage(msg, "1", info);
    }

    /**
     * Central send step. It serializes the append, stamps the record with local time, saves it,
     * updates the conversation summary row, sends the record JSON through the service binder in
     * MainActivity, and finally shows it. Storage happens before the send, so a record exists even
     * if the binder call throws.
     */
    public void setMessage(String msg, String message_type, AppendInfo info) {
        String appned = GsonUtils.toJson(info);
        // Built the same way as userId in initView, from the chamber and the stored user id.
        String from_id = "sjh_" + mChamber.get("chamber_id") + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
        String time = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        // The id joins sender, timestamp and five random characters. For example "sjh_12_345" +
        // the yyyy-MM-dd HH:mm:ss text + "aB3xQ". Two sends in the same second differ only in the
        // random part.
        String msgid = from_id + time + getRandomString(5);

        MessageDBInfo messageDBInfo = new MessageDBInfo(from_id, toId, msgid, msg, message_type, time, appned, toId);
        // Group records are stored with type "group_chat". Other chats keep whatever type the
        // MessageDBInfo constructor gives.
        if (type.equals("2")) {
            messageDBInfo.setType("group_chat");
        }
        MessageDB.getIntance().savePerson(messageDBInfo);
        String message_name = "";
        // Text used as the last-message preview in the conversation list. Text sends show the text
        // itself and the labelled kinds show a fixed word. Codes not listed, such as "6" or "8",
        // leave the preview empty.
        switch (message_type) {
            //文本
            case "1":
                message_name = msg;
                break;
            //语音
            case "7":
                message_name = "语音";
                break;
            //文件
            case "3":
                message_name = "文件";
                break;
            //名片
            case "9":
                message_name = "名片";
                break;
            //图片
            case "2":
                message_name = "图片";
                break;
        }
        // The summary row is keyed by toId and shows the peer's name, the preview, the time and
        // toHead. The unread field is "0" because this side sent the message.
        FriendDBInfo friendDBInfo = new FriendDBInfo(toId, "" + user.get("user_name"), message_name, "0", time, toHead, type, from_id, "" + getArguments().getString("company_name"));
        MessageDB.getIntance().svaeFriend(friendDBInfo);
        ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(messageDBInfo));

        // The record is appended locally after sending, and the list scrolls to the new last row.
        mData.add(messageDBInfo);
        adapter.notifyDataSetChanged();
        rvRecyclerView.scrollToPosition(mData.size() - 1);
    }

    /**
     * 发送表情
     *
     * @param name
     * @param identityCode
     */
    public void sendBigExpressionMessage(String name, String identityCode) {
        // A fresh BindingInfo is serialized with GsonUtils and sent through the same service
        // binder as other messages.
        BindingInfo bindingInfo = new BindingInfo();

        ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(bindingInfo));
    }

    /**
     * 发送语音
     */
    protected void sendVoiceMessage(String filePath, int length) {
        String user_name = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        String user_header = TextUtils.isEmpty(SharedTools.getInstance(getContext()).onGetString("user_head")) ? "https://platform.chamber-platform.example/images/avatar/index/avatar.png" : "https://api.chamber-api.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        String company_name = "" + SharedTools.getInstance(getContext()).onGetString("company");
        AppendInfo info = new AppendInfo(user_name, user_header, "7", "" + length, "" + user.get("user_name"), userId, company_name);
        setMessage(filePath, "7", info);

    }

    /**
     * 发送视频信息
     */
    protected void sendVideoMessage(String filePath, String fileName, int length, String with, String heigth) {
        String user_name = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        String user_header = TextUtils.isEmpty(SharedTools.getInstance(getContext()).onGetString("user_head")) ? "https://platform.chamber-platform.example/images/avatar/index/avatar.png" : "https://api.chamber-api.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        SizeInfo sizeInfo = new SizeInfo(with, heigth);
        String company_name = "" + SharedTools.getInstance(getContext()).onGetString("company");
        AppendInfo info = new AppendInfo(user_name, user_header, "8", sizeInfo, "" + user.get("user_name"), userId, company_name);
        setMessage(filePath, "8", info);
    }

    /**
     * 发送位置信息
     *
     * @param latitude
     * @param longitude
     * @param locationAddress
     */
    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        String user_name = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        String user_header = TextUtils.isEmpty(SharedTools.getInstance(getContext()).onGetString("user_head")) ? "https://platform.chamber-platform.example/images/avatar/index/avatar.png" : "https://api.chamber-api.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        String company_name = "" + SharedTools.getInstance(getContext()).onGetString("company");
        AppendInfo appendInfo = new AppendInfo(user_name, user_header, "6", "" + user.get("user_name"), userId, company_name);
        appendInfo.setAddress(locationAddress);
        appendInfo.setLat(latitude);
        appendInfo.setLon(longitude);
        setMessage(locationAddress, "6", appendInfo);
    }

    /**
     * 发送图片
     */
    public void sendImageMessage(String filePath, String with, String height) {
        String user_name = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        String user_header = TextUtils.isEmpty(SharedTools.getInstance(getContext()).onGetString("user_head")) ? "https://platform.chamber-platform.example/images/avatar/index/avatar.png" : "https://api.chamber-api.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        SizeInfo sizeInfo = new SizeInfo(with, height);
        String company_name = "" + SharedTools.getInstance(getContext()).onGetString("company");
        AppendInfo info = new AppendInfo(user_name, user_header, "2", sizeInfo, "" + user.get("user_name"), userId, company_name);
        setMessage(filePath, "2", info);
    }

    /**
     * 发送名片
     */
    public void sendCard(ContactBean contactBean) {
        String user_name = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        String user_header = TextUtils.isEmpty(SharedTools.getInstance(getContext()).onGetString("user_head")) ? "https://platform.chamber-platform.example/images/avatar/index/avatar.png" : "https://api.chamber-api.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        String other_id = "sjh_" + mChamber.get("chamber_id") + "_" + contactBean.getId();
        String company_name = "" + SharedTools.getInstance(getContext()).onGetString("company");
        AppendInfo info = new AppendInfo(user_name, user_header, "9", contactBean.getName(), contactBean.getAvatar(), other_id, "" + user.get("user_name"), userId, company_name, contactBean.getCompany_name());
        setMessage("用户名片", "9", info);
    }

    /**
     * 发送自定义文件
     */
    public void sendCustomFileMessage(String localPath, String fileUrl, String fileName, long length) {
        String user_name = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        String user_header = TextUtils.isEmpty(SharedTools.getInstance(getContext()).onGetString("user_head")) ? "https://platform.chamber-platform.example/images/avatar/index/avatar.png" : "https://api.chamber-api.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        String company_name = "" + SharedTools.getInstance(getContext()).onGetString("company");
        AppendInfo info = new AppendInfo(user_name, user_header, "3", fileName, "" + length, "" + user.get("user_name"), userId, company_name);
        setMessage(fileUrl, "3", info);
    }

    /**
     * 加载聊天信息
     */
    private void onLoadChatMessage() {
        if (mCurChat.getType() == 1) {
            mConversation = mCurChat.getConversation();
        } else if (mCurChat.getType() == 2) {
            mConversation = EMClient.getInstance().chatManager().getConversation(mCurChat.getId());
            boolean isShowNickname = MessageWarnPreferences.getInstance(getContext()).onMessageState("show_nickname", "" + mChamber.get("chamber_id"));
            message_list.setShowUserNick(isShowNickname);
        }

        message_list.init(mCurChat.getId(), mCurChat.getType(), null);
        message_list.setItemClickListener(this);

        swipeRefreshLayout = message_list.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isRoaming) {
                    loadMoreLocalMessage();
                } else {
                    loadMoreRoamingMessages();
                }
            }
        });
    }

    /**
     * 加载消息
     */
    private void loadMoreLocalMessage() {
        List<EMMessage> messages;
        try {
            messages = mConversation.loadMoreMsgFromDB(mConversation.getAllMessages().size() == 0 ? "" : mConversation.getAllMessages().get(0).getMsgId(), 20);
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
     * Fetches one page of 20 older messages from the server on fetchQueue, anchored at the oldest
     * message in memory. Whether or not the fetch throws, it then shows them through
     * loadMoreLocalMessage on the UI thread, since the fetch stores into the local conversation.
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
                        List<EMMessage> msgs = mConversation.getAllMessages();
                        int msgCount = msgs != null ? msgs.size() : 0;
                        String msgId = "";
                        if (msgCount > 0) {
                            msgId = msgs.get(0).getMsgId();
                        }
                        EMClient.getInstance().chatManager().fetchHistoryMessages(mConversation.conversationId(), mConversation.getType(), 20, msgId);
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
     * 消息刷新
     */
    public void onRefreshMessage(boolean isAddedToLast) {
        // Adding to the end selects the last item so the list scrolls down. Otherwise the list is
        // only redrawn.
        if (isAddedToLast) {
            //滑动到底部
            message_list.refreshSelectLast();
        } else {
            //刷新
            message_list.refresh();
        }

    }

    /**
     * 消息更新回调
     *
     * @param emMessages
     */
    public void onUpdateMessage(List<EMMessage> emMessages) {
        // Nothing happens before onLoadChatMessage has set the conversation.
        if (mConversation == null) {
            return;
        }
        for (EMMessage message : emMessages) {
            // For group and chat-room messages the conversation is named by the recipient, and for
            // one-to-one messages by the sender. A message counts as current when that name, its
            // recipient or its conversation id equals the open chat's id.
            String userName = (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) ? message.getTo() : message.getFrom();
            if (userName.equals(mCurChat.getId()) || message.getTo().equals(mCurChat.getId()) || message.conversationId().equals(mCurChat.getId())) {
                message_list.refreshSelectLast();
                //设置已读
                mConversation.markMessageAsRead(message.getMsgId());
            }
            // The notifier is called for every incoming message, whether or not it belongs to the
            // open chat.
            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
        }

        // After the loop, the menu fragment, if one is attached, recounts unread messages.
        Fragment fragment = getFragmentManager().findFragmentByTag(MenuFragment.TAG);
        if (fragment != null) {
            MenuFragment menuFragment = (MenuFragment) fragment;
            menuFragment.onUpdateMessageCount();
        }

    }

    @Override
    public void onBubbleLongClick(EMMessage message, View v) {
        // Only text and image messages get a popup. Text messages marked as big emoji leave out
        // the copy item.
        if (message.getType() == EMMessage.Type.TXT) {
            final List<String> items = new ArrayList<>();
            if (message.getBooleanAttribute("em_is_big_expression", false)) {
                items.addAll(Arrays.asList(new String[]{"转发", "多选", "删除"}));
            } else {
                items.addAll(Arrays.asList(new String[]{"转发", "复制", "多选", "删除"}));
            }
            new BubblePopup(getActivity(), items, new BubblePopup.PopupItemListener() {
                @Override
                public void onClickItemListener(BubblePopup popup, int position, String item) {

                    Bundle bundle = new Bundle();
                    // Positions are mapped back to the four-item layout. With the three-item list,
                    // 0 stays "转发", 1 becomes 2 ("多选") and 2 becomes 3 ("删除"), so the switch below
                    // serves both lists.
                    if (items.size() == 3 && position > 0) {
                        position++;
                    }

                    switch (position) {
                        //转发
                        case 0:
                            onForwardMessage(Arrays.asList(new EMMessage[]{message}));
                            break;
                        //复制
                        case 1:
                            ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setPrimaryClip(ClipData.newPlainText("Label", ((EMTextMessageBody) (message.getBody())).getMessage()));
                            ToastUtils.onToast("复制成功");
                            break;
                        //多选
                        case 2:
                            // Check mode starts only when MessageFragment is attached. It is told
                            // first, and then this list shows checkboxes with the selection
                            // emptied.
                            Fragment fragment = getFragmentManager().findFragmentByTag(MessageFragment.TAG);
                            if (fragment != null) {
                                ((MessageFragment) fragment).onSelectMsgChange(true);
                                onUpdateMessageSelectState(true);
                            }
                            break;
                        //删除
                        case 3:
                            // Removes the message from the Hyphenate conversation for the open
                            // chat id, then redraws the list.
                            EMClient.getInstance().chatManager().getConversation(mCurChat.getId()).removeMessage(message.getMsgId());
                            message_list.refresh();
                            break;

                    }
                    popup.dismiss();
                }
            }).showAsDropDown(v, -v.getWidth() / 2, 0);
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            new BubblePopup(getActivity(), Arrays.asList(new String[]{"转发", "保存"}), new BubblePopup.PopupItemListener() {
                @Override
                public void onClickItemListener(BubblePopup popup, int position, String item) {
                    popup.dismiss();
                    switch (position) {
                        case 0:
                            onForwardMessage(Arrays.asList(new EMMessage[]{message}));
                            break;
                        case 1:
                            // Saving uses the local file of the image body; saveImage tells whether
                            // it was saved.
                            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                            saveImage(imgBody.getLocalUrl());
                            break;
                    }
                }
            }).showAsDropDown(v, -v.getWidth() / 2, 0);
        }
    }

    @Override
    public boolean onBubbleClick(EMMessage emMessage, View v) {
        return false;
    }

    @Override
    public boolean onResendClick(EMMessage emMessage, View v) {
        return false;
    }

    @Override
    public void onMessageInProgress(EMMessage emMessage, View v) {
    }

    @Override
    public void onUserAvatarClick(String userId, View v) {
        //用户头像点击系统发的被屏蔽
        if ("admin".equals(userId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId.startsWith("ch_") ? userId.substring(3) : userId);
        bundle.putString("chamber_id", "" + mChamber.get("chamber_id"));
        EaseUser easeUser = CEaseConfig.getUserInf(userId);
        bundle.putString("nick_name", easeUser.getNickname());
        bundle.putString("user_head", easeUser.getAvatar());
        bundle.putSerializable("chamber", (Serializable) mChamber);
        onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, bundle);
    }

    @Override
    public void onUserAvatarLongClick(String s, View view) {

    }

    @Override
    public void onMessageCheckClick(EMMessage emMessage, boolean isCheck, View v) {
        Log.d("message", emMessage.toString() + "    check=" + isCheck);
        if (isCheck) {
            mSelectMsg.add(emMessage);
        } else {
            for (int i = mSelectMsg.size() - 1; i >= 0; i--) {
                if (mSelectMsg.get(i).getMsgId().equals(emMessage.getMsgId())) {
                    mSelectMsg.remove(i);
                }
            }
        }
    }

    /**
     * Replaces the chamber map used by later id prefixes, permission checks and navigation
     * bundles.
     */
    public void onUpdateChamber(Map<String, Object> mChamber) {
        this.mChamber = mChamber;
    }

    /**
     * Turns checkboxes on or off and always empties the current selection.
     */
    public void onUpdateMessageSelectState(boolean b) {
        message_list.setCheckVisible(b);
        onClearSelectMsg();
    }

    public void onClearSelectMsg() {
        mSelectMsg.clear();
    }

    public void onForwardMessage(List<EMMessage> selectMsg) {
        // Forwarding needs ChatRoomListFragment attached, because the target groups come from its
        // current chamber group. Without it, nothing opens.
        Bundle bundle = new Bundle();
        Fragment fragment = getFragmentManager().findFragmentByTag(ChatRoomListFragment.TAG);
        if (fragment != null) {
            bundle.putSerializable("data", (Serializable) ((ChatRoomListFragment) fragment).getCurChamberGroup());
            bundle.putString("chamber_id", "" + mChamber.get("chamber_id"));
            bundle.putSerializable("chamber", (Serializable) mChamber);
            bundle.putSerializable("msg", (Serializable) selectMsg);
            onStartFragment(ForwardMessageFragment.getInstance(), ForwardMessageFragment.TAG, bundle);
        }
    }

    public void saveImage(String path) {
        // The image is copied into the system image store and a toast reports the result. The
        // media-scan broadcast is sent in both cases.
        File file = new File(path);
        try {
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            ToastUtils.onToast("保存成功！");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.onToast("保存失败！");
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        getActivity().sendBroadcast(intent);
    }

    @OnClick({R.id.ll_back, R.id.ll_setting_count})
    public void onClick(View v) {
        try {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.ll_setting_count:
                    // Opens the chat settings screen. In a single chat the report target is toId
                    // with every "sjh_<chamber_id>_" occurrence removed; in a group chat it is
                    // toId as is.
                    bundle.putString("company_name", "" + getArguments().getString("company_name"));
                    bundle.putString("toId", toId);
                    if (type.equals("1")) {
                        String id = "sjh_" + mChamber.get("chamber_id") + "_";
                        bundle.putString("accused_id", toId.replace(id, ""));
                    } else {
                        bundle.putString("accused_id", toId);
                    }
                    bundle.putString("toHead", toHead);
                    bundle.putString("type", type);
                    bundle.putSerializable("user", (Serializable) user);
                    bundle.putSerializable("chamber", (Serializable) mChamber);
                    bundle.putSerializable("friend", friendDBInfo);
                    bundle.putString("chamber_id", "" + mChamber.get("chamber_id"));
                    bundle.putString("user_id", userId);
                    GroupRoomSettingFragment groupRoomSettingFragment = GroupRoomSettingFragment.getInstance();
                    groupRoomSettingFragment.setOnGroupChangeListener(new GroupRoomSettingFragment.OnGroupChangeListener() {
                        @Override
                        public void onGroupChange(int isShow, int type, String remark) {
                            System.out.println("hhhhhhhhhhhhh");
                            //备注名称
                            if (isShow == 0) {
                                //数据库重新读取
                                MessageDB.getIntance().getByIdFriend(friendDBInfo);
                                tvTitle.setText(remark);
                            }//删除会话
                            else if (isShow == 3) {
                                mData.clear();
                                adapter.notifyDataSetChanged();
                                try {
                                    if ("1".equals(ChatRoomFragment.this.type)) {
                                        ipresenter.getOfflineMessage(toId, userId);
                                    } else {
                                        ll_setting_count.setVisibility(View.VISIBLE);
                                        ipresenter.getGroupOfflineMessage(toId, userId);
                                    }
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });
                    onStartFragment(groupRoomSettingFragment, GroupRoomSettingFragment.TAG, bundle);
                    break;
                case R.id.ll_back:
                    // Goes back to MainFragment through the shared function manager, as
                    // commitOnBack does.
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }

    /**
     * 获取随机的字符串 用于消息的msgid
     * @return
     */
    public static String getRandomString(int length)
    { //length表示生成字符串的长度
        Random random=new Random();
        StringBuilder sb=new StringBuilder(length);
        for(int i=0;i<length;i++)
        {
            int number=random.nextInt(62);
            sb.append(CHARCTERS.charAt(number));
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_MAP) {
            // A missing coordinate extra becomes 0.
            sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), data.getStringExtra("address"));
        } else if (requestCode == 1) {  //得到选择的图片后，得到地址并发送消息
            // picSize is rebuilt in the same order as filesList, so entry i still matches returned
            // file i when the "api/upload" reply arrives.
            picSize.clear();
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() == 0) {
                return;
            }
            final List<File> filesList = new ArrayList<>();
            for (LocalMedia path : localMedia) {
                // The compressed copy of each picture is uploaded, not the original.
                filesList.add(new File(path.getCompressPath()));
                Map<String, String> map = new HashMap<>();
                map.put("width", "" + path.getWidth());
                map.put("height", "" + path.getHeight());
                picSize.add(map);
            }
            try {
                ipresenter.onUploadFileList(6, filesList);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        } else if (requestCode == 2) {
            //录制视频 //上传的时候需要截图
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if (media.size() == 0) {
                return;
            }
            final LocalMedia localMedia = media.get(0);
            // The video directory is created with mkdir, which makes only the last path level.
            String filePath = Constant.VIDEO_PATH;
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }

            //开始压缩
            dialog.setText("视频压缩中");
            // The loading dialog opened here is closed by the COMPRESS_VIDEO case of the
            // handler, or by the error path of the thread below.
            showLoadding();
            // Runs off the UI thread. It saves the first frame as a JPEG thumbnail, compresses the
            // video into Constant.VIDEO_PATH, and posts COMPRESS_VIDEO with the results. On
            // failure it closes the loading dialog through the handler instead. The retriever is
            // always released.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        //提取第一帧
                        media.setDataSource(localMedia.getPath());
                        String tumbPath = Constant.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
                        ImageUtils.save(media.getFrameAtTime(), tumbPath, Bitmap.CompressFormat.JPEG);
                        String s = SiliCompressor.with(getActivity()).compressVideo(localMedia.getPath(), Constant.VIDEO_PATH);
                        Bundle bundle = new Bundle();
                        bundle.putString("file_path", s);
                        bundle.putString("thumbnail", tumbPath);
                        // The duration is cast to int before it goes into the bundle.
                        bundle.putInt("size", (int) localMedia.getDuration());
                        bundle.putString("width", "" + localMedia.getWidth());
                        bundle.putString("height", "" + localMedia.getHeight());
                        Message message = new Message();
                        message.what = COMPRESS_VIDEO;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadding();
                                dialog.setText("");
                                onShowDialog("视频处理失败");
                            }
                        });
                    } finally {
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> map) {
        if (url.equals("api/upfile")) {
            List<Map<String, Object>> files = (List<Map<String, Object>>) map.get("data");
            // Each returned file is matched back to the selected local paths by name suffix. For
            // example, with "a/x.pdf,b/y.doc" and name "y.doc", only the second path matches. Two
            // paths ending with the same name send two messages.
            for (Map<String, Object> file : files) {
                String name = "" + file.get("file_name");
                String file_url = "https://api.chamber-api.example/" + file.get("file_path");
                long length = Long.parseLong("" + file.get("file_size"));
                //取出对应的文件路径
                String[] split = ("" + map.get("file_path")).split(",");
                for (String s : split) {
                    if (s.endsWith(name)) {
                        System.out.println("发送文件名：" + name);
                        sendCustomFileMessage(s, file_url, name, length);
                    }

                }
            }
        }//获取内存空间的回调
        else if (url.equals("api/myspace")) {
            // The selected files' sizes are summed in bytes and divided by 1024 with integer
            // division before comparing. For example, 3000 bytes adds 2, so an upload fits when
            // total is at least used plus that value.
            Map<String, Object> spaceMap = (Map<String, Object>) map.get("data");
            double total = Double.parseDouble("" + spaceMap.get("total"));
            double used = Double.parseDouble("" + spaceMap.get("used"));
            long sum = 0;
            List<File> pathlist = new ArrayList<>();
            for (String path : mSelectFile) {
                File file = new File(path);
                sum += file.length();
                pathlist.add(file);
            }
            if (total >= used + sum / 1024) {
                try {
                    //判断是群聊还是单聊
                    ipresenter.onUploadShareFile("" + mChamber.get("chamber_id"), false, "" + friendDBInfo.getId(), "2".equals(friendDBInfo.getType()) ? 0 : 1, pathlist);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog("文件发送失败，请重试");
                }
            } else {
                onShowDialog("您的个人内存空间不足，请清理您的空间");
            }
        }//获取单聊记录以后
        else if (url.equals("http://im.chat.example/api/chat_records/getChatSinglePaging")) {
            // Only code "1" stores the page. The list below is reloaded from the database in every
            // case.
            String code = "" + map.get("code");
            if (code.equals("1")) {
                Map<String, Object> data = (Map<String, Object>) map.get("data");
                List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("message_list");
                System.out.println("单聊聊天记录" + list);

                if (list != null && list.size() >= 1) {
                    Map<String, String> aa = new HashMap<>();
                    // Builds a comma list of every returned msgid. For example, ids a, b and c
                    // give "a,b,c", and it is sent as one read receipt.
                    String str = "";
                    if (list.size() == 1) {
                        str = "" + list.get(0).get("msgid");
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                str = "" + list.get(i).get("msgid");
                            } else {
                                str += "," + list.get(i).get("msgid");
                            }
                        }
                    }
                    // Records are stored from the last entry to the first. The record type depends
                    // on whether this user sent it, and the server row id becomes client_max_id,
                    // which the next initView pages from.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        MessageDBInfo info = new MessageDBInfo();
                        if (userId.equals("" + list.get(i).get("from_id"))) {
                            info.setType("single_say");
                        } else {
                            info.setType("service_single_chat");
                        }
                        info.setAppend("" + list.get(i).get("append"));
                        info.setContent("" + list.get(i).get("content"));
                        info.setMessage_type("" + list.get(i).get("type"));
                        info.setMsgid("" + list.get(i).get("msgid"));
                        info.setTime("" + list.get(i).get("send_time"));
                        info.setTo_id("" + list.get(i).get("to_id"));
                        info.setGroup_id("" + list.get(i).get("to_id"));
                        info.setUser_id("" + list.get(i).get("from_id"));
                        info.setClient_max_id(list.get(i).get("id") + "");
                        MessageDB.getIntance().savePerson(info);
                        //单聊要从friend 里边修改当前的时间点，
                        //先查询当前的友情表存不存在，存在全部修改，不存在则插入新的数据
                        try {
                            // The summary row is written per message, so the last one stored, the
                            // list's first entry, is the one left in the conversation list. A bad
                            // append only skips the summary.
                            Map<String, Object> map1 = StringToMap.onString2Map(list.get(i).get("append") + "");
                            FriendDBInfo friendDBInfo = new FriendDBInfo(info.getUser_id(), map1.get("user_name") + "", info.getContent(), "0", info.getTime(), map1.get("user_header") + "", type + "", info.getTo_id(), map1.get("company_name") + "");
                            MessageDB.getIntance().svaeFriend(friendDBInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The receipt's to_id and from_id come from the first entry of the page.
                    aa.put("type", "single_change_read");
                    aa.put("msgid", str);
                    aa.put("to_id", list.get(0).get("to_id") + "");
                    aa.put("from_id", list.get(0).get("from_id") + "");
                    String message = new Gson().toJson(aa);
                    ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(message);
                }
            }
            // mData is refilled from the database so it shows both old and newly stored records.
            if (MessageDB.getIntance().loadMessage(userId, toId, type) != null) {
                mData.clear();
                mData.addAll(MessageDB.getIntance().loadMessage(userId, toId, type));
                System.out.println(mData);
                adapter.notifyDataSetChanged();
            }
            rvRecyclerView.scrollToPosition(mData.size() - 1);

        }//离线消息不做处理
        else if (url.equals("http://im.chat.example/api/single_message/getOfflineMessage") || url.equals("http://im.chat.example/api/group_message/getofflineMessage")) {

        }//群聊展示
        else if (url.equals("http://im.chat.example/api/chat_records/getChatGroupPaging")) {
            Map<String, Object> data = (Map<String, Object>) map.get("data");
            List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("message_list");
            System.out.println("群聊消息记录" + list);
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    MessageDBInfo info = new MessageDBInfo();
                    // A group row counts as sent by this user when its user_id equals userId.
                    if (userId.equals("" + list.get(i).get("user_id"))) {
                        info.setType("group_chat");
                    } else {
                        info.setType("service_group_chat");
                    }
                    info.setAppend("" + list.get(i).get("append"));
                    info.setContent("" + list.get(i).get("content"));
                    info.setMessage_type("" + list.get(i).get("type"));
                    info.setMsgid("" + list.get(i).get("id"));
                    info.setTime("" + list.get(i).get("send_time"));
                    // Group rows are stored with to_id set to this user and user_id set to the
                    // group id, the shape loadMessage is queried with for group chats.
                    info.setTo_id(userId);
                    info.setGroup_id("" + list.get(i).get("group_id"));
                    info.setUser_id("" + list.get(i).get("group_id"));
                    info.setClient_max_id(list.get(i).get("id") + "");
                    MessageDB.getIntance().savePerson(info);
                    //修改群聊的会话记录
                    try {
                        Map<String, Object> bBean = StringToMap.onString2Map(list.get(i).get("append") + "");
                        // This assigns the field friendDBInfo, so a later file upload in a group
                        // targets the last group row stored here.
                        friendDBInfo = new FriendDBInfo(info.getGroup_id(), bBean.get("group_name") + "", info.getContent(), "0", info.getTime(), bBean.get("user_header") + "", "2", userId, bBean.get("company_name") + "");
                        MessageDB.getIntance().svaeFriend(friendDBInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (MessageDB.getIntance().loadMessage(userId, toId, type) != null) {
                mData.clear();
                mData.addAll(MessageDB.getIntance().loadMessage(userId, toId, type));
                adapter.notifyDataSetChanged();
            }
            rvRecyclerView.scrollToPosition(mData.size() - 1);
        } else if (url.equals("api/upload")) {
            // Image upload reply: returned file i is sent with the size saved in picSize at index
            // i, so both lists must have the same length and order.
            List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
            for (int i = 0; i < data.size(); i++) {
                sendImageMessage("" + data.get(i).get("file_path"), picSize.get(i).get("width"), picSize.get(i).get("height"));
            }
        } else if (url.equals("http://platform.chamber.example/api/im/uploadFileForIM")) {
            // Voice upload reply: the returned URL is sent with the length kept in voiceTime.
            Map<String, Object> data = (Map<String, Object>) map.get("data");
            System.out.println("" + data.get("url"));
            sendVoiceMessage("" + data.get("url"), voiceTime);
        }

    }

    /**
     * 来消息的时候
     */
    public void onMessage(MessageDBInfo infoBean) {
        // Shows an incoming record only when its user_id equals toId. It then updates the
        // conversation summary and, in single chats, sends a read receipt for it. Every failure is
        // swallowed, and a failed summary update also skips the receipt.
        try {
            System.out.println("" + infoBean.getUser_id());
            //来一条展示一条
            if (!infoBean.getUser_id().equals(toId)) {
                return;
            }
            mData.add(infoBean);

            adapter.notifyDataSetChanged();
            rvRecyclerView.scrollToPosition(mData.size() - 1);
            try {
                Map<String, Object> map = StringToMap.onString2Map(infoBean.getAppend());
                //修改群聊的会话记录
                if (type.equals("1")) {
                    // Single chats key the summary by the sender. Group chats key it by group_id
                    // with this user as the other party, and assign the field friendDBInfo as the
                    // group paging does.
                    friendDBInfo = new FriendDBInfo(infoBean.getUser_id(), map.get("user_name") + "", infoBean.getContent(), "0", infoBean.getTime(), map.get("user_header") + "", type + "", infoBean.getTo_id(), map.get("company_name") + "");
                } else {
                    friendDBInfo = new FriendDBInfo(infoBean.getGroup_id(), map.get("group_name") + "", infoBean.getContent(), "0", infoBean.getTime(), map.get("user_header") + "", type + "", userId, map.get("company_name") + "");
                }
                MessageDB.getIntance().svaeFriend(friendDBInfo);
            } catch (Exception e) {
                //会话记录更新失败时忽略
                return;
            }
            try {
                Map<String, String> aa = new HashMap<>();
                //修改已读消息只能在单聊里
                if (type.equals("1")) {
                    aa.put("type", "single_change_read");
                    aa.put("msgid", infoBean.getMsgid());
                    aa.put("to_id", infoBean.getTo_id());
                    aa.put("from_id", infoBean.getUser_id());
                    String message = new Gson().toJson(aa);
                    ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(message);
                }
            } catch (Exception e) {
                //已读回执发送失败时忽略
            }
        } catch (Exception e) {
            //消息展示失败时忽略
        }
    }

    private void onLocationNav(final String address, final double lat, final double lon) {
        // Offers two navigation choices. Each checks whether its app is installed and asks for
        // confirmation before starting navigation to lat and lon; otherwise it offers to open that
        // app's download page.
        List<String> list = new ArrayList<>();
        list.add("高德导航");
        list.add("百度导航");
        try {
            popup = new CustomPopup(getActivity(), list, new View.OnClickListener() {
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
                                onShowDialog("启动高德地图", "为了导航到" + address + "，需要启动高德地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        MapNaviUtils.openGaoDeNavi(getContext(), 0, 0, null, lat, lon, address);
                                    }
                                }, "取消");
                            } else {
                                onShowDialog("提示", "您还没有安装高德地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.autonavi.com/")));
                                    }
                                }, "取消");
                            }
                            break;
                        case 1:
                            if (MapNaviUtils.isBaiduMapInstalled(getContext())) {
                                onShowDialog("启动百度地图", "为了导航到" + address + "，需要启动百度地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        MapNaviUtils.openBaiDuNavi(getContext(), 0, 0, null, lat, lon, address);
                                    }
                                }, "取消");

                            } else {
                                onShowDialog("提示", "您还没有安装百度地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://map.baidu.com/zt/client/index/")));
                                    }
                                }, "取消");
                            }
                            break;
                    }
                    popup.dismiss();
                }
            });
            // The popup is anchored to the bottom centre of ll_layout. Any failure while building
            // or showing it becomes the same "complete the address" toast that mListener uses.
            popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            ToastUtils.onToast("请完善地址信息");
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the player released on destroy; it is shared with the adapter.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();

    }

    public void commitOnBack() {
        // Same back navigation as the back button in onClick, for callers outside this fragment.
        mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
    }
}
