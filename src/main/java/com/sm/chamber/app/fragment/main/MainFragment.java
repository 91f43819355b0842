package com.sm.chamber.app.fragment.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.message.MessageFragmentNew;
import com.sm.chamber.app.fragment.tab.ChamberFragment;
import com.sm.chamber.app.fragment.tab.MemberTabFragment;
import com.sm.chamber.app.fragment.tab.MyFragment;

/**
 * 主页面：上方为当前菜单的页面，下方为菜单栏(MenuFragment)。
 * 菜单位置 1 商会 2 消息 3 会员 4 我的，初始位置由 "menu_poi" 传入。
 * 各页面和菜单栏加在 Activity 的 FragmentManager 中，MainActivity 按 TAG 查找它们。
 */
public class MainFragment extends BaseFragment {

    public static final String TAG = MainFragment.class.getName();

    private FragmentManager fragmentManager;
    private Fragment curFragment;

    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() throws Exception {
        fragmentManager = getActivity().getSupportFragmentManager();
        int position = getArguments() == null ? 1 : getArguments().getInt("menu_poi", 1);
        MenuFragment menuFragment = MenuFragment.getInstance();
        menuFragment.setArguments(getArguments());
        fragmentManager.beginTransaction().replace(R.id.layout_menu, menuFragment, MenuFragment.TAG).commit();
        onShowFragnentContent(position);
    }

    /**
     * 从子页面返回时刷新"我的"页面（资料、认证状态、未读通知可能已改变）
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && curFragment instanceof MyFragment) {
            ((MyFragment) curFragment).onShowPage();
        }
    }

    /**
     * 显示菜单对应的页面，页面第一次显示时创建，之后只切换显示和隐藏
     */
    public void onShowFragnentContent(Integer position) {
        String tag;
        switch (position) {
            case 2: tag = MessageFragmentNew.TAG; break;
            case 3: tag = MemberTabFragment.TAG; break;
            case 4: tag = MyFragment.TAG; break;
            default: tag = ChamberFragment.TAG; break;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (curFragment != null && curFragment != fragment) {
            transaction.hide(curFragment);
        }
        if (fragment == null) {
            switch (position) {
                case 2: fragment = MessageFragmentNew.getInstance(); break;
                case 3: fragment = MemberTabFragment.getInstance(); break;
                case 4: fragment = MyFragment.getInstance(); break;
                default: fragment = ChamberFragment.getInstance(); break;
            }
            transaction.add(R.id.layout_main_content, fragment, tag);
        } else {
            transaction.show(fragment);
            // 再次显示时按当前商会刷新（可能已在"我的"页面切换了商会）
            try {
                if (fragment instanceof ChamberFragment) ((ChamberFragment) fragment).onShow();
                if (fragment instanceof MessageFragmentNew) ((MessageFragmentNew) fragment).onSetData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        transaction.commit();
        curFragment = fragment;
    }
}
