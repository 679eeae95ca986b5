/*
 * Binds the collection_header layout, whose LinearLayout root is also exposed as innerHeaderView.
 * The image child is an included sub-layout wrapped in a nested SimpleImageNormalBinding. bind
 * walks the ids in a fixed order: desc, expand_collapse, image, second_expandable_text, title and
 * title_second. It stops at the first one that is absent and throws a NullPointerException naming
 * it.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.ExpandableTextView;

public final class CollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView desc;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Nested binding rooted at the view found at image, giving access to the views inside that
   * sub-layout.
   */
  @NonNull
  public final SimpleImageNormalBinding image;

  /**
   * Same object as the root; bind makes no lookup for it.
   */
  @NonNull
  public final LinearLayout innerHeaderView;

  @NonNull
  public final TextView secondExpandableText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSecond;

  private CollectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView desc, @NonNull ImageButton expandCollapse,
      @NonNull SimpleImageNormalBinding image, @NonNull LinearLayout innerHeaderView,
      @NonNull TextView secondExpandableText, @NonNull TextView title,
      @NonNull TextView titleSecond) {
    this.rootView = rootView;
    this.desc = desc;
    this.expandCollapse = expandCollapse;
    this.image = image;
    this.innerHeaderView = innerHeaderView;
    this.secondExpandableText = secondExpandableText;
    this.title = title;
    this.titleSecond = titleSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still set to the failed lookup, which the code after the
    // block turns into a name.
    missingId: {
      id = R.id.desc;
      ExpandableTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.image;
      // Fetched as a plain View because it is only used as the root of the nested binding.
      View image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      SimpleImageNormalBinding binding_image = SimpleImageNormalBinding.bind(image);

      // A cast rather than a lookup, so it can never take the missing-id path. A root that is not
      // a LinearLayout throws ClassCastException here, after desc, expand_collapse and image have
      // been found.
      LinearLayout innerHeaderView = (LinearLayout) rootView;

      id = R.id.second_expandable_text;
      TextView secondExpandableText = rootView.findViewById(id);
      if (secondExpandableText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_second;
      TextView titleSecond = rootView.findViewById(id);
      if (titleSecond == null) {
        break missingId;
      }

      // The root cast repeats the one made for innerHeaderView, so both fields hold the same
      // object.
      return new CollectionHeaderBinding((LinearLayout) rootView, desc, expandCollapse,
          binding_image, innerHeaderView, secondExpandableText, title, titleSecond);
    }
    // Example: if title_second is the only absent view, every earlier check passed, so id is
    // R.id.title_second and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
