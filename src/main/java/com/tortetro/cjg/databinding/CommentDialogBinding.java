/*
 * Binds the comment_dialog layout, whose root is a ClosableSlidingLayout from the
 * third.BottomSheet package. It exposes a commit button, a comment text field, two rating bars,
 * two text views and a LinearLayout container. bind checks seven ids in a fixed order. It builds
 * the instance only if all seven are found and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.BottomSheet.ClosableSlidingLayout;

public final class CommentDialogBinding implements ViewBinding {
  /**
   * Typed as the sliding layout rather than a plain ViewGroup, so callers using getRoot get that
   * class's own methods without a cast.
   */
  @NonNull
  private final ClosableSlidingLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etComment;

  /**
   * Bound to rb_comment, which is a different id from rbCommitLevel's, so the two fields never
   * hold the same RatingBar.
   */
  @NonNull
  public final RatingBar rbComment;

  @NonNull
  public final RatingBar rbCommitLevel;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvTotalComment;

  @NonNull
  public final LinearLayout viewCotainer;

  /**
   * Stores the references only; all lookups and checks are done in bind beforehand.
   */
  private CommentDialogBinding(@NonNull ClosableSlidingLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etComment, @NonNull RatingBar rbComment, @NonNull RatingBar rbCommitLevel,
      @NonNull TextView tvCommentScore, @NonNull TextView tvTotalComment,
      @NonNull LinearLayout viewCotainer) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etComment = etComment;
    this.rbComment = rbComment;
    this.rbCommitLevel = rbCommitLevel;
    this.tvCommentScore = tvCommentScore;
    this.tvTotalComment = tvTotalComment;
    this.viewCotainer = viewCotainer;
  }

  @Override
  @NonNull
  public ClosableSlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's layout params; actual attaching happens in the
    // branch below.
    View root = inflater.inflate(R.layout.comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return with id naming the failed lookup, so only the throw after the
    // block runs.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      RatingBar rbComment = rootView.findViewById(id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.rb_commit_level;
      RatingBar rbCommitLevel = rootView.findViewById(id);
      if (rbCommitLevel == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = rootView.findViewById(id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_total_comment;
      TextView tvTotalComment = rootView.findViewById(id);
      if (tvTotalComment == null) {
        break missingId;
      }

      id = R.id.view_cotainer;
      // Checked last, so a missing view_cotainer is reported only when all six earlier views are
      // present.
      LinearLayout viewCotainer = rootView.findViewById(id);
      if (viewCotainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ClosableSlidingLayout, even when all
      // children were found.
      return new CommentDialogBinding((ClosableSlidingLayout) rootView, btnCommit, etComment,
          rbComment, rbCommitLevel, tvCommentScore, tvTotalComment, viewCotainer);
    }
    // Example: with btn_commit absent, the first check breaks out at once, id is R.id.btn_commit
    // and none of the other six lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
