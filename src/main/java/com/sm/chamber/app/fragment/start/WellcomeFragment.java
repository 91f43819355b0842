/*
 * Shows either a first-launch image carousel or a countdown splash, then opens login or the main
 * screen depending on whether a stored token exists. initView reads the stored ISFIRST flag. When
 * the flag is false, it builds the page views, one indicator dot per page and the pager adapter,
 * and listens for page changes. Otherwise it shows the splash layout and starts a one-second
 * self-reposting Runnable on the shared handler. Button clicks and the countdown reaching zero all
 * lead to onBreak, while the tv_start click, the final tick and onDestroy remove the pending
 * callback.
 */
package com.sm.chamber.app.fragment.start;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.adapter.WellcomeAdapter;
import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;

import java.util.ArrayList;
import java.util.List;

public class WellcomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    public static final String TAG = WellcomeFragment.class.getName();
    public static WellcomeFragment getInstance() {
        return new WellcomeFragment();
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout_Indicator)
    LinearLayout layout_Indicator;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_come_in)
    TextView tv_come_in;
    @BindView(R.id.rl_first_layout)
    RelativeLayout rl_first_layout;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    /**
     * Page views for the pager, filled by getImages; drawIndicator and onPageSelected size their
     * loops from it, so it must be built first.
     */
    private List<View> mDate;

    private int drawables[] = {R.mipmap.wellcome_1, R.mipmap.wellcome_2, R.mipmap.wellcome_3};
    private WellcomeAdapter mAdapter;
    /**
     * Seconds left in the splash countdown; each tick decrements it before checking for zero, so
     * starting at 5 the handoff happens on the fifth tick, about five seconds after initView posts
     * the first one.
     */
    private int curLen = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_app_wellcome;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() throws Exception {
        // Only the two carousel buttons in onClick store true here, so the carousel keeps
        // appearing on launches until one of them is tapped.
        boolean isFrist = SharedTools.getInstance(getContext()).onGetBoolean("ISFIRST");
        if (!isFrist) {
            getImages();
            rl_first_layout.setVisibility(View.VISIBLE);
            // Must follow getImages, since the dot count comes from mDate.
            drawIndicator();
            mAdapter = new WellcomeAdapter(getContext(), mDate);
            viewPager.setAdapter(mAdapter);
            viewPager.addOnPageChangeListener(this);
        } else {
            rl_layout.setVisibility(View.VISIBLE);
            // The first tick runs one second later; the Runnable then reposts itself.
            handler.postDelayed(runnable, 1000);
        }
    }


    /**
     * Inflates one item view per drawable, in array order, each showing its image as the
     * background.
     */
    public void getImages() {
        mDate = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < drawables.length; i++) {
            View view = inflater.inflate(R.layout.layout_item_wellcome, null);
            ImageView iv_image = view.findViewById(R.id.iv_image);
            iv_image.setBackgroundResource(drawables[i]);
            mDate.add(view);
        }
    }

    public void drawIndicator() {
        for (int i = 0; i < mDate.size(); i++) {
            ImageView image = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(getContext(), 5f),
                    DensityUtil.dp2px(getContext(), 5f)
            );
            // Dots are 5dp square, spaced by a 10dp left margin converted to pixels.
            params.leftMargin = DensityUtil.dp2px(getContext(), 10f);
            image.setLayoutParams(params);

            // The first dot starts selected to match the pager's initial page 0.
            if (i == 0) {
                image.setImageResource(R.mipmap.image_indicator_selector);
            } else {
                image.setImageResource(R.mipmap.image_indicator_default);
            }
            layout_Indicator.addView(image);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The enter button appears only on the last page; with three pages, that is index 2.
        tv_come_in.setVisibility((i == mDate.size() - 1) ? View.VISIBLE : View.GONE);
        for (int j = 0; j < mDate.size(); j++) {
            // Assumes child j of the indicator layout is the dot drawIndicator added for page j.
            ImageView indicator = (ImageView) layout_Indicator.getChildAt(j);
            if (j == i) {
                indicator.setImageResource(R.mipmap.image_indicator_selector);
            } else {
                indicator.setImageResource(R.mipmap.image_indicator_default);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @OnClick({R.id.ll_quick_experience,
            R.id.tv_come_in,
            R.id.tv_start
    })
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_quick_experience://快速体验
                case R.id.tv_come_in://进入体验
                    // Persisting the flag makes later launches skip the carousel and use the
                    // countdown splash.
                    SharedTools.getInstance(getContext()).onPutData("ISFIRST", true);
                    break;
                case R.id.tv_start:
                    // Cancels the pending tick so the countdown cannot call onBreak a second time
                    // after this manual skip.
                    handler.removeCallbacks(runnable);
                    break;
            }
            // Runs for every bound button, after any case-specific step.
            onBreak();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBreak() {
        try {
            String mToken = SharedTools.getInstance(getActivity()).onGetString("token");
            // An empty or missing token sends the user to login; otherwise the main screen opens.
            if (TextUtils.isEmpty(mToken)) {//没登录
                onStartFragment(LoginFragment.getInstance(), LoginFragment.TAG);
            } else {
                onStartFragment(MainFragment.getInstance(), MainFragment.TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler() {
    };
    /**
     * 定时任务
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Traced from 5, the label shows 4, 3, 2, 1, then the fifth tick reaches 0 and
            // navigates.
            curLen--;
            if (curLen == 0) {
                handler.removeCallbacks(runnable);
                onBreak();
            } else {
                // Each non-final tick shows the remaining seconds and schedules the next tick one
                // second later.
                tv_start.setText(curLen + "s进入");
                //切忌，必须每次调用ruannable方法
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a still-pending tick from navigating after the fragment is destroyed.
        handler.removeCallbacks(runnable);
    }
}
