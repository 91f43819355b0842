/* Stand-in for the hyphenate IM SDK (connection listener): the type the app implements; no cloud connection exists, so nothing calls it. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
