/*
 * Shows one notice in detail. initView reads the notice map from the fragment arguments and fills
 * the header, web content and attachment list through onSetData, then asks MessagePresenter for
 * fuller details and for the chamber list. onResponse refills the screen when the "api/noticeinfo"
 * reply arrives. For "api/chambers" it saves the list through MainActivity's cache functions and
 * picks mCurChamber by the cached current chamber id. onSetData also records status,
 * message_chamber_id and system_notice_id, which onClick later packs into bundles for the feedback
 * screen or, for message types 2, 4 and 6, for the matching review screen.
 */
package com.sm.chamber.app.fragment.chamber.inform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.utils.WebViewTools;
import com.example.wsq.library.view.CustomWebView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.FileSelectAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.AdApplyFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.OppoApplyFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.UserApplyFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.weight.PhotoShowDialog;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InformDetailFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {
    public static final String TAG = InformDetailFragment.class.getName();
    Map<String, Object> chamber;
    /**
     * Chamber id of the shown notice, taken from "chamber_id" in onSetData; sent to feedback and
     * put into mCurChamber before a review screen opens.
     */
    String message_chamber_id = "";
    /**
     * String form of the argument map's message_type; "2", "4" and "6" reveal tv_submit and select
     * the review screen in onClick.
     */
    String message_type = "";
    /**
     * Receives the cached chamber entries on each api/chambers reply; it is appended to and never
     * cleared, and only searched for the current chamber.
     */
    private List<Map<String, Object>> mChamberList;
    /**
     * Starts as an empty map and is replaced by the entry whose chamber_id equals cur_chamber_id;
     * its check_oppo and member_check values gate the review screens.
     */
    private Map<String, Object> mCurChamber;
    /**
     * Notice status as text; "3" shows tv_re_commit instead of tv_commit, and the value is
     * forwarded to feedback.
     */
    private String status = "";
    /**
     * Filled from the notice's "object_id" and sent as "id" to the feedback screen.
     */
    private String system_notice_id = "";
    private String state = "";


    /**
     * The caller must supply arguments holding a serializable "data" map and a "state" string,
     * because initView reads both.
     */
    public static InformDetailFragment getInstance() {
        InformDetailFragment instance = new InformDetailFragment();
        return instance;
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<BaseView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_inform_details;
    }

    /**
     * Order matters: mData must exist before onSetData clears it, and the adapter is built
     * afterwards, so the first onSetData call skips notifyDataSetChanged. If "data" is absent,
     * data is null and onSetData throws on its first get.
     */
    @Override
    protected void initView() throws Exception {
        mChamberList = new ArrayList<>();
        Map<String, Object> data = (Map<String, Object>) getArguments().getSerializable("data");
        mCurChamber = new HashMap<>();
        mData = new ArrayList<>();
        state = getArguments().getString("state");
        onSetData(data);
        // Appending "" turns a missing value into "null", so equals never meets a null.
        message_type = data.get("message_type") + "";
        if (message_type.equals("2") || message_type.equals("4")|| message_type.equals("6")) {
            tv_submit.setVisibility(View.VISIBLE);
        }

        // The detailed notice comes back through onResponse as "api/noticeinfo" and is drawn again
        // over the argument data.
        ipresenter.onNotifyDetails(data.get("id") + "");
        WebViewTools.init(wv_notify_content, false);
        // Returning true for ACTION_MOVE consumes drags, so the web view does not scroll on its
        // own; other actions pass through.
        wv_notify_content.setOnTouchListener((view, motionEvent) -> {
            return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
        });
        wv_notify_content.getSettings().setTextZoom(300);
        onInitRecyclerView_L(rv_RecyclerView, (float) 0);
        mAdapter = new FileSelectAdapter(getActivity(), mData, 1, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The reply arrives in onResponse as "api/chambers" and sets mCurChamber, which tv_submit
        // needs for its permission check.
        ipresenter.onloadChamberList(1);

    }

    private FileSelectAdapter mAdapter;

    private List<Map<String, Object>> mData;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_create_user)
    TextView tv_create_user;

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.tv_proposer)
    TextView tv_proposer;

    @BindView(R.id.tv_re_commit)
    TextView tv_re_commit;

    @BindView(R.id.wv_notify_content)
    CustomWebView wv_notify_content;

    @BindView(R.id.tv_image)
    TextView tv_image;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.ll_chamber)
    LinearLayout ll_chamber;

    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;

    /**
     * Attachments of type 1, which onSetData sets for images, open in PhotoShowDialog; every other
     * type is handed to the system as ACTION_VIEW on its url.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View itemView) {

            // type is stored as the Integer 1 or 2, so appending "" yields "1" or "2".
            if ("1".equals(mData.get(position).get("type") + "")) {
                List<String> mList = new ArrayList<>();
                mList.add(mData.get(position).get("url") + "");
                System.out.println(mData.get(position).get("url") + "");
                PhotoShowDialog dialog = new PhotoShowDialog(getContext(), mList, 5);
                dialog.show();
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mData.get(position).get("url") + ""));//Url 就是你要打开的网址
                startActivity(intent);
            }
        }
    };

    /**
     * An exception thrown while navigating is caught below and its message shown in a dialog.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.tv_re_commit, R.id.tv_commit})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_re_commit:
                case R.id.tv_commit:
                    // Both commit buttons open the same feedback screen with the state, status,
                    // object id and chamber id recorded earlier.
                    bundle.putString("state", state);
                    bundle.putString("status", status);
                    bundle.putString("id", system_notice_id);
                    bundle.putString("chamber_id", message_chamber_id);
                    onStartFragment(ChanberFeedBackFragment.getInstance(), ChanberFeedBackFragment.TAG, bundle);
                    break;
                case R.id.tv_submit:
                    // mCurChamber is the same map object held in mChamberList, so this writes
                    // chamber_id into that entry. Before api/chambers answers it is the empty map,
                    // both flags read "null" and the toast appears.
                    mCurChamber.put("chamber_id", message_chamber_id);
                    bundle.putSerializable("chamber", (Serializable) mCurChamber);
                    switch (message_type) {
                        case "2":
                            // Either check_oppo or member_check equal to "1" is enough to open the
                            // review screen.
                            if ("1".equals(mCurChamber.get("check_oppo") + "") || "1".equals(mCurChamber.get("member_check") + "")) {
                                onStartFragment(UserApplyFragment.getInstance(), UserApplyFragment.TAG, bundle);
                            } else {
                                ToastUtils.onToast("暂无权限");
                            }
                            break;
                        case "4":
                            if ("1".equals(mCurChamber.get("check_oppo") + "") || "1".equals(mCurChamber.get("member_check") + "")) {
                                onStartFragment(OppoApplyFragment.getInstance(), OppoApplyFragment.TAG, bundle);
                            } else {
                                ToastUtils.onToast("暂无权限");
                            }
                            break;
                        case "6":
                            if ("1".equals(mCurChamber.get("check_oppo") + "") || "1".equals(mCurChamber.get("member_check") + "")) {
                                onStartFragment(AdApplyFragment.getInstance(), AdApplyFragment.TAG, bundle);
                            } else {
                                ToastUtils.onToast("暂无权限");
                            }
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String action, Map<String, Object> response) {
        super.onResponse(action, response);
        if (action.equals("api/noticeinfo")) {
            onSetData((Map<String, Object>) response.get("data"));
        }
        if (action.equals("api/chambers")) {
            // The fresh list is written to the cache and then read back together with
            // cur_chamber_id, so the search runs on the cached copy.
            List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
            Bundle bundle = new Bundle();
            bundle.putSerializable("chamber", (Serializable) data);
            mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA, bundle);
            Map<String, Object> map_cache_data = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, "chamber", "cur_chamber_id", "cur_chamber_name");
            String cur_chamber_id = (String) map_cache_data.get("cur_chamber_id");
            List<Map<String, Object>> data1 = (List<Map<String, Object>>) map_cache_data.get("chamber");
            if (data1 != null) {
                mChamberList.addAll(data1);
            }
            // The loop does not stop at a match, so if several entries share the id, the last one
            // wins.
            for (Map<String, Object> item : mChamberList) {
                if (cur_chamber_id.equals(item.get("chamber_id")+"")) {
                    mCurChamber = item;
                }
            }
        }
    }

    /**
     * Rebuilds the attachment list and fills every view from one notice map. It is called once
     * from initView with the argument map and again with the api/noticeinfo data.
     */
    public void onSetData(Map<String, Object> data) {
        mData.clear();
        List<Map<String, Object>> attachment = (List<Map<String, Object>>) data.get("attachment");

        if (attachment != null && attachment.size() > 0) {
            // Each attachment becomes a map whose file_path and url both hold its url, with type 1
            // when its type is "image" and 2 otherwise; null entries are skipped.
            for (Map<String, Object> item : attachment) {
                if (item == null) continue;
                Map<String, Object> map = new HashMap<>();
                map.put("file_path", item.get("url") + "");
                map.put("url", item.get("url") + "");
                if ("image".equals(item.get("type") + "")) {
                    map.put("type", 1);
                } else {
                    map.put("type", 2);
                }
                map.put("name", item.get("name") + "");
                mData.add(map);
            }
        }
        // The adapter is created after the first call from initView
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // create_time must match this pattern; otherwise parse throws ParseException, which is
        // rethrown unchecked below.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            status = data.get("status") + "";
            // Only notice type 4 shows the action row, with tv_re_commit for status "3" and
            // tv_commit for any other status.
            if ("4".equals(data.get("notice_type") + "")) {
                rl_layout.setVisibility(View.VISIBLE);
                if ("3".equals(status)) {
                    tv_re_commit.setVisibility(View.VISIBLE);
                } else {
                    tv_commit.setVisibility(View.VISIBLE);
                }
            }
            String user_name = data.get("publisher") + "";
            String notice_type = data.get("notice_type") + "";
            // Type 1, and type 2 with any message_type other than 2, share the title and
            // introduction layout. Type 2 with message_type 2 shows applicant and company details
            // instead. Every other type shows the publisher and hides the message text.
            if (notice_type.equals("1")) {
                tv_title.setText(data.get("message_title") + "");
                ll_chamber.setVisibility(View.GONE);
                tv_image.setVisibility(View.GONE);
                tv_create_user.setText("发布人：商机会");
                tv_message.setText(data.get("message_introduction") + "");
            } else if (notice_type.equals("2")) {
                if ("2".equals(data.get("message_type") + "")) {
                    tv_title.setText(data.get("message_title") + "");
                    tv_image.setVisibility(View.GONE);
                    ll_chamber.setVisibility(View.GONE);
                    tv_create_user.setText("商会：" + data.get("chamber_name"));
                    tv_message.setText("您有有个新的入会申请需要审核，请及时处理");
                    tv_proposer.setVisibility(View.VISIBLE);
                    tv_proposer.setText("申请人：" + data.get("user_name"));
                    tv_company_name.setVisibility(View.VISIBLE);
                    tv_company_name.setText("单位名称：" + data.get("company"));

                } else {
                    tv_title.setText(data.get("message_title") + "");
                    ll_chamber.setVisibility(View.GONE);
                    tv_image.setVisibility(View.GONE);
                    tv_create_user.setText("发布人：商机会");
                    tv_message.setText(data.get("message_introduction") + "");
                }
            } else {
                tv_create_user.setText("发布人：" + user_name);
                tv_message.setVisibility(View.GONE);
            }
            date = inputFormat.parse(data.get("create_time") + "");
            // Dates are shown as year, month and day only, with the time discarded, using the
            // default locale.
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            tv_create_time.setText(outputFormat.format(date));
            // A missing or null message_content becomes the text "null", so the web view stays in
            // its layout state.
            if (!(data.get("message_content") + "").equals("null")) {
                wv_notify_content.loadDataWithBaseURL(null, (data.get("message_content") + ""), "text/html", "UTF-8", null);
                wv_notify_content.setVisibility(View.VISIBLE);
            }
            tv_image.setText(data.get("message_title") + "");
            String chamber_name = data.get("chamber_name") + "";
            tv_chamber_name.setText("商会：" + chamber_name);
            // The image is hidden when file_path is missing or empty, though ImageLoad still
            // receives the value.
            if (!data.containsKey("file_path") || "".equals(data.get("file_path") + "")) {
                iv_image.setVisibility(View.GONE);
            }
            ImageLoad.onImage(getActivity(), iv_image, data.get("file_path") + "");
            // These ids are read later by onClick.
            message_chamber_id = (data.get("chamber_id") + "");
            system_notice_id = data.get("object_id") + "";
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }


    }
}
