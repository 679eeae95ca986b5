/*
 * Holds typed references to the views of the comment_item_header layout: a LinearLayout root with
 * a line view, a spacer view and a title TextView. Both inflate overloads end in bind, and bind
 * can also be called directly on a root that is already inflated. bind looks up each required id
 * under the root and throws if any is absent. Since the private constructor is reached only from
 * bind, every instance has all three fields set.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CommentItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View commentLine;

  @NonNull
  public final View commentSpace;

  @NonNull
  public final TextView tvCommentTitle;

  private CommentItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull View commentLine,
      @NonNull View commentSpace, @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.commentLine = commentLine;
    this.commentSpace = commentSpace;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout params declared on the root in the XML are
    // not applied from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.comment_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block makes the exception name
    // the first missing view. For example, with comment_line present and comment_space absent, the
    // message names comment_space.
    missingId: {
      id = R.id.comment_line;
      View commentLine = rootView.findViewById(id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.comment_space;
      View commentSpace = rootView.findViewById(id);
      if (commentSpace == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type raises ClassCastException
      // here.
      return new CommentItemHeaderBinding((LinearLayout) rootView, commentLine, commentSpace,
          tvCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
