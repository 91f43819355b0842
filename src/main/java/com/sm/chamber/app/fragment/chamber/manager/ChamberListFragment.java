/*
 * Shows the chambers the user manages, lets the user pick one and open its management screen, and
 * offers buttons to create a chamber or to check application progress. initView creates an empty
 * list, hands it to a ChamberManagerAdapter and asks the presenter for page 1. onResponse then
 * fills that same list and caches it through the host activity. The adapter's listener stores the
 * picked row in mCurSelectChamber, which the confirm button reads later, and passes
 * default-chamber toggles on to the presenter.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.ChamberManagerAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.ChamberCheckFragment;
import com.sm.chamber.app.fragment.chamber.CreateChamberFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberListFragment extends BaseFragment<BaseView,ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberListFragment.class.getName();

    public static ChamberListFragment getInstance() {
        ChamberListFragment sf = new ChamberListFragment();
        return sf;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    /**
     * The adapter holds this same list instance, so rows appended in onResponse appear after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private List<Map<String,Object>> mData;
    private ChamberManagerAdapter mAdapter;
    /**
     * Row last reported by the adapter's onSetSlect callback; it stays null until the user picks
     * one, and tv_ok refuses to go on while it is null.
     */
    private Map<String,Object> mCurSelectChamber;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_list;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        // The list must exist before the adapter is built, because the adapter keeps a reference
        // to this instance.
        mData = new ArrayList<>();
        tv_title.setText("我的管理");
        tv_affirm.setText("创建商会");
        tv_affirm.setVisibility(View.VISIBLE);
        onInitRecyclerView_L(rv_RecyclerView,0);
        mAdapter = new ChamberManagerAdapter(getActivity(),mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // Requests the first page of chambers; onResponse handles a reply that carries the tag
        // "api/chambers".
        ipresenter.onloadChamberList(1);
    }

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        // Replies are told apart by tag: "api/chambers" carries a list under "data" and
        // "api/default" carries a message under "msg"; any other tag is handled only by the
        // base-class call above.
        if(tag.equals("api/chambers")){
            List<Map<String,Object>> data_ = (List<Map<String, Object>>) data.get("data");
            // Appends rather than replaces, so each chamber-list reply adds its rows after the
            // ones already shown.
            mData.addAll(data_);
            mAdapter.notifyDataSetChanged();

            /***
             * 缓存商会数据;
             */
            Bundle bundle = new Bundle();
            // The cast requires the response's list object to be Serializable; the bundle goes to
            // the host activity's SAVE_CACHE_DATA function under the key "chamber".
            bundle.putSerializable("chamber", (Serializable) data_);
            mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA, bundle);
        }else if(tag.equals("api/default")){
            // Concatenating with "" turns a missing msg into the text "null" rather than passing a
            // null argument.
            onShowDialog(""+data.get("msg"));
        }
    }

    @OnClick({R.id.ll_back,R.id.tv_ok,R.id.tv_check_progress,R.id.tv_affirm})
    public void onClick(View v){
        // One handler serves four views; an exception thrown while starting a screen is caught and
        // printed rather than propagated.
        try{
            Bundle bundle = new Bundle();
            switch (v.getId()){
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK,"");
                    break;
                case R.id.tv_check_progress:
                    onStartFragment(ChamberCheckFragment.getInstance(),ChamberCheckFragment.TAG,bundle);
                    break;
                case R.id.tv_affirm:
                    // The create screen receives type 1 and its title through the arguments
                    // bundle.
                    bundle.putInt("type",1);
                    bundle.putString("title","创建商会");
                    onStartFragment(CreateChamberFragment.getInstance(),CreateChamberFragment.TAG,bundle);
                    break;
                case R.id.tv_ok:
                    // Example: tapping tv_ok before any row has been selected shows this prompt
                    // and returns without navigating.
                    if(mCurSelectChamber==null) {
                        onShowDialog("请选择要操作的商会");
                        return;
                    }
                    // Navigation goes through the host's _INTERFACE_WITHP function; the bundle
                    // carries the selected row under "chamber", which ChamberManagerFragment reads
                    // in its initView.
                    paramBean.setFragmentTarget(ChamberManagerFragment.getInstance(),ChamberManagerFragment.TAG);
                    bundle.putSerializable("chamber",(Serializable) mCurSelectChamber);
                    paramBean.setBundle(bundle);
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP,paramBean);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A field initializer runs when the fragment is constructed, so this listener already exists
     * when initView passes it to the adapter.
     */
    ChamberManagerAdapter.OnListClickListener mListener = new ChamberManagerAdapter.OnListClickListener(){
        @Override
        public void onSetDefaultChamber(int position, Map<String, Object> map,boolean isDefault) {
            try{
                // The chamber_id is concatenated into a string, so a missing id is sent as "null";
                // if the call throws, its message is shown in a dialog.
                ipresenter.onSetDefaultChamber(map.get("chamber_id")+"",isDefault);
            }catch (Exception e){
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }

        @Override
        public void onSetSlect(Map<String, Object> map) {
            // This only records the pick; no request is sent until the user taps tv_ok.
            mCurSelectChamber = map;
        }
    };
}
