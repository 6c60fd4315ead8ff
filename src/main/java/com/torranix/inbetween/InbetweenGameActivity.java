package com.torranix.inbetween;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.torranix.inbetween.common.CommonUtils;

import java.util.concurrent.ScheduledFuture;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.ChannelFuture;

/**
 * The In Between table. The table game itself is not part of this client: the activity holds the table
 * state the lobby, the shop and the connection handler read.
 */
public class InbetweenGameActivity extends Activity {

    /**
     * For a message without '#' the logged command is the whole message; for "" it is "".
     */
    public static void handleServerMessage(final String message) {
        // Only the command is logged, the payload may carry session data
        String command = message.split("#")[0];
        if (stopped) {
            Log.d("InbetweenGame", "table stopped, ignoring: " + command);
        } else {
            Log.d("InbetweenGame", "unhandled table message: " + command);
        }
    }

    public static void sendMessage(String message, ChannelFuture channelTo) {
        try {
            // With no connected channel the message is dropped without notice.
            if (channelTo != null && channelTo.getChannel() != null && channelTo.getChannel().isConnected()) {
                CommonUtils.log("gameSend: channel connected::::" + message.split("#")[0]);
                // Each message goes out as one newline-terminated line.
                message = message + '\n';
                // The buffer is sized by UTF-8 byte count, not char count: "é\n" is 2 chars but 3
                // bytes.
                ChannelBuffer cb = ChannelBuffers.buffer(message.getBytes("UTF-8").length);
                cb.writeBytes(message.getBytes("UTF-8"));
                channelTo.getChannel().write(cb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the table's heartbeat and closes its connection.
     */
    public static void cleanUp() {
        try {
            if (pingFuture != null) {
                // false lets a ping that is already running finish instead of interrupting it.
                pingFuture.cancel(false);
                pingFuture = null;
            }
            if (channelFuture != null) {
                channelFuture.getChannel().close();
                // Both futures are cleared so that a second cleanUp skips them and the getters
                // return null.
                channelFuture = null;
            }
            // The per-turn flags are reset so the next table starts without a pending
            // "ETRequest#".
            gameRunning = false;
            extraTimeRequested = false;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stopped only changes what handleServerMessage logs.
     */
    public static void setStopped(boolean isStopped) {
        stopped = isStopped;
    }

    public static ChannelFuture getChannelFuture() {
        return channelFuture;
    }

    public static ScheduledFuture<?> getPingFuture() {
        return pingFuture;
    }

    /**
     * Progress shown over the table while its pictures load.
     */
    public static class LoadingDialog {
        private ProgressDialog progressDialog;

        public void show(Activity activity, int progressStyle) {
            try {
                if (activity != null && (progressDialog == null || !progressDialog.isShowing())) {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(progressStyle);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void dismiss() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public static InbetweenGameActivity instance;
    public static Context context;
    public static RelativeLayout rootLayout;
    public static LoadingDialog loadingDialog;

    public static ChannelFuture channelFuture;
    public static ScheduledFuture<?> pingFuture;

    public static boolean isPaused = false;
    public static boolean loggedOut = false;
    public static boolean gameRunning = false;
    public static boolean restartPending = false;
    public static boolean popupShown = false;
    private static boolean stopped = false;

    // Whose turn it is at the table, the player's own id, and the table
    public static String turnUserId = "";
    public static String userId = "";
    public static String tableId = "";

    // Set when "ETRequest#" was sent for the current turn
    public static boolean extraTimeRequested = false;
}
