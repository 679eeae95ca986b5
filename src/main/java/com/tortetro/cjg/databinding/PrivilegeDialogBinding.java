/*
 * Holds typed references to the privilege_dialog layout, whose root is a LinearLayout that also
 * serves as dialogLayout. Children are a TextView named btnOpen, a LoadMoreListView and two title
 * TextViews. Both inflate overloads end in bind, which looks up four ids in order and throws
 * NullPointerException naming the first missing one. A returned instance therefore has every field
 * non-null, and dialogLayout and getRoot refer to the same view.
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
import com.tortetro.cjg.common.widget.LoadMoreListView;

public final class PrivilegeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpen;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LoadMoreListView lvPrivilegeAwards;

  @NonNull
  public final TextView tvNotopenTitle;

  @NonNull
  public final TextView tvOpenTitle;

  private PrivilegeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen,
      @NonNull LinearLayout dialogLayout, @NonNull LoadMoreListView lvPrivilegeAwards,
      @NonNull TextView tvNotopenTitle, @NonNull TextView tvOpenTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.dialogLayout = dialogLayout;
    this.lvPrivilegeAwards = lvPrivilegeAwards;
    this.tvNotopenTitle = tvNotopenTitle;
    this.tvOpenTitle = tvOpenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.privilege_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_open;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      // Taken from the root, not looked up; the cast runs after the btn_open check, so a wrong
      // root type throws ClassCastException only once btn_open has been found.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.lv_privilege_awards;
      // The found view is typed as LoadMoreListView, so a view with this id of another type makes
      // the assignment throw ClassCastException.
      LoadMoreListView lvPrivilegeAwards = rootView.findViewById(id);
      if (lvPrivilegeAwards == null) {
        break missingId;
      }

      id = R.id.tv_notopen_title;
      TextView tvNotopenTitle = rootView.findViewById(id);
      if (tvNotopenTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      TextView tvOpenTitle = rootView.findViewById(id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      return new PrivilegeDialogBinding((LinearLayout) rootView, btnOpen, dialogLayout,
          lvPrivilegeAwards, tvNotopenTitle, tvOpenTitle);
    }
    // Reached only by a break; id then holds whichever of the four looked-up ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
