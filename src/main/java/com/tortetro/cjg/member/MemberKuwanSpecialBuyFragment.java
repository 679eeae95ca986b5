/*
 * Fetches a special-buy module from the URL held in AppConfig and fills a title bar and up to four
 * images from it. onCreateView inflates the layout and starts a GET request whose LoadCallback
 * holds this fragment. bindTitle and bindImages look their views up in rootView, so they can only
 * run after onCreateView has set it. Click links are attached only where the model supplies a
 * non-empty target URL.
 */
package com.tortetro.cjg.member;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.util.AppConfig;

import java.util.ArrayList;

public class MemberKuwanSpecialBuyFragment extends Fragment {

    /**
     * Also passed as the request tag.
     */
    private static final String TAG = MemberKuwanSpecialBuyFragment.class.getSimpleName();

    public static Fragment newInstance() {
        return new MemberKuwanSpecialBuyFragment();
    }


    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.general_purpose_spec_buy_view, container, false);

        String url = AppConfig.getInstance().specialBuyUrl;

        loadData(url);

        return rootView;
    }

    private void loadData(String url){
        FSRequestHelper.newGetRequest(url, TAG, String.class, new LoadCallback(this), true);
    }

    final void bindTitle(ModuleModel model){
        TextView textView = (TextView) butterknife.ButterKnife.findById(rootView, R.id.title);
        View pinView = butterknife.ButterKnife.findById(rootView, R.id.title_view);

        // The title is parsed as HTML, so any markup in it is rendered rather than shown as text.
        textView.setText(Html.fromHtml(model.getsTitle()));
        final String templateId = model.getcTemplateId();

        // A null pin text leaves the see-more text, the arrow icon and the title click handler
        // untouched.
        if(model.getsPinText() != null){
            TextView seeMoreTextView = (TextView) butterknife.ButterKnife.findById(rootView, R.id.see_more);
            FSSimpleImageView fsSimpleImageView = (FSSimpleImageView) butterknife.ButterKnife.findById(rootView, R.id.image_arrow);

            seeMoreTextView.setText(model.getsPinText());
            fsSimpleImageView.setImageUrlAndReUse(model.getsPinIcon());
            // TextUtils.isEmpty also rejects null. Only a non-empty pin URL makes the whole title
            // view clickable, and the listener gets the template id and the model.
            if(model.getsPinUrl() != null && !TextUtils.isEmpty(model.getsPinUrl())){
                pinView.setOnClickListener(new PinClickListener(this, templateId, model));
            }
        }
    }

    /**
     * Items map by position: item 0 goes to the vertical image, items 1 and 2 to the two
     * horizontal images, and every later item goes to the third horizontal image only when
     * hasFourPic is set. With five items and hasFourPic, items 3 and 4 both bind to that image and
     * item 4 is applied last. Without the flag, items from index 3 on are ignored, and fewer than
     * three items leave the remaining views unbound.
     */
    final void bindImages(final ArrayList<ContentModel> memberLayoutModel, boolean hasFourPic) {
        FSSimpleImageView ver = (FSSimpleImageView) butterknife.ButterKnife.findById(rootView, R.id.image_vertical);
        FSSimpleImageView hor1 = (FSSimpleImageView) butterknife.ButterKnife.findById(rootView, R.id.image_horizonal1);
        FSSimpleImageView hor2 = (FSSimpleImageView) butterknife.ButterKnife.findById(rootView, R.id.image_horizonal2);
        FSSimpleImageView hor3 = null;
        if(hasFourPic){
            hor3 = (FSSimpleImageView) butterknife.ButterKnife.findById(rootView, R.id.image_horizonal3);
        }

        for (int i = 0; i < memberLayoutModel.size(); ++i) {
            if (i == 0) {
                bindImage(ver, memberLayoutModel.get(i).getsImageUrl(), memberLayoutModel.get(i).getsJumpUrl());
            } else if (i == 1) {
                bindImage(hor1, memberLayoutModel.get(i).getsImageUrl(), memberLayoutModel.get(i).getsJumpUrl());
            } else if (i == 2) {
                bindImage(hor2, memberLayoutModel.get(i).getsImageUrl(), memberLayoutModel.get(i).getsJumpUrl());
            } else if(hasFourPic) {
                bindImage(hor3, memberLayoutModel.get(i).getsImageUrl(), memberLayoutModel.get(i).getsJumpUrl());
            }
        }
    }

    private void bindImage(FSSimpleImageView image, String url, final String jumpUrl) {
        image.setImageUrlAndReUse(url);
        // Images without a jump URL get no click listener.
        if (jumpUrl != null && !TextUtils.isEmpty(jumpUrl)) {
            image.setOnClickListener(new ImageClickListener(this, jumpUrl));
        }

    }

}
