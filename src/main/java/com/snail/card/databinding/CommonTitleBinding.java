/*
 * Binds the common_title layout to typed fields; the layout's root is itself the commonTitle view.
 * inflate creates the tree and passes it to bind. bind checks four child ids in order and builds
 * the binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. ActWorkDataBinding calls bind on its included title view, so failures here also
 * surface while binding that screen.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself and looks nothing up, so this field
   * can never be missing.
   */
  @NonNull
  public final LinearLayout commonTitle;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleShare;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextViewBold tvTitleText;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * commonTitle.
   */
  private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commonTitle,
      @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleShare,
      @NonNull TextView tvTitleRight, @NonNull TextViewBold tvTitleText) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleShare = ivTitleShare;
    this.tvTitleRight = tvTitleRight;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // There is no findViewById here, so the root must itself be a LinearLayout or this cast
      // throws ClassCastException before any id check.
      LinearLayout commonTitle = (LinearLayout) rootView;

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView ivTitleShare = rootView.findViewById(id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextViewBold tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new CommonTitleBinding((LinearLayout) rootView, commonTitle, ivTitleLeft, ivTitleShare,
          tvTitleRight, tvTitleText);
    }
    // id holds the child id that failed; the root needs no lookup, so it never appears in this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
