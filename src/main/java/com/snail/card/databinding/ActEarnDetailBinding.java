/*
 * Binds the act_earn_detail layout: a nested common title binding, a MagicIndicator and a
 * ViewPager2. inflate builds the tree from the layout resource and calls bind on its root. bind
 * checks the three ids in order and either returns an instance whose fields are all non-null or
 * throws at the first id it cannot find.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActEarnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * Assigned from a generic findViewById, so a view of another class under mi_earnDetail_title
   * throws ClassCastException in bind.
   */
  @NonNull
  public final MagicIndicator miEarnDetailTitle;

  @NonNull
  public final ViewPager2 vpEarnDetailBody;

  private ActEarnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull MagicIndicator miEarnDetailTitle,
      @NonNull ViewPager2 vpEarnDetailBody) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.miEarnDetailTitle = miEarnDetailTitle;
    this.vpEarnDetailBody = vpEarnDetailBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, while a non-null parent still gives the root its layout parameters.
    View root = inflater.inflate(R.layout.act_earn_detail, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEarnDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup just tried, so a break leaves the missing one in it.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // Exceptions from CommonTitleBinding.bind propagate unchanged.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.mi_earnDetail_title;
      MagicIndicator miEarnDetailTitle = rootView.findViewById(id);
      if (miEarnDetailTitle == null) {
        break missingId;
      }

      id = R.id.vp_earnDetail_body;
      ViewPager2 vpEarnDetailBody = rootView.findViewById(id);
      if (vpEarnDetailBody == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout for the cast.
      return new ActEarnDetailBinding((LinearLayout) rootView, binding_commonTitle,
          miEarnDetailTitle, vpEarnDetailBody);
    }
    // getResourceName turns the remembered id into a package:type/entry string, such as
    // com.snail.card:id/vp_earnDetail_body, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
