/*
 * A bottom-sheet dialog that offers four share targets in a grid, each an icon with a label.
 * onCreate inflates the sliding layout and builds matching icon and label arrays for
 * ShareDialogAdapter. The adapter's getView fills recycled cells through ButterKnife-bound
 * ViewHolders. Item clicks go to the listener given through setItemClickListener, and the cancel
 * button dismisses the dialog.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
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
     * The listener is only read in onCreate, so set it before the dialog is first shown; a later
     * call never reaches the grid.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClosableSlidingLayout v = (ClosableSlidingLayout) View.inflate(getContext(), R.layout.dialog_share, null);
        setSlidingLayout(v);
        // Icons and labels are paired by index, so both arrays must keep the same order and
        // length: index 1 pairs the Weibo icon with the Sina Weibo label.
        Drawable[] drawables = new Drawable[]{getContext().getResources().getDrawable(R.drawable.weixin_up),
                getContext().getResources().getDrawable(R.drawable.weibo_up),
                getContext().getResources().getDrawable(R.drawable.share_wechat_friends_selector_normal),
                getContext().getResources().getDrawable(R.drawable.share_more_selector_normal)};
        String[] labels = new String[]{getContext().getString(R.string.wechat_friend), getContext().getString(R.string.sina_weibo),
                getContext().getString(R.string.wechat_friend_group), getContext().getString(R.string.more)};
        gridView.setAdapter(new ShareDialogAdapter(this, getContext(), drawables, labels));
        // A null listener leaves the grid cells without click handling.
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

    static class ShareDialogAdapter extends BaseAdapter {

        final ShareDialog dialog;
        private Context context;
        private Drawable[] drawables;
        private String[] labels;

        /**
         * Returns the icon at that position, not the label.
         */
        @Override
        public Object getItem(int i) {
            return getDrawable(i);
        }

        public ShareDialogAdapter(final ShareDialog dialog, Context context, Drawable[] drawables, String[] labels) {
            super();

            this.dialog = dialog;
            this.context = context;
            this.drawables = drawables;
            this.labels = labels;
        }

        @Override
        public int getCount() {
            // The count follows the icon array, so the labels must be at least as long or getView
            // throws on a missing label.
            return drawables == null ? 0: drawables.length;
        }

        public Drawable getDrawable(int position) {
            return drawables == null ? null: drawables[position];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new cell stores its holder as the view's tag, and a recycled cell reuses that
            // holder, which skips the id lookups.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.dialog_share_item, parent, false);
                holder = new ViewHolder(this,convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.contentIV.setImageDrawable(drawables[position]);
            holder.contentTV.setText(labels[position]);

            return convertView;
        }

        static class ViewHolder {

            @InjectView(R.id.img_content)
            ImageView contentIV;

            @InjectView(R.id.text_content)
            TextView contentTV;

            final ShareDialogAdapter adapter;

            public ViewHolder(ShareDialogAdapter adapter, View view) {
                this.adapter = adapter;
                // Binds contentIV and contentTV from the inflated cell through the generated
                // injector.
                ButterKnife.inject(this, view);
            }

        }
    }
}
