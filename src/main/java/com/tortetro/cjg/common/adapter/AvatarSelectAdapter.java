/*
 * Serves photo thumbnails to a Gallery, one prebuilt ImageView per PhotoInfo. The views are
 * created once in the constructor, each as wide as R.dimen.avater_width and as tall as its parent.
 * getView ignores the recycled view and reloads the image URL into the prebuilt view for that
 * position, so positions must stay below the number of photos present at construction.
 */
package com.tortetro.cjg.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.Model.PhotoInfo;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.ArrayList;

public class AvatarSelectAdapter extends BaseAdapter{

    private ArrayList<PhotoInfo> mPhotoInfoList;
    private ArrayList<ImageView> pageViewList;

    public AvatarSelectAdapter(Context context, ArrayList<PhotoInfo> photoInfos) {
        super();
        mPhotoInfoList = photoInfos;
        pageViewList = new ArrayList<ImageView>();
        // One view per photo, fixed at this point; photos added to the list later have no view.
        for(int i = 0; i < mPhotoInfoList.size(); i++) {
            ImageView iv = new ImageView(context);
            int w = context.getResources().getDimensionPixelSize(R.dimen.avater_width);
            iv.setLayoutParams(new Gallery.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViewList.add(iv);
        }
    }

    @Override
    public int getCount() {
        return mPhotoInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return mPhotoInfoList.get(i) ;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The convertView argument is not used; each position always gets its own view.
        ImageView imageView = pageViewList.get(i);
        BitmapManager.showImgRagle(mPhotoInfoList.get(i).getcImgUrl(), imageView);
        return imageView;
    }
}
