/*
 * Receives the chosen province, city and district, a type code and an extra bean.
 */
package com.example.wsq.library.view.city;

import com.example.wsq.library.bean.CityInfoBean;

public interface OnCityResultCallBack {

    //type 省市区前三级    type=1   返回数据
    public void onCallBack(CityInfoBean provinces, CityInfoBean city, CityInfoBean county,int type,CityInfoBean cityInfoBean);

}
