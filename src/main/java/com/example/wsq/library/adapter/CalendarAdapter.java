/*
 * Renders one month of a calendar grid inside a CalendarPopup, one cell per CalendarBean and seven
 * cells per row. Each bind draws the grid dividers from the cell's position. It highlights today's
 * day only when the popup's shown year and month (popup.onGetCurDate()) match the date captured at
 * construction, and greys out cells whose type is not 0. Taps on type-0 cells are checked against
 * today according to mSelectType; if allowed, the popup's year and month plus the cell's day go to
 * the listener.
 */
package com.example.wsq.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.bean.CalendarBean;
import com.example.wsq.library.utils.CalendarUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CalendarPopup;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    private Context mContext;
    private List<CalendarBean> mData;
    /**
     * Only the value 1 changes behaviour in the click check: it refuses days after today, while
     * any other value refuses days before today.
     */
    private int mSelectType;                         // 0-单选   1-区间 - 开始  2--区间 - 结束
    private CalendarPopup popup;

    private CalendarPopup.PopupItemListener mListener;             // 回调接口

    private int curYear;
    private int curMonth;
    private int curDay;

    public CalendarAdapter(Context context, CalendarPopup popup, List<CalendarBean> data, int selectType, CalendarPopup.PopupItemListener listener) {
        mContext = context;
        mData = data;
        mSelectType = selectType;
        this.popup = popup;
        mListener = listener;

        // Today's date is read once here, so every later bind and click compares against the day
        // the adapter was created.
        curYear = CalendarUtils.getYear();
        curMonth = CalendarUtils.getMonth();
        curDay = CalendarUtils.getDay();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_calendar, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalendarBean bean = mData.get(position);
        holder.tv_date.setText(bean.getDay() + "");

        // The last seven positions are treated as the bottom row and lose their bottom divider;
        // with 35 cells, positions 28 to 34 hide it.
        holder.view_bottom.setVisibility(position >= mData.size() - 7 ? View.GONE : View.VISIBLE);
        // Positions 6, 13, 20 and so on form the rightmost column, so their right divider is
        // hidden; INVISIBLE keeps the space so cell widths stay equal.
        holder.view_right.setVisibility(position % 7 == 6 ? View.INVISIBLE : View.VISIBLE);

        // Type 0 marks a day of the shown month; any other type is drawn grey, never highlighted,
        // and gets no click handler below.
        if (bean.getType() == 0) {
            if (popup.onGetCurDate()[0] == curYear && popup.onGetCurDate()[1] == curMonth && bean.getDay() == curDay) {
                holder.view_background.setVisibility(View.VISIBLE);
                holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                holder.view_background.setVisibility(View.GONE);
                holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
            }
        } else {
            holder.view_background.setVisibility(View.GONE);
            holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.color_gray));
        }

        // The handler is set or cleared on every bind because holders are recycled; without the
        // null branch a recycled grey cell would keep the handler of the day it showed before.
        if (bean.getType() == 0) {
            holder.tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer[] integers = popup.onGetCurDate();

                    if (mSelectType == 1) {     // 区间 - 开始
                        // Only the current month is checked. With today the 15th, tapping the 20th
                        // of this month is refused, while any day of a later month passes.
                        if (curYear == integers[0] && curMonth == integers[1] && curDay < bean.getDay()) {
                            ToastUtils.onToast("不能超过当前时间！");
                            return;
                        }
                    } else {
                        // For every select type other than 1, days earlier than today in the
                        // current month are refused, e.g. the 10th when today is the 15th.
                        if (curYear == integers[0] && curMonth == integers[1] && curDay > bean.getDay()) {
                            ToastUtils.onToast("不能选择已过期日期！");
                            return;
                        }
                    }
                    // The year and month are read from the popup at tap time, but the day is the
                    // bean bound to this cell.
                    mListener.onClickItemListener(popup, integers[0], integers[1], bean.getDay());
                }
            });
        } else {
            holder.tv_date.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        View view_bottom;
        View view_right;
        View view_background;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            view_right = itemView.findViewById(R.id.view_right);
            view_background = itemView.findViewById(R.id.view_background);

            // The row's own click listener is empty; only tv_date reacts to taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
