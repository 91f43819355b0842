/*
 * Shows the industry entries of one chamber in a list and reports the one the user taps. initView
 * creates an empty list that it shares with the adapter, then asks ChamberPersenter for industries
 * using the "chamber_id" argument. onResponse refills that same list from the
 * "api/chamberindustries" reply and switches between the list and the empty-state layout. A tap
 * passes the tapped entry to the listener registered through setIndustryListener, if there is one,
 * and then leaves the fragment.
 */
package com.sm.chamber.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberIndutryAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberIndustryFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ChamberIndustryFragment.class.getName();

    public static ChamberIndustryFragment getInstance() {
        return new ChamberIndustryFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private ChamberIndutryAdapter mAdapter;

    /**
     * The adapter holds this same list, so it is changed in place and then notified; swapping in a
     * new list would leave the adapter showing stale rows.
     */
    private List<Map<String, Object>> mData;

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("商会行业");

        mData = new ArrayList<>();
        onInitRecyclerView_G(rv_RecyclerView, 3);
        mAdapter = new ChamberIndutryAdapter(getContext(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        // Arguments must be set with a "chamber_id" string before the fragment is shown;
        // getInstance sets none, and a null bundle throws out of initView.
        ipresenter.onChamberIndustry(getArguments().getString("chamber_id"));
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnSelectIndustryListener mIndustryListener;

    /**
     * onBack runs whether or not a listener is set, so a tap always closes this screen.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {

            if (mIndustryListener != null) {
                mIndustryListener.onSelectListener(mData.get(position));
            }
            onBack();
        }
    };

    @Override
    public void onResponse(String api, Map<String, Object> response) {
        super.onResponse(api, response);
        try {
            if (api.equals("api/chamberindustries")) {
                // Clearing first makes a repeated reply replace the rows rather than append to
                // them.
                mData.clear();
                // If "data" is missing or is not a list, this throws and the catch below shows the
                // message in a dialog.
                List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
                mData.addAll(data);
                // With zero entries the list is hidden and ll_not_record is shown; with one or
                // more it is the other way round.
                rv_RecyclerView.setVisibility(mData.size() != 0 ? View.VISIBLE : View.GONE);
                ll_not_record.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Passing null turns off the callback; taps still close the fragment.
     */
    public void setIndustryListener(OnSelectIndustryListener mIndustryListener) {
        this.mIndustryListener = mIndustryListener;
    }

    public interface OnSelectIndustryListener {
        void onSelectListener(Map<String, Object> item);
    }
}
