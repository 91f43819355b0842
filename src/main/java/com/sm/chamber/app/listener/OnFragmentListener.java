/*
 * Callback contract that passes a single untyped object to a listener.
 */
package com.sm.chamber.app.listener;

public interface OnFragmentListener {
    public void onListener(Object bean);
}
