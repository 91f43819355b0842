/*
 * Builds settings-style rows from ItemDataBean. Each row can show a left icon, a name, an unread
 * badge for the "通知" row, a value that may be transformed, a switch, a next arrow, a round image,
 * and a top spacer with its own height and colour. Row taps report the bean's id, not its
 * position, through OnRecyclerListener. Switch toggles write the new state into the bean and then
 * notify the optional OnSwitchStateChangeLisener. All binding sits in one try/catch, so an
 * exception skips the rest of that row's setup and only prints the stack trace.
 */
package com.example.wsq.library.adapter;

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
import com.example.wsq.library.R;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.StringUtils;
import com.example.wsq.library.view.SwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RowsAdapter extends RecyclerView.Adapter<RowsAdapter.ViewHolder> {
    private Context mContext;
    private List<ItemDataBean> mData;
    private OnRecyclerListener mListener;    // 点击事件监听

    public RowsAdapter(Context mContext, List<ItemDataBean> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_key_value, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemDataBean bean = mData.get(position);
        try {
            // -1 means the row has no left icon; any other value is used as a drawable resource
            // id.
            if (bean.getLeftImageResource() != -1) {
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image.setImageResource(bean.getLeftImageResource());
            } else {
                holder.iv_image.setVisibility(View.GONE);
            }
            holder.tv_key.setText(bean.getName());
            // Only the row named exactly "通知" shows a badge. An inform value of "0" hides it, and
            // any other value, e.g. "3", is shown as "3条".
            if (bean.getName().equals("通知")) {
                if (bean.getInform().equals("0")) {
                    holder.tv_message.setVisibility(View.GONE);
                } else {
                    holder.tv_message.setText(bean.getInform()+"条");
                    holder.tv_message.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_message.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getMessage())) {
                holder.tv_value.setVisibility(View.VISIBLE);
                // msgType 0 shows the message as is; any other msgType passes it through
                // StringUtils.onStrSeparate with the arguments 3, 4, 4 and "*".
                if (bean.getMsgType() == 0) {
                    holder.tv_value.setText(bean.getMessage());
                } else {
                    holder.tv_value.setText(StringUtils.onStrSeparate(bean.getMessage(), 3, 4, 4, "*"));
                }
            } else {
                // The text is cleared as well as hidden so a recycled holder carries no value from
                // the row it showed before.
                holder.tv_value.setText("");
                holder.tv_value.setVisibility(View.GONE);
            }
            if (bean.isSwitch()) {
                holder.sv_Switch.setVisibility(View.VISIBLE);
                holder.sv_Switch.setOpened(bean.isOpen());
            } else {
                holder.sv_Switch.setVisibility(View.GONE);
            }

            holder.image_next.setVisibility(bean.isNext() ? View.VISIBLE : View.GONE);

            holder.civ_Image.setVisibility(TextUtils.isEmpty(bean.getImagePath()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getImagePath())) {
                // With imageType 0, imagePath must hold a drawable resource id as decimal text for
                // Integer.parseInt. Other types hand the path to Glide. Non-numeric text with type
                // 0 throws, and the catch then leaves this row's spacer unset.
                if (bean.getImageType() == 0) {
                    holder.civ_Image.setImageResource(Integer.parseInt(bean.getImagePath()));
                } else {
                    Glide.with(mContext).load(bean.getImagePath()).into(holder.civ_Image);
                }
            }
            // The spacer height is getMarginTop used directly as pixels, and getMarginColor is a
            // colour resource id resolved through the context's resources.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,bean.getMarginTop());
            holder.v_margin_top.setLayoutParams(params);
            holder.v_margin_top.setBackgroundColor(mContext.getResources().getColor(bean.getMarginColor()));
        } catch (Exception e) {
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
        ImageView iv_image;
        ImageView image_next;
        View v_margin_top;
        SwitchView sv_Switch;    // 开关
        CircleImageView civ_Image;
        TextView tv_message;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_key = itemView.findViewById(R.id.tv_key);
            tv_value = itemView.findViewById(R.id.tv_value);
            iv_image = itemView.findViewById(R.id.iv_image);
            image_next = itemView.findViewById(R.id.image_next);
            v_margin_top = itemView.findViewById(R.id.v_margin_top);
            sv_Switch = itemView.findViewById(R.id.sv_Switch);
            civ_Image = itemView.findViewById(R.id.civ_Image);
            tv_message = itemView.findViewById(R.id.tv_message);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped while the holder has no adapter position, e.g. during
                    // removal or before layout completes.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onListener(mData.get(position).getId(), itemView);
                }
            });


            // 开关状态
            sv_Switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The view state is set first, then the bean, so the state-change listener
                    // reads the new isOpen value from the bean it receives.
                    view.setOpened(true);
                    mData.get(getAdapterPosition()).setOpen(true);

                    if (mStateListener != null) {
                        mStateListener.onSwitchChange(mData.get(getAdapterPosition()).getId(), mData.get(getAdapterPosition()));
                    }
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Mirrors toggleToOn: the view and then the bean are set to closed before the
                    // listener is told, so it receives the bean with its new state.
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
     * Optional; while it is null, toggles still update the beans but nobody is notified.
     */
    private OnSwitchStateChangeLisener mStateListener;

    public interface OnSwitchStateChangeLisener {
        void onSwitchChange(int id, ItemDataBean bean);
    }

    public void setOnStateChangeListener(OnSwitchStateChangeLisener listener) {
        mStateListener = listener;
    }
}
