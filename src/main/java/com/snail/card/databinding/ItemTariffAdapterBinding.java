/*
 * Binds the item_tariff_adapter layout: a RelativeLayout root holding an ImageView, two TextViews
 * and two TextViewBold children. The root is also exposed as rlFlow. inflate builds the tree and
 * passes it to bind. bind looks up the five children by id and reuses the root itself for rlFlow.
 * bind throws on the first child it cannot find.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class ItemTariffAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final RelativeLayout rlFlow;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextViewBold tvPackage;

  @NonNull
  public final TextView tvPackageDescribe;

  @NonNull
  public final TextViewBold tvPackageNumber;

  private ItemTariffAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIc,
      @NonNull RelativeLayout rlFlow, @NonNull TextView tvBubble,
      @NonNull TextViewBold tvPackage, @NonNull TextView tvPackageDescribe,
      @NonNull TextViewBold tvPackageNumber) {
    this.rootView = rootView;
    this.ivIc = ivIc;
    this.rlFlow = rlFlow;
    this.tvBubble = tvBubble;
    this.tvPackage = tvPackage;
    this.tvPackageDescribe = tvPackageDescribe;
    this.tvPackageNumber = tvPackageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent decides below whether the root
    // is added to the parent.
    View root = inflater.inflate(R.layout.item_tariff_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffAdapterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the missing child.
    int id;
    missingId: {
      id = R.id.iv_ic;
      ImageView ivIc = rootView.findViewById(id);
      if (ivIc == null) {
        break missingId;
      }

      // rlFlow is not looked up: the root itself carries that id, so this field and getRoot return
      // the same object, and no id check runs for it.
      RelativeLayout rlFlow = (RelativeLayout) rootView;

      id = R.id.tv_bubble;
      TextView tvBubble = rootView.findViewById(id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextViewBold tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_describe;
      TextView tvPackageDescribe = rootView.findViewById(id);
      if (tvPackageDescribe == null) {
        break missingId;
      }

      id = R.id.tv_package_number;
      TextViewBold tvPackageNumber = rootView.findViewById(id);
      if (tvPackageNumber == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once above for rlFlow. Both casts yield the
      // same RelativeLayout.
      return new ItemTariffAdapterBinding((RelativeLayout) rootView, ivIc, rlFlow, tvBubble,
          tvPackage, tvPackageDescribe, tvPackageNumber);
    }
    // Reached only after a break. The message names the missing child; rlFlow can never be that
    // child, since it is taken from the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
