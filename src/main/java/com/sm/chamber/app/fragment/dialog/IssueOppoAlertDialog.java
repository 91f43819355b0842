/*
 * Confirmation dialog whose content comes entirely from its layout. OK notifies the base class's
 * listener with an empty tag and no data and then closes, while cancel just closes without telling
 * anyone.
 */
package com.sm.chamber.app.fragment.dialog;

import android.view.View;

import butterknife.OnClick;

import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseDialogFragment;

public class IssueOppoAlertDialog extends BaseDialogFragment {

    public static final String TAG = IssueOppoAlertDialog.class.getName();

    public static IssueOppoAlertDialog getInstance() {
        return new IssueOppoAlertDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dloag_issue_oppo_alert;
    }

    /**
     * Nothing to set up, since the layout supplies all of the text.
     */
    @Override
    protected void initView() throws Exception {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (mDialogListener != null)
                    mDialogListener.onClick("", null);

                dismiss();
                break;
        }

    }
}
