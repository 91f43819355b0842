/*
 * Lists the user's personal videos in a paged grid with pull-to-refresh, load-more and
 * swipe-to-delete. Refresh and load-more change curPage and refreshType, then call onStartRequest.
 * onResponse and loadFail read those two fields to decide whether to replace or append rows, how
 * to end the refresh animation, and whether to roll the page back. Tapping a video plays the local
 * copy if one exists. Otherwise the presenter downloads it, and the download callbacks offer to
 * open the file.
 */
package com.sm.chamber.app.fragment.document;

import android.content.DialogInterface;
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
import com.sm.chamber.app.adapter.PersonalVideoAdapter;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalVideoFragment extends BaseFragment<DownloadView, DocumentPresenter<DownloadView>>
        implements DownloadView, SwipeMenuItemClickListener {
    public static final String TAG = PersonalVideoFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    SwipeMenuRecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private PersonalVideoAdapter mAdapter;
    /**
     * Row maps in display order. Swipe-delete and row taps use adapter positions as direct indexes
     * into this list.
     */
    private List<Map<String, Object>> mData;

    /**
     * Marks what the pending request is for. 0 means no user-started request, 1 means a refresh
     * that replaces the rows, and 2 means a load-more that appends them. onResponse and loadFail
     * reset it to 0.
     */
    private int refreshType = 0;
    /**
     * The page to request. A refresh resets it to 1 and a load-more increments it. It is
     * decremented again when a load-more fails or returns no rows.
     */
    private int curPage = 1;

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(final int position, View view) {

            try {
                File file;
                // The server's file_name names the cached copy, so VIDEO_PATH plus that name is
                // where a finished download is looked for.
                final String fileName = "" + mData.get(position).get("file_name");
                file = new File(Constant.VIDEO_PATH + fileName);
                // An existing regular file is opened as it is, with no network access.
                if (file.exists() && file.isFile()) {
                    openFile(file.getAbsolutePath());
                } else {
                    // The download waits for confirmation only on mobile data when
                    // "wifi_download_video" is false. In every other case it starts at once.
                    if (NetworkUtils.isMobileData() && !SharedTools
                            .getInstance(getContext()).onGetBoolean("wifi_download_video")) {
                        onShowDoubleBtnDilog(getString(R.string.string_wifi_download_video), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    ipresenter.onDownloadFile("" + mData.get(position).get("file_path"), fileName);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                } finally {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else {
                        ipresenter.onDownloadFile("" + mData.get(position).get("file_path"),
                                fileName);
                    }
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure while handling the tap, such as a missing row, is shown to the user
                // as a dialog.
                onShowDialog(ex.getMessage());
            }


        }
    };

    public static PersonalVideoFragment getInstance() {
        return new PersonalVideoFragment();
    }

    @Override
    protected DocumentPresenter<DownloadView> createPresenter() {
        return new DocumentPresenter<DownloadView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }


    @Override
    protected void initView() throws Exception {

        mData = new ArrayList<>();

        tv_title.setText("视频");

        onInitRecyclerView_G(rv_RecyclerView, DensityUtil.dp2px(getActivity(), 10), 2);

        // Each row gets a single red delete item in its right-side menu, 100dp wide and as tall as
        // the row.
        rv_RecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setWidth(DensityUtil.dp2px(getContext(), 100))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setBackgroundColorResource(R.color.color_red)
                        .setText("删除")
                        .setTextColorResource(R.color.color_white)
                        .setTextSize(16);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        rv_RecyclerView.setSwipeMenuItemClickListener(this);

        mAdapter = new PersonalVideoAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        initRefresh();
        // This starts the refresh listener set up in initRefresh, so the first load uses curPage 1
        // and refreshType 1. initRefresh must run before this line.
        refreshLayout.autoRefresh();

    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            onBack();
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        try {

            int direction = menuBridge.getDirection();
            int position = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // Deletion runs only when the reported direction is negative. The adapter position is
            // passed along, and the "api/delfile" branch of onResponse later reads a position back
            // from the response map to remove the row.
            if (direction < 0) {
                ipresenter.onDeleteDocFile(position, mData.get(position).get("id") + "");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            onShowDialog(ex.getMessage());
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starts again from the first page, and the response will clear the current rows.
                curPage = 1;
                refreshType = 1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before the request. loadFail and an empty response undo this, so a
                // retry asks for the same page.
                curPage++;
                refreshType = 2;
                onStartRequest();
            }
        });

    }

    private void onStartRequest() {
        try {
            // The second argument is the current page. The first one stays fixed at 1 on this
            // screen.
            ipresenter.onLoadPersonalFile(1, curPage);

        } catch (Exception ex) {
            ex.printStackTrace();
            onShowDialog(ex.getMessage());
        }

    }

    @Override
    public void loadFail(String err) {
        super.loadFail(err);
        // Only the animation that is running gets finished. A failed load-more also rolls curPage
        // back, so the next swipe requests the same page again. For example, if page 3 fails,
        // curPage returns to 2 and the next load-more asks for 3 again.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // The empty-state switch only matters when a user action was pending, and refreshType is
        // cleared here so the next response is not treated as a refresh.
        if (refreshType != 0) {
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

        }

    }

    @Override
    public void onResponse(String url, Map<String, Object> map) {
        super.onResponse(url, map);

        if (url.equals("api/myfiles")) {
            List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
            // A refresh drops the old rows before the new page is added and re-enables load-more.
            // Any other request is treated as a page being appended.
            if (refreshType == 1) {
                mData.clear();
                refreshLayout.finishRefresh(200);
                refreshLayout.resetNoMoreData();
            } else {
                // Fewer than 10 rows means this was the last page, so load-more is disabled. A
                // full page of 10 or more leaves it enabled.
                if (data.size() < 10) {
                    if (data.size() == 0) {
                        // An empty page was not a real page, so curPage goes back. For example, if
                        // page 4 returns nothing, curPage becomes 3 again.
                        curPage--;
                    }
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(200);
                }
            }
            // The rows are added after the clear on refresh, so a refresh ends with exactly the
            // new page.
            mData.addAll(data);

            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

            mAdapter.notifyDataSetChanged();
            refreshType = 0;
        } else if (url.equals("api/delfile")) {

            // The position comes back as an object and is parsed from its string form. The row at
            // that index is removed and only that item is animated out.
            int position = Integer.parseInt("" + map.get("position"));
            mData.remove(position);
            mAdapter.notifyItemRemoved(position);

            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);


        }
    }

    /**
     * Hands the file to a helper that opens it with the activity as context.
     */
    public void openFile(final String path) {
        EaseCompat.openFile(new File(path), getActivity());
    }

    @Override
    public void downloadProgress(int progress) {
    }

    /**
     * Runs after a download finishes, and opens the file only if the user confirms.
     */
    @Override
    public void downloadSuccess(final String path) {
        onShowDoubleBtnDilog("下载完成，是否打开？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openFile(path);
            }
        });
    }

    /**
     * Shows the download error in a single-button dialog that only dismisses itself.
     */
    @Override
    public void downloadError(String err) {
        onShowDialog("提示", err, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
    }
}
