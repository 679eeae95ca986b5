/*
 * Exposes the views of the dialog_recomment_activity layout as final fields, with
 * dialog_activity_banner wrapped in a SimpleImageNormalBinding. The inflate overloads create the
 * tree and pass it to bind, which looks up five required children in order and throws on the first
 * absent one.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DialogRecommentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityDes;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final ImageView closeDialog;

  /**
   * Holds the binding made from the dialog_activity_banner view, not the view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding dialogActivityBanner;

  @NonNull
  public final TextView title;

  private DialogRecommentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityDes, @NonNull TextView activityTime, @NonNull ImageView closeDialog,
      @NonNull SimpleImageNormalBinding dialogActivityBanner, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityDes = activityDes;
    this.activityTime = activityTime;
    this.closeDialog = closeDialog;
    this.dialogActivityBanner = dialogActivityBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, so bind gets the right
    // view; parent is used only for layout parameters, and attaching it below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_recomment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommentActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID of the missing view;
    // activity_des is checked first and title last.
    missingId: {
      id = R.id.activity_des;
      TextView activityDes = rootView.findViewById(id);
      if (activityDes == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = rootView.findViewById(id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dialog_activity_banner;
      View dialogActivityBanner = rootView.findViewById(id);
      if (dialogActivityBanner == null) {
        break missingId;
      }
      // Runs only when the banner view was found, so the nested bind always gets a non-null view.
      SimpleImageNormalBinding binding_dialogActivityBanner = SimpleImageNormalBinding.bind(dialogActivityBanner);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new DialogRecommentActivityBinding((RelativeLayout) rootView, activityDes,
          activityTime, closeDialog, binding_dialogActivityBanner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
