// Stand-in for EasyRecyclerView's com.jude.easyrecyclerview.EasyRecyclerView: the app uses it as a plain
// RecyclerView (layout manager, adapter, decorations, animator), which this is.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class EasyRecyclerView extends RecyclerView {
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
