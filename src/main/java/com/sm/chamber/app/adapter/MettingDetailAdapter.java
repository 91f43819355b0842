/*
 * Shows a list of chat messages, each held as a map of string keys, as RecyclerView rows for
 * incoming messages. getItemViewType turns a message's "type" string into a view type by adding 8,
 * onCreateViewHolder inflates the matching row layout and holder, and onBindViewHolder fills it
 * from "send_time", "content" and the "append" string, which is parsed into a map of sender name,
 * avatar and per-type fields. Taps on a row or an avatar go to the OnMessgeClickListener with the
 * adapter position, except a tap on a voice row, which plays "content" through the MediaPlayer
 * passed in. The voice icon and its animation live in adapter fields, so all voice rows share
 * them. ChangeFacePic2TextView swaps bracketed emoji text for images and stringToDate parses
 * times.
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
import com.example.wsq.library.utils.StringToMap;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseDefaultEmojiconData;
import com.hyphenate.easeui.utils.EaseSmileUtil;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.tools.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MettingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Each entry is one message; the keys read are "type", "send_time", "content" and "append".
     * Values become text with + "", so a missing key reads as the string "null".
     */
    private List<Map<String, Object>> mData;
    private OnMessgeClickListener mListener;
    /**
     * Icon of the voice row that is animating now, shared by all voice holders so that the next
     * click can put the previous row's icon back.
     */
    ImageView iv_voice;
    /**
     * Animation running on iv_voice; the click handler and the completion listener both stop it.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Shown unchanged as the company line of every card row.
     */
    private String chamberName;
    /**
     * Supplied by the caller and used by every voice row, so only one audio source plays at a
     * time.
     */
    MediaPlayer mediaPlayer;

    /**
     * Keeps the caller's list, listener, name and player by reference; the list is the adapter's
     * live content.
     */
    public MettingDetailAdapter(Context mContext, List<Map<String, Object>> mData, OnMessgeClickListener mListener, String chamberName, MediaPlayer mediaPlayer) {
        System.out.println("构造方法");
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        //获取前一天时间
        Date dateBefore = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        this.chamberName = chamberName;
        this.mediaPlayer = mediaPlayer;

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm1 = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm1);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view types come from getItemViewType: 9 text, 10 picture, 11 file, 14 map, 15 voice,
        // 17 card. Any value that returns nothing in this chain, including 0 for an unknown type,
        // reaches the default text row at the end.
        if (viewType == 9) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_msg_left, parent, false);
            return new LeftHolder(itemView);
        } else if (viewType == 10) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
            return new PicLeftHolder(itemView);
        } else if (viewType == 11) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_file_left, parent, false);
            return new FileLeftHolder(itemView);
        } else if (viewType == 12) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
        } else if (viewType == 13) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
        } else if (viewType == 14) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_map_left, parent, false);
            return new MettingLeftMapHolder(itemView);

        } else if (viewType == 15) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_voice_left, parent, false);
            return new VoiceLeftHolder(itemView);
        } else if (viewType == 16) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pic_left, parent, false);
        } else if (viewType == 17) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_left, parent, false);
            return new LeftCardHolder(itemView);
        }

        // Fallback: for example a "type" of "x" gives view type 0 and a plain text row.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_msg_left, parent, false);
        return new LeftHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        String timeFormatText;
        try {
            // Computed for every row, so a "send_time" that does not match yyyy-MM-dd HH:mm:ss (or
            // is missing and reads "null") makes the whole bind throw, whatever the row type. Only
            // file rows show this result; the other rows show the raw string.
            timeFormatText = TimeUtil.getTimeFormatText(stringToDate(mData.get(position).get("send_time") + "", "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }


        // Text rows show the raw send_time, and the content goes through EaseSmileUtil so that
        // emoji codes become images.
        if (holder instanceof LeftHolder) {
            ((LeftHolder) holder).tvTime.setText(mData.get(position).get("send_time") + "");
            ((LeftHolder) holder).tvMsgleft.setText(com.hyphenate.easeui.utils.EaseSmileUtil.getSmiledText(mContext, mData.get(position).get("content") + ""));


            try {

                // "append" carries the sender details as a string. If parsing it fails, the error
                // is only logged and name and avatar keep whatever this recycled holder showed
                // last.
                Map<String, String> append = StringToMap.onString2Map(mData.get(position).get("append") + "");
                String user_name = append.get("user_name") + "";
                String user_header = append.get("user_header") + "";

                ImageLoad.setHeader(mContext, ((LeftHolder) holder).ivHead, user_header);
                ((LeftHolder) holder).tvName.setText(user_name + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof VoiceLeftHolder) {


            ((VoiceLeftHolder) holder).tvTime.setText(mData.get(position).get("send_time") + "");


            try {

                Map<String, String> append = StringToMap.onString2Map(mData.get(position).get("append") + "");
                String user_name = append.get("user_name") + "";
                String user_header = append.get("user_header") + "";
                // Voice rows show the "duration" from append as their text, not the content; the
                // content is the audio source played on click.
                String duration = append.get("duration") + "";
                ((VoiceLeftHolder) holder).tvMsgleft.setText(duration);
                ImageLoad.setHeader(mContext, ((VoiceLeftHolder) holder).ivHead, user_header);
                ((VoiceLeftHolder) holder).tvName.setText(user_name + "");

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (holder instanceof PicLeftHolder) {


            ((PicLeftHolder) holder).tvTime.setText(mData.get(position).get("send_time") + "");
            // The content string is handed to Glide as the image location, unchanged.
            Glide.with(mContext).load(mData.get(position).get("content") + "").into(((PicLeftHolder) holder).ivPicLeft);
            try {

                Map<String, String> append = StringToMap.onString2Map(mData.get(position).get("append") + "");
                String user_name = append.get("user_name") + "";
                String user_header = append.get("user_header") + "";

                ImageLoad.setHeader(mContext, ((PicLeftHolder) holder).ivHead, user_header);
                ((PicLeftHolder) holder).tvName.setText(user_name + "");

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (holder instanceof MettingLeftMapHolder) {
            ((MettingLeftMapHolder) holder).tvTime.setText(mData.get(position).get("send_time") + "");
            ((MettingLeftMapHolder) holder).tvMsgleft.setText(mData.get(position).get("content") + "");
            BaiduMap mMap = ((MettingLeftMapHolder) holder).mvMap.getMap();
            // Clearing first removes the marker that a recycled holder drew for an earlier
            // message.
            mMap.clear();
            try {

                Map<String, String> append = StringToMap.onString2Map(mData.get(position).get("append") + "");
                String user_name = append.get("user_name") + "";
                String user_header = append.get("user_header") + "";
                // A missing or non-numeric lat or lon throws NumberFormatException here. It is
                // caught below, so no marker is drawn and the map keeps its previous centre.
                LatLng latLng = new LatLng(Double.parseDouble(append.get("lat") + ""), Double.parseDouble(append.get("lon") + ""));


                ImageLoad.setHeader(mContext, ((MettingLeftMapHolder) holder).ivHead, user_header);
                ((MettingLeftMapHolder) holder).tvName.setText(user_name + "");
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.ease_icon_marka);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mMap.addOverlay(option);

                // The map is centred on the point first, then zoomed in 4 levels relative to its
                // current zoom, once per holder.
                mMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                // zoomBy is relative: without the flag, a holder bound three times would end up 12
                // levels in.
                if (!((MettingLeftMapHolder) holder).zoomed) {
                    mMap.setMapStatus(MapStatusUpdateFactory.zoomBy(4f));
                    ((MettingLeftMapHolder) holder).zoomed = true;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (holder instanceof FileLeftHolder) {

            try {

                // File rows set the time last and from the relative text, so that step runs even
                // when this block fails.
                Map<String, String> append = StringToMap.onString2Map(mData.get(position).get("append") + "");

                ((FileLeftHolder) holder).tvFileName.setText(append.get("file_name") + "");
                ((FileLeftHolder) holder).tvFileSize.setText(append.get("file_size") + "" + "bytes");

                String user_name = append.get("user_name") + "";
                String user_header = append.get("user_header") + "";

                ImageLoad.setHeader(mContext, ((FileLeftHolder) holder).ivHead, user_header);
                ((FileLeftHolder) holder).tvName.setText(user_name + "");

            } catch (Exception e) {
                e.printStackTrace();
            }


            // When the relative text equals this literal the time line is hidden; otherwise it
            // shows the relative text in place of the raw send_time.
            if (timeFormatText.equals("刚刚")) {
                ((FileLeftHolder) holder).tvTime.setVisibility(View.GONE);
            } else {
                ((FileLeftHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((FileLeftHolder) holder).tvTime.setText(timeFormatText);
            }


        } else if (holder instanceof LeftCardHolder) {

            ((LeftCardHolder) holder).tvTime.setText(mData.get(position).get("send_time") + "");
            try {

                // "name" and "header" in append describe the card being shared; user_name and
                // user_header describe its sender, as in the other rows.
                Map<String, String> append = StringToMap.onString2Map(mData.get(position).get("append") + "");
                ((LeftCardHolder) holder).tvCompany.setText(chamberName);
                ((LeftCardHolder) holder).tv_card_name.setText(append.get("name") + "");

                ImageLoad.setHeader(mContext, ((LeftCardHolder) holder).iv_card_head, append.get("header") + "");

                String user_name = append.get("user_name") + "";
                String user_header = append.get("user_header") + "";

                ImageLoad.setHeader(mContext, ((LeftCardHolder) holder).iv_head, user_header);
                ((LeftCardHolder) holder).tvName.setText(user_name + "");


            } catch (Exception e) {
                // Unlike the other branches, a failure here is not only logged: it is rethrown and
                // ends the bind with an unchecked exception.
                throw new RuntimeException(e);
            }


        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null or missing "type" reads as "null" and, like any value not listed below, keeps
        // viewType 0.
        String type = mData.get(position).get("type") + "";

        int viewType = 0;

        // Each listed type becomes type + 8, for example "3" gives 11 and "9" gives 17, which
        // match the branches of onCreateViewHolder.
        switch (type) {
            // 文本
            case "1":
                viewType = 1 + 8;
                break;
            // 图片
            case "2":
                viewType = 2 + 8;
                break;

            // 文件
            case "3":
                viewType = 3 + 8;
                break;
            case "4":
                viewType = 4 + 8;
                break;
            case "5":
                viewType = 5 + 8;
                break;

            // 地图
            case "6":
                viewType = 6 + 8;
                break;
            // 语音
            case "7":
                viewType = 7 + 8;
                break;

            case "8":
                viewType = 8 + 8;
                break;
            // 名片
            case "9":
                viewType = 9 + 8;
                break;

        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The count comes from the live list, so changes to it need a matching notify call on the
        // adapter.
        return mData.size();
    }


    /**
     * 带图片的字符串和TextView
     *
     * @param str  要显示的String
     * @param view 要显示在哪里
     */
    public void ChangeFacePic2TextView(String str, TextView view) {
        //判断是否为空
        if (str == null || "".equals(str)) {
            // A null or empty input clears the view instead of leaving its old text.
            view.setText("");
            return;
        }
        try {
            // Image spans are laid over bracket pairs in a copy of str; the characters stay and
            // only their drawing changes.
            SpannableString spannableString = new SpannableString(str);
            //查找字符串里是否含有表情，如： 我好[开心]啊
            int index = 0;//当前位置
            int start = 0;//查找"["的起始位置
            int end = 0;//查找"]"的起始位置
            // start and end are the search positions for "[" and "]". Trace for "a[x]b": the first
            // pass finds "[" at 1 and "]" at 3 and slices "[x]" (1 to 4), leaving start 3, end 4
            // and index 3. The second pass finds no "[" from 3, so start becomes 4, end and index
            // become 5, and the loop ends.
            while (index < str.length()) {
                // If either bracket is missing from its search position, both positions step
                // forward by one and index moves to end.
                if (str.indexOf("[", start) == -1 || str.indexOf("]", end) == -1) {
                    start++;
                    end++;
                    index = end;
                } else {
                    int faceStart = str.indexOf("[", start);
                    // start becomes the position of "]", so the next search for "[" begins at this
                    // closing bracket.
                    start = str.indexOf("]", end);
                    end = start + 1;
                    // The slice runs from "[" to "]" inclusive.
                    String strFace = str.substring(faceStart, end);//切出表情符
                    //拿到本地对应资源
                    String emojiName = "";
                    int iet = 0;
                    // The drawable is the icon of the matching emoji text. If nothing matches, no
                    // drawable is found, the lookup below throws, and the conversion ends.
                    EaseEmojicon[] emojiTexts = EaseDefaultEmojiconData.getData();
                    // The loop runs over the whole array; if several entries share the text, the
                    // icon of the last one wins.
                    for (EaseEmojicon name : emojiTexts) {
                        if (name.getEmojiText().equals(strFace)) {
                            emojiName = name.getEmojiText();
                            iet = name.getIcon();
                            System.out.println(emojiName);
                        }
                    }
                    Drawable dr = mContext.getResources().getDrawable(iet);
                    if (dr != null) {
                        try {
                            // Bounds are in pixels, so each emoji is drawn 30 by 30 whatever the
                            // text size.
                            dr.setBounds(0, 0, 30, 30);
                            ImageSpan span = new ImageSpan(dr, ImageSpan.ALIGN_BASELINE);
                            // With INCLUSIVE_EXCLUSIVE, text inserted at faceStart joins the span
                            // and text inserted at end does not.
                            spannableString.setSpan(span, faceStart, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (java.lang.SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                    index = start;
                }
            }
            view.setText(spannableString);
        } catch (Exception e) {
            // After any exception, view.setText above is skipped, so the view keeps its previous
            // text.
            e.printStackTrace();
        }

    }

    /**
     * 字符串转date
     *
     * @param str    要转换的字符串
     * @param format 字符串的日期格式
     * @return 返回一个date
     */
    public static Date stringToDate(String str, String format) throws ParseException {
        // Each call makes a new formatter with the default locale and time zone. parse reads from
        // the start of str, may ignore trailing text, and throws ParseException if no date can be
        // read.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = sdf.parse(str);
        return date;
    }

    /**
     * Text-row holder: its fields are filled by the generated binding, a tap on the row goes to
     * onListener and a tap on the avatar to onHeader.
     */
    class LeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msgleft)
        TextView tvMsgleft;

        public LeftHolder(@NonNull View itemView) {
            super(itemView);
            // Finds MettingDetailAdapter$LeftHolder_ViewBinding by name and fills the fields,
            // throwing if the layout lacks one; it has to run before ivHead is used below.
            ButterKnife.bind(this, itemView);


            itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // getAdapterPosition can be RecyclerView.NO_POSITION
                                                // (-1) when the tap comes during a data change; the
                                                // listener receives that value unchanged.
                                                mListener.onListener(getAdapterPosition(), itemView);
                                            }
                                        }
            );
            ivHead.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              mListener.onHeader(getAdapterPosition());
                                          }
                                      }
            );

        }
    }

    /**
     * Card-row holder that finds its views with findViewById instead of a generated binding, so a
     * missing id leaves the field null. iv_head is the sender's avatar and iv_card_head the
     * picture on the card.
     */
    class LeftCardHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvName;

        TextView tvCompany;
        CircleImageView iv_card_head;
        TextView tv_card_name;
        CircleImageView iv_head;

        public LeftCardHolder(@NonNull View itemView) {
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
                                        }
            );
            iv_head.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // Only the sender avatar reports to onHeader; a tap
                                               // on the card picture counts as a tap on the row.
                                               mListener.onHeader(getAdapterPosition());
                                           }
                                       }
            );

        }
    }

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

        public FileLeftHolder(@NonNull View itemView) {
            super(itemView);
            // Same binding step as in LeftHolder; the five fields must be set before ivHead gets
            // its listener.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mListener.onListener(getAdapterPosition(), itemView);
                                            }
                                        }
            );
            ivHead.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              mListener.onHeader(getAdapterPosition());
                                          }
                                      }
            );

        }
    }


    class PicLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_pic_left)
        ImageView ivPicLeft;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;

        public PicLeftHolder(@NonNull View itemView) {
            super(itemView);
            // The generated PicLeftHolder binding fills the image view that Glide loads into on
            // each bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mListener.onListener(getAdapterPosition(), itemView);
                                            }
                                        }
            );
            ivHead.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              mListener.onHeader(getAdapterPosition());
                                          }
                                      }
            );

        }
    }


    /**
     * 会议地图
     */
    class MettingLeftMapHolder extends RecyclerView.ViewHolder {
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
        /**
         * Starts false in each new holder and stays true through recycling, so later messages
         * shown in this holder keep whatever zoom the map already has.
         */
        boolean zoomed;

        public MettingLeftMapHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mListener.onListener(getAdapterPosition(), itemView);
                                            }
                                        }
            );
            ivHead.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              mListener.onHeader(getAdapterPosition());
                                          }
                                      }
            );
        }
    }

    /**
     * 左音频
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

        public VoiceLeftHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Puts the static icon back on the row that was
                                                // animating before, since the fields follow only one
                                                // row at a time.
                                                if (iv_voice != null) {
                                                    iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                                                    iv_voice = null;
                                                }
                                                // Looked up on each tap because the icon is not a
                                                // bound field of this holder.
                                                iv_voice = itemView.findViewById(R.id.iv_voice);
                                                iv_voice.setImageResource(R.anim.voice_from_icon);
                                                // The image set from R.anim.voice_from_icon is cast
                                                // to AnimationDrawable, so that resource must be an
                                                // animation list.
                                                voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();
                                                voiceAnimation.start();
                                                try {
                                                    String content = mData.get(getAdapterPosition()).get("content") + "";
                                                    // The player is shared, so a tap while any clip
                                                    // plays stops it, even one started from another row.
                                                    // On one row: the first tap plays, the second stops
                                                    // and the third plays again.
                                                    if (mediaPlayer.isPlaying()) {

                                                        mediaPlayer.stop();
                                                        if (voiceAnimation != null) {
                                                            voiceAnimation.stop();
                                                        }
                                                        iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                                                    } else {
                                                        // reset() returns the player to the idle state, the
                                                        // only state in which setDataSource is accepted,
                                                        // including after the stop() above. Playback
                                                        // starts once the source named by "content" is
                                                        // ready.
                                                        mediaPlayer.reset();
                                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                                        mediaPlayer.setDataSource(content);
                                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                            @Override
                                                            public void onPrepared(MediaPlayer mp) {
                                                                mp.start();
                                                            }
                                                        });
                                                        // prepareAsync returns at once; playback begins in
                                                        // the onPrepared callback set just above.
                                                        mediaPlayer.prepareAsync();
                                                    }

                                                    //播放完成以后
                                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            if (voiceAnimation != null) {
                                                                voiceAnimation.stop();
                                                            }
                                                            iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                                                        }
                                                    });
                                                } catch (IOException e) {
                                                    // An IOException from setDataSource is logged and
                                                    // the row's icon is restored.
                                                    e.printStackTrace();
                                                    if (voiceAnimation != null) {
                                                        voiceAnimation.stop();
                                                    }
                                                    iv_voice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                                                }

                                            }
                                        }
            );


            ivHead.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Avatar taps on voice rows still go to onHeader;
                                              // only taps on the row itself play audio.
                                              mListener.onHeader(getAdapterPosition());
                                          }
                                      }
            );

        }
    }


    /**
     * Callback for taps on rows and avatars: onListener gets the adapter position and the row's
     * root view, onHeader gets only the position.
     */
    public interface OnMessgeClickListener {

        public void onListener(int position, View view);

        public void onHeader(int position);

    }

}
