/*
 * Listener interface with no callbacks declared.
 */
package com.sm.chamber.app.listener;

public interface onMessageClickListener {
}
