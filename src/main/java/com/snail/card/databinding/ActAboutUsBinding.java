/*
 * Maps the act_about_us layout onto typed fields: a nested title binding, five SuperItem rows and
 * a version TextView under a LinearLayout root. Both inflate methods end in bind. bind looks up
 * each required id in turn and either builds the instance or throws when a view is absent, so a
 * successful binding always has every field filled.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.SuperItem;

public final class ActAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final SuperItem itemUsAgreement;

  @NonNull
  public final SuperItem itemUsCooperation;

  @NonNull
  public final SuperItem itemUsPolicy;

  @NonNull
  public final SuperItem itemUsService;

  @NonNull
  public final SuperItem itemUsUpdate;

  @NonNull
  public final TextView tvUsVersion;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActAboutUsBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding commonTitle,
      @NonNull SuperItem itemUsAgreement, @NonNull SuperItem itemUsCooperation,
      @NonNull SuperItem itemUsPolicy, @NonNull SuperItem itemUsService,
      @NonNull SuperItem itemUsUpdate, @NonNull TextView tvUsVersion) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.itemUsAgreement = itemUsAgreement;
    this.itemUsCooperation = itemUsCooperation;
    this.itemUsPolicy = itemUsPolicy;
    this.itemUsService = itemUsService;
    this.itemUsUpdate = itemUsUpdate;
    this.tvUsVersion = tvUsVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the layout's own root; when attachToParent
    // is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.act_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // The common_title view is wrapped in its own binding, which checks the views inside it.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.item_us_agreement;
      SuperItem itemUsAgreement = rootView.findViewById(id);
      if (itemUsAgreement == null) {
        break missingId;
      }

      id = R.id.item_us_cooperation;
      SuperItem itemUsCooperation = rootView.findViewById(id);
      if (itemUsCooperation == null) {
        break missingId;
      }

      id = R.id.item_us_policy;
      SuperItem itemUsPolicy = rootView.findViewById(id);
      if (itemUsPolicy == null) {
        break missingId;
      }

      id = R.id.item_us_service;
      SuperItem itemUsService = rootView.findViewById(id);
      if (itemUsService == null) {
        break missingId;
      }

      id = R.id.item_us_update;
      SuperItem itemUsUpdate = rootView.findViewById(id);
      if (itemUsUpdate == null) {
        break missingId;
      }

      id = R.id.tv_us_version;
      TextView tvUsVersion = rootView.findViewById(id);
      if (tvUsVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActAboutUsBinding((LinearLayout) rootView, binding_commonTitle, itemUsAgreement,
          itemUsCooperation, itemUsPolicy, itemUsService, itemUsUpdate, tvUsVersion);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
