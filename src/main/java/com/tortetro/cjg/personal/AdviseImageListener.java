package com.tortetro.cjg.personal;

import android.view.View;

import third.volley.VolleyError;
import third.volley.toolbox.ImageLoader;

/** Shows the advert picture above the voucher list once it has come; hides the advert if not. */
class AdviseImageListener implements ImageLoader.ImageListener {

    private final MyVoucherFragment fragment;

    AdviseImageListener(MyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (fragment.adviseView != null && response.getBitmap() != null) {
            fragment.adviseView.setImageBitmap(response.getBitmap());
            fragment.adviseView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.adviseView != null) {
            fragment.adviseView.setVisibility(View.GONE);
        }
    }
}
