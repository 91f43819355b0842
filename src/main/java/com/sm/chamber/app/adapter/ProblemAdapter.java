/*
 * Shows a list of entries as RecyclerView rows, each entry a map with content text and an integer
 * type. On each bind the type selects which of the two icons is shown, the text colour and the row
 * background. mData is held by reference, so the list passed in is the one displayed.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;

    public ProblemAdapter(Context context, List<Map<String, Object>> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ProblemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_problem_solve, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProblemAdapter.ViewHolder holder, int position) {
        holder.tv_content.setText("" + mData.get(position).get("content"));
        // The cast needs an Integer stored under "type": null throws NullPointerException and
        // another boxed type throws ClassCastException.
        int type = (int) mData.get(position).get("type");
        // Type 0 shows iv_ask with white text and the ask background, and type 1 shows iv_reply
        // with gray text and the reply background. Any other value hides both icons but still gets
        // the gray text and the reply background.
        holder.iv_ask.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        holder.iv_reply.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.tv_content.setTextColor(mContext.getResources().getColor(type == 0 ? R.color.color_white : R.color.default_color_gray_1));
        holder.ll_content.setBackgroundResource(type == 0 ? R.mipmap.image_ask_background : R.mipmap.image_reply_background);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ask)
        ImageView iv_ask;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_reply)
        ImageView iv_reply;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
