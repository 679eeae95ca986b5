/*
 * Finds each view the consume holder needs inside an inflated view and stores it in that holder's
 * package-level fields, and later clears them again. The constructor does every lookup at once
 * through ButterKnife's Utils helpers, which throw when a required id is absent or its view has
 * the wrong class. unbind nulls the same fields and then the stored target, so it works once per
 * binding and a second call fails.
 */
package com.tortetro.cjg.free;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.HRecyclerView;

public class FreeFragment$ConsumeViewHolder_ViewBinding<T extends FreeFragment.ConsumeViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the root searched for every id and target is the holder whose fields are filled; the
   * quoted field names only label the error raised when a lookup fails.
   */
  public FreeFragment$ConsumeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.consumeCommunicateView = Utils.findRequiredViewAsType(source, R.id.tv_consume_communicate, "field 'consumeCommunicateView'", TextView.class);
    target.consumeGameView = Utils.findRequiredViewAsType(source, R.id.tv_consume_game, "field 'consumeGameView'", TextView.class);
    target.rvConsumeCommunicate = Utils.findRequiredViewAsType(source, R.id.rv_consume_communicate, "field 'rvConsumeCommunicate'", HRecyclerView.class);
    target.rvConsumeGame = Utils.findRequiredViewAsType(source, R.id.rv_consume_game, "field 'rvConsumeGame'", HRecyclerView.class);
    // emptyLayout and consumeLayout are stored as plain View with no class check, since the holder
    // declares them as View.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.bind_now_des = Utils.findRequiredViewAsType(source, R.id.bind_now_des, "field 'bind_now_des'", TextView.class);
    target.bind_now = Utils.findRequiredViewAsType(source, R.id.bind_now, "field 'bind_now'", TextView.class);
    target.consumeLayout = Utils.findRequiredView(source, R.id.consume_layout, "field 'consumeLayout'");
    target.bgEmptyComm = Utils.findRequiredViewAsType(source, R.id.bg_empty_comm, "field 'bgEmptyComm'", FSSimpleImageView.class);
    target.bgEmptyGame = Utils.findRequiredViewAsType(source, R.id.bg_empty_game, "field 'bgEmptyGame'", ImageView.class);
    target.about_consume_communicate = Utils.findRequiredView(source, R.id.about_consume_communicate, "field 'about_consume_communicate'");
    target.about_consume_game = Utils.findRequiredView(source, R.id.about_consume_game, "field 'about_consume_game'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call stops here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.consumeCommunicateView = null;
    target.consumeGameView = null;
    target.rvConsumeCommunicate = null;
    target.rvConsumeGame = null;
    target.emptyLayout = null;
    target.bind_now_des = null;
    target.bind_now = null;
    target.consumeLayout = null;
    target.bgEmptyComm = null;
    target.bgEmptyGame = null;
    target.about_consume_communicate = null;
    target.about_consume_game = null;

    // Clearing the stored target drops this binding's reference to the holder and arms the check
    // above for any later call.
    this.target = null;
  }
}
