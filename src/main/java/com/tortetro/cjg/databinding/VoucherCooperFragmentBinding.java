/*
 * Binds the voucher_cooper_fragment layout, which nests a separately bound header inside a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds a
 * ScrollView, a FullListView, the header's root view and a tip TextView, in that order. The header
 * root is passed to VoucherCooperFragmentHeaderBinding.bind, so callers reach the header's widgets
 * through the voucherCooperFragmentHeader field. A failure in either binding throws
 * NullPointerException naming the missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.widget.FullListView;

public final class VoucherCooperFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final FullListView lvSupportGame;

  /**
   * This field holds a nested binding, not a view; use voucherCooperFragmentHeader.getRoot() to
   * reach the header's RelativeLayout.
   */
  @NonNull
  public final VoucherCooperFragmentHeaderBinding voucherCooperFragmentHeader;

  @NonNull
  public final TextView voucherCooperUseTip;

  private VoucherCooperFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView contentLayout, @NonNull FullListView lvSupportGame,
      @NonNull VoucherCooperFragmentHeaderBinding voucherCooperFragmentHeader,
      @NonNull TextView voucherCooperUseTip) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lvSupportGame = lvSupportGame;
    this.voucherCooperFragmentHeader = voucherCooperFragmentHeader;
    this.voucherCooperUseTip = voucherCooperUseTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCooperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCooperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent only supplies LayoutParams. When
    // attachToParent is true, the view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.voucher_cooper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCooperFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order of the checks sets which id the error names: content_layout, lv_support_game,
      // the header, then voucher_cooper_use_tip.
      ScrollView contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        id = R.id.content_layout;
        break missingId;
      }

      FullListView lvSupportGame = rootView.findViewById(R.id.lv_support_game);
      if (lvSupportGame == null) {
        id = R.id.lv_support_game;
        break missingId;
      }

      // The header root is fetched as a plain View because only the nested binding knows its
      // concrete type and children.
      View voucherCooperFragmentHeader = rootView.findViewById(R.id.voucher_cooper_fragment_header);
      if (voucherCooperFragmentHeader == null) {
        id = R.id.voucher_cooper_fragment_header;
        break missingId;
      }
      // The nested bind checks all fourteen header children and throws its own
      // NullPointerException if one is missing. A broken header is therefore reported before
      // voucher_cooper_use_tip is even looked up.
      VoucherCooperFragmentHeaderBinding binding_voucherCooperFragmentHeader = VoucherCooperFragmentHeaderBinding.bind(voucherCooperFragmentHeader);

      TextView voucherCooperUseTip = rootView.findViewById(R.id.voucher_cooper_use_tip);
      if (voucherCooperUseTip == null) {
        id = R.id.voucher_cooper_use_tip;
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException, not as a missing-id error.
      return new VoucherCooperFragmentBinding((RelativeLayout) rootView, contentLayout,
          lvSupportGame, binding_voucherCooperFragmentHeader, voucherCooperUseTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
