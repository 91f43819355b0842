/*
 * Shows a chamber's carousel images in a list that the user can reorder by long-press dragging,
 * then saves the new order. initView reads chamber_id from the arguments, attaches the adapter to
 * mData and asks the presenter for the carousels. The getCarousels response fills mData. Drag and
 * swipe callbacks change mData in place, so the adapter shows its current order. Saving joins the
 * ids of mData in that order and passes them to sortCarousel, and the reply's message is shown in
 * a dialog.
 */
package com.sm.chamber.app.fragment.chamber.banner;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberBannerSortAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChamberBannerSortFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    final public static String TAG = ChamberBannerSortFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srv_RecyclerView)
    SwipeMenuRecyclerView srv_RecyclerView;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    private ChamberBannerSortAdapter mAdapter;
    /**
     * Backing list shared with the adapter; each entry is one carousel map read by its "id" key
     * when saving. Drag swaps and swipe removals edit it directly, and its order at save time is
     * the order sent.
     */
    private List<Map<String, Object>> mData;
    /**
     * Stays empty unless the arguments carry "chamber_id"; it is passed unchanged to both
     * getCarousels and sortCarousel.
     */
    private String chamber_id = "";
    private int mSelectPosition = -1;

    public static ChamberBannerSortFragment getInstance() {
        ChamberBannerSortFragment fragment = new ChamberBannerSortFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {

        mData = new ArrayList<>();
        tv_title.setText("轮播图排序");
        tv_affirm.setText("保存");
        onInitRecyclerView_L(srv_RecyclerView, 1f);

        // getArguments() is dereferenced without a check, so arguments must be set before the
        // fragment's view is initialised.
        if (getArguments().containsKey("chamber_id")) {
            chamber_id = getArguments().getString("chamber_id");
        }

        onInitSwipeMenu();

        /** 设置适配器 */
        mAdapter = new ChamberBannerSortAdapter(getContext(),mData);
        srv_RecyclerView.setAdapter(mAdapter);
        // The list starts empty and rows appear only when the api/chamber/getCarousels response
        // reaches onResponse; the second argument is passed through unchanged.
        ipresenter.getCarousels(chamber_id,1);
    }


    @OnClick({R.id.ll_back, R.id.tv_create_role,R.id.tv_affirm})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_create_role:
                case R.id.tv_affirm: {
                    // Both 保存 buttons save the order. With fewer than two items there is no order
                    // to change, so nothing is sent.
                    if(mData.size()<2){
                        return;
                    } else {
                        // Builds a comma-separated id list in the current on-screen order, e.g.
                        // ids 7, 3 and 9 after dragging give "7,3,9"; the first item gets no
                        // leading comma.
                        String ids = "";
                        for(int i = 0;i<mData.size();i++){
                            Map<String, Object> info = mData.get(i);
                            if(i == 0) {
                                ids = ""+info.get("id");
                            }else{
                                ids = ids + "," + info.get("id");
                            }
                        }
                        System.out.println(ids);

                        // The whole order is sent in one request, and the reply comes back through
                        // onResponse under the tag api/chamber/sortCarousel.
                        ipresenter.sortCarousel(chamber_id, ids);
                    }
                }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    private void onInitSwipeMenu() {

        // Long-press starts a drag, and the move listener below keeps mData in step with each
        // swap.
        srv_RecyclerView.setLongPressDragEnabled(true);
        // 手指按住拖拽。

        srv_RecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });

        // 监听拖拽。
        srv_RecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法再拖拽交换时执行。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                Collections.swap(mData, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;// 返回true表示处理了，返回false，表示你没有处理。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在编辑模式下左滑或者右滑时执行。
                int adapterPosition = srcHolder.getAdapterPosition();
                // A swiped-away item is dropped from mData, so it is left out of the next saved
                // order.
                mData.remove(adapterPosition);
                mAdapter.notifyItemRemoved(adapterPosition);
            }
        });
    }

    @Override
    public void onResponse(String tag, Map<String, Object> info) {
        super.onResponse(tag, info);

        try {
            switch (tag) {
                case "api/chamber/getCarousels":{
                        // The carousel list sits two levels deep, under data and then data again;
                        // a missing level or a value of another type throws, and the catch below
                        // reports it in a dialog.
                        List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) info.get("data")).get("data");
                        // Items are appended to whatever mData already holds, then the whole list
                        // is redrawn.
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    break;
                case "api/chamber/sortCarousel": {
                        // Only the server's message is shown; mData is not changed by a save.
                        onShowDialog("" + info.get("msg"));
                }
                    break;
                case "api/deleterole": {
                    mData.remove(mSelectPosition);
                    mAdapter.notifyDataSetChanged();
                    mSelectPosition = -1;
                    srv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

                }
                break;
                case "api/setrole": {
                    String role_id = ""+info.get("role_id");
                    if(info.containsKey("role_id")&&!TextUtils.isEmpty(role_id)){
                        Map<String, Object> map = mData.get(mSelectPosition);
                        map.put("max_count", Integer.parseInt(""+info.get("max_count")));
                        map.put("role_name", info.get("name"));
                        mAdapter.notifyItemChanged(mSelectPosition);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("role_id", ((Map<String, Object>) info.get("data")).get("role_id"));
                        map.put("role_name", info.get("name"));
                        map.put("max_count", Integer.parseInt(""+info.get("max_count")));
                        map.put("list", Arrays.asList());
                        mData.add(map);
                        mAdapter.notifyDataSetChanged();
                    }


                }
                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code, not the request code, and only 203 is handled.
        switch (resultCode) {
            case 203: {
                String inputMsg = data.getStringExtra("inputMsg");
                int max_count = data.getIntExtra("max_count", 0);
                String role_id = "";
                if (data.hasExtra("role_id")) {
                    role_id = data.getStringExtra("role_id");
                }

                // When the result carries a position other than -1, that row's name and count are
                // updated locally before the edit request goes out.
                if (data.hasExtra("position")) {
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        Map<String, Object> info = mData.get(position);
                        info.put("role_name", inputMsg);
                        info.put("max_count", max_count);
                    }
                }
                try {
                    // role_id is empty when the result has no role_id extra, and max_count
                    // defaults to 0 when absent; it is sent as text.
                    ipresenter.onEditChamberRole(chamber_id, role_id, inputMsg, max_count + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }

            }
            break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_banner_sort;
    }

}
