/*
 * Shows one chamber's details from a map passed under the "chamber" argument: its title, header
 * image, and a list of setting rows. initView reads that map, builds the adapter over mData and
 * starts four presenter loads. Results return through onResponse, which picks a branch by address
 * string and either appends rows to mData or refreshes single adapter positions. Row clicks in
 * mListener open other fragments with a bundle built from the map, or confirm deletion of the
 * group conversation. Switch toggles in mStateChangeListener save per-chamber flags to
 * MessageWarnPreferences under keys that onResponse reads back when rows arrive.
 */
package com.sm.chamber.app.fragment.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.hyphenate.chat.EMClient;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberInfoAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.OrganizationFragment;
import com.sm.chamber.app.fragment.chamber.notify.ChamberNotifyFragment;
import com.sm.chamber.app.fragment.message.user.EditUserIntroFragment;
import com.sm.chamber.app.fragment.message.user.EditUserNickNAme;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.tools.MessageWarnPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own BaseView, so presenter results arrive in this class's onResponse.
 */
public class ChamberInfoFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView{
    public static final String TAG = ChamberInfoFragment.class.getName();

    /**
     * Returns a fragment with no arguments. The caller must set a "chamber" Serializable map
     * before initView runs, or getArguments() returns null and initView fails.
     */
    public static ChamberInfoFragment getInstance(){
        return new ChamberInfoFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    private ChamberInfoAdapter mAdapter;
    private List<ItemDataBean> mData;
    /**
     * The id fields start as empty strings and are filled from curChamber in initView. Any
     * presenter call made before that would send "".
     */
    private String chamber_id = "";
    private String group_id = "";
    /**
     * Empty until the chamber-info response arrives. The adapter gets this empty value at
     * construction and receives the real one later through setDescription.
     */
    private String description = "";
    private String notice = "";
    /**
     * Put into nickname row id 6 and passed as "nick" when the nickname editor opens.
     */
    private String nikeName = "";
    private CircleImageView civ_chamber_header;
    /**
     * Holds the argument map. Values are read with +"", so a missing key gives the string "null"
     * rather than throwing.
     */
    private Map<String,Object> curChamber;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_info;
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        // Found through getContext() instead of @BindView, so this lookup does not use the
        // fragment's bound view tree.
        civ_chamber_header = (CircleImageView)getContext().findViewById(R.id.civ_chamber_header);
        // Unchecked cast. A "chamber" argument that is not a Map throws ClassCastException here.
        curChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        System.out.println(curChamber);
        // String concatenation turns a numeric id, such as 12, into "12"; it turns a null value
        // into "null".
        chamber_id = curChamber.get("chamber_id")+"";
        group_id = curChamber.get("group_id")+"";
        tv_title.setText(curChamber.get("name")+"");
        // The list is created before the adapter because the adapter is built from it. onResponse
        // later appends rows here and notifies mAdapter.
        mData = new ArrayList<ItemDataBean>();
        onInitRecyclerView_L(rv_RecyclerView,1.0f);
        mAdapter = new ChamberInfoAdapter(getActivity(), mData,mListener,description);
        mAdapter.setOnStateChangeListener(mStateChangeListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The loads start only after mAdapter is set, because every response branch calls methods
        // on mAdapter.
        ipresenter.onLoadChamberDetails(chamber_id);
        ipresenter.onLoadChamberInfo();
        ipresenter.onLoadChamberNotices(chamber_id,1);//商会公告
        // Reads the stored user id as an int and sends it as a string, for example 37 becomes
        // "37".
        ipresenter.onLoadChamberUserIntro(chamber_id,SharedTools.getInstance(getContext()).onGetInt("user_id")+"");
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back://返回
                // Navigation back goes through the shared function manager, not through the
                // fragment manager directly.
                mFunctionsManage.invokeFunction(INTERFACE_BACK,"" );
                break;
        }
    }
    /**
     * Reloads the user intro on every visibility change, whether hiding or showing, because hidden
     * is not checked. Checked exceptions from the presenter are rethrown unchecked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try{
            ipresenter.onLoadChamberUserIntro(chamber_id,SharedTools.getInstance(getContext()).onGetInt("user_id")+"");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Maps switch row ids to preference keys scoped by chamber_id: 4 is "msg_disturb", 5 is
     * "msg_top", and 8 is "show_nickname". Other ids are not saved.
     */
    ChamberInfoAdapter.OnSwitchStateChangeLisener mStateChangeListener = new ChamberInfoAdapter.OnSwitchStateChangeLisener() {
        @Override
        public void onSwitchChange(int position, ItemDataBean item) {
            MessageWarnPreferences preferences = MessageWarnPreferences.getInstance(getContext());
            switch (item.getId()){
                case 4://消息免打扰
                    preferences.onSave("msg_disturb",chamber_id,item.isOpen());
                    break;
                case 5://置顶
                    preferences.onSave("msg_top",chamber_id,item.isOpen());
                    break;
                case 8://显示昵称
                    preferences.onSave("show_nickname",chamber_id,item.isOpen());
                    break;
            }
        }
    };
    /**
     * Builds the bundle before the switch, so every target receives chamber_id and chamber_name.
     * Code 2 also gets the whole map, 6 also gets the current nickname, and 9 opens a confirmation
     * instead of navigating. Unlisted codes do nothing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int i, View view) {//点击监听
            Bundle data = new Bundle();
            data.putString("chamber_id",curChamber.get("chamber_id")+"");
            // Reads the "chamber_name" key, while the title uses "name". If the map lacks that
            // key, "null" is sent.
            data.putString("chamber_name",curChamber.get("chamber_name")+"");
            switch (i){
                case 1://商会通知
                    onStartFragment(ChamberNotifyFragment.getInstance(),ChamberNotifyFragment.TAG,data);
                    break;
                case 2://组织架构
                    // The map arrived through getSerializable, so it can be put back into a bundle
                    // as Serializable.
                    data.putSerializable("chamber",(Serializable) curChamber);
                    onStartFragment(OrganizationFragment.getInstance() ,OrganizationFragment.TAG,data);
                    break;
                case 6://昵称
                    data.putString("nick",nikeName);
                    onStartFragment(EditUserNickNAme.getInstance(),EditUserNickNAme.TAG,data);
                    break;
                case 7://个人简介
                    onStartFragment(EditUserIntroFragment.getInstance(),EditUserIntroFragment.TAG,data);
                    break;
                case 9://清空聊天记录
                    // Nothing is deleted unless the positive button is pressed.
                    onShowDoubleBtnDilog("您确定要删除该商会的所有聊天记录吗", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            // The conversation is identified by the chamber's group_id string.
                            EMClient.getInstance().chatManager().deleteConversation(curChamber.get("group_id")+"", true);
                            di.dismiss();
                        }
                    });
                    break;
            }
        }
    };//item点击监听
    /**
     * Opens a single-line input limited to 12 characters and prefilled with nikeName. Empty input
     * shows a toast and keeps the dialog open. Input equal to the current name closes the dialog
     * without sending a request.
     */
    private void onEditNickName(){
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getContext());
        builder.setTitle("修改昵称").setIsShowInput(true).setShowMessage(false).setMaxLines(1).setInputMaxLength(12).setHintMsg("请输入昵称").setInputMsg(nikeName).setOkBtn("保存", new OnDialogClickListener() {
            @Override
            public void onClick(CustomDefaultDialog dialog, String inputmsg, int row) {

                if(TextUtils.isEmpty(inputmsg)){
                    ToastUtils.onToast("昵称不能为空");
                    return;
                }
                if(inputmsg.equals(nikeName)){
                    dialog.dismiss();
                    return;
                }
                // The request is sent before the local change. If it throws, the exception is
                // printed, the dialog stays open and row id 6 keeps its old text.
                try{
                    ipresenter.onEditUserNickName(chamber_id,inputmsg);
                    dialog.dismiss();
                    for(ItemDataBean item :mData){
                        if(item.getId()==6){
                            item.setMessage(inputmsg);
                        }
                    }
                    // Refreshes only adapter position 4, so the nickname row is expected to sit at
                    // that position.
                    mAdapter.notifyItemChanged(4);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Chooses a branch with equals on the address, so an address with no branch is ignored after
     * the base handling.
     */
    @Override
    public void onResponse(String address, Map<String, Object> result) {
        super.onResponse(address, result);
        // Fills each incoming row before it is shown. Id 0 gets the chamber name, ids 4, 5 and 8
        // get their switch state read back for this chamber, and id 6 gets the nickname. Rows are
        // appended without clearing mData, so a second delivery adds another copy.
        if(address.equals("1")){
            List<ItemDataBean> list = (List<ItemDataBean>) result.get("data");
            for(ItemDataBean item:list){
                if(item.getId()==0){//设置群名
                    item.setMessage(curChamber.get("name")+"");
                }else if(item.getId()==4){//消息免打扰状态
                    item.setOpen(MessageWarnPreferences.getInstance(getActivity()).onMessageState("msg_disturb",chamber_id));
                }else if(item.getId()==5){//商会信息置顶状态
                    item.setOpen(MessageWarnPreferences.getInstance(getActivity()).onMessageState("msg_top",chamber_id));
                }else if(item.getId()==6){
                    item.setMessage(nikeName);
                }else if(item.getId()==8){//显示昵称状态
                    item.setOpen(MessageWarnPreferences.getInstance(getActivity()).onMessageState("show_nickname",chamber_id));
                }
            }
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else if(address.equals("api/chamberinfo")){//商会信息
            // Stores the description, loads logo_img into the header view, and refreshes adapter
            // position 0, which shows the description.
            Map<String,Object> mp = (Map<String, Object>) result.get("data");
            description = mp.get("description")+"";
            ImageLoad.setHeader(getContext(),civ_chamber_header,mp.get("logo_img")+"");
            mAdapter.setDescription(description);
            mAdapter.notifyItemChanged(0);
        }else if(address.equals("api/notices")){//商会公告
            // Only the first notice's content is used and adapter position 2 is refreshed. An
            // empty list leaves the earlier notice in place.
            List<Map<String,Object>> datas = (List<Map<String, Object>>) result.get("data");
            if(datas.size()>0){
                notice = datas.get(0).get("content")+"";
                mAdapter.setNotice(notice);
                mAdapter.notifyItemChanged(2);
            }
        }else if(address.equals("api/memberInfo")){//获取用户信息
            System.out.println("获取信息");
            Map<String,Object> userinfos = (Map<String, Object>) result.get("data");
            Map<String,Object> user = (Map<String, Object>) userinfos.get("user");
        }
    }
}
