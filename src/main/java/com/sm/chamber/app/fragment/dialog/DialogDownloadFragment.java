/*
 * Small square dialog showing a ring-shaped progress bar that a caller advances through
 * setProgress; it never closes itself.
 */
package com.sm.chamber.app.fragment.dialog;

import android.app.Dialog;

import butterknife.BindView;

import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.view.progress.RoundProgressBar;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseDialogFragment;

public class DialogDownloadFragment extends BaseDialogFragment {

    public static final String TAG = DialogDownloadFragment.class.getName();

    public static DialogDownloadFragment getInstance() {
        return new DialogDownloadFragment();
    }

    @BindView(R.id.rpb_progress)
    RoundProgressBar rpb_progress;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_download_file;
    }

    @Override
    protected void initView() throws Exception {
        // The bar runs from 0 to 100, so setProgress takes a percentage. The text and ring are
        // white, with the progress arc in the theme color.
        rpb_progress.setProgress(0);
        rpb_progress.setStyle(0);
        rpb_progress.setTextColor(getResources().getColor(R.color.color_white));
        rpb_progress.setMax(100);
        rpb_progress.setCircleColor(getResources().getColor(R.color.color_white));
        rpb_progress.setCircleProgressColor(getResources().getColor(R.color.color_theme));
        rpb_progress.setRoundWidth(15);
        rpb_progress.setTextSize(30);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Fixes the window at 150 dp square, converted to pixels for the current screen density.
        int size = DensityUtil.dp2px(getContext(), 150);
        dialog.getWindow().setLayout(size, size);
    }

    /**
     * rpb_progress is assigned only when the view is bound, so this must be called after the
     * dialog's view exists.
     */
    public void setProgress(int percent) {
        rpb_progress.setProgress(percent);
    }
}
