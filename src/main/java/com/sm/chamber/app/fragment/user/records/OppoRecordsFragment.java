/*
 * Shows the user's own opportunity records in a paged, pull-to-refresh list, filtered by the
 * status tab picked in a radio group. Choosing a tab, the first display and reData all call
 * autoRefresh, whose listener resets page to 1 and asks the presenter for records, while load-more
 * asks for the next page. Replies arrive in onResponse or loadFail, which read refreshType to
 * decide whether to replace or append to mData and how to close the refresh layout. Row buttons
 * from the adapter either open another fragment with a Bundle or call onEditOppoState, whose reply
 * removes the row or offers the fee page built from oppoDate.
 */
package com.sm.chamber.app.fragment.user.records;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.OppoRecordAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueCompanyFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueGoodsFragment;
import com.sm.chamber.app.fragment.pay.PlatformFeeFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.RadioCheckView;
import com.sm.chamber.app.weight.OppoReasonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OppoRecordsFragment extends BaseFragment<RadioCheckView, ChamberPersenter<RadioCheckView>> implements RadioCheckView {
    public static final String TAG = OppoRecordsFragment.class.getName();
    /**
     * Returns a fresh instance with no arguments on each call.
     */
    public static OppoRecordsFragment getInstance(){ return new OppoRecordsFragment() ; }
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.rg_issue_state)
    RadioGroup rg_issue_state;//状态切换
    @BindView(R.id.rb_issue_check)
    RadioButton rb_issue_check;//审核中
    @BindView(R.id.rb_issue_show)
    RadioButton rb_issue_show;//发布中
    @BindView(R.id.rb_issue_expire)
    RadioButton rb_issue_expire;
    @BindView(R.id.rb_issue_draft)
    RadioButton rb_issue_draft;// 草稿中
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;//没记录时展示文本
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout ;//刷新
    private OppoRecordAdapter mAdapter;//适配器
    private List<Map<String,Object>> mData;//数据存放
    /**
     * Load-more raises page before the request, and a failed or empty load-more lowers it again,
     * so the next attempt asks for the same page.
     */
    private int page = 1 ;//当前页码
    /**
     * Sent with every list request, handed to the adapter on refresh to choose the row style, and
     * used by onLookDetails to choose the detail route.
     */
    private int mType = 1 ;//当前选中的状态类型
    /**
     * Set back to 0 after every handled list reply, so loadFail only touches the empty-state views
     * while a list request is pending.
     */
    private int refreshType = 0 ;//当刷新进入的类型 0 不是刷新，1,是下拉刷新，2是上拉加载
    /**
     * Set only by onIssue and read by the code 1207 dialog in onResponse to fill the fee page's
     * Bundle.
     */
    private Map<String,Object> oppoDate ;//当前操作item 的数据
    @Override
    protected ChamberPersenter<RadioCheckView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // The adapter is given this same list, and replies change it in place before notifying, so
        // the field must not be reassigned.
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView,5f);
        mAdapter = new OppoRecordAdapter(getActivity(),mData,mListener);
        mAdapter.onSetType(mType);
        rv_RecyclerView.setAdapter(mAdapter);
        rg_issue_state.setOnCheckedChangeListener(new OnCheckListener<>(this));
        rb_issue_draft.setChecked(true);
        // The refresh listeners must be attached before autoRefresh, because the first load is
        // made by onRefresh.
        onInitRefresh();
        refreshLayout.autoRefresh();
    }
    private void onInitRefresh(){
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: if page 3 fails or comes back empty, page drops to 2, so the next pull
                // asks for page 3 again.
                page++;
                refreshType = 2 ;
                try {
                    // The status tabs stay unclickable while a request is out, so mType cannot
                    // change mid-load. They come back one second after a successful reply, or at
                    // once if the call throws or the request fails.
                    setDisableClick(false);
                    System.out.println("加载");
                    ipresenter.onLoadMyIssueRecords(mType,page);
                }catch (Exception e){
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                    setDisableClick(true);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mData is not cleared here but only when the reply arrives, so the old rows stay
                // on screen until then.
                page = 1 ;
                refreshType = 1;
                // Setting the type before the request makes the rows drawn from the reply use the
                // current tab's style.
                mAdapter.onSetType(mType);//设置列表样式
                try {
                    System.out.println("刷新");
                    setDisableClick(false);
                    ipresenter.onLoadMyIssueRecords(mType,page);
                }catch (Exception e){
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                    setDisableClick(true);
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_issue_oppo_records;
    }


    @Override
    public void onSelectedChange(int id) {
        // Stores the chosen tab and reloads through the same onRefresh path.
        mType = id ;
        System.out.println(mType);
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadFail(String msg) {
        System.out.println("加载失败");
        super.loadFail(msg);
        if(refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
            page --;
        }else if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        setDisableClick(true);
       // A failure while refreshType is 0, such as one from a state-change request, leaves the
       // list and empty-state views as they are.
       if(refreshType!=0){
           refreshType = 0;
           rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
           ll_not_record.setVisibility(mData.size()!=0?View.GONE:View.VISIBLE);
       }
    }

    @Override
    public void onResponse(String url, Map<String, Object> maps) {
        super.onResponse(url, maps);
        // The url tells list replies apart from replies to onEditOppoState.
        if (url.equals("api/myniche")){//加载适配数据
            System.out.println("请求数据");
            // Only a pull refresh replaces the rows; a load-more reply is appended.
            if(refreshType==1){
                mData.clear();
            }
           // The "data" entry is cast unchecked to a list of row maps.
           List<Map<String,Object>> recordList = (List<Map<String, Object>>) maps.get("data");
           mData.addAll(recordList);
           if(refreshType==1){
               // Also clears any no-more-data state left by an earlier load-more, so paging works
               // again for the new list.
               refreshLayout.finishRefresh(100);
               refreshLayout.resetNoMoreData();
           }else {
               // An empty page means the end was reached: page steps back one and the footer shows
               // that there is no more data.
               if(recordList.size()==0){//判断有没数据
                   page--;
                   refreshLayout.finishLoadmoreWithNoMoreData();
               }else {
                   refreshLayout.finishLoadmore();
               }
           }
           refreshType = 0 ;
           ll_not_record.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
           rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
           mAdapter.notifyDataSetChanged();
           // The handler re-enables the status tabs one second later.
           handler.sendMessageDelayed(new Message(),1000);
       } else if(url.equals("api/showniche")){//改变状态后
          // The code is parsed from the value's string form, so a value that is not numeric throws
          // NumberFormatException.
          int code =  Integer.parseInt(""+maps.get("code"));
          if(code==ResponseKey.SUCCESS_CODE){//成功
              String action = ""+maps.get("action");//操作类型
              // The position from the reply is used directly as an index into mData and the
              // adapter.
              int position = Integer.parseInt(""+maps.get("position"));//当前操作的位置
             // For action "2" the row is removed only when the user confirms the dialog, and
             // cancelling leaves it in place; every other successful action removes it at once.
             if(action.equals("2")){
                 onShowDialog("提示",maps.get("msg")+",请到待发布中进行修改", "确定", new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         dialog.dismiss();
                         mData.remove(position);
                         mAdapter.notifyItemRemoved(position);
                     }
                 },"取消");
             }
             if(!action.equals("2")){
                 mData.remove(position);
                 mAdapter.notifyItemRemoved(position);
             }
          }else if(code == 1207){ //需支付平台费用
              onShowDialog("提示", ""+maps.get("msg"), "确定", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      Bundle bundle = new Bundle() ;
                      bundle.putString("chamber_id", ""+oppoDate.get("chamber_id"));
                      bundle.putString("chamber", ""+oppoDate.get("name"));
                      bundle.putString("oppo_id", ""+oppoDate.get("oppo_id"));
                      bundle.putString("type", ""+oppoDate.get("promotion_type"));
                    onStartFragment(PlatformFeeFragment.getInstance(),PlatformFeeFragment.TAG,bundle);
                      dialog.dismiss();
                  }
              },"取消");
          }
        }
    }
    //点击列表响应监听事件
    OppoRecordAdapter.OnOperateListener mListener = new OppoRecordAdapter.OnOperateListener() {
        @Override
        public void onShowReason(int id, Map<String, Object> maps) {//显示审核失败原因
            OppoReasonDialog.Builder builder = new OppoReasonDialog.Builder(getContext());
            builder.setType(0)
                    .setMessage(""+maps.get("remark"))
                    .setTitle("审核失败")
                    .setOkBtn(new OppoReasonDialog.OnDialogResultLisenter() {
                        @Override
                        public void onResult(String msg, int type) {
                        }
                    })
                    .setCancle(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }

        @Override
        public void onRenew(int position, Map<String, Object> itemData) {//续费
            Bundle bundle = new Bundle() ;
            bundle.putString("chamber_id", ""+itemData.get("chamber_id"));
            bundle.putString("chamber", ""+itemData.get("name"));
            bundle.putString("oppo_id", ""+itemData.get("oppo_id"));
            bundle.putString("type", ""+itemData.get("promotion_type"));
            onStartFragment(PlatformFeeFragment.getInstance(),PlatformFeeFragment.TAG,bundle);
        }

        @Override
        public void onApplyRecommed(int position, Map<String, Object> itemData) {//申请推荐
            Bundle bundle = new Bundle() ;
            // The whole row map is cast to Serializable, which throws ClassCastException if the
            // map class does not implement it.
            bundle.putSerializable("data", (Serializable) itemData);
            onStartFragment(RecommendApplyFragment.getInstance(), RecommendApplyFragment.TAG,bundle);
        }

        @Override
        public void onIssue(int position, Map<String, Object> itemData) {
            // Stored so that a code 1207 reply to this request can build the fee page from this
            // row.
            oppoDate = itemData ;
            int oppo_state = (Integer) itemData.get("oppo_state");//当前items 状态
            try {
                // Issue and sold-out send "oppo_id", while recall, submit and delete send the
                // row's "id".
                ipresenter.onEditOppoState(""+itemData.get("oppo_id"),"1",position);//提交发布
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onReEdit(int position, Map<String, Object> itemData) {//重新编辑
            Bundle bundle = new Bundle() ;
            bundle.putString("oppo_id", ""+itemData.get("oppo_id"));
            // Falls back to an empty string when the row has no "id" key.
            bundle.putString("id", itemData.containsKey("id") ? ""+itemData.get("id") : "");
            bundle.putString("chamber_id", ""+itemData.get("chamber_id"));
            // Any promotion type other than "1", "2" or "3" opens nothing.
            String promotionType = ""+itemData.get("promotion_type");//按推广类型进入对应的编辑页
            if(promotionType.equals("1")){
                onStartFragment(OppoIssueFragment.getInstance(), OppoIssueFragment.TAG,bundle);
            }else if(promotionType.equals("2")){
                onStartFragment(OppoIssueCompanyFragment.getInstance(), OppoIssueCompanyFragment.TAG,bundle);
            }else if(promotionType.equals("3")){
                onStartFragment(OppoIssueGoodsFragment.getInstance(), OppoIssueGoodsFragment.TAG,bundle);
            }
        }

        @Override
        public void onReCallEdit(int position, Map<String, Object> itemData) {//撤回待修改
            // The state-change request is sent only from the confirm button of this dialog.
            onShowDoubleBtnDilog("正在审核中，您确定要撤回吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        ipresenter.onEditOppoState(""+itemData.get("id"),"2",position);//待修改
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onSubmitCheck(int position, Map<String, Object> itemData) {//提交审核
            onShowDoubleBtnDilog("您确定要将该商机进行提交审核吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        ipresenter.onEditOppoState(""+itemData.get("id"),"3",position);//提交审核
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onSoldOut(int position, Map<String, Object> itemData) {
            String message = "";
            // The message is chosen by comparing oppo_state with the string "4".
            if("4".equals(itemData.get("oppo_state"))){
                message = "下架该商机会连同推荐位都下架，您确定要继续吗";
            }else {
                message = "确定要下架该商机吗";
            }
            onShowDoubleBtnDilog(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        ipresenter.onEditOppoState(""+itemData.get("oppo_id"),"0",position);//下架
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onDeleteRecords(int position, Map<String, Object> itemData) {
            onShowDoubleBtnDilog("您确定要删除该记录吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        ipresenter.onEditOppoState(""+itemData.get("id"),"4",position);//删除
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onLookDetails(int position, Map<String, Object> itemData) {//点击查看详情
            Bundle bundle = new Bundle() ;
            // Tabs 2 and 3 open details with type 0 keyed by oppo_id, tabs 1 and 4 use type 3
            // keyed by id, and any other tab opens nothing.
            if (mType==2||mType==3){
                bundle.putInt("type",0);
                bundle.putString("oppo_id",""+itemData.get("oppo_id"));
                onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG,bundle);
            }else if(mType==1||mType==4){
                bundle.putInt("type",3);
                bundle.putString("oppo_id",""+itemData.get("id"));
                onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG,bundle);
            }
        }
    };

    /**
     * Passing false blocks all four status tabs and true unblocks them.
     */
    private void setDisableClick(boolean b){
        rb_issue_check.setClickable(b);
        rb_issue_draft.setClickable(b);
        rb_issue_expire.setClickable(b);
        rb_issue_show.setClickable(b);
    }

    /**
     * Any message re-enables the tabs; onResponse sends one delayed by one second after each list
     * reply.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setDisableClick(true);
        }
    };
    /**
     * Public way to reload the current tab through the same path as a pull refresh.
     */
    public void reData(){
        refreshLayout.autoRefresh();
    }

}
