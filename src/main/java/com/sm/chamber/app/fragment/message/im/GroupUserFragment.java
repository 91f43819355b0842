/*
 * Shows a group's members in a list with a letter side bar. Depending on the "type" argument, the
 * user can delete members, pick one member for a listener, or open a member picker to add people.
 * initView reads the arguments and wires the adapter and the side bar. Except in type 1 it also
 * adds the swipe delete menu, and then it asks the presenter for the member list. Server answers
 * come back through onResponse, which refills the shared mData list on "api/groupusers". Adding or
 * deleting a member triggers that same reload, so the change appears when the list is fetched
 * again rather than by editing rows locally.
 */
package com.sm.chamber.app.fragment.message.im;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.index.TitleItemDecoration;
import com.example.wsq.library.view.index.WaveSideBar;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.MemberAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

// 群内成员管理
public class GroupUserFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>>
                               implements BaseView, WaveSideBar.OnTouchLetterChangeListener {

    public static final String TAG = GroupUserFragment.class.getName();

    @BindView(R.id.ws_sideBar)
    WaveSideBar ws_sideBar;

    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    @BindView(R.id.rv_RecyclerView)
    SwipeMenuRecyclerView rv_RecyclerView;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Not bound by annotation; it is looked up by hand in initView and rewritten with the member
     * count after the list is refilled.
     */
    private TextView tv_member_num;

    private MemberAdapter mAdapter;
    /**
     * One list instance shared with mAdapter and the TitleItemDecoration, refilled in place rather
     * than replaced, so both keep seeing the current rows.
     */
    private List<ContactBean> mData;
    private LinearLayoutManager manager;

    /**
     * Filled from the "group_id" argument and sent with every load, add and delete request.
     */
    private String group_id = "";
    private int type = 0; // 0 :成员管理，1：群主转让 2:添加好友

    /**
     * Receives the single member chosen when the fragment runs in transfer mode (type 1).
     */
    public interface OnSelectUserListener {
        void onSelect(ContactBean mContact);
    }

    /**
     * Only used in type 1; while it is null the confirm button does nothing, not even go back.
     */
    private OnSelectUserListener mSelectListener;

    public static GroupUserFragment getInstance() {
        GroupUserFragment mFragment = new GroupUserFragment();
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contact_sw;
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected void initView() throws Exception {

        rl_search.setVisibility(View.GONE);

        mData             = new ArrayList<>();
        tv_title.setText(getArguments().getString("group_name"));

        manager           = new LinearLayoutManager(getContext());
        tv_member_num     = getView().findViewById(R.id.tv_member_num);

        group_id          = getArguments().getString("group_id");
        // Bundle.getInt yields 0 when the key is absent, so a missing type means member
        // management.
        type              = getArguments().getInt("type");
        // The confirm button is hidden in management mode (type 0). Type 1 labels it as confirm
        // and type 2 as add.
        tv_affirm.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tv_affirm.setText(type == 1 ? "确定" : "添加");
        tv_title.setText(type == 1 ? "转让管理员" : "成员管理");

        // mListener is a field initializer, so it already exists when the adapter is created here.
        mAdapter          = new MemberAdapter(getActivity(), mData, mListener, type);
        mAdapter.setSelectCount(1);
        // In transfer mode the rows get no swipe menu and no move handling, so the list is only
        // for picking.
        if (type != 1) onInitSwipeMenu();
        rv_RecyclerView.setAdapter(mAdapter);
        rv_RecyclerView.setLayoutManager(manager);
        // The decoration reads the same mData list, so it follows every refill.
        rv_RecyclerView.addItemDecoration(new TitleItemDecoration(getActivity(), mData));
        rv_RecyclerView.setItemAnimator(new ScaleInBottomAnimator(new OvershootInterpolator(1f)));
        ws_sideBar.setOnTouchLetterChangeListener(this);
        ipresenter.onLoadGroupUser(group_id); // 加载好友数据
    }

    // 侧滑显示
    private void onInitSwipeMenu() {
        // Every row gets one red delete item on its right side, 80 dp wide.
        rv_RecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int width = DensityUtil.dp2px(getContext(),80);
                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                menuItem.setWidth(width);
                menuItem.setHeight(300);
                menuItem.setBackgroundColor(getResources().getColor(R.color.color_red));
                menuItem.setTextColor(getResources().getColor(R.color.color_white));
                menuItem.setText("删除");
                rightMenu.addMenuItem(menuItem);
            }
        });

        rv_RecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed first, whatever happens to the request afterwards.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                System.out.println(menuPosition);
                // Only the right menu carries an item, so only that direction is acted on.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    // Rows whose isMainGroup() is true are refused with a toast and never sent to
                    // the server.
                    if (mData.get(adapterPosition).isMainGroup()){
                        ToastUtils.onToast("不可删除");
                        return;
                    }
                    try {
                        // The row index travels with the request and comes back as "position". On
                        // response the whole list is reloaded from the server.
                        ipresenter.onDeleteGroupUser(group_id, mData.get(adapterPosition).getId(), adapterPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog(e.getMessage());
                    }
                }
            }
        });

        // A move swaps the two entries in mData and tells the adapter. The new order is not sent
        // anywhere, so the next reload brings back the server's order.
        rv_RecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item的ViewHolder，
                // 第二个参数是目标位置的Item的ViewHolder。
                // 交换数据，并更新adapter。

                int fromPosition = srcHolder.getAdapterPosition();
                // Both indices are the holders' current adapter positions, e.g. dragging row 2
                // onto row 5 swaps mData[2] and mData[5].
                int toPosition   = targetHolder.getAdapterPosition();
                Collections.swap(mData, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
                // 参数是被删除的Item的ViewHolder，
                // 从数据源移除该Item对应的数据，并刷新Adapter。

                int position = srcHolder.getAdapterPosition();
                // Removes the row from the local list only; no delete request is sent from this
                // path.
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        });

    }

    // 成员
    MemberAdapter.OnItemClickListener mListener = new MemberAdapter.OnItemClickListener() {
        // Delete from a row's own control. Any exception from the presenter call is shown in a
        // dialog.
        @Override
        public void onDelete(int position, ContactBean mContact) {
            try {
                // Same path as the swipe delete. On response the whole list is reloaded.
                ipresenter.onDeleteGroupUser(group_id, mContact.getId(), position);
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }

        @Override
        public void onClick(int position, ContactBean mContact) {
            Bundle args = new Bundle();
            args.putString("chamber_id", getArguments().getString("chamber_id"));
            args.putString("user_id", mContact.getId());
            args.putString("user_head", mContact.getAvatar());
            args.putString("nick_name", mContact.getName());
            args.putSerializable("chamber", getArguments().getSerializable("chamber"));
            onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, args);
        }

        @Override
        public void onLongClick(int position, ContactBean mContact) {

        }
    };

    /**
     * Handles the back and confirm buttons. An exception thrown in either branch ends in a dialog
     * showing its message.
     */
    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_affirm:
                    // Transfer mode hands over the first selected member in list order. If none is
                    // selected the listener is not called, but the fragment still goes back.
                    if (type == 1) {
                        if (mSelectListener != null) {
                            for (ContactBean mContact : mData) {
                                if (mContact.isSelect()) {
                                    mSelectListener.onSelect(mContact);
                                    break;
                                }
                            }
                            onBack();
                        }
                    } else if (type == 2) {
                        // Add mode opens the member picker with type 1 and the ids already in the
                        // group. onAllUserId returns an ArrayList, which is what lets the
                        // Serializable cast hold.
                        Bundle args = new Bundle();
                        args.putString("chamber_id", getArguments().getString("chamber_id"));
                        args.putInt("type", 1); // 添加成员类别
                        args.putSerializable("data", (Serializable) onAllUserId()); // 筛选数据
                        args.putSerializable("chamber", getArguments().getSerializable("chamber"));
                        MemberFragment mFragment = MemberFragment.getInstance();
                        // Picked users come back here and go to onAddGroupUser; the server's
                        // answer then arrives as "api/newmembers".
                        mFragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                            @Override
                            public void onSelect(List<ContactBean> mSelectUser) {
                                onAddGroupUser(mSelectUser);
                            }
                        });
                        onStartFragment(mFragment, MemberFragment.TAG, args);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onLetterChange(String letter) {
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onResponse(String apiName, Map<String, Object> result) {
        super.onResponse(apiName, result);
        try {
            if (apiName.equals("api/groupusers")) {
                // Clear plus addAll keeps the list object the adapter and decoration hold. If
                // "data" is null, addAll throws after the old rows are already gone.
                mData.clear();
                List<ContactBean> mSelectUser = (List<ContactBean>) result.get("data");
                mData.addAll(mSelectUser);
                // An empty result swaps the list for the no-record view, e.g. 0 members shows
                // ll_not_record, hides the list and sets the count to "0".
                ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                tv_member_num.setText(mData.size() + "");
            } else if (apiName.equals("api/newmembers")) {
                // The count written next still reflects the list from before the add. The reloaded
                // count replaces it when "api/groupusers" answers.
                ipresenter.onLoadGroupUser(group_id);
                tv_member_num.setText(mData.size() + "");
            } else if (apiName.equals("api/delmembers")) {
                // The list is reloaded rather than trimmed by the returned row index. The new
                // count is set when the "api/groupusers" response is handled.
                ipresenter.onLoadGroupUser(group_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    // 邀请群聊好友
    private void onAddGroupUser(List<ContactBean> mSelectUser) {
        try {
            // An empty pick is refused with a dialog, and no request is made.
            if (mSelectUser.size() == 0) throw new Exception("请选择群成员");
            ipresenter.onAddGroupUser(group_id, mSelectUser);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Collects one id per row in list order; it returns an empty list when no members have loaded
     * yet.
     */
    private List<String> onAllUserId(){
        List<String> mSelect = new ArrayList<>();
        for (ContactBean mContact:mData) {
            mSelect.add(mContact.getId());
        }
        return mSelect;
    }

    /**
     * Must be set before the confirm button is used in transfer mode, or pressing it does nothing.
     */
    public void setOnSelectUserListener(OnSelectUserListener listener) {
        mSelectListener = listener;
    }
}
