/*
 * Shows a module as a list whose first row is a header and whose other rows are clickable banner
 * images, one per child content item. getView builds the header for position 0. For any other
 * position it reuses or inflates a row, with the holder bound through ButterKnife. It then fetches
 * the item through getItem, which is shifted past the header, loads the item's big image or else
 * its normal one, and makes a tap jump using the item and the route.
 */
package com.tortetro.cjg.free.adpater;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.home.adapter.ModuleBaseAdapter;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.util.JumpUtil;

public class ImageListAdapter extends ModuleBaseAdapter {

    private static final int VIEW_TYPE_COUNT = 2;

    private Context mContext;
    /**
     * These pixel sizes are read once in the constructor: the last row gets the 18dp bottom margin
     * and every other image row gets the 16dp one.
     */
    private int dimen_18, dimen_16;

    public ImageListAdapter(Activity activity, ModuleModel model, int[] route) {
        super(activity, model, route);

        mContext = activity;
        mRoute = route;
        dimen_18 = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_18dp);
        dimen_16 = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
    }

    /**
     * Position 1 maps to children index 0, position 2 to index 1, and so on. Position 0, a null
     * children list or an index past its end all give null.
     */
    @Override
    public ContentModel getItem(int position) {
        // minus 1 for header
        if (--position >= 0 && children != null && position < children.size())
            return children.get(position);
        else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (position == 0) {
            convertView = getHeaderView(false);
        } else {

            ImageListViewHolder holder;
            // A recycled view without a holder tag is not reused. A new row is inflated instead
            // and its holder is stored in the tag so later calls can reuse it.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.image_list_item, parent, false);
                holder = new ImageListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ImageListViewHolder) convertView.getTag();
            }

            final ContentModel contentModel = getItem(position);
            if (contentModel != null) {
                // The cast expects the banner to sit in a LinearLayout. The margin is set on every
                // bind, so a recycled row never keeps the wrong margin: with getCount() of 5,
                // position 4 gets dimen_18 and positions 1 to 3 get dimen_16.
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) holder.banner.getLayoutParams();
                if (imgParams != null) {
                    if (position == getCount() - 1) {
                        imgParams.bottomMargin = dimen_18;
                    } else {
                        imgParams.bottomMargin = dimen_16;
                    }
                }

                String url = contentModel.getsImageBig();
                // Falls back to the normal image URL when the big one is null or empty.
                if (TextUtils.isEmpty(url)) {
                    url = contentModel.getsImageUrl();
                }
                holder.banner.setImageUrl(url);
                // A new listener is set on each bind so that a reused row jumps to the item it now
                // shows, not the one it showed before.
                holder.banner.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        JumpUtil.itemJump(mContext, contentModel, mRoute);
                    }
                });
            }
        }
        return convertView;
    }

    static class ImageListViewHolder {
        FSSimpleImageView banner;

        public ImageListViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

    }
}
