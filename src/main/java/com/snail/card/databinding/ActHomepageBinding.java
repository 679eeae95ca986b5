/*
 * Binds the act_homepage layout, whose root is a ScrollView holding a CircleImageView, several
 * TextView and TextViewBold labels, a LinearLayout, a RelativeLayout, an XRefreshView, a
 * RecyclerView and one included layout. The two inflate methods create the view tree and always
 * finish by calling bind, which resolves all twelve child references by ID and stops at the first
 * one that is absent. The object itself only stores these references and the root; it adds no
 * behavior to the views.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;
import com.snail.card.widget.CircleImageView;
import com.snail.card.widget.TextViewBold;

public final class ActHomepageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ScrollView, so the layout must keep a
   * ScrollView as its root or binding throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView civHomepageHead;

  @NonNull
  public final ImageView ivHomepageBack;

  /**
   * Nested binding for the layout included under R.id.layout_none, created from that view by
   * LayoutNoneBinding.bind.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final RelativeLayout rlHomepageTop;

  @NonNull
  public final RecyclerView rvHomepage;

  @NonNull
  public final TextView tvEditData;

  @NonNull
  public final TextView tvHomepageIntroduction;

  @NonNull
  public final TextViewBold tvHomepageName;

  @NonNull
  public final TextViewBold tvMineAttention;

  @NonNull
  public final TextViewBold tvMineFans;

  @NonNull
  public final XRefreshView xrvHomepage;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private ActHomepageBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView civHomepageHead, @NonNull ImageView ivHomepageBack,
      @NonNull LayoutNoneBinding layoutNone, @NonNull LinearLayout llFans,
      @NonNull RelativeLayout rlHomepageTop, @NonNull RecyclerView rvHomepage,
      @NonNull TextView tvEditData, @NonNull TextView tvHomepageIntroduction,
      @NonNull TextViewBold tvHomepageName, @NonNull TextViewBold tvMineAttention,
      @NonNull TextViewBold tvMineFans, @NonNull XRefreshView xrvHomepage) {
    this.rootView = rootView;
    this.civHomepageHead = civHomepageHead;
    this.ivHomepageBack = ivHomepageBack;
    this.layoutNone = layoutNone;
    this.llFans = llFans;
    this.rlHomepageTop = rlHomepageTop;
    this.rvHomepage = rvHomepage;
    this.tvEditData = tvEditData;
    this.tvHomepageIntroduction = tvHomepageIntroduction;
    this.tvHomepageName = tvHomepageName;
    this.tvMineAttention = tvMineAttention;
    this.tvMineFans = tvMineFans;
    this.xrvHomepage = xrvHomepage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView does it below
    // and parent must not be null there.
    View root = inflater.inflate(R.layout.act_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomepageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: each failed lookup breaks out with id
    // still holding that view's ID. For example, if R.id.ll_fans is absent, the first three
    // lookups succeed, the fourth breaks, and the exception names ll_fans.
    missingId: {
      id = R.id.civ_homepage_head;
      CircleImageView civHomepageHead = rootView.findViewById(id);
      if (civHomepageHead == null) {
        break missingId;
      }

      id = R.id.iv_homepage_back;
      ImageView ivHomepageBack = rootView.findViewById(id);
      if (ivHomepageBack == null) {
        break missingId;
      }

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // Bound only after its view is found; an exception from LayoutNoneBinding.bind propagates
      // before the remaining IDs are checked.
      LayoutNoneBinding layoutNoneBinding = LayoutNoneBinding.bind(layoutNone);

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.rl_homepage_top;
      RelativeLayout rlHomepageTop = rootView.findViewById(id);
      if (rlHomepageTop == null) {
        break missingId;
      }

      id = R.id.rv_homepage;
      RecyclerView rvHomepage = rootView.findViewById(id);
      if (rvHomepage == null) {
        break missingId;
      }

      id = R.id.tv_edit_data;
      TextView tvEditData = rootView.findViewById(id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.tv_homepage_introduction;
      TextView tvHomepageIntroduction = rootView.findViewById(id);
      if (tvHomepageIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_homepage_name;
      TextViewBold tvHomepageName = rootView.findViewById(id);
      if (tvHomepageName == null) {
        break missingId;
      }

      id = R.id.tv_mine_attention;
      TextViewBold tvMineAttention = rootView.findViewById(id);
      if (tvMineAttention == null) {
        break missingId;
      }

      id = R.id.tv_mine_fans;
      TextViewBold tvMineFans = rootView.findViewById(id);
      if (tvMineFans == null) {
        break missingId;
      }

      id = R.id.xrv_homepage;
      XRefreshView xrvHomepage = rootView.findViewById(id);
      if (xrvHomepage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so the constructor never
      // receives a null.
      return new ActHomepageBinding((ScrollView) rootView, civHomepageHead, ivHomepageBack,
          layoutNoneBinding, llFans, rlHomepageTop, rvHomepage, tvEditData, tvHomepageIntroduction,
          tvHomepageName, tvMineAttention, tvMineFans, xrvHomepage);
    }
    // getResourceName expands the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
