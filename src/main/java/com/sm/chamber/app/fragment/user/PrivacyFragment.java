/*
 * Shows a titled list of privacy switches drawn by a RowsAdapter. initView builds an empty list,
 * attaches the adapter to the recycler view and asks the presenter to load the rows. A response
 * whose url is "1" carries the rows, which onResponse appends to the list the adapter already
 * holds before refreshing it. Flipping the switch at position 7 or 8 stores its new state in
 * shared storage under a fixed key. The back row hands control to the host through INTERFACE_BACK.
 */
package com.sm.chamber.app.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.adapter.RowsAdapter;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.orhanobut.logger.Logger;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 隐私权限
 */
public class PrivacyFragment  extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {
    public static final String TAG = PrivacyFragment.class.getName();

    /**
     * Each call builds a new fragment with no arguments set.
     */
    public static PrivacyFragment getInstance(){
        return new PrivacyFragment();
    }



    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    /**
     * This list is shared with mAdapter: rows are appended to it and the adapter is notified,
     * rather than a new list being handed to the adapter.
     */
    private List<ItemDataBean> mData;
    private RowsAdapter mAdapter;

    @Override
    protected void initView() throws Exception {

        // Created before the adapter so that the adapter receives this exact list, which
        // onResponse later fills.
        mData = new ArrayList<>();

        tv_title.setText("隐私权限");
        onInitRecyclerView_L(rv_RecyclerView, 1.0F);

        mAdapter = new RowsAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        // Issued only after mData and mAdapter exist, since the response handler appends to mData
        // and notifies mAdapter.
        ipresenter.onLoadPrivacyAuth();


        mAdapter.setOnStateChangeListener(new RowsAdapter.OnSwitchStateChangeLisener() {
            @Override
            public void onSwitchChange(int position, ItemDataBean itemData) {

                Logger.d(itemData);

                // Only positions 7 and 8 are stored. A switch at any other position changes only
                // the in-memory item. For example, turning on row 8 writes true under
                // wifi_download_video.
                switch (position){
                    case 7:
                        SharedTools.getInstance(getContext()).onPutData("wifi_download_img", itemData.isOpen());
                        break;
                    case 8:
                        SharedTools.getInstance(getContext()).onPutData("wifi_download_video", itemData.isOpen());
                        break;
                }

            }
        });
    }


    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {

        }
    };


    @OnClick({R.id.ll_back})
    public void onClick(View view) {

        if (view.getId() == R.id.ll_back){
            mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
        }

    }



    @Override
    public void onResponse(String url, Map<String, Object> mResultMaps) {
        super.onResponse(url, mResultMaps);
        // Responses for any other url only reach super. The rows are appended, not swapped in, so
        // a repeated "1" response adds the same rows a second time.
        if (url.equals("1")) {

            List<ItemDataBean> list = (List<ItemDataBean>)mResultMaps.get("data");

            mData.addAll(list);
            mAdapter.notifyDataSetChanged();

        }
    }
}
