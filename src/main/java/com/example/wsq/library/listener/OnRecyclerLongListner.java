/*
 * Adds onLongListener to the single-method view listener, taking the same int type and View
 * arguments.
 */
package com.example.wsq.library.listener;

import android.view.View;

public interface OnRecyclerLongListner extends OnRecyclerListener {
    public void onLongListener(int type, View view);
}
