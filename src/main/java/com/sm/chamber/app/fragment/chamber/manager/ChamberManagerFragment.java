/*
 * Shows a grid of management functions for one chamber and opens the matching screen when a cell
 * is tapped. The chamber arrives in the fragment arguments under "chamber", is kept in curChamber,
 * and is passed to the presenter to load the function list. The reply in onResponse fills mData,
 * which the inner adapter reads directly. Each cell's numeric "id" decides which screen opens, and
 * most screens receive this fragment's own arguments so they see the same chamber. When the list
 * is empty, the ll_not_auth layout takes the grid's place.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.advice.AdviceListFragment;
import com.sm.chamber.app.fragment.chamber.auth.ChamberAuthFragment;
import com.sm.chamber.app.fragment.chamber.banner.BannerListFragment;
import com.sm.chamber.app.fragment.chamber.dj.ChamberDJFragment;
import com.sm.chamber.app.fragment.chamber.dynamic.DynamicListFragment;
import com.sm.chamber.app.fragment.chamber.inform.ChamberManagerInformFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.ChamberCheckFragment;
import com.sm.chamber.app.fragment.chamber.member.MemberManagerFragment;
import com.sm.chamber.app.fragment.chamber.statistics.StatisticsFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberManagerFragment extends BaseFragment<BaseView,ChamberPersenter<BaseView>> implements BaseView{

    public static final String TAG = ChamberManagerFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_not_auth)
    LinearLayout ll_not_auth;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    private MyAdapter mAdapter;
    /**
     * Shared with MyAdapter, which reads it directly for the row count and for binding; no copy is
     * made.
     */
    private List<Map<String,Object>> mData;
    /**
     * Chamber map passed in through the arguments; initView requires arguments with a "chamber"
     * entry, because getArguments() is dereferenced directly.
     */
    private Map<String,Object> curChamber;

    public static ChamberManagerFragment getInstance() {
        ChamberManagerFragment sf = new ChamberManagerFragment();
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_manager;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("我的管理");
        mData = new ArrayList<>();
        this.curChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        onInitRecyclerView_G(rv_RecyclerView,2);
        mAdapter = new MyAdapter();
        rv_RecyclerView.setAdapter(mAdapter);

        ((ChamberPersenter)(ipresenter)).onGetChamberManagerList(curChamber);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v){
        try{
            switch (v.getId()){
                case R.id.ll_back:
                    onBack();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        // Only tag "1" is handled here. Rows are appended, then visibility is recomputed: with no
        // rows in total, ll_not_auth is shown and the grid is hidden, and with one or more rows it
        // is the other way round.
        if(tag.equals("1")){
            List<Map<String,Object>> data_ = (List<Map<String, Object>>) data.get("data");
            mData.addAll(data_);
            ll_not_auth.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
            rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The inner class uses the outer fragment's mData, curChamber and getArguments, so it works
     * only as part of this fragment.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_chamber_manager, viewGroup, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {

            // Concatenating with "" makes a missing name display as "null".
            viewHolder.tv_name.setText(mData.get(i).get("name")+"");
            // Each row's "image" must be an Integer drawable id; a missing value fails when
            // unboxed.
            viewHolder.iv_image.setImageResource((int)mData.get(i).get("image"));
        }

        @Override
        public int getItemCount() {

            // The count follows mData directly, so calling notifyDataSetChanged after addAll is
            // enough to show the new rows.
            return mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.iv_image)
            ImageView iv_image;
            @BindView(R.id.tv_name)
            TextView tv_name;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds iv_image and tv_name once per inflated row, before the click listener is
                // attached.
                ButterKnife.bind(this,itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time, so
                        // a recycled holder opens the row it currently shows; "id" must be an
                        // Integer, and ids outside 1 to 11 open nothing.
                        int i = (int) mData.get(getAdapterPosition()).get("id");
                        // Used only by case 8; the other cases forward this fragment's own
                        // arguments, so the target screen receives the same "chamber" map.
                        Bundle bundle = new Bundle();
                        switch (i){
                            case 1:
                                onStartFragment(com.sm.chamber.app.fragment.chamber.manager.check.ChamberCheckFragment.getInstance(),
                                        ChamberCheckFragment.TAG,getArguments());
                                break;
                            case 2:
                                onStartFragment(EditChamberFragment.getInstance(),EditChamberFragment.TAG,getArguments());
                                break;
                            case 3:
                                String status = curChamber.get("fee_manage")+"";
                                onStartFragment(ChamberAuthFragment.getInstance(),ChamberAuthFragment.TAG,getArguments());
                                break;
                            case 4:
                                onStartFragment(MemberManagerFragment.getInstance(),MemberManagerFragment.TAG,getArguments());
                                break;
                            case 5:
                                onStartFragment(StatisticsFragment.getInstance(),StatisticsFragment.TAG,getArguments());
                                break;
                            case 6:
                                onStartFragment(IntroduceChamberFragment.getInstance(),IntroduceChamberFragment.TAG,getArguments());
                                break;
                            case 7:
                                onStartFragment(DynamicListFragment.getInstance(),DynamicListFragment.TAG,getArguments());
                                break;
                            case 8:
                                // Case 8 builds its own bundle instead of forwarding the
                                // arguments: a chamber_id of 12 becomes the string "12", and
                                // status is always "1".
                                bundle.putString("chamber_id",curChamber.get("chamber_id")+"");
                                bundle.putString("status","1");
                                onStartFragment(ChamberDJFragment.getInstance(),ChamberDJFragment.TAG,bundle);
                                break;
                            case 9:
                                onStartFragment(AdviceListFragment.getInstance(),AdviceListFragment.TAG,getArguments());
                                break;
                            case 10:
                                onStartFragment(BannerListFragment.getInstance(),BannerListFragment.TAG,getArguments());
                                break;
                            case 11:
                                onStartFragment(ChamberManagerInformFragment.getInstance(),ChamberManagerInformFragment.TAG,getArguments());
                                break;
                        }
                    }
                });
            }
        }
    }
}
