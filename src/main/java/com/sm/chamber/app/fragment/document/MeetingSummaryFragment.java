/*
 * Shows a paged list of meeting summaries with pull-to-refresh and load-more. initView builds the
 * list and calls autoRefresh; the refresh listener then sets curPage and refreshType, and
 * onStartRequest asks the presenter for that page. onResponse later reads refreshType to decide
 * whether to replace or append rows and how to close the refresh header or footer. mData is the
 * one list the adapter holds, so it is only cleared and refilled, never replaced. Tapping a row
 * opens MeetingSummaryDetailsFragment, and the download callbacks offer to open a finished file.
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
import com.hyphenate.easeui.model.EaseCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.MeetingRecordsAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.DocumentPresenter;
import com.sm.chamber.app.view.DownloadView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingSummaryFragment extends BaseFragment<DownloadView, DocumentPresenter<DownloadView>> implements DownloadView {
    public static final String TAG = MeetingSummaryFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    /**
     * Created in initView and handed to the adapter. Later code changes it in place so the adapter
     * keeps seeing the same list.
     */
    private List<Map<String, Object>> mData;
    private MeetingRecordsAdapter mAdapter;

    /**
     * 0 when idle, 1 while a pull-to-refresh request is pending and 2 while a load-more request is
     * pending. onResponse branches on it and sets it back to 0.
     */
    private int refreshType = 0;
    /**
     * Page number sent to the presenter. A refresh sets it to 0 and each load-more adds one, so
     * after a refresh the next load-more asks for page 1.
     */
    private int curPage = 1;

    public static MeetingSummaryFragment getInstance() {
        return new MeetingSummaryFragment();
    }

    @Override
    protected DocumentPresenter<DownloadView> createPresenter() {
        return new DocumentPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();

        tv_title.setText("会议纪要");

        onInitRecyclerView_L(rv_RecyclerView, 5);
        mAdapter = new MeetingRecordsAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        initRefresh();
        // Fires the refresh listener set in initRefresh, so initRefresh must run before this or
        // the first page is never requested.
        refreshLayout.autoRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 0;
                refreshType = 1;
                onStartRequest();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshType = 2;
                curPage++;
                onStartRequest();
            }
        });
    }

    /**
     * Builds the details screen's arguments from the tapped row. Each value goes through string
     * concatenation, so a missing key arrives as the text "null" rather than as a null.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", mData.get(position).get("group_id")+"");
            bundle.putString("chamber_name", mData.get(position).get("chamber_name")+"");

            // The chamber map travels as a Serializable inside the bundle, with chamber_name
            // stored under the key name.
            Map<String, Object> chamber = new HashMap<>();
            chamber.put("name", mData.get(position).get("chamber_name") + "");
            chamber.put("chamber_id", mData.get(position).get("chamber_id") + "");
            bundle.putSerializable("chamber", (Serializable) chamber);

            onStartFragment(MeetingSummaryDetailsFragment.getInstance(),
                    MeetingSummaryDetailsFragment.TAG, bundle);
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBack();
                break;

            default:
                break;
        }
    }

    /**
     * A failure thrown while starting the request is only printed, and nothing here closes the
     * refresh header or footer.
     */
    private void onStartRequest() {
        try {
            ipresenter.onLoadMeetingSummary(curPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);

        // Only the group list response is handled; its rows sit two levels down, under data and
        // then data again.
        if (url.equals("api/getDelGroupList")) {
            Map<String, Object> data = (Map<String, Object>) result.get("data");
            List<Map<String, Object>> List = (List<Map<String, Object>>) data.get("data");

            // A refresh replaces the list and re-enables load-more. Any other state is treated as
            // a load-more: a page under 10 rows marks the end, and an empty page also steps
            // curPage back. For example, if page 3 returns nothing, curPage returns to 2 for the
            // next attempt.
            if (refreshType == 1) {
                mData.clear();
                refreshLayout.finishRefresh(200);
                refreshLayout.resetNoMoreData();
            } else {
                if (List.size() < 10) {
                    if (List.size() == 0) {
                        curPage--;
                    }
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(200);
                }
            }

            mData.addAll(List);
            // With no rows the list is hidden and the empty-state layout is shown; the reverse
            // holds once any row exists.
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();

            refreshType = 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }

    @Override
    public void downloadSuccess(String message) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openFile(message);
            }
        };
        onShowDoubleBtnDilog("下载完成，是否打开？", listener);
    }

    @Override
    public void downloadProgress(int progress) {

    }

    @Override
    public void downloadError(String message) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        onShowDialog("提示", message, "确定", listener);
    }

    /**
     * Wraps the path in a File and lets EaseCompat choose how to open it.
     */
    public void openFile(String path) {
        File file = new File(path);
        EaseCompat.openFile(file, getActivity());
    }

}
