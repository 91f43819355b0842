/*
 * Profile page for a chamber member, driven by the fragment arguments: chamber_id, user_id,
 * nick_name, user_head, company_name and a serialized chamber map. initView sets up a four-column
 * grid and requests the member record. It also hides the send-message button when user_id matches
 * the logged-in id. The api/memberInfo reply stores the user map, fills the header texts from both
 * the reply and the arguments, and appends each niche entry to the grid's list. Send-message needs
 * that reply first: it saves a friend record through MessageDB and opens the chat room with a
 * bundle built from the same ids. A grid item, the grid itself and the dynamic row each open the
 * chamber dynamic page with the original arguments.
 */
package com.sm.chamber.app.fragment.message.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.SharedTools;
import com.orhanobut.logger.Logger;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ImageUserAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.fragment.message.ChamberDynamicFragment;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.tools.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class UserIntroFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {

    public static final String TAG = UserIntroFragment.class.getName();
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The adapter is given mData itself, so rows that onResponse adds to mData show up after
     * notifyDataSetChanged.
     */
    private ImageUserAdapter mAdapter;
    private List<Map<String, Object>> mData;
    @BindView(R.id.riv_image)
    CircleImageView riv_image;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_job)
    TextView tv_company_job;
    @BindView(R.id.tv_user_synopsis)
    TextView tv_user_synopsis;
    @BindView(R.id.ll_send_message)
    LinearLayout ll_send_message;
    /**
     * Null until api/memberInfo answers; send-message does nothing while it is null.
     */
    private Map<String, Object> user;
    /**
     * Found by hand in initView instead of being bound, so unbind leaves it set.
     */
    private TextView tv_user_phone;


    /**
     * Any grid item tap ignores its position and opens the dynamic page with this fragment's own
     * arguments.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            onStartFragment(ChamberDynamicFragment.getInstance(), ChamberDynamicFragment.TAG, getArguments());
        }
    };

    public static UserIntroFragment getInstance() {
        return new UserIntroFragment();
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        // Created before the adapter so that the adapter and onResponse share this one list.
        mData = new ArrayList<>();
        tv_title.setText("企业信息");
        // Cell width is the screen width minus 140dp, split over 4 columns. For example, a 1080px
        // screen at 3x density gives (1080 - 420) / 4 = 165px; integer division drops any
        // remainder.
        int cell_with = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 140)) / 4; //宽度
        onInitRecyclerView_G(rv_RecyclerView, 4);
        tv_user_phone = getView().findViewById(R.id.tv_user_phone);
        // Asks for this member's record using the ids from the arguments; the answer arrives in
        // onResponse as api/memberInfo.
        ipresenter.onLoadChamberUserIntro(getArguments().getString("chamber_id"), getArguments().getString("user_id"));
        mAdapter = new ImageUserAdapter(getActivity(), mData, cell_with, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The stored id is an int and the argument is a String, so the int is turned into text
        // before comparing. For example, a stored 42 and an argument "42" hide the button on one's
        // own profile.
        if (("" + SharedTools.getInstance(getContext()).onGetInt("user_id")).equals(getArguments().getString("user_id"))) {
            ll_send_message.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_back, R.id.ll_send_message, R.id.ll_dynamic, R.id.rv_RecyclerView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回上一层页面
                onBack();
                break;
            case R.id.ll_dynamic:
            case R.id.rv_RecyclerView:
                //开启动态
                onStartFragment(ChamberDynamicFragment.getInstance(), ChamberDynamicFragment.TAG, getArguments());
                break;
            case R.id.ll_send_message:
                // With no loaded user map there is no company or user data to pass on, so the tap
                // is ignored.
                if (user == null) {
                    break;
                }
                Calendar c = Calendar.getInstance();
                // The current local time as text in year-month-day hour:minute:second form; it is
                // passed into the friend record.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currtime = formatter.format(c.getTime()) + "";
                // Peer and self ids share the form sjh_<chamber>_<user>. For example, chamber 7,
                // peer 12 and self 3 give sjh_7_12 and sjh_7_3. The other values follow
                // FriendDBInfo's constructor order.
                FriendDBInfo friendDBInfo = new FriendDBInfo("sjh_" +
                        getArguments().getString("chamber_id") + "_" +
                        getArguments().getString("user_id"), getArguments().getString("nick_name") + "", "", "0", currtime,
                        "" + getArguments().getString("user_head"), "1",
                        "sjh_" +
                                getArguments().getString("chamber_id") + "_" +
                                SharedTools.getInstance(getContext()).onGetInt("user_id"),
                        getArguments().getString("company_name"));
                // The record is handed to MessageDB before the chat page is opened.
                MessageDB.getIntance().svaeFriend(friendDBInfo);
                Bundle chatBundle = new Bundle();
                // toId repeats the peer id built above, so the chat and the friend record use the
                // same id.
                chatBundle.putString("toId", "sjh_" +
                        getArguments().getString("chamber_id") + "_" +
                        getArguments().getString("user_id"));
                chatBundle.putString("toHead", getArguments().getString("user_head"));
                // The company comes from the loaded reply here, while the friend record took the
                // company_name argument.
                chatBundle.putString("company_name", user.get("company") + "");
                // A Bundle needs a Serializable, so the map is cast; the map's runtime class has
                // to implement Serializable.
                chatBundle.putSerializable("user", (Serializable) user);
                chatBundle.putSerializable("chamber", getArguments().getSerializable("chamber"));

                chatBundle.putSerializable("friend", friendDBInfo);
                onStartFragment(ChatRoomFragment.getInstance(), ChatRoomFragment.TAG, chatBundle);
                break;
        }
    }


    @Override
    public void onResponse(String url, Map<String, Object> dictory) {
        super.onResponse(url, dictory);
        if (url.equals("api/memberInfo")) {
            Map<String, Object> data = (Map<String, Object>) dictory.get("data");
            user = (Map<String, Object>) data.get("user");
            // The chamber map comes from the arguments, not from the reply; it supplies the name,
            // city and district.
            Map<String, Object> chamber = (Map<String, Object>) getArguments().getSerializable("chamber");
            Logger.d(chamber);
            ImageLoad.onImage(getContext(), riv_image, getArguments().getString("user_head"));
            tv_nick_name.setText(getArguments().getString("nick_name"));
            tv_user_name.setText("" + user.get("user_name"));
            tv_chamber_name.setText("" + chamber.get("name"));
            // The area is shown as city-district, so city A and district B show as A-B.
            tv_area.setText(chamber.get("city") + "-" + chamber.get("district"));
            tv_company_name.setText("" + user.get("company"));
            tv_company_job.setText("" + user.get("position"));
            tv_user_synopsis.setText("" + user.get("personal_profile"));
            tv_user_phone.setText("" + user.get("contact_phone"));
            // Each niche map is tagged type 2 and gets file_path copied from thumb_icon, then is
            // appended. mData is never cleared, so a repeat reply adds the niches again.
            List<Map<String, Object>> niches = (List<Map<String, Object>>) data.get("niche");
            for (Map<String, Object> niche : niches) {
                niche.put("type", 2);
                niche.put("file_path", niche.get("thumb_icon"));
                mData.add(niche);
            }
            // A single refresh after all the appends redraws the grid.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_user_intro;
    }
}
