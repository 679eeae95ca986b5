/*
 * Builds the actionbar_loginsdk layout and keeps its root and one right-hand text view. The
 * inflate overloads funnel into bind, which looks the text view up by id. If that view is absent,
 * bind throws a NullPointerException carrying its resource name; if the root is not a
 * RelativeLayout, the cast throws instead.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActionbarLoginsdkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAbRightTv;

  private ActionbarLoginsdkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAbRightTv) {
    this.rootView = rootView;
    this.tvAbRightTv = tvAbRightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarLoginsdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarLoginsdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.actionbar_loginsdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarLoginsdkBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_ab_right_tv;
      TextView tvAbRightTv = rootView.findViewById(id);
      if (tvAbRightTv == null) {
        break missingId;
      }

      // Only reached after tv_ab_right_tv was found, so the stored text view is non-null.
      return new ActionbarLoginsdkBinding((RelativeLayout) rootView, tvAbRightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
