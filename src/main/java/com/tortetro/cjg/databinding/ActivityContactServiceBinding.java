/*
 * Gives typed access to the views of the activity_contact_service layout under a FrameLayout root:
 * three RelativeLayout rows, two LinearLayout containers, a cancel image and two text views. Both
 * inflate overloads end in bind. bind finds all eight children by id in a fixed order and builds
 * the instance only when none is missing; otherwise it throws with the name of the first missing
 * id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityContactServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child fields, it is not found by id but is the root passed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contactFreeCardContainer;

  @NonNull
  public final RelativeLayout contactGameContainer;

  @NonNull
  public final LinearLayout contactServiceContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final TextView tvCallServiceTelephone;

  @NonNull
  public final TextView tvFeedback;

  private ActivityContactServiceBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contactFreeCardContainer,
      @NonNull RelativeLayout contactGameContainer,
      @NonNull LinearLayout contactServiceContainer, @NonNull LinearLayout contentContainer,
      @NonNull ImageView ivCancel, @NonNull RelativeLayout phoneContainer,
      @NonNull TextView tvCallServiceTelephone, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.contactFreeCardContainer = contactFreeCardContainer;
    this.contactGameContainer = contactGameContainer;
    this.contactServiceContainer = contactServiceContainer;
    this.contentContainer = contentContainer;
    this.ivCancel = ivCancel;
    this.phoneContainer = phoneContainer;
    this.tvCallServiceTelephone = tvCallServiceTelephone;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so a non-null parent only supplies layout
    // params. attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break carries the missing view's id out. With
    // iv_cancel and tv_feedback both absent, only iv_cancel is reported.
    missingId: {
      id = R.id.contact_free_card_container;
      RelativeLayout contactFreeCardContainer = rootView.findViewById(id);
      if (contactFreeCardContainer == null) {
        break missingId;
      }

      id = R.id.contact_game_container;
      RelativeLayout contactGameContainer = rootView.findViewById(id);
      if (contactGameContainer == null) {
        break missingId;
      }

      id = R.id.contact_service_container;
      LinearLayout contactServiceContainer = rootView.findViewById(id);
      if (contactServiceContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.phone_container;
      RelativeLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.tv_call_service_telephone;
      TextView tvCallServiceTelephone = rootView.findViewById(id);
      if (tvCallServiceTelephone == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ActivityContactServiceBinding((FrameLayout) rootView, contactFreeCardContainer,
          contactGameContainer, contactServiceContainer, contentContainer, ivCancel, phoneContainer,
          tvCallServiceTelephone, tvFeedback);
    }
    // getResourceName gives the package:type/entry form used in the message, such as
    // com.tortetro.cjg:id/tv_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
