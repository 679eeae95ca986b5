package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetro.cjg.R;

/**
 * The row count comes from drawables only, so labels must be at least as long as drawables.
 */
class ShareDialog$ShareDialogAdapter extends BaseAdapter {

    final ShareDialog dialog;
    private Context context;
    private Drawable[] drawables;
    private String[] labels;

    @Override
    public Object getItem(int i) {
        // The item is the row's Drawable, not its label.
        return getDrawable(i);
    }

    public ShareDialog$ShareDialogAdapter(final ShareDialog dialog, Context context, Drawable[] drawables, String[] labels) {
        super();

        this.dialog = dialog;
        this.context = context;
        this.drawables = drawables;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid rather than an exception.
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
        ShareDialog$ShareDialogAdapter$ViewHolder holder;

        // A recycled row already carries its holder as its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dialog_share_item, parent, false);
            holder = new ShareDialog$ShareDialogAdapter$ViewHolder(this,convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShareDialog$ShareDialogAdapter$ViewHolder) convertView.getTag();
        }

        holder.contentIV.setImageDrawable(drawables[position]);
        // Throws ArrayIndexOutOfBoundsException when labels is shorter than drawables.
        holder.contentTV.setText(labels[position]);

        return convertView;
    }
}
