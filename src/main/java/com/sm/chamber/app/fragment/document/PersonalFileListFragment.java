/*
 * Shows one category of the user's files as a paged list: a tap opens or downloads a file, and a
 * swipe reveals a delete button. Pull-to-refresh and load-more set curPage and refreshType, and
 * onStartRequest asks the presenter for that page. onResponse or loadFail later use refreshType to
 * replace or append rows and to close the refresh header or footer. Deletes and downloads also go
 * through the presenter, and their results come back through onResponse and the DownloadView
 * callbacks. mData is the single list the adapter holds and is changed only in place.
 */
package com.sm.chamber.app.fragment.document;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.constant.Constant;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.SharedTools;
import com.hyphenate.easeui.model.EaseCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.DocumentFileAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.DocumentPresenter;
import com.sm.chamber.app.view.DownloadView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalFileListFragment extends BaseFragment<DownloadView, DocumentPresenter< DownloadView >> implements DownloadView,
        SwipeMenuItemClickListener {
    public static final String TAG = PersonalFileListFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView)
    SwipeMenuRecyclerView rv_RecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private List<Map<String, Object>> mData;
    private DocumentFileAdapter mAdapter;

    private int refreshType = 0;
    private int curPage = 1;

    public static PersonalFileListFragment getInstance() {
        return new PersonalFileListFragment();
    }

    @Override
    protected DocumentPresenter<DownloadView> createPresenter() {
        return new DocumentPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();

        // The caller must set arguments with a title; without a bundle this line throws before the
        // list is built.
        Bundle bundle = getArguments();
        bundle.getInt("type");
        String title = bundle.getString("title");

        tv_title.setText(title);

        onInitRecyclerView_L(rv_RecyclerView, 7);
        // Every row gets the same single right-side item, 100dp wide and full height, labelled for
        // deletion. Clicks on it reach onItemClick through the listener set below.
        rv_RecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                {

                    SwipeMenuItem rightItem0 = new SwipeMenuItem(getContext());

                    rightItem0.setWidth(DensityUtil.dp2px(getContext(), 100));
                    rightItem0.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    rightItem0.setBackgroundColorResource(R.color.color_red);
                    rightItem0.setText("删除");
                    rightItem0.setTextColorResource(R.color.color_white);
                    rightItem0.setTextSize(16);

                    rightMenu.addMenuItem(rightItem0);
                }
            }
        });

        rv_RecyclerView.setSwipeMenuItemClickListener(this);

        mAdapter = new DocumentFileAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        initRefresh();
        // Runs the refresh listener, so the first page is loaded with curPage 1 and refreshType 1.
        refreshLayout.autoRefresh();
    }

    /**
     * A tap opens the file if it is already under Constant.FILE_PATH and downloads it otherwise.
     * The row's file name is first checked so it cannot point outside that directory, and a
     * rejected name shows its message in a dialog through the outer catch.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            try {
                String name = mData.get(position).get("file_name") + "";
                if (!isInsideFileDir(name)) {
                    throw new IOException("Invalid file name: " + name);
                }

                File file = new File(Constant.FILE_PATH + name);
                if (file.exists() && file.isFile()) {
                    openFile(Constant.FILE_PATH + name);
                } else {
                    // On mobile data the download waits for the user to confirm, unless the
                    // wifi_download_video preference is true. On any other connection it starts at
                    // once.
                    if (NetworkUtils.isMobileData() &&
                            !SharedTools.getInstance(getContext()).onGetBoolean("wifi_download_video")) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    ipresenter.onDownloadFile(mData.get(position).get("file_path") + "", name);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    dialog.dismiss();
                                }
                            }
                        };
                        onShowDoubleBtnDilog(getString(R.string.string_wifi_download_file), listener);
                    } else {
                        ipresenter.onDownloadFile(mData.get(position).get("file_path") + "", name);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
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

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        try {
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();

            if (direction < 0) {
                ipresenter.onDeleteDocFile(adapterPosition, mData.get(adapterPosition).get("id") + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1 and marks the request as a refresh.
                curPage = 1;
                refreshType = 1;
                onStartRequest();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                curPage++;
                refreshType = 2;
                onStartRequest();
            }
        });
    }

    private void onStartRequest() {
        try {
            // Always sends 2 as the first argument together with the current page.
            ipresenter.onLoadPersonalFile(2, curPage);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void loadFail(String error) {
        super.loadFail(error);

        // A failed load-more steps curPage back, so the next attempt asks for the same page again.
        // For example, a failed page 4 leaves curPage at 3 before the next increment.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // The list and empty state are updated only when a paging request was pending, so failures
        // of other requests change nothing here beyond the base call.
        if (refreshType != 0) {
            refreshType = 0;

            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);

        try {
            if (url.equals("api/myfiles")) {
                List<Map<String, Object>> List = (List<Map<String, Object>>) result.get("data");

                // A refresh replaces the rows and re-enables load-more. Otherwise the answer is
                // taken as a load-more page: fewer than 10 rows marks the end, and an empty page
                // also undoes the increment, so an empty page 3 leaves curPage at 2.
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
                rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();

                refreshType = 0;
            } else if (url.equals("api/delfile")) {
                // The position comes back with the delete response. A missing or non-numeric
                // value, or one outside mData, throws and is shown in a dialog by the catch below.
                int position = Integer.parseInt(result.get("position") + "");
                mData.remove(position);

                // notifyItemRemoved updates just that row instead of redrawing the whole list.
                mAdapter.notifyItemRemoved(position);

                rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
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

    public void openFile(String path) {
        File file = new File(path);
        EaseCompat.openFile(file, getActivity());
    }

    /**
     * Resolves both the directory and the candidate to canonical paths, which removes .. segments
     * and follows links, and requires the candidate to sit strictly below the directory. With a
     * directory path /d/files/, the name a.pdf gives /d/files/a.pdf and passes, while ../b gives
     * /d/b and fails. An empty name resolves to the directory itself and fails the length test.
     * Appending the separator stops a sibling such as /d/files2 from matching the prefix.
     */
    private boolean isInsideFileDir(String name) throws IOException {
        String base = new File(Constant.FILE_PATH).getCanonicalPath();
        String target = new File(Constant.FILE_PATH + name).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix) && target.length() > prefix.length();
    }

}
