/*
 * Binds the fragment's progress bar field to the rpb_progress view and clears it again on unbind,
 * which may run only once.
 */
package com.sm.chamber.app.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wsq.library.view.progress.RoundProgressBar;
import com.sm.chamber.app.R;

public class DialogDownloadFragment_ViewBinding implements Unbinder {
    private DialogDownloadFragment target;

    public DialogDownloadFragment_ViewBinding(DialogDownloadFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rpb_progress view of that type.
        target.rpb_progress = Utils.findRequiredViewAsType(source, R.id.rpb_progress, "field 'rpb_progress'", RoundProgressBar.class);
    }

    @Override
    public void unbind() {
        DialogDownloadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rpb_progress = null;
    }
}
