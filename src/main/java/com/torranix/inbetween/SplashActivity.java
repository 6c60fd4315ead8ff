/*
 * Shows the splash layout, starts the lobby connection through LoginActivity.connectToServer and
 * moves on to the login screen once that connection attempt completes, whether it succeeded or
 * failed. If starting the connection throws, it moves on at once. The future is kept in a static
 * field so getChannelFuture can hand it out after this activity has finished.
 */
package com.torranix.inbetween;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torranix.inbetween.common.ServerConfig;

import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;

public class SplashActivity extends Activity {

    /**
     * Static so it outlives this activity; it stays null until onCreate has started the
     * connection.
     */
    static ChannelFuture channelFuture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        try {
            // Connect to the game server for the lobby channel; LoginActivity takes the channel over
            channelFuture = LoginActivity.connectToServer(ServerConfig.host, ServerConfig.port, "lobby");
            channelFuture.addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {
                    // When the connection failed, LoginActivity's heartbeat reconnects and shows the disconnect dialog
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener may run on a Netty I/O thread, or on this thread if the
                            // future is already done, so the screen change is posted to the UI
                            // thread.
                            openLoginScreen();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            openLoginScreen();
        }
    }

    private void openLoginScreen() {
        try {
            // Keeps LoginActivity from being started a second time, or after the splash is already
            // closing.
            if (!isFinishing()) {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ChannelFuture getChannelFuture() {
        return channelFuture;
    }
}
