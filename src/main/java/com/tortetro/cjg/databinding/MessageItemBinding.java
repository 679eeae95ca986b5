/*
 * Binds the message_item layout, a LinearLayout row, to typed fields for its title, time, header,
 * expandable content text and an expand/collapse button, plus two nested LinearLayouts and a
 * second text view. The ico child is not stored as a view but wrapped in its own
 * SimpleImageNormalBinding, so callers reach its parts through that object. bind looks up the nine
 * children in a fixed order and stops at the first missing one, throwing with its resource name.
 * Both inflate overloads end in bind.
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

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * This is a nested binding for the included ico view, built by SimpleImageNormalBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final SimpleImageNormalBinding ico;

  @NonNull
  public final LinearLayout layoutCallReturn;

  @NonNull
  public final LinearLayout pushArea;

  @NonNull
  public final TextView secondExpandableText;

  /**
   * The field is typed as ExpandableTextView, so the cast in bind fails with ClassCastException if
   * the view found under tv_content is not that class.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvContentHeader;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton expandCollapse,
      @NonNull SimpleImageNormalBinding ico, @NonNull LinearLayout layoutCallReturn,
      @NonNull LinearLayout pushArea, @NonNull TextView secondExpandableText,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvContentHeader,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.ico = ico;
    this.layoutCallReturn = layoutCallReturn;
    this.pushArea = pushArea;
    this.secondExpandableText = secondExpandableText;
    this.tvContent = tvContent;
    this.tvContentHeader = tvContentHeader;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but not attached, so layout params come from the
    // parent. addView then attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up. When a lookup returns null, the break skips to
    // the error path with id still set to that view's ID.
    int id;
    missingId: {
      id = R.id.expand_collapse;
      ImageButton expandCollapse = (ImageButton) rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.ico;
      View ico = rootView.findViewById(id);
      if (ico == null) {
        break missingId;
      }
      // The nested bind runs only after ico is found, so any failure inside it surfaces as that
      // binding's own exception rather than through the missing-ID path here.
      SimpleImageNormalBinding binding_ico = SimpleImageNormalBinding.bind(ico);

      id = R.id.layout_call_return;
      LinearLayout layoutCallReturn = (LinearLayout) rootView.findViewById(id);
      if (layoutCallReturn == null) {
        break missingId;
      }

      id = R.id.push_area;
      LinearLayout pushArea = (LinearLayout) rootView.findViewById(id);
      if (pushArea == null) {
        break missingId;
      }

      id = R.id.second_expandable_text;
      TextView secondExpandableText = (TextView) rootView.findViewById(id);
      if (secondExpandableText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_header;
      TextView tvContentHeader = (TextView) rootView.findViewById(id);
      if (tvContentHeader == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the message_item top element is a LinearLayout; otherwise
      // ClassCastException is raised here after every child was found.
      return new MessageItemBinding((LinearLayout) rootView, expandCollapse, binding_ico,
          layoutCallReturn, pushArea, secondExpandableText, tvContent, tvContentHeader, tvTime,
          tvTitle);
    }
    // This line is reached only via a break. The message names the first missing view in lookup
    // order; for example, a layout lacking both tv_time and tv_title reports tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
