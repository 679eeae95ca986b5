/*
 * Shows a horizontal row of privilege icons, one per UserPlatformPrivilege, plus a small text tip
 * above a chosen icon. setupView clears the row, builds the popup only when there is data, then
 * adds one tagged, clickable icon per entry. showPrivilegeTip reads the tag back from an icon to
 * build the tip text and places the popup above it. Each tip also posts message 1 to the shared
 * handler after 2.5 seconds, and pending messages are cleared whenever a visible tip is replaced.
 */
package com.tortetro.cjg.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.detail.model.CommentListModel.UserPlatformPrivilege;
import com.tortetro.cjg.util.DensityUtil;

import java.lang.reflect.Method;
import java.util.List;

public class CommentPrivilegeView extends LinearLayout {

    private Context context;

    /**
     * Icon edge in pixels. The one-argument constructor leaves it at 0, which makes setupView fall
     * back to wrap-content icons.
     */
    private int iconSize;

    private int marginRight;

    /**
     * Rebuilt by every non-empty setupView call and null before the first one, so showPrivilegeTip
     * shows no tip until then.
     */
    private PopupWindow popupWindow;

    private TextView textView;

    Handler handler = new PrivilegeHandler(this);
    
    public CommentPrivilegeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconSize = DensityUtil.dpToPx(20);
        marginRight = (int)this.context
                .getResources().getDimension(R.dimen.privilege_margin_right);
    }

    public CommentPrivilegeView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Orientation is set here, so the row only becomes horizontal once a list with at least one
     * entry has been supplied. The popup is focusable and closes on outside touches.
     */
    private void initPopupWindow() {
        setOrientation(LinearLayout.HORIZONTAL);
        textView = new TextView(context);
        textView.setPadding(DensityUtil.dpToPx(4), DensityUtil.dpToPx(0),
                DensityUtil.dpToPx(4), DensityUtil.dpToPx(0));
        textView.setBackgroundResource(R.drawable.personal_free_popup_bg);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setTextSize(12);
        popupWindow = new PopupWindow(textView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(
                new ColorDrawable(context.getResources().getColor(R.color.translucent_full)));
        popupWindow.setOutsideTouchable(true);
        setPopupTouchModal(popupWindow, false);
        popupWindow.setOnDismissListener(new DismissListener(this));
    }

    // PopupWindow.setTouchModal is hidden, so it is invoked through reflection
    public static void setPopupTouchModal(PopupWindow popupWindow, boolean isTouchModal) {
        // A null popup is ignored, and a reflection failure is only printed, leaving the popup's
        // default touch mode in place.
        if (popupWindow != null) {
            try {
                Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
                method.setAccessible(true);
                method.invoke(popupWindow, isTouchModal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setupView(List<UserPlatformPrivilege> datas) {
         // Dismissing the tip and removing the old icons first means repeated calls replace the
         // row rather than append to it.
         resetView();
        if (datas != null) {
            LayoutParams params;
            if (datas.size() > 0) {
                initPopupWindow();
            }
            for (UserPlatformPrivilege data : datas) {

                if (iconSize == 0) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                } else {
                    params = new LayoutParams(iconSize, iconSize);
                }
                FSSimpleImageView iconImage = new FSSimpleImageView(context);
                iconImage.setPadding(DensityUtil.dpToPx(4), DensityUtil.dpToPx(4),
                        DensityUtil.dpToPx(4), DensityUtil.dpToPx(4));
                iconImage.setImageUrl(data.getCLightIcon());
                // The tag carries the privilege, so showPrivilegeTip can get its name from the
                // view alone.
                iconImage.setTag(data);
                iconImage.setOnClickListener(new PrivilegeClickListener(this));
                addView(iconImage, params);
            }
        }
    }

    private void resetView() {
        dismissPopup();
        this.removeAllViews();
    }

    final void showPrivilegeTip(View iconView) {
        if (popupWindow != null) {
            // Replacing a visible tip also drops the handler's pending messages, so the earlier
            // 2.5 second message cannot act on the new tip.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                handler.removeCallbacksAndMessages(null);
            }
            int[] location = new int[2];
            iconView.getLocationOnScreen(location);
            String content = ((UserPlatformPrivilege) iconView.getTag()).getSPrivilegeName()
                    + context.getResources().getString(R.string.detail_comment_privilege);
            textView.setText(content);
            // Half the text width. Subtracting it from the icon's centre x centres the text over
            // the icon: an icon at x 100 and 40 wide, with 60 px of text, gives 100 + 20 - 30 -
            // 3dp.
            int len = (int)textView.getPaint().measureText(content) / 2;
            // Raises the tip by 1.2 icon heights, e.g. 60 px for a 50 px icon.
            int offsetY = iconView.getHeight() * 6 / 5;
            // centre the tip horizontally above the icon
            popupWindow.showAtLocation(iconView, Gravity.TOP | Gravity.LEFT,
                    location[0] + (iconView.getWidth() / 2) - len - DensityUtil.dpToPx(3),
                            location[1] - offsetY);
        }
        // Sent even when there is no popup to show.
        handler.sendEmptyMessageDelayed(1, 2500);
    }
    
    final void dismissPopup() {
        // The Activity cast only runs while a popup is showing, and then the context must be an
        // Activity. A finishing activity is skipped.
        if (popupWindow != null && popupWindow.isShowing() && !((Activity)context).isFinishing()) {
            popupWindow.dismiss();
        }
    }
        
}
