/*
 * Base for dialog fragments. onCreateView removes the dialog's title bar, makes its window
 * background transparent, inflates the subclass layout and binds ButterKnife to it; onViewCreated
 * then runs initView and only logs an exception instead of crashing. show also flushes the
 * fragment transaction, and results go back through a listener keyed by tag.
 */
package com.sm.chamber.app.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import java.util.Map;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 弹框结果回调
     */
    protected OnClickDloagListener mDialogListener;

    protected abstract int getLayoutId();

    protected abstract void initView() throws Exception;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is shown. The
        // transparent background lets the layout's own shape appear instead of the default dialog
        // frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated without attaching to the container, because the fragment framework adds the
        // view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 立即显示：调用者在 show 之后马上使用弹框的控件（如上传进度 ProgressDialogFragment.setProgress）
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Without this, the add stays queued and the layout's views would still be unbound when
        // the caller touches them.
        manager.executePendingTransactions();
    }

    public void setDialogListener(OnClickDloagListener listener) {
        this.mDialogListener = listener;
    }

    public interface OnClickDloagListener {
        /**
         * Each dialog reports its outcome as a tag plus a key-value map whose keys are chosen by
         * that dialog.
         */
        void onClick(String tag, Map<String, Object> data);
    }
}
