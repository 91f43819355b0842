/*
 * Shows ContactBean rows in one of several modes chosen at construction. Depending on the mode, a
 * row can highlight a search match, have a checkbox capped at a maximum number of selections,
 * offer a remove action, or carry an admin label. onBindViewHolder sets each checkbox while
 * mBinding is true, so the change listener ignores it. A user toggle updates the bean's select
 * flag and selectCount, and a touch that would add a check is blocked once selectCount equals
 * mMaxSelectCount. Taps, long presses and remove taps go to OnItemClickListener with the position
 * and the bean. getPositionForSection finds the first row whose letters start with a given
 * character.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    private List<ContactBean> mData;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Mode 1 shows checkboxes. Modes 1 and 2 show the user-type label and hide the position text.
     * Only mode 2 can show the remove action. Any other mode shows the position and the company
     * row.
     */
    private int mType;
    /**
     * Counts only checks and unchecks made by the user. Beans that were selected before binding
     * were set under mBinding and are not counted.
     */
    private int selectCount = 0;
    /**
     * True only while onBindViewHolder sets the checkbox, so that change is not taken as a user
     * toggle.
     */
    private boolean mBinding = false;
    /**
     * The limit set by setSelectCount. It starts at -1.
     */
    private int mMaxSelectCount = -1;

    public MemberAdapter(Context context, List<ContactBean> data, OnItemClickListener listener, int onClickType) {
        mData = data;
        mContext = context;
        mListener = listener;
        mType = onClickType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactBean item = mData.get(position);
        // The name is split by the lengths of three match parts. For example, "ab", "cd" and "e"
        // give s=2, c=4, e=5: characters 0–2 are dark, 2–4 are blue, and 4–5 are dark. The three
        // lengths together must not exceed the name's length, or setSpan throws.
        if (item.isSearch()) {
            SpannableString spannableString = new SpannableString(item.getName());
            int s = item.getMatch_start().length();
            int c = item.getMatch_center().length() + s;
            int e = item.getMatch_end().length() + c;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1A1B1B")), 0, s, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The blue and trailing spans are skipped when their part is empty.
            if (c - s > 0)
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#139bfa")), s, c, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (e - c > 0)
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1A1B1B")), c, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(spannableString);
        } else {
            holder.tvName.setText(item.getName());
        }
        // The guard is raised around setChecked so that restoring a recycled checkbox does not
        // change selectCount or write back to the bean.
        mBinding = true;
        holder.cb_state.setChecked(item.isSelect());
        mBinding = false;
        holder.cb_state.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        if (mType == 2 || mType == 1) {
            holder.tv_usertype.setVisibility(View.VISIBLE);
            // This hides remove for a leader in mode 2. The branch below makes the same decision
            // again.
            if (!(mType != 2 || !item.isLeader())) {
                holder.tv_remove.setVisibility(View.GONE);
            }
            holder.tv_position.setVisibility(View.GONE);
            // Main-group members get the admin label and never a remove action. Other members show
            // remove only in mode 2 when they are not a leader.
            if (item.isMainGroup()) {
                holder.usertype.setText("管理员");
                holder.tv_remove.setVisibility(View.GONE);
            } else {
                holder.usertype.setText("");
                if (mType != 2 || item.isLeader()) {
                    holder.tv_remove.setVisibility(View.GONE);
                } else {
                    holder.tv_remove.setVisibility(View.VISIBLE);
                }
            }
            // getCompany_name must not be null here. An empty name and the literal text "null"
            // both show as blank.
            if (item.getCompany_name().isEmpty() || "null".equals(item.getCompany_name())) {
                holder.tv_companyName.setText("");
            } else {
                holder.tv_companyName.setText(item.getCompany_name());
            }
        } else {
            holder.tv_position.setVisibility(View.VISIBLE);
            holder.tv_remove.setVisibility(View.GONE);
            holder.tv_usertype.setVisibility(View.GONE);
            // Only this mode sets the company row's visibility.
            holder.ll_comapny.setVisibility(View.VISIBLE);
            if (item.getCompany_name().isEmpty() || "null".equals(item.getCompany_name())) {
                holder.tv_companyName.setText("");
            } else {
                holder.tv_companyName.setText(item.getCompany_name());
            }
        }
        ImageLoad.setHeader(mContext, holder.civ_header, item.getAvatar());
        holder.tv_position.setText(item.getPosition());
        // A disabled checkbox cannot be toggled, so its bean's selection stays as bound.
        holder.cb_state.setEnabled(item.isEnable());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_header)
        CircleImageView civ_header;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tv_companyName)
        TextView tv_companyName;

        @BindView(R.id.tv_position)
        TextView tv_position;

        @BindView(R.id.cb_state)
        CheckBox cb_state;

        @BindView(R.id.tv_remove)
        TextView tv_remove;

        TextView usertype;

        @BindView(R.id.ll_main)
        LinearLayout llMain;

        LinearLayout ll_comapny;

        TextView tv_usertype;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // usertype and tv_usertype are looked up by the same id, so they hold one view: one
            // field receives the text and the other the visibility.
            usertype = (TextView) view.findViewById(R.id.tv_usertype);
            ll_comapny = (LinearLayout) view.findViewById(R.id.ll_comapny);
            tv_usertype = (TextView) view.findViewById(R.id.tv_usertype);
            llMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // mListener must be non-null here. Returning false leaves the press
                    // unconsumed, so the release can also deliver the row click.
                    mListener.onLongClick(getAdapterPosition(), mData.get(getAdapterPosition()));
                    return false;
                }
            });
            // Returning true consumes the touch, so the box cannot toggle. Unchecking is always
            // allowed, and a new check is refused with a toast once selectCount equals the
            // maximum. With a maximum of 3 and three user checks made, touching an unchecked box
            // only shows the toast.
            cb_state.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (cb_state.isChecked()) {
                        return  false;
                    } else if (mMaxSelectCount == selectCount) {
                        ToastUtils.onToast("已达到最大个数！");
                        return true;
                    }
                    return false;
                }
            });
            cb_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mBinding) {
                        return;
                    }
                    // The bean is updated so the selection survives when the row is recycled and
                    // bound again.
                    mData.get(getAdapterPosition()).setSelect(isChecked);
                    if (isChecked) {
                        selectCount++;
                    } else {
                        selectCount--;
                    }
                }
            });
        }

        /**
         * The binding class calls this for both ids. A tap on the row checks for a null listener,
         * but the remove branch calls the listener directly.
         */
        @OnClick({R.id.tv_remove, R.id.ll_main})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_main:
                    if (mListener != null) {
                        mListener.onClick(getAdapterPosition(), mData.get(getAdapterPosition()));
                    }
                    break;
                case R.id.tv_remove:
                    mListener.onDelete(getAdapterPosition(), mData.get(getAdapterPosition()));
                    break;
            }
        }
    }

    /**
     * Scans rows in order and compares the upper-cased first letter with the section's character
     * code. A row with empty letters is returned at once, whatever the section, and -1 means no
     * row matched. For example, section 'B' with letters "a" and "bob" returns 1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            if (TextUtils.isEmpty(sortStr)) {
                return i;
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Stores the maximum number of checks that the touch listener allows.
     */
    public void setSelectCount(int maxSelect) {
        this.mMaxSelectCount = maxSelect;
    }


    /**
     * Each callback receives the holder's adapter position and the bean at that position.
     */
    public interface OnItemClickListener {
        void onClick(int position, ContactBean contactBean);

        void onLongClick(int position, ContactBean contactBean);

        void onDelete(int position, ContactBean contactBean);
    }
}
