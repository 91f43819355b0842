/*
 * Drives the message tab: a title bar for the current chamber, a left column hosting the
 * conversation list fragment, and a right area showing either a paged notice list or the chat
 * content fragment with an input menu. Chamber data comes from the activity cache or, when the
 * cache holds none, from the presenter, and a delayed FIRST_LOAD message then mounts both child
 * fragments. Tapping a conversation calls onUpdateConversationRoom, which stores mChatBean and
 * chatType; every send method reads them for the recipient and chat type. Background results,
 * typing signals, uploads, conversation switching and multi-send go through the handler, and
 * server answers return through onResponse keyed by API path.
 */
package com.sm.chamber.app.fragment.message;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.constant.Constant;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.TrianglePopup;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.util.EMLog;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.MessageAfficheAdapter;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.ChatRecordBean;
import com.sm.chamber.app.ease.CEaseConfig;
import com.sm.chamber.app.ease.EmojiconExampleGroupData;
import com.sm.chamber.app.fragment.FileSelectFragment;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.chamber.notify.IssueNotifyFragment;
import com.sm.chamber.app.fragment.chamber.notify.NotifyDetailFragment;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.fragment.message.im.ChatRoomListFragment;
import com.sm.chamber.app.fragment.message.im.CreateGroupFragment;
import com.sm.chamber.app.fragment.message.im.ForwardMessageFragment;
import com.sm.chamber.app.fragment.message.im.MultipleSendFragment;
import com.sm.chamber.app.fragment.pay.ChamberFeeFragment;
import com.sm.chamber.app.listener.OnFragmentListener;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.tools.KeyBoardPatch;
import com.sm.chamber.app.view.MessageView;
import com.sm.chamber.app.weight.PermissionDialog;

import java.io.File;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息中心接口
 */
public class MessageFragment extends BaseFragment<MessageView, MessagePresenter<MessageView>> implements MessageView {
    public static final String TAG = MessageFragment.class.getName();
    public static final String SEND_MESSAGE = _INTERFACE_WITHP + TAG;

    public static final String CREATE_GROUP_CHAT = "create_group_chat";
    public static final String CREATE_SINGLE_CHAT = "create_single_chat";
    /**
     * Handler what codes for the typing indicator. MSG_TYPING_END's value 1 is also the literal
     * used by hasMessages(1), removeMessages(1) and sendEmptyMessageDelayed(1, ...) in the
     * handler, so those literals and this constant must stay equal.
     */
    protected static final int MSG_TYPING_BEGIN = 0;
    protected static final int MSG_TYPING_END = 1;
    /**
     * Action strings of the command messages sent to the peer when typing starts and stops; both
     * are marked for delivery to online recipients only.
     */
    protected static final String ACTION_TYPING_BEGIN = "TypingBegin";
    protected static final String ACTION_TYPING_END = "TypingEnd";
    /**
     * Milliseconds without a keystroke before the end-of-typing command is sent.
     */
    protected static final int TYPING_SHOW_TIME = 5000;
    /**
     * Handler what code carrying the contacts picked for a multi-recipient text.
     */
    private static final int MULTIPLE_MSG = 2002;   //多选发消息
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rl_message_view)
    RelativeLayout rl_message_view;

    @BindView(R.id.input_menu)
    EaseChatInputMenu input_menu;

    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voice_recorder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * REQUEST_CODE_MAP is an activity request code; the other four are handler what codes and must
     * not collide with 0, 1 or 2002 used by the same handler.
     */
    protected static final int REQUEST_CODE_MAP = 101;
    protected static final int FIRST_LOAD = 102;
    protected static final int COMPRESS_VIDEO = 103;
    protected static final int SEND_CUSTOM_FILE = 104;
    protected static final int CUT_CONVERSATION = 105;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    @BindView(R.id.iv_reset_group)
    ImageView iv_reset_group;

    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    @BindView(R.id.ll_operate_btn)
    LinearLayout ll_operate_btn;

    @BindView(R.id.ll_operate_msg)
    LinearLayout ll_operate_msg;

    @BindView(R.id.ll_conversion_content)
    LinearLayout ll_conversion_content;

    /**
     * Both child fragments are created once in initView, mounted on FIRST_LOAD and removed from
     * the activity's manager in onDestroy.
     */
    private ChatRoomListFragment mListFragment;     //群聊列表
    private ChatRoomFragment mContentFragment;      //群聊内容
    /**
     * Id of the selected chamber as a string; set from the cache in initView and afterwards only
     * through setCurChamber.
     */
    private String cur_chamber_id="";
    /**
     * Enabled in initView and disabled in onDestroy.
     */
    private KeyBoardPatch keyBoardPatch;
    @BindView(R.id.ll_conversion_group)
    LinearLayout ll_conversion_group;
    /**
     * Width in dp of the conversation list column; toggles between 100 and 50.
     */
    private int mGroupWidth =100;

    @BindView(R.id.ll_main_title)
    LinearLayout ll_main_title;
    /**
     * All chambers of the user, from the cache or from the api/chambers response; positions passed
     * to onChamberClickList index this list.
     */
    private List<Map<String,Object>> mChamberList;
    private FragmentManager fragmentManager;
    /**
     * Conversation currently open; null until the list fragment reports a tap, and read by every
     * send method for the recipient id.
     */
    private ChatRecordBean mChatBean;
    /**
     * 1-based page of notices; stepped back by one when a load-more returns no rows.
     */
    private int curPage = 1;
    OnRecyclerListener mListener;
    /**
     * Notice rows shown by mAdapter; a tapped row is passed by position to the detail screen.
     */
    private List<Map<String,Object>> mData;
    private MessageAfficheAdapter mAdapter;
    /**
     * 0 when idle, 1 for pull-to-refresh, 2 for load-more; onResponse uses it to decide whether to
     * clear mData and which finish call to make, then resets it to 0.
     */
    private int refreshType = 0;
    /**
     * Local paths picked for upload, kept until the api/myspace response measures their size and
     * hands them to the upload request.
     */
    private List<String> mSelectFile;

    /**
     * Type of the open chat: 1 sends as a single chat, any other value as a group chat; typing
     * signals run only for 1 and @-messages only for 2. Selecting a notice entry (type 0) leaves
     * it unchanged.
     */
    private int chatType;
    /**
     * Map of the selected chamber; its upload_file flag gates file sending and it is passed to
     * both child fragments and to popup actions.
     */
    private Map<String,Object> mCurChamber;

    public static MessageFragment getInstance(){
        return new MessageFragment();
    }

    @Override
    protected MessagePresenter<MessageView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_message;
    }

    @Override
    protected void initView() throws Exception {
        keyBoardPatch = new KeyBoardPatch(getActivity(), input_menu);
        keyBoardPatch.enable();

        mData = new ArrayList<>();
        mSelectFile = new ArrayList<>();
        mChamberList = new ArrayList<>();
        mListFragment = ChatRoomListFragment.getInstance();
        mContentFragment = ChatRoomFragment.getInstance();
        // Reads three cached values in one call: the chamber list and the id and name of the
        // selected chamber. The name is joined with an empty string, so a missing value shows as
        // the text null.
        Map<String,Object> map = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, "chamber","cur_chamber_id","cur_chamber_name");
        tv_title.setText(map.get("cur_chamber_name")+"");
        cur_chamber_id = (String) map.get("cur_chamber_id");
        List<Map<String,Object>> chamberList = (List<Map<String, Object>>) map.get("chamber");
        if (chamberList!=null) mChamberList.addAll(chamberList);
        // Finds the selected chamber by comparing ids as strings; if several entries match the
        // last one wins, and if none match mCurChamber stays unset.
        for (Map<String,Object> tmp:mChamberList){
            if (cur_chamber_id.equals(tmp.get("chamber_id")+"")){
                mCurChamber = tmp;
            }
        }
        fragmentManager = getActivity().getSupportFragmentManager();
        // With no cached chambers they are requested from the server, and the api/chambers branch
        // of onResponse posts FIRST_LOAD itself; otherwise FIRST_LOAD is posted with a 100 ms
        // delay.
        if (mChamberList.size() ==0){
            ipresenter.onloadChamberList(1);
        }else {
            handler.sendEmptyMessageDelayed(FIRST_LOAD,100);
        }

        input_menu.init();
        onInitInputMenu();

        // Each notice click opens NotifyDetailFragment with the row at the clicked position of
        // mData as its data, so the adapter's positions must match mData.
        onInitRecyclerView_L(rv_RecyclerView,0);
        mListener = new OnRecyclerListener() {
            @Override
            public void onListener(int id, View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) mData.get(id));
                onStartFragment(NotifyDetailFragment.getInstance(),NotifyDetailFragment.TAG,bundle);
            }
        };
        mAdapter = new MessageAfficheAdapter(getActivity(),mData,mListener,map.get("cur_chamber_name")+"");
        rv_RecyclerView.setAdapter(mAdapter);
        onInitRefresh();
    }

    /**
     * 初始化底部输入MenuBar
     */
    private void onInitInputMenu() {
        ((EaseEmojiconMenu)input_menu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());
        // Item ids 0 to 4 are the cases switched on in onExtendListener; an id changed here must
        // be changed in that switch too.
        input_menu.registerExtendMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_normal, 0, onExtendListener);
        input_menu.registerExtendMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_normal, 1, onExtendListener);
        input_menu.registerExtendMenuItem(R.string.attach_location, R.drawable.ease_chat_location_normal, 2, onExtendListener);
        input_menu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_normal, 3, onExtendListener);
        input_menu.registerExtendMenuItem(R.string.attach_file, R.drawable.em_chat_file_normal, 4, onExtendListener);
        input_menu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                // Every text change posts MSG_TYPING_BEGIN; the handler collapses a burst of these
                // into one begin command and one delayed end.
                handler.sendEmptyMessage(MSG_TYPING_BEGIN);
            }

            @Override
            public void onSendMessage(String s) {
                sendTextMessage(s);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

            /**
             * 按住说话按钮触摸事件。 用于按住说话时的动画展示和语音录制开启关闭
             * @param v
             * @param event
             * @return
             */
            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // The microphone permission is requested on every touch event, and the event is
                // handed to the recorder at once without waiting for the permission result.
                onRequestPermission(new String[]{Manifest.permission.RECORD_AUDIO},
                        "当您使用APP时，会在会务聊天时访问麦克风（录音）权限。不授权上述权限，不影响APP其他功能使用",
                        new BaseActivity.OnPermissionListener() {
                            @Override
                            public void onFinish(PermissionDialog dialog) {
                                if (dialog.isShowing())dialog.dismiss();
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onFail(String s, PermissionDialog dialog) {
                                if (dialog.isShowing())dialog.dismiss();
                            }
                        });
                return voice_recorder.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        // The recorder reports the finished file path and its length, which go out
                        // as a voice message to the open conversation.
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }
        });
    }

    /**
     * 按键弹出
     */
    EaseChatExtendMenu.EaseChatExtendMenuItemClickListener onExtendListener = new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
        @Override
        public void onClick(int itemId, View view) {
            // Every case except the file one first asks for its permissions; the action runs only
            // from onFinish(dialog), and a refusal shows a dialog or toast instead.
            switch (itemId){
                case 0: //拍照
                    onRequestPermission(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            "当您使用APP时，会在商会注册、会务时访问存储权限。不授权上述权限，不影响APP其他功能使用",
                            new BaseActivity.OnPermissionListener() {
                                @Override
                                public void onFinish(PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    ipresenter.onOpenCamera(MessageFragment.this);
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onFail(String s, PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    onShowDialog("您拒绝了使用该功能！");
                                }
                            });
                    break;
                case 1: //图库
                    onRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            "当您使用APP时，会在商会注册、会务时访问存储权限。不授权上述权限，不影响APP其他功能使用",
                            new BaseActivity.OnPermissionListener() {
                                @Override
                                public void onFinish(PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    ipresenter.onOpenGallery(MessageFragment.this);
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onFail(String s, PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    onShowDialog("您拒绝使用图库权限！");
                                }
                            });
                    break;
                case 2: //位置
                    onRequestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            "当您使用APP时，会在会务发送位置时访问地理位置权限。不授权上述权限，不影响APP其它功能使用。",
                            new BaseActivity.OnPermissionListener() {
                                @Override
                                public void onFinish(PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onFail(String s, PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    ToastUtils.onToast("您拒绝了使用定位权限");
                                }
                            });
                    break;
                case 3: //视频
                    onRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            "当您使用APP时，会在商会注册、会务时访问存储权限。不授权上述权限，不影响APP其他功能使用",
                            new BaseActivity.OnPermissionListener() {
                                @Override
                                public void onFinish(PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    ipresenter.onRecordVideo(MessageFragment.this);
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onFail(String s, PermissionDialog dialog) {
                                    if (dialog.isShowing())dialog.dismiss();
                                    onShowDialog("您拒绝使用图库权限！");
                                }
                            });
                    break;
                case 4: //文件
                    // Uploading needs the chamber's upload_file value to read as 1 after string
                    // conversion; any other value, including a missing key, stops here.
                    if (!"1".equals(""+mCurChamber.get("upload_file"))){
                        onShowDialog("您没有权限上传文件");
                        return;
                    }
                    FileSelectFragment fileSelectFragment = FileSelectFragment.getInstance();
                    fileSelectFragment.onSetResult(new FileSelectFragment.OnSelectFileResult() {
                        @Override
                        public void selectFile(List<String> files) {
                            // Picked paths are kept in mSelectFile for the space check.
                            // SEND_CUSTOM_FILE starts the chain: the presenter loads usable space,
                            // api/myspace compares sizes and uploads, and api/upfile sends one
                            // custom-file message per uploaded file.
                            mSelectFile.clear();
                            mSelectFile.addAll(files);
                            Message message = new Message();
                            message.what = SEND_CUSTOM_FILE;
                            message.obj = files;
                            handler.sendMessage(message);
                        }
                    });
                    onStartFragment(fileSelectFragment,FileSelectFragment.TAG);
                    break;
            }
        }
    };

    @OnClick({R.id.ll_add,R.id.ll_main_title,R.id.iv_reset_group,R.id.ll_search, R.id.tv_cancel, R.id.tv_affirm, R.id.ll_back})
    public void onClick(View view){
        try {
            // Only the forwarding branch fills this bundle.
            Bundle bundle = new Bundle();
            switch (view.getId()){
                case R.id.ll_add:
                    ((MessagePresenter)ipresenter).onShowWechatGroup(ll_add,mCurChamber);
                    break;
                case R.id.ll_search:
                    WechatSearchFragment searchFragment = WechatSearchFragment.getInstance();
                    searchFragment.setSelectClickListener(new WechatSearchFragment.OnSelectConversionListener() {
                        @Override
                        public void onSelect(String s) {
                            Message message = new Message();
                            message.what = CUT_CONVERSATION;
                            message.obj = s;
                            handler.sendMessage(message);
                        }
                    });
                    onStartFragment(searchFragment,WechatSearchFragment.TAG);
                    break;
                case R.id.tv_affirm:
                    // Forwarding takes the selected messages from the attached chat fragment and
                    // the current group from the list fragment; if the chat fragment is not
                    // attached nothing happens.
                    Fragment fragment = getFragmentManager().findFragmentByTag(ChatRoomFragment.TAG);
                    if (fragment!=null){
                        List<EMMessage> mSelectMsg = ((ChatRoomFragment) fragment).mSelectMsg;
                        bundle.putSerializable("data", (Serializable) ((ChatRoomListFragment)getFragmentManager()
                                .findFragmentByTag(ChatRoomListFragment.TAG)).getCurChamberGroup());
                        bundle.putString("chamber_id",cur_chamber_id);
                        bundle.putSerializable("msg", (Serializable) mSelectMsg);
                        onStartFragment(ForwardMessageFragment.getInstance(),ForwardMessageFragment.TAG,bundle);
                    }
                    break;
                case R.id.tv_cancel:
                    onSelectMsgChange(false);
                    break;
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.iv_reset_group:
                    // Toggles the list column between 100 dp with text size 14 and 50 dp with text
                    // size 11, rotating the arrow. From the initial 100, a first tap sets 50,
                    // rotation 0 and size 11; a second tap restores 100, rotation 180 and size 14.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_conversion_group.getLayoutParams();
                    if (mGroupWidth==100){
                        iv_reset_group.setRotation(0);
                        mGroupWidth = 50;
                        mListFragment.onResetTextSize(11);
                    }else {
                        iv_reset_group.setRotation(180);
                        mGroupWidth = 100;
                        mListFragment.onResetTextSize(14);
                    }
                    // The width is kept in dp and converted to pixels for the layout params.
                    layoutParams.width = DensityUtil.dp2px(getActivity(),mGroupWidth);
                    ll_conversion_group.setLayoutParams(layoutParams);
                    break;
                case R.id.ll_main_title:
                    ((MessagePresenter)ipresenter).onShowAllChamberPopup(ll_main_title,mChamberList);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception in a click branch is shown as a dialog with its message instead of
            // propagating.
            onShowDialog(e.getMessage());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible it leaves message-selection mode.
        onSelectMsgChange(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored for every request code.
        if (data == null){
            return;
        }
        if (requestCode == REQUEST_CODE_MAP) {  //地图
            // Missing coordinates default to 0.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String locationAddress = data.getStringExtra("address");
            sendLocationMessage(latitude, longitude, locationAddress);
        }else if (requestCode == 1){
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList.size() == 0){
                return;
            }
            for (LocalMedia media:localMediaList){
                sendImageMessage(media.getCompressPath());
            }
        }else if (requestCode == 2){
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList.size() == 0){
                return;
            }
            LocalMedia media = localMediaList.get(0);
            String path = Constant.VIDEO_PATH;
            File file = new File(path);
            // Creates the video folder if absent; mkdir makes only the last path level, so its
            // parent must already exist.
            if (!file.exists()){
                file.mkdir();
            }
            // The loading dialog stays up until the handler's COMPRESS_VIDEO case or the failure
            // runnable below dismisses it.
            dialog.setText("视频压缩中");
            showLoadding();
            // Frame extraction and compression block, so they run on a new thread; the result
            // returns to the handler as a COMPRESS_VIDEO message.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MediaMetadataRetriever media1 = new MediaMetadataRetriever();
                        media1.setDataSource(media.getPath());
                        // The thumbnail name is the current time in milliseconds, so each run
                        // writes a new file in the image folder.
                        String path = Constant.IMAGE_PATH+System.currentTimeMillis()+".jpg";
                        ImageUtils.save(media1.getFrameAtTime(),path, Bitmap.CompressFormat.JPEG);
                        media1.release();
                        //压缩视频
                        String filePath = SiliCompressor.with(getActivity()).compressVideo(media.getPath(), Constant.VIDEO_PATH);
                        Bundle bundle = new Bundle();
                        bundle.putString("file_path",filePath);
                        bundle.putString("thumbnail",path);
                        // The duration is narrowed from long to int for the video message's length
                        // argument.
                        bundle.putInt("size", (int) media.getDuration());
                        Message message = new Message();
                        message.what = COMPRESS_VIDEO;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the dialog is reset on the handler's thread and nothing is
                        // sent.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadding();
                                dialog.setText("");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyBoardPatch.disable();
        // Removes both child fragments from the activity's manager; commitAllowingStateLoss lets
        // this run even after the activity has saved its state.
        fragmentManager.beginTransaction().remove(mContentFragment).remove(mListFragment).commitAllowingStateLoss();
    }

    /**
     * Callback the list fragment uses to report the conversation the user tapped.
     */
    public interface OnGroupClickListener{
        public void onClick(ChatRecordBean bean);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; work started by background threads and child fragments reaches the UI through
     * here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = new Bundle();
            try {
                switch (msg.what){
                    case MSG_TYPING_BEGIN: //正在输入
                        // Typing signals are sent only when chatType is 1.
                        if (chatType!=1){  //群聊不需要输入状态
                            return;
                        }
                        // A pending end message means typing is still under way: it is dropped and
                        // no new begin command is sent. Otherwise a begin command goes out. Either
                        // way the end is rescheduled, so keystrokes at 0 s and 3 s give one begin
                        // and an end at 8 s.
                        if (hasMessages(1)) {
                            removeMessages(1);
                        }else{
                            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                            EMCmdMessageBody cmdBody = new EMCmdMessageBody(ACTION_TYPING_BEGIN);
                            cmdBody.deliverOnlineOnly(true);
                            message.addBody(cmdBody);
                            message.setTo(mChatBean.getId());
                            EMClient.getInstance().chatManager().sendMessage(message);
                        }
                        sendEmptyMessageDelayed(1, TYPING_SHOW_TIME);
                        break;
                    case MSG_TYPING_END: //停止输入
                        if (chatType!=1){  //群聊不需要输入状态
                            return;
                        }
                        // Clears every pending message and callback on this handler, not only the
                        // typing ones, before sending the end command.
                        removeCallbacksAndMessages(null);
                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        EMCmdMessageBody cmdBody = new EMCmdMessageBody(ACTION_TYPING_END);
                        cmdBody.deliverOnlineOnly(true);//只发在线，离线不发
                        message.addBody(cmdBody);
                        message.setTo(mChatBean.getId());
                        EMClient.getInstance().chatManager().sendMessage(message);
                        break;
                    case FIRST_LOAD: //第一次加载
                        // The list fragment receives the selected chamber and, if this fragment
                        // was opened with a single_chat_id argument, that id.
                        bundle.putSerializable("chamber",(Serializable) mCurChamber);
                        if (getArguments()!=null&&getArguments().containsKey("single_chat_id")){
                            bundle.putString("single_chat_id",getArguments().getString("single_chat_id"));
                        }
                        mListFragment.setArguments(bundle);
                        mListFragment.setOnGroupClickListener(new OnGroupClickListener() {
                            @Override
                            public void onClick(ChatRecordBean bean) {
                                onUpdateConversationRoom(bean);
                            }
                        });
                        // The list fragment is mounted first; the content fragment is given the
                        // chamber before it is mounted.
                        onEnter(R.id.ll_conversion_group,mListFragment,ChatRoomListFragment.TAG);
                        mContentFragment.onUpdateChamber(mCurChamber);
                        onEnter(R.id.ll_conversion_content,mContentFragment,ChatRoomFragment.TAG);
                        break;
                    case COMPRESS_VIDEO:
                        // The dialog is reset before sending, so it is gone even if sending
                        // throws.
                        dismissLoadding();
                        dialog.setText("");

                        Bundle data = msg.getData();
                        sendVideoMessage(data.getString("file_path"),data.getString("thumbnail"),data.getInt("size"));
                        break;
                    case SEND_CUSTOM_FILE: //上传文件
                        ((MessagePresenter)ipresenter).onLoadUsableSpace();
                        break;
                    case CUT_CONVERSATION: //切换会话
                        if (mListFragment!=null){
                            // The search result string goes unchanged to the list fragment for the
                            // conversation switch; nothing happens before the list fragment
                            // exists.
                            mListFragment.onSearchResult((String) msg.obj);
                        }
                        break;
                    case MULTIPLE_MSG:  //多选发消息
                        // Contacts chosen in MemberFragment; the send listener below captures this
                        // list.
                        List<ContactBean> selected = (List<ContactBean>) msg.obj;
                        bundle.putSerializable("select_user", (Serializable) selected);
                        MultipleSendFragment fragment = MultipleSendFragment.getInstance();
                        fragment.setOnSendListener(new OnFragmentListener() {
                            @Override
                            public void onListener(Object obj) {
                                // Each recipient gets a conversation created in the list and its
                                // own single-chat text message. These are sent straight to the
                                // chat manager, so they get no status callback and no chat view
                                // refresh.
                                for (ContactBean bean:selected){
                                    mListFragment.onCreateConversation(bean.getId());
                                    EMMessage chatMessage = EMMessage.createTxtSendMessage(obj.toString(), CEaseConfig.getEaseUseId(bean.getId()));
                                    chatMessage.setChatType(EMMessage.ChatType.Chat);
                                    EMClient.getInstance().chatManager().sendMessage(chatMessage);
                                }
                            }
                        });
                        onStartFragment(fragment,MultipleSendFragment.TAG,bundle);
                        break;
                }
            }catch (Exception e){
                // Errors in any case are logged and shown as a dialog with the exception message.
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * 初始化公告列表的刷新与加载更多
     */
    private void onInitRefresh() {
        // Pull-to-refresh restarts from page 1 and marks the response to replace the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                curPage = 1;
                refreshType = 1;
                onLoadNotices();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Load-more advances the page first; onResponse steps it back if that page returns
                // no rows.
                curPage++;
                refreshType = 2;
                onLoadNotices();
            }
        });
    }

    /**
     * 通知或者公告
     */
    private void onLoadNotices() {
        try {
            // Notices are requested for the selected chamber; failures are only logged.
            ipresenter.onLoadChamberNotices(cur_chamber_id, curPage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> data) {
        super.onResponse(api, data);
        try {
            // Dispatches on the API path of the finished request; each branch handles one request
            // started from this class.
            if (api.equals("api/notices")) {
                List<Map<String,Object>> tmp = (List<Map<String, Object>>) data.get("data");
                // A refresh replaces the rows and a load-more appends them. On a load-more of page
                // 3 with no rows, curPage returns to 2 and the footer shows no more data, so the
                // next load-more asks for page 3 again.
                if (refreshType == 1) mData.clear();
                mData.addAll(tmp);
                if (refreshType == 1) {
                    refreshLayout.finishRefresh(100);
                    refreshLayout.resetNoMoreData();
                }else {
                    if (tmp.size()==0){
                        curPage--;
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }else {
                        refreshLayout.finishLoadmore(100);
                    }
                }
                refreshType = 0;
                // The empty-state view and the list swap according to the total row count, not the
                // size of the last page.
                ll_not_record.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
                rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }else if (api.equals("api/upfile")){ //上传文件
                // Each uploaded file's entry gives a name, a server path and a size; the server
                // path is a fixed host prefix plus its file_path.
                List<Map<String,Object>> tmp =  (List<Map<String, Object>>) data.get("data");
                for (Map<String,Object> fileData:tmp){
                    String fileName = fileData.get("file_name")+"";
                    String serverPath = "https://api.example/"+fileData.get("file_path");
                    // file_size must parse as a long; otherwise the exception ends the whole
                    // branch and shows a dialog.
                    long file_size = Long.parseLong(""+fileData.get("file_size"));
                    // The response's top-level file_path holds local paths joined by commas; every
                    // local path ending with the returned name is sent with it. For
                    // a/x.pdf,b/report.pdf and name report.pdf only b/report.pdf matches, though a
                    // name that merely ends in the same text would match too.
                    for (String str:(""+data.get("file_path")).split(",")){
                        if (str.endsWith(fileName)){
                            System.out.println("发送文件名："+fileName);
                            sendCustomFileMessage(str,serverPath,fileName,file_size);
                        }
                    }
                }
            }else if (api.equals("api/chambers")){ //所有商会
                // The chamber list is replaced wholesale.
                mChamberList.clear();
                List<Map<String,Object>> tmp = (List<Map<String, Object>>) data.get("data");
                mChamberList.addAll(tmp);
                // Each entry whose is_default reads 1 is made current in turn, so the last such
                // entry wins.
                for (Map<String, Object> tmpMap:tmp){
                    if ("1".equals(tmpMap.get("is_default")+"")){
                        setCurChamber(tmpMap);
                    }
                }
                // Falls back to the first chamber only when no id is set yet; with an empty list
                // get(0) throws and the catch shows a dialog.
                if (TextUtils.isEmpty(cur_chamber_id)){ //如果默认的被删除了就直接给第一个
                    setCurChamber(mChamberList.get(0));
                }
                Bundle bundle = new Bundle();
                // The new list is cached, then FIRST_LOAD mounts the child fragments just as the
                // cached path in initView does.
                bundle.putSerializable("chamber",(Serializable) mChamberList);
                mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA,bundle);
                handler.sendEmptyMessageDelayed(FIRST_LOAD,100);
            }else if (api.equals("api/myspace")){
                Map<String,Object> spaceMap = (Map<String, Object>) data.get("data");
                double total = Double.parseDouble(""+spaceMap.get("total"));
                double used = Double.parseDouble(""+spaceMap.get("used"));
                // Sums the byte lengths of the picked files; a path that does not exist adds 0.
                long submit = 0;
                List<File> list = new ArrayList<>();
                for (String path:mSelectFile){
                    File tmp = new File(path);
                    submit+=tmp.length();
                    list.add(tmp);
                }
                // The byte total is divided by 1024 in long arithmetic before comparing with total
                // and used. With total 100, used 95 and 6144 bytes picked, 95 + 6 = 101 exceeds
                // 100, so the upload is refused.
                if (total<used+(submit/1024)){
                    onShowDialog("您的个人内存空间不足，请清理您的空间");
                    return;
                }

                ((MessagePresenter)ipresenter).onUploadShareFile(cur_chamber_id,false,mChatBean.getId(),(mChatBean.getType()==1?0:1),list);
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * 会话切换，触发刷新数据
     */
    public void onUpdateConversationRoom(ChatRecordBean bean) {
        // Selection mode is left on every conversation switch.
        onSelectMsgChange(false);
        mChatBean = bean;
        try {
            // Type 0 is the notice board: it shows the refresh list and hides the chat content and
            // input menu; any other type does the reverse.
            ll_conversion_content.setVisibility(mChatBean.getType()==0?View.GONE:View.VISIBLE);
            refreshLayout.setVisibility(mChatBean.getType()==0?View.VISIBLE:View.GONE);
            input_menu.setVisibility(mChatBean.getType()==0?View.GONE:View.VISIBLE);
            if (mChatBean.getType() == 0){ //公告
                // autoRefresh fires the refresh listener, which reloads page 1 of the current
                // chamber's notices.
                refreshLayout.autoRefresh();
            }else {
                //加载群消息
                if (mContentFragment!=null) mContentFragment.onLoadGroupMessage(bean);
                // chatType is updated only here, so send methods use the type of the last chat
                // opened, even while the notice board is shown.
                chatType = mChatBean.getType();

            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * send message to conversation
     *
     * @param content
     */
    public void sendTextMessage(String content) {
        // check if to send @ message
        if(EaseAtMessageHelper.get().containsAtUsername(content)){
            // Text containing an @-name takes the group path; outside group chat it is dropped
            // with a log entry.
            sendAtMessage(content);
        }else{
            EMMessage message = EMMessage.createTxtSendMessage(content, mChatBean.getId());
            sendEaseMessage(message);
        }
    }

    private void sendAtMessage(String content) {
        if(chatType != 2){
            EMLog.e(TAG, "only support group chat message");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, mChatBean.getId());
        EMGroup group = EMClient.getInstance().groupManager().getGroup(mChatBean.getId());
        // All members are tagged with ALL only when the sender owns the group and the text
        // contains the @all token; otherwise the mentioned usernames are stored as a JSON array.
        if(EMClient.getInstance().getCurrentUser().equals(group.getOwner()) && EaseAtMessageHelper.get().containsAtAll(content)){
            message.setAttribute("em_at_list","ALL");
        }else{
            message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        sendEaseMessage(message);
    }

    /**
     * send image message
     * @param imagePath
     */
    public void sendImageMessage(String imagePath) {
        // false sends the image compressed rather than as the original.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, mChatBean.getId());
        sendEaseMessage(message);
    }

    /**
     * send big expression  message
     * @param name
     * @param identityCode
     */
    public void sendBigExpressionMessage(String name, String identityCode){
        EMMessage message = EaseCommonUtils.createExpressionMessage(mChatBean.getId(), name, identityCode);
        sendEaseMessage(message);
    }

    /**
     * send voice message
     * @param filePath
     * @param fileLength
     */
    protected void sendVoiceMessage(String filePath, int fileLength) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, fileLength, mChatBean.getId());
        sendEaseMessage(message);
    }

    /**
     * send location message
     * @param latitude
     * @param longitude
     * @param locationAddress
     */
    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, mChatBean.getId());
        sendEaseMessage(message);
    }

    /**
     * send video message
     * @param videoPath
     * @param thumbPath
     * @param videoLength
     */
    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, mChatBean.getId());
        sendEaseMessage(message);
    }

    /**
     * send file message
     * @param filePath
     */
    public void sendFileMessage(String filePath){
        EMMessage message = EMMessage.createFileSendMessage("https://api.example/./uploads/avatar/20190718/5d302e0b5786c.mp4", mChatBean.getId());
        sendEaseMessage(message);
    }

    /**
     * 发送自定义文件
     * @param native_path
     * @param server_path
     * @param file_name
     * @param file_size
     */
    public void sendCustomFileMessage(String native_path,String server_path,String file_name,long file_size){
        // A text message with body 0 carries the file in attributes: server path, display name,
        // byte size and local path.
        EMMessage message = EMMessage.createTxtSendMessage("0", mChatBean.getId());
        message.setAttribute("custom_file",true);
        message.setAttribute("custom_server_path",server_path);
        message.setAttribute("custom_file_name",file_name);
        message.setAttribute("custom_file_size",file_size);
        message.setAttribute("custom_native_path",native_path);
        sendEaseMessage(message);
    }

    /**
     * 发送消息
     * @param message
     */
    public void sendEaseMessage(EMMessage message){
        if(message == null){
            return;
        }
        // chatType 1 sends as a single chat; every other value, including 0 and 2, sends as a
        // group chat.
        if(chatType == 1){
            message.setChatType(EMMessage.ChatType.Chat);
        }else{
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The status callback refreshes the chat view on progress, success and error with false;
        // the refresh right after sending passes true.
        message.setMessageStatusCallback(messageStatusCallback);
        //send message
        EMClient.getInstance().chatManager().sendMessage(message);
        //refresh ui
        mContentFragment.onRefreshMessage(true);
    }

    /**
     * 发送消息
     * @param message
     */
    public void senEaseMessage(EMMessage message,boolean isSingle){
        // Same steps as sendEaseMessage, but the caller picks single or group chat instead of
        // chatType.
        if(message == null){
            return;
        }
        message.setChatType(isSingle?EMMessage.ChatType.Chat:EMMessage.ChatType.GroupChat);
        message.setMessageStatusCallback(messageStatusCallback);
        //send message
        EMClient.getInstance().chatManager().sendMessage(message);
        //refresh ui
        mContentFragment.onRefreshMessage(true);
    }

    /**
     * Shared by both send methods; every event, errors included, calls the chat fragment's refresh
     * with false.
     */
    protected EMCallBack messageStatusCallback = new EMCallBack() {
        @Override
        public void onSuccess() {

            mContentFragment.onRefreshMessage(false);
        }

        @Override
        public void onError(int code, String error) {
            Log.i("EaseChatRowPresenter", "onError: " + code + ", error: " + error);

            mContentFragment.onRefreshMessage(false);
        }

        @Override
        public void onProgress(final int progress, String status) {
            Log.i(TAG, "onProgress: " + progress);

            mContentFragment.onRefreshMessage(false);
        }

    };

    public void onEnter(int id,Fragment fragment,String tag){
        // replace drops whatever fragment is in the container; plain commit throws if the activity
        // has already saved its state.
        fragmentManager.beginTransaction().replace(id,fragment,tag).commit();
    }

    @Override
    public void onCreateWechat(TrianglePopup.TriangleBean bean) {
        // Every popup action receives the current chamber id and chamber map; ids with no case do
        // nothing.
        Bundle bundle = new Bundle();
        bundle.putString("chamber_id",cur_chamber_id);
        bundle.putSerializable("chamber",(Serializable) mCurChamber);
        switch (bean.getId()){
            case 1: //选择成员
                bundle.putInt("type",1);
                bundle.putInt("count",10);
                bundle.putString("title","选择成员");
                MemberFragment fragment = MemberFragment.getInstance();
                // Picked contacts go back through the handler as MULTIPLE_MSG, which opens the
                // multi-send screen.
                fragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                    @Override
                    public void onSelect(List<ContactBean> users) {
                        Message message = new Message();
                        message.obj = users;
                        message.what = MULTIPLE_MSG;
                        handler.sendMessage(message);
                    }
                });
                onStartFragment(fragment,MemberFragment.TAG,bundle);
                break;
            case 2: //发起会议
                bundle.putString("title","发起会议");
                // Meeting and group creation open the same fragment, told apart by type 1 or 2 and
                // by title.
                bundle.putInt("type",1);
                onStartFragment(CreateGroupFragment.getInstance(),CreateGroupFragment.TAG,bundle);
                break;
            case 3: //创建群聊
                bundle.putString("title","创建群聊");
                bundle.putInt("type",2);
                onStartFragment(CreateGroupFragment.getInstance(),CreateGroupFragment.TAG,bundle);
                break;
            case 4: //发布通知
                onStartFragment(IssueNotifyFragment.getInstance(),IssueNotifyFragment.TAG,bundle);
                break;
            case 5: //共享文件
                onStartFragment(UploadShareFragment.getInstance(),UploadShareFragment.TAG,bundle);
                break;
        }
    }

    @Override
    public void onSearchMoreChamber() {

    }

    @Override
    public void onChamberClickList(int position) {
        // Ignored until initView has created the list fragment.
        if (mListFragment!=null){
            Map<String,Object> tmp = mChamberList.get(position);
            // A chamber whose state is not 1 cannot be selected; the dialog offers to open the fee
            // page for that chamber.
            if (!"1".equals(tmp.get("state")+"")){
                onShowDialog("提示", "您在 " + tmp.get("name") + " 商会中的会费暂未交付或者已到期，请前往支付", "去支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("chamber_id", (tmp.get("chamber_id")+""));
                        onStartFragment(ChamberFeeFragment.getInstance(),ChamberFeeFragment.TAG,bundle);
                    }
                });
                return;
            }
            // The comparison uses the raw map value, so it returns early only when chamber_id is
            // stored as a String equal to the current id.
            if (cur_chamber_id.equals(tmp.get("chamber_id"))) { return; }
            // The list fragment is updated first, then the id, title and cache, then the chat
            // fragment, and finally selection mode is left.
            mCurChamber = tmp;
            mListFragment.onUpdateChamber(mCurChamber);
            setCurChamber(mCurChamber);
            mContentFragment.onUpdateChamber(mCurChamber);
            onSelectMsgChange(false);
        }
    }

    /**
     * Keeps the chamber field, the title and the activity cache in step; the id and name are
     * converted to strings, so a missing key becomes the text null.
     */
    private void setCurChamber(Map<String,Object> tmp){
        mCurChamber = tmp;
        cur_chamber_id = tmp.get("chamber_id")+"";
        String name = tmp.get("name")+"";
        tv_title.setText(name);
        Bundle bundle = new Bundle();
        bundle.putString("cur_chamber_id",cur_chamber_id);
        bundle.putString("cur_chamber_name",name);
        mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA,bundle);
    }

    /**
     * 是否可以选择消息
     */
    public void onSelectMsgChange(boolean selected) {
        // Selected mode shows the operation buttons and hides the message bar; unselected mode
        // does the reverse, and the chat fragment is then updated.
        ll_operate_btn.setVisibility(selected?View.VISIBLE:View.GONE);
        ll_operate_msg.setVisibility(selected?View.GONE:View.VISIBLE);
        onSelectMsg();
    }

    public void onSelectMsg(){
        // Finds the chat fragment by tag; if it is not attached nothing happens.
        Fragment fragment = getFragmentManager().findFragmentByTag(ChatRoomFragment.TAG);
        if (fragment!=null){
            ((ChatRoomFragment)fragment).onUpdateMessageSelectState(false);
        }
    }
}
