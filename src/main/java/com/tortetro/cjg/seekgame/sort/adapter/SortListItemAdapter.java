/*
 * Adapts a list of game collections to a list view that packs two collections into each row. Row p
 * shows collection 2p on the left and 2p+1 on the right, and hides the right half on the last row
 * when the list has an odd size. Each half loads its picture through BitmapManager and, when
 * clicked, opens CollectionActivity with the collection's id, its name and show_album false. The
 * owner swaps the backing list with refreshData and then notifies the adapter.
 */
package com.tortetro.cjg.seekgame.sort.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.ImpRefresh;
import com.tortetro.cjg.common.model.GameCollection;
import com.tortetro.cjg.seekgame.recommend.CollectionActivity;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.ArrayList;
import java.util.List;

import third.volley.toolbox.ImageLoader;

public class SortListItemAdapter extends BaseAdapter implements ImpRefresh<List<GameCollection>>{

    /**
     * Replaced by the constructor and by refreshData, which store the caller's list reference, not
     * a copy.
     */
    private List<GameCollection> infos = new ArrayList<GameCollection>();

    private Context iContext;

    /**
     * Shared by all click handlers; each click builds a new Intent and overwrites this field.
     */
    private Intent intent;

    private LayoutInflater infater;

    /**
     * iContext must be an Activity, because the click handlers cast it to one to set the
     * transition animation.
     */
    public SortListItemAdapter(Context iContext, List<GameCollection> infos) {
        this.iContext = iContext;
        this.infos = infos;
        infater = LayoutInflater.from(iContext);
    }

    // each row shows two collections side by side
    @Override
    public int getCount() {
        // Rounds up so a lone last collection still gets a row: 5 collections give 5 / 2 + 1 = 3
        // rows, and 4 give 2.
        return infos.size() % 2 == 0 ? infos.size() / 2 : (infos.size() / 2 + 1);
    }

    @Override
    public Object getItem(int position) {
        // Each row holds two collections, so no single item is returned for a position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        ViewHolder holder;
        // Inflates and caches the row's views only for a fresh row; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            view = infater.inflate(R.layout.app_sort_item, parent, false);
            holder = new ViewHolder();
            holder.sortItemLeft = view.findViewById(R.id.sort_item_left);
            holder.sortLogoLeft = (ImageView) view.findViewById(R.id.sort_item_image_left);
            holder.sortTitleLeft = (TextView) view.findViewById(R.id.sort_item_title_left);
            holder.sortDesLeft = (TextView) view.findViewById(R.id.sort_item_desc_left);

            holder.sortItemRight = view.findViewById(R.id.sort_item_right);
            holder.sortLogoRight = (ImageView) view.findViewById(R.id.sort_item_image_right);
            holder.sortDesRight = (TextView) view.findViewById(R.id.sort_item_desc_right);
            holder.sortTitleRight = (TextView) view.findViewById(R.id.sort_item_title_right);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A recycled row may still have picture loads pending for the collections it showed
        // before; cancelling them keeps an old picture from landing on the reused row.
        if (holder.logoLeftRequest != null) {
            holder.logoLeftRequest.cancelRequest();
        }
        if (holder.logoRightRequest != null) {
            holder.logoRightRequest.cancelRequest();
        }
        // Index 2p is always in range, because getCount never exceeds (size + 1) / 2 rows.
        final GameCollection sortLeft = infos.get(position * 2);
        if (holder.sortItemLeft != null && sortLeft != null) {
            holder.sortTitleLeft.setText(sortLeft.getName());
            holder.sortDesLeft.setText(sortLeft.getsCollectionDec());
            holder.logoLeftRequest = BitmapManager.showImg(sortLeft.getPicUrl(),
                    holder.sortLogoLeft);
            holder.sortItemLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(iContext, CollectionActivity.class);
                    // Integer.parseInt throws NumberFormatException if the collection id is not a
                    // decimal integer, so the ids must be numeric.
                    intent.putExtra("sortType", Integer.parseInt(sortLeft.getCollectionId()));
                    intent.putExtra("company_name", sortLeft.getName());
                    intent.putExtra("show_album", false);
                    iContext.startActivity(intent);
                    ((Activity) iContext).overridePendingTransition(R.anim.activity_in,
                            R.anim.activity_out);
                }
            });
        }
        // Checks that the pair's second index exists. With 5 collections, row 2 tests 5 > 5, which
        // is false, so its right half is hidden.
        if (infos.size() > position * 2 + 1) {
            final GameCollection sortRight = infos.get(position * 2 + 1);
            if (holder.sortItemRight != null && sortRight != null) {
                // Set visible again because a recycled row may have had its right half hidden.
                holder.sortItemRight.setVisibility(View.VISIBLE);
                holder.sortTitleRight.setText(sortRight.getName());
                holder.sortDesRight.setText(sortRight.getsCollectionDec());
                holder.logoRightRequest = BitmapManager.showImg(sortRight.getPicUrl(),
                        holder.sortLogoRight);
                if (holder.sortItemRight != null) {
                    holder.sortItemRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent = new Intent(iContext, CollectionActivity.class);
                            intent.putExtra("sortType",
                                    Integer.parseInt(sortRight.getCollectionId()));
                            intent.putExtra("company_name", sortRight.getName());
                            intent.putExtra("show_album", false);
                            iContext.startActivity(intent);
                            ((Activity) iContext).overridePendingTransition(R.anim.activity_in,
                                    R.anim.activity_out);
                        }
                    });
                }
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the hidden half's space in the row layout.
            holder.sortItemRight.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private class ViewHolder {
        public View sortItemLeft;

        public ImageView sortLogoLeft;

        public TextView sortTitleLeft;

        public TextView sortDesLeft;

        public View sortItemRight;

        public ImageView sortLogoRight;

        public TextView sortDesRight;

        public TextView sortTitleRight;

        /**
         * Handles to the pending picture loads, kept so the next bind of this row can cancel them.
         */
        ImageLoader.ImageContainer logoLeftRequest;

        ImageLoader.ImageContainer logoRightRequest;
    }

    @Override
    public void refreshData(List<GameCollection> gameCollections) {
        // Only swaps the reference; the caller must call notifyDataSetChanged before getCount and
        // the rows reflect the new list.
        infos = gameCollections;

    }
}
