/*
 * Shows the members of the current chamber in a letter-indexed list with search, and in selection
 * mode (type 1) hands the selected members to a listener. initView reads its options from the
 * arguments and builds the adapter over mData. It then finds the current chamber in the activity's
 * cached data and asks the presenter to load contacts. Presenter results and search events come
 * back through onResponse, keyed by an action string. mAllData holds every loaded contact while
 * mData holds what the list shows, either everything or a search result. A long press builds a
 * card message, stores it locally and sends it through the activity's service binder.
 */
package com.sm.chamber.app.fragment.tab;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.index.TitleItemDecoration;
import com.example.wsq.library.view.index.WaveSideBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.MemberAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.AppendInfo;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.fragment.dialog.ShareCardDialog;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;
import com.sm.chamber.app.listener.EditTextChangeListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.GsonUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

public class MemberTabFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView, WaveSideBar.OnTouchLetterChangeListener {
    public static final String TAG = MemberTabFragment.class.getName();
    /**
     * Key built from the shared prefix followed by this class's full name.
     */
    public static final String SELECT_USER = _INTERFACE_WITHP + TAG;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.rv_RecyclerView)
    EasyRecyclerView rv_RecyclerView;
    @BindView(R.id.ws_sideBar)
    WaveSideBar ws_sideBar;
    @BindView(R.id.tv_member_num)
    TextView tv_member_num;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    @BindView(R.id.et_search_contact)
    EditText et_search_contact;
    private OnSelectUserListener mSelectListener;
    private String chamber_id = "";
    /**
     * The entry of the cached chamber list whose chamber_id matches chamber_id; it stays null when
     * nothing matches, yet sendCard, setMessage and the user intro bundle read it.
     */
    private Map<String, Object> mCurChamber;
    private MemberAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * mData is the list the adapter and the title decoration share; it is only changed in place,
     * never reassigned.
     */
    private List<ContactBean> mData;
    /**
     * Every contact loaded for the chamber, whatever the search text; selection and the member
     * count use this list.
     */
    private List<ContactBean> mAllData;
    /**
     * mType 1 turns on selection mode: the confirm button is shown, and contacts whose ids are in
     * mDisableData are disabled.
     */
    private int mType = 0, targetFragment = 0;
    /**
     * Stays -1 unless the arguments contain "count"; the value is passed straight to the adapter.
     */
    private int maxSelectCount = -1;
    /**
     * Ids of contacts that cannot be selected; initView always adds the current user's id to this
     * list.
     */
    private List<String> mDisableData;
    /**
     * 62 characters: 26 lower-case letters, 26 upper-case letters and 10 digits, used by
     * getRandomString.
     */
    private static final String CHARCTERS = "zxcvbnmasdfghjklqwertyuiopZXCVBNMASDFGHJKLQWERTYUIOP1234567890";
    public static MemberTabFragment getInstance() {
        MemberTabFragment fragment = new MemberTabFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contact_tab;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // The lists must exist before the adapter and the decoration are built, because both keep
        // the mData reference.
        mAllData = new ArrayList<>();
        mData = new ArrayList<>();
        mDisableData = new ArrayList<>();
        manager = new LinearLayoutManager(getActivity());
        rv_RecyclerView.setLayoutManager(manager);
        Bundle bundle = getArguments();
        String title = "会员名录";
        if (null != bundle) {
            if (bundle.containsKey("type")) {
                mType = bundle.getInt("type");
                tv_affirm.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
            if (bundle.containsKey("count")) {
                maxSelectCount = bundle.getInt("count");
            }
            if (bundle.containsKey("data")) {
                // This replaces the empty list created above, so the user id added afterwards goes
                // into the caller's list.
                mDisableData = (List<String>) bundle.getSerializable("data");
            }
            if (bundle.containsKey("chamber_id")) {
                chamber_id = bundle.getString("chamber_id");
            }
            if (bundle.containsKey("target")) {
                targetFragment = bundle.getInt("target");
            }
        }
        // The id is turned into a string so it can be compared with ContactBean.getId() in
        // onResponse and onDelete.
        mDisableData.add("" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
        tv_title.setText(title);
        mAdapter = new MemberAdapter(getActivity(), mData, mListener, mType);
        mAdapter.setSelectCount(maxSelectCount);
        rv_RecyclerView.setAdapter(mAdapter);
        rv_RecyclerView.addItemDecoration(new TitleItemDecoration(getActivity(), mData));
        rv_RecyclerView.setItemAnimator(new ScaleInBottomAnimator(new OvershootInterpolator(1f)));
        ws_sideBar.setOnTouchLetterChangeListener(this);
        // Fetches the chamber list and the current chamber id and name from the activity's cache
        // in one call.
        Map<String, Object> map = (Map<String, Object>) mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"});
        // The cached current chamber id replaces any "chamber_id" argument, and it is the id used
        // for loading, deleting and the user intro.
        chamber_id = (String) map.get("cur_chamber_id");
        List<Map<String, Object>> chamberList = (List<Map<String, Object>>) map.get("chamber");
        if (null != chamberList)
            for (Map<String, Object> itemMap : chamberList) {
                // Both sides are compared as strings, so a cached id of 12 matches a chamber_id of
                // "12".
                if (chamber_id.equals("" + itemMap.get("chamber_id"))) {
                    mCurChamber = itemMap;
                }
            }
        // The loaded contacts are handled in onResponse under "api/contacts".
        ipresenter.onLoadContact(chamber_id, 1);
        et_search_contact.addTextChangedListener(new EditTextChangeListener<>(R.id.et_search_contact, this));
    }

    MemberAdapter.OnItemClickListener mListener = new MemberAdapter.OnItemClickListener() {
        @Override
        public void onDelete(int position, ContactBean data) {
            // The own-account check comes before the leader check, so a user never reaches the
            // delete dialog for their own entry.
            if (("" + SharedTools.getInstance(getContext()).onGetInt("user_id")).equals(data.getId())) {
                ToastUtils.onToast("不能删除自己");
                return;
            }
            if (data.isLeader()) {
                ToastUtils.onToast("您没有权限删除");
                return;
            }
            onShowDialog("提示", "确定要删除" + data.getName() + "?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                // The position goes with the request so that the "api/movemember"
                                // response can remove that row.
                                ipresenter.onDeleteChamberUser(chamber_id, data.getId(), position);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onShowDialog(e.getMessage());
                            }
                        }
                    }, "取消");
        }

        @Override
        public void onClick(int position, ContactBean data) {
            Bundle bundle = new Bundle();
            bundle.putString("chamber_id", chamber_id);
            bundle.putString("user_id", data.getId());
            bundle.putString("user_head", data.getAvatar());
            bundle.putString("company_name", data.getCompany_name());
            bundle.putString("nick_name", data.getName());
            // mCurChamber is passed as a Serializable map and may be null if no cached chamber
            // matched.
            bundle.putSerializable("chamber", (Serializable) mCurChamber);
            onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, bundle);
        }

        @Override
        public void onLongClick(int position, ContactBean data) {
            ShareCardDialog.Builder builder = new ShareCardDialog.Builder(getActivity());
            builder.setMessage(data.getName(), data.getCompany_name(), data.getPosition());
            builder.setCheckIn(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    sendCard(data);
                }
            });
            builder.setCancel(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };

    @OnClick({R.id.tv_affirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:
                List<ContactBean> users = new ArrayList<>();
                // Reads mAllData rather than mData, so members selected before a search narrowed
                // the list are still returned.
                for (ContactBean user : mAllData) {
                    if (user.isSelect()) {
                        users.add(user);
                    }
                }
                if (null != mSelectListener) {
                    mSelectListener.onSelect(users);
                }
                // The listener is called before leaving, and leaving happens even when no listener
                // is set.
                onBack();
                break;
        }
    }

    @Override
    public void onLetterChange(String letter) {
        // Only the first character of the touched letter is used; -1 means no section starts with
        // it, and the list does not scroll.
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            // An offset of 0 puts the first row of the section at the top of the list.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    public void sendCard(ContactBean data) {
        String myName = "" + SharedTools.getInstance(getContext()).onGetString("user_name");
        // head is the current user's stored avatar path with a fixed server address in front of
        // it.
        String head = "https://api.chamber.example/" + SharedTools.getInstance(getContext()).onGetString("user_head");
        String myHead = data.getAvatar();
        // Ids take the form "sjh_<chamber_id>_<user id>": chamber 12 and member 34 give
        // "sjh_12_34".
        String chamberId = "" + "sjh_" + mCurChamber.get("chamber_id") + "_" + data.getId();
        String userId = "sjh_" + mCurChamber.get("chamber_id") + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
        String nickName = "" + SharedTools.getInstance(getContext()).onGetString("company");
        // The card message uses type "9", and an AppendInfo carries the names, avatars, ids and
        // company on both sides.
        setMessage("用户名片", "9", new AppendInfo(myName, head, "9", data.getName(), myHead, chamberId, "商会议事厅", userId, nickName, data.getCompany_name()));
    }

    public void setMessage(String groupName, String topType, AppendInfo appendInfo) {
        // The whole AppendInfo is serialized to JSON and stored as the message's append text.
        String append = GsonUtils.toJson(appendInfo);
        String fromId = "sjh_" + mCurChamber.get("chamber_id") + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id");
        // The timestamp only goes down to the second, so the five random characters added to
        // messageId keep two messages sent in the same second apart.
        String createTime = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        String messageId = fromId + createTime + getRandomString(5);
        String type = "group_chat";
        // The chamber's group_id is used both as the message target and as the last constructor
        // value, so the message is addressed to the chamber group.
        MessageDBInfo dbinfo = new MessageDBInfo(fromId, "" + mCurChamber.get("group_id"), messageId, groupName, topType, createTime, append, "" + mCurChamber.get("group_id"));
        dbinfo.setType(type);
        // The message and its conversation entry are saved locally before the JSON is sent through
        // the service binder.
        MessageDB.getIntance().savePerson(dbinfo);
        FriendDBInfo friendDBInfo = new FriendDBInfo("" + mCurChamber.get("group_id"), "商会议事厅", "名片", "0", createTime, appendInfo.getAvatar(), "2", fromId, appendInfo.getCompany_name());
        MessageDB.getIntance().svaeFriend(friendDBInfo);
        ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(dbinfo));
    }


    /**
     * Builds a string of length characters, each picked at random from CHARCTERS; a length of 0
     * gives an empty string, and a negative length makes the StringBuilder constructor throw.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives an index from 0 to 61, so every character of CHARCTERS can be
            // picked.
            int number = random.nextInt(CHARCTERS.length());
            sb.append(CHARCTERS.charAt(number));
        }
        return sb.toString();
    }

    @Override
    public void onResponse(String action, Map<String, Object> data) {
        // The base class sees every response before the actions below are handled.
        super.onResponse(action, data);
        try {
            switch (action) {
                case "api/contacts":
                    System.out.println(data);
                    List<ContactBean> contactBeans = (List<ContactBean>) data.get("data");
                    // In selection mode, each contact whose id appears in mDisableData is
                    // disabled; this check compares every contact with every excluded id.
                    if (mType == 1) {
                        if (null != mDisableData) {
                            for (int i = 0; i < contactBeans.size(); i++) {
                                ContactBean bean = contactBeans.get(i);
                                for (int j = 0; j < mDisableData.size(); j++) {
                                    if (bean.getId().equals(mDisableData.get(j))) {
                                        bean.setEnable(false);
                                    }
                                }
                            }
                        }
                    }
                    // Appended, not replaced; setData clears mAllData first so that reloading does
                    // not duplicate the contacts.
                    mAllData.addAll(contactBeans);
                    onUpdateMember(contactBeans);
                    break;
                case "api/movemember":
                    // The position comes back in the response map and is parsed from its string
                    // form.
                    int position = Integer.parseInt("" + data.get("position"));
                    // The row is removed from the shown list by index, then the same element is
                    // removed from mAllData so the two lists stay in step.
                    ContactBean removed = mData.remove(position);
                    mAllData.remove(removed);
                    tv_member_num.setText(mAllData.size() + "");
                    mAdapter.notifyDataSetChanged();
                    break;
                case "edit_change":
                    // The search always runs over the full mAllData list, so narrowing the text
                    // and then widening it brings back every match.
                    ipresenter.onContactSearch(mAllData, et_search_contact.getText().toString());
                    break;
                case "search_result":
                    // A search result replaces only the shown list; mAllData stays intact for the
                    // next search.
                    onUpdateMember((List<ContactBean>) data.get("data"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    private void onUpdateMember(List<ContactBean> contactBeans) {
        // Filled in place, because the adapter and the decoration hold this same list object.
        mData.clear();
        mData.addAll(contactBeans);
        // The count shows the total loaded, not the filtered one: with 30 contacts loaded and 3
        // search hits, it still shows 30.
        tv_member_num.setText(mAllData.size() + "");
        // An empty result shows the no-record layout and hides the list; any other result does the
        // opposite.
        ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnSelectUserListener(OnSelectUserListener listener) {
        this.mSelectListener = listener;
    }

    public interface OnSelectUserListener {
        void onSelect(List<ContactBean> list);
    }

    public List<ContactBean> getCardList() {
        return null;
    }

    /**
     * Reloads for the chamber now marked as current in the cache: it clears the search text and
     * mAllData, finds the matching chamber entry again and requests the contacts.
     */
    public void setData() {
        try {
            et_search_contact.setText("");
            mAllData.clear();
            Map<String, Object> map = (Map<String, Object>) mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"});
            chamber_id = (String) map.get("cur_chamber_id");
            List<Map<String, Object>> chamberList = (List<Map<String, Object>>) map.get("chamber");
            if (null != chamberList)
                for (Map<String, Object> itemMap : chamberList) {
                    if (chamber_id.equals("" + itemMap.get("chamber_id"))) {
                        mCurChamber = itemMap;
                    }
                }
            ipresenter.onLoadContact(chamber_id, 1);
        } catch (Exception e) {
            // Failures are rethrown unchecked instead of being shown in a dialog as in onResponse.
            throw new RuntimeException(e);
        }
    }
}
