/*
 * Shows a paged list of meeting-summary records for one group, fetched through the presenter and
 * rendered by MettingDetailAdapter. initView reads the chamber map, group_id and chamber_name from
 * the arguments, wires the adapter and the refresh listeners, then calls autoRefresh, so the first
 * request goes through the pull-to-refresh listener. onStartRequest sends curPage and group_id,
 * and onResponse merges the returned rows into mData according to refreshType, which each listener
 * sets before its request. Tapping a record routes on its type field to an image viewer, map
 * navigation, audio playback, file opening or a user profile. One MediaPlayer is shared with the
 * adapter and released in onDestroyView.
 */
package com.sm.chamber.app.fragment.document;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseCompat;
import com.hyphenate.easeui.ui.EaseShowNormalFileActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.MettingDetailAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;
import com.sm.chamber.app.presenter.DocumentPresenter;
import com.sm.chamber.app.tools.MapNaviUtils;
import com.sm.chamber.app.view.DownloadView;
import com.sm.chamber.app.weight.PhotoShowDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 会议纪要详情
 */
public class MeetingSummaryDetailsFragment extends BaseFragment<DownloadView, DocumentPresenter<DownloadView>> implements DownloadView {
    public static final String TAG = MeetingSummaryDetailsFragment.class.getName();


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    /**
     * Chamber map read from the "chamber" argument; its chamber_id builds the business-card id
     * prefix, and the whole map is forwarded to the profile screen.
     */
    private Map<String, Object> mChamber;

    /**
     * The same list instance is handed to the adapter in initView, so rows are cleared and
     * appended in place rather than the field being reassigned.
     */
    private List<Map<String, Object>> mData;
    /**
     * Tap handler passed to the adapter. The row's type is turned into a string by concatenation,
     * so it only matches when the value prints as the bare digit; types 1 and 4, and any type not
     * listed, do nothing.
     */
    MettingDetailAdapter.OnMessgeClickListener mListener = new MettingDetailAdapter.OnMessgeClickListener() {
        @Override
        public void onListener(int position, View messageView) {
            String type = "" + mData.get(position).get("type");
            switch (type) {
                case "1":
                    break;
                case "2": //图片
                    // The photo dialog takes a list, so the single content URL is wrapped in a
                    // one-item list.
                    List<String> itemList = new ArrayList<>();
                    itemList.add("" + mData.get(position).get("content"));
                    new PhotoShowDialog(getContext(), itemList, 5).show();
                    break;
                case "4":
                    break;
                case "6": //位置
                    System.out.println(mData.get(position));
                    try {
                        // append holds a serialized map whose address, lat and lon feed
                        // navigation; a missing coordinate becomes the text "null", parseDouble
                        // throws, and the catch below silently drops the tap.
                        Map<String, Object> append = StringToMap.onString2Map("" + mData.get(position).get("append"));
                        onLocationNav("" + append.get("address"), Double.parseDouble("" + append.get("lat")), Double.parseDouble("" + append.get("lon")));
                    } catch (Exception exception) {

                    }
                    break;
                case "7": //音频
                    try {
                        StringToMap.onString2Map("" + mData.get(position).get("append"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        String url = "" + mData.get(position).get("content");
                        // The same tap toggles playback: a playing clip is stopped, otherwise the
                        // player is reset to the idle state, which setDataSource requires, and
                        // then loaded with this row's content URL.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        } else {
                            // initializes media player
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(url);
                            // prepareAsync() returns at once; playback starts when the source is
                            // ready.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.prepareAsync(); // might take long! (for buffering, etc)
                        }
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Only IOException, such as from setDataSource, reaches this toast.
                        ToastUtils.onToast("播放失败");
                    }
                    break;
                case "3": //文件
                    final String filePath = "" + mData.get(position).get("content");
                    File file = new File(filePath);
                    // content may be a path on this device; when that file exists it opens
                    // directly through EaseUI.
                    if (file.exists()) {
                        EaseCompat.openFile(file, getContext());
                    } else {
                        // Otherwise the append map supplies the display name; if it cannot be
                        // parsed, a toast is shown and break leaves the switch before fileMap is
                        // used.
                        Map<String, Object> fileMap = null;
                        try {
                            fileMap = StringToMap.onString2Map("" + mData.get(position).get("append"));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            ToastUtils.onToast("文件信息有误");
                            break;
                        }
                        // A file-send message built from the path is passed to
                        // EaseShowNormalFileActivity, together with the name and the path as
                        // extras.
                        EMMessage message = EMMessage.createFileSendMessage(filePath, "" + fileMap.get("file_name"));
                        getContext().startActivity(new Intent(getContext(), EaseShowNormalFileActivity.class).putExtra("msg", message).putExtra("custom_file_name", "" + fileMap.get("file_name")).putExtra("custom_server_path", filePath));
                    }
                    break;
                case "9": //名片 跳转个人主页
                    System.out.println(mData.get(position));
                    Bundle bundle = new Bundle();
                    // Example: chamber_id 12 gives the prefix "sjh_12_" of length 7, so an imId of
                    // "sjh_12_345" yields user_id "345". An imId shorter than the prefix makes
                    // substring throw, which lands in the catch.
                    String userPrefix = "sjh_" + String.valueOf(mChamber.get("chamber_id")) + "_";
                    try {
                        Map<String, Object> stringObjectMap = StringToMap.onString2Map("" + mData.get(position).get("append"));
                        bundle.putString("user_id", ("" + stringObjectMap.get("imId")).substring(userPrefix.length()));
                        bundle.putString("chamber_id", "" + String.valueOf(mChamber.get("chamber_id")));
                        bundle.putString("nick_name", "" + stringObjectMap.get("name"));
                        bundle.putString("user_head", "" + stringObjectMap.get("header"));
                        // The cast holds because mChamber itself came from getSerializable.
                        bundle.putSerializable("chamber", (Serializable) mChamber);
                    } catch (Exception exception) {
                        Log.e("错误信息", "" + exception.getMessage());
                        ToastUtils.onToast("名片信息有误");
                        break;
                    }
                    // Reached only when every card field was read; the catch breaks out of the
                    // switch before this line.
                    onStartFragment(UserIntroFragment.getInstance(), UserIntroFragment.TAG, bundle);
                    break;
            }
        }

        @Override
        public void onHeader(int position) {

        }
    };

    /**
     * The caller must set arguments holding chamber, group_id and chamber_name, since initView
     * reads them from getArguments().
     */
    public static MeetingSummaryDetailsFragment getInstance() {
        return new MeetingSummaryDetailsFragment();
    }

    @Override
    protected DocumentPresenter<DownloadView> createPresenter() {
        return new DocumentPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }

    private MettingDetailAdapter mAdapter;
    /**
     * Tells onResponse how to merge a page: 1 replaces mData, while 2 and 0 both take the append
     * branch.
     */
    private int refreshType = 0; // 0 默认 1 下拉 2上拉
    /**
     * Page number sent to the presenter; the refresh listener resets it to 0 and load-more
     * increments it.
     */
    private int curPage = 1;

    private String group_id = "";
    private String chamberName = "";

    @Override
    protected void initView() throws Exception {
        // ll_layout has no binding, so it is looked up here; it anchors the navigation popup.
        ll_layout = getView().findViewById(R.id.ll_layout);
        mData = new ArrayList<>();
        tv_title.setText("会议纪要详情");
        mChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        onInitRecyclerView_L(rv_RecyclerView, 5);
        // Created before the adapter because the adapter receives this same player.
        mediaPlayer = new MediaPlayer();
        group_id = "" + getArguments().get("group_id");
        chamberName = "" + getArguments().get("chamber_name");
        mAdapter = new MettingDetailAdapter(getActivity(), mData, mListener, chamberName, mediaPlayer);
        rv_RecyclerView.setAdapter(mAdapter);
        initRefresh();
        // Starts the first load through the refresh listener, so mData is cleared and the
        // no-more-data state reset.
        refreshLayout.autoRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 0;
                refreshType = 1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                refreshType = 2;
                // Incremented before the request; onResponse steps it back if the page comes back
                // empty.
                curPage++;
                onStartRequest();
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBack();
                break;
        }
    }

    LinearLayout ll_layout;
    private CustomPopup popup;

    /**
     * Opens a bottom popup offering two map apps for navigation to the given address and
     * coordinates.
     */
    private void onLocationNav(String companyAddress, double lat, double lng) {
        final List<String> list = new ArrayList<String>();
        list.add("高德导航");
        list.add("百度导航");
        try {
            popup = new CustomPopup(getActivity(), list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup's own close action only dismisses it.
                    popup.dismiss();
                }
            }, new CustomPopup.PopupItemListener() {
                @Override
                public void onClickItemListener(int position, String text) {
                    // For each choice, an installed app gets a confirmation dialog that launches
                    // navigation with the captured lat and lng; if the app is missing, the dialog
                    // offers to open its download page in a browser.
                    switch (position) {
                        case 0:
                            if (MapNaviUtils.isGdMapInstalled(getContext())) {
                                onShowDialog("启动高德地图", "为了导航到" + companyAddress + "，需要启动高德地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        MapNaviUtils.openGaoDeNavi(getContext(), 0, 0, null, lat, lng, companyAddress);
                                    }
                                }, "取消");
                            } else {
                                onShowDialog("提示", "您还没有安装高德地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.autonavi.com/")));
                                    }
                                }, "取消");
                            }
                            break;
                        case 1:
                            if (MapNaviUtils.isBaiduMapInstalled(getContext())) {
                                onShowDialog("启动百度地图", "为了导航到" + companyAddress + "，需要启动百度地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        MapNaviUtils.openBaiDuNavi(getContext(), 0, 0, null, lat, lng, companyAddress);
                                    }
                                }, "取消");
                            } else {
                                onShowDialog("提示", "您还没有安装百度地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/")));
                                    }
                                }, "取消");
                            }
                            break;
                    }
                    // Dismissed after any item, whether or not a dialog was shown.
                    popup.dismiss();
                }
            });
            popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception exception) {
            // Any exception while building or showing the popup ends here with a toast.
            ToastUtils.onToast("请完善地址信息");
            exception.printStackTrace();
        }
    }

    private void onStartRequest() {
        try {
            // Exceptions from the presenter call are only printed.
            ipresenter.onLoadMeetingSummaryDetail(curPage, group_id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(String method, Map<String, Object> response) {
        super.onResponse(method, response);
        // Only this endpoint's response is handled; other methods fall through to the base class
        // alone.
        if (method.equals("api/getImGroupRecord")) {
            System.out.println(response);
            Map<String, Object> data = (Map<String, Object>) response.get("data");
            List<Map<String, Object>> datas = (List<Map<String, Object>>) data.get("data");
            // A refresh replaces the list, ends the refresh animation after 200 ms and re-enables
            // loading more.
            if (refreshType == 1) {
                mData.clear();
                refreshLayout.finishRefresh(200);
                refreshLayout.resetNoMoreData();
            } else {
                // The code treats fewer than 10 rows as the last page. Example: page 3 returning 4
                // rows ends loading with no more data; page 3 returning 0 rows also moves curPage
                // back to 2, so the number matches the last page that had rows.
                if (datas.size() < 10) {
                    if (datas.size() == 0) {
                        curPage--;
                    }
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(200);
                }
            }
            // Runs for both branches; after a refresh, the list was cleared just above.
            mData.addAll(datas);
            // An empty list hides the RecyclerView and shows the empty-record view in its place.
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
            // Reset so a later response counts as refresh only when the refresh listener set it.
            refreshType = 0;
        }
    }

    /**
     * Opens a downloaded file by path through EaseUI.
     */
    public void openFile(String path) {
        EaseCompat.openFile(new File(path), getActivity());
    }

    MediaPlayer mediaPlayer;

    @Override
    public void onDestroyView() {
        // Releases the player's native resources when the view is torn down; the field is nulled
        // so a released player is not used by this fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void downloadProgress(int progress) {
    }

    @Override
    public void downloadSuccess(String path) {
        // DownloadView callback: asks whether to open the file at path and opens it on
        // confirmation.
        onShowDoubleBtnDilog("下载完成，是否打开？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                openFile(path);
            }
        });
    }

    @Override
    public void downloadError(String message) {
        // DownloadView callback: shows the error message in a dialog that only dismisses.
        onShowDialog("提示", message, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }
}
