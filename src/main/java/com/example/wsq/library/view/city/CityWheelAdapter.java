/*
 * Feeds CityInfoBean entries to a wheel picker, showing each one's name. It keeps the given list
 * itself, so later changes to that list appear on the next query.
 */
package com.example.wsq.library.view.city;

import com.contrarywind.adapter.WheelAdapter;
import com.example.wsq.library.bean.CityInfoBean;

import java.util.List;

/**
 * 省市区滚轮数据，显示名称
 */
public class CityWheelAdapter implements WheelAdapter<String> {
    private List<CityInfoBean> mData;

    public CityWheelAdapter(List<CityInfoBean> data) {
        mData = data;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        return mData.get(index).getName();
    }
}
