/*
 * Binds the base_toolbar layout, whose root is an appcompat Toolbar, to typed fields for its child
 * views. Inflation delegates to bind, which finds each child by id in field order, stops at the
 * first one missing and throws NullPointerException naming it. The search view is wrapped in a
 * nested HomeSearchViewBinding, so binding this toolbar also binds that included layout. The
 * toolbar field and getRoot refer to the same Toolbar instance.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout abCityContainer;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final FrameLayout noticeArea;

  @NonNull
  public final View noticeRedPoint;

  /**
   * This is the same object as rootView, so callers reach the Toolbar through either this field or
   * getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding object rather than a View, built from the view found under
   * toolbar_searchview.
   */
  @NonNull
  public final HomeSearchViewBinding toolbarSearchview;

  @NonNull
  public final TextView tvAbCity;

  @NonNull
  public final TextView tvRightAction;

  @NonNull
  public final TextView userTextTitle;

  private BaseToolbarBinding(@NonNull Toolbar rootView, @NonNull LinearLayout abCityContainer,
      @NonNull ImageView ivCustomerService, @NonNull FrameLayout noticeArea,
      @NonNull View noticeRedPoint, @NonNull Toolbar toolbar,
      @NonNull HomeSearchViewBinding toolbarSearchview, @NonNull TextView tvAbCity,
      @NonNull TextView tvRightAction, @NonNull TextView userTextTitle) {
    this.rootView = rootView;
    this.abCityContainer = abCityContainer;
    this.ivCustomerService = ivCustomerService;
    this.noticeArea = noticeArea;
    this.noticeRedPoint = noticeRedPoint;
    this.toolbar = toolbar;
    this.toolbarSearchview = toolbarSearchview;
    this.tvAbCity = tvAbCity;
    this.tvRightAction = tvRightAction;
    this.userTextTitle = userTextTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ab_city_container;
      LinearLayout abCityContainer = rootView.findViewById(id);
      if (abCityContainer == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.notice_area;
      FrameLayout noticeArea = rootView.findViewById(id);
      if (noticeArea == null) {
        break missingId;
      }

      id = R.id.notice_red_point;
      // It is typed as a plain View, so any view class under notice_red_point is accepted without
      // a cast failure.
      View noticeRedPoint = rootView.findViewById(id);
      if (noticeRedPoint == null) {
        break missingId;
      }

      // There is no lookup for the toolbar because it is the root itself; this cast throws
      // ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_searchview;
      View toolbarSearchview = rootView.findViewById(id);
      if (toolbarSearchview == null) {
        break missingId;
      }
      // Delegates to the nested binding, which runs its own lookups; a missing child inside the
      // search view surfaces as whatever that bind throws, not through the missingId block here.
      HomeSearchViewBinding binding_toolbarSearchview = HomeSearchViewBinding.bind(toolbarSearchview);

      id = R.id.tv_ab_city;
      TextView tvAbCity = rootView.findViewById(id);
      if (tvAbCity == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      TextView tvRightAction = rootView.findViewById(id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = R.id.user_text_title;
      TextView userTextTitle = rootView.findViewById(id);
      if (userTextTitle == null) {
        break missingId;
      }

      return new BaseToolbarBinding((Toolbar) rootView, abCityContainer, ivCustomerService,
          noticeArea, noticeRedPoint, toolbar, binding_toolbarSearchview, tvAbCity, tvRightAction,
          userTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
