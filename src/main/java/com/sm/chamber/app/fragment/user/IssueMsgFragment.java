/*
 * Shows the publishing fee for each chamber of the signed-in user. It has the same avatar-and-name
 * header and up to two chamber summaries as the membership screen, but the chamber name is read
 * from the name key. initView binds the adapter to mData and then asks the presenter for the fee
 * list, whose reply is handled under api/releasefee. Tapping a row works out an expiry date and
 * opens the platform-fee screen with it.
 */
package com.sm.chamber.app.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.MsgIssueAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.pay.PlatformFeeFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.tools.PredictTimeTools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 信息发布费
 */
public class IssueMsgFragment extends BaseFragment<BaseView,UserPresenter<BaseView>> implements BaseView{

    public static final String TAG = IssueMsgFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_chamber_1)
    TextView tv_chamber_1;
    @BindView(R.id.tv_chamber_2)
    TextView tv_chamber_2;

    /**
     * The list instance shared with the adapter; replies append to it in place.
     */
    private List<Map<String,Object>> mData;
    private MsgIssueAdapter mAdapter;

    public static IssueMsgFragment getInstance(){
        return new IssueMsgFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("信息发布费");
        onInitRecyclerView_L(rv_RecyclerView, 10f, R.color.no);
        mAdapter = new MsgIssueAdapter(getActivity(),mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        ImageLoad.setHeader(getContext(),civ_header,SharedTools.getInstance(getContext()).onGetString("user_head"));
        tv_user_name.setText(SharedTools.getInstance(getContext()).onGetString("user_name"));
        // The request is sent last, after the header is filled; the result comes back in
        // onResponse.
        ipresenter.onLoadMsgIssueList();

    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        if (url.equals("api/releasefee")){
            List<Map<String,Object>> list = (List<Map<String, Object>>) data.get("data");
            System.out.println(data.get("data"));
            mData.addAll(list);
            // Counts the summary slots filled, at most two. Rows with role_id "8" are skipped, and
            // any row after the second eligible one is ignored.
            int index = 0;
            for (Map<String,Object> mp : list){
                if (!(mp.get("role_id")+"").equals("8")) {
                    if (index == 0) {
                        tv_chamber_1.setText(mp.get("name") + "\t\t" + mp.get("role_name"));
                        tv_chamber_1.setVisibility(View.VISIBLE);
                        index++;
                    }else if (index == 1){
                        tv_chamber_2.setVisibility(View.VISIBLE);
                        tv_chamber_2.setText(mp.get("name") + "\t\t" + mp.get("role_name"));
                        index++;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view){
        try {
            // Exceptions thrown while going back are shown in a dialog as well as printed.
            if (view.getId() == R.id.ll_back) {
                onBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_join_infs;
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // The position indexes mData directly, so it must match the adapter's row order.
            Map<String,Object> map = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("chamber_id", map.get("chamber_id")+"");
            bundle.putString("chamber", map.get("name")+"");
            try {
                // term is parsed as an int. A missing term becomes "null", Integer.parseInt
                // throws, and the catch sends an empty expire_time.
                bundle.putString("expire_time", PredictTimeTools.onExpireTime(map.get("create_time")+"",Integer.parseInt(map.get("term")+"")));
            } catch (Exception e) {
                e.printStackTrace();
                bundle.putString("expire_time","");
            }
            // The fee screen opens even when the expiry could not be worked out.
            onStartFragment(PlatformFeeFragment.getInstance(), PlatformFeeFragment.TAG,bundle);
        }
    };
}
