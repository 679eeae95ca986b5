package com.tortetro.cjg.store.adapter;

import android.app.Activity;

import com.tortetro.cjg.common.widget.ImagePageAdapter;
import com.tortetro.cjg.home.model.ContentModel;

import java.util.List;

/**
 * The pages of the recharge offers module (one big and three small pictures, swiped): one picture
 * per entry; a tap follows the entry's link.
 */
public class StoreFragmentRechargeAdapter extends ImagePageAdapter {

    public StoreFragmentRechargeAdapter(Activity activity, List<ContentModel> items, int[] route) {
        super(activity, items, route);
    }
}
