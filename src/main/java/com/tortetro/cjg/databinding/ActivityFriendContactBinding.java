/*
 * Binds the activity_friend_contact layout, whose RelativeLayout root must hold a single ListView;
 * inflate creates the tree and bind looks that list up by ID, throwing an exception with the
 * resource name when it is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityFriendContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvFriendContact;

  private ActivityFriendContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvFriendContact) {
    this.rootView = rootView;
    this.lvFriendContact = lvFriendContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params; attaching happens separately so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_friend_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendContactBinding bind(@NonNull View rootView) {
    int id;
    // If the list lookup yields null, control leaves this block and reaches the throw with id
    // still set to lv_friend_contact.
    missingId: {
      id = R.id.lv_friend_contact;
      ListView lvFriendContact = rootView.findViewById(id);
      if (lvFriendContact == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivityFriendContactBinding((RelativeLayout) rootView, lvFriendContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
