/*
 * Binds the dialog_choose_contact layout, a FrameLayout root with one ListView, lv_contact.
 * inflate creates the tree and bind finds and casts the list. A missing lv_contact is reported as
 * a NullPointerException naming that id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DialogChooseContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvContact;

  private DialogChooseContactBinding(@NonNull FrameLayout rootView, @NonNull ListView lvContact) {
    this.rootView = rootView;
    this.lvContact = lvContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used for layout params, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_choose_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.lv_contact;
      ListView lvContact = (ListView) rootView.findViewById(id);
      if (lvContact == null) {
        break missingId;
      }

      // The root must be a FrameLayout and lv_contact a ListView, or the casts throw
      // ClassCastException instead of the missing-view error.
      return new DialogChooseContactBinding((FrameLayout) rootView, lvContact);
    }
    // With a single lookup, id is always R.id.lv_contact when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
