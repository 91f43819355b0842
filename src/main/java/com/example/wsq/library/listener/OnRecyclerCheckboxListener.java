/*
 * Declares two callbacks, one with an int type and a View, one with an int type and a boolean
 * state.
 */
package com.example.wsq.library.listener;

import android.view.View;

public interface OnRecyclerCheckboxListener {
    public void onListener(int type, View view);
    public void onStateChange(int type, boolean state);
}
