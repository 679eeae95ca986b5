/*
 * Gives typed access to the act_edit_detail layout: a nested title binding and four SuperItem
 * rows. inflate creates the view tree from the layout resource and passes the root to bind. bind
 * looks up each required id in a fixed order and returns an instance only when all of them
 * resolve; otherwise it throws naming the first id it could not find. The resulting object holds
 * nothing but these final references.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.SuperItem;

public final class ActEditDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * The four SuperItem fields are taken from a generic findViewById, so a view of another class
   * under one of these ids throws ClassCastException in bind.
   */
  @NonNull
  public final SuperItem itemEditDetailArea;

  @NonNull
  public final SuperItem itemEditDetailAttention;

  @NonNull
  public final SuperItem itemEditDetailHead;

  @NonNull
  public final SuperItem itemEditDetailName;

  private ActEditDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull SuperItem itemEditDetailArea,
      @NonNull SuperItem itemEditDetailAttention, @NonNull SuperItem itemEditDetailHead,
      @NonNull SuperItem itemEditDetailName) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.itemEditDetailArea = itemEditDetailArea;
    this.itemEditDetailAttention = itemEditDetailAttention;
    this.itemEditDetailHead = itemEditDetailHead;
    this.itemEditDetailName = itemEditDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers the attach to the lines below, while a non-null parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.act_edit_detail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, and any exception it throws
      // leaves this method uncaught.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.item_editDetail_area;
      SuperItem itemEditDetailArea = rootView.findViewById(id);
      if (itemEditDetailArea == null) {
        break missingId;
      }

      id = R.id.item_editDetail_attention;
      SuperItem itemEditDetailAttention = rootView.findViewById(id);
      if (itemEditDetailAttention == null) {
        break missingId;
      }

      id = R.id.item_editDetail_head;
      SuperItem itemEditDetailHead = rootView.findViewById(id);
      if (itemEditDetailHead == null) {
        break missingId;
      }

      id = R.id.item_editDetail_name;
      SuperItem itemEditDetailName = rootView.findViewById(id);
      if (itemEditDetailName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout for this cast.
      return new ActEditDetailBinding((LinearLayout) rootView, binding_commonTitle,
          itemEditDetailArea, itemEditDetailAttention, itemEditDetailHead, itemEditDetailName);
    }
    // Example: if item_editDetail_head is absent, the break happens with id set to it and the
    // message ends with a name such as com.snail.card:id/item_editDetail_head;
    // item_editDetail_name is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
