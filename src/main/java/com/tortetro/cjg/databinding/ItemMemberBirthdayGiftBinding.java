/*
 * Wraps item_member_birthday_gift, a LinearLayout root with two TextView children, tv_birthday_des
 * and tv_level. Both inflate overloads build the tree and call bind, which looks up the two
 * children in that order and either returns the holder or throws naming the first id it could not
 * find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemMemberBirthdayGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBirthdayDes;

  @NonNull
  public final TextView tvLevel;

  private ItemMemberBirthdayGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBirthdayDes, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvBirthdayDes = tvBirthdayDes;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root with parent.addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_member_birthday_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBirthdayGiftBinding bind(@NonNull View rootView) {
    int id;
    // The check order decides the error: with both children absent, only tv_birthday_des is
    // reported, since the block breaks at the first null.
    missingId: {
      id = R.id.tv_birthday_des;
      TextView tvBirthdayDes = rootView.findViewById(id);
      if (tvBirthdayDes == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new ItemMemberBirthdayGiftBinding((LinearLayout) rootView, tvBirthdayDes, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
