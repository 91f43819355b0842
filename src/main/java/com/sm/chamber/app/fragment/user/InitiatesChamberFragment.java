/*
 * Shows the signed-in user's chamber memberships. The header shows the avatar and name cached in
 * SharedTools, up to two membership summaries, and a list whose buttons open the fee-record or
 * renewal screens. initView binds the adapter to mData and asks the presenter for the membership
 * list. The reply is handled in onResponse under api/userChamberList, which fills both the list
 * and the summaries. The join button opens an invite-code dialog.
 */
package com.sm.chamber.app.fragment.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberJoinAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.manager.MemberFeeDuesFragment;
import com.sm.chamber.app.fragment.chamber.manager.MemberFeeRecordFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.tools.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 入会信息
 */
public class InitiatesChamberFragment extends BaseFragment<BaseView,UserPresenter<BaseView>> implements BaseView{

    public static final String TAG = InitiatesChamberFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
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
     * The list instance shared with the adapter; it is only appended to and then the adapter is
     * notified.
     */
    private List<Map<String,Object>> mData;
    private ChamberJoinAdapter mAdaper;

    public static InitiatesChamberFragment getInstance(){
        return new InitiatesChamberFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("入会信息");
        tv_affirm.setText("加入商会");
        onInitRecyclerView_L(rv_RecyclerView,10f,R.color.no);
        mAdaper = new ChamberJoinAdapter(getActivity(),mData,mListener);
        rv_RecyclerView.setAdapter(mAdaper);
        // The reply is not used here; it arrives in onResponse under api/userChamberList.
        ipresenter.onLoadJoinChmaberInf();
        // Avatar and name are read from locally stored values under the keys user_head and
        // user_name.
        ImageLoad.setHeader(getContext(),civ_header, SharedTools.getInstance(getContext()).onGetString("user_head"));
        tv_user_name.setText(SharedTools.getInstance(getContext()).onGetString("user_name"));
    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        if (url.equals("api/userChamberList")){
            List<Map<String,Object>> list = (List<Map<String, Object>>) data.get("data");
            // Every returned row goes into the list, including role 8 rows, which are left out of
            // the summary lines only.
            mData.addAll(list);
            // Counts the summary slots already filled, at most two. For role_ids 8, 3, 5, 2: the 3
            // row goes to tv_chamber_1, the 5 row to tv_chamber_2, and the 2 row is ignored.
            int xx = 0;
            for (Map<String,Object> mp : list){
                // role_id is compared as text, so both a numeric 8 and the string "8" are skipped.
                if (!(mp.get("role_id")+"").equals("8")){
                    if (xx == 0) {
                        tv_chamber_1.setText(mp.get("chamber_name") + "\t\t" + mp.get("role_name"));
                        tv_chamber_1.setVisibility(View.VISIBLE);
                        xx++;
                    }else if (xx == 1){
                        tv_chamber_2.setVisibility(View.VISIBLE);
                        tv_chamber_2.setText(mp.get("chamber_name") + "\t\t" + mp.get("role_name"));
                        xx++;
                    }
                }
            }
            mAdaper.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_back,R.id.tv_affirm})
    public void onClick(View view){
        try {
            int id = view.getId();
            if (id == R.id.ll_back) {
                onBack();
            }else if(id == R.id.tv_affirm){ // 加入商会
                CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getContext());
                // The dialog hides its message, shows one input with the hint text, and limits the
                // code to seven characters.
                builder.setTitle("加入商会").setIsShowInput(true).setHintMsg("请输入邀请码").setShowMessage(false).setInputMaxLength(7).setOkBtn("加入", new OnDialogClickListener() {
                    @Override
                    public void onClick(CustomDefaultDialog dialog, String context, int type) {
                        ToastUtils.onToast(context);
                        dialog.dismiss();
                    }
                }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_join_inf;
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        // view.getId() is called without a null check, so the adapter must always pass the clicked
        // child view. Ids other than the two cases do nothing.
        @Override
        public void onListener(int position, View view) {
            Bundle bundle = new Bundle();
            switch (view.getId()){
                case R.id.tv_re_history:    //会费记录
                    bundle.putString("chamber_id",mData.get(position).get("chamber_id")+"");
                    bundle.putString("chamber_name",mData.get(position).get("chamber_name")+"");
                    // The cast throws ClassCastException if the row map's runtime type is not
                    // Serializable.
                    bundle.putSerializable("data", (Serializable) mData.get(position));
                    onStartFragment(MemberFeeRecordFragment.getInstance(), MemberFeeRecordFragment.TAG,bundle);
                    break;
                case R.id.tv_re_fee:        //续费
                    bundle.putString("chamber_id",mData.get(position).get("chamber_id")+"");
                    // A row without a year sends the text "null".
                    bundle.putString("year", ""+mData.get(position).get("year"));
                    onStartFragment(MemberFeeDuesFragment.getInstance(), MemberFeeDuesFragment.TAG,bundle);
                    break;
            }
        }
    };
}
