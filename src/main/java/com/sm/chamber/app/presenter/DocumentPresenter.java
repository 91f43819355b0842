/*
 * Builds the data for the file-management screens, either locally or as HTTP requests. Local lists
 * of name, count and icon maps are handed straight to the view's onResponse with code "1". The
 * other methods each fill a parameter map and pass it to onSendHttp with an endpoint resolved by
 * the view's getRequestHost and the inherited listener. Replies therefore arrive through that
 * listener rather than as return values. Every such method needs getView() to be non-null when it
 * is called.
 */
package com.sm.chamber.app.presenter;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.tools.RequestParamValidate;
import com.sm.chamber.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 文件管理
 */
public class DocumentPresenter<T extends BaseView> extends AppPresenter<T> {

    /**
     * The three top-level entries (shared files, meeting minutes, personal files) are fixed, and
     * each count is 0, so no request is made.
     */
    public void onLoadDocumentList(){
        T view = getView();
        Map<String,Object> data = new HashMap<>();
        List<Map<String,Object>> items = new ArrayList<>();
        items.add(onItemData("共享文件",0,R.mipmap.img_document_one));
        items.add(onItemData("会议纪要",0,R.mipmap.img_dcument_two));
        items.add(onItemData("个人文件",0,R.mipmap.img_document_three));
        data.put("data",items);
        view.onResponse("1",data);

    }

    /**
     * Deletes by file id; position goes into the request along with id. Both are checked by
     * RequestParamValidate before sending.
     */
    public void onDeleteDocFile(int position, String id) throws Exception {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("position",position+"");
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/delfile"),
                params,"POST",listener);
    }


    /**
     * Same endpoint as the id-based overload, but the file is identified by create_time, user_id
     * and chamber_id instead.
     */
    public void onDeleteDocFile(int position, String create_time, String user_id,String chamber_id) throws Exception {
        Map<String,String> params = new HashMap<>();
        params.put("create_time",create_time);
        params.put("position",position+"");
        params.put("user_id",user_id);
        params.put("chamber_id",chamber_id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/delfile"),
                params,"POST",listener);
    }

    /**
     * 加载共享文件
     *
     * @param page
     * @param type
     */
    public void onLoadShareFile(int page, int type) throws Exception {
        Map<String,String> params = new HashMap<>();
        // A type of -1 leaves out the type parameter entirely, so the request is sent with page
        // alone.
        if(type != -1) {
            params.put("type", type + "");
        }
        params.put("page",page+"");
        onSendHttp(getView().getRequestHost("api/sharefiles"),
                params,"GET",listener);
    }


    /**
     * The keys "name", "count" and "icon" are what the document-list entries carry; the
     * personal-file list uses "image" and adds "id" instead.
     */
    private Map<String,Object> onItemData(String name, int count, int icon){
        Map<String,Object> data = new HashMap<>();
        data.put("name",name);
        data.put("count",count);
        data.put("icon",icon);
        return data;
    }

    /**
     * 加载会议纪要列表
     * @param page
     */
    public void onLoadMeetingSummary(int page) throws Exception {
        Map<String,String> params = new HashMap<>();
        params.put("page",page+"");
        onSendHttp(getView().getRequestHost("api/getDelGroupList"),
                params,"GET",listener);
    }

    /**
     * 获取会议详情
     * @param page
     * @param id
     */
    public void onLoadMeetingSummaryDetail(int page, String id) throws Exception {
        // Requests page size 20 from the same endpoint and with the same parameters as
        // onLoadImGroup.
        Map<String,String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("group_id",id);
        params.put("per_page","20");
        onSendHttp(getView().getRequestHost("api/getImGroupRecord"),
                params,"GET",listener);
    }

    /**
     * 获取会议纪要当前的聊天记录
     * @param page
     * @param id
     */
    public void onLoadImGroup(int page, String id) throws Exception {
        Map<String,String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("per_page","20");
        params.put("group_id",id);
        onSendHttp(getView().getRequestHost("api/getImGroupRecord"),
                params,"GET",listener);
    }

    /**
     * 加载个人文件管理条目数据
     */
    public void onLoadPersonalFile() throws Exception {
        T view = getView();
        Map<String,Object> data = new HashMap<>();
        List<Map<String,Object>> items = new ArrayList<>();
        // Names and counts have eight entries but icons has three; the loop is bounded by
        // icons.length.
        String[] names = new String[]{"图片","视频","文件","链接","音频","位置",
                "语音","笔记"};
        int[] icons = new int[] {R.mipmap.image_file_picture,R.mipmap.image_file_video,
        R.mipmap.image_file};
        int[] counts = new int[]{0,0,0,0,0,0,0,0};
        Map<String,Object> map;
        // For example, i runs 0, 1 and 2, so only the picture, video and file entries are built,
        // with ids 0 to 2.
        for (int i = 0;i < icons.length;i++){
            map = new HashMap<>();
            map.put("id",i);
            map.put("name",names[i]);
            map.put("image",icons[i]);
            map.put("count",counts[i]);
            items.add(map);
        }
        data.put("data",items);
        view.onResponse("1",data);
    }

    /**
     * 加载个人文件管理数据列表
     * @param type
     * @param page
     */
    public void onLoadPersonalFile(int type, int page) throws Exception {
        // Type and page go out unvalidated; type matches an entry id from the local list above.
        Map<String,String> params = new HashMap<>();
        params.put("type",type+"");
        params.put("page",page+"");
        onSendHttp(getView().getRequestHost("api/myfiles"),
                params,"GET",listener);
    }


    /**
     * 加载聊天图片
     * @param id
     * @param type 1 会议图片 2 个人图片
     */
    public void onLoadImageFiles(String id, int type,
                                 String user_id,String create_id) throws Exception {
        Map<String ,String > params = new HashMap<>();
        params.put("type",type+"");
        params.put("group_id",id);
        // Only personal images (type 2) add user_id and create_time, which is taken from the
        // create_id argument. Meeting images (type 1) are sent with type and group_id only.
        if(type == 2) {
            params.put("user_id", user_id);
            params.put("create_time",create_id);
        }
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/pictures"),
                params,"GET",listener);
    }

}
