/*
 * Gives typed access to the views of the act_setting layout. The inflate overloads create the tree
 * and pass its root to bind. bind finds nine required children in a fixed order and wraps the
 * common_title child in a nested CommonTitleBinding. It then hands everything to the private
 * constructor. The first missing child stops binding and raises an exception that names it, and
 * all fields are final once built.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.SuperItem;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Top element of act_setting, returned by getRoot. bind requires the layout's top element to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a raw view: bind wraps the common_title child with
   * CommonTitleBinding.bind before passing it in.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final SuperItem itemSetAccount;

  @NonNull
  public final SuperItem itemSetEdit;

  @NonNull
  public final SuperItem itemSetHelp;

  @NonNull
  public final SuperItem itemSetPromotion;

  @NonNull
  public final SuperItem itemSetUs;

  /**
   * Only the reference is kept here; nothing in this class reads or changes its scroll state.
   */
  @NonNull
  public final ScrollView setScrollView;

  @NonNull
  public final TextView tvSdkVersion;

  @NonNull
  public final TextView tvSetLoginOut;

  private ActSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull SuperItem itemSetAccount,
      @NonNull SuperItem itemSetEdit, @NonNull SuperItem itemSetHelp,
      @NonNull SuperItem itemSetPromotion, @NonNull SuperItem itemSetUs,
      @NonNull ScrollView setScrollView, @NonNull TextView tvSdkVersion,
      @NonNull TextView tvSetLoginOut) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.itemSetAccount = itemSetAccount;
    this.itemSetEdit = itemSetEdit;
    this.itemSetHelp = itemSetHelp;
    this.itemSetPromotion = itemSetPromotion;
    this.itemSetUs = itemSetUs;
    this.setScrollView = setScrollView;
    this.tvSdkVersion = tvSdkVersion;
    this.tvSetLoginOut = tvSetLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done separately below,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.common_title;
      // Looked up as a plain View; its typed wrapper is made only after the null check, so
      // CommonTitleBinding.bind never sees null.
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // Built before the other eight lookups. If one of those then fails, this nested binding is
      // discarded with the exception.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.item_set_account;
      // The lookup result is assigned to the SuperItem type without an explicit cast, so the view
      // found under this id must actually be a SuperItem.
      SuperItem itemSetAccount = rootView.findViewById(id);
      if (itemSetAccount == null) {
        break missingId;
      }

      id = R.id.item_set_edit;
      SuperItem itemSetEdit = rootView.findViewById(id);
      if (itemSetEdit == null) {
        break missingId;
      }

      id = R.id.item_set_help;
      SuperItem itemSetHelp = rootView.findViewById(id);
      if (itemSetHelp == null) {
        break missingId;
      }

      id = R.id.item_set_promotion;
      SuperItem itemSetPromotion = rootView.findViewById(id);
      if (itemSetPromotion == null) {
        break missingId;
      }

      id = R.id.item_set_us;
      SuperItem itemSetUs = rootView.findViewById(id);
      if (itemSetUs == null) {
        break missingId;
      }

      // Each break leaves the failing id in id. A missing set_scrollView is therefore reported by
      // name, and tv_sdk_version and tv_set_loginOut are never looked up.
      id = R.id.set_scrollView;
      ScrollView setScrollView = rootView.findViewById(id);
      if (setScrollView == null) {
        break missingId;
      }

      id = R.id.tv_sdk_version;
      TextView tvSdkVersion = rootView.findViewById(id);
      if (tvSdkVersion == null) {
        break missingId;
      }

      id = R.id.tv_set_loginOut;
      TextView tvSetLoginOut = rootView.findViewById(id);
      if (tvSetLoginOut == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root passed in has another type.
      return new ActSettingBinding((LinearLayout) rootView, binding_commonTitle, itemSetAccount,
          itemSetEdit, itemSetHelp, itemSetPromotion, itemSetUs, setScrollView, tvSdkVersion,
          tvSetLoginOut);
    }
    // getResourceName yields package:id/entry for the stored id. A missing tv_set_loginOut, for
    // example, produces a message ending in id/tv_set_loginOut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
