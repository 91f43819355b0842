/*
 * Shows images taken from a shared list of maps, picking the loader for each row from its "type"
 * entry, and reports item taps through an OnRecyclerListener. Each ViewHolder binds its views with
 * ButterKnife when it is built and puts a click listener on the whole item view that forwards the
 * adapter position. The list is held by reference, so after changing it the caller must call the
 * adapter's notify methods.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class CardImageSelectAdapter extends RecyclerView.Adapter<CardImageSelectAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Entries may be null; onBindViewHolder clears the image for such rows instead of reading from
     * them.
     */
    private List<Map<String, Object>> mData;
    private int mImageWidth;
    private OnRecyclerListener mListener;

    public CardImageSelectAdapter(Context c, List<Map<String, Object>> data, int w, OnRecyclerListener listener) {
        mContext = c;
        mData = data;
        mImageWidth = w;
        mListener = listener;
    }

    @Override
    public CardImageSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_images, null, false);
        CardImageSelectAdapter.ViewHolder vh = new CardImageSelectAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> hashmap = mData.get(position);
        if (hashmap != null) {
            // Concatenating with "" compares the text form, so both the String "2" and the Integer
            // 2 select ImageLoad. A missing key or any other value falls through to Glide; for
            // example, type "1" is loaded by Glide.
            if (hashmap.containsKey("type") && "2".equals("" + hashmap.get("type"))) {
                ImageLoad.onImage(mContext, holder.iv_image, "" + hashmap.get("file_path"));
            } else {
                RequestOptions option = new RequestOptions();
                // No error drawable is configured, so a failed Glide load shows no fallback image.
                option.error(null);
                Glide.with(mContext).load("" + hashmap.get("file_path")).apply(option).into(holder.iv_image);
            }
        } else {
            // Clearing the bitmap removes any image left from the row this holder showed before.
            holder.iv_image.setImageBitmap(null);
            System.out.println("zoule");
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list and includes null entries, which bind as empty images.
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rl_item_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time. getAdapterPosition can be NO_POSITION
                    // (-1) while the holder is being removed, and that value is passed on
                    // unchanged.
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), v);
                    }
                }
            });
        }
    }
}
