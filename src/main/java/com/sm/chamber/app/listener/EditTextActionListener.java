/*
 * Starts a chamber search when the keyboard's search action is pressed in the et_chamber_name
 * field, by calling the view given at construction.
 */
package com.sm.chamber.app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.view.MoreChamberView;

/**
 * 输入框的onEditorAction监听
 */
public class EditTextActionListener<V extends BaseView> implements TextView.OnEditorActionListener {

    private V view;
    private int mViewId;

    public EditTextActionListener(int mViewId,V v){
        this.mViewId = mViewId;
        this.view = v;
    }

    /**
     * Returns false, so the action is not consumed and the editor's default handling still runs.
     * If the view is not a MoreChamberView, the failed cast is caught and printed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                if(mViewId == R.id.et_chamber_name){
                    ((MoreChamberView)view).onStartSearch();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
