/*
 * Subclasses the Java-WebSocket client so that a connection can be built from a server URI. Every
 * lifecycle callback (open, text message, close and error) has an empty body, so these events are
 * received and then dropped.
 */
package com.sm.chamber.app.fragment.message.socket;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient  extends WebSocketClient {

    /**
     *
     * @param serverUri 服务地址
     */
    public JWebSocketClient(URI serverUri){
        super(serverUri);
    }


    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
