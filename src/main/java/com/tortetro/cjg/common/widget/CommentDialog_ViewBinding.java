/*
 * Binds six views from a comment dialog's layout onto fields of a CommentDialog and later clears
 * them. The constructor looks up each id under the source view and stores the typed view in the
 * matching target field. unbind nulls those same fields and drops the target, so each binding can
 * be unbound only once.
 */
package com.tortetro.cjg.common.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class CommentDialog_ViewBinding<T extends CommentDialog> implements Unbinder {
  protected T target;

  public CommentDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife throws if the id is not found or the view is not a RatingBar; the quoted text
    // names the field in that error message.
    target.mCommitLevelView = Utils.findRequiredViewAsType(source, R.id.rb_commit_level, "field 'mCommitLevelView'", RatingBar.class);
    target.mContentEditView = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mContentEditView'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'mTotalView'", TextView.class);
    target.mCommentLevelView = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mCommentLevelView'", RatingBar.class);
    target.mScoreView = Utils.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'mScoreView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call sees the target already cleared and fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommitLevelView = null;
    target.mContentEditView = null;
    target.mBtnCommit = null;
    target.mTotalView = null;
    target.mCommentLevelView = null;
    target.mScoreView = null;

    // Dropping the target is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
