/*
 * Binds the act_help_tickling layout, which needs only one view found: the included common_title
 * section, wrapped as a CommonTitleBinding. inflate builds the tree detached and attaches it by
 * hand if asked, and bind throws a NullPointerException naming common_title when it is absent.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActHelpTicklingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  private ActHelpTicklingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHelpTicklingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHelpTicklingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the inflated root as the value bound
    // below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_help_tickling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHelpTicklingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports R.id.common_title.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActHelpTicklingBinding((LinearLayout) rootView, binding_commonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
