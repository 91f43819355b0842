/*
 * Full-screen modal dialog with no title whose whole content is one SysLoading view. The view's
 * animation is started after the dialog is shown and stopped after it is dismissed. Touches
 * outside the dialog do not cancel it.
 */
package com.example.wsq.library.view.loadding;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;

import com.example.wsq.library.R;

public class LoadingDialog extends Dialog {
    SysLoading loadingView;
    private String loadingText = "加载中...";
    private int animationId;

    public LoadingDialog(Context context) {
        super(context, R.style.FullScreenDialogAct);
        init(context);
    }

    public LoadingDialog(Context context, int animId) {
        super(context, R.style.FullScreenDialogAct);
        // Assigned before init, which passes animationId to the view; the one-argument constructor
        // leaves it at 0.
        this.animationId = animId;
        init(context);
    }

    private void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingView = new SysLoading(context);
        setCanceledOnTouchOutside(false);
        loadingView.setAnimationId(animationId);
        setContentView(loadingView);
    }

    @Override
    public void show() {
        super.show();
        if(loadingView!=null){
            loadingView.showAnim();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(loadingView!=null){
            loadingView.stopAnim();
        }
    }

    /**
     * Null or empty text is ignored, so the view keeps its current text.
     */
    public void setText(String loadingText) {
        if (!TextUtils.isEmpty(loadingText)) {
            loadingView.setText(loadingText);
        }
    }
}
