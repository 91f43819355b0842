/*
 * Shows the settings screen: a title plus a list of rows that the presenter supplies, with a tap
 * on a row turning into an action. initView must run first, because it creates mData and mAdapter,
 * which both later responses and the handler use. Replies come back through onResponse, keyed by
 * the api string: "1" adds rows, and "api/version" compares the server's version_code with the
 * installed version code and either opens the update dialog or reports the latest version.
 * Clearing the cache goes from a confirm dialog through the handler, which wipes the cache and
 * then resets the shown size of the row whose id is 3.
 */
package com.sm.chamber.app.fragment.user.setting;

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

import com.example.wsq.library.adapter.RowsAdapter;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.AppManager;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listener.OnBtnClickListener;

import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * 用户设置fragment
 * 数据处理:onResponse
 */

public class SettingFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {
    public static final String TAG = SettingFragment.class.getName();
    public static SettingFragment getInstance() {
        return new SettingFragment();
    }

    /*
    *视图绑定,业务处理
    * */

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    /**
     * The adapter holds the same mData list, so adding to it and calling a notify method is enough
     * to refresh the rows.
     */
    private RowsAdapter mAdapter;
    private List<ItemDataBean> mData;
    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }
    @Override
    protected void initView() throws Exception {
        // Created before the adapter, which keeps this reference; a new list assigned later would
        // not reach the adapter.
        mData=new ArrayList<>();
        tv_title.setText("设置");
        onInitRecyclerView_L(rv_RecyclerView, 1.0F);
        mAdapter = new RowsAdapter(getActivity(), mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);


        // The rows come back asynchronously in onResponse under api "1".
        ipresenter.onLoadSettingData();
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    // Going back is left to the host through the function manager; this screen
                    // does not pop itself.
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK,"");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> map) {
        super.onResponse(api, map);
        try {
            // Rows are appended, not replaced, so a second "1" response adds its rows after the
            // existing ones.
            if(api.equals("1")){
                List list = (List) map.get("data");
                mData.addAll(list);
                mAdapter.notifyDataSetChanged();
            }else if(api.equals("api/version")){
                // Both versions go through Double.parseDouble; with server "12" and installed 11,
                // 12.0 > 11.0 opens the update dialog, while server "11" gives the up-to-date
                // dialog.
                String version = AppManager.getAppVersionCode() + "";
                Map map1=(Map)map.get("data");
                UpdateConfig config=new UpdateConfig();
                // If "data" is absent or null, no dialog is shown at all.
                if(null!=map1){
                    // A reply without version_code counts as already being the latest version.
                    if(!map1.containsKey("version_code")) {
                        onShowDialog("当前为最新版本!");
                        return;
                    }else if(Double.parseDouble(""+map1.get("version_code")) > Double.parseDouble(version)){
                        // The update is optional, so the user may close the dialog.
                        config.setForce(false);
                        UpdateAppUtils.getInstance()
                                .apkUrl(""+map1.get("file_url"))
                                .updateTitle("版本更新")
                                .updateContent(""+map1.get("update_content"))
                                .updateConfig(config)
                                .setCancelBtnClickListener(new OnBtnClickListener() {
                                    @Override
                                    public boolean onClick() {
                                        return false;
                                    }
                                })
                                .update();
                    }else {
                        onShowDialog("当前为最新版本!");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
    private void onUpdate(String url){

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
    /**
     * Row ids 0 to 4 each pick one action; any other id does nothing.
     */
    OnRecyclerListener mListener=new OnRecyclerListener() {
        @Override
        public void onListener(int id, View viewId) {
            try {
                    switch (id){
                        case 0:
                            onStartFragment(AccountSafetyFragment.getInstance(),AccountSafetyFragment.TAG);
                            break;
                        case 1:
                            onStartFragment(MessageAlertFragment.getInstance(), MessageAlertFragment.TAG);
                            break;
                        case 2:
                            // The result comes back in onResponse as "api/version".
                            ipresenter.onCheckVersion();
                            break;
                        case 3:
                            // The cache is cleared only after the user confirms; "取消" just closes
                            // the dialog.
                            onShowDialog("提示","您确定要清除所有缓存文件?", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // An empty message is enough, because the handler does
                                            // the same work whatever it receives.
                                            handler.sendMessage(new Message());
                                        }
                                    },"取消");
                            break;
                        case 4:
                            Bundle bundle = new Bundle();
                            // WebFragment reads the page to load from the "url" key of this
                            // bundle.
                            bundle.putString("url","http://app-host.example/2023/deal/agreement");
                            onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
                            break;
                    }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Clears all cached files, then finds the first row whose id is 3, sets its size text to "0B"
     * and redraws only that position; if no row has id 3, nothing in the list changes.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //调用清除所有缓存方法
            AppManager.clearAllCache(getActivity());
            for(int i = 0; i < mData.size(); i++){
                ItemDataBean itemDataBean = mData.get(i);
                if(itemDataBean.getId()==3) {
                    //同时更新显示的缓存大小
                    itemDataBean.setMessage("0B");
                    //通知适配器更新
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }
    };
}
