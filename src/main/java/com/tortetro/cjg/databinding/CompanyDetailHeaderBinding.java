/*
 * Binds the company_detail_header layout: a LinearLayout root holding an included card view, a
 * LinearLayout, an ExpandableTextView, a TextView and an ImageButton. bind resolves five ids in a
 * fixed order and stops at the first missing one, throwing NullPointerException with its resource
 * name. The card is not exposed as a raw view; it is wrapped by SimpleImageNormalBinding.bind, so
 * callers reach its children through companyCard.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.tortetro.cjg.R;

public final class CompanyDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalBinding companyCard;

  /**
   * Found by the company_detail_header id. findViewById also checks the root itself, so this may
   * be the root or one of its descendants.
   */
  @NonNull
  public final LinearLayout companyDetailHeader;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextView lvHeaderContainer;

  private CompanyDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalBinding companyCard,
      @NonNull LinearLayout companyDetailHeader, @NonNull ImageButton expandCollapse,
      @NonNull TextView expandableText, @NonNull ExpandableTextView lvHeaderContainer) {
    this.rootView = rootView;
    this.companyCard = companyCard;
    this.companyDetailHeader = companyDetailHeader;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.lvHeaderContainer = lvHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.companyCard;
      View companyCard = rootView.findViewById(id);
      if (companyCard == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup and before the remaining ids are
      // checked, so it is created even when a later id turns out to be missing.
      SimpleImageNormalBinding binding_companyCard = SimpleImageNormalBinding.bind(companyCard);

      id = R.id.company_detail_header;
      LinearLayout companyDetailHeader = rootView.findViewById(id);
      if (companyDetailHeader == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // lv_header_container is checked last. If only it were missing, the four earlier lookups and
      // the nested bind would still run before the exception.
      id = R.id.lv_header_container;
      ExpandableTextView lvHeaderContainer = rootView.findViewById(id);
      if (lvHeaderContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the root type; any other root throws ClassCastException.
      return new CompanyDetailHeaderBinding((LinearLayout) rootView, binding_companyCard,
          companyDetailHeader, expandCollapse, expandableText, lvHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
