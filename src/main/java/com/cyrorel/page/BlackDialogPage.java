/*
 * Shows a prompt for the account stored in DataCache.blackDialogAccount and sends the user on to a
 * follow-up page. onCreate reads that account once and fills the texts and button from its type:
 * the two random types get the update wording and image, and any other type shows its account name
 * in text1. onResume posts waitingRunnable with a three-second delay, and onPause removes it. A
 * button click finishes the host activity and starts BindAccountPage for the random types or
 * LoginChangeLogicPage for all others.
 */
package com.cyrorel.page;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.BillingActivity;
import com.cyrorel.data.BlackDialogAccount;
import com.cyrorel.data.DataCache;
import com.cyrorel.login.LoginChangeLogicPage;
import com.cyrorel.util.ResUtil;

public class BlackDialogPage extends AbstractDialogPage implements View.OnClickListener {

    /**
     * Assigned in onCreate and read again in onClick, so both methods branch on the same account
     * type.
     */
    BlackDialogAccount account;

    private TextView text1;
    private TextView text2;
    private ImageView buttonImage;
    private TextView buttonText;
    private View button;


    // Runs waitingRunnable three seconds after the page resumes
    private Handler handler;
    /**
     * The same instance is posted in onResume and removed in onPause. removeCallbacks only matches
     * that object, so if a subclass replaces this field, it must do so before the page resumes.
     */
    protected Runnable waitingRunnable = new BlackDialogTimeoutRunnable(this);

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_black_dialog_activity");
    }

    /**
     * Keeps a 16:9 box sized to 60% of the longer edge. Portrait with screenHeight 1920 gives
     * height 1152 and width 648. Landscape with screenWidth 1920 gives width 1152 and height 648.
     * Any other orientation value keeps WRAP_CONTENT in both dimensions.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int screenOrientation = getContext().getResources().getConfiguration().orientation;

        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // The product is computed as a double before the cast, so the 9/16 factor is applied
            // without integer truncation.
            width = (int) (screenHeight * 0.6 * 9 / 16);
            height = (int) (screenHeight * 0.6);
        } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = (int) (screenWidth * 0.6);
            height = (int) (screenWidth * 0.6 * 9 / 16);
        }

        return new ViewGroup.LayoutParams(width, height);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text1 = (TextView) findViewById(ResUtil.getViewId("cyrorel_black_dialog_text1"));
        text2 = (TextView) findViewById(ResUtil.getViewId("cyrorel_black_dialog_text2"));
        buttonImage = (ImageView) findViewById(ResUtil.getViewId("cyrorel_black_dialog_button_image"));
        buttonText = (TextView) findViewById(ResUtil.getViewId("cyrorel_black_dialog_button_text"));
        button = findViewById(ResUtil.getViewId("cyrorel_black_dialog_button"));

        button.setOnClickListener(this);

        account = DataCache.getInstance().blackDialogAccount;

        // Both "type.random" and "type.random.old" take the update wording. Every other type
        // changes only text1, so the remaining views keep their layout defaults.
        if (account.account.getType().equals("type.random") || account.account.getType().equals("type.random.old")) {
            text1.setText(ResUtil.getString("cyrorel_black_dialog_update_text1"));
            text2.setText(ResUtil.getString("cyrorel_black_dialog_update_text2"));
            buttonImage.setImageResource(ResUtil.getDrawableId("cyrorel_black_dialog_update"));
            buttonText.setText(ResUtil.getString("cyrorel_black_dialog_button_update"));

        } else {
            text1.setText(account.account.getAccount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh main-looper handler is created on each resume, so the three-second wait restarts
        // every time the page comes back to the front.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(waitingRunnable, 3000L);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the pending post stops the runnable from firing while the page is paused.
        handler.removeCallbacks(waitingRunnable);
    }

    @Override
    public void onClick(View v) {
        // Uses the same type test as onCreate, so the page that opens matches the wording the user
        // was shown.
        getActivity().finish();

        if (account.account.getType().equals("type.random")
                || account.account.getType().equals("type.random.old")) {
            BillingActivity.startPage(BindAccountPage.class);
        } else {
            BillingActivity.startPage(LoginChangeLogicPage.class);
        }
    }
}
