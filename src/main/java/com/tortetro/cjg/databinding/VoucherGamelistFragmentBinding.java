/*
 * Binds the voucher_gamelist_fragment layout, a LinearLayout root holding one GridView. inflate
 * builds the tree and calls bind, which finds the grid by id. If the grid is missing, bind throws
 * NullPointerException with its resource name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class VoucherGamelistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvGameList;

  /**
   * Private, so every instance comes from bind with a non-null grid.
   */
  private VoucherGamelistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvGameList) {
    this.rootView = rootView;
    this.gvGameList = gvGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherGamelistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherGamelistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; the view is attached by addView below, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.voucher_gamelist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherGamelistFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, so the grid need not be a direct
      // child.
      GridView gvGameList = rootView.findViewById(R.id.gv_game_list);
      if (gvGameList == null) {
        id = R.id.gv_game_list;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the grid was
      // found.
      return new VoucherGamelistFragmentBinding((LinearLayout) rootView, gvGameList);
    }
    // id is set only by the single break above, so this always names gv_game_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
