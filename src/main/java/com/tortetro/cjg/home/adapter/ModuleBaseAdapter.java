package com.tortetro.cjg.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.util.JumpUtil;
import com.tortetro.cjg.util.ModuleHeaderUtils;

import java.util.ArrayList;

/**
 * Base of the adapters that draw one home module in the merged list: row 0 is the module's header
 * (home_card_header), then one row per entry (home_module_item: image, title, subtitle); a tap on
 * the header follows the module's link, a tap on an entry follows the entry's.
 */
public abstract class ModuleBaseAdapter extends BaseAdapter {

    protected Activity context;
    protected LayoutInflater inflater;
    protected ModuleModel moduleModel;
    protected ArrayList<ContentModel> children;
    protected int[] mRoute;

    public ModuleBaseAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.moduleModel = moduleModel;
        this.children = moduleModel == null ? null : moduleModel.getChilds();
        this.mRoute = route;
    }

    @Override
    public int getCount() {
        return 1 + (children == null ? 0 : children.size());
    }

    /** The entry at a position counted from the first entry (the header is not counted). */
    @Override
    public ContentModel getItem(int position) {
        return children != null && position >= 0 && position < children.size() ? children.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return getHeaderView(true);
        }
        if (convertView == null || convertView.getId() != R.id.home_module_item) {
            convertView = inflater.inflate(R.layout.home_module_item, parent, false);
        }
        final ContentModel item = getItem(position - 1);
        FSSimpleImageView image = (FSSimpleImageView) convertView.findViewById(R.id.siv_item_image);
        TextView title = (TextView) convertView.findViewById(R.id.tv_item_title);
        TextView subtitle = (TextView) convertView.findViewById(R.id.tv_item_subtitle);
        if (item != null) {
            String url = TextUtils.isEmpty(item.getsImageUrl()) ? item.getsImageBig() : item.getsImageUrl();
            image.setImageUrl(url);
            title.setText(item.getsTitle());
            subtitle.setText(item.getsSubtitle());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.itemJump(context, item, mRoute);
                }
            });
        }
        return convertView;
    }

    /**
     * The module's header; showCardDivider keeps the line above it.
     */
    protected View getHeaderView(boolean showCardDivider) {
        View header = inflater.inflate(R.layout.home_card_header, null);
        return ModuleHeaderUtils.getHeaderView(header, moduleModel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleModel model = (ModuleModel) v.getTag();
                JumpUtil.templateJump(context, model.getsPinUrl(), model.getcSource(), "", model.getsTitle(), mRoute);
            }
        }, showCardDivider);
    }

    /**
     * A row for one game: its icon (or picture), name and text; a tap opens its detail, or its
     * page when it has one.
     */
    protected View getAppView(final AppInfo app, View convertView, ViewGroup parent) {
        if (convertView == null || convertView.getId() != R.id.home_module_item) {
            convertView = inflater.inflate(R.layout.home_module_item, parent, false);
        }
        FSSimpleImageView image = (FSSimpleImageView) convertView.findViewById(R.id.siv_item_image);
        TextView title = (TextView) convertView.findViewById(R.id.tv_item_title);
        TextView subtitle = (TextView) convertView.findViewById(R.id.tv_item_subtitle);
        image.setImageUrl(TextUtils.isEmpty(app.getIcon()) ? app.getcPicUrl() : app.getIcon());
        title.setText(app.getAppName());
        subtitle.setText(app.getsAppDesc());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.templateJump(context, app.getcHtmlUrl(), null, String.valueOf(app.getAppId()), app.getAppName(), mRoute);
            }
        });
        return convertView;
    }
}
