/*
 * Holds typed references to the views of the user_center_data_layout layout, among them a custom
 * ArcView. Either inflate overload builds the tree and passes its root to bind, which looks up
 * five children by id and reuses the root itself as layoutData. A missing child stops bind with an
 * exception naming its id; otherwise the private constructor stores all references in final
 * fields.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.ArcView;

/**
 * View Binding for R.layout.user_center_data_layout.
 */
public final class UserCenterDataLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; it is the same object as layoutData, since bind assigns the root to both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcView arcTotalMoney;

  @NonNull
  public final ImageView imageTotalMoneyTip;

  /**
   * Not looked up by id: bind casts the root to LinearLayout and stores it here, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyUnit;

  @NonNull
  public final TextView tvTotalTitle;

  private UserCenterDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ArcView arcTotalMoney, @NonNull ImageView imageTotalMoneyTip,
      @NonNull LinearLayout layoutData, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalMoneyUnit, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.arcTotalMoney = arcTotalMoney;
    this.imageTotalMoneyTip = imageTotalMoneyTip;
    this.layoutData = layoutData;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyUnit = tvTotalMoneyUnit;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_center_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterDataLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block so control skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.arc_total_money;
      ArcView arcTotalMoney = rootView.findViewById(id);
      if (arcTotalMoney == null) {
        break missingId;
      }

      id = R.id.image_total_money_tip;
      ImageView imageTotalMoneyTip = rootView.findViewById(id);
      if (imageTotalMoneyTip == null) {
        break missingId;
      }

      // No lookup and no null check here, so id keeps its previous value; the cast throws a
      // ClassCastException before the remaining views are searched if the root is not a
      // LinearLayout.
      LinearLayout layoutData = (LinearLayout) rootView;

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_unit;
      TextView tvTotalMoneyUnit = rootView.findViewById(id);
      if (tvTotalMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutData, so both fields point at one view.
      return new UserCenterDataLayoutBinding((LinearLayout) rootView, arcTotalMoney,
          imageTotalMoneyTip, layoutData, tvTotalMoney, tvTotalMoneyUnit, tvTotalTitle);
    }
    // Example: if both image views are found but tv_total_money is not, id holds
    // R.id.tv_total_money and the message ends with a name of the form package:id/tv_total_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
