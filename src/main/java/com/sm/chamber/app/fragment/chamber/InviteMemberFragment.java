/*
 * Shows a member-invitation screen. initView sets the title and sizes the QR image view to a
 * square, and the back control, bound through onClick, leaves the screen; no presenter is created.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;

public class InviteMemberFragment extends BaseFragment {

    public static final String TAG = InviteMemberFragment.class.getName();

    /**
     * Plain factory; the fragment is built with no arguments.
     */
    public static InviteMemberFragment getInstance() {
        InviteMemberFragment instance = new InviteMemberFragment();
        return instance;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @OnClick({
            R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            // Any failure while handling a click is shown in a dialog with the exception message
            // instead of propagating.
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    protected void initView() throws Exception {
        /**标题*/
        tv_title.setText("\u9080\u8bf7\u6210\u5458");
        // The side length is the screen width minus 140 dp; for example, if dp2px gives 420 px on
        // a 1080 px-wide screen, the image is 660 by 660. The params type requires iv_qr's parent
        // to be a LinearLayout.
        int width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 140.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        iv_qr.setLayoutParams(layoutParams);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_invite;
    }
}
