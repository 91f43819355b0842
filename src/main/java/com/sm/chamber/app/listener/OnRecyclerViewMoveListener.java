/*
 * Applies drag and swipe-dismiss gestures to the shared backing list and tells the adapter. A drag
 * reorders the list either by one swap (type 0) or by shifting each item in between. It is refused
 * when either end is an empty last slot.
 */
package com.sm.chamber.app.listener;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.Collections;
import java.util.List;

public class OnRecyclerViewMoveListener<A extends RecyclerView.Adapter>  implements OnItemMoveListener {
    private A adapter;
    private List<?> mListData;
    private int mType = 0;

    public OnRecyclerViewMoveListener(A adapter, List<?> list, int type) {
        this.adapter = adapter;
        mListData = list;
        mType = type;
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int fromPosition = srcHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = targetHolder.getAdapterPosition();//得到目标ViewHolder的position

        // A last item whose text form is empty acts as a fixed tail slot: nothing can be dragged
        // from it or onto it.
        if (fromPosition == mListData.size() - 1) {
            if (TextUtils.isEmpty("" + mListData.get(fromPosition))) {

                return false;
            }
        }
        if (toPosition == mListData.size() - 1) {
            if (TextUtils.isEmpty("" + mListData.get(toPosition))) {

                return false;
            }
        }
        //原始数据进行位置调换
        if (mType == 0) {
            Collections.swap(mListData, fromPosition, toPosition);
        }else {
            // Other types shift one step at a time, e.g. moving 0 to 3 in [A,B,C,D] gives
            // [B,C,D,A], where type 0 gives [D,B,C,A].
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mListData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mListData, i, i - 1);
                }
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);//notify调用ItemView的位置交换
        return true;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        // The same position removes the item from the list and from the adapter; the tail-slot
        // guard does not apply here.
        int position = srcHolder.getAdapterPosition();
        mListData.remove(position);
        adapter.notifyItemRemoved(position);
    }


}
