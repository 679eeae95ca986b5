/*
 * Binds the fm_publish_video layout, rooted at a LinearLayout, to typed fields. These cover a
 * title input, three SuperItem rows, upload and cover views, a progress bar and the nested binding
 * of an included common title. Creation always runs through bind: both inflate overloads build the
 * tree from R.layout.fm_publish_video and pass its root on. bind calls the private constructor
 * only after every ID has been found. A missing view ends in a NullPointerException naming the
 * first ID, in lookup order, that was not found.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;
import com.snail.card.widget.SuperItem;

public final class FmPublishVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included common_title view, built in bind before the remaining lookups
   * run.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flUploadVideo;

  @NonNull
  public final SuperItem itemAdClassify;

  @NonNull
  public final SuperItem itemCustomTag;

  @NonNull
  public final SuperItem itemJumpConnection;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadiusImageView rivCover;

  /**
   * Declared LinearLayout despite the rl prefix, because bind assigns it from rl_edit as a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final TextView tvEditCover;

  @NonNull
  public final TextView tvEditVideo;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private. The parameters line up one to one with the fields and with the argument list in bind,
   * so a new view must be added in all three places.
   */
  private FmPublishVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etTitle,
      @NonNull FrameLayout flUploadVideo, @NonNull SuperItem itemAdClassify,
      @NonNull SuperItem itemCustomTag, @NonNull SuperItem itemJumpConnection,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llUpload, @NonNull ProgressBar progress,
      @NonNull RadiusImageView rivCover, @NonNull LinearLayout rlEdit, @NonNull TextView tvEditCover,
      @NonNull TextView tvEditVideo, @NonNull TextView tvNextStep, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etTitle = etTitle;
    this.flUploadVideo = flUploadVideo;
    this.itemAdClassify = itemAdClassify;
    this.itemCustomTag = itemCustomTag;
    this.itemJumpConnection = itemJumpConnection;
    this.ivPlay = ivPlay;
    this.llUpload = llUpload;
    this.progress = progress;
    this.rivCover = rivCover;
    this.rlEdit = rlEdit;
    this.tvEditCover = tvEditCover;
    this.tvEditVideo = tvEditVideo;
    this.tvNextStep = tvNextStep;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root rather than parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fm_publish_video, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPublishVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding the
    // failed lookup. For example, if iv_play and ll_upload are both absent, the message names
    // iv_play, since it is checked first.
    missingId: {
      id = R.id.common_title;
      // The include is found as a plain View and checked here before CommonTitleBinding.bind
      // receives it.
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_title;
      // If a view under et_title has another class, this assignment throws ClassCastException
      // instead of taking the missing-ID path.
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_uploadVideo;
      FrameLayout flUploadVideo = rootView.findViewById(id);
      if (flUploadVideo == null) {
        break missingId;
      }

      id = R.id.item_ad_classify;
      SuperItem itemAdClassify = rootView.findViewById(id);
      if (itemAdClassify == null) {
        break missingId;
      }

      id = R.id.item_custom_tag;
      SuperItem itemCustomTag = rootView.findViewById(id);
      if (itemCustomTag == null) {
        break missingId;
      }

      id = R.id.item_jump_connection;
      SuperItem itemJumpConnection = rootView.findViewById(id);
      if (itemJumpConnection == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RadiusImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      LinearLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      TextView tvEditCover = rootView.findViewById(id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tv_edit_video;
      TextView tvEditVideo = rootView.findViewById(id);
      if (tvEditVideo == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException even after
      // all lookups pass.
      return new FmPublishVideoBinding((LinearLayout) rootView, binding_commonTitle, etTitle,
          flUploadVideo, itemAdClassify, itemCustomTag, itemJumpConnection, ivPlay, llUpload,
          progress, rivCover, rlEdit, tvEditCover, tvEditVideo, tvNextStep, tvWordCount);
    }
    // getResourceName yields the full resource name of the ID that failed; it is used only for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
