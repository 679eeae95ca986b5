/*
 * Binds the views of the act_multiple_choices layout, including a nested title binding, to typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required id in turn and throws naming the first absent one. Otherwise it builds one
 * instance with final fields.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class ActMultipleChoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a CommonTitleBinding built from the view found at common_title, not that view itself.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView rvAge;

  @NonNull
  public final RecyclerView rvSex;

  @NonNull
  public final TextView tvChooseArea;

  @NonNull
  public final TextViewBold tvConfirm;

  private ActMultipleChoicesBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull RecyclerView rvAge,
      @NonNull RecyclerView rvSex, @NonNull TextView tvChooseArea,
      @NonNull TextViewBold tvConfirm) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.rvAge = rvAge;
    this.rvSex = rvSex;
    this.tvChooseArea = tvChooseArea;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMultipleChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMultipleChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, when given, only shapes the root's layout params
    // until addView below.
    View root = inflater.inflate(R.layout.act_multiple_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMultipleChoicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The title view is looked up as a plain View and then wrapped by CommonTitleBinding.bind; a
      // failure inside that call propagates out of this method.
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // This nested binding is created before the later checks, so if rv_age or any later view is
      // missing it is dropped along with the exception.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.rv_age;
      // findViewById is generic, so a view with this id that is not a RecyclerView throws
      // ClassCastException at this assignment rather than reaching the null check.
      RecyclerView rvAge = rootView.findViewById(id);
      if (rvAge == null) {
        break missingId;
      }

      id = R.id.rv_sex;
      RecyclerView rvSex = rootView.findViewById(id);
      if (rvSex == null) {
        break missingId;
      }

      id = R.id.tv_choose_area;
      TextView tvChooseArea = rootView.findViewById(id);
      if (tvChooseArea == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextViewBold tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ActMultipleChoicesBinding((LinearLayout) rootView, binding_commonTitle, rvAge,
          rvSex, tvChooseArea, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
