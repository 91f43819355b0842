/*
 * Contract for the screen that publishes or edits an oppo. It supplies every form field as a
 * string, including trade, category, location, contact, logo, description, order and apply ids and
 * an action. It also hands out lists of ids to delete and SKU maps, and receives image-selection,
 * upload, delete and data-fill callbacks.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

public interface IssueOppoView extends BaseView {

    public String getBanner();

    public String getTrade_Id();

    /**
     * Ids are returned as a list of strings, apart from the single-valued getters.
     */
    public List<String> getDelIds();

    public String getOppo_name();

    public String getOppo_id();

    public String getChamner_id();

    public String getPromotionType();

    public String getProjectIntroduce();

    public String getProjectprovince();

    public String getProjectCity();

    public String getProjectArea();

    public String getCompany();

    public String getCategoryId();

    public String getProjectType();

    public String getContact_Address();

    public String getContact_name();

    public String getContact_phone();

    public String getOppoDetails();

    public String getLogo();

    public String getOppo_desc();

    public String getOutTradeNo();

    public String getApplyId();

    public String getAction();

    /**
     * Each SKU entry is an untyped string-to-object map.
     */
    public List<Map<String,Object>> getSku();

    public void onDeleteImage();

    /**
     * The selected images arrive as LocalMedia entries from the picture library.
     */
    public void onSelecImage(List<LocalMedia> medias);

    /**
     * Upload results and setData input are both passed as string-to-object maps.
     */
    public void onUploadImage(Map<String,Object> map);

    public void setData(Map<String,Object> map);
}
