package com.sm.chamber.app.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;

/**
 * 底部菜单栏：点击菜单通过 INTERFACE_WITHP 把位置(1-4)交给 MainActivity，由它切换 MainFragment 的页面。
 * 消息菜单显示新消息红点和环信未读数，我的菜单显示通知红点。
 */
public class MenuFragment extends BaseFragment {

    public static final String TAG = MenuFragment.class.getName();

    /**
     * 接口名，参数为菜单位置
     */
    public static final String INTERFACE_WITHP = TAG + "_WITHP";

    @BindView(R.id.tv_menu_chamber)
    TextView tv_menu_chamber;
    @BindView(R.id.tv_menu_message)
    TextView tv_menu_message;
    @BindView(R.id.tv_menu_member)
    TextView tv_menu_member;
    @BindView(R.id.tv_menu_my)
    TextView tv_menu_my;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.v_msg_red)
    View v_msg_red;
    @BindView(R.id.v_my_red)
    View v_my_red;

    private TextView[] menus;

    public static MenuFragment getInstance() {
        return new MenuFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_menu;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() throws Exception {
        menus = new TextView[]{tv_menu_chamber, tv_menu_message, tv_menu_member, tv_menu_my};
        onSelectMenu(getArguments() == null ? 1 : getArguments().getInt("menu_poi", 1));
        onUpdateMessageCount();
    }

    @OnClick({R.id.tv_menu_chamber, R.id.tv_menu_message, R.id.tv_menu_member, R.id.tv_menu_my})
    public void onClick(View v) {
        for (int i = 0; i < menus.length; i++) {
            if (menus[i] == v) {
                onSelectMenu(i + 1);
                mFunctionsManage.invokeFunction(INTERFACE_WITHP, i + 1);
            }
        }
    }

    private void onSelectMenu(int position) {
        for (int i = 0; i < menus.length; i++) {
            menus[i].setTextColor(getResources().getColor(i == position - 1 ? R.color.color_theme : R.color.default_color_gray_1));
        }
    }

    public void onShowRed() {
        v_my_red.setVisibility(View.VISIBLE);
    }

    public void onGoneRed() {
        v_my_red.setVisibility(View.GONE);
    }

    public void onShowMsgRed() {
        v_msg_red.setVisibility(View.VISIBLE);
    }

    public void onGoneMsgRed() {
        v_msg_red.setVisibility(View.GONE);
    }

    /**
     * 统计环信会话的未读消息数
     */
    public void onUpdateMessageCount() {
        int count = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        tv_msg_count.setText(count > 99 ? "99+" : "" + count);
        tv_msg_count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
