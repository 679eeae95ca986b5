package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;

import java.util.Iterator;

/**
 * Today's news module (template 17). Its header, then one row per article; an article the user hides leaves the list.
 */
public class NewsTodayAdapter extends ModuleBaseAdapter {

    public NewsTodayAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }

    /**
     * Drops the article with this id (the entry's iId).
     */
    public void removeItem(int articleId) {
        if (children == null) {
            return;
        }
        for (Iterator<ContentModel> it = children.iterator(); it.hasNext(); ) {
            if (it.next().getiId() == articleId) {
                it.remove();
                notifyDataSetChanged();
                return;
            }
        }
    }
}
