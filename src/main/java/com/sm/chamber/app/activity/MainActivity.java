/*
 * Hosts every screen of the app as a fragment in one container and keeps its own navigation stack
 * (mListFragment), which stays in step with the FragmentManager back stack. Fragments do not call
 * the activity directly: setFunctionsForFragment registers named callbacks in the shared
 * FunctionsManage and hands that registry to a fragment, so navigation, back handling,
 * permissions, logout and a shared key-value cache all run through those callbacks. Chat updates
 * reach fragments by three routes: the chat SDK listener through the instance handler, local
 * broadcasts through PayBroadcastReceive, and the static serviceHandler. The static
 * fragmentManager is set in onCreate and must be set before serviceHandler or any registered
 * callback runs, because they all look fragments up through it.
 */
package com.sm.chamber.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.bean.PageParamBean;
import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.struct.FunctionNoParamNoResult;
import com.example.wsq.library.struct.FunctionWithParamAndResult;
import com.example.wsq.library.struct.FunctionWithParamOnly;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.KeyboardUtils;
import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseApplication;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueCompanyFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueGoodsFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.main.MenuFragment;
import com.sm.chamber.app.fragment.message.MessageFragment;
import com.sm.chamber.app.fragment.message.MessageFragmentNew;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.fragment.message.im.ChatRoomListFragment;
import com.sm.chamber.app.fragment.pay.PayStateFragment;
import com.sm.chamber.app.fragment.start.StartFragment;
import com.sm.chamber.app.fragment.tab.MyFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;
import com.sm.chamber.app.fragment.user.card.OpenCardPayStateFragment;
import com.sm.chamber.app.service.MyService;
import com.sm.chamber.app.service.MyServiceConnection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the chat SDK's message and connection listener; onDestroy removes it as a message
 * listener.
 */
public class MainActivity extends BaseActivity implements EMMessageListener, EMConnectionListener {
    public static final String NEW_MSG_ACTION = "new_msg_action";
    public static final int RE_MESSAGE = 3;
    /**
     * Keys under which the cache callbacks are registered; prefixing them with the class name
     * gives values like "com.sm.chamber.app.activity.MainActivity_save_cache_data".
     */
    public static final String SAVE_CACHE_DATA = MainActivity.class.getName() + "_" + "save_cache_data";
    public static final String GET_CACHE_DATA = MainActivity.class.getName() + "_" + "get_cache_data";
    public static final String CLEAR_CACHE_DATA = MainActivity.class.getName() + "_" + "clear_cache_data";

    /**
     * onEnter hides this fragment before showing the next one, and every back step resets it to
     * the last entry of mListFragment.
     */
    private Fragment curFragment;  //当前fragment
    /**
     * Menu position reported through the MenuFragment callback. It is saved with the instance
     * state, passed to a rebuilt MainFragment as "menu_poi", and reset to 1 on logout.
     */
    private int curSelectPosition = 1;
    /**
     * Static so the static serviceHandler can find fragments; it holds the manager of the most
     * recently created instance of this activity.
     */
    private static FragmentManager fragmentManager;
    /**
     * Navigation stack. Each entry is pushed together with one back-stack entry (isAdd true), so
     * each pop removes the last entry and pops the back stack once. Index 0 is never popped by
     * back navigation.
     */
    private List<Fragment> mListFragment;
    private PayBroadcastReceive payReceive;
    private Intent intent;
    /**
     * Set from the launching intent's "notify_msg" extra, defaulting to 0.
     */
    public static int is_notify_msg = 0;

    // 服务对象
    public MyServiceConnection serviceConnection;

    /**
     * Cache shared between fragments through the SAVE, GET and CLEAR callbacks; it is written into
     * the saved state as one Serializable.
     */
    Map<String, Object> mCacheData;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the restore step so the cache callbacks always find a map; a restored map
        // replaces it.
        mCacheData = new HashMap<>();

        mListFragment = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // The extra is read only when present, so a launch without it keeps the previous static
        // value.
        if (getIntent().hasExtra("notify_msg")) {
            is_notify_msg = getIntent().getIntExtra("notify_msg", 0);
        }
        // Only shows a prompt that can open wireless settings; startup continues either way.
        if (!NetworkUtils.isConnected()) {
            onShowDialog("提示", "请检查您的网络", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NetworkUtils.openWirelessSettings();
                    dialog.dismiss();
                }
            });
        }
        // Restores the stacked pages by tag. Every message gets the same delay, for example 3 tags
        // give 530 ms each, and messages with equal times run in the order they were sent, so
        // pages reopen in their saved order. The handler reopens each one only if
        // BaseApplication.fragmentMap still has that tag.
        if (savedInstanceState != null && savedInstanceState.containsKey("f_tag")) {
            curSelectPosition = savedInstanceState.getInt("menu_poi", 1);
            mCacheData = (Map<String, Object>) savedInstanceState.getSerializable("data");
            String[] tags = savedInstanceState.getStringArray("f_tag");
            for (int i = 0; i < tags.length; i++) {
                Message msg = new Message();
                msg.obj = tags[i];
                msg.what = FLAG_OPEN_PAGE;
                handler.sendMessageDelayed(msg, 500 + tags.length * 10);
            }
        }
        // isAdd is false, so the start page joins neither mListFragment nor the back stack; the
        // first page pushed after it becomes index 0.
        onEnter(StartFragment.getInstance(), StartFragment.TAG, null, false);

        // The same intent is bound and also started, so the service keeps running after the
        // binding ends. serviceConnection supplies the binder that the exit paths use to send the
        // unbind message.
        intent = new Intent(this, MyService.class);
        serviceConnection = new MyServiceConnection();
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        startService(intent);
    }

    @Override
    protected void initView() {
        // Created here and registered at once; onDestroy unregisters this same instance.
        payReceive = new PayBroadcastReceive();
        onRegisterRecevier();
    }

    public MyServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // With an empty or missing stack nothing is saved, so onCreate finds no "f_tag" and skips
        // restoring.
        if (mListFragment == null) {
            return;
        }
        if (mListFragment.size() == 0) {
            return;
        }
        // Index 0 is skipped, so a stack [Main, A, B] saves ["A", "B"]. The base page is not
        // replayed on restore.
        String[] tags = new String[mListFragment.size() - 1];
        for (int i = 1; i < mListFragment.size(); i++) {
            tags[i - 1] = mListFragment.get(i).getTag();
        }
        outState.putStringArray("f_tag", tags);
        outState.putInt("menu_poi", curSelectPosition);
        outState.putSerializable("data", (Serializable) mCacheData);
    }

    /**
     * Registers every callback in the FunctionsManage singleton and gives that registry to the
     * fragment with this tag. The tag must name a fragment already in the manager, and it must be
     * a BaseFragment for the cast and the final call to succeed.
     */
    public void setFunctionsForFragment(String tag) {
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        FunctionsManage functionsManage = FunctionsManage.getInstance();

        // Receives menu selections: stores the position and asks MainFragment, when present, to
        // show that section.
        FunctionWithParamOnly MenufunctionWithParamOnly1 = new FunctionWithParamOnly<Integer>(MenuFragment.INTERFACE_WITHP) {
            @Override
            public void function(Integer item) {
                curSelectPosition = item;
                Fragment mainFragment = fragmentManager
                        .findFragmentByTag(MainFragment.TAG);
                if (mainFragment instanceof MainFragment) {
                    MainFragment mian = (MainFragment) mainFragment;
                    mian.onShowFragnentContent(item);
                }
            }
        };
        functionsManage.addFunction(MenufunctionWithParamOnly1);

        // Copies every bundle entry into the cache; a key that is already stored is overwritten.
        FunctionWithParamOnly<Bundle> saveData = new FunctionWithParamOnly<Bundle>(SAVE_CACHE_DATA) {
            @Override
            public void function(Bundle data) {
                Set<String> set = data.keySet();
                Object object;
                for (String key : set) {
                    object = data.get(key);
                    mCacheData.put(key, object);
                }
            }
        };
        functionsManage.addFunction(saveData);

        // Removes one key; a key that is not cached leaves the map unchanged.
        FunctionWithParamOnly<String> clearData = new FunctionWithParamOnly<String>(CLEAR_CACHE_DATA) {
            @Override
            public void function(String param) {
                mCacheData.remove(param);
            }
        };
        functionsManage.addFunction(clearData);

        // Returns a new map holding only the requested keys that exist. For example, ["a", "b"]
        // against a cache {a=1} gives {a=1}, and a null array gives an empty map.
        FunctionWithParamAndResult<Map<String, Object>, String[]> getData = new FunctionWithParamAndResult<Map<String, Object>, String[]>(GET_CACHE_DATA) {
            @Override
            public Map<String, Object> function(String[] param) {
                Map<String, Object> result = new HashMap<>();
                if (param != null) {
                    for (String key : param) {
                        if (mCacheData.containsKey(key)) {
                            result.put(key, mCacheData.get(key));
                        }
                    }
                }
                return result;
            }
        };
        functionsManage.addFunction(getData);

        // Passes a message record to an open chat room; without one the record is dropped.
        FunctionWithParamOnly<MessageDBInfo> serviceSingleChatInterface = new FunctionWithParamOnly<MessageDBInfo>("service_single_chat") {
            @Override
            public void function(MessageDBInfo item) {
                Fragment target = fragmentManager.findFragmentByTag(ChatRoomFragment.TAG);
                if (target != null) {
                    ChatRoomFragment fragment = (ChatRoomFragment) target;
                    fragment.onMessage(item);
                }
            }
        };
        functionsManage.addFunction(serviceSingleChatInterface);


        // Acts only while a chat list fragment exists. It pops pages from the top until the
        // MessageFragment tag is on top, then opens a conversation for the given id. A stack
        // [Main, Message, X, Y] loses Y and then X. Index 0 is never popped, even when the tag is
        // not found.
        FunctionWithParamOnly<String> singleChatInterface = new FunctionWithParamOnly<String>(MessageFragment.CREATE_SINGLE_CHAT) {
            @Override
            public void function(String item) {
                Fragment target = fragmentManager.findFragmentByTag(ChatRoomListFragment.TAG);
                if (target != null) {
                    for (int i = mListFragment.size() - 1; i > 0; i--) {
                        Fragment curFragment = mListFragment.get(i);
                        if (curFragment.getTag().equals(MessageFragment.TAG)) {
                            break;
                        }
                        fragmentManager.popBackStack();
                        mListFragment.remove(mListFragment.size() - 1);
                        MainActivity.this.curFragment = mListFragment.get(mListFragment.size() - 1);
                    }
                    if (target instanceof ChatRoomListFragment) {
                        ChatRoomListFragment chatRoomListFragment = (ChatRoomListFragment) target;
                        chatRoomListFragment.onCreateConversation(item);
                    }
                }
            }
        };
        functionsManage.addFunction(singleChatInterface);


        // The array needs at least three elements: item[2] is passed first, and item[0] and
        // item[1] last, with the fixed type "2".
        FunctionWithParamOnly<String[]> singleGroupInterface = new FunctionWithParamOnly<String[]>("create_group_chat") {
            @Override
            public void function(String[] item) {
                Fragment target = fragmentManager.findFragmentByTag(MessageFragmentNew.TAG);
                if (target != null) {
                    MessageFragmentNew fragment = (MessageFragmentNew) target;
                    fragment.sendTextMessage(item[2], new ContactBean(), "2", item[0], item[1]);
                }
            }
        };
        functionsManage.addFunction(singleGroupInterface);


        // Central navigation request. A MainFragment target wipes every fragment and the stack and
        // starts fresh with the saved menu position. Any other target first has an existing
        // fragment with the same tag removed, then is entered with the caller's bundle and back
        // flag. Errors are shown as a toast rather than thrown.
        FunctionWithParamOnly functionWithParamOnly2 = new FunctionWithParamOnly<PageParamBean>(BaseFragment._INTERFACE_WITHP) {
            @Override
            public void function(PageParamBean item) {
                try {
                    if (item.getFragmentTarget() != null && !TextUtils.isEmpty(item.getFragmentTag())) {
                        if (item.getFragmentTarget() instanceof MainFragment) {
                            // Each removal is its own committed transaction. The stack is cleared
                            // right after, so the new MainFragment becomes index 0.
                            for (Fragment fragment : fragmentManager.getFragments()) {
                                fragmentManager.beginTransaction().remove(fragment).commit();
                            }
                            mListFragment.clear();
                            Bundle bundle = new Bundle();
                            bundle.putInt("menu_poi", curSelectPosition);
                            item.setBundle(bundle);
                            onEnter(item.getFragmentTarget(), item.getFragmentTag(), bundle, true);
                        } else {
                            Fragment target = fragmentManager.findFragmentByTag(item.getFragmentTag());
                            if (target != null) {
                                // The removal is committed before onEnter queues its add, so the
                                // same tag is never added twice in one transaction.
                                fragmentManager.beginTransaction().remove(target).commit();
                            }
                            onEnter(item.getFragmentTarget(), item.getFragmentTag(), item.getBundle(), item.isBack());
                        }
                    } else {
                        ToastUtils.onToast("请设置需要跳转的fragment");
                    }
                } catch (Exception e) {
                    ToastUtils.onToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        };
        functionsManage.addFunction(functionWithParamOnly2);


        // Expects [listener, permission array, dialog text]. It shows the explanation dialog,
        // stores the listener for the result, and requests the permissions with request code 200.
        FunctionWithParamOnly permissionInterface = new FunctionWithParamOnly<Object[]>(BaseFragment.INTERFACE_PERMISSION) {
            @Override
            public void function(Object[] item) {
                onShowPermissionDialog(item[2] + "");
                String[] strings = (String[]) item[1];
                setPermissionListener((OnPermissionListener) item[0]);
                ActivityCompat.requestPermissions(MainActivity.this, strings, 200);
            }
        };
        functionsManage.addFunction(permissionInterface);
        // Back requests: an empty tag goes back one step without the per-page interception of the
        // hardware back key. INTERFACE_EXIT asks to log out. Any other tag pops pages until that
        // tag is on top. If the tag is not on the stack, everything above index 0 is popped.
        FunctionWithParamOnly functionWithParamOnly3 = new FunctionWithParamOnly<String>(BaseFragment.INTERFACE_BACK) {
            @Override
            public void function(String item) {
                if (TextUtils.isEmpty(item)) {
                    onKeyBack(0);
                } else {
                    if (item.equals(BaseFragment.INTERFACE_EXIT)) {
                        onExitCurUser();  //当前为退出用户
                    } else {
                        for (int i = mListFragment.size() - 1; i > 0; i--) {
                            Fragment curFragment = mListFragment.get(i);
                            if (curFragment.getTag().equals(item)) {
                                break;
                            }
                            fragmentManager.popBackStack();
                            mListFragment.remove(mListFragment.size() - 1);
                            MainActivity.this.curFragment = mListFragment.get(mListFragment.size() - 1);
                        }
                    }
                }
            }
        };
        functionsManage.addFunction(functionWithParamOnly3);

        // Logs out with no confirmation dialog, clearing the token and the cache.
        FunctionNoParamNoResult NoFunction = new FunctionNoParamNoResult(BaseFragment.EXIT_CUR_USER) {
            @Override
            public void function() {
                onGoToLogin(false);
            }
        };
        functionsManage.addFunction(NoFunction);
        baseFragment.setFunctionsManager(functionsManage);
    }

    /**
     * Both shorter overloads push onto the stack by default and pass a null bundle.
     */
    private void onEnter(Fragment fragment, String tag) {
        onEnter(fragment, tag, true);
    }

    private void onEnter(Fragment fragment, String tag, boolean isAdd) {
        onEnter(fragment, tag, null, isAdd);
    }

    /**
     * Shared by all navigation. If the fragment is already added, its bundle is ignored and it is
     * not pushed again; it is only shown. With isAdd false it is shown but joins neither the stack
     * nor the back stack.
     */
    private void onEnter(Fragment fragment, String tag, Bundle bundle, boolean isAdd) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (curFragment != null) {
            fragmentTransaction.hide(curFragment);
        }
        if (!fragment.isAdded()) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // Records the fragment under its tag, which the FLAG_OPEN_PAGE restore path looks up.
            BaseApplication.onAddFragment(tag, fragment);
            if (isAdd) {
                mListFragment.add(fragment);
            }
            fragmentTransaction.add(R.id.layout_content, fragment, tag);
            if (isAdd) {
                fragmentTransaction.addToBackStack(tag);
            }
        }

        fragmentTransaction.show(fragment);
        // After the state has been saved, a plain commit would throw IllegalStateException, so the
        // transaction is committed allowing state loss.
        boolean saved = fragmentManager.isStateSaved();
        if (saved) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
        curFragment = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onKeyBack(1), which lets some pages intercept it; the
        // soft keyboard is hidden each time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyBack(1);
            KeyboardUtils.hideSoftInput(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * State 0 pops one page unconditionally. State 1 first lets the three opportunity-issue pages
     * and the chat room handle back themselves. In both states a stack of one page or fewer asks
     * whether to exit instead of popping.
     */
    private void onKeyBack(int state) {
        if (state == 0) {
            if (mListFragment.size() > 1) {
                fragmentManager.popBackStack();
                mListFragment.remove(mListFragment.size() - 1);
                curFragment = mListFragment.get(mListFragment.size() - 1);
            } else {
                onExitApp();
            }
        } else if (state == 1) {
            if (mListFragment.size() > 1) {
                if (curFragment.getTag().equals(OppoIssueFragment.TAG)) {
                    OppoIssueFragment fragment = (OppoIssueFragment) curFragment;
                    fragment.oppoOnBack();
                } else if (curFragment.getTag().equals(OppoIssueGoodsFragment.TAG)) {
                    OppoIssueGoodsFragment fragment = (OppoIssueGoodsFragment) curFragment;
                    fragment.oppoOnBack();
                } else if (curFragment.getTag().equals(OppoIssueCompanyFragment.TAG)) {
                    OppoIssueCompanyFragment fragment = (OppoIssueCompanyFragment) curFragment;
                    fragment.oppoOnBack();
                } else if (curFragment.getTag().equals(ChatRoomFragment.TAG)) {
                    ChatRoomFragment fragment = (ChatRoomFragment) curFragment;
                    fragment.commitOnBack();
                } else {
                    fragmentManager.popBackStack();
                    mListFragment.remove(mListFragment.size() - 1);
                    curFragment = mListFragment.get(mListFragment.size() - 1);
                }
            } else {
                onExitApp();
            }
        }
    }

    /**
     * After confirmation it tells the service to unbind, then returns to login, clearing the
     * stored login data.
     */
    private void onExitCurUser() {
        onShowDialog("提示", "您确定退出当前用户？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The service receives the literal JSON {"type":"unbind"} through the bound
                // binder.
                serviceConnection.getBinder().sendTextMessage("{\"type\":\"unbind\"}");
                onGoToLogin(false);
            }
        }, "取消");
    }

    /**
     * Removes the stacked pages from the top, then any fragment still in the manager, such as the
     * start page, and pushes LoginFragment as the new index 0. isExcept true keeps the cache and
     * "chamber" value; false empties the "token" and "chamber" entries and the cache.
     */
    private void onGoToLogin(boolean isExcept) {
        for (int i = mListFragment.size() - 1; i >= 0; i--) {
            fragmentManager.beginTransaction().remove(mListFragment.get(i)).commit();
            mListFragment.remove(i);
        }
        List<Fragment> temp = fragmentManager.getFragments();
        for (Fragment fragment : temp) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
        curSelectPosition = 1;
        if (!isExcept) {
            SharedTools.getInstance(this).onPutData("token", "");
            SharedTools.getInstance(this).onPutData("chamber", "");
            mCacheData.clear();
        }
        onEnter(LoginFragment.getInstance(), LoginFragment.TAG);
    }

    /**
     * Sends the same unbind message as logout before finishing the activity.
     */
    private void onExitApp() {
        onShowDialog("提示", "您确定退出应用吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                serviceConnection.getBinder().sendTextMessage("{\"type\":\"unbind\"}");
                finish();
            }
        }, "取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        unregisterReceiver(payReceive);
    }

    @Override
    public void onMessageReceived(final List<EMMessage> out) {
        Message message = new Message();
        message.what = FLAG_UPDATE_MESSAGE;
        message.obj = out;
        handler.sendMessage(message);
    }

    /**
     * Forwards new messages to the menu badge, the chat list and the open chat room; each fragment
     * is skipped when its tag is absent.
     */
    public void onUpdateMessage(List<EMMessage> out) {
        Fragment fragment = fragmentManager.findFragmentByTag(MenuFragment.TAG);
        if (fragment != null) {
            MenuFragment menuFragment = (MenuFragment) fragment;
            menuFragment.onUpdateMessageCount();
        }
        Fragment fragmentChatList = fragmentManager.findFragmentByTag(ChatRoomListFragment.TAG);
        if (fragmentChatList != null) {
            ChatRoomListFragment messageFragment = (ChatRoomListFragment) fragmentChatList;
            messageFragment.onUpdateMessage(out);
        }
        Fragment fragmentChat = fragmentManager.findFragmentByTag(ChatRoomFragment.TAG);
        if (fragmentChat != null) {
            ChatRoomFragment chatRoomFragment = (ChatRoomFragment) fragmentChat;
            chatRoomFragment.onUpdateMessage(out);
        }
    }

    /**
     * The remaining SDK callbacks are left empty; only new messages and disconnects are acted on.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onConnected() {

    }

    /**
     * Runs on the UI thread because it shows a dialog. Only a login on another device acts: the
     * token is cleared at once, and after confirmation login opens with isExcept true, so the
     * cache and "chamber" value are kept.
     */
    @Override
    public void onDisconnected(final int error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error != EMError.USER_REMOVED && error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    // 显示帐号在其他设备登录
                    SharedTools.getInstance(MainActivity.this).onPutData("token", "");
                    onShowDialog("提示", "帐号在其他设备登录", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onGoToLogin(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity.
     * Exceptions such as an unknown tag are caught and printed so one bad message does not stop
     * the rest.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case FLAG_OPEN_PAGE:
                        // Reopens a saved page by tag and pushes it onto the stack, which rebuilds
                        // the order that onSaveInstanceState recorded.
                        String tag = (String) msg.obj;
                        Map<String, Fragment> fragmentMap = BaseApplication.fragmentMap;
                        if (fragmentMap.containsKey(tag)) {
                            Fragment targetFragment = fragmentMap.get(tag);
                            onEnter(targetFragment, tag, true);
                        } else {
                            throw new Exception("未知的tag:" + tag);
                        }
                        break;
                    case FLAG_UPDATE_MESSAGE:
                        List<EMMessage> messageList = (List<EMMessage>) msg.obj;
                        onUpdateMessage(messageList);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Values that only tell apart the two kinds of message on this handler.
     */
    private final int FLAG_OPEN_PAGE = 1;
    private final int FLAG_UPDATE_MESSAGE = 2;

    /**
     * The filter covers payment results, new-message refreshes and card payment results;
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
     */
    public void onRegisterRecevier() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PAY_ACTION);
        filter.addAction(NEW_MSG_ACTION);
        filter.addAction(CARD_PAY_ACTION);
        ContextCompat.registerReceiver(this, payReceive, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Turns local broadcasts into navigation or message refreshes; it runs on the main thread like
     * any receiver registered without a handler.
     */
    public class PayBroadcastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = new Bundle();
            if (intent.getAction().equals(PAY_ACTION)) {
                System.out.println(intent);
                // Missing extras default to -1 for integers. Optional extras are copied only when
                // present, so the result page can tell which ones were sent.
                bundle.putInt("pay_state", intent.getIntExtra("pay_state", -1));
                if (intent.hasExtra("out_trade_no")) {
                    bundle.putString("out_trade_no", intent.getStringExtra("out_trade_no"));
                }
                if (intent.hasExtra("state")) {
                    bundle.putInt("state", intent.getIntExtra("state", -1));
                }
                if (intent.hasExtra("type")) {
                    bundle.putString("type", intent.getStringExtra("type"));
                }
                // If that page is already added, onEnter only shows it and this new bundle is not
                // applied.
                onEnter(PayStateFragment.getInstance(), PayStateFragment.TAG, bundle, true);
            } else if (intent.getAction().equals(NEW_MSG_ACTION)) {
                // The extra must hold a serialized list of chat messages; it goes through the same
                // update path as SDK messages.
                List<EMMessage> list = (List<EMMessage>) intent.getSerializableExtra("new_msg");
                onUpdateMessage(list);
            } else if (intent.getAction().equals(CARD_PAY_ACTION)) {
                // Unlike the payment branch, "type" is copied always, even when it is absent and
                // the value is null.
                bundle.putInt("pay_state", intent.getIntExtra("pay_state", -1));
                bundle.putString("type", intent.getStringExtra("type"));
                onEnter(OpenCardPayStateFragment.getInstance(), OpenCardPayStateFragment.TAG, bundle, true);
            }

        }
    }


    public static final String PAY_ACTION = "sm_pay_action";
    public static final String CARD_PAY_ACTION = "card_pay_action";

    // 1: 新消息全部刷新, 2: 聊天消息, 3: 显示红点, 4: 隐藏红点, 5: 隐藏消息红点
    public static Handler serviceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MessageDBInfo messageDBInfo = (MessageDBInfo) msg.obj;
            // A chat message goes only to an open chat room.
            if (msg.what == 2) {
                Fragment target = fragmentManager.findFragmentByTag(ChatRoomFragment.TAG);
                if (target != null) {
                    ChatRoomFragment fragment = (ChatRoomFragment) target;
                    fragment.onMessage(messageDBInfo);
                }
            } else if (msg.what == 1) {

                // A full refresh passes the record to the chat room and refreshes the message
                // list, the profile tab and the menu's message badge, each only when present.
                Fragment target1 = fragmentManager.findFragmentByTag(MessageFragmentNew.TAG);
                Fragment target2 = fragmentManager.findFragmentByTag(MyFragment.TAG);
                Fragment target3 = fragmentManager.findFragmentByTag(MenuFragment.TAG);
                Fragment target = fragmentManager.findFragmentByTag(ChatRoomFragment.TAG);
                if (target != null) {
                    ChatRoomFragment fragment = (ChatRoomFragment) target;
                    fragment.onMessage(messageDBInfo);
                }
                if (target1 != null) {
                    MessageFragmentNew fragment = (MessageFragmentNew) target1;
                    fragment.onShow();
                }
                if (target2 != null) {
                    MyFragment fragment = (MyFragment) target2;
                    fragment.onShowPage();
                }
                if (target3 != null) {
                    MenuFragment fragment = (MenuFragment) target3;
                    fragment.onShowMsgRed();
                }

            } else if (msg.what == 3) {
                // Codes 3, 4 and 5 only toggle badges on MenuFragment, and do nothing if the menu
                // is not present.
                Fragment target3 = fragmentManager.findFragmentByTag(MenuFragment.TAG);
                if (target3 != null) {
                    MenuFragment fragment = (MenuFragment) target3;
                    fragment.onShowRed();
                }
            } else if (msg.what == 4) {
                Fragment target3 = fragmentManager.findFragmentByTag(MenuFragment.TAG);
                if (target3 != null) {
                    MenuFragment fragment = (MenuFragment) target3;
                    fragment.onGoneRed();
                }
            } else if (msg.what == 5) {
                Fragment target3 = fragmentManager.findFragmentByTag(MenuFragment.TAG);
                if (target3 != null) {
                    MenuFragment fragment = (MenuFragment) target3;
                    fragment.onGoneMsgRed();
                }
            }
        }
    };
}
