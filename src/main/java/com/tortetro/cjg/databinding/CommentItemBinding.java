/*
 * Binds the comment_item layout, whose RelativeLayout root holds a comment's text views, a rating
 * bar, a photo frame and a reply container. Two children, iv_account_photo and
 * iv_account_photo_bg, are included sub-layouts wrapped in nested bindings of different types.
 * bind checks twelve ids in a fixed order, from comment_line to tv_reply_content_header. It builds
 * each nested binding as soon as its view is found. Only when all twelve are present is the
 * instance created; otherwise a NullPointerException names the first absent id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so no subclass cast is applied to comment_line.
   */
  @NonNull
  public final View commentLine;

  /**
   * Nested avatar binding rooted at the iv_account_photo view.
   */
  @NonNull
  public final SimpleAvatarImageBinding ivAccountPhoto;

  /**
   * Nested binding rooted at iv_account_photo_bg; it is a different binding type from the one used
   * for ivAccountPhoto.
   */
  @NonNull
  public final SimpleImageBinding ivAccountPhotoBg;

  @NonNull
  public final FrameLayout photoView;

  @NonNull
  public final RatingBar rbComment;

  /**
   * A RelativeLayout child found by id, so unlike the root it is a separate object.
   */
  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyContentHeader;

  /**
   * Holds references only; bind has already ensured that every argument came from a successful
   * lookup.
   */
  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull View commentLine,
      @NonNull SimpleAvatarImageBinding ivAccountPhoto,
      @NonNull SimpleImageBinding ivAccountPhotoBg, @NonNull FrameLayout photoView,
      @NonNull RatingBar rbComment, @NonNull RelativeLayout replyContainer,
      @NonNull TextView tvAccountName, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLevel, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyContentHeader) {
    this.rootView = rootView;
    this.commentLine = commentLine;
    this.ivAccountPhoto = ivAccountPhoto;
    this.ivAccountPhotoBg = ivAccountPhotoBg;
    this.photoView = photoView;
    this.rbComment = rbComment;
    this.replyContainer = replyContainer;
    this.tvAccountName = tvAccountName;
    this.tvCommentContent = tvCommentContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLevel = tvLevel;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyContentHeader = tvReplyContentHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root for bind rather
    // than the parent.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break exits with id still naming the lookup that returned null; completing the block
    // returns before the throw.
    missingId: {
      id = R.id.comment_line;
      View commentLine = rootView.findViewById(id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.iv_account_photo;
      // Looked up as a plain View because it serves only as the root handed to the nested bind
      // below.
      View ivAccountPhoto = rootView.findViewById(id);
      if (ivAccountPhoto == null) {
        break missingId;
      }
      // Built immediately, so this nested binding exists before iv_account_photo_bg is even looked
      // up.
      SimpleAvatarImageBinding binding_ivAccountPhoto = SimpleAvatarImageBinding.bind(ivAccountPhoto);

      id = R.id.iv_account_photo_bg;
      View ivAccountPhotoBg = rootView.findViewById(id);
      if (ivAccountPhotoBg == null) {
        break missingId;
      }
      // Same pattern as the avatar: the plain View found above becomes the root of this nested
      // binding.
      SimpleImageBinding binding_ivAccountPhotoBg = SimpleImageBinding.bind(ivAccountPhotoBg);

      id = R.id.photo_view;
      FrameLayout photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      RatingBar rbComment = rootView.findViewById(id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.reply_container;
      RelativeLayout replyContainer = rootView.findViewById(id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content_header;
      TextView tvReplyContentHeader = rootView.findViewById(id);
      if (tvReplyContentHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this is reached only after
      // all twelve lookups succeed.
      return new CommentItemBinding((RelativeLayout) rootView, commentLine, binding_ivAccountPhoto,
          binding_ivAccountPhotoBg, photoView, rbComment, replyContainer, tvAccountName,
          tvCommentContent, tvCreateTime, tvLevel, tvReplyContent, tvReplyContentHeader);
    }
    // Example: if reply_container is absent, the lookups for comment_line through rb_comment have
    // passed, id is R.id.reply_container, and the text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
