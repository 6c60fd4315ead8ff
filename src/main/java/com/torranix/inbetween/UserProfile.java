/*
 * The profile screen runs in one of two modes, chosen by the "from" intent extra. With
 * "loginScreen" it hides the details, runs Facebook sign-in, sends the resulting id and name as
 * "FBLogin#", and finishes. Otherwise it shows the stored "profiledata" values and opens the gifts
 * dialog. That dialog is built once into the static field dialog and redrawn by the static
 * refreshGiftsList from the "giftsreceived" preferences; each time the dialog is shown, a
 * "DisplayGifts#" request is also sent. sendGift and showAlert cover sending a gift, and onDestroy
 * clears the static references while they still belong to this screen.
 */
package com.torranix.inbetween;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.FacebookStandIn;
import com.torranix.inbetween.common.CommonUtils;

public class UserProfile extends Activity implements OnClickListener {

    public static UserProfile instance;
    public static Context context;
    /**
     * Static so that refreshGiftsList can redraw it without a screen reference; it is reused
     * across showGifts calls and set back to null in onDestroy.
     */
    public static Dialog dialog;

    private EditText giftToEditText;
    private Spinner giftSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);

        instance = this;
        context = this;

        try {
            giftToEditText = (EditText) findViewById(R.id.profile_gift_to);
            giftSpinner = (Spinner) findViewById(R.id.profile_gift_spinner);
            findViewById(R.id.profile_gifts_button).setOnClickListener(this);
            findViewById(R.id.profile_send_gift_button).setOnClickListener(this);
            findViewById(R.id.profile_close_button).setOnClickListener(this);

            // equalsIgnoreCase returns false for a null extra, so a missing "from" shows the
            // profile.
            if ("loginScreen".equalsIgnoreCase(getIntent().getStringExtra("from"))) {
                // Facebook login: the server's Login# reply takes the login screen on to the lobby
                findViewById(R.id.profile_details).setVisibility(View.GONE);
                findViewById(R.id.profile_status).setVisibility(View.VISIBLE);
                FacebookStandIn.signIn(this, new FacebookStandIn.Callback() {
                    @Override
                    public void onSignedIn(String facebookId, String name) {
                        // The line is "FBLogin#" followed by the Facebook id, a colon and the
                        // name; finishing returns to the screen below.
                        LoginActivity.sendMessage("FBLogin#" + facebookId + ":" + name, LoginActivity.getChannelFuture());
                        finish();
                    }
                });
            } else {
                // showGifts also sends the "DisplayGifts#" request, so opening the profile asks
                // for the gifts at once.
                showProfile();
                showGifts();
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            CommonUtils.playClickSound(this, 1);

            int id = view.getId();
            if (id == R.id.profile_gifts_button) {
                showGifts();
            } else if (id == R.id.profile_send_gift_button) {
                sendGift();
            } else if (id == R.id.profile_close_button) {
                finish();
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the profile data the server sent in PROFILE_DATA
     */
    private void showProfile() {
        // Missing keys are shown as empty strings inside each label's format.
        SharedPreferences profiledata = getSharedPreferences("profiledata", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.profile_name)).setText(getString(R.string.profile_name, profiledata.getString("username", "")));
        ((TextView) findViewById(R.id.profile_user_code)).setText(getString(R.string.profile_user_code, LoginActivity.userDataMap.get("usercode")));
        ((TextView) findViewById(R.id.profile_fbid)).setText(getString(R.string.profile_fbid, profiledata.getString("fbid", "")));
        ((TextView) findViewById(R.id.profile_email)).setText(getString(R.string.profile_email, profiledata.getString("emailID", "")));
        ((TextView) findViewById(R.id.profile_location)).setText(getString(R.string.profile_location, profiledata.getString("location", "")));
        ((TextView) findViewById(R.id.profile_created)).setText(getString(R.string.profile_created, profiledata.getString("createddate", "")));
    }

    /**
     * Opens the gifts received dialog and asks the server for the current gifts
     */
    private void showGifts() {
        // Built only once; the close listener reads the static dialog field.
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.user_profile_gifts);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            dialog.findViewById(R.id.profile_gifts_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.playClickSound(context, 1);
                    dialog.dismiss();
                }
            });
        }
        // The stored list is drawn before the dialog is shown and before the request is sent, so
        // the last known gifts appear until new data arrives.
        refreshGiftsList();
        CommonUtils.showDialog(dialog, this);

        // Sent every time the gifts are shown, whether or not the dialog was already built.
        LoginActivity.sendMessage("DisplayGifts#" + LoginActivity.userDataMap.get("usercode"), LoginActivity.getChannelFuture());
    }

    /**
     * Redraws the gifts dialog from the last GIFTS_RECEIVED#<fromName>:<giftId>,... line
     */
    public static void refreshGiftsList() {
        try {
            // Before showGifts has built the dialog there is nothing to draw into.
            if (dialog == null) {
                return;
            }
            LinearLayout list = (LinearLayout) dialog.findViewById(R.id.profile_gifts_list);
            // The old rows are removed first, so each redraw replaces the list rather than adding
            // to it.
            list.removeAllViews();

            String details = context.getSharedPreferences("giftsreceived", Context.MODE_PRIVATE).getString("giftsreceiveddetails", "");
            // Only the text after the first '#' is used: for "GIFTS_RECEIVED#X:2,Y:7" the entries
            // are "X:2" and "Y:7".
            String[] data = details.split("#");
            if (data.length > 1 && data[1].length() > 0) {
                String[] giftNames = context.getResources().getStringArray(R.array.profile_gift_names);
                String[] gifts = data[1].split(",");
                for (int i = 0; i < gifts.length; i++) {
                    String[] gift = gifts[i].split(":");
                    // An entry without a ':' throws here, and the catch below ends the redraw,
                    // keeping the rows added so far.
                    String giftName = gift[1];
                    try {
                        // Gift ids start at 1, so id 2 picks giftNames[1]; a non-numeric or
                        // out-of-range id shows its raw text.
                        giftName = giftNames[Integer.parseInt(gift[1]) - 1];
                    } catch (Exception e) {
                    }
                    TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.user_profile_gift_item, list, false);
                    row.setText(context.getString(R.string.profile_gift_from, giftName, gift[0]));
                    list.addView(row);
                }
            }
            // The empty notice shows only when no row was added.
            dialog.findViewById(R.id.profile_gifts_empty).setVisibility(list.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen gift to the player code typed in
     */
    private void sendGift() {
        String toUserCode = giftToEditText.getText().toString().trim();
        // Nothing is sent while the player code field is blank.
        if (toUserCode.length() > 0) {
            // The spinner is 0-based and gift ids are 1-based, matching the minus one in
            // refreshGiftsList; with nothing selected the position is -1, so the id is 0.
            int giftId = giftSpinner.getSelectedItemPosition() + 1;
            // The line is "SendGifts#", then the sender's code, the receiver's code and the gift
            // id, separated by colons.
            LoginActivity.sendMessage("SendGifts#" + LoginActivity.userDataMap.get("usercode") + ":" + toUserCode + ":" + giftId,
                    LoginActivity.getChannelFuture());
        }
    }

    /**
     * Shows the server's answer to a gift sent from the profile
     */
    public static void showAlert(String message) {
        try {
            // Built on the current profile screen, so it shows only while one exists.
            final Dialog alertDialog = new Dialog(instance);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.rummy_alert);
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            TextView status = (TextView) alertDialog.findViewById(R.id.statusalert);
            status.setText(message);

            Button ok = (Button) alertDialog.findViewById(R.id.ok);
            ok.setText(R.string.ok);
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.playClickSound(context, 1);
                    alertDialog.dismiss();
                }
            });

            ImageView close = (ImageView) alertDialog.findViewById(R.id.alert_msg_close);
            close.setVisibility(View.INVISIBLE);

            CommonUtils.showDialog(alertDialog, instance);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A newer profile screen may already own the static fields; they are cleared only while
        // they still point at this one.
        if (instance == this) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            instance = null;
            context = null;
        }
    }
}
