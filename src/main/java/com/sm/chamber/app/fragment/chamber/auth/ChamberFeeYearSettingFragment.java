/*
 * Shows and edits a chamber's per-role membership fees for one year. initView reads the year, type
 * and chamber map from the arguments and asks the presenter for two lists: the roles that already
 * have a fee, and the roles that have none yet. onResponse dispatches on the route string: the fee
 * list replaces mData, with every row marked type "0" (read-only), and the unset-role list
 * replaces mRoleList. Adding a fee reloads both lists, while deleting one reloads only the unset
 * roles. The adapter renders mData, and its text watchers write user edits back into the row maps.
 * Saving sends everything in one presenter call, and the success dialog closes the page.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.weight.CustomOneDialog;
import com.sm.chamber.app.weight.CustomYearFeeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *      商会年会费设置页面
 */
public class ChamberFeeYearSettingFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView{

    public final static String TAG = ChamberFeeYearSettingFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name; /*商会名称*/

    @BindView(R.id.tv_add_fee)
    TextView tv_add_fee; /*新增会费*/

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    /**
     * Rows shown by the adapter: maps with role_name, money and, for server rows, id and role_id,
     * plus a "type" flag ("0" read-only, "1" editing) and a "change" flag set by edits.
     */
    private MyAdapter mAdapter;
    private List<Map<String,Object>> mData;
    /**
     * Filled from the unset-role response; onResponse copies each role_name into "name", which the
     * row's save handler matches against the displayed role text.
     */
    private List<Map<String, Object>> mRoleList = new ArrayList<>(); /*该商会下未设置会费的角色列表*/

    public static ChamberFeeYearSettingFragment getInstance(){
        ChamberFeeYearSettingFragment fragment = new ChamberFeeYearSettingFragment();
        return fragment;
    }

    private int mType = 0; /*0 商会 |  1 分会  */
    private String chamber_id = "";
    private List<String> mDelIds = new ArrayList<>();

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // Relies on the arguments bundle; a missing year would show the word null in the title,
        // since string concatenation prints null.
        tv_title.setText(getArguments().getString("year")+"年度会费设置");
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView,0);
        // The adapter exists before the requests go out, so any response can notify it.
        mAdapter = new MyAdapter();
        rv_RecyclerView.setAdapter(mAdapter);

        mType = getArguments().getInt("type"); /*类型（0,商会 1，分会）*/

        // The chamber argument must be a serializable map; a missing name or chamber_id becomes
        // the text "null" through the +"" concatenation.
        Map chamber = (Map<String, Object>) getArguments().getSerializable("chamber"); /*商会信息*/
        tv_chamber_name.setText(chamber.get("name")+"");
        chamber_id = chamber.get("chamber_id")+""; /*商会ID*/

        /*商会中已设置的角色费用列表、商会中还未设置费用的角色列表*/
        ipresenter.getChamberRoleFeeList(chamber_id, getArguments().getString("year")+"");/*1.商会角色费用列表*/
        ipresenter.getChambersUnSetFeeRoleList(chamber_id, getArguments().getString("year")+"");/*2.商会未设置费用角色列表*/
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_fee_year_setting;
    }

    @OnClick({R.id.ll_back, R.id.tv_add_fee, R.id.tv_save_fee})
    public void onClick(View view){
        try {
            switch (view.getId()){
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_add_fee:
                        // With no unset roles, the dialog would have nothing to offer, so the
                        // method stops early.
                        if(mRoleList.size() ==0){
                            onShowDialog("暂无职位可新增会费！"); return ;
                        }
                        CustomYearFeeDialog.Builder builder = new CustomYearFeeDialog.Builder(getContext());
                        builder.setTitle("新增会费")
                                .setType(1)
                                .setmRoleList(mRoleList)
                                .setOkBtn(new CustomYearFeeDialog.OnDialogResultLisenter() {
                                    @Override
                                    public void onResult(String money, int position) {

                                        try {
                                            ipresenter.setChamberRoleFee("", chamber_id,getArguments().getString("year")+"",mRoleList.get(position).get("role_id") +"",money);
                                        } catch (Exception e) {
                                            // Runs later from the dialog, so this wrapped
                                            // exception escapes the outer catch in onClick.
                                            throw new RuntimeException(e);
                                        }

                                    }
                                });
                        builder.create().show();
                    break;
                case R.id.tv_save_fee:
                    /*保存会费*/
                    ipresenter.onSetChamberFee(mType +"", chamber_id, mData, mDelIds);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String route, Map<String, Object> map) {
        super.onResponse(route, map);
        if(route.equals("api/chamberRoleFeeList")){
            List list = (List)map.get("data");
            // Clearing and refilling, rather than reassigning, keeps mData the same list object
            // the adapter reads.
            mData.clear();
            mData.addAll(list);
            if(mData.size()>0){
                // Indices over list match mData because mData was just filled from list; the
                // response maps are tagged in place so onBindViewHolder shows them read-only.
                for (int i = 0; i<list.size(); i++){
                    mData.get(i).put("type","0");
                }
            }
            mAdapter.notifyDataSetChanged();
        }else if(route.equals("api/setcost")){ /*设置会费*/

            onShowDialog("提示", map.get("msg")+"", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    /*保存后，直接关闭页面*/
                    onBack();
                }
            });

        }else if(route.equals("api/chambersUnSetFeeRoleList")){ /*商会未设置角色费用列表*/
            List list = (List)map.get("data");
            // Refilled in place, because the add-fee dialog and the role popup both receive this
            // same list object.
            mRoleList.clear();
            mRoleList.addAll(list);
            for (int i = 0; i< mRoleList.size(); i++){
                // For example, a role whose role_name is "Director" gains name "Director"; a
                // missing role_name becomes "null".
                String name = mRoleList.get(i).get("role_name")+"";
                mRoleList.get(i).put("name",name);
            }

        }else if(route.equals("api/setChamberRoleFee")){
            //设置角色费用
            try {
                // A newly fee'd role leaves the unset list and joins the fee list, so both are
                // reloaded.
                ipresenter.getChambersUnSetFeeRoleList(chamber_id, getArguments().getString("year")+"");/*1.商会未设置费用角色列表*/
                ipresenter.getChamberRoleFeeList(chamber_id, getArguments().getString("year")+"");/*2.商会角色费用列表*/

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }else if(route.equals("api/delChamberRoleFee")){
            //删除角色费用
            try {

                // Only the unset roles are reloaded, because the tv_delete handler has already
                // removed the row from mData locally.
                ipresenter.getChambersUnSetFeeRoleList(chamber_id, getArguments().getString("year")+"");/*商会未设置费用角色列表*/

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     *      新增商会会费
     * @param name
     */
    private void onAddChamberFee(String name, String money){
        // Appends a read-only row without notifying the adapter, so the row appears only at the
        // next refresh.
        Map<String, Object> map = new HashMap<>();
        map.put("role_name",name);
        map.put("money",money);
        map.put("type", "0");
        mData.add(map);
    }

    /**
     * Inner class that reads the fragment's mData, mRoleList, arguments and presenter directly.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_fee_year_setting, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

            // Compared as a string: a row lacking "type" yields "null" and falls into the editable
            // branch.
            String type = mData.get(position).get("type")+"";
            // Read-only rows hide the add button and the dropdown arrow, show the edit button,
            // keep the money field from taking focus, and disable the role picker.
            if("0".equals(type)){ /*已设置的角色费用，无法编辑*/
                holder.tv_add.setVisibility(View.GONE);
                holder.tv_update.setVisibility(View.VISIBLE);
                holder.et_day_money.setFocusable(false);
                holder.et_day_money.setFocusableInTouchMode(false);
                holder.iv_down.setVisibility(View.GONE);
                holder.ll_max_count.setClickable(false);
            }else { /*未设置的，需要编辑状态*/
                holder.tv_add.setVisibility(View.VISIBLE);
                holder.tv_update.setVisibility(View.GONE);
                holder.et_day_money.setFocusable(true);
                holder.et_day_money.setFocusableInTouchMode(true);
                // The editable row takes focus so that the money can be typed at once.
                holder.et_day_money.requestFocus();
                holder.iv_down.setVisibility(View.VISIBLE);
                holder.ll_max_count.setClickable(true);
            }
            // These setText calls fire the text watchers, but the values equal the stored ones, so
            // no row is flagged as changed.
            holder.et_input_day.setText(mData.get(position).get("role_name")+"");
            holder.et_day_money.setText(mData.get(position).get("money")+"");
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.et_input_day)
            TextView et_input_day; /*职位名称*/

            @BindView(R.id.et_day_money)
            EditText et_day_money; /*会费*/

            @BindView(R.id.iv_down)
            ImageView iv_down;

            @BindView(R.id.ll_max_count)
            LinearLayout ll_max_count;

            @BindView(R.id.tv_add)
            TextView tv_add;

            @BindView(R.id.tv_delete)
            TextView tv_delete;

            @BindView(R.id.tv_update)
            TextView tv_update;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fields must be bound before the watchers are attached to them.
                ButterKnife.bind(this, itemView);
                et_input_day.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Comparing against the stored value keeps the bind-time setText from
                        // marking the row changed. The position is read at edit time because the
                        // holder is recycled across rows.
                        String days = mData.get(getAdapterPosition()).get("role_name")+"";
                        if(!days.equals(s.toString().trim())){
                            /*用户修改了*/
                            mData.get(getAdapterPosition()).put("role_name", s.toString().trim());
                            // Flags the row as user-edited inside the list that saving sends.
                            mData.get(getAdapterPosition()).put("change", true);
                        }
                    }
                });

                et_day_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String money = mData.get(getAdapterPosition()).get("money")+"";
                        if(!money.equals(s.toString().trim())){
                            /*用户修改了*/
                            mData.get(getAdapterPosition()).put("money", s.toString().trim());
                            mData.get(getAdapterPosition()).put("change", true);
                        }
                    }
                });
            }

            @OnClick({R.id.tv_add,R.id.tv_delete,R.id.tv_update,R.id.ll_max_count})
            public void onClick(View view){
                switch (view.getId()){
                    // Opens the role dropdown; the chosen name lands in et_input_day, and its
                    // watcher stores it in the row.
                    case R.id.ll_max_count: /*选中框*/
                        ToastUtils.onToast("点击");
                        onSelectRole();
                        break;
                    case R.id.tv_add: /*保存/更新*/
                            try {
                                // Starts from the row's own role_id and replaces it with the id of
                                // any mRoleList entry whose name equals the shown role text; the
                                // last match wins. For example, a row showing "Director" takes the
                                // role_id of the "Director" entry.
                                String role_id = mData.get(getAdapterPosition()).get("role_id")+"";
                                for (int i = 0; i< mRoleList.size(); i++){
                                    if(mRoleList.get(i).get("name").equals(et_input_day.getText().toString())){
                                        role_id = mRoleList.get(i).get("role_id")+"";
                                    }
                                }
                                // The row is switched to read-only and the shown values are stored
                                // locally right after the request call, before any response
                                // arrives.
                                ipresenter.setChamberRoleFee(mData.get(getAdapterPosition()).get("id")+"",chamber_id,getArguments().getString("year")+"",role_id,et_day_money.getText().toString());
                                mData.get(getAdapterPosition()).put("type","0");
                                mData.get(getAdapterPosition()).put("money",et_day_money.getText().toString());
                                mData.get(getAdapterPosition()).put("role_name",et_input_day.getText().toString());
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        break;
                    case R.id.tv_delete: /*删除会费*/
                        // Deletion waits for confirmation; the row is removed locally first and
                        // its id is then sent to the delete request.
                        CustomOneDialog.Builder builder = new CustomOneDialog.Builder(getContext());
                        builder.setTitle("请确认是否删除")
                                .setOkBtn(new CustomOneDialog.OnDialogResultLisenter() {
                                    @Override
                                    public void onResult(String value, int position) {
                                        /*删除*/
                                        Map map = mData.get(getAdapterPosition());
                                        mData.remove(getAdapterPosition());
                                        notifyItemRemoved(getAdapterPosition());
                                        try {
                                            ipresenter.delChamberRoleFee(map.get("id")+"");
                                        } catch (Exception e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                });
                        builder.create().show();
                        break;
                    case R.id.tv_update: /*可编辑状态*/

                        // Only one row may be in edit mode: any row still marked "1" blocks
                        // switching another row.
                        for (int i = 0; i< mData.size(); i++){
                            if("1".equals(mData.get(i).get("type"))){
                                onShowDialog("您有尚未保存的会费请保存！"); return ;
                            }
                        }

                        /*切换为可编辑状态*/
                        mData.get(getAdapterPosition()).put("type","1");
                        // Rebinding this row applies the editable branch of onBindViewHolder.
                        notifyItemChanged(getAdapterPosition()); /*刷新布局*/
                        break;

                }
            }

            /**
             * Shows mRoleList in a dropdown as wide as the role picker and anchored below it;
             * picking an item dismisses the popup and writes the item's name into the role field.
             */
            private void onSelectRole(){
                PopupItemListener listener = new PopupItemListener() {
                    @Override
                    public void onClickItemListener(PopupWindow popupWindow, int position, Map map) {
                       popupWindow.dismiss();
                       try {
                           et_input_day.setText(map.get("name")+"");
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                    }
                };

                List_Top_Popup popup = new List_Top_Popup(getContext(),mRoleList,ll_max_count.getWidth(), listener);
                popup.showAsDropDown(ll_max_count);
            }
        }
    }


}
