/*
 * Gives typed access to the views of the act_custom_content layout so callers do not repeat
 * findViewById lookups. Instances come only from the static factories: inflate builds the tree
 * from the layout resource and hands its root to bind, and bind also works on a tree inflated
 * elsewhere. bind resolves every required id under the root and either returns an object with all
 * fields filled or throws, so a returned instance never holds a null reference. The object keeps
 * no state beyond these final references, which are set once in the private constructor.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;
import com.snail.card.widget.CustomCircleProgressBar;
import com.snail.card.widget.TextViewBold;

public final class ActCustomContentBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the view it receives to LinearLayout,
   * so a root of another type fails with ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomContentBack;

  @NonNull
  public final ImageView ivCustomContentIcon;

  /**
   * Holds a nested binding rather than a view: bind finds the view with id layout_none and passes
   * it to LayoutNoneBinding.bind.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  /**
   * findViewById is generic, so each assignment in bind casts to the field's type; a view of a
   * different class under this id throws ClassCastException instead of being skipped.
   */
  @NonNull
  public final CustomCircleProgressBar pbCustomContentNum;

  @NonNull
  public final RelativeLayout rlCustomContentTitle;

  @NonNull
  public final RecyclerView rvCustomContentList;

  @NonNull
  public final TextView tvCustomContentEarn;

  @NonNull
  public final TextViewBold tvCustomContentName;

  @NonNull
  public final TextViewBold tvCustomContentTitle;

  @NonNull
  public final XRefreshView xrvCustomContentRefresh;

  private ActCustomContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomContentBack, @NonNull ImageView ivCustomContentIcon,
      @NonNull LayoutNoneBinding layoutNone, @NonNull CustomCircleProgressBar pbCustomContentNum,
      @NonNull RelativeLayout rlCustomContentTitle, @NonNull RecyclerView rvCustomContentList,
      @NonNull TextView tvCustomContentEarn, @NonNull TextViewBold tvCustomContentName,
      @NonNull TextViewBold tvCustomContentTitle, @NonNull XRefreshView xrvCustomContentRefresh) {
    this.rootView = rootView;
    this.ivCustomContentBack = ivCustomContentBack;
    this.ivCustomContentIcon = ivCustomContentIcon;
    this.layoutNone = layoutNone;
    this.pbCustomContentNum = pbCustomContentNum;
    this.rlCustomContentTitle = rlCustomContentTitle;
    this.rvCustomContentList = rvCustomContentList;
    this.tvCustomContentEarn = tvCustomContentEarn;
    this.tvCustomContentName = tvCustomContentName;
    this.tvCustomContentTitle = tvCustomContentTitle;
    this.xrvCustomContentRefresh = xrvCustomContentRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCustomContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCustomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the parent still supplies layout
    // parameters while attaching is done by the addView call below; the same root reaches bind
    // either way.
    View root = inflater.inflate(R.layout.act_custom_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCustomContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a null result breaks out of this block it
    // still holds the id that was not found, which the code after the block turns into the error
    // message.
    missingId: {
      id = R.id.iv_customContent_back;
      ImageView ivCustomContentBack = rootView.findViewById(id);
      if (ivCustomContentBack == null) {
        break missingId;
      }

      id = R.id.iv_customContent_icon;
      ImageView ivCustomContentIcon = rootView.findViewById(id);
      if (ivCustomContentIcon == null) {
        break missingId;
      }

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves this method unchanged, because nothing
      // here catches it.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.pb_customContent_num;
      CustomCircleProgressBar pbCustomContentNum = rootView.findViewById(id);
      if (pbCustomContentNum == null) {
        break missingId;
      }

      id = R.id.rl_customContent_title;
      RelativeLayout rlCustomContentTitle = rootView.findViewById(id);
      if (rlCustomContentTitle == null) {
        break missingId;
      }

      id = R.id.rv_customContent_list;
      RecyclerView rvCustomContentList = rootView.findViewById(id);
      if (rvCustomContentList == null) {
        break missingId;
      }

      id = R.id.tv_customContent_earn;
      TextView tvCustomContentEarn = rootView.findViewById(id);
      if (tvCustomContentEarn == null) {
        break missingId;
      }

      id = R.id.tv_customContent_name;
      TextViewBold tvCustomContentName = rootView.findViewById(id);
      if (tvCustomContentName == null) {
        break missingId;
      }

      id = R.id.tv_customContent_title;
      TextViewBold tvCustomContentTitle = rootView.findViewById(id);
      if (tvCustomContentTitle == null) {
        break missingId;
      }

      id = R.id.xrv_customContent_refresh;
      XRefreshView xrvCustomContentRefresh = rootView.findViewById(id);
      if (xrvCustomContentRefresh == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActCustomContentBinding((LinearLayout) rootView, ivCustomContentBack,
          ivCustomContentIcon, binding_layoutNone, pbCustomContentNum, rlCustomContentTitle,
          rvCustomContentList, tvCustomContentEarn, tvCustomContentName, tvCustomContentTitle,
          xrvCustomContentRefresh);
    }
    // Example: if pb_customContent_num is absent, the block exits with id set to it,
    // getResourceName gives a package:type/entry name such as
    // com.snail.card:id/pb_customContent_num, and that name ends the exception message. Lookups
    // stop at the first miss, so a second missing id is not reported until the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
