/*
 * Screen contract extending BaseView: it supplies ItemDataBean rows and receives a name-and-key
 * submit and a validation-error message.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.mvp.view.BaseView;

import java.util.List;

public interface AccountSafetyView extends BaseView {

    public  List<ItemDataBean> getData();

    public void onSubmit(String name, String key);

    public void onValidateException(String message);
}
