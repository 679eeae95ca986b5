/*
 * Binds the cached photo types to rows of the upload list, each row showing an example image
 * picked by type and the type's description. Resource ids come from ResUtil using the context held
 * by RealNameData rather than the one passed in, so that context must be set before the list is
 * drawn. Row views are reused through a ViewHolder stored as the view's tag.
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

public class UploadPhotoAdapter extends BaseAdapter {

    private List<UploadPhotoVo> mData;
    private LayoutInflater mInflate;

    public UploadPhotoAdapter(List<UploadPhotoVo> data, Context context) {
        mData = data;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; clicks are handled by position instead.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A new row is inflated only when there is no recycled view; otherwise the views found
        // earlier come back from the tag.
        if (view == null) {
            view = mInflate.inflate(ResUtil.getLayoutId(RealNameData.getInstance().getContext(), "upload_photo_item"), null);
            mViewHolder = new ViewHolder();
            mViewHolder.imageView = (ImageView) view.findViewById(ResUtil.getViewId(RealNameData.getInstance().getContext(), "realname_upload_photo_item_image"));
            mViewHolder.text = (TextView) view.findViewById(ResUtil.getViewId(RealNameData.getInstance().getContext(), "realname_upload_photo_item_text"));
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // Type 1 shows the portrait example, type 2 the emblem example and type 3 the hand
        // example.
        int resDrawableId = 0;
        switch (mData.get(i).type) {
            case 1:
                resDrawableId = ResUtil.getDrawableId(RealNameData.getInstance().getContext(), "portrait_example");
                break;
            case 2:
                resDrawableId = ResUtil.getDrawableId(RealNameData.getInstance().getContext(), "emblem_example");
                break;
            case 3:
                resDrawableId = ResUtil.getDrawableId(RealNameData.getInstance().getContext(), "hand_example");
                break;
            default:
                break;
        }
        // For any other type the id stays 0 and the image view keeps whatever it showed before.
        if (resDrawableId > 0) {
            mViewHolder.imageView.setImageResource(resDrawableId);
        }
        mViewHolder.text.setText(mData.get(i).description);
        return view;
    }

    public final class ViewHolder {
        public ImageView imageView;
        public TextView text;
    }

}
