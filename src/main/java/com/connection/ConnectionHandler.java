package com.connection;

import android.util.Log;

import com.torranix.inbetween.InbetweenGameActivity;
import com.torranix.inbetween.LoginActivity;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;

/**
 * Netty handler at the end of the pipeline built by LoginActivity.connectToServer: each received line
 * (already framed and decoded to a String) goes to the lobby or to the game table, depending on the channel.
 */
public class ConnectionHandler extends SimpleChannelUpstreamHandler {

    private final String what;

    public ConnectionHandler(String what) {
        this.what = what;
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        String message = (String) e.getMessage();
        if ("lobby".equalsIgnoreCase(what)) {
            // LoginActivity posts the handling to the main thread itself
            LoginActivity.handleServerMessage(message);
        } else {
            InbetweenGameActivity.handleServerMessage(message);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
        Log.d("ConnectionHandler", what + " channel error: " + e.getCause());
        e.getChannel().close();
    }
}
