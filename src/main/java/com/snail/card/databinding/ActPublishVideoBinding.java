/*
 * Binds the act_publish_video layout to sixteen typed final fields: a nested title binding, seven
 * SuperItem rows and a set of text, image and container views. Both inflate overloads inflate the
 * layout unattached, optionally add it to the given parent, and pass the root to bind. bind looks
 * each id up in a fixed order and wraps the title view in its own binding. It throws naming the
 * first absent id, and otherwise builds one instance through the private constructor.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.SuperItem;
import com.snail.card.widget.TextViewBold;

public final class ActPublishVideoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CommonTitleBinding made from the view at common_title, not that view itself.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final SuperItem itemAddThemePackage;

  @NonNull
  public final SuperItem itemDailyInvestment;

  @NonNull
  public final SuperItem itemMarketPerson;

  @NonNull
  public final SuperItem itemStartMarketTime;

  @NonNull
  public final SuperItem itemStopMarketTime;

  @NonNull
  public final SuperItem itemTop;

  @NonNull
  public final SuperItem itemWatchFree;

  @NonNull
  public final ImageView ivMultipleChoices;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlMultipleChoices;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMultipleChoices;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextViewBold tvPublish;

  @NonNull
  public final TextViewBold tvSaveDraft;

  /**
   * Private so instances come only from bind, which has already proved every argument non-null;
   * the constructor itself does no checks.
   */
  private ActPublishVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull SuperItem itemAddThemePackage,
      @NonNull SuperItem itemDailyInvestment, @NonNull SuperItem itemMarketPerson,
      @NonNull SuperItem itemStartMarketTime, @NonNull SuperItem itemStopMarketTime,
      @NonNull SuperItem itemTop, @NonNull SuperItem itemWatchFree,
      @NonNull ImageView ivMultipleChoices, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout rlMultipleChoices, @NonNull TextView tvExplain,
      @NonNull TextView tvMultipleChoices, @NonNull TextView tvNum, @NonNull TextViewBold tvPublish,
      @NonNull TextViewBold tvSaveDraft) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.itemAddThemePackage = itemAddThemePackage;
    this.itemDailyInvestment = itemDailyInvestment;
    this.itemMarketPerson = itemMarketPerson;
    this.itemStartMarketTime = itemStartMarketTime;
    this.itemStopMarketTime = itemStopMarketTime;
    this.itemTop = itemTop;
    this.itemWatchFree = itemWatchFree;
    this.ivMultipleChoices = ivMultipleChoices;
    this.llTag = llTag;
    this.rlMultipleChoices = rlMultipleChoices;
    this.tvExplain = tvExplain;
    this.tvMultipleChoices = tvMultipleChoices;
    this.tvNum = tvNum;
    this.tvPublish = tvPublish;
    this.tvSaveDraft = tvSaveDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching even when a parent is given; the parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.act_publish_video, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPublishVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_title;
      // Looked up as a plain View because it is handed to CommonTitleBinding.bind rather than
      // stored; errors raised inside that call propagate out of bind as they are.
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // Made before the later checks, so a missing later view drops this binding along with the
      // rest.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      // Checks run in this order and stop at the first absent view; with item_top and tv_num both
      // missing, id holds item_top at the break and only it is reported.
      id = R.id.item_add_theme_package;
      SuperItem itemAddThemePackage = rootView.findViewById(id);
      if (itemAddThemePackage == null) {
        break missingId;
      }

      id = R.id.item_daily_investment;
      SuperItem itemDailyInvestment = rootView.findViewById(id);
      if (itemDailyInvestment == null) {
        break missingId;
      }

      id = R.id.item_market_person;
      SuperItem itemMarketPerson = rootView.findViewById(id);
      if (itemMarketPerson == null) {
        break missingId;
      }

      id = R.id.item_start_market_time;
      SuperItem itemStartMarketTime = rootView.findViewById(id);
      if (itemStartMarketTime == null) {
        break missingId;
      }

      id = R.id.item_stop_market_time;
      SuperItem itemStopMarketTime = rootView.findViewById(id);
      if (itemStopMarketTime == null) {
        break missingId;
      }

      id = R.id.item_top;
      SuperItem itemTop = rootView.findViewById(id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.item_watch_free;
      SuperItem itemWatchFree = rootView.findViewById(id);
      if (itemWatchFree == null) {
        break missingId;
      }

      id = R.id.iv_multiple_choices;
      ImageView ivMultipleChoices = rootView.findViewById(id);
      if (ivMultipleChoices == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_multiple_choices;
      RelativeLayout rlMultipleChoices = rootView.findViewById(id);
      if (rlMultipleChoices == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_multiple_choices;
      TextView tvMultipleChoices = rootView.findViewById(id);
      if (tvMultipleChoices == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextViewBold tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextViewBold tvSaveDraft = rootView.findViewById(id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActPublishVideoBinding((LinearLayout) rootView, binding_commonTitle,
          itemAddThemePackage, itemDailyInvestment, itemMarketPerson, itemStartMarketTime,
          itemStopMarketTime, itemTop, itemWatchFree, ivMultipleChoices, llTag, rlMultipleChoices,
          tvExplain, tvMultipleChoices, tvNum, tvPublish, tvSaveDraft);
    }
    // getResourceName turns the int id into a name such as package:id/item_top for the message. id
    // is set before every lookup, so it names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
