/*
 * Binds fragment_pull_refresh_container, a FrameLayout root wrapping one PtrFrameLayout found by
 * ID. inflate creates the tree detached, optionally attaches it, then calls bind, which requires
 * that child.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class FragmentPullRefreshContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view found under the root, not the root itself; getRoot returns the FrameLayout around it.
   */
  @NonNull
  public final PtrFrameLayout refreshHeaderContainer;

  private FragmentPullRefreshContainerBinding(@NonNull FrameLayout rootView,
      @NonNull PtrFrameLayout refreshHeaderContainer) {
    this.rootView = rootView;
    this.refreshHeaderContainer = refreshHeaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullRefreshContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRefreshContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pull_refresh_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRefreshContainerBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure names refresh_header_container, reported through
    // its full resource name.
    missingId: {
      id = R.id.refresh_header_container;
      PtrFrameLayout refreshHeaderContainer = rootView.findViewById(id);
      if (refreshHeaderContainer == null) {
        break missingId;
      }

      return new FragmentPullRefreshContainerBinding((FrameLayout) rootView, refreshHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
