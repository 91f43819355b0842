/*
 * Feeds a RecyclerView with one header row followed by one key/value row per ItemDataBean.
 * getItemViewType gives position 0 type 0, which onCreateViewHolder turns into a HeaderHolder
 * showing description. Every other position becomes a ViewHolder bound to mData at position minus
 * one, so getItemCount reports the list size plus one. Row taps go to the OnRecyclerListener with
 * the bean's id. Switch toggles write the bean's open flag before reaching an optional
 * OnSwitchStateChangeLisener. description and notice are only read at bind time, so text passed to
 * a setter appears on the next bind, such as after the caller notifies the adapter.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.StringUtils;
import com.example.wsq.library.view.SwitchView;
import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChamberInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. Its indexes sit one below adapter positions because the
     * header takes position 0.
     */
    private List<ItemDataBean> mData;
    private Context mContext;
    private OnRecyclerListener mListener;
    /**
     * Optional: the switch callbacks check it for null, while the row click calls mListener
     * without a check.
     */
    private ChamberInfoAdapter.OnSwitchStateChangeLisener mStateListener;
    private String description = "";
    /**
     * Text placed in every row's tv_value_next, though only the row named 商会公告 makes that view
     * visible.
     */
    private String notice = "";

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public ChamberInfoAdapter(Context mContext, List<ItemDataBean> mData,
                              OnRecyclerListener mListener, String description) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        this.description = description;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 in getItemViewType; any other type gets the key/value
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_key_value, parent, false);
            return new ViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).tv_chamber_text.setText(description);
        } else if (holder instanceof ViewHolder) {
            if (position > 0) {
                // Adapter position 1 maps to mData index 0.
                ItemDataBean bean = mData.get(position - 1);
                try {
                    // -1 marks a bean without a left icon; any other value is used as a drawable
                    // resource id.
                    if (bean.getLeftImageResource() != -1) {
                        ((ViewHolder) holder).iv_image.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).iv_image.setImageResource(bean.getLeftImageResource());
                    } else {
                        ((ViewHolder) holder).iv_image.setVisibility(View.GONE);
                    }
                    if (bean.getName().equals("商会公告")) {
                        ((ViewHolder) holder).tv_value_next.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).tv_value_next.setVisibility(View.GONE);
                    }

                    ((ViewHolder) holder).tv_value_next.setMaxLines(2);
                    ((ViewHolder) holder).tv_value_next.setText(notice);

                    ((ViewHolder) holder).tv_key.setText(bean.getName());
                    // An empty message clears tv_value. msgType 0 shows the message as
                    // is; any other type passes it through StringUtils.onStrSeparate with 3, 4, 4
                    // and "*".
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        ((ViewHolder) holder).tv_value.setVisibility(View.VISIBLE);
                        if (bean.getMsgType() == 0) {
                            ((ViewHolder) holder).tv_value.setText(bean.getMessage());
                        } else {
                            ((ViewHolder) holder).tv_value.setText(StringUtils.onStrSeparate(bean.getMessage(), 3, 4, 4, "*"));
                        }
                    } else {
                        ((ViewHolder) holder).tv_value.setText("");
                    }
                    // The switch is reset from the bean on every bind, so a recycled view never
                    // keeps another row's state; this is why the toggle callbacks write isOpen
                    // back to the bean.
                    if (bean.isSwitch()) {
                        ((ViewHolder) holder).sv_Switch.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).sv_Switch.setOpened(bean.isOpen());
                    } else {
                        ((ViewHolder) holder).sv_Switch.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).image_next.setVisibility(bean.isNext() ? View.VISIBLE : View.GONE);
                    ((ViewHolder) holder).civ_Image.setVisibility(TextUtils.isEmpty(bean.getImagePath()) ? View.GONE : View.VISIBLE);
                    // With imageType 0, imagePath must hold a numeric resource id for
                    // Integer.parseInt. A non-numeric path throws NumberFormatException, which the
                    // catch below reports, and the spacer setup that follows is skipped for this
                    // row. Other types hand the path string to Glide.
                    if (!TextUtils.isEmpty(bean.getImagePath())) {
                        if (bean.getImageType() == 0) {
                            ((ViewHolder) holder).civ_Image.setImageResource(Integer.parseInt(bean.getImagePath()));
                        } else {
                            Glide.with(mContext).load(bean.getImagePath()).into(((ViewHolder) holder).civ_Image);
                        }
                    }

                    // getMarginTop becomes the spacer view's height in pixels and getMarginColor a
                    // color resource id; the spacer spans the full row width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bean.getMarginTop());
                    ((ViewHolder) holder).v_margin_top.setLayoutParams(params);
                    ((ViewHolder) holder).v_margin_top.setBackgroundColor(mContext.getResources().getColor(bean.getMarginColor()));
                } catch (Exception e) {
                    // A failure is only printed: views set before it keep their new values, and
                    // the rest keep whatever the recycled holder showed.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header alone.
        return mData.size() + 1;
    }

    public void setOnStateChangeListener(ChamberInfoAdapter.OnSwitchStateChangeLisener listener) {
        this.mStateListener = listener;
    }

    /**
     * The first argument carries the bean's id, not the adapter position, and the bean arrives
     * with its open flag already updated.
     */
    public interface OnSwitchStateChangeLisener {
        void onSwitchChange(int position, ItemDataBean bean);
    }


    /**
     * Its listeners read getAdapterPosition at event time, so they use the row's current position
     * rather than the one it had when bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_key;
        TextView tv_value;
        ImageView iv_image;
        ImageView image_next;
        TextView tv_value_next;
        View v_margin_top;
        SwitchView sv_Switch;
        CircleImageView civ_Image;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_key = itemView.findViewById(R.id.tv_key);
            tv_value = itemView.findViewById(R.id.tv_value);
            iv_image = itemView.findViewById(R.id.iv_image);
            image_next = itemView.findViewById(R.id.image_next);
            v_margin_top = itemView.findViewById(R.id.v_margin_top);
            sv_Switch = itemView.findViewById(R.id.sv_Switch);
            civ_Image = itemView.findViewById(R.id.civ_Image);
            tv_value_next = itemView.findViewById(R.id.tv_value_next);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is -1 while the row is being removed or not yet laid out;
                    // without this return, the index below would become -2.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Subtracting one maps back to the mData index. The callback gets the bean's
                    // id, not the position.
                    mListener.onListener(mData.get(getAdapterPosition() - 1).getId(), itemView);
                }
            });
            sv_Switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Sets the switch, stores the state in the bean so later binds show the same
                    // thing, then notifies the listener if one is set.
                    view.setOpened(true);
                    mData.get(getAdapterPosition() - 1).setOpen(true);
                    if (mStateListener != null) {
                        mStateListener.onSwitchChange(mData.get(getAdapterPosition() - 1).getId(), mData.get(getAdapterPosition() - 1));
                    }
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Same order as toggleToOn, with the state set to closed.
                    view.setOpened(false);
                    mData.get(getAdapterPosition() - 1).setOpen(false);
                    if (mStateListener != null) {
                        mStateListener.onSwitchChange(mData.get(getAdapterPosition() - 1).getId(), mData.get(getAdapterPosition() - 1));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a data row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView tv_chamber_text;

        public HeaderHolder(View view) {
            super(view);

            tv_chamber_text = view.findViewById(R.id.tv_chamber_text);
        }
    }
}
