/*
 * Binds the dialog_spree_detail layout, whose root is a ClosableSlidingLayout. bind looks up ten
 * required children in a fixed order, wraps spree_logo in a SimpleImageNormalBinding, and throws a
 * NullPointerException naming the first ID it cannot find. Both inflate overloads create the tree
 * unattached and end in bind.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.BottomSheet.ClosableSlidingLayout;

public final class DialogSpreeDetailBinding implements ViewBinding {
  /**
   * Typed as ClosableSlidingLayout so getRoot returns it without a cast; bind fills it by casting
   * the given view.
   */
  @NonNull
  private final ClosableSlidingLayout rootView;

  @NonNull
  public final TextView deadTime;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final View exchangeDivider;

  @NonNull
  public final TextView spreeContent;

  @NonNull
  public final RelativeLayout spreeDetailContainer;

  @NonNull
  public final View spreeDivider;

  /**
   * Nested binding built from the spree_logo view, not the view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding spreeLogo;

  @NonNull
  public final TextView spreeRemain;

  @NonNull
  public final TextView spreeTitle;

  @NonNull
  public final TextView useMethod;

  private DialogSpreeDetailBinding(@NonNull ClosableSlidingLayout rootView,
      @NonNull TextView deadTime, @NonNull TextView exchange, @NonNull View exchangeDivider,
      @NonNull TextView spreeContent, @NonNull RelativeLayout spreeDetailContainer,
      @NonNull View spreeDivider, @NonNull SimpleImageNormalBinding spreeLogo,
      @NonNull TextView spreeRemain, @NonNull TextView spreeTitle, @NonNull TextView useMethod) {
    this.rootView = rootView;
    this.deadTime = deadTime;
    this.exchange = exchange;
    this.exchangeDivider = exchangeDivider;
    this.spreeContent = spreeContent;
    this.spreeDetailContainer = spreeDetailContainer;
    this.spreeDivider = spreeDivider;
    this.spreeLogo = spreeLogo;
    this.spreeRemain = spreeRemain;
    this.spreeTitle = spreeTitle;
    this.useMethod = useMethod;
  }

  @Override
  @NonNull
  public ClosableSlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpreeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpreeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_spree_detail, parent, false);
    // Attaching by hand needs a non-null parent; the one-argument overload passes false and never
    // reaches here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpreeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from dead_time through use_method in the order below; id is set before each one,
    // so a break leaves it on the first missing ID.
    missingId: {
      id = R.id.dead_time;
      TextView deadTime = rootView.findViewById(id);
      if (deadTime == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.exchange_divider;
      // exchange_divider and spree_divider are held as plain View, so a view of any type with
      // these IDs is accepted.
      View exchangeDivider = rootView.findViewById(id);
      if (exchangeDivider == null) {
        break missingId;
      }

      id = R.id.spree_content;
      TextView spreeContent = rootView.findViewById(id);
      if (spreeContent == null) {
        break missingId;
      }

      id = R.id.spree_detail_container;
      RelativeLayout spreeDetailContainer = rootView.findViewById(id);
      if (spreeDetailContainer == null) {
        break missingId;
      }

      id = R.id.spree_divider;
      View spreeDivider = rootView.findViewById(id);
      if (spreeDivider == null) {
        break missingId;
      }

      id = R.id.spree_logo;
      View spreeLogo = rootView.findViewById(id);
      if (spreeLogo == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a found view; it runs
      // before the remaining lookups, so it is created even if one of them then fails.
      SimpleImageNormalBinding binding_spreeLogo = SimpleImageNormalBinding.bind(spreeLogo);

      id = R.id.spree_remain;
      TextView spreeRemain = rootView.findViewById(id);
      if (spreeRemain == null) {
        break missingId;
      }

      id = R.id.spree_title;
      TextView spreeTitle = rootView.findViewById(id);
      if (spreeTitle == null) {
        break missingId;
      }

      id = R.id.use_method;
      TextView useMethod = rootView.findViewById(id);
      if (useMethod == null) {
        break missingId;
      }

      // The root must be a ClosableSlidingLayout; any other type fails in this cast.
      return new DialogSpreeDetailBinding((ClosableSlidingLayout) rootView, deadTime, exchange,
          exchangeDivider, spreeContent, spreeDetailContainer, spreeDivider, binding_spreeLogo,
          spreeRemain, spreeTitle, useMethod);
    }
    // Example: if only use_method is absent, nine lookups succeed, id ends as R.id.use_method and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
