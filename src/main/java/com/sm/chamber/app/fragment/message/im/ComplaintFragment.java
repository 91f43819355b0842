/*
 * Shows a list of complaint reasons loaded from the server and opens a report screen for the row
 * that is tapped. initView builds an empty list backed by mData, attaches the RowsAdapter and asks
 * the presenter for the reasons. onResponse fills mData when the "api/getImComplaintReason" reply
 * arrives, and mListener passes the tapped row on to ReportFragment together with this fragment's
 * own arguments. mData and mAdapter are shared by initView, onResponse and the handler, so
 * initView must run before either of the others touches them.
 */
package com.sm.chamber.app.fragment.message.im;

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
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComplaintFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {

    public static final String TAG = ComplaintFragment.class.getName();
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Rows shown by mAdapter. The adapter is built over this same list, so changes here appear
     * only after a notify call.
     */
    private List<ItemDataBean> mData;
    private RowsAdapter mAdapter;

    public static ComplaintFragment getInstance(){
        return new ComplaintFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        // The title text reads "complaints and reports".
        tv_title.setText("投诉举报");
        onInitRecyclerView_L(rv_RecyclerView,1f);
        mAdapter = new RowsAdapter(getActivity(),mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The request is sent after the adapter is attached, so the rows added in onResponse have
        // a list to appear in.
        ipresenter.onLoadComplaintData();
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int p, View v) {
            try{
                Bundle mBundle = new Bundle();
                // The row value is stored under "id" before the arguments are merged, so if the
                // arguments also carry an "id" key, that value replaces the row's.
                mBundle.putString("id",p+"");
                mBundle.putAll(getArguments());
                onStartFragment(ReportFragment.getInstance(),ReportFragment.TAG,mBundle);
            }catch (Exception e){
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_know})
    public void onClick(View v) {
        try{
            switch (v.getId()){
                case R.id.ll_back:
                    // Back goes through the shared function manager with an empty argument instead
                    // of a direct pop.
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
                case R.id.tv_know:
                    onStartFragment(ComplaintKnowFragment.getInstance(),ComplaintKnowFragment.TAG);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String key, Map<String, Object> result) {
        super.onResponse(key, result);
        try{
            if(key.equals("api/getImComplaintReason")){
                Map<String, Object> data = (Map<String, Object>) result.get("data");
                // The reply is nested: result.data.data holds a list of maps, each with an "id"
                // and a "name".
                List<Map<String,Object>> tempData = (List<Map<String, Object>>) data.get("data");
                List<ItemDataBean> temp = new ArrayList<>();
                for(int i = 0; i<tempData.size(); i++){
                    // The id is turned into text and then parsed, so it must print as a whole
                    // number: "7" gives 7, while "7.0" throws NumberFormatException, which the
                    // catch below shows in a dialog.
                    temp.add(new ItemDataBean(Integer.parseInt(tempData.get(i).get("id")+""),tempData.get(i).get("name")+"","",true));
                }
                // mData is not cleared first, so each reply appends to the rows already shown.
                mData.addAll(temp);
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * On any message it clears the app cache, then finds the first row whose id is 3, sets its
     * message text to "0B" and redraws only that row. Rows after the first match are not checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 清除缓存
            AppManager.clearAllCache(getActivity());
            for(int i = 0; i<mData.size(); i++){
                ItemDataBean temp = mData.get(i);
                if(temp.getId() == 3){
                    temp.setMessage("0B");
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    };

    /**
     * Opens the url with ACTION_VIEW, so the system picks an app that handles its scheme.
     */
    private void onUpdate(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_complaint;
    }
}
