package com.tortetro.cjg.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortetro.cjg.R;

import butterknife.ButterKnife;

/**
 * The comment sheet of a game (later version): the game's score and comment count, the user's
 * rating, text and commit button.
 */
public class CommentDialog extends Dialog {

    RatingBar mCommitLevelView;
    EditText mContentEditView;
    Button mBtnCommit;
    TextView mTotalView;
    RatingBar mCommentLevelView;
    TextView mScoreView;

    public CommentDialog(Context context) {
        super(context);
        setContentView(R.layout.comment_dialog);
        ButterKnife.bind(this);
    }
}
