/*
 * After every edit, forwards the trimmed text of one input field, chosen by the view id given at
 * construction, to the matching callback on the view.
 */
package com.sm.chamber.app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.view.FeedBackView;
import com.sm.chamber.app.view.InputMessageView;
import com.sm.chamber.app.view.SearchChamberView;
import com.sm.chamber.app.view.WechatSearchView;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 输入框观察监听
 */
public class EditTextChangeListener<T extends BaseView> implements TextWatcher {

    private int mViewId;
    private T mView;

    public EditTextChangeListener(int mViewId,T mView){
        this.mViewId = mViewId;
        this.mView = mView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are removed, so "  ab " arrives as "ab".
        String text = s.toString().trim();

        // The view must implement the interface its field id expects, otherwise the cast throws
        // out of this callback. For et_search_content, a view of neither search type is simply
        // skipped.
        if(mViewId == R.id.et_search_content){
            if(mView instanceof SearchChamberView){
                ((SearchChamberView)mView).onSearchChangeListener(text);
            }else if(mView instanceof WechatSearchView){
                ((WechatSearchView)mView).onSearchChangeListener(text);
            }
        }else if(mViewId == R.id.et_back_content){
            ((FeedBackView)mView).onEditChange(text);
        }else if(mViewId == R.id.et_wechat_content){
            ((InputMessageView)mView).onInputListener(text);
        }else if(mViewId == R.id.et_content){
            // Only signals that et_content changed, sending type "1" with no data.
            mView.onResponse("1",null);
        }else if(mViewId == R.id.et_search_contact){
            // The text is sent under the key "content" with type edit_change.
            Map<String,Object> map = new HashMap<>();
            map.put("content",text);
            mView.onResponse("edit_change",map);
        }
    }
}
