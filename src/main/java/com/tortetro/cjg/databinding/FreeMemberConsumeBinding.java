/*
 * Binds the free_member_consume layout, whose FrameLayout root holds image, text, layout and
 * HRecyclerView children plus one included subtree. inflate creates the tree and hands its root to
 * bind, which resolves fourteen child ids in a fixed order and either builds the binding or throws
 * on the first missing one. The bg_empty_comm child is not kept as a view but wrapped in its own
 * SimpleImageNormalBinding, so callers reach its contents through that object. All fields are
 * final and set once in the private constructor, whose only caller is bind.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.HRecyclerView;

public final class FreeMemberConsumeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aboutConsumeCommunicate;

  @NonNull
  public final ImageView aboutConsumeGame;

  /**
   * Holds the binding built from the bg_empty_comm view, not the view itself, so its own children
   * are reached through this object.
   */
  @NonNull
  public final SimpleImageNormalBinding bgEmptyComm;

  @NonNull
  public final ImageView bgEmptyGame;

  @NonNull
  public final TextView bindNow;

  @NonNull
  public final TextView bindNowDes;

  @NonNull
  public final FrameLayout consumeLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final HRecyclerView rvConsumeCommunicate;

  @NonNull
  public final HRecyclerView rvConsumeGame;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvConsumeCommunicate;

  @NonNull
  public final TextView tvConsumeGame;

  private FreeMemberConsumeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView aboutConsumeCommunicate, @NonNull ImageView aboutConsumeGame,
      @NonNull SimpleImageNormalBinding bgEmptyComm, @NonNull ImageView bgEmptyGame,
      @NonNull TextView bindNow, @NonNull TextView bindNowDes,
      @NonNull FrameLayout consumeLayout, @NonNull FrameLayout emptyLayout,
      @NonNull LinearLayout item, @NonNull HRecyclerView rvConsumeCommunicate,
      @NonNull HRecyclerView rvConsumeGame, @NonNull LinearLayout tabLayout,
      @NonNull TextView tvConsumeCommunicate, @NonNull TextView tvConsumeGame) {
    this.rootView = rootView;
    this.aboutConsumeCommunicate = aboutConsumeCommunicate;
    this.aboutConsumeGame = aboutConsumeGame;
    this.bgEmptyComm = bgEmptyComm;
    this.bgEmptyGame = bgEmptyGame;
    this.bindNow = bindNow;
    this.bindNowDes = bindNowDes;
    this.consumeLayout = consumeLayout;
    this.emptyLayout = emptyLayout;
    this.item = item;
    this.rvConsumeCommunicate = rvConsumeCommunicate;
    this.rvConsumeGame = rvConsumeGame;
    this.tabLayout = tabLayout;
    this.tvConsumeCommunicate = tvConsumeCommunicate;
    this.tvConsumeGame = tvConsumeGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeMemberConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeMemberConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. false keeps the returned view the layout root, so bind
    // can cast it to FrameLayout, and addView then needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.free_member_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeMemberConsumeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when any check breaks out, id still names the
    // view that was not found. With both bind_now and tab_layout absent, the lookups stop at
    // bind_now and never try tab_layout.
    missingId: {
      id = R.id.about_consume_communicate;
      ImageView aboutConsumeCommunicate = (ImageView) rootView.findViewById(id);
      if (aboutConsumeCommunicate == null) {
        break missingId;
      }

      id = R.id.about_consume_game;
      ImageView aboutConsumeGame = (ImageView) rootView.findViewById(id);
      if (aboutConsumeGame == null) {
        break missingId;
      }

      id = R.id.bg_empty_comm;
      View bgEmptyComm = rootView.findViewById(id);
      if (bgEmptyComm == null) {
        break missingId;
      }
      // Reached only when bg_empty_comm was found, so the nested bind call gets a non-null view.
      // It runs before the remaining lookups, so if it throws, no later id is checked.
      SimpleImageNormalBinding bgEmptyCommBinding = SimpleImageNormalBinding.bind(bgEmptyComm);

      id = R.id.bg_empty_game;
      ImageView bgEmptyGame = (ImageView) rootView.findViewById(id);
      if (bgEmptyGame == null) {
        break missingId;
      }

      id = R.id.bind_now;
      TextView bindNow = (TextView) rootView.findViewById(id);
      if (bindNow == null) {
        break missingId;
      }

      id = R.id.bind_now_des;
      TextView bindNowDes = (TextView) rootView.findViewById(id);
      if (bindNowDes == null) {
        break missingId;
      }

      id = R.id.consume_layout;
      FrameLayout consumeLayout = (FrameLayout) rootView.findViewById(id);
      if (consumeLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = (FrameLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = (LinearLayout) rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.rv_consume_communicate;
      HRecyclerView rvConsumeCommunicate = (HRecyclerView) rootView.findViewById(id);
      if (rvConsumeCommunicate == null) {
        break missingId;
      }

      id = R.id.rv_consume_game;
      HRecyclerView rvConsumeGame = (HRecyclerView) rootView.findViewById(id);
      if (rvConsumeGame == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = (LinearLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_consume_communicate;
      TextView tvConsumeCommunicate = (TextView) rootView.findViewById(id);
      if (tvConsumeCommunicate == null) {
        break missingId;
      }

      id = R.id.tv_consume_game;
      TextView tvConsumeGame = (TextView) rootView.findViewById(id);
      if (tvConsumeGame == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout. Any other root type ends in
      // a ClassCastException here, after all fourteen lookups have passed.
      return new FreeMemberConsumeBinding((FrameLayout) rootView, aboutConsumeCommunicate,
          aboutConsumeGame, bgEmptyCommBinding, bgEmptyGame, bindNow, bindNowDes, consumeLayout,
          emptyLayout, item, rvConsumeCommunicate, rvConsumeGame, tabLayout, tvConsumeCommunicate,
          tvConsumeGame);
    }
    // getResourceName yields the full package:type/entry name, e.g.
    // com.tortetro.cjg:id/tab_layout when tab_layout is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
