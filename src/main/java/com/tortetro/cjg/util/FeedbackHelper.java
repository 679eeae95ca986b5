package com.tortetro.cjg.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tortetro.cjg.R;

/**
 * 反馈辅助类
 * 
 * 
 */
public class FeedbackHelper {

    private Context mContext;

    private EditText mPhoneView;

    private EditText mContentView;

    private FeedBackSendMsgListener listener;

    public FeedbackHelper(Context context) {
        mContext = context;
    }

    public void setOnSendFeedbackListener(FeedBackSendMsgListener aListener) {
        listener = aListener;
    }

    public void showFeedbackDialog() {
        // mContext must be an Activity, or this cast throws.
        View mView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_feedback, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(mView).create();
        Button confirmBtn = (Button) mView.findViewById(R.id.btn_ok);
        Button cancelBtn = (Button) mView.findViewById(R.id.btn_cancel);
        // The fields are reassigned on every show, so only the latest dialog's inputs are read.
        mPhoneView = (EditText) mView.findViewById(R.id.edit_title);
        mContentView = (EditText) mView.findViewById(R.id.edit_content);

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = mPhoneView.getText().toString();
                String content = mContentView.getText().toString();

                // Whitespace-only content counts as empty. A toast is shown and the dialog stays
                // open so the text can be edited.
                if (content == null || content.trim().length() == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.feed_back_content_null),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The first field is passed on without any check.
                    if (listener != null) {
                        listener.sendFeedback(phone, content);
                    }
                    // The dialog closes even without a listener, and the input is then dropped.
                    dialog.dismiss();
                }

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
