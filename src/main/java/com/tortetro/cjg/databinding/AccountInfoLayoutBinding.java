/*
 * Wraps the view tree of R.layout.account_info_layout, whose root must be a LinearLayout, and
 * exposes six LinearLayout containers and thirteen TextViews from it as final public fields.
 * Callers either inflate the layout through one of the two inflate overloads or hand an existing
 * root to bind. Both paths end in bind, which looks up every id in a fixed order and builds the
 * object only when all of them are found. A missing id ends in a NullPointerException naming it,
 * so an instance never holds a null view, and getRoot gives back the view that was bound.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AccountInfoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by findViewById on the root, which also matches the root itself, so this can be the same
   * object as rootView if the root carries lv_account_info.
   */
  @NonNull
  public final LinearLayout lvAccountInfo;

  @NonNull
  public final LinearLayout rvAccountBookContainer;

  @NonNull
  public final LinearLayout rvCallPkgContainer;

  @NonNull
  public final LinearLayout rvCommPointContainer;

  @NonNull
  public final LinearLayout rvGiveAmountContainer;

  @NonNull
  public final LinearLayout rvMoneyContainer;

  @NonNull
  public final TextView tvAccountBook;

  @NonNull
  public final TextView tvAccountBookText;

  @NonNull
  public final TextView tvAccountBookUnit;

  @NonNull
  public final TextView tvCallPkg;

  @NonNull
  public final TextView tvCallPkgText;

  @NonNull
  public final TextView tvCallPkgUnit;

  @NonNull
  public final TextView tvCommPoint;

  @NonNull
  public final TextView tvCommPointText;

  @NonNull
  public final TextView tvCommPointUnit;

  @NonNull
  public final TextView tvGiveAmount;

  @NonNull
  public final TextView tvGiveAmountText;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyText;

  /**
   * Only bind calls this, after every lookup has returned non-null. Most parameters share a type,
   * so a swapped argument in bind's call would still compile; keep the order there matched to this
   * list.
   */
  private AccountInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvAccountInfo,
      @NonNull LinearLayout rvAccountBookContainer, @NonNull LinearLayout rvCallPkgContainer,
      @NonNull LinearLayout rvCommPointContainer, @NonNull LinearLayout rvGiveAmountContainer,
      @NonNull LinearLayout rvMoneyContainer, @NonNull TextView tvAccountBook,
      @NonNull TextView tvAccountBookText, @NonNull TextView tvAccountBookUnit,
      @NonNull TextView tvCallPkg, @NonNull TextView tvCallPkgText, @NonNull TextView tvCallPkgUnit,
      @NonNull TextView tvCommPoint, @NonNull TextView tvCommPointText,
      @NonNull TextView tvCommPointUnit, @NonNull TextView tvGiveAmount,
      @NonNull TextView tvGiveAmountText, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyText) {
    this.rootView = rootView;
    this.lvAccountInfo = lvAccountInfo;
    this.rvAccountBookContainer = rvAccountBookContainer;
    this.rvCallPkgContainer = rvCallPkgContainer;
    this.rvCommPointContainer = rvCommPointContainer;
    this.rvGiveAmountContainer = rvGiveAmountContainer;
    this.rvMoneyContainer = rvMoneyContainer;
    this.tvAccountBook = tvAccountBook;
    this.tvAccountBookText = tvAccountBookText;
    this.tvAccountBookUnit = tvAccountBookUnit;
    this.tvCallPkg = tvCallPkg;
    this.tvCallPkgText = tvCallPkgText;
    this.tvCallPkgUnit = tvCallPkgUnit;
    this.tvCommPoint = tvCommPoint;
    this.tvCommPointText = tvCommPointText;
    this.tvCommPointUnit = tvCommPointUnit;
    this.tvGiveAmount = tvGiveAmount;
    this.tvGiveAmountText = tvGiveAmountText;
    this.tvMoney = tvMoney;
    this.tvMoneyText = tvMoneyText;
  }

  /**
   * Returns the same LinearLayout that bind received, so changes made through it show on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height are not applied until some container sets params.
   */
  @NonNull
  public static AccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static AccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and bind therefore always receives the inflated root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.account_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nineteen ids in the order written and stops at the first absent one. The cast of
   * rootView to LinearLayout happens only in the final constructor call, so a root of another type
   * throws ClassCastException only when every id was found.
   */
  @NonNull
  public static AccountInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are absent, only the first in this order is reported; for example, if
    // tv_give_amount and tv_money are both missing, the message names tv_give_amount and tv_money
    // is never looked up.
    missingId: {
      id = R.id.lv_account_info;
      LinearLayout lvAccountInfo = rootView.findViewById(id);
      if (lvAccountInfo == null) {
        break missingId;
      }

      id = R.id.rv_account_book_container;
      LinearLayout rvAccountBookContainer = rootView.findViewById(id);
      if (rvAccountBookContainer == null) {
        break missingId;
      }

      id = R.id.rv_call_pkg_container;
      LinearLayout rvCallPkgContainer = rootView.findViewById(id);
      if (rvCallPkgContainer == null) {
        break missingId;
      }

      id = R.id.rv_comm_point_container;
      LinearLayout rvCommPointContainer = rootView.findViewById(id);
      if (rvCommPointContainer == null) {
        break missingId;
      }

      id = R.id.rv_give_amount_container;
      LinearLayout rvGiveAmountContainer = rootView.findViewById(id);
      if (rvGiveAmountContainer == null) {
        break missingId;
      }

      id = R.id.rv_money_container;
      LinearLayout rvMoneyContainer = rootView.findViewById(id);
      if (rvMoneyContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_book;
      TextView tvAccountBook = rootView.findViewById(id);
      if (tvAccountBook == null) {
        break missingId;
      }

      id = R.id.tv_account_book_text;
      TextView tvAccountBookText = rootView.findViewById(id);
      if (tvAccountBookText == null) {
        break missingId;
      }

      id = R.id.tv_account_book_unit;
      TextView tvAccountBookUnit = rootView.findViewById(id);
      if (tvAccountBookUnit == null) {
        break missingId;
      }

      id = R.id.tv_call_pkg;
      TextView tvCallPkg = rootView.findViewById(id);
      if (tvCallPkg == null) {
        break missingId;
      }

      id = R.id.tv_call_pkg_text;
      TextView tvCallPkgText = rootView.findViewById(id);
      if (tvCallPkgText == null) {
        break missingId;
      }

      // The id name has two underscores before unit while the field is tvCallPkgUnit; the layout
      // must declare the id with exactly that spelling for this lookup to match.
      id = R.id.tv_call_pkg__unit;
      TextView tvCallPkgUnit = rootView.findViewById(id);
      if (tvCallPkgUnit == null) {
        break missingId;
      }

      id = R.id.tv_comm_point;
      TextView tvCommPoint = rootView.findViewById(id);
      if (tvCommPoint == null) {
        break missingId;
      }

      id = R.id.tv_comm_point_text;
      TextView tvCommPointText = rootView.findViewById(id);
      if (tvCommPointText == null) {
        break missingId;
      }

      id = R.id.tv_comm_point_unit;
      TextView tvCommPointUnit = rootView.findViewById(id);
      if (tvCommPointUnit == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = rootView.findViewById(id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_give_amount_text;
      TextView tvGiveAmountText = rootView.findViewById(id);
      if (tvGiveAmountText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new AccountInfoLayoutBinding((LinearLayout) rootView, lvAccountInfo,
          rvAccountBookContainer, rvCallPkgContainer, rvCommPointContainer, rvGiveAmountContainer,
          rvMoneyContainer, tvAccountBook, tvAccountBookText, tvAccountBookUnit, tvCallPkg,
          tvCallPkgText, tvCallPkgUnit, tvCommPoint, tvCommPointText, tvCommPointUnit, tvGiveAmount,
          tvGiveAmountText, tvMoney, tvMoneyText);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "Missing required view with
    // ID: com.tortetro.cjg:id/tv_money". An id the resources do not contain throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
