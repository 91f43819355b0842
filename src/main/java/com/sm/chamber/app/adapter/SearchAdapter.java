/*
 * Lists the search keywords of one group as clickable text rows in a RecyclerView. Each row shows
 * the keywords of the matching SearchRecordInf. The group index is fixed at construction, and
 * every click reports that index together with the tapped row's adapter position to the
 * OnRvGroupClickListener. The list is kept as the reference passed in, so the caller must notify
 * the adapter after changing it.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.bean.SearchRecordInf;
import com.sm.chamber.app.R;
import com.sm.chamber.app.listener.OnRvGroupClickListener;

import java.util.List;

/**
 * 搜索适配器
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Index of the group this list belongs to. It never changes after construction and is sent
     * back with every child click.
     */
    private int curGroupPosition;
    private Context mContext;
    private List<SearchRecordInf> mData;
    private OnRvGroupClickListener mListener;

    public SearchAdapter(Context mContext, List<SearchRecordInf> mData, int groupPosition, OnRvGroupClickListener listener) {
        this.mContext = mContext;
        this.mData = mData;
        this.curGroupPosition = groupPosition;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_search_child,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String text = mData.get(position).getKeywords();
        holder.tv_search_child.setText(text);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_child)
        TextView tv_search_child;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.tv_search_child)
        public void onClick(View view){
            // With a null listener, clicks are ignored. The position is read at click time and can
            // be NO_POSITION (-1) while the row is being removed, so receivers should check it
            // before indexing.
            if(mListener != null){
                mListener.onChildClickListener(curGroupPosition,getAdapterPosition());
            }
        }
    }
}
