/*
 * Wires the contact container view from the activity's layout into the activity's field and routes
 * its clicks to showFriendContactActivity; unbind later clears both.
 */
package com.tortetro.cjg.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class FriendAddActivity_ViewBinding<T extends FriendAddActivity> implements Unbinder {
  protected T target;

  private View friendContactContainerView;

  public FriendAddActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    // Throws with this description if the layout has no such view.
    view1 = Utils.findRequiredView(view, R.id.friend_contact_container, "field 'friendContactView' and method 'showFriendContactActivity'");
    target.friendContactView = view1;
    friendContactContainerView = view1;
    // Debouncing drops rapid repeat clicks.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showFriendContactActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendContactView = null;

    // The listener holds target, so clearing it releases the activity.
    friendContactContainerView.setOnClickListener(null);
    friendContactContainerView = null;

    this.target = null;
  }
}
