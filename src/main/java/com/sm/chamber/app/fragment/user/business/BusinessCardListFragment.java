/*
 * Shows the user's business cards in a list and lets them delete or edit an entry. initView
 * creates the empty list mData, builds the adapter over it with mListener, and only then asks the
 * presenter to load cards. onResponse appends the rows from a tag "1" response and refreshes the
 * adapter. A delete is confirmed in a dialog before the row leaves mData. An edit puts the row's
 * map into a Bundle under "data" and opens EditBusinessCardFragment through mFunctionsManage.
 */
package com.sm.chamber.app.fragment.user.business;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.BusinessCardAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BusinessCardListFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {

    public static final String TAG = BusinessCardListFragment.class.getName();

    public static BusinessCardListFragment getInstance() {
        return new BusinessCardListFragment();
    }


    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }


    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initView() throws Exception {
        // The adapter is given mData. onResponse and the delete callback change mData and then
        // call notifyDataSetChanged, so mData must exist before the adapter is built.
        mData = new ArrayList<>();
        tv_title.setText("我的名片");
        onInitRecyclerView_L(rv_RecyclerView, 0);
        mAdapter = new BusinessCardAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        // The load request comes after mAdapter is assigned, so mAdapter and mData already exist
        // whenever onResponse handles the result.
        ipresenter.onLoadBusinessCard();
    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
        }
    }


    private BusinessCardAdapter mAdapter;
    private List<Map<String, Object>> mData;

    /**
     * Row callbacks from the adapter, each given the row position and its map; onCheckDefault and
     * onItemClickListener do nothing here.
     */
    BusinessCardAdapter.OnBusinessListener mListener = new BusinessCardAdapter.OnBusinessListener() {
        @Override
        public void onDeleteCard(int position, Map<String, Object> data) {
            // The removal sits inside the confirm button's handler, so a row leaves the list only
            // after the user presses "确认".
            onShowDialog("提示", "请问您确定要删除该名片吗", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Removing by index shifts every later row down by one; for example, deleting
                    // position 1 of 3 moves the old row 2 to 1. That is why the whole list is
                    // redrawn.
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }, "取消");
        }

        @Override
        public void onEditCard(int position, Map<String, Object> data) {
            paramBean.setFragmentTarget(EditBusinessCardFragment.getInstance(), EditBusinessCardFragment.TAG);
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException if the map's runtime class does not implement
            // Serializable, for example a HashMap passes but some other Map might not.
            bundle.putSerializable("data", (Serializable) data);
            paramBean.setBundle(bundle);
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
        }

        @Override
        public void onCheckDefault(boolean isCheck, int position, Map<String, Object> data) {

        }

        @Override
        public void onItemClickListener(int position, Map<String, Object> data) {

        }
    };

    @Override
    public void onResponse(String tag, Map<String, Object> resultHashMap) {
        super.onResponse(tag, resultHashMap);
        // Only tag "1" is handled; other tags reach only the superclass. The "data" entry must be
        // a List of maps. addAll appends, so a second tag "1" response adds its rows after the
        // existing ones.
        if (tag.equals("1")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) resultHashMap.get("data");
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }
}
