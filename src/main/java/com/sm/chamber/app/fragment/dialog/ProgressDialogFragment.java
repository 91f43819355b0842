/*
 * Compact 80 dp square dialog with a ring progress bar from 0 to 100 that closes itself when
 * progress reaches 100. It has no getInstance and is constructed directly.
 */
package com.sm.chamber.app.fragment.dialog;

import android.app.Dialog;

import butterknife.BindView;

import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.view.progress.RoundProgressBar;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseDialogFragment;

public class ProgressDialogFragment extends BaseDialogFragment {

    public static final String TAG = ProgressDialogFragment.class.getName();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_progress;
    }

    @BindView(R.id.rpb_progress)
    RoundProgressBar rpb_progress;

    @Override
    protected void initView() throws Exception {
        rpb_progress.setCircleColor(getResources().getColor(R.color.color_white));
        rpb_progress.setMax(100);
        rpb_progress.setProgress(0);
        rpb_progress.setTextColor(getResources().getColor(R.color.color_white));
        rpb_progress.setStyle(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int size = DensityUtil.dp2px(getActivity(), 80);
        dialog.getWindow().setLayout(size, size);
    }


    /**
     * Only exactly 100 dismisses: 99 keeps the dialog open, and a value above 100 is passed to the
     * bar but does not close it.
     */
    public void setProgress(int mProgress) {
        rpb_progress.setProgress(mProgress);
        if (mProgress == 100)
            dismiss();
    }
}
