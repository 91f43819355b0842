/*
 * Shows a chamber's introduction menu as a list and opens an edit or contact screen for the tapped
 * row. initView reads the "chamber" map from the arguments, attaches a RowsAdapter built on mData
 * and mListener, and then asks the UserPresenter to load the rows. onResponse appends the rows
 * that come back under the "1" tag. It also handles "api/version", offering a download through
 * onUpdate when the server version is higher. The Handler clears the app cache and resets the text
 * of the row whose id is 3.
 */
package com.sm.chamber.app.fragment.chamber.manager;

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
import com.sm.chamber.app.fragment.chamber.ContactChamberFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntroduceChamberFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    public static final String TAG = IntroduceChamberFragment.class.getName();

    /**
     * No arguments are set here, so the caller must supply a "chamber" map before initView runs,
     * because initView reads it.
     */
    public static IntroduceChamberFragment getInstance(){
        return new IntroduceChamberFragment();
    }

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
        // mData must exist before the adapter is built from it and before the load request, whose
        // response appends to it.
        mData = new ArrayList<>();
        // This is an unchecked cast. If the argument is absent, the field is null, and each row
        // tap then fails inside mListener with a null-pointer error that is shown in a dialog.
        mCurChamber = (Map<String, Object>) getArguments().getSerializable("chamber");

        tv_title.setText("关于商会");
        onInitRecyclerView_L(rv_RecyclerView,1);
        mAdapter = new RowsAdapter(getActivity(),mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The request is sent last so the adapter is already attached when the response notifies
        // it.
        ipresenter.onLoadIntroduceChamberData();
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.ll_back) {
                // Back navigation goes through the shared function manager with an empty argument.
                mFunctionsManage.invokeFunction(INTERFACE_BACK,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RowsAdapter mAdapter;
    private List<ItemDataBean> mData;

    private  Map<String, Object> mCurChamber;

    /**
     * Row positions map to fixed targets: 0 and 1 open EditChamberIntroduceFragment with type "1"
     * and "2", and 2 opens ContactChamberFragment. Other positions do nothing. chamber_id is sent
     * as text, so a missing id arrives as "null".
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            Bundle bundle = new Bundle();
            try {
                switch (position){
                    case 0:
                        bundle.putString("chamber_id",""+mCurChamber.get("chamber_id"));
                        bundle.putString("title","商会简介");
                        bundle.putString("type","1");
                        onStartFragment(EditChamberIntroduceFragment.getInstance(),EditChamberIntroduceFragment.TAG,bundle);
                        break;
                    case 1:
                        bundle.putString("chamber_id",""+mCurChamber.get("chamber_id"));
                        bundle.putString("title","商会章程");
                        bundle.putString("type","2");
                        onStartFragment(EditChamberIntroduceFragment.getInstance(),EditChamberIntroduceFragment.TAG,bundle);
                        break;
                    case 2:
                        bundle.putString("chamber_id",""+mCurChamber.get("chamber_id"));
                        bundle.putString("type","2");
                        onStartFragment(ContactChamberFragment.getInstance(),ContactChamberFragment.TAG,bundle);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    @Override
    public void onResponse(String api, Map<String, Object> map) {
        // The base handling runs first and the tag then selects the branch. Any cast or parse
        // error lands in the catch and is shown in a dialog.
        super.onResponse(api,map);
        try {
            if (api.equals("1")) {
                // Rows are appended, not replaced, so a second response with tag "1" lists the
                // rows twice.
                List<ItemDataBean>  addData = (List<ItemDataBean>) map.get("data");
                mData.addAll(addData);
                mAdapter.notifyDataSetChanged();
            }else if(api.equals("api/version") ){
                // Both versions are compared as numbers. Only a higher server version offers the
                // update. For example, local 12 against server 13 shows the dialog.
                String versionCode = AppManager.getAppVersionCode()+"";
                final Map<String,Object> data = (Map<String, Object>) map.get("data");
                // With no data map, no dialog is shown at all.
                if(data==null)  return;

                // A data map without version_code takes the else branch and reports the app as
                // current. A non-numeric value throws NumberFormatException, which the catch shows
                // as a dialog.
                if(data.containsKey("version_code") && Double.parseDouble(data.get("version_code")+"") > Double.parseDouble(versionCode) ){
                    onShowDialog("版本更新", data.get("update_content")+"", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // down_url is read only when the user confirms.
                            onUpdate(data.get("down_url")+"");
                        }
                    }, "取消");
                }else {
                    onShowDialog("当前为最新版本!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    private void onUpdate(String down_url){
        // The URL goes to whichever app handles ACTION_VIEW. If none does, startActivity throws
        // ActivityNotFoundException.
        Uri uri = Uri.parse(down_url);
        Intent mIntent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(mIntent);
    }

    /**
     * Any message, whatever it holds, clears the cache first. It then finds the first row with id
     * 3, sets its text to "0B" and refreshes only that row, stopping after the first match.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppManager.clearAllCache(getActivity());

            for(int i=0; i<mData.size(); i++){
                ItemDataBean bean  = mData.get(i);
                if(bean.getId()==3){
                    bean.setMessage("0B");
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    };
}
