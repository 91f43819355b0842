/*
 * Form for publishing a notice to a chamber. initView reads the "chamber_id" argument. Tapping the
 * issue button sends the trimmed title and body through the presenter and locks the button for one
 * second so that repeated taps do not send duplicates. A reply for "api/releasenotice" shows the
 * server's "msg" in a dialog, and pressing the dialog's button closes this screen.
 */
package com.sm.chamber.app.fragment.chamber.notify;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.util.Map;

public class IssueNotifyFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {
    public static final String TAG = IssueNotifyFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    /**
     * Taken from the "chamber_id" argument in initView and sent with every publish request.
     */
    private String chamber_id;


    public static IssueNotifyFragment getInstance() {
        return new IssueNotifyFragment();
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }


    @Override
    protected void initView() throws Exception {
        tv_title.setText("发布公告");
        chamber_id = getArguments().getString("chamber_id");
    }

    /**
     * Blocks repeat submissions together with view.setEnabled(false); both are released by the
     * delayed runnable below.
     */
    private boolean isButtonClickable = true;
    @OnClick({R.id.ll_back, R.id.tv_issue})
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;

                case R.id.tv_issue:
                    if (isButtonClickable) {
                        isButtonClickable = false;
                        view.setEnabled(false);
                        // The no-argument Handler posts to the calling thread's looper, which here
                        // is the UI thread that runs clicks; the unlock comes after 1000 ms
                        // whether or not the request has finished.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isButtonClickable = true;
                                view.setEnabled(true);
                            }
                        },1000);
                        // The lock is set before this call, so it is released on time even if the
                        // presenter throws.
                        ipresenter.onCreateNotices(chamber_id, et_title.getText().toString().trim(), et_introduce.getText().toString().trim());
                    }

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
        if (requestId.equals("api/releasenotice")) {
            // Concatenating with "" shows the text "null" if the reply has no "msg" key; the
            // screen closes only from the dialog's button.
            onShowDoubleBtnDilog(obj.get("msg") + "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_affiche_issue;
    }
}
