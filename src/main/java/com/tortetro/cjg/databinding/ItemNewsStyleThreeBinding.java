/*
 * Binds item_news_style_three, a LinearLayout-rooted item with a close icon, three pictures, a tag
 * container, and time and title texts. Either inflate overload builds the tree and calls bind,
 * which walks the six ids in a fixed order. Each picture view is wrapped as its own
 * SimpleImageCentercropRoundcornerBinding as soon as it is found. The first id not found ends the
 * walk with a NullPointerException naming it, so no partly built holder is ever returned.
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

public final class ItemNewsStyleThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsClose;

  @NonNull
  public final SimpleImageCentercropRoundcornerBinding sivNewsPic1;

  @NonNull
  public final SimpleImageCentercropRoundcornerBinding sivNewsPic2;

  @NonNull
  public final SimpleImageCentercropRoundcornerBinding sivNewsPic3;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemNewsStyleThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewsClose,
      @NonNull SimpleImageCentercropRoundcornerBinding sivNewsPic1,
      @NonNull SimpleImageCentercropRoundcornerBinding sivNewsPic2,
      @NonNull SimpleImageCentercropRoundcornerBinding sivNewsPic3,
      @NonNull LinearLayout tagContainer, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNewsClose = ivNewsClose;
    this.sivNewsPic1 = sivNewsPic1;
    this.sivNewsPic2 = sivNewsPic2;
    this.sivNewsPic3 = sivNewsPic3;
    this.tagContainer = tagContainer;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsStyleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsStyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attachment happens through
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_style_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsStyleThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_news_close;
      ImageView ivNewsClose = rootView.findViewById(id);
      if (ivNewsClose == null) {
        break missingId;
      }

      // The three pictures use the distinct ids siv_news_pic1 to siv_news_pic3, unlike the single
      // siv_news_pic of the other news styles, so a layout with only siv_news_pic fails here.
      id = R.id.siv_news_pic1;
      View sivNewsPic1 = rootView.findViewById(id);
      if (sivNewsPic1 == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so if a later id is missing, this
      // wrapper is discarded along with the views already found.
      SimpleImageCentercropRoundcornerBinding binding_sivNewsPic1 = SimpleImageCentercropRoundcornerBinding.bind(sivNewsPic1);

      id = R.id.siv_news_pic2;
      View sivNewsPic2 = rootView.findViewById(id);
      if (sivNewsPic2 == null) {
        break missingId;
      }
      SimpleImageCentercropRoundcornerBinding binding_sivNewsPic2 = SimpleImageCentercropRoundcornerBinding.bind(sivNewsPic2);

      // Example: with pic1 and pic2 present but pic3 absent, two nested bindings already exist, id
      // is R.id.siv_news_pic3 at the break, and the message names siv_news_pic3.
      id = R.id.siv_news_pic3;
      View sivNewsPic3 = rootView.findViewById(id);
      if (sivNewsPic3 == null) {
        break missingId;
      }
      SimpleImageCentercropRoundcornerBinding binding_sivNewsPic3 = SimpleImageCentercropRoundcornerBinding.bind(sivNewsPic3);

      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The three picture bindings share one type, so the compiler cannot catch a swapped order;
      // they must stay in 1, 2, 3 order to land in sivNewsPic1 to sivNewsPic3. The root cast
      // requires a LinearLayout.
      return new ItemNewsStyleThreeBinding((LinearLayout) rootView, ivNewsClose, binding_sivNewsPic1,
          binding_sivNewsPic2, binding_sivNewsPic3, tagContainer, tvNewsTime, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
