/*
 * Binds the dialog_clear_history layout's two buttons and its title text to fields under a
 * LinearLayout root. inflate creates the tree unattached, adds it to the parent when asked, and
 * calls bind. bind returns a binding only when all three views are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class DialogClearHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistoryLeft;

  @NonNull
  public final Button btnHistoryRight;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private; only bind constructs instances, after each lookup has succeeded.
   */
  private DialogClearHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHistoryLeft, @NonNull Button btnHistoryRight,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.btnHistoryLeft = btnHistoryLeft;
    this.btnHistoryRight = btnHistoryRight;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root's layout params come from the parent,
    // while inflate still returns this layout's root.
    View root = inflater.inflate(R.layout.dialog_clear_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if it and btn_history_right were both missing, only btn_history_left is
      // named.
      id = R.id.btn_history_left;
      Button btnHistoryLeft = rootView.findViewById(id);
      if (btnHistoryLeft == null) {
        break missingId;
      }

      id = R.id.btn_history_right;
      Button btnHistoryRight = rootView.findViewById(id);
      if (btnHistoryRight == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogClearHistoryBinding((LinearLayout) rootView, btnHistoryLeft, btnHistoryRight,
          tvHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
