/*
 * Feeds a RecyclerView of mixed search results from a list of string-keyed maps, choosing one of
 * three row layouts per item. getItemViewType reads each map's searchType value, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills that
 * holder from the same map, hiding optional views first and revealing them according to the item's
 * data_type and type values. Every holder forwards row clicks, with its adapter position, to the
 * one listener given at construction.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class SearchAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows to show, one map per item; position indexes this list directly in every method, and
     * each map must carry a searchType entry.
     */
    private List<Map<String, Object>> mData;
    private Context mContext;

    /**
     * May be null; each holder checks it before forwarding a click, so a null listener leaves rows
     * without click handling.
     */
    private OnRecyclerListener listener;
    private String type;

    //热点
    public class hotHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_oppo_name)
        TagTextView tv_oppo_name;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_create_people)
        TextView tv_create_people;

        /**
         * Binds the annotated fields to views in itemView and installs a click handler that
         * reports the holder's current adapter position at click time, not the position it was
         * last bound at.
         */
        public hotHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onListener(hotHolder.this.getAdapterPosition(), itemView);
                    }
                }
            });

        }
    }

    //供需
    public class cHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_oppo_name)
        TagTextView tv_oppo_name;
        @BindView(R.id.tv_city)
        TextView tv_city;        //城市
        @BindView(R.id.tv_describe)
        TextView tv_describe;    //说明
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;    //创建时间
        @BindView(R.id.tv_create_people)
        TextView tv_create_people;    //发布人
        @BindView(R.id.tv_oppo_price)
        TextView tv_oppo_price;        //价格
        @BindView(R.id.tv_oppo_type)
        TextView tv_oppo_type;    //行业
        @BindView(R.id.ll_tag)
        LinearLayout ll_tag;
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;

        /**
         * Same click wiring as hotHolder; all ten annotated views must exist in the inflated
         * layout or binding throws.
         */
        public cHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onListener(cHolder.this.getAdapterPosition(), itemView);
                    }
                }
            });

        }
    }


    //商会
    public class chamberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_header)
        CircleImageView civ_header;    //商会头像
        @BindView(R.id.tv_chamber_name)
        TextView tv_chamber_name;    //商会名称
        @BindView(R.id.tv_go_chamber)
        TextView tv_go_chamber;    //查看商会

        /**
         * Clicks go through the shared listener like the other holders; binding fills the avatar,
         * the name and the action text.
         */
        public chamberHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onListener(chamberHolder.this.getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }


    /**
     * Stores the arguments as given; pData is assigned, not copied, so the caller's list backs the
     * adapter.
     */
    public SearchAllAdapter(Context pContext, List<Map<String, Object>> pData, OnRecyclerListener listener, String type) {
        System.out.println("构造方法");
        this.mContext = pContext;
        this.mData = pData;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType: 1 inflates the layout for hotHolder, 2 the one for
        // cHolder and 3 the one for chamberHolder; any other value returns null.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_search_list, parent, false);
            return new hotHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_all_list, parent, false);
            return new cHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_search_chamber, parent, false);
            return new chamberHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // searchType is turned into text and then parsed, so it may be stored as a number or a
        // string; for example an Integer 2 becomes "2" and gives view type 2, while a missing
        // entry becomes the text null and throws NumberFormatException.
        return Integer.parseInt(mData.get(position).get("searchType") + "");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branches below choose by holder class, and each reads only the map keys its own
        // layout needs.
        Map<String, Object> dataItem = mData.get(position);

        if (holder instanceof hotHolder) {
            // Time and publisher are hidden first and shown again only for data_type 1, so a
            // reused row never keeps them from an earlier item. Any exception here, such as a
            // non-numeric data_type, is printed and the remaining steps are skipped.
            try {
                ((hotHolder) holder).tv_oppo_name.setText(dataItem.get("title") + "");

                ((hotHolder) holder).tv_create_time.setVisibility(View.GONE);
                ((hotHolder) holder).tv_create_people.setVisibility(View.GONE);

                ((hotHolder) holder).tv_create_time.setText(DateUtil.onDateFormat(dataItem.get("create_time") + "", "yyyy-MM-dd"));
                // Publisher names longer than three characters are cut to their first three
                // characters plus an ellipsis, e.g. "abcd" shows as "abc…".
                String publishName = dataItem.get("publisher") == null ? "" : dataItem.get("publisher") + "";
                if (publishName.length() > 3) {
                    publishName = publishName.substring(0, 3) + "…";
                    ((hotHolder) holder).tv_create_people.setText("发布人：" + publishName);
                } else {
                    ((hotHolder) holder).tv_create_people.setText("发布人：" + publishName);
                }
                // One text tag style is prepared for each bind; it is attached to the title only
                // when type matches one of the four cases below.
                TagConfig tagConfig1 = new TagConfig(Type.TEXT);
                tagConfig1.setMarginRight(10);
                tagConfig1.setRadius(10f);

                // Only data_type 1 shows creation time, publisher and a category tag; any other
                // value leaves just the title.
                if (Integer.parseInt(dataItem.get("data_type") + "") == 1) {
                    ((hotHolder) holder).tv_create_time.setVisibility(View.VISIBLE);
                    ((hotHolder) holder).tv_create_people.setVisibility(View.VISIBLE);

                    // type is compared as text, so an Integer 3 and a String "3" both select case
                    // 3; unmatched values add no tag.
                    switch (dataItem.get("type") + "") {
                        case "1":
                            tagConfig1.setText("热点");
                            tagConfig1.setTextColor(mContext.getResources().getColor(R.color.hot_tag_text_color));
                            tagConfig1.setBackgroundColor(mContext.getResources().getColor(R.color.hot__tag_bkg_color));
                            ((hotHolder) holder).tv_oppo_name.addTag(tagConfig1);
                            break;
                        case "2":
                            tagConfig1.setText("活动");
                            tagConfig1.setTextColor(mContext.getResources().getColor(R.color.activity_tag_text_color));
                            tagConfig1.setBackgroundColor(mContext.getResources().getColor(R.color.activity__tag_bkg_color));
                            ((hotHolder) holder).tv_oppo_name.addTag(tagConfig1);
                            break;
                        case "3":
                            tagConfig1.setText("政策");
                            tagConfig1.setTextColor(mContext.getResources().getColor(R.color.zc_tag_text_color));
                            tagConfig1.setBackgroundColor(mContext.getResources().getColor(R.color.zc__tag_bkg_color));
                            ((hotHolder) holder).tv_oppo_name.addTag(tagConfig1);

                            break;
                        case "4":
                            tagConfig1.setText("党建");
                            tagConfig1.setTextColor(mContext.getResources().getColor(R.color.dj_tag_text_color));
                            tagConfig1.setBackgroundColor(mContext.getResources().getColor(R.color.dj__tag_bkg_color));
                            ((hotHolder) holder).tv_oppo_name.addTag(tagConfig1);

                            break;
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof cHolder) {
            // Same pattern as the hot branch: image and title are always set, the optional views
            // are hidden, then data_type and type decide which of them come back.
            try {
                // A missing thumb value reaches the image loader as the text null.
                ImageLoad.onImage(mContext, ((cHolder) holder).riv_image, dataItem.get("thumb") + "");
                ((cHolder) holder).tv_oppo_name.setText(dataItem.get("title") + "");
                ((cHolder) holder).tv_oppo_name.setMaxLines(2);
                ((cHolder) holder).tv_create_time.setVisibility(View.GONE);
                ((cHolder) holder).tv_create_people.setVisibility(View.GONE);

                ((cHolder) holder).tv_describe.setVisibility(View.GONE);
                ((cHolder) holder).tv_oppo_price.setVisibility(View.GONE);
                ((cHolder) holder).ll_tag.setVisibility(View.GONE);

                ((cHolder) holder).tv_create_time.setText(DateUtil.onDateFormat(dataItem.get("create_time") + "", "yyyy-MM-dd"));
                // A null publisher yields an empty name, so the label shows only its prefix.
                String publishName = dataItem.get("publisher") == null ? "" : dataItem.get("publisher") + "";
                if (publishName.length() > 3) {
                    publishName = publishName.substring(0, 3) + "…";
                    ((cHolder) holder).tv_create_people.setText("发布人：" + publishName);
                } else {
                    ((cHolder) holder).tv_create_people.setText("发布人：" + publishName);
                }

                TagConfig tagConfig = new TagConfig(Type.TEXT);
                tagConfig.setMarginRight(10);
                tagConfig.setRadius(10f);


                // data_type 1 shows only time and publisher, with no tag; any other value instead
                // branches on type to fill description, price, city and industry and to add a tag.
                if (Integer.parseInt(dataItem.get("data_type") + "") == 1) {
                    ((cHolder) holder).tv_create_time.setVisibility(View.VISIBLE);
                    ((cHolder) holder).tv_create_people.setVisibility(View.VISIBLE);

                } else {
                    // Case 1 also reveals ll_tag with city and industry, and cuts the title to one
                    // line so the description fits. Unmatched type values keep only image and
                    // title, with the title on up to two lines.
                    switch (dataItem.get("type") + "") {
                        //1供需,2企业宣传,3商品/服务
                        case "1":
                            ((cHolder) holder).ll_tag.setVisibility(View.VISIBLE);

                            ((cHolder) holder).tv_city.setText(dataItem.get("project_city") + "");
                            ((cHolder) holder).tv_oppo_type.setText(dataItem.get("trade_name") + "");

                            ((cHolder) holder).tv_oppo_name.setMaxLines(1);
                            ((cHolder) holder).tv_describe.setVisibility(View.VISIBLE);
                            ((cHolder) holder).tv_describe.setText(dataItem.get("remark") + "");
                            tagConfig.setText("供需合作");
                            tagConfig.setTextColor(mContext.getResources().getColor(R.color.gx_tag_text_color));
                            tagConfig.setBackgroundColor(mContext.getResources().getColor(R.color.gx__tag_bkg_color));
                            ((cHolder) holder).tv_oppo_name.addTag(tagConfig);

                            break;
                        // Like case 1 but without the ll_tag row: a one-line title plus the
                        // description.
                        case "2":
                            ((cHolder) holder).tv_oppo_name.setMaxLines(1);
                            ((cHolder) holder).tv_describe.setVisibility(View.VISIBLE);
                            ((cHolder) holder).tv_describe.setText(dataItem.get("remark") + "");
                            tagConfig.setText("企业宣传");
                            tagConfig.setTextColor(mContext.getResources().getColor(R.color.xc_tag_text_color));
                            tagConfig.setBackgroundColor(mContext.getResources().getColor(R.color.xc__tag_bkg_color));
                            ((cHolder) holder).tv_oppo_name.addTag(tagConfig);
                            break;
                        // The price follows a currency sign, and a null lowest_price shows as the
                        // text null; the title keeps its two-line limit because no setMaxLines(1)
                        // runs here.
                        case "3":
                            ((cHolder) holder).tv_oppo_price.setVisibility(View.VISIBLE);
                            ((cHolder) holder).tv_oppo_price.setText("￥" + dataItem.get("lowest_price"));

                            tagConfig.setText("商品/服务");
                            tagConfig.setTextColor(mContext.getResources().getColor(R.color.sp_tag_text_color));
                            tagConfig.setBackgroundColor(mContext.getResources().getColor(R.color.sp__tag_bkg_color));
                            ((cHolder) holder).tv_oppo_name.addTag(tagConfig);

                            break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (holder instanceof chamberHolder) {

            //商会头像
            ImageLoad.setHeader(mContext, ((chamberHolder) holder).civ_header, dataItem.get("logo_img") + "");
            ((chamberHolder) holder).tv_chamber_name.setText(dataItem.get("name") + "");    //商会名称

            // This runs outside any try block, so a missing or non-numeric join value throws out
            // of onBindViewHolder. The value 0 selects one button label and every other number
            // selects the other.
            int joinStatus = Integer.parseInt(dataItem.get("join") + "");
            if (joinStatus == 0)
                ((chamberHolder) holder).tv_go_chamber.setText("查看");
            else
                ((chamberHolder) holder).tv_go_chamber.setText("进入");

        }


    }

    @Override
    public int getItemCount() {
        // The count is the list size; items added to mData appear only after the caller notifies
        // the adapter.
        return mData.size();
    }


}
