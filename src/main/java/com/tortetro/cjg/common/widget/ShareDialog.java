package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.tortetro.cjg.R;

import third.BottomSheet.BottomSheetDialog;
import third.BottomSheet.ClosableSlidingLayout;

public class ShareDialog extends BottomSheetDialog {

    private AdapterView.OnItemClickListener itemClickListener;
    @InjectView(R.id.gridView)
    GridView gridView;


    public ShareDialog(Context context) {
        super(context);
    }

    /**
     * Must be called before the dialog is created, because the listener is only handed to the grid
     * in onCreate.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClosableSlidingLayout v = (ClosableSlidingLayout) View.inflate(getContext(), R.layout.dialog_share, null);
        setSlidingLayout(v);
        // Drawables and labels are paired by index, and both arrays must keep the same length and
        // order.
        Drawable[] drawables = new Drawable[]{getContext().getResources().getDrawable(R.drawable.weixin_up),
                getContext().getResources().getDrawable(R.drawable.weibo_up),
                getContext().getResources().getDrawable(R.drawable.share_wechat_friends_selector_normal),
                getContext().getResources().getDrawable(R.drawable.share_more_selector_normal)};
        String[] labels = new String[]{getContext().getString(R.string.wechat_friend), getContext().getString(R.string.sina_weibo),
                getContext().getString(R.string.wechat_friend_group), getContext().getString(R.string.more)};
        // Assumes gridView has already been bound from the inflated layout at this point.
        gridView.setAdapter(new ShareDialog$ShareDialogAdapter(this, getContext(), drawables, labels));
        gridView.setOnItemClickListener(itemClickListener);
    }

    @OnClick(R.id.btn_cancel)
    void cancle(){
        dismiss();
    }
    @Override
    public AbsListView getAbsListView() {
        return gridView;
    }
}
