/*
 * Shows a menu of chamber-related pages in a RecyclerView and opens the sub-page for the tapped
 * entry. initView asks the UserPresenter to load the menu, passing 1 when the arguments hold a
 * "stype" key and 0 otherwise, and onResponse appends the list from the tag "1" reply to the
 * adapter's data. mListener maps the tapped position to a target fragment and fills its Bundle,
 * mostly with the "chamber_id" argument this fragment received. onResponse also handles an
 * "api/version" reply by comparing version codes and offering a download link.
 */
package com.sm.chamber.app.fragment.chamber;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.AppManager;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.AboutChamberAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.advice.ChamberAdviceFragment;
import com.sm.chamber.app.fragment.chamber.dj.ChamberDJFragment;
import com.sm.chamber.app.fragment.tab.DocumentFragment;
import com.sm.chamber.app.fragment.user.InitiatesChamberFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutChamberFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    public static final String TAG = AboutChamberFragment.class.getName();

    /**
     * Same list instance the adapter was built with; onResponse adds to it in place, so
     * notifyDataSetChanged is enough to show new entries.
     */
    private List<Map<String, Object>> mData;
    private AboutChamberAdapter mAdapter;
    /**
     * Rebuilt from the cached "chamber" list on every tap of position 2, then searched for the
     * entry whose chamber_id matches the argument.
     */
    private List<Map<String, Object>> mChamberList;
    /**
     * Chamber map handed to OrganizationFragment: built from the arguments when "stype" is
     * present, otherwise taken from the matching cached entry.
     */
    private Map<String, Object> mCurChamber;

    public static AboutChamberFragment getInstance() {
        return new AboutChamberFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_about_chamber;
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("关于商会");
        //设置confige
        onInitRecyclerView_G(rv_RecyclerView, 4);
        mAdapter = new AboutChamberAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // Only the presence of "stype" matters, not its value; the same check changes how position
        // 2 builds the chamber map.
        if (getArguments().containsKey("stype")) {
            ipresenter.onLoadAboutChamberData(1);
        } else {
            ipresenter.onLoadAboutChamberData(0);
        }
    }

    @OnClick(R.id.ll_back)
    public void onClick(View v) {

        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        try {
            if (tag.equals("1")) {
                // The reply's "data" entry must be a list of maps; its items are appended to
                // mData, not swapped in.
                List<Map<String, Object>> list_data = (List<Map<String, Object>>) data.get("data");

                mData.addAll(list_data);
                mAdapter.notifyDataSetChanged();
            } else if (tag.equals("api/version")) {
                // Version codes are compared as numbers. Only a higher server code shows the update
                // dialog.
                String compileVersion = "" + AppManager.getAppVersionCode();
                Map<String, Object> version_json = (Map<String, Object>) data.get("data");
                // A reply with no data map ends here without showing any dialog.
                if (version_json == null) {
                    return;
                }
                // For example, a server code of 12 against an app code of 9 shows the update
                // dialog, while equal codes or a missing version_code show the already-latest
                // message. A non-numeric code throws NumberFormatException, which the catch below
                // shows as a dialog.
                if (version_json.containsKey("version_code") && Double.parseDouble("" + version_json.get("version_code")) > Double.parseDouble(compileVersion)) {
                    onShowDialog("版本更新", "" + version_json.get("update_content"), "确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed first, then down_url goes to onUpdate.
                            onUpdate("" + version_json.get("down_url"));
                        }
                    }, "取消");
                } else {
                    onShowDialog("当前为最新版本!");
                }
            }
        } catch (Exception e) {
            // Any failure while reading a reply, such as a cast of an unexpected shape, is printed
            // and its message shown to the user.
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Opens down_url with an ACTION_VIEW intent, so the system chooses an app to handle the link.
     */
    private void onUpdate(String down_url) {
        Uri uri = Uri.parse(down_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        AboutChamberFragment.this.startActivity(intent);
    }

    /**
     * Turns a tapped menu position into navigation. Positions 0 and 1 both open
     * AboutChamberDetailsFragment and differ only in the title, which that fragment uses to choose
     * description or rules. Positions 5 to 7 pass no arguments, and any position outside 0 to 8
     * matches no case and opens nothing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {

        @Override
        public void onListener(int position, View view) {
            Bundle args = new Bundle();
            try {
                switch (position) {
                    case 0:
                        args.putString("chamber_id", getArguments().getString("chamber_id"));
                        args.putString("title", "商会简介");
                        onStartFragment(AboutChamberDetailsFragment.getInstance(), AboutChamberDetailsFragment.TAG, args);
                        break;
                    case 1:
                        args.putString("chamber_id", getArguments().getString("chamber_id"));
                        args.putString("title", "商会章程");
                        onStartFragment(AboutChamberDetailsFragment.getInstance(), AboutChamberDetailsFragment.TAG, args);
                        break;
                    case 2:
                        //组织架构
                        mChamberList = new ArrayList<>();
                        // Asks for cached values under three keys through the
                        // MainActivity.GET_CACHE_DATA function; only the "chamber" list is read
                        // from the result.
                        String[] keys = new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"};
                        Map<String, Object> data = (Map<String, Object>) mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, keys);
                        List<Map<String, Object>> chamberList = (List<Map<String, Object>>) data.get("chamber");
                        // Without a cached list mChamberList stays empty, so the lookup below
                        // finds nothing.
                        if (chamberList != null) {
                            mChamberList.addAll(chamberList);
                        }
                        if (getArguments().containsKey("stype")) {
                            // With "stype" set the chamber map is built from the chamber_id
                            // argument with edit_role 0 instead of being looked up in the cache.
                            mCurChamber = new HashMap<>();
                            mCurChamber.put("chamber_id", getArguments().getString("chamber_id"));
                            mCurChamber.put("edit_role", 0);
                        } else {
                            // Ids are compared as strings, and the loop keeps going after a match,
                            // so when several cached chambers share the id the last one is kept.
                            for (Map<String, Object> chamber : mChamberList) {
                                String chamber_id = getArguments().getString("chamber_id");
                                if (chamber_id.equals("" + chamber.get("chamber_id"))) {
                                    mCurChamber = chamber;
                                }
                            }
                        }
                        // When no cached chamber matches, mCurChamber keeps its earlier value,
                        // which is null on the first tap, and that value is what gets passed.
                        args.putSerializable("chamber", (Serializable) mCurChamber);
                        onStartFragment(OrganizationFragment.getInstance(), OrganizationFragment.TAG, args);
                        break;
                    case 3:
                        //党建引领
                        args.putString("chamber_id", getArguments().getString("chamber_id"));
                        args.putString("status", "0");
                        onStartFragment(ChamberDJFragment.getInstance(), ChamberDJFragment.TAG, args);
                        break;
                    case 4:
                        //热线服务
                        args.putString("chamber_id", getArguments().getString("chamber_id"));
                        args.putString("type", "1");
                        onStartFragment(ContactChamberFragment.getInstance(), ContactChamberFragment.TAG, args);
                        break;
                    case 5:
                        //申请加入商会
                        onStartFragment(ApplyJoinChamberFragment.getInstance(), ApplyJoinChamberFragment.TAG);
                        break;
                    case 6:
                        //文献下载
                        onStartFragment(DocumentFragment.getInstance(), DocumentFragment.TAG);
                        break;
                    case 7:
                        //发起商会
                        onStartFragment(InitiatesChamberFragment.getInstance(), InitiatesChamberFragment.TAG);
                        break;
                    case 8:
                        //意见建议
                        args.putString("chamber_id", getArguments().getString("chamber_id"));
                        onStartFragment(ChamberAdviceFragment.getInstance(), ChamberAdviceFragment.TAG, args);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }

        }
    };

    /**
     * Clears all app cache through AppManager whenever a message reaches this handler, whatever
     * the message holds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppManager.clearAllCache(getActivity());
        }
    };
}
