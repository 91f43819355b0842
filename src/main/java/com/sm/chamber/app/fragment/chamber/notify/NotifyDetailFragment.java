/*
 * Shows one notice's title, author nickname, formatted creation time and content. initView fills
 * the views from the map stored under "data" in the arguments, which ChamberNotifyFragment
 * supplies when a row is tapped. A reply for "api/noticeinfo" would refill the same views through
 * onSetData, though nothing in this class sends that request.
 */
package com.sm.chamber.app.fragment.chamber.notify;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DateUtil;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.util.Map;

public class NotifyDetailFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {
    public static final String TAG = NotifyDetailFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_create_user)
    TextView tv_create_user;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_notify_content)
    TextView tv_notify_content;

    public static NotifyDetailFragment getInstance(){
        return new NotifyDetailFragment();
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }


    @Override
    protected void initView() throws Exception {
        // The "data" argument must be present; a null map would make onSetData throw.
        onSetData((Map<String, Object>) getArguments().getSerializable("data"));
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String requestId, Map<String, Object> obj) {
        super.onResponse(requestId, obj);
        if (requestId.equals("api/noticeinfo")){
            onSetData((Map<String, Object>) obj.get("data"));
        }
    }

    public void onSetData(Map<String, Object> data){
        // Concatenating with "" shows a missing key as the text "null" instead of failing.
        tv_title.setText(data.get("title") + "");
        // The raw create_time is passed as text to DateUtil and shown with a year-month-day
        // hour:minute pattern.
        tv_create_time.setText(DateUtil.onSecondForData(data.get("create_time")+"", "yyyy-MM-dd HH:mm"));
        tv_notify_content.setText(data.get("content") + "");
        tv_create_user.setText(data.get("nick_name") + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_notify_details;
    }
}
