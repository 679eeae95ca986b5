/*
 * Binds the item_drafts_adapter layout, rooted in a RelativeLayout, to eight typed child views: a
 * LinearLayout, a cover image, a bold title and five plain text views. Both inflate overloads end
 * in bind, which finds each child once by id in a fixed order and either returns a binding holding
 * all eight or throws naming the first id it could not find. The binding keeps nothing but these
 * final references, so an instance stays valid for as long as the view tree it was bound to.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;
import com.snail.card.widget.TextViewBold;

public final class ItemDraftsAdapterBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as the RelativeLayout that the layout's root must
   * be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RadiusImageView rivCover;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvPutBalance;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Private, so bind is the only way to build an instance and every instance holds views that were
   * all found.
   */
  private ItemDraftsAdapterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull RadiusImageView rivCover, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvPublish, @NonNull TextView tvPutBalance, @NonNull TextView tvStatus,
      @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.rivCover = rivCover;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPublish = tvPublish;
    this.tvPutBalance = tvPutBalance;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the inflated root; passing parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.item_drafts_adapter, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, which needs a non-null parent; a null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftsAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_btn;
      // Each lookup searches the whole subtree under rootView, and the first null stops the block
      // with id still holding that view's id.
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RadiusImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_putBalance;
      TextView tvPutBalance = rootView.findViewById(id);
      if (tvPutBalance == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findViewById casts to the declared type on assignment, so a view with this id that is not
      // a TextViewBold throws ClassCastException rather than yielding null.
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemDraftsAdapterBinding((RelativeLayout) rootView, llBtn, rivCover, tvDelete,
          tvEdit, tvPublish, tvPutBalance, tvStatus, tvTitle);
    }
    // The id kept from the failed step is turned into its resource name for the message, e.g. a
    // missing ll_btn is reported by that name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
