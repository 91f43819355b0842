/*
 * Renders a settings-style list of ItemDataBean rows. Each row can show a left icon, a key, a
 * value, an optional second line, a switch, an arrow, a round picture and a spacer above it. Row
 * clicks report the bean's id, not its position, to the OnRecyclerListener. Switch toggles update
 * the bean's open flag and then report to an optional OnSwitchStateChangeLisener set through
 * setOnStateChangeListener. The notice string set from outside goes on the second line, which is
 * visible only on rows named "群组介绍" or "会议介绍". All binding runs inside one try block, so a failing
 * step leaves the rest of that row unbound.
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

public class GroupInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ItemDataBean> mData;
    private Context mContext;
    private OnRecyclerListener mListener;
    /**
     * Both strings start empty so that binding never sets null text before the setters run;
     * binding puts notice into tv_value_next.
     */
    private String description = "";
    private String notice = "";

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A new notice appears only after the rows are bound again, because this setter does not
     * refresh the list.
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }

    public GroupInfoAdapter(Context mContext, List<ItemDataBean> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        this.description = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_key_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemDataBean bean = mData.get(position);
        try {
            // A left image resource of -1 marks a row that has no icon.
            if (bean.getLeftImageResource() != -1) {
                ((ViewHolder) holder).iv_image.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_image.setImageResource(bean.getLeftImageResource());
            } else {
                ((ViewHolder) holder).iv_image.setVisibility(View.GONE);
            }
            // The notice text is set on every row, but only these two names make the line visible.
            // A null getName() would throw and land in the catch below.
            if (bean.getName().equals("群组介绍")||bean.getName().equals("会议介绍")){
                ((ViewHolder) holder).tv_value_next.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).tv_value_next.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).tv_value_next.setMaxLines(2);
            ((ViewHolder) holder).tv_value_next.setText(notice);
            ((ViewHolder) holder).tv_key.setText(bean.getName());
            // A null or empty message hides tv_value.
            if (!TextUtils.isEmpty(bean.getMessage())) {
                ((ViewHolder) holder).tv_value.setVisibility(View.VISIBLE);
                // Message type 0 shows the text as it is. Any other type first passes the text
                // through StringUtils.onStrSeparate with 3, 4, 4 and "*" before display.
                if (bean.getMsgType() == 0) {
                    ((ViewHolder) holder).tv_value.setText(bean.getMessage());
                } else {
                    ((ViewHolder) holder).tv_value.setText(StringUtils.onStrSeparate(bean.getMessage(), 3, 4, 4, "*"));
                }

            } else {
                ((ViewHolder) holder).tv_value.setVisibility(View.GONE);
            }

            if (bean.isSwitch()) {
                ((ViewHolder) holder).sv_Switch.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).sv_Switch.setOpened(bean.isOpen());
            } else {
                ((ViewHolder) holder).sv_Switch.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).image_next.setVisibility(bean.isNext() ? View.VISIBLE : View.GONE);

            ((ViewHolder) holder).civ_Image.setVisibility(TextUtils.isEmpty(bean.getImagePath()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getImagePath())) {
                // Image type 0 treats imagePath as a numeric drawable resource id, so a
                // non-numeric path throws NumberFormatException and drops into the catch. Other
                // types load the path through Glide.
                if (bean.getImageType() == 0) {
                    ((ViewHolder) holder).civ_Image.setImageResource(Integer.parseInt(bean.getImagePath()));
                } else {
                    Glide.with(mContext).load(bean.getImagePath()).into(((ViewHolder) holder).civ_Image);
                }
            }

            // getMarginTop is used as the spacer's height in pixels and getMarginColor as a color
            // resource id.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bean.getMarginTop());
            ((ViewHolder) holder).v_margin_top.setLayoutParams(params);
            ((ViewHolder) holder).v_margin_top.setBackgroundColor(mContext.getResources().getColor(bean.getMarginColor()));
        } catch (Exception e) {
            // The exception is only logged. Views set before the failure keep their new state, and
            // the later ones keep what the recycled holder last showed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_key;
        TextView tv_value;
        TextView tv_value_next;
        ImageView image_next;
        ImageView iv_image;
        SwitchView sv_Switch;
        CircleImageView civ_Image;
        View v_margin_top;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_key = (TextView) itemView.findViewById(R.id.tv_key);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            image_next = (ImageView) itemView.findViewById(R.id.image_next);
            v_margin_top = (View) itemView.findViewById(R.id.v_margin_top);
            sv_Switch = (SwitchView) itemView.findViewById(R.id.sv_Switch);
            civ_Image = (CircleImageView) itemView.findViewById(R.id.civ_Image);
            tv_value_next = (TextView) itemView.findViewById(R.id.tv_value_next);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean id, not the position, goes to the listener, so callers identify
                    // rows by id. mListener is called with no null check, so the constructor must
                    // receive a listener.
                    mListener.onListener(mData.get(getAdapterPosition()).getId(), itemView);
                }
            });
            // The switch view is set to its new state and the bean's flag is updated before the
            // state listener runs, so the listener sees the bean already changed.
            sv_Switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    view.setOpened(true);
                    mData.get(getAdapterPosition()).setOpen(true);
                    if (mStateListener != null) {
                        mStateListener.onSwitchChange(mData.get(getAdapterPosition()).getId(), mData.get(getAdapterPosition()));
                    }
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    view.setOpened(false);
                    mData.get(getAdapterPosition()).setOpen(false);
                    if (mStateListener != null) {
                        mStateListener.onSwitchChange(mData.get(getAdapterPosition()).getId(), mData.get(getAdapterPosition()));
                    }
                }
            });
        }
    }


    /**
     * Every row uses the same type, which is what makes the ViewHolder casts in onBindViewHolder
     * hold.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Can be set at any time; toggles made before it is set only update the bean.
     */
    public void setOnStateChangeListener(OnSwitchStateChangeLisener listener) {
        this.mStateListener = listener;
    }

    private OnSwitchStateChangeLisener mStateListener;

    /**
     * Receives the bean's id and the bean itself, whose isOpen already reflects the new state.
     */
    public interface OnSwitchStateChangeLisener {
        void onSwitchChange(int id, ItemDataBean bean);
    }
}
