/*
 * Declares one callback that passes an int type code together with a View.
 */
package com.example.wsq.library.listener;

import android.view.View;

public interface OnRecyclerListener {
    public void onListener(int type, View view);
}
