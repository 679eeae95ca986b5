/*
 * Binds the R.layout.dialog_news_ignore tree, whose RelativeLayout root is stored twice: as
 * rootView and as rlOutsideBackground. Most fields are found by id in a fixed order, with a break
 * to the error path at the first null. viewLine is instead a nested binding built by handing the
 * found view to CommonHorizontalLineBinding.bind. Any failure there comes from that class rather
 * than from the id check here.
 */
package com.tortetro.cjg.databinding;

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

import com.tortetro.cjg.R;
import com.tortetro.cjg.news.widget.flowlayout.TagFlowLayout;

public final class DialogNewsIgnoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView even though the name suggests a button; it is looked up as a TextView below.
   */
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TagFlowLayout gvIgnoreContent;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Not looked up by id; it is the same instance as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout rlOutsideBackground;

  @NonNull
  public final RelativeLayout rlParentForAnimate;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvChooseTip;

  /**
   * Holds a binding object rather than a View, so its own fields are reached through it.
   */
  @NonNull
  public final CommonHorizontalLineBinding viewLine;

  private DialogNewsIgnoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
      @NonNull TagFlowLayout gvIgnoreContent, @NonNull ImageView ivTriangle,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlOutsideBackground,
      @NonNull RelativeLayout rlParentForAnimate, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvChooseNum, @NonNull TextView tvChooseTip,
      @NonNull CommonHorizontalLineBinding viewLine) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.gvIgnoreContent = gvIgnoreContent;
    this.ivTriangle = ivTriangle;
    this.rlContent = rlContent;
    this.rlOutsideBackground = rlOutsideBackground;
    this.rlParentForAnimate = rlParentForAnimate;
    this.titleContainer = titleContainer;
    this.tvChooseNum = tvChooseNum;
    this.tvChooseTip = tvChooseTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsIgnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsIgnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_news_ignore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsIgnoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.gv_ignore_content;
      TagFlowLayout gvIgnoreContent = rootView.findViewById(id);
      if (gvIgnoreContent == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Takes the root itself, so no id check or break applies to this field. The cast shares the
      // RelativeLayout assumption made again when the object is built below.
      RelativeLayout rlOutsideBackground = (RelativeLayout) rootView;

      id = R.id.rlParentForAnimate;
      RelativeLayout rlParentForAnimate = rootView.findViewById(id);
      if (rlParentForAnimate == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      TextView tvChooseNum = rootView.findViewById(id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_tip;
      TextView tvChooseTip = rootView.findViewById(id);
      if (tvChooseTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Found as a plain View because it is handed to another binding's bind rather than stored
      // directly. The null check here only proves that the view_line id exists.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // Runs only after viewLine is non-null, so a missing view_line is reported here by its own
      // id. Anything missing inside it is left to CommonHorizontalLineBinding.bind.
      CommonHorizontalLineBinding binding_viewLine = CommonHorizontalLineBinding.bind(viewLine);

      // The same rootView is passed as both the root and rlOutsideBackground. If the root is not a
      // RelativeLayout, the earlier cast for rlOutsideBackground has already thrown
      // ClassCastException.
      return new DialogNewsIgnoreBinding((RelativeLayout) rootView, btnSure, gvIgnoreContent,
          ivTriangle, rlContent, rlOutsideBackground, rlParentForAnimate, titleContainer,
          tvChooseNum, tvChooseTip, binding_viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
