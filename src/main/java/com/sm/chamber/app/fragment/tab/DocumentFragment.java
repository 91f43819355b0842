/*
 * Shows a titled list whose rows open document sub-screens. initView creates the row list, gives
 * it to a DocumentAdapter together with the row listener, and then asks the presenter for data.
 * The presenter's reply reaches onResponse, which appends the rows and refreshes the adapter.
 * Tapping row 0, 1 or 2 starts the matching fragment, and the back row leaves the screen.
 */
package com.sm.chamber.app.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.DocumentAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.document.MeetingSummaryFragment;
import com.sm.chamber.app.fragment.document.PersonalFileFragment;
import com.sm.chamber.app.fragment.document.ShareFileFragment;
import com.sm.chamber.app.presenter.DocumentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文献下载：共享文件、会议纪要、个人文件三个入口
 */
public class DocumentFragment extends BaseFragment<BaseView, DocumentPresenter<BaseView>> implements BaseView {
    public static final String TAG = DocumentFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    /**
     * Starts empty in initView and only grows: onResponse appends rows and nothing here clears
     * them.
     */
    private List<Map<String, Object>> mData;
    private DocumentAdapter mAdapter;

    public static DocumentFragment getInstance() {
        return new DocumentFragment();
    }

    @Override
    protected DocumentPresenter<BaseView> createPresenter() {
        return new DocumentPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {
        // The list and adapter are created before the load request, so when a reply reaches
        // onResponse, both mData and mAdapter already exist.
        mData = new ArrayList<>();
        tv_title.setText("文献下载");
        onInitRecyclerView_L(rv_RecyclerView, 1f);
        mAdapter = new DocumentAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        ipresenter.onLoadDocumentList();
    }

    /**
     * As a field initializer this is set when the fragment is constructed, so it is non-null by
     * the time initView passes it to the adapter.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // Positions outside 0 to 2 fall through with no action, so a new row needs its own
            // case here.
            switch (position) {
                case 0:
                    onStartFragment(ShareFileFragment.getInstance(), ShareFileFragment.TAG);
                    break;
                case 1:
                    onStartFragment(MeetingSummaryFragment.getInstance(), MeetingSummaryFragment.TAG);
                    break;
                case 2:
                    onStartFragment(PersonalFileFragment.getInstance(), PersonalFileFragment.TAG);
                    break;
            }
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        onBack();
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        // Only replies keyed "1" change the list; other keys get only the base handling from
        // super. The "data" entry is cast unchecked, and its rows are added after the ones already
        // shown.
        if (url.equals("1")) {
            mData.addAll((List<Map<String, Object>>) result.get("data"));
            mAdapter.notifyDataSetChanged();
        }
    }
}
