/*
 * Binds the item_interest layout, a RelativeLayout root with an image, two RadiusImageView covers
 * and a name text view. The inflate overloads pass the new root to bind, which looks up the four
 * children by id in field order and either returns the binding or throws naming the first id not
 * found. The two covers are distinct views with their own ids, riv_interest_cover and
 * riv_interest_cover2, so the layout must contain both.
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
import com.snail.card.widget.RadiusImageView;

public final class ItemInterestBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInterestImg;

  @NonNull
  public final RadiusImageView rivInterestCover;

  @NonNull
  public final RadiusImageView rivInterestCover2;

  @NonNull
  public final TextView tvInterestName;

  /**
   * Private, so instances only exist once bind has found all four views.
   */
  private ItemInterestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInterestImg,
      @NonNull RadiusImageView rivInterestCover, @NonNull RadiusImageView rivInterestCover2,
      @NonNull TextView tvInterestName) {
    this.rootView = rootView;
    this.ivInterestImg = ivInterestImg;
    this.rivInterestCover = rivInterestCover;
    this.rivInterestCover2 = rivInterestCover2;
    this.tvInterestName = tvInterestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the call returns the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_interest, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_interest_img;
      ImageView ivInterestImg = rootView.findViewById(id);
      if (ivInterestImg == null) {
        break missingId;
      }

      id = R.id.riv_interest_cover;
      // Each lookup searches the whole subtree; a null stops the block with id holding the missing
      // view's id.
      RadiusImageView rivInterestCover = rootView.findViewById(id);
      if (rivInterestCover == null) {
        break missingId;
      }

      id = R.id.riv_interest_cover2;
      // Looked up separately from the first cover; if only this one is missing, the message names
      // riv_interest_cover2.
      RadiusImageView rivInterestCover2 = rootView.findViewById(id);
      if (rivInterestCover2 == null) {
        break missingId;
      }

      id = R.id.tv_interest_name;
      TextView tvInterestName = rootView.findViewById(id);
      if (tvInterestName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemInterestBinding((RelativeLayout) rootView, ivInterestImg, rivInterestCover,
          rivInterestCover2, tvInterestName);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
