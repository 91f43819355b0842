/*
 * Shows a view supplied by the caller in a dialog with the FullScreenDialogAct theme; the builder
 * only holds the view until create().
 */
package com.example.wsq.library.view.alertdialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.wsq.library.R;

/**
 * 显示自定义内容的对话框
 */
public class CustomViewDialog extends Dialog {

    public CustomViewDialog(Activity context) {
        super(context, R.style.FullScreenDialogAct);
    }

    public static class Builder {
        private Activity context;
        private View view;

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public CustomViewDialog create() {
            CustomViewDialog dialog = new CustomViewDialog(context);
            // setView must come before create(), since each create() makes a new dialog holding
            // whichever view is set at that moment.
            dialog.setContentView(view);
            return dialog;
        }
    }
}
