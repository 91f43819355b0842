/*
 * Shows a chamber's member list and, depending on its arguments, lets the user view a member's
 * profile, share a member's card, pick members, or delete them. initView reads the arguments,
 * builds the adapter over mData and asks the presenter for contacts. Every reply comes back
 * through onResponse and is dispatched by its key. mAllData keeps every loaded contact while mData
 * holds only the rows on screen, so a search can refill mData from mAllData without losing anyone.
 * A delete is parked in mPendingDelete under its position until the reply names that position.
 */
package com.sm.chamber.app.fragment.chamber;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.index.TitleItemDecoration;
import com.example.wsq.library.view.index.WaveSideBar;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.MemberAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.dialog.ShareCardDialog;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;
import com.sm.chamber.app.listener.EditTextChangeListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

public class MemberFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView, WaveSideBar.OnTouchLetterChangeListener {
    public final static String TAG = MemberFragment.class.getName();
    public final static String SELECT_USER = _INTERFACE_WITHP + TAG;
    private MemberAdapter mAdapter;
    /**
     * Rows currently on screen. The adapter and the title decoration are both given this same
     * list, so it is cleared and refilled in place rather than replaced.
     */
    private List<ContactBean> mData;
    /**
     * Ids that cannot be picked in type 1. initView adds the current user's id to whatever list
     * the arguments supply.
     */
    private List<String> mDisableData;
    private LinearLayoutManager manager;
    /**
     * Taken from the "type" argument and handed to the adapter. Type 1 shows the confirm button
     * and disables the ids in mDisableData, and type 2 adds the swipe delete menu.
     */
    private int mType = 0;
    private int targetFragment = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    SwipeMenuRecyclerView rv_RecyclerView;
    @BindView(R.id.ws_sideBar)
    WaveSideBar ws_sideBar;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    @BindView(R.id.tv_member_num)
    TextView tv_member_num;
    @BindView(R.id.et_search_contact)
    EditText et_search_contact;
    /**
     * 可选择的最大数量
     */
    private int maxSelectCount = -1;
    private String chamber_id = "";
    /**
     * Every contact loaded from "api/contacts". The member count, the search and the confirm
     * button all read this list, not the filtered mData.
     */
    private List<ContactBean> mAllData;
    /**
     * Members whose delete request is waiting for its reply, keyed by the position sent along.
     */
    private Map<Integer, ContactBean> mPendingDelete = new HashMap<>();
    private OnShareCard mCardResult;
    /**
     * This name and toHead come from the "toName" and "toHead" arguments and are shown as the
     * share-card dialog's title and head.
     */
    private String messgeName = "";
    private String toHead = "";
    /**
     * 0、会员列表 点击显示详情
     * 1、转发名片
     * 3、转让会长
     */
    private String isMessage = "0";

    public static MemberFragment getInstance() {
        return new MemberFragment();
    }

    /**
     * Receives the chosen members when confirm is pressed. If it is unset, confirm neither reports
     * a selection nor leaves the page.
     */
    private OnSelectUserListener mSelectListener;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contact_sw;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    /**
     * Reads the arguments, then sets up the adapter, decoration, animator and side bar over mData,
     * and only after that requests the contacts, so the reply always has a list to fill.
     * onResponse answers an "edit_change" key by searching mAllData.
     */
    @Override
    protected void initView() throws Exception {
        mAllData = new ArrayList<>();
        mData = new ArrayList<>();
        mDisableData = new ArrayList<>();
        manager = new LinearLayoutManager(getActivity());
        rv_RecyclerView.setLayoutManager(manager);
        String title = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("message")) {
                isMessage = bundle.getString("message");
            }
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
                // If "data" is present, the passed list replaces the empty one, and the current
                // user's id is then added to it.
                mDisableData = (List<String>) bundle.getSerializable("data");
            }
            if (bundle.containsKey("chamber_id")) {
                chamber_id = bundle.getString("chamber_id");
            }
            if (bundle.containsKey("target")) {
                targetFragment = bundle.getInt("target");
            }
            if (bundle.containsKey("target")) {
                targetFragment = bundle.getInt("target");
            }
            if (bundle.containsKey("toName")) {
                messgeName = bundle.getString("toName");
            }
            if (bundle.containsKey("toHead")) {
                toHead = bundle.getString("toHead");
            }
        }
        // The stored user id is an int, so it is turned into a string to match the string ids. In
        // type 1 this leaves the current user disabled, so they cannot pick themselves.
        mDisableData.add("" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
        tv_title.setText(TextUtils.isEmpty(title) ? "选择成员" : title);
        mAdapter = new MemberAdapter(getActivity(), mData, mListener, mType);
        mAdapter.setSelectCount(maxSelectCount);
        // Only type 2 gets the swipe delete menu and drag handling.
        if (mType == 2) {
            onInitSwipeMenu();
        }
        rv_RecyclerView.setAdapter(mAdapter);
        rv_RecyclerView.setLayoutManager(manager);
        rv_RecyclerView.addItemDecoration(new TitleItemDecoration(getActivity(), mData));
        rv_RecyclerView.setItemAnimator(new ScaleInBottomAnimator(new OvershootInterpolator(1f)));
        ws_sideBar.setOnTouchLetterChangeListener(this);
        // The reply arrives in onResponse under "api/contacts".
        ipresenter.onLoadContact(chamber_id, 1);
        et_search_contact.addTextChangedListener(new EditTextChangeListener<>(R.id.et_search_contact, this));
    }

    /**
     * Gives each row one red delete item in its right menu. A click on that item passes the same
     * self and leader checks as onDelete before asking for confirmation. The method also handles
     * drag and swipe-away on rows.
     */
    private void onInitSwipeMenu() {
        rv_RecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // The item is 80 dp wide, converted to pixels for the screen density, and its
                // height is set to 300.
                int width = DensityUtil.dp2px(getContext(), 80);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth(width);
                deleteItem.setHeight(300);
                deleteItem.setBackgroundColor(getResources().getColor(R.color.color_red));
                deleteItem.setTextColor(getResources().getColor(R.color.color_white));
                deleteItem.setText("删除");
                rightMenu.addMenuItem(deleteItem);
            }
        });
        rv_RecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int adapterPosition = menuBridge.getAdapterPosition();
                int adapterPosition1 = menuBridge.getPosition();
                System.out.println(adapterPosition1);

                // -1: right-side menu
                if (direction == -1) {
                    // The current user can never delete their own row.
                    if (("" + SharedTools.getInstance(getContext()).onGetInt("user_id")).equals(mData.get(adapterPosition).getId())) {
                        ToastUtils.onToast("不能删除自己");
                        return;
                    }
                    // Rows marked as leader cannot be deleted from here.
                    if (mData.get(adapterPosition).isLeader()) {
                        ToastUtils.onToast("您没有权限删除");
                        return;
                    }
                    // The row stays in the list until the delete reply comes back. Only onResponse
                    // removes it.
                    onShowDialog("提示", "确定要删除" + mData.get(adapterPosition).getName() + "?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                // The position is sent along. The "api/movemember" response
                                // removes the member recorded for its "position" value.
                                mPendingDelete.put(adapterPosition, mData.get(adapterPosition));
                                // If this call throws, the entry added to mPendingDelete stays
                                // there and the error is shown in a dialog.
                                ipresenter.onDeleteChamberUser(chamber_id, mData.get(adapterPosition).getId(), adapterPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onShowDialog(e.getMessage());
                            }
                        }
                    }, "取消");

                }
            }
        });
        // Dragging swaps the two entries in mData and tells the adapter about the move. mAllData
        // keeps its load order.
        rv_RecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(mData, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        });

    }

    /**
     * All loaded contacts in mAllData are scanned, so selections hidden by a search are still
     * returned.
     */
    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_affirm:
                // If nothing is selected, an empty list is still passed to the listener.
                final List<ContactBean> mSelect = new ArrayList<>();
                for (ContactBean mContactBean : mAllData) {
                    if (mContactBean.isSelect()) {
                        mSelect.add(mContactBean);
                    }
                }
                if (mSelectListener != null) {
                    // When handing over the leader role (mode "3"), a warning dialog comes first.
                    // The listener is called and the page closed only after the user confirms.
                    if ("3".equals(isMessage)) {
                        onShowDialog("提示", "转让会长岗位后，\n您将变成普通成员会长所有权限将取消。", "确定"
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {
                                            mSelectListener.onSelect(mSelect);
                                            onBack();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            onShowDialog(e.getMessage());
                                        }
                                    }
                                }, "取消");
                    } else {
                        mSelectListener.onSelect(mSelect);
                        onBack();
                    }
                }
                break;
        }
    }


    /**
     * The adapter maps the letter's first character to the first row of that section. A result of
     * -1 means no row, and the list stays where it is. Offset 0 puts the found row at the top.
     */
    @Override
    public void onLetterChange(String letter) {
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 0、会员列表 点击显示详情
     * 1、转发名片
     * 3、转让会长
     */
    MemberAdapter.OnItemClickListener mListener = new MemberAdapter.OnItemClickListener() {
        @Override
        public void onClick(int position, final ContactBean bean) {
            // Mode "0" opens the member's profile and passes along the "chamber" value from this
            // fragment's own arguments, so the arguments must exist here. Mode "1" opens the
            // share-card dialog. Taps in modes "2" and "3" do nothing.
            if ("0".equals(isMessage)) {
                Bundle bundle = new Bundle();
                bundle.putString("chamber_id", chamber_id);
                bundle.putString("user_id", bean.getId());
                bundle.putString("user_head", bean.getAvatar());
                bundle.putString("nick_name", bean.getName());
                bundle.putSerializable("chamber", getArguments().getSerializable("chamber"));
                onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, bundle);
            } else if ("1".equals(isMessage)) {
                ShareCardDialog.Builder builder = new ShareCardDialog.Builder(getActivity());
                builder.setMessage(bean.getName(), bean.getCompany_name(), bean.getPosition());
                builder.setTitle(messgeName);
                builder.setHead(toHead);
                builder.setCheckIn(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirm, the tapped member goes to mCardResult if one is set. The
                        // page closes whether or not a receiver is set.
                        if (mCardResult != null) {
                            mCardResult.onShare(bean);
                        }
                        onBack();
                        dialog.dismiss();
                    }
                });
                builder.setCancel(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                ShareCardDialog dialog = builder.create();
                dialog.show();
            } else if ("2".equals(isMessage)) {

            } else if ("3".equals(isMessage)) {
            }
        }

        // Applies the same checks and confirmation as the swipe menu, but uses the position and
        // bean that the adapter hands in.
        @Override
        public void onDelete(final int position, final ContactBean bean) {
            if (("" + SharedTools.getInstance(getContext()).onGetInt("user_id")).equals(bean.getId())) {
                ToastUtils.onToast("不能删除自己");
                return;
            }
            if (bean.isLeader()) {
                ToastUtils.onToast("您没有权限删除");
                return;
            }
            onShowDialog("提示", "确定要删除" + bean.getName() + "?", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        mPendingDelete.put(position, bean);
                        ipresenter.onDeleteChamberUser(chamber_id, bean.getId(), position);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog(e.getMessage());
                    }
                }
            }, "取消");
        }

        // A long press opens the share-card dialog in every mode, not only mode "1".
        @Override
        public void onLongClick(int position, final ContactBean bean) {
            ShareCardDialog.Builder builder = new ShareCardDialog.Builder(getActivity());
            builder.setMessage(bean.getName(), bean.getCompany_name(), bean.getPosition());
            builder.setTitle(messgeName);
            builder.setHead(toHead);
            builder.setCheckIn(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mCardResult != null) {
                        mCardResult.onShare(bean);
                    }
                    onBack();
                    dialog.dismiss();
                }
            });
            builder.setCancel(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            ShareCardDialog dialog = builder.create();
            dialog.show();
        }
    };


    /**
     * Dispatches on the request key. Any exception, including a failed cast or number parse, is
     * shown in a dialog instead of being thrown on.
     */
    @Override
    public void onResponse(String key, Map<String, Object> response) {
        super.onResponse(key, response);
        try {
            if (key.equals("api/contacts")) {
                List<ContactBean> mCompanyList = (List<ContactBean>) response.get("data");
                // In type 1, each loaded contact whose id appears in mDisableData is marked not
                // selectable. Every contact is checked against every disabled id.
                if (mType == 1 && mDisableData != null) {
                    for (int i = 0; i < mCompanyList.size(); i++) {
                        ContactBean bean = mCompanyList.get(i);
                        for (int j = 0; j < mDisableData.size(); j++) {
                            if (bean.getId().equals(mDisableData.get(j))) {
                                bean.setEnable(false);
                            }
                        }
                    }
                }
                // New contacts are appended to mAllData, so a second load adds to the full list,
                // while onUpdateMember replaces the shown rows.
                mAllData.addAll(mCompanyList);
                onUpdateMember(mCompanyList);
            } else if (key.equals("api/movemember")) {
                // The echoed position is parsed from its string form. For example, a value of 5
                // becomes "5" and then 5. A value that is not an integer throws and ends up in the
                // catch.
                int position = Integer.parseInt("" + response.get("position"));
                ContactBean removed = mPendingDelete.remove(position);
                // Removal is by object, so the member leaves both lists even if the rows were
                // filtered or moved since the request. An unknown position removes nothing but
                // still refreshes the count and the list.
                if (removed != null) {
                    mData.remove(removed);
                    mAllData.remove(removed);
                }
                tv_member_num.setText("" + mAllData.size());
                mAdapter.notifyDataSetChanged();
            } else if (key.equals("edit_change")) {
                ((ChamberPersenter) ipresenter).onContactSearch(mAllData, et_search_contact.getText().toString());
            } else if (key.equals("search_result")) {
                // A search result replaces only the shown rows, while the count keeps the full
                // total.
                List<ContactBean> mCompanyList = (List<ContactBean>) response.get("data");
                onUpdateMember(mCompanyList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Refills mData in place and shows the total from mAllData. When no rows remain, the list is
     * swapped for the empty view. For example, a search with no hits shows the empty view while
     * the count stays at the number of loaded members.
     */
    private void onUpdateMember(List<ContactBean> companyList) {
        mData.clear();
        mData.addAll(companyList);
        tv_member_num.setText("" + mAllData.size());
        ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnSelectUserListener(OnSelectUserListener listener) {
        mSelectListener = listener;
    }

    /**
     * Receives the member whose card is confirmed in the share dialog. It may be left unset.
     */
    public void onSetResult(OnShareCard mCardResult) {
        this.mCardResult = mCardResult;
    }

    public interface OnSelectUserListener {
        void onSelect(List<ContactBean> bean);
    }

    public interface OnShareCard {
        void onShare(ContactBean bean);

    }
}
