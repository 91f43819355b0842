/*
 * Shows the user's personal images as a list. initView builds an empty list, attaches an adapter
 * with a row-click listener, and asks the presenter for one page of files. When the "api/myfiles"
 * response arrives, onResponse appends the returned rows and switches between the list and the
 * empty-state view. A tapped row opens LookImageFragment with that row's map as the "data"
 * argument. On mobile data, a confirmation dialog comes first unless the "wifi_download_img"
 * preference is set.
 */
package com.sm.chamber.app.fragment.document;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.PersonalImagesAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.LookImageFragment;
import com.sm.chamber.app.presenter.DocumentPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalImagesFragment extends BaseFragment<BaseView, DocumentPresenter<BaseView>>
        implements BaseView {
    public static final String TAG = PersonalImagesFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private PersonalImagesAdapter mAdapter;
    /**
     * Row maps from the server, appended in response order. A row's position in the adapter is
     * used as its index here.
     */
    private List<Map<String, Object>> mData;

    /**
     * Runs for a tapped row. It packs that row into a Bundle and either opens the image viewer
     * directly or only after the user confirms use of mobile data.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {

            Bundle bundle = new Bundle();
            // The cast needs the row map's runtime type to be Serializable, or it throws at this
            // point.
            bundle.putSerializable("data", (Serializable) mData.get(position));
            // A confirmation dialog is needed only when both hold: the device is on mobile data
            // and the "wifi_download_img" preference is false. In every other case the viewer
            // opens at once.
            if (NetworkUtils.isMobileData() && !SharedTools
                    .getInstance(getContext()).onGetBoolean("wifi_download_img")) {
                onShowDoubleBtnDilog(getString(R.string.string_wifi_download_img), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onStartFragment(LookImageFragment.getInstance(), LookImageFragment.TAG, bundle);
                        dialog.dismiss();
                    }
                });
            } else {
                onStartFragment(LookImageFragment.getInstance(), LookImageFragment.TAG, bundle);
            }


        }
    };

    public static PersonalImagesFragment getInstance() {
        return new PersonalImagesFragment();
    }

    @Override
    protected DocumentPresenter<BaseView> createPresenter() {
        return new DocumentPresenter<BaseView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }


    @Override
    protected void initView() throws Exception {

        // The list is created before the adapter gets it, so onResponse can fill it and then
        // notify the adapter.
        mData = new ArrayList<>();

        tv_title.setText("图片");

        onInitRecyclerView_L(rv_RecyclerView, 0.F);
        mAdapter = new PersonalImagesAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);


        // Only one request is made, for page 1. This screen has no refresh or load-more, so later
        // pages are never fetched. The first argument differs from the 1 that
        // PersonalVideoFragment passes.
        ipresenter.onLoadPersonalFile(0, 1);

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            onBack();
        }
    }


    @Override
    public void onResponse(String url, Map<String, Object> map) {
        super.onResponse(url, map);

        // Other URLs are left to the base class call above.
        if (url.equals("api/myfiles")) {
            List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
            // The rows are appended rather than replacing the list, and each view start makes only
            // one request.
            mData.addAll(data);

            // With no rows the list is hidden and the empty-state layout is shown; otherwise the
            // reverse.
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

            mAdapter.notifyDataSetChanged();
        }
    }
}
