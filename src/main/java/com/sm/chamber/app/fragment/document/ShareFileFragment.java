/*
 * Lists shared files page by page through the presenter, filtered by the file type chosen in a
 * radio group, with pull-to-refresh, load-more, a swipe-out delete gated by the cached chamber
 * list, and tap-to-view or download-and-open. mData backs the adapter, and every change to it is
 * followed by a notify call. The refresh listeners set curPage and refreshType before
 * onStartRequest, and onResponse or loadFail read them to decide whether to clear, append or roll
 * the page back. The filter buttons are made unclickable while a request runs. They become
 * clickable again 500 ms after a successful list load, or at once on failure.
 */
package com.sm.chamber.app.fragment.document;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.constant.Constant;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.hyphenate.easeui.model.EaseCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.ShareFileAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.LookImageFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.DocumentPresenter;
import com.sm.chamber.app.view.ShareFileView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareFileFragment extends BaseFragment<ShareFileView, DocumentPresenter<ShareFileView>> implements ShareFileView, SwipeMenuItemClickListener {
    public static final String TAG = ShareFileFragment.class.getName();

    @BindView(R.id.rv_RecyclerView)
    SwipeMenuRecyclerView rv_RecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rg_file_type)
    RadioGroup rg_file_type;

    @BindView(R.id.rb_all_file)
    RadioButton rb_all_file;

    @BindView(R.id.rb_image_file)
    RadioButton rb_image_file;

    @BindView(R.id.rb_video_file)
    RadioButton rb_video_file;

    @BindView(R.id.rb_file)
    RadioButton rb_file;

    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;


    @BindView(R.id.tv_title)
    TextView tv_title;

    private ShareFileAdapter mAdapter;

    /**
     * Rows shown by the list; the same instance is handed to ShareFileAdapter, so adapter
     * positions index directly into it.
     */
    private List<Map<String, Object>> mData;

    /**
     * Chamber entries copied from the cached "chamber" data in initView; read only by the delete
     * permission check.
     */
    private List<Map<String, Object>> mChamberList;

    /**
     * File type sent with each list request; holds -1 until onSelectedChange stores a type.
     */
    private int mType = -1;

    public static ShareFileFragment getInstance() {
        return new ShareFileFragment();
    }

    @Override
    protected DocumentPresenter<ShareFileView> createPresenter() {
        return new DocumentPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_share_file;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        mChamberList = new ArrayList<>();
        tv_title.setText("共享文件");

        onInitRecyclerView_L(rv_RecyclerView, 5);
        // The list is copied only when the key exists with a non-null value; otherwise
        // mChamberList stays empty and every delete attempt ends in the no-permission toast.
        Map<String, Object> resultMap = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, "chamber");
        if (resultMap.containsKey("chamber") && resultMap.get("chamber") != null) {
            List<Map<String, Object>> chamberList = (List<Map<String, Object>>) resultMap.get("chamber");
            mChamberList.addAll(chamberList);
        }
        rg_file_type.setOnCheckedChangeListener(new OnCheckListener<>(this));

        onInitRefreshLayout();

        rb_all_file.setChecked(true);

        // Each row gets exactly one right-side item, 100dp wide and full row height, which
        // onItemClick treats as delete.
        rv_RecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth(DensityUtil.dp2px(getContext(), 100));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setBackgroundColorResource(R.color.color_red);
                deleteItem.setText("删除");
                deleteItem.setTextColorResource(R.color.color_white);
                deleteItem.setTextSize(16);

                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        rv_RecyclerView.setSwipeMenuItemClickListener(this);
        // mAdapter stays null until here, so any onSelectedChange call made earlier in initView
        // skips notifying it.
        mAdapter = new ShareFileAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            onBack();
        }
    }

    /**
     * A negative direction is the right-side menu, the only one populated. A delete goes ahead
     * only if some cached chamber has the same chamber_id and an upload_share that prints as "1".
     * For example, row chamber_id 7 with cached entry {chamber_id 7, upload_share 1} passes. The
     * adapter position is sent with the delete so the response can remove that row.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        try {
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            int adapterPosition = menuBridge.getAdapterPosition();
            if (direction < 0) {
                boolean HHHH = false;
                // Values are joined with "" so a missing key compares as the text "null" instead
                // of throwing.
                String chamber_id = mData.get(adapterPosition).get("chamber_id") + "";
                for (int i = 0; i < mChamberList.size(); i++) {
                    Map<String, Object> items = mChamberList.get(i);
                    String chamber_id2 = items.get("chamber_id") + "";
                    String upload_share = items.get("upload_share") + "";


                    if ((chamber_id.equals(chamber_id2)) && upload_share.equals("1")) {
                        HHHH = true;
                    }
                }
                if (HHHH) {
                    Map<String, Object> items = mData.get(adapterPosition);
                    // Rows carrying a "num" key are deleted by create_time, user_id and
                    // chamber_id; all other rows by their id.
                    if (items.containsKey("num")) {
                        ipresenter.onDeleteDocFile(adapterPosition, items.get("create_time") + "", items.get("user_id") + "", items.get("chamber_id") + "");
                    } else {
                        ipresenter.onDeleteDocFile(adapterPosition, items.get("id") + "");
                    }
                }else {
                    ToastUtils.onToast("没有权限");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Makes the filter buttons clickable again; onResponse posts to it 500 ms after a list load.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            setDisableRadio(true);
        }
    };

    /**
     * Refresh restarts at page 1 with refreshType 1, so onResponse clears old rows. Load-more
     * advances the page with refreshType 2, so new rows are appended.
     */
    private void onInitRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                refreshType = 1;

                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; loadFail or an empty result steps it
                // back.
                curPage = curPage + 1;
                refreshType = 2;
                onStartRequest();
            }
        });
    }

    /**
     * The buttons are blocked so the type cannot change mid-request. If the call throws here no
     * callback will arrive, so they are unblocked in the catch.
     */
    private void onStartRequest() {
        try {
            setDisableRadio(false);
            ipresenter.onLoadShareFile(curPage, mType);

        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());

            setDisableRadio(true);
        }
    }

    private int refreshType = 0;// 0默认 1刷新 2加载更多
    private int curPage = 1;

    /**
     * A failed load-more decrements curPage so the next attempt asks for the same page again: page
     * 3 fails, curPage returns to 2, and the next load-more requests 3. The empty-state views are
     * only recomputed when a refresh or load-more was in flight.
     */
    @Override
    public void loadFail(String error) {
        super.loadFail(error);
        setDisableRadio(true);

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshType != 0) {
            refreshType = 0;

            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String ifspath, Map<String, Object> result) {
        super.onResponse(ifspath, result);

        try {
            if (ifspath.equals("api/sharefiles")) {
                List<Map<String, Object>> items = (List<Map<String, Object>>) result.get("data");

                // On refresh, old rows are dropped before the new page is appended.
                if (refreshType == 1) {
                    mData.clear();

                    refreshLayout.finishRefresh(100);
                } else {
                    // An empty page ends load-more and steps curPage back, e.g. page 4 returning
                    // nothing leaves curPage at 3.
                    if (items.size() == 0) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                        curPage--;
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                refreshType = 0;
                mData.addAll(items);

                ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

                mAdapter.notifyDataSetChanged();

                handler.sendMessageDelayed(new Message(), 500);
            } else if (ifspath.equals("api/delfile")) {
                int position = Integer.parseInt(result.get("position") + "");
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
                rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * The rows are cleared at once so rows of the previous type never show under the new filter.
     * autoRefresh then triggers onRefresh, reloading from page 1.
     */
    @Override
    public void onSelectedChange(int type) {
        mType = type;
        mData.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        refreshLayout.autoRefresh();
    }


    /**
     * Tapping a row takes one of two paths. A row with file_type 0 opens the image viewer with the
     * whole row map. Any other type opens the local copy under Constant.FILE_PATH when present, or
     * else starts a download whose result arrives in downloadSuccess or downloadError. On mobile
     * data, unless the matching preference flag is true, a confirm dialog comes first.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            try {
                Map<String, Object> items = mData.get(position);
                int file_type = Integer.parseInt(items.get("file_type") + "");
                if (file_type == 0) {
                    Bundle bundle = new Bundle();
                    // The row map must be Serializable; if it is not, the cast throws and the
                    // catch below shows the message.
                    bundle.putSerializable("data", (Serializable) items);
                    bundle.putInt("type", 1);

                    if (NetworkUtils.isMobileData() && !SharedTools.getInstance(getContext()).onGetBoolean("wifi_download_img")) {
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
                } else {
                    String file_name = items.get("file_name") + "";
                    File file = new File(Constant.FILE_PATH + file_name);
                    // Rejects names whose resolved path leaves Constant.FILE_PATH, such as one
                    // starting with "../", before any existence check or download.
                    if (!isInsideFolder(file, Constant.FILE_PATH)) {
                        onShowDialog("文件名无效");
                        return;
                    }
                    if (file.exists() && file.isFile()) {
                        openFile(file.getAbsolutePath());
                    } else {
                        if (NetworkUtils.isMobileData() && !SharedTools.getInstance(getContext()).onGetBoolean("wifi_download_video")) {
                            // file_type 1 uses the video prompt text; any other non-image type
                            // uses the generic file prompt.
                            onShowDoubleBtnDilog(getString(file_type == 1 ? R.string.string_wifi_download_video : R.string.string_wifi_download_file), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try{
                                        ipresenter.onDownloadFile(items.get("file_path") + "", file_name);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                        onShowDialog(e1.getMessage());
                                    } finally {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            ipresenter.onDownloadFile(items.get("file_path") + "", file_name);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Asks before opening the file at the path the download produced.
     */
    @Override
    public void downloadSuccess(String path) {
        onShowDoubleBtnDilog("下载完成，是否打开？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                openFile(path);
            }
        });
    }

    @Override
    public void downloadProgress(int progress) {
    }

    @Override
    public void downloadError(String error) {
        onShowDialog("提示", error, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public void openFile(String path) {
        EaseCompat.openFile(new File(path), getActivity());
    }

    /**
     * Both paths are canonicalized, and the base gets a trailing separator before the prefix test.
     * With folder "/data/files", "/data/files/../a.txt" resolves to "/data/a.txt" and fails. The
     * separator also stops "/data/files2/x" from matching "/data/files".
     */
    private static boolean isInsideFolder(File file, String folder) throws IOException {
        String base = new File(folder).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * true lets all four filter buttons take taps; false blocks them.
     */
    private void setDisableRadio(boolean status) {
        rb_all_file.setClickable(status);
        rb_image_file.setClickable(status);
        rb_video_file.setClickable(status);
        rb_file.setClickable(status);
    }
}
