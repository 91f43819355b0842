/*
 * Declares one callback that delivers an int code together with a CityInfoBean.
 */
package com.example.wsq.library.listener;

import com.example.wsq.library.bean.CityInfoBean;

public interface OnSelectCityCallBack {
    public void onSelect(int code, CityInfoBean data);
}
