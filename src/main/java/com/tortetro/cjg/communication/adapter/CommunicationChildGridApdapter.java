/*
 * Supplies grid cells, each showing an icon and a title, from a list of ContentModel entries.
 * getView reuses recycled cells through a ViewHolder stored in the view's tag. It sizes the icon
 * at 28dp with a top margin that depends on the cell's position, and uses a selector background
 * only when the model has a jump URL. getModel guards the list lookups, so getItem and getView get
 * null instead of an exception past the end of the list.
 */
package com.tortetro.cjg.communication.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.util.ComUtil;

import java.util.List;

public class CommunicationChildGridApdapter extends BaseAdapter {

    /**
     * Backing list; getCount and getModel both treat a null list as empty.
     */
    private List<ContentModel> models;

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    public ContentModel getModel(int position) {
        // Returns null when the list is null or the position is at or past its end, e.g. position
        // 5 with three items; getView then skips filling the cell.
        if (models != null && position < models.size()) {
            return models.get(position);
        } else {
            return null;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means no recycled cell is available, so one is inflated and its
        // holder stored in the tag; later calls read that holder back instead of binding again.
        if (convertView == null) {
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.fragment_communication_quick_view_item, parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // the first row gets a larger top margin than the rows below it
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ComUtil.dpToPx(28), ComUtil.dpToPx(28));
        // Positions 0 to 3 get 8dp, so the first row is taken to hold four cells; position 4
        // already gets 4dp.
        if(position<4){
            param.topMargin = ComUtil.dpToPx(8);
        }else{
            param.topMargin = ComUtil.dpToPx(4);
        }
        // New LayoutParams are set on every call, so a recycled cell never keeps the margin of its
        // previous position.
        viewHolder.icon.setLayoutParams(param);
        ContentModel model = getModel(position);
        if (null != model) {
            // A non-empty jump URL selects the button selector background; otherwise the
            // background is set to a fully translucent color.
            if(!TextUtils.isEmpty(model.getsJumpUrl())){
                viewHolder.linearLayout.setBackgroundResource(R.drawable.ab_btn_selector);
            }else {
                viewHolder.linearLayout.setBackgroundResource(R.color.translucent_full);
            }

            String name = model.getsTitle();
            String iconUrl = model.getsImageUrl();
            if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
                viewHolder.icon.setImageUrlAndReUse(iconUrl);
            }
            if (name != null && !TextUtils.isEmpty(name)) {
                viewHolder.name.setText(name);
            }
        }
        return convertView;
    }

    /**
     * Holds the cell's views, filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder, plus a reference back to the owning adapter.
     */
    static final class ViewHolder {

        @Bind(R.id.icon)
        public FSSimpleImageView icon;
        @Bind(R.id.name)
        public TextView name;
        @Bind(R.id.root_view)
        public LinearLayout linearLayout;

        final CommunicationChildGridApdapter adapter;

        public ViewHolder(CommunicationChildGridApdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }


    }
}
