/*
 * Binds fragment_store_recharge_view, exposing only its LinearLayout root; bind rejects null and
 * casts, with no child lookups.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class FragmentStoreRechargeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the root; anything inside it must be found through getRoot.
   */
  private FragmentStoreRechargeViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreRechargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreRechargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when asked, so the binding always wraps
    // the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_store_recharge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreRechargeViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here; the cast below would pass null through and the binding would
    // hold it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStoreRechargeViewBinding((LinearLayout) rootView);
  }
}
