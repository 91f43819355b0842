/*
 * Renders a list of chat messages in a RecyclerView, one row per MessageDBInfo. getItemViewType
 * turns each message into a code 0–17: the side comes from whether the message's type string
 * matches the adapter's mode, and the layout from message_type 1–9. onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder branches on the holder class and fills in time,
 * text, images, sender labels and map markers, mostly from the message's append string parsed by
 * StringToMap. Text, picture, file, map and card rows report taps through OnMessgeClickListener.
 * Voice rows instead share one MediaPlayer and keep the currently animating icon in adapter
 * fields, so each new tap first resets the previous one.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseDefaultEmojiconData;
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

public class MessageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing list is kept by reference. Positions in getItemViewType, onBindViewHolder and
     * the click handlers index straight into it, so the caller must notify the adapter after
     * changing it.
     */
    private List<MessageDBInfo> mData;
    /**
     * Receives row taps and avatar taps. Voice rows use their row tap for playback and forward
     * only avatar taps.
     */
    private OnMessgeClickListener mListener;
    private Context mContext;
    /**
     * These are the calendar dates at construction time and 24 hours earlier, in yyyy-MM-dd form.
     * They are set once and do not roll over while the adapter lives.
     */
    private String currentDate, beforeDate;
    private String chamberName;
    /**
     * Conversation mode. "1" makes getItemViewType match messages whose type is "single_say" and
     * stops the bind code from writing sender labels. Any other value matches "group_chat" and
     * shows "company-name" labels. The value must not be null, because getItemViewType calls
     * equals on it.
     */
    private String type;
    /**
     * Shared by every voice row: the icon started most recently. The next tap on any voice row
     * first puts it back to its idle image.
     */
    ImageView iv_voice; //存储当前播放的iv
    /**
     * Frame animation running on iv_voice. Completion listeners read this field only when playback
     * ends, so they stop whichever animation is current at that moment.
     */
    private AnimationDrawable voiceAnimation; //存储当前播放帧动画
    /**
     * The idle drawable that matches iv_voice's side: the chatto resource for right rows and the
     * chatfrom resource for left rows. Restoring an icon after the other side was tapped therefore
     * uses the right image.
     */
    private int voiceIdleRes;
    /**
     * Supplied by the caller and shared by all voice rows. The adapter resets and reuses it but
     * never releases it.
     */
    MediaPlayer mediaPlayer;

    /**
     * 记录最小item宽度
     */
    private int mMinItemWidth;

    /**
     * 记录最大item宽度
     */
    private int mMaxItemWidth;
    /**
     * Created in the constructor, but onCreateViewHolder calls LayoutInflater.from(mContext)
     * itself on every call.
     */
    private LayoutInflater mInflater;

    /**
     * mContext must be able to return the window service, because the display width is read from
     * it here. The listener is stored as given and is called from every row except for voice-row
     * body taps.
     */
    public MessageDetailAdapter(Context mContext, List<MessageDBInfo> mData, OnMessgeClickListener mListener, String chamberName, String type, MediaPlayer mediaPlayer) {
        System.out.println("构造方法");
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = sdf.format(new Date(System.currentTimeMillis()));
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int. The subtraction happens in
        // long because currentTimeMillis returns a long.
        beforeDate = sdf.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
        this.chamberName = chamberName;
        this.type = type;
        this.mediaPlayer = mediaPlayer;
        mInflater = LayoutInflater.from(mContext);
        //获取屏幕宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        // widthPixels is the width in the current orientation. The float-to-int casts below
        // truncate, so a 1080-pixel-wide screen gives 172 (from 172.8) and 691 (from 691.2).
        wm.getDefaultDisplay().getMetrics(outMetrics);
        //最小宽度为屏幕宽度的16%
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.16f);
        //最大宽度为屏幕宽度的64%
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.64f);
    }


    /**
     * Codes 0–8 are right-side rows and 9–17 left-side rows, in the same message_type order. Codes
     * 1, 3, 4 and 7 share the right picture layout. Codes 10, 12, 13 and 16 inflate the left
     * picture layout and bind it with PicLeftHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Codes come from getItemViewType: 0 is right text, 2 right file, 5 right map, 6 right
        // voice and 8 right card, and each left counterpart is the same code plus 9.
        if (viewType == 0) {
            // attachToRoot is false because the parent only supplies layout parameters;
            // RecyclerView attaches the row itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_msg_right, viewGroup, false);
            RightHolder rightHolder = new RightHolder(view);
            return rightHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, viewGroup, false);
            PicRightHolder picRightHolder = new PicRightHolder(view);
            return picRightHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_file_right, viewGroup, false);
            FileRightHolder fileRightHolder = new FileRightHolder(view);
            return fileRightHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, viewGroup, false);
            PicRightHolder picRightHolder = new PicRightHolder(view);
            return picRightHolder;
        } else if (viewType == 4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, viewGroup, false);
            PicRightHolder picRightHolder = new PicRightHolder(view);
            return picRightHolder;
        } else if (viewType == 5) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_map_right, viewGroup, false);
            RightMapHolder rightMapHolder = new RightMapHolder(view);
            return rightMapHolder;
        } else if (viewType == 6) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_voice_right, viewGroup, false);
            VoiceRightHolder voiceRightHolder = new VoiceRightHolder(view);
            return voiceRightHolder;
        } else if (viewType == 7) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_right, viewGroup, false);
            PicRightHolder picRightHolder = new PicRightHolder(view);
            return picRightHolder;
        } else if (viewType == 8) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_right, viewGroup, false);
            RightCardHolder rightCardHolder = new RightCardHolder(view);
            return rightCardHolder;
        } else if (viewType == 9) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_msg_left, viewGroup, false);
            LeftHolder leftHolder = new LeftHolder(view);
            return leftHolder;
        } else if (viewType == 10) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, viewGroup, false);
            PicLeftHolder picLeftHolder = new PicLeftHolder(view);
            return picLeftHolder;
        } else if (viewType == 11) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_file_left, viewGroup, false);
            FileLeftHolder fileLeftHolder = new FileLeftHolder(view);
            return fileLeftHolder;
        } else if (viewType == 12) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, viewGroup, false);
            PicLeftHolder picLeftHolder = new PicLeftHolder(view);
            return picLeftHolder;
        } else if (viewType == 13) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, viewGroup, false);
            PicLeftHolder picLeftHolder = new PicLeftHolder(view);
            return picLeftHolder;
        } else if (viewType == 14) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_map_left, viewGroup, false);
            LeftMapHolder leftMapHolder = new LeftMapHolder(view);
            return leftMapHolder;
        } else if (viewType == 15) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_voice_left, viewGroup, false);
            VoiceLeftHolder voiceLeftHolder = new VoiceLeftHolder(view);
            return voiceLeftHolder;

        } else if (viewType == 16) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, viewGroup, false);
            PicLeftHolder picLeftHolder = new PicLeftHolder(view);
            return picLeftHolder;
        } else if (viewType == 17) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_left, viewGroup, false);
            LeftCardHolder leftCardHolder = new LeftCardHolder(view);
            return leftCardHolder;
        } else if (viewType == 18) {
            LayoutInflater.from(mContext).inflate(R.layout.layout_item_map_left, viewGroup, false);
        }
        // getItemViewType yields only 0 to 17, so this return is reached only for codes it never
        // produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The relative time text is used only by the file branches, but it is computed for every
        // row. A time that does not parse as yyyy-MM-dd HH:mm:ss makes the whole bind throw an
        // unchecked exception.
        String time = "";
        try {
            time = TimeUtil.getTimeFormatText(stringToDate(mData.get(i).getTime(), "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Appending "" turns a missing preference into the text "null", so a right-side label can
        // read "null-null". These values label every right-side row in place of anything from the
        // message's append data.
        String user_name = SharedTools.getInstance(mContext).onGetString("user_name") + "";
        String company = SharedTools.getInstance(mContext).onGetString("company") + "";
        // The instanceof chain picks the branch, so PicRightHolder handles every right-side
        // picture-style type (1, 3, 4, 7) and PicLeftHolder the left-side ones (10, 12, 13, 16).
        if (viewHolder instanceof LeftHolder) {
            ((LeftHolder) viewHolder).tvTime.setText(mData.get(i).getTime());

            ((LeftHolder) viewHolder).tvMsgleft.setText(EaseSmileUtil.getSmiledText(mContext, mData.get(i).getContent()));

            try {
                // The append string is parsed into a map holding the sender's user_name,
                // user_header and company_name. A failure is only logged, so a recycled holder
                // keeps the name and avatar of its previous row, while the message text above is
                // already current.
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                String user_name1 = map.get("user_name") + "";
                String user_header = map.get("user_header") + "";
                // In mode "1" tvName is never written, so it shows whatever the layout or an
                // earlier binding left there.
                if (!"1".equals(type)) {
                    ((LeftHolder) viewHolder).tvName.setText(map.get("company_name") + "-" + user_name1);
                }
                ImageLoad.setHeader(mContext, ((LeftHolder) viewHolder).ivHead, user_header);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof RightHolder) {
            ((RightHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            ((RightHolder) viewHolder).tvMsgright.setText(EaseSmileUtil.getSmiledText(mContext, mData.get(i).getContent()));

            // Right rows take the avatar from the stored "user_head" preference, not from the
            // message.
            ImageLoad.setHeader(mContext, ((RightHolder) viewHolder).ivHead, SharedTools.getInstance(mContext).onGetString("user_head"));
            if (!"1".equals(type)) {
                ((RightHolder) viewHolder).tvName.setText(company + "-" + user_name);
            }
        } else if (viewHolder instanceof VoiceRightHolder) {
            ((VoiceRightHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            ImageLoad.setHeader(mContext, ((VoiceRightHolder) viewHolder).ivHead, SharedTools.getInstance(mContext).onGetString("user_head"));
            if (!"1".equals(type)) {
                ((VoiceRightHolder) viewHolder).tvName.setText(company + "-" + user_name);
            }
            // The voice length comes from the append "duration" entry and is shown as plain text.
            // A missing entry shows "null".
            try {
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                ((VoiceRightHolder) viewHolder).tvMsgright.setText(map.get("duration") + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof VoiceLeftHolder) {
            ((VoiceLeftHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            // Duration, avatar and name are all read inside this try, so one parse failure skips
            // all three together.
            try {
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                String user_name1 = map.get("user_name") + "";
                String user_header = map.get("user_header") + "";
                ((VoiceLeftHolder) viewHolder).tvMsgleft.setText(map.get("duration") + "");
                ImageLoad.setHeader(mContext, ((VoiceLeftHolder) viewHolder).ivHead, user_header);
                if (!"1".equals(type)) {
                    ((VoiceLeftHolder) viewHolder).tvName.setText(map.get("company_name") + "-" + user_name1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof PicLeftHolder) {
            ((PicLeftHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            // The message content is the image source handed to Glide. A new load into the same
            // ImageView replaces any load left over from the row's previous use.
            Glide.with(mContext).load(mData.get(i).getContent()).into(((PicLeftHolder) viewHolder).ivPicLeft);

            try {
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                String user_name1 = map.get("user_name") + "";
                String user_header = map.get("user_header") + "";
                ImageLoad.setHeader(mContext, ((PicLeftHolder) viewHolder).ivHead, user_header);
                if (!"1".equals(type)) {
                    ((PicLeftHolder) viewHolder).tvName.setText(map.get("company_name") + "-" + user_name1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof PicRightHolder) {
            ((PicRightHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            // The content is loaded as the image, as in the left branch, but the sender details
            // come from preferences.
            Glide.with(mContext).load(mData.get(i).getContent()).into(((PicRightHolder) viewHolder).ivPicRight);
            ImageLoad.setHeader(mContext, ((PicRightHolder) viewHolder).ivHead, SharedTools.getInstance(mContext).onGetString("user_head"));
            if (!"1".equals(type)) {
                ((PicRightHolder) viewHolder).tvName.setText(company + "-" + user_name);
            }
        } else if (viewHolder instanceof RightMapHolder) {
            ((RightMapHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            ((RightMapHolder) viewHolder).tvMsgright.setText(mData.get(i).getContent());
            BaiduMap baiduMap = ((RightMapHolder) viewHolder).mvMap.getMap();
            if (!"1".equals(type)) {
                ((RightMapHolder) viewHolder).tvName.setText(company + "-" + user_name);
            }
            ImageLoad.setHeader(mContext, ((RightMapHolder) viewHolder).ivHead, SharedTools.getInstance(mContext).onGetString("user_head"));
            try {
                Map<String, Object> map;
                // A parse failure is rethrown unchecked. The outer catch handles only
                // NullPointerException, so a malformed append crashes the bind here, unlike in
                // most other branches.
                try {
                    map = StringToMap.onString2Map(mData.get(i).getAppend());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                System.out.println("经度是" + map.get("lat"));
                System.out.println("纬度是" + map.get("lon"));
                System.out.println("我的位置是");
                // Both coordinates are parsed from their string form. A missing key becomes "null"
                // and throws NumberFormatException, which the catch below also lets through.
                // LatLng takes latitude first, so "lat" must hold the latitude.
                LatLng mLatLng = new LatLng(Double.parseDouble(map.get("lat") + ""), Double.parseDouble(map.get("lon") + ""));
                System.out.println("经度是" + map.get("lat"));
                System.out.println("纬度是" + map.get("lon"));
                System.out.println("我的位置是");

                //自定义定位图标
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ease_icon_marka);

                //定位图层显示方式
                MarkerOptions option1 = new MarkerOptions().position(mLatLng).icon(mCurrentMarker);
                // Clearing first removes the marker a recycled MapView may still show from an
                // earlier row, so each map shows only this row's marker.
                baiduMap.clear();
                baiduMap.addOverlay(option1);
                // The map is centred first and then zoomed. zoomBy(4f) is relative to the map's
                // current level, so it is applied only on the MapView's first bind.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(mLatLng));
                if (((RightMapHolder) viewHolder).mvMap.getTag() == null) {
                    ((RightMapHolder) viewHolder).mvMap.setTag(Boolean.TRUE);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(4f));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                System.out.println(e.getMessage());
            }
        } else if (viewHolder instanceof LeftMapHolder) {
            ((LeftMapHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            ((LeftMapHolder) viewHolder).tvMsgleft.setText(mData.get(i).getContent());
            BaiduMap baiduMap = ((LeftMapHolder) viewHolder).mvMap.getMap();
            try {
                // Here every failure, including a bad coordinate, is caught and logged. LatLng is
                // built before the avatar and name are set, so a bad coordinate leaves those stale
                // as well.
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                String user_name1 = map.get("user_name") + "";
                String user_header = map.get("user_header") + "";
                LatLng mLatLng = new LatLng(Double.parseDouble(map.get("lat") + ""), Double.parseDouble(map.get("lon") + ""));
                ImageLoad.setHeader(mContext, ((LeftMapHolder) viewHolder).ivHead, user_header);
                if (!"1".equals(type)) {
                    ((LeftMapHolder) viewHolder).tvName.setText(map.get("company_name") + "-" + user_name1);
                }

                //自定义定位图标
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ease_icon_marka);

                //定位图层显示方式
                MarkerOptions option1 = new MarkerOptions().position(mLatLng).icon(mCurrentMarker);
                baiduMap.clear();
                baiduMap.addOverlay(option1);
                // The map is recentred on every bind but zoomed only the first time, as in the
                // right map branch.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(mLatLng));
                if (((LeftMapHolder) viewHolder).mvMap.getTag() == null) {
                    ((LeftMapHolder) viewHolder).mvMap.setTag(Boolean.TRUE);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(4f));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof FileLeftHolder) {

            try {
                // file_size is shown unformatted, with "bytes" appended and no space: 2048 shows
                // as "2048bytes".
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                ((FileLeftHolder) viewHolder).tvFileName.setText(map.get("file_name") + "");
                ((FileLeftHolder) viewHolder).tvFileSize.setText(map.get("file_size") + "bytes");
                String user_name1 = map.get("user_name") + "";
                String user_header = map.get("user_header") + "";
                ImageLoad.setHeader(mContext, ((FileLeftHolder) viewHolder).ivHead, user_header);
                if (!"1".equals(type)) {
                    ((FileLeftHolder) viewHolder).tvName.setText(map.get("company_name") + "-" + user_name1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // File rows show TimeUtil's relative text instead of the raw time. When that text
            // equals this exact string the time line is hidden. The else branch must make it
            // visible again, because a recycled row may have been hidden.
            if (time.equals("刚刚")) {
                ((FileLeftHolder) viewHolder).tvTime.setVisibility(View.GONE);
            } else {
                ((FileLeftHolder) viewHolder).tvTime.setVisibility(View.VISIBLE);
                ((FileLeftHolder) viewHolder).tvTime.setText(time);
            }
        } else if (viewHolder instanceof FileRightHolder) {
            try {
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                ((FileRightHolder) viewHolder).tvFileName.setText(map.get("file_name") + "");
                ((FileRightHolder) viewHolder).tvFileSize.setText(map.get("file_size") + "bytes");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Uses the same hide-or-show rule for the time line as the left file branch.
            if (time.equals("刚刚")) {
                ((FileRightHolder) viewHolder).tvTime.setVisibility(View.GONE);
            } else {
                ((FileRightHolder) viewHolder).tvTime.setVisibility(View.VISIBLE);
                ((FileRightHolder) viewHolder).tvTime.setText(time);
            }
            ImageLoad.setHeader(mContext, ((FileRightHolder) viewHolder).ivHead, SharedTools.getInstance(mContext).onGetString("user_head"));
            if (!"1".equals(type)) {
                ((FileRightHolder) viewHolder).tvName.setText(company + "-" + user_name);
            }
        } else if (viewHolder instanceof RightCardHolder) {
            ((RightCardHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            // The sender avatar here comes from preferences; the card's own details are read from
            // the append data below.
            ImageLoad.setHeader(mContext, ((RightCardHolder) viewHolder).iv_head, SharedTools.getInstance(mContext).onGetString("user_head"));
            if (!"1".equals(type)) {
                ((RightCardHolder) viewHolder).tvName.setText(company + "-" + user_name);
            }
            // Card company, name and avatar come from the append keys card_company, name and
            // header. A parse failure here is rethrown and crashes the bind.
            try {
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                ((RightCardHolder) viewHolder).tvCompany.setText(map.get("card_company") + "");
                ((RightCardHolder) viewHolder).tv_card_name.setText(map.get("name") + "");
                ImageLoad.setHeader(mContext, ((RightCardHolder) viewHolder).iv_card_head, map.get("header") + "");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        } else if (viewHolder instanceof LeftCardHolder) {
            ((LeftCardHolder) viewHolder).tvTime.setText(mData.get(i).getTime());
            // One append map supplies both the card details and the sender's avatar and label, so
            // a single parse failure aborts both.
            try {
                Map<String, Object> map = StringToMap.onString2Map(mData.get(i).getAppend());
                ((LeftCardHolder) viewHolder).tvCompany.setText(map.get("card_company") + "");
                ((LeftCardHolder) viewHolder).tv_card_name.setText(map.get("name") + "");
                ImageLoad.setHeader(mContext, ((LeftCardHolder) viewHolder).iv_card_head, map.get("header") + "");

                String user_name1 = map.get("user_name") + "";
                String user_header = map.get("user_header") + "";
                ImageLoad.setHeader(mContext, ((LeftCardHolder) viewHolder).iv_head, user_header);
                if (!"1".equals(type)) {
                    ((LeftCardHolder) viewHolder).tvName.setText(map.get("company_name") + "-" + user_name1);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A message_type outside 1–9 leaves m at 0, so such a message renders as a right-side text
        // row whichever side it belongs to.
        int m = 0;
        // A message is right-side when its type string equals "single_say" in mode "1", or
        // "group_chat" in any other mode. Example: in mode "1", type "single_say" with
        // message_type 4 gives 3 (right picture); the same message in any other mode gives 12
        // (left picture).
        if ((type.equals("1") ? "single_say" : "group_chat").equals(mData.get(position).getType())) {
            // Concatenating with "" makes the switch compare text, so it behaves the same whether
            // message_type is stored as a number or a string.
            switch ("" + mData.get(position).getMessage_type()) {
                case "1":
                    m = 0;
                    break;
                case "2":
                    m = 1;
                    break;
                case "3":
                    m = 2;
                    break;
                case "4":
                    m = 3;
                    break;
                case "5":
                    m = 4;
                    break;
                case "6":
                    m = 5;
                    break;
                case "7":
                    m = 6;
                    break;
                case "8":
                    m = 7;
                    break;
                case "9":
                    m = 8;
                    break;
            }
        } else {
            // Each left code is the matching right code plus 9, in the same order.
            switch ("" + mData.get(position).getMessage_type()) {
                case "1":
                    m = 9;
                    break;
                case "2":
                    m = 10;
                    break;
                case "3":
                    m = 11;
                    break;
                case "4":
                    m = 12;
                    break;
                case "5":
                    m = 13;
                    break;
                case "6":
                    m = 14;
                    break;
                case "7":
                    m = 15;
                    break;
                case "8":
                    m = 16;
                    break;
                case "9":
                    m = 17;
                    break;
            }
        }
        return m;
    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the shared list.
        return mData.size();
    }

    /**
     * Holds a row with a header image, name, collect time, content and count, bound through
     * ButterKnife. A row tap is forwarded to onListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_collect_time)
        TextView tvCollectTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                    // removed or before layout. It is passed on unchecked, so listeners must
                    // handle -1.
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
        }
    }

    /**
     * Text row from another sender. A row tap goes to onListener with the item view, and an avatar
     * tap goes to onHeader.
     */
    class LeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msgleft)
        TextView tvMsgleft;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public LeftHolder(View itemView) {
            super(itemView);
            // Binding must happen before the ivHead listener is set, since ivHead stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Right-side text row, with the same click wiring as LeftHolder.
     */
    class RightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_msgright)
        TextView tvMsgright;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public RightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Used for every right-side picture-style type; see onCreateViewHolder.
     */
    class PicRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic_right)
        ImageView ivPicRight;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public PicRightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Left picture row. onBindViewHolder loads the message content into ivPicLeft.
     */
    class PicLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic_left)
        ImageView ivPicLeft;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public PicLeftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Right voice row. A row tap toggles playback on the shared MediaPlayer instead of calling
     * onListener; an avatar tap still goes to onHeader.
     */
    class VoiceRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msgright)
        TextView tvMsgright;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VoiceRightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the icon started last, from either side, back to the idle image
                    // recorded with it. This also runs when the same row is tapped again.
                    if (iv_voice != null) {
                        iv_voice.setImageResource(voiceIdleRes);
                        iv_voice = null;
                    }
                    // The icon is looked up on every tap rather than bound, so the right voice
                    // layout must contain iv_voice.
                    iv_voice = itemView.findViewById(R.id.iv_voice);
                    voiceIdleRes = R.drawable.ease_chatto_voice_playing;
                    // The resource must be an animation-list, because the drawable it produces is
                    // cast to AnimationDrawable.
                    iv_voice.setImageResource(R.anim.voice_to_icon);
                    voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();
                    voiceAnimation.start();
                    try {
                        // The message content is used as the player's data source.
                        String path = mData.get(getAdapterPosition()).getContent();
                        System.out.println(path);
                        // A tap while anything is playing only stops it. Trace: tapping A plays A;
                        // tapping B during A stops the player and leaves B idle; tapping B again
                        // finds the player stopped and plays B.
                        if (mediaPlayer.isPlaying()) {
                            // stop leaves the player in the stopped state. The reset in the other
                            // branch is what makes it reusable on the next tap.
                            mediaPlayer.stop();
                            if (voiceAnimation != null) {
                                voiceAnimation.stop();
                            }
                            iv_voice.setImageResource(R.drawable.ease_chatto_voice_playing);
                        } else {
                            // reset returns the player to the idle state, the only state in which
                            // setDataSource is accepted. prepareAsync prepares the source off the
                            // UI thread, and playback starts once it is prepared.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(path);
                            // Each tap installs a new prepared listener, which starts playback as
                            // soon as this source is ready.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.prepareAsync();
                        }
                        // This is set on every tap, in both branches. When playback ends it stops
                        // and resets whatever iv_voice and voiceAnimation hold at that moment,
                        // which may belong to a row tapped later.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                //播放完成后动画不会完成，所以在播放完动画结束后动画
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                                iv_voice.setImageResource(R.drawable.ease_chatto_voice_playing);
                            }
                        });
                    } catch (IOException e) {
                        // A path that cannot be opened is logged and the icon is reset.
                        e.printStackTrace();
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
        }
    }

    /**
     * Left voice row. It runs the same playback logic as VoiceRightHolder, with voice_from_icon
     * and the chatfrom drawables.
     */
    class VoiceLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msgleft)
        TextView tvMsgleft;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VoiceLeftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_voice != null) {
                        iv_voice.setImageResource(voiceIdleRes);
                        iv_voice = null;
                    }
                    iv_voice = itemView.findViewById(R.id.iv_voice);
                    // Recorded so that a later tap on any voice row restores this icon to the
                    // left-side idle image.
                    voiceIdleRes = R.drawable.ease_chatfrom_voice_playing;
                    iv_voice.setImageResource(R.anim.voice_from_icon);
                    voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();
                    voiceAnimation.start();
                    try {
                        String path = mData.get(getAdapterPosition()).getContent();
                        // Follows the same rule as the right voice row: a tap while something is
                        // playing only stops it.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            if (voiceAnimation != null) {
                                voiceAnimation.stop();
                            }
                            iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                        } else {
                            // Reset returns the player to the idle state before a new source is
                            // set, as in the right voice row.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(path);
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
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                //播放完成后动画不会完成，所以在播放完动画结束后动画
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                                iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                            }
                        });
                    } catch (IOException e) {
                        // A path that cannot be opened is logged, and the icon returns to the left
                        // idle image.
                        e.printStackTrace();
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
        }
    }

    /**
     * Card row filled with findViewById instead of ButterKnife. The layout must contain iv_head,
     * since a click listener is set on it immediately; the other lookups return null when their id
     * is absent.
     */
    class RightCardHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CircleImageView iv_head;

        TextView tvName;
        TextView tv_card_name;
        TextView tvCompany;
        CircleImageView iv_card_head;


        public RightCardHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCompany = itemView.findViewById(R.id.tv_company);
            iv_card_head = itemView.findViewById(R.id.iv_card_head);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            iv_head = itemView.findViewById(R.id.iv_head);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Left card row, wired the same way as RightCardHolder.
     */
    class LeftCardHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CircleImageView iv_head;

        TextView tvName;
        TextView tv_card_name;
        TextView tvCompany;
        CircleImageView iv_card_head;


        public LeftCardHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCompany = itemView.findViewById(R.id.tv_company);
            iv_card_head = itemView.findViewById(R.id.iv_card_head);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            iv_head = itemView.findViewById(R.id.iv_head);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Right map row. onBindViewHolder puts a marker on mvMap, and the view's tag records whether
     * the one-time zoom has been applied.
     */
    class RightMapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.mv_map)
        MapView mvMap;
        @BindView(R.id.tv_msgright)
        TextView tvMsgright;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        public RightMapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Left map row, with the same fields as RightMapHolder except that it uses tvMsgleft.
     */
    class LeftMapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgleft)
        TextView tvMsgleft;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.mv_map)
        MapView mvMap;

        @BindView(R.id.tv_name)
        TextView tvName;

        public LeftMapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Right file row. The name and size come from the append data, and the time line comes from
     * TimeUtil.
     */
    class FileRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;

        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public FileRightHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Left file row, which also shows the sender's avatar and label from the append data.
     */
    class FileLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;

        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public FileLeftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHeader(getAdapterPosition());
                }
            });
        }
    }


    /**
     * Callbacks for row taps (position plus the row view) and avatar taps (position only).
     * Positions come from getAdapterPosition and can be -1.
     */
    public interface OnMessgeClickListener {
        void onListener(int position, View view);

        void onHeader(int position);
    }


    /**
     * 将文本中的表情符号替换为图片后显示
     *
     * @param text     要转化的string文本
     * @param textView 要显示的控件
     */
    public void ChangeFacePic2TextView(String text, TextView textView) {

        //如果text为null或者为空字符串，设置textView为""
        if (text == null || "".equals(text)) {
            // Null or empty text clears the view and returns before any parsing.
            textView.setText("");
            return;
        }
        try {
            SpannableString spannableString = new SpannableString(text);
            // i tracks the next '[' and j the next ']', each searched from its own position, and a
            // token is text[i..j]. Example: in "ab[T]c", i becomes 2, j becomes 4 and the token is
            // "[T]".
            for (int i = 0, j = 0; i < text.length(); ) {
                // Both brackets must still occur ahead of their cursors. A ']' that comes before
                // its '[', as in "]a[b]", gives j < i, so the substring throws and the method ends
                // through the outer catch with the view untouched.
                if (text.indexOf("[", i) != -1 && text.indexOf("]", j) != -1) {
                    i = text.indexOf("[", i);
                    j = text.indexOf("]", j);

                    String emojiStr = text.substring(i, j + 1);

                    // A token without "emoji" makes this substring throw, which ends the method
                    // through the outer catch and leaves the view unset.
                    String dataResult = emojiStr.substring(emojiStr.indexOf("emoji"), emojiStr.indexOf(".png") + 4);

                    EaseEmojicon[] results = EaseDefaultEmojiconData.getData();
                    String result = "";
                    // The emoji text is matched exactly and the entry's icon resource is then
                    // loaded. A token with no matching entry throws and ends the method through
                    // the outer catch.
                    int icon = 0;
                    // Every entry is scanned, so if several entries share the same text, the last
                    // one's icon wins.
                    for (EaseEmojicon emoji : results) {
                        if (emoji.getEmojiText().equals(emojiStr)) {
                            result = emoji.getEmojiText();
                            icon = emoji.getIcon();
                            System.out.println(result);
                        }
                    }
                    //获取drawable下的图片
                    Drawable drawable = mContext.getResources().getDrawable(icon);
                    // Every emoji is drawn at 30 by 30 pixels regardless of the text size, and its
                    // span replaces the bracketed token from i to j inclusive.
                    if (drawable != null) {
                        try {
                            //设置图片的边界
                            drawable.setBounds(0, 0, 30, 30);
                            //设置其对齐方式，有基线对齐和居中对齐等方式
                            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                            //用图片替换表情文本
                            spannableString.setSpan(imageSpan, i, j + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                    // Both cursors move past the ']' so the next search starts after this token.
                    i = j = j + 1;
                } else {
                    // With no bracket pair left, the cursors simply advance until i reaches the
                    // end, and the spans found so far are then applied.
                    i++;
                    j++;
                }

            }
            //将SpannableString设置到目标textview上面
            textView.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone. parse
     * reads from the start of dateStr and throws ParseException when that beginning does not match
     * formatStr.
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        DateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr);
    }
}
