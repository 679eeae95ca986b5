/*
 * Feeds a list of authentication types into a list view, one row per entry, each showing an icon,
 * a name and a description. Row layouts and view ids are looked up by resource name through
 * ResUtil, using the context held by RealNameData. Each inflated row keeps its three child views
 * in a ViewHolder tag, so recycled rows skip the lookups.
 */
package snail.platform.realname.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import snail.platform.realname.util.ResUtil;

/**
 * 认证适配器
 */
public class AuthenticateTypeAdapter extends BaseAdapter {

    /**
     * Backing list: its size is the row count, and getItem returns its entries directly.
     */
    private List<AuthenticateTypeVo> mData;
    private LayoutInflater mInflate;

    /**
     * 初始化数据和上下文
     */
    public AuthenticateTypeAdapter(List<AuthenticateTypeVo> mData, Context context) {
        this.mData = mData;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // views are found once; otherwise the holder stored as the tag is reused.
        if (convertView == null) {
            convertView = mInflate.inflate(ResUtil.getLayoutId(RealNameData.getInstance().getContext(), "authenticate_type_item"), null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(ResUtil.getViewId(RealNameData.getInstance().getContext(), "realname_main_item_image"));
            holder.title = (TextView) convertView.findViewById(ResUtil.getViewId(RealNameData.getInstance().getContext(), "realname_main_item_title"));
            holder.info = (TextView) convertView.findViewById(ResUtil.getViewId(RealNameData.getInstance().getContext(), "realname_main_item_info"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AuthenticateTypeVo vo = mData.get(position);
        //设置认证行显示图标
        if(vo.type == 1){
            holder.imageView.setImageResource(ResUtil.getDrawableId(RealNameData.getInstance().getContext(), "main_takephoto_attestation"));
        }else if(vo.type == 2){
            holder.imageView.setImageResource(ResUtil.getDrawableId(RealNameData.getInstance().getContext(), "main_head_attestation"));
        }

        holder.title.setText(mData.get(position).name);
        holder.info.setText(mData.get(position).description);
        return convertView;
    }


    /**
     * Caches one row's views and is stored as that row's tag.
     */
    public final class ViewHolder {
        public ImageView imageView;
        public TextView title;
        public TextView info;
    }
}
