/*
 * Shows a list of stored chat messages in a RecyclerView, each row with a selection checkbox.
 * getItemViewType sorts each MessageDBInfo into one of eighteen codes: 0 to 8 when its type
 * matches the chat kind chosen by type and state, drawn with the user's own name and avatar from
 * SharedTools, and 9 to 17 otherwise, drawn with sender details parsed from the message's append
 * string. onCreateViewHolder turns a code into a layout and holder, and onBindViewHolder fills the
 * row according to the holder's class. The adapter only reads the caller's ids list; taps go to
 * OnMessgeClickListener, while voice rows play audio themselves on the caller's MediaPlayer.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.hyphenate.easeui.utils.EaseSmileUtil;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.tools.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SelectMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, the window service, Glide, SharedTools and ImageLoad.
     */
    private Context mContext;
    /**
     * Held by reference and not copied, so a change the caller makes shows after a notify call.
     * Every position the adapter receives indexes this list, and it must not be null because
     * getItemCount calls size on it.
     */
    private List<MessageDBInfo> mData;
    /**
     * Receives row, avatar and checkbox taps from the holders; it must not be null, since each
     * click handler calls it without a check.
     */
    private OnMessgeClickListener mListener;
    private String currentDate ;
    private String beforeDate ;
    private String chamberName;
    /**
     * Chooses the matching chat kind in getItemViewType: "1" means single_say and any other value
     * means group_chat, unless state is "2". It must not be null.
     */
    private String type;
    /**
     * Owned by the caller and shared by both voice holder classes; the adapter resets, prepares,
     * starts and stops it, and no shown code releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Ids of the selected messages, compared with equals against each message's getMsgid during
     * binding; no code in this adapter adds to or removes from it.
     */
    private List<String> ids;
    /**
     * When "2", every checkbox is hidden and getItemViewType treats service_single_chat as the
     * matching kind. It must not be null, because state.equals is called on it in each bind.
     */
    private String state;
    private int mMinItemWidth;//气泡最小和最大宽度，分别取屏幕宽度的16%和64%
    private int mMaxItemWidth;
    private LayoutInflater mInflater;
    /**
     * Animation of the voice row tapped last. Both voice holder classes share it, so the
     * completion listener or the next tap stops whichever animation is running.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Stores the caller's list, listener, flags, player and selection ids as given; nothing here
     * copies or checks them, so any null shows up later when a row is bound or tapped.
     */
    public SelectMessageAdapter(Context context, List<MessageDBInfo> mData, OnMessgeClickListener listener, String chamberName, String type, MediaPlayer mediaPlayer, List<String> ids,String state) {
        System.out.println("构造方法");
        this.mContext = context;
        this.mData = mData;
        this.mListener = listener;
        //获取当前日期和前一天日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = sdf.format(new Date(System.currentTimeMillis()));
        beforeDate = sdf.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
        this.chamberName = chamberName;
        this.type  = type;
        this.mediaPlayer = mediaPlayer;
        this.ids = ids;
        this.state = state;
        mInflater = LayoutInflater.from(mContext);

        //气泡宽度设置
        WindowManager wm = (WindowManager) mContext .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.16f);
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.64f);

    }

    /**
     * Turns a code from getItemViewType into a layout and a holder. Inflating with attachToRoot
     * false lets parent supply the layout parameters and leaves adding the row to RecyclerView.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types come from getItemViewType, so a new message type must be added in both
        // places. Types 1, 3, 4 and 7 share the right picture layout. Types 12, 13 and 16 share
        // the left picture layout and PicLeftHolder.
        if(viewType == 0){
            // Code 0: a message of the matching chat kind with message_type "1", shown as text on
            // the right.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_msg_right, parent, false);
            return new RightHolder(view);
        }else if(viewType == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, parent, false);
            return new PicRightHolder(view);
        }else if(viewType == 2){
            // Code 2: message_type "3", a file row that shows the name and size from the append
            // map.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_file_right, parent, false);
            return new FileRightHolder(view);
        }else if(viewType == 3){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, parent, false);
            return new PicRightHolder(view);
        }else if(viewType == 4){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, parent, false);
            return new PicRightHolder(view);
        }else if(viewType == 5){
            // Code 5: message_type "6", a location row with a map view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_map_right, parent, false);
            return new RightMapHolder(view);
        }else if(viewType == 6){
            // Code 6: message_type "7", voice; a tap on this row plays audio rather than calling
            // onListener.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_voice_right, parent, false);
            return new VoiceRightHolder(view);
        }else if(viewType == 7){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, parent, false);
            return new PicRightHolder(view);
        }else if(viewType == 8){
            // Code 8: message_type "9", a card row whose holder finds its views with findViewById
            // instead of ButterKnife.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_right, parent, false);
            return new RightCardHolder(view);
        }else if(viewType == 9){
            // Codes 9 to 17 follow the same message_type order for messages of the other chat kind
            // and use the left layouts.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_msg_left, parent, false);
            return new LeftHolder(view);
        }else if(viewType == 10){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
            return new PicLeftHolder(view);
        }else if(viewType == 11){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_file_left, parent, false);
            return new FileLeftHolder(view);
        }else if(viewType == 12){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
            return new PicLeftHolder(view);
        }else if(viewType == 13){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
            return new PicLeftHolder(view);
        }else if(viewType == 14){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_map_left, parent, false);
            return new LeftMapHolder(view);
        }else if(viewType == 15){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_voice_left, parent, false);
            return new VoiceLeftHolder(view);
        }else if(viewType == 16){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
            return new PicLeftHolder(view);
        }else if(viewType == 17){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_left, parent, false);
            return new LeftCardHolder(view);
        }else if(viewType == 18){
            // getItemViewType in this class returns only codes 0 to 17, so it never supplies this
            // one.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_map_left, parent, false);
        }
        return null;
    }

        /**
         * Binds one row. Every branch sets the checkbox's visibility from state, unticks it and
         * ticks it again only when the message id is in ids. Holders are recycled, so any field a
         * branch skips keeps what the previous message put there. Right-side rows take the name
         * and avatar from SharedTools, and left-side rows take them from the append map.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Computed for every row but read only by the two file branches. The stored time must
        // follow yyyy-MM-dd HH:mm:ss; a string that fails to parse, such as one without seconds,
        // ends binding with a RuntimeException that wraps the ParseException.
        String times = null;
            try {
                times = TimeUtil.getTimeFormatText(stringToDate(mData.get(position).getTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

            // Concatenating "" turns a null from onGetString into the text null, so a missing
            // preference shows as that word in the company-name label instead of throwing.
            String name = SharedTools.getInstance(mContext).onGetString("user_name")+"";
            String company = SharedTools.getInstance(mContext).onGetString("company")+"";

        // Code 9: incoming text.
        if(holder instanceof LeftHolder){
            LeftHolder holder1 = (LeftHolder) holder;
            holder1.tvTime.setText(mData.get(position).getTime());
            // The same rule holds in every branch: state "2" removes the checkbox from the layout,
            // and any other value shows it.
            holder1.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            // Unticked first because the recycled holder may still carry an earlier message's
            // tick. The loop then scans all of ids, so a duplicate id only ticks the box again.
            // Example: ids holds a and c, this message's id is c, and the box ends ticked.
            holder1.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder1.cb_state.setChecked(true);
                }
            }
            // Content goes through EaseSmileUtil.getSmiledText here and in the own text branch,
            // while the map branches set content as plain text.
            holder1.tvMsgleft.setText(EaseSmileUtil. getSmiledText(mContext, mData.get(position).getContent()));
            Map<String, Object> dic = null;
            try {
                // Sender details come from the append string under user_name, user_header and
                // company_name. Any exception, including a null map, is printed, and the name and
                // avatar stay as the recycled row had them.
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                // A missing key reads as null in the label: with no company_name and user_name u1
                // the label shows null-u1.
                String user_name = dic.get("user_name")+"";
                String user_header = dic.get("user_header")+"";

                ((LeftHolder) holder).tvName.setText(dic.get("company_name")+"-"+user_name);
                ImageLoad.setHeader(mContext,((LeftHolder) holder).ivHead,user_header);

            }catch(Exception e){
                e.printStackTrace();
            }


        }else if(holder instanceof RightHolder){
            // Code 0: own text. The avatar comes from the user_head preference, and the name label
            // from the company and user_name preferences read above.
            RightHolder holder3 = (RightHolder) holder;
            holder3.tvTime.setText(mData.get(position).getTime());
            holder3.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            holder3.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder3.cb_state.setChecked(true);
                }
            }
            holder3.tvMsgright.setText(EaseSmileUtil. getSmiledText(mContext, mData.get(position).getContent()));
            ImageLoad.setHeader(mContext,holder3.ivHead,SharedTools.getInstance(mContext).onGetString("user_head"));
            holder3.tvName.setText(company+"-"+name);

        }else if(holder instanceof VoiceRightHolder){
            // Code 6: own voice. Only the duration key of the append map is shown, and if parsing
            // fails the label keeps the text from the message this holder showed before.
            VoiceRightHolder holder3 = (VoiceRightHolder) holder;
            holder3.tvTime.setText(mData.get(position).getTime());
            holder3.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            holder3.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder3.cb_state.setChecked(true);
                }
            }
            ImageLoad.setHeader(mContext,holder3.ivHead,SharedTools.getInstance(mContext).onGetString("user_head"));
            holder3.tvName.setText(company+"-"+name);
            Map<String, Object> dic = null;
            try {
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                ((VoiceRightHolder) holder).tvMsgright.setText(dic.get("duration")+"");

            }catch(Exception e){
                e.printStackTrace();
            }

        }else if(holder instanceof VoiceLeftHolder){
            // Code 15: incoming voice. The duration, avatar and company-user label all come from
            // one append map.
            VoiceLeftHolder holder3 = (VoiceLeftHolder) holder;
            holder3.tvTime.setText(mData.get(position).getTime());
            holder3.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            holder3.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder3.cb_state.setChecked(true);
                }
            }
            Map<String, Object> dic = null;
            try {
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                String user_name = dic.get("user_name")+"";
                String user_header = dic.get("user_header")+"";
                ((VoiceLeftHolder) holder).tvMsgleft.setText(dic.get("duration")+"");
                ImageLoad.setHeader(mContext,((VoiceLeftHolder) holder).ivHead,user_header);
                ((VoiceLeftHolder) holder).tvName.setText(dic.get("company_name")+"-"+user_name);

            }catch(Exception e){
                e.printStackTrace();
            }

        }else if(holder instanceof PicLeftHolder){
            // Codes 10, 12, 13 and 16: incoming picture. Content is handed to Glide as the image
            // source, and Glide replaces any load still pending on the recycled ImageView.
            PicLeftHolder holder4 = (PicLeftHolder) holder;
            holder4.tvTime.setText(mData.get(position).getTime());
            holder4.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            holder4.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder4.cb_state.setChecked(true);
                }
            }
            Glide.with(mContext).load(mData.get(position).getContent()).into(holder4.ivPicLeft);
            Map<String, Object> dic = null;
            try {
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                String user_name = dic.get("user_name")+"";
                String user_header = dic.get("user_header")+"";

                ImageLoad.setHeader(mContext,((PicLeftHolder) holder).ivHead,user_header);
                ((PicLeftHolder) holder).tvName.setText(dic.get("company_name")+"-"+user_name);
            }catch(Exception e){
                e.printStackTrace();
            }

        }else if(holder instanceof PicRightHolder){
            // Codes 1, 3, 4 and 7, for message_type 2, 4, 5 and 8: own picture. It is loaded the
            // same way, with the sender taken from preferences.
            PicRightHolder holder4 = (PicRightHolder) holder;
            holder4.tvTime.setText(mData.get(position).getTime());
            holder4.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            holder4.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder4.cb_state.setChecked(true);
                }
            }
            Glide.with(mContext).load(mData.get(position).getContent()).into(holder4.ivPicRight);
            ImageLoad.setHeader(mContext,holder4.ivHead,SharedTools.getInstance(mContext).onGetString("user_head"));
            holder4.tvName.setText(company+"-"+name);


        }else if(holder instanceof RightMapHolder){
            // Code 5: own location. The address text is the content and the coordinates come from
            // the append map.
            RightMapHolder mapHolder = (RightMapHolder) holder;
            mapHolder.tvTime.setText(mData.get(position).getTime());
            mapHolder.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            mapHolder.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    mapHolder.cb_state.setChecked(true);
                }
            }
            mapHolder.tvMsgright.setText(mData.get(position).getContent());
            BaiduMap baiduMap = mapHolder.mvMap.getMap();
            mapHolder.tvName.setText(company+"-"+name);
            ImageLoad.setHeader(mContext,mapHolder.ivHead,SharedTools.getInstance(mContext).onGetString("user_head"));

            Map<String, Object> dic = null;
            try {
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                // The casts need lat and lon to be Double objects in the parsed map. A string or
                // another number type throws ClassCastException, which the catch below prints; the
                // row then skips clear and keeps any marker from its previous message. The left
                // map branch parses through text instead, so "31.5" and 31.5 both work there.
                LatLng latLng = new LatLng((Double) dic.get("lat"), (Double) dic.get("lon"));
                System.out.println("经度是"+dic.get("lat"));
                System.out.println("纬度是"+dic.get("lon"));
                System.out.println("我的位置是");
                // 创建标记覆盖物并添加到地图上
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.ease_icon_marka);
                OverlayOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor);
                // Cleared before the add because a recycled MapView still holds the marker of the
                // message it showed before.
                baiduMap.clear();
                baiduMap.addOverlay(markerOptions);

                // 设置地图状态，使其以标记为中心展示
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

                // 放大地图缩放级别
                if (mapHolder.mvMap.getTag() == null) {
                    // The tag marks a MapView that has already zoomed, so zoomBy(4) runs once per
                    // view. Without it, each rebind of a recycled map would zoom four more levels
                    // in.
                    mapHolder.mvMap.setTag(Boolean.TRUE);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(4));
                }

            }catch(Exception e){
                e.printStackTrace();
            }

        }else if(holder instanceof LeftMapHolder){
            // Code 14: incoming location. The sender and the coordinates both come from the append
            // map.
            LeftMapHolder mapHolder = (LeftMapHolder) holder;
            mapHolder.tvTime.setText(mData.get(position).getTime());
            mapHolder.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            mapHolder.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    mapHolder.cb_state.setChecked(true);
                }
            }
            mapHolder.tvMsgleft.setText(mData.get(position).getContent());
            BaiduMap baiduMap = mapHolder.mvMap.getMap();
            Map<String, Object> dic = null;
            try {
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                String user_name = dic.get("user_name")+"";
                String user_header = dic.get("user_header")+"";
                // Going through text accepts lat and lon stored as numbers or as strings.
                // Double.parseDouble throws on text such as null, and the catch below prints that
                // error.
                LatLng latLng = new LatLng(Double.parseDouble(dic.get("lat")+""), Double.parseDouble(dic.get("lon")+""));
                ImageLoad.setHeader(mContext,((LeftMapHolder) holder).ivHead,user_header);
                ((LeftMapHolder) holder).tvName.setText(dic.get("company_name")+"-"+user_name);

                // 创建标记覆盖物并添加到地图上
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.ease_icon_marka);
                OverlayOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor);
                baiduMap.clear();
                baiduMap.addOverlay(markerOptions);

                // 设置地图状态，使其以标记为中心展示
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

                // 放大地图缩放级别
                if (mapHolder.mvMap.getTag() == null) {
                    mapHolder.mvMap.setTag(Boolean.TRUE);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(4));
                }

            }catch(Exception e){
                e.printStackTrace();
            }
        }else if(holder instanceof FileLeftHolder){
            // Code 11: incoming file. Unlike most branches, the time label shows the formatted
            // times value rather than the raw stored time.
            FileLeftHolder fileLeftHolder = (FileLeftHolder) holder;
            fileLeftHolder.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            fileLeftHolder.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    fileLeftHolder.cb_state.setChecked(true);
                }
            }

            Map<String, Object> dic = null;
            try {
                // The size label appends bytes with no space, so a file_size of 2048 shows as
                // 2048bytes.
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                ((FileLeftHolder) holder).tvFileName.setText(dic.get("file_name")+"");
                ((FileLeftHolder) holder).tvFileSize.setText(dic.get("file_size")+"bytes");
                String user_name = dic.get("user_name")+"";
                String header = dic.get("user_header")+"";
                ImageLoad.setHeader(mContext,((FileLeftHolder) holder).ivHead,header);
                ((FileLeftHolder) holder).tvName.setText(dic.get("company_name")+"-"+user_name);

            }catch(Exception e){
                e.printStackTrace();
            }

            // When TimeUtil's text is exactly 刚刚 the label is hidden; any other text is shown.
            // Visibility is set both ways because the holder is recycled.
            if(times.equals("刚刚")){
                fileLeftHolder.tvTime.setVisibility(View.GONE);
            }else{
                fileLeftHolder.tvTime.setVisibility(View.VISIBLE);
                fileLeftHolder.tvTime.setText(times);
            }

        }else if(holder instanceof FileRightHolder){
            // Code 2: own file. Only the file name and size come from the append map; the sender
            // is taken from preferences after the time label is set.
            FileRightHolder fileRightHolder = (FileRightHolder) holder;
            fileRightHolder.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            fileRightHolder.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    fileRightHolder.cb_state.setChecked(true);
                }
            }

            Map<String, Object> dic = null;
            try {
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                ((FileRightHolder) holder).tvFileName.setText(dic.get("file_name")+"");
                ((FileRightHolder) holder).tvFileSize.setText(dic.get("file_size")+"bytes");

            }catch(Exception e){
                e.printStackTrace();
            }
            if(times.equals("刚刚")){
                fileRightHolder.tvTime.setVisibility(View.GONE);
            }else{
                fileRightHolder.tvTime.setVisibility(View.VISIBLE);
                fileRightHolder.tvTime.setText(times);
            }

            ImageLoad.setHeader(mContext,fileRightHolder.ivHead,SharedTools.getInstance(mContext).onGetString("user_head"));
            fileRightHolder.tvName.setText(company+"-"+name);
        }else if(holder instanceof RightCardHolder){
            // Code 8: own card. Here a failure while reading the append map is rethrown as a
            // RuntimeException, so a bad card append stops binding rather than being printed.
            RightCardHolder holder2 = (RightCardHolder) holder;
            holder2.tvTime.setText(mData.get(position).getTime());
            holder2.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            holder2.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder2.cb_state.setChecked(true);
                }
            }
            // iv_head shows this user's avatar, while iv_card_head below shows the card's header
            // value from the append map.
            ImageLoad.setHeader(mContext,holder2.iv_head,SharedTools.getInstance(mContext).onGetString("user_head"));
            holder2.tvName.setText(company+"-"+name);
            try {
                Map<String, Object> dic = StringToMap.onString2Map(mData.get(position).getAppend());
                ((RightCardHolder) holder).tvCompany.setText(dic.get("card_company")+"");
                ((RightCardHolder) holder).tv_card_name.setText(dic.get("name")+"");
                ImageLoad.setHeader(mContext,((RightCardHolder) holder).iv_card_head,dic.get("header")+"");

            }catch(Exception e){
                throw new RuntimeException(e);
            }
        }else if(holder instanceof LeftCardHolder){
            // Code 17: incoming card. The card fields and the sender's name and avatar all come
            // from one append map, and failures are rethrown as in the own-card branch.
            LeftCardHolder holder2 = (LeftCardHolder) holder;
            holder2.tvTime.setText(mData.get(position).getTime());
            holder2.cb_state.setVisibility(state.equals("2")?View.GONE:View.VISIBLE);
            holder2.cb_state.setChecked(false);
            for(int i = 0;i<ids.size();i++){
                if(ids.get(i).equals(mData.get(position).getMsgid())){
                    holder2.cb_state.setChecked(true);
                }
            }
            Map<String, Object> dic = null;
            try {
                dic = StringToMap.onString2Map(mData.get(position).getAppend());
                ((LeftCardHolder) holder).tvCompany.setText(dic.get("card_company")+"");
                ((LeftCardHolder) holder).tv_card_name.setText(dic.get("name")+"");
                ImageLoad.setHeader(mContext,((LeftCardHolder) holder).iv_card_head,dic.get("header")+"");
                String user_name = dic.get("user_name")+"";
                String header = dic.get("user_header")+"";
                ImageLoad.setHeader(mContext,((LeftCardHolder) holder).iv_head,header);
                ((LeftCardHolder) holder).tvName.setText(dic.get("company_name")+"-"+user_name);

            }catch(Exception e){
                throw new RuntimeException(e);
            }
        }


    }

    /**
     * Maps a message to a code from 0 to 17 from two inputs: whether its type equals the matching
     * chat kind, and its message_type from 1 to 9. Example: with type "1" and state "1", a
     * single_say message with message_type 3 gives code 2 and a FileRightHolder. With state "2"
     * the same message no longer matches service_single_chat and gives 11, a FileLeftHolder.
     */
    @Override
    public int getItemViewType(int position) {
        int i = 0;
        String type1 = type.equals("1")?"single_say":"group_chat";
        // State "2" overrides the kind chosen from type.
        if (state.equals("2")){
            type1 = "service_single_chat";

        }

        // A null getType makes equals false, so such a message takes the second switch.
        if(type1.equals(mData.get(position).getType())){
            // Appending "" lets the switch work on the text of message_type. A value outside 1 to
            // 9, null included, matches no case and leaves i at 0, the own text code, in both
            // branches.
            switch(mData.get(position).getMessage_type()+""){
                case "1":
                    i = 0;
                    break;
                case "2":
                    i = 1;
                    break;
                case "3":
                    i = 2;
                    break;
                case "4":
                    i = 3;
                    break;
                case "5":
                    i = 4;
                    break;
                case "6":
                    i = 5;
                    break;
                case "7":
                    i = 6;
                    break;
                case "8":
                    i = 7;
                    break;
                case "9":
                    i = 8;
                    break;
            }
        }else{
            switch(mData.get(position).getMessage_type()+""){
                case "1":
                    i = 9;
                    break;
                case "2":
                    i = 10;
                    break;
                case "3":
                    i = 11;
                    break;
                case "4":
                    i = 12;
                    break;
                case "5":
                    i = 13;
                    break;
                case "6":
                    i = 14;
                    break;
                case "7":
                    i = 15;
                    break;
                case "8":
                    i = 16;
                    break;
                case "9":
                    i = 17;
                    break;
            }
        }
        return i;
    }

    @Override
    public int getItemCount() {
        // One row per message in mData.
        return mData.size();
    }

    /**
     * Holder with a header image, name, count, content and collect time bound by ButterKnife; a
     * tap on the row reports its position and view to onListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_collect_time)
        TextView tvCollectTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });

        }
    }

    /**
     * Holder for incoming text rows. ButterKnife.bind must run before the listeners are attached,
     * because ivHead and cb_state are null until then.
     */
    class LeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgleft)
        TextView tvMsgleft;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        public LeftHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION, which is -1, while a
                    // change is pending or after the row has left the adapter; that value is
                    // passed on unchanged.
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            // A click listener rather than a checked-change listener, so the setChecked calls in
            // onBindViewHolder never reach onSelect. The box has already toggled when onClick
            // runs, so isChecked gives the new state.
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Holder for own text rows, wired the same way as LeftHolder.
     */
    class RightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgright)
        TextView tvMsgright;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        public RightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Holder for own picture rows; avatar taps go to onHeader and checkbox taps to onSelect, as in
     * the text holders.
     */
    class PicRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_pic_right)
        ImageView ivPicRight;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        public PicRightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Holder for own file rows.
     */
    class FileRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        public FileRightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }


    /**
     * Holder for incoming picture rows, shared by codes 10, 12, 13 and 16.
     */
    class PicLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic_left)
        ImageView ivPicLeft;

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        public PicLeftHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });


        }
    }


    /**
     * Holder for incoming file rows.
     */
    class FileLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        public FileLeftHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }


    /**
     * Own card holder, whose views are found with findViewById instead of ButterKnife. The card
     * layout must contain each id, because a missing iv_head or cb_state leaves a null that the
     * listener setup below dereferences.
     */
    class RightCardHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CircleImageView iv_card_head;
        CircleImageView iv_head;
        TextView tvName;
        CheckBox cb_state;
        TextView tv_card_name;
        TextView tvCompany;
        public RightCardHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCompany = itemView.findViewById(R.id.tv_company);
            iv_card_head = itemView.findViewById(R.id.iv_card_head);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            iv_head = itemView.findViewById(R.id.iv_head);
            cb_state = itemView.findViewById(R.id.cb_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Incoming card holder, wired the same way as RightCardHolder.
     */
    class LeftCardHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CircleImageView iv_card_head;
        CircleImageView iv_head;

        TextView tvName;
        CheckBox cb_state;

        TextView tv_card_name;
        TextView tvCompany;
        public LeftCardHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCompany = itemView.findViewById(R.id.tv_company);
            iv_card_head = itemView.findViewById(R.id.iv_card_head);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            iv_head = itemView.findViewById(R.id.iv_head);
            cb_state = itemView.findViewById(R.id.cb_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Holder for incoming location rows. The MapView keeps its tag across rebinds, and
     * onBindViewHolder uses that tag so the map zooms only once.
     */
    class LeftMapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgleft)
        TextView tvMsgleft;
        @BindView(R.id.mv_map)
        MapView mvMap;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_state)
        CheckBox cb_state;

        public LeftMapHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Holder for own location rows.
     */
    class RightMapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgright)
        TextView tvMsgright;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.mv_map)
        MapView mvMap;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        public RightMapHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Icon of the voice row tapped last, shared by both voice holder classes. voiceIdleRes is the
     * still drawable that icon returns to when another voice row is tapped.
     */
    ImageView iv_voice;
    private int voiceIdleRes;
    /**
     * Holder for incoming voice rows. A tap on the row plays or stops audio instead of calling
     * onListener.
     */
    class VoiceLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgleft)
        TextView tvMsgleft;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_state)
        CheckBox cb_state;

        public VoiceLeftHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the icon of the row tapped before back to its still drawable, so only
                    // the row tapped now shows the animation.
                    if(iv_voice != null){
                        iv_voice.setImageResource(voiceIdleRes);
                        iv_voice = null;
                    }
                    // iv_voice is looked up at tap time rather than bound, so the voice layout
                    // must contain that id.
                    iv_voice = itemView.findViewById(R.id.iv_voice);
                    voiceIdleRes = R.drawable.ease_chatfrom_voice_playing;
                    // The resource must be an animation list, or the cast to AnimationDrawable on
                    // the next line fails.
                    iv_voice.setImageResource(R.anim.voice_from_icon);
                    voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();

                    voiceAnimation.start();

                    try {
                        // The message content is the audio source handed to setDataSource.
                        String url = mData.get(getAdapterPosition()).getContent();
                        // Whichever clip is playing, this tap only stops it. Example: tap row A
                        // and A plays; tap row B while A plays and playback stops with nothing new
                        // started; tap B again and B plays.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            if (voiceAnimation != null) {
                                voiceAnimation.stop();
                            }
                            iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                        } else {

                            // reset returns the player to its idle state, which setDataSource
                            // needs after an earlier stop or completion.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(url);
                            // prepareAsync() fetches and buffers the clip at url off the UI
                            // thread, and playback starts once it is prepared.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.prepareAsync();
                        }

                        // Set on every tap, and it reads the shared iv_voice field when it fires,
                        // so completion resets the icon of the row tapped last.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                                iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                            }
                        });
                    } catch (IOException e2) {
                        // A source that cannot be read is logged and the icon is reset.
                        e2.printStackTrace();
                        if (voiceAnimation != null) {
                            voiceAnimation.stop();
                        }
                        iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                    }
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });

        }
    }

    /**
     * Holder for own voice rows, with the same playback logic as VoiceLeftHolder but the chatto
     * drawables and the voice_to_icon animation.
     */
    class VoiceRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgright)
        TextView tvMsgright;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_state)
        CheckBox cb_state;

        public VoiceRightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // voiceIdleRes still holds the value stored by the row tapped before, so that
                    // row gets its own side's still drawable back even if it was an incoming voice
                    // row.
                    if(iv_voice != null){
                        iv_voice.setImageResource(voiceIdleRes);
                        iv_voice = null;
                    }
                    iv_voice = itemView.findViewById(R.id.iv_voice);
                    // Stored so that a later tap on any voice row can restore this row's icon.
                    voiceIdleRes = R.drawable.ease_chatto_voice_playing;
                    iv_voice.setImageResource(R.anim.voice_to_icon);
                    voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();
                    voiceAnimation.start();

                    try {
                        String url = mData.get(getAdapterPosition()).getContent();
                        System.out.println(url);
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            if (voiceAnimation != null) {
                                voiceAnimation.stop();
                            }
                            iv_voice.setImageResource(R.drawable.ease_chatto_voice_playing);
                        } else {
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.prepareAsync();
                        }

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                                iv_voice.setImageResource(R.drawable.ease_chatto_voice_playing);
                            }
                        });
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        if (voiceAnimation != null) {
                            voiceAnimation.stop();
                        }
                        iv_voice.setImageResource(R.drawable.ease_chatto_voice_playing);
                    }
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSelect(getAdapterPosition(),cb_state.isChecked());
                }
            });


        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. parse
     * reads from the start of dateStr and throws ParseException when that start does not match
     * formatStr.
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        //String类型转换为date
        DateFormat dd = new SimpleDateFormat(formatStr);//设置日期格式
         return  dd.parse(dateStr);
    }


    /**
     * Callbacks for taps. onListener gets the position and row view from every holder except the
     * voice ones, onHeader gets the position whose avatar was tapped, and onSelect gets the
     * position with the checkbox state after the tap. Any of these positions can be
     * RecyclerView.NO_POSITION.
     */
    public interface OnMessgeClickListener{
        void onListener(int position, View view);
        void onHeader(int position);
        void onSelect(int position,boolean select);

    }
}
