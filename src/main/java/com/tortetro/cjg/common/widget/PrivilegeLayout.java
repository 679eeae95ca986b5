/*
 * Shows the user's privileges from GlobalVar.userPrivileges as a horizontal row of icons and opens
 * a dialog for a tapped one. updateItems rebuilds the row: it closes the dialog, removes the old
 * icons and calls a() on each stored image task. It then adds one ImageView per item, with the
 * item as its tag. bindClickListeners must run after updateItems, because it reaches only the
 * children present at that moment. A tap fills the shared dialog with the opened or not-opened
 * title, the button and the award list for that item.
 */
package com.tortetro.cjg.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.AppStyleable;
import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.adapter.PrivilegeDialogAdapter;
import com.tortetro.cjg.personal.model.PrivilegeDialogModel;
import com.tortetro.cjg.personal.model.UserPrivilegesModel.ModelItem;
import com.tortetro.cjg.util.Logger;
import com.tortetro.cjg.util.image.ImageLoader;
import com.tortetro.cjg.util.json.JSONException;
import com.tortetro.cjg.util.json.JSONObject;

import third.a.a.a_2;
import third.c.a.u_2;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Context used to create icon views; every constructor sets it, the two-argument one through
     * initViews.
     */
    private Context context;
    private int rightMargin;
    /**
     * Tasks returned by ImageLoader.load for the current icons, one per item, passed to a() in
     * clearItemViews before each rebuild.
     */
    private List<u_2> itemViews = new ArrayList<>();

    /**
     * Square icon size in pixels; 0 makes updateItems use wrap_content.
     */
    private int iconSize;

    Dialog dialog;
    Context baseContext;
    private TextView notOpenTitle, openButton, openTitle;
    private LoadMoreListView awardList;

    /**
     * This constructor skips initViews, so dialog stays null, and a tap then does
     * nothing because onItemClicked checks dialog.
     */
    public PrivilegeLayout(Context context) {
        super(context);
        this.baseContext = context;
        this.context = context;
    }

    public PrivilegeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.baseContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, AppStyleable.Privilege);
        // Index 0 of AppStyleable.Privilege holds the icon size, which stays 0 when the attribute
        // is absent.
        iconSize = (int) ta.getDimension(0, 0);
        ta.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        this.context = context;

        rightMargin = (int) context.getResources().getDimension(R.dimen.privilege_margin_right);
        // The dialog and its views are created once here and reused for every tap; showDialog only
        // refills them.
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.privilege_dialog);
        dialog.setCanceledOnTouchOutside(true);
        notOpenTitle = ButterKnife.findById(dialog, R.id.tv_notopen_title);
        openButton = ButterKnife.findById(dialog, R.id.btn_open);
        openTitle = ButterKnife.findById(dialog, R.id.tv_open_title);
        awardList = ButterKnife.findById(dialog, R.id.lv_privilege_awards);
    }

    public void updateItems() {
        dismissDialog();
        removeAllViews();
        clearItemViews();
        // With no privileges loaded the row stays empty.
        if (GlobalVar.userPrivileges != null) {
            List<ModelItem> itemList = GlobalVar.userPrivileges.getItemList();
            for (ModelItem item : itemList) {
                LinearLayout.LayoutParams layoutParams;
                if (iconSize == 0) {
                    layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                }
                // Only the last icon gets no right margin, so the row ends flush.
                if (itemList.indexOf(item) == itemList.size() - 1) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, rightMargin, 0);
                }

                ImageView itemView = new ImageView(context);

                // Opened items show the light icon, the others the gray one.
                u_2 imageTask = ImageLoader.load(item.isOpened() ? item.getcLightIcon() : item.getcGrayIcon(), itemView, 0);
                itemViews.add(imageTask);
                // The tag carries the item to onItemClicked, which casts it back.
                itemView.setTag(item);
                addView(itemView, layoutParams);
            }
        }
    }

    private void clearItemViews() {
        for (u_2 itemView : itemViews) {
            itemView.a();
        }
        itemViews.clear();
    }

    public void bindClickListeners() {
        // Reaches only the icons present now, so call it again after each updateItems.
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setOnClickListener(this);
        }
    }

    public void setPrivilegesVisibility(boolean isVisible) {
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        onItemClicked(v);
    }

    private void onItemClicked(View v) {
        // A showing dialog is closed first, so the same dialog is refilled for the new item.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            showDialog((ModelItem) v.getTag());
        }
    }

    private void showDialog(ModelItem item) {
        PrivilegeDialogModel model = a_2.a(item.getsDesc(), PrivilegeDialogModel.class);
        // When the call yields no model the dialog is closed and nothing is shown.
        if (model == null) {
            dismissDialog();
        } else {
            // Opened items get the light title and a plain i_know button. The others get the gray
            // title and a button whose text comes from the model and whose click goes to
            // ItemClickListener with the item.
            if (item.isOpened()) {
                notOpenTitle.setVisibility(GONE);
                openTitle.setVisibility(VISIBLE);
                setDialogTitle(item, openTitle, model.getLightTitle());
                openButton.setOnClickListener(new OpenClickListener(this));
                openButton.setText(R.string.i_know);
            } else {
                notOpenTitle.setVisibility(VISIBLE);
                openTitle.setVisibility(GONE);
                setDialogTitle(item, notOpenTitle, model.getGrayTitle());
                openButton.setText(model.getButtonText());
                openButton.setOnClickListener(new ItemClickListener(this, item));
            }
            PrivilegeDialogAdapter adapter = new PrivilegeDialogAdapter(model.getItemList());
            awardList.setAdapter(adapter);
            dialog.show();
        }
    }

    /*
     * 设置标题，并通过占位符号替换位图
     */
    private void setDialogTitle(ModelItem item, TextView tv, String title) {
        // Each %@% placeholder becomes six spaces, leaving room in the text for the bitmap; the
        // raw title, placeholders included, goes to IconLoadCallback with the view at a 20dp
        // square.
        tv.setText(title.replaceAll("%@%", "      "));
        int textSize = baseContext.getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        ImageLoader.load(item.isOpened()
                        ? item.getcLightIcon() : item.getcLightIcon(),
                new IconLoadCallback(this, title, tv),
                textSize,
                textSize);
    }

    /*
     * 获取url
     */
    private String extractUrl(String desc) {
        // Returns the url field of the description as JSON, or null when the field is absent or
        // the text does not parse.
        Logger.log(desc);
        try {
            JSONObject jsonObject = new JSONObject(desc);
            if (jsonObject.has("url")) {
                Logger.log(jsonObject.getString("url"));
                return jsonObject.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void hideDialog() {
        // Closes the dialog only if it is showing, as dismissDialog checks.
        dismissDialog();
    }

    private void dismissDialog() {
        // dialog is null when the one-argument constructor was used, hence the null check.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
