/*
 * Fills in a module card's header view from a ModuleModel: title, optional left icon, "more" text
 * with an optional right image, and a click target. getHeaderView decides whether the header is
 * shown, filled or collapsed. setDrawable then fetches icons asynchronously through BitmapManager
 * and attaches them to the TextViews once loaded, sized by the two setDrawable helpers.
 */
package com.tortetro.cjg.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tortetro.cjg.R;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.fastdev.image.BitmapManager;
import com.tortetro.fastdev.util.ResUtil;

public class ModuleHeaderUtils {
    /**
     * 判断是否需要显示类型名问题
     */
    private static final String TYPE_SHOW_MODEL_TITLE = "1";

    /**
     * Returns the same view it was given. A null model leaves the view untouched. The view must
     * contain headerRoot, card_header_title, card_header_more and header_divider.
     */
    public static View getHeaderView(View v, ModuleModel model, View.OnClickListener onClickListener,
            boolean showCardDivider) {
        if (model != null) {
            // Only the exact string "1" shows the header, and any other value takes the collapse
            // branch.
            if (model.getcHeadlineShow().equals(TYPE_SHOW_MODEL_TITLE)) {
                RelativeLayout headerRoot = (RelativeLayout) v.findViewById(R.id.headerRoot);
                TextView title = (TextView) v.findViewById(R.id.card_header_title); //设置标题
                TextView more = (TextView) v.findViewById(R.id.card_header_more); // 更多

                if (!showCardDivider) {
                    View header_divider = v.findViewById(R.id.header_divider);
                    header_divider.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(model.getsTitle())) { //判断是否有类型名
                    title.setText(Html.fromHtml(model.getsTitle()));
                    if(!TextUtils.isEmpty(model.getsIconUrl())){
                        setDrawable(title,model.getsIconUrl(),false);
                    }

                    if (!TextUtils.isEmpty(model.getsSubtitle())) { //判断是否有更多
                        more.setText(model.getsSubtitle());
                    }
                    if(!TextUtils.isEmpty(model.getsImageUrl())){
                        setDrawable(more,model.getsImageUrl(),true);
                    }
                    // Tagging the root with the model lets one shared click listener tell which
                    // module's header was tapped.
                    headerRoot.setTag(model);
                    headerRoot.setOnClickListener(onClickListener);
                } else {
                    // With no title, the "more" label is hidden and the root gets a white
                    // background. No click listener is attached, so the header does not respond to
                    // taps.
                    more.setVisibility(View.GONE);
                    headerRoot.setBackgroundColor(ResUtil.getColor(R.color.white));
                }
            } else {
                View header_divider = v.findViewById(R.id.header_divider);
                header_divider.setVisibility(View.GONE);
                // The cast assumes headerRoot's parent is a FrameLayout. Height 0 hides the header
                // while keeping it in the layout.
                FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) v.findViewById(R.id.headerRoot).getLayoutParams();
                if(params != null){
                    params.height = 0;
                }
            }
        }

        return v;

    }

    /**
     * The icon is applied later, in the loader callback. A failed load or a null bitmap leaves the
     * TextView without a compound drawable.
     */
    private static void setDrawable(final TextView title,String url,final boolean isRight){

        BitmapManager.showImg(url, new ImageLoader.ImageListener() {

            public void onErrorResponse(VolleyError error) {
            }

            public void onResponse(ImageLoader.ImageContainer response, boolean bIsCallBack) {

                if (response.getBitmap() != null) {
                    Bitmap bitmap = response.getBitmap();
                    Drawable drawable = new BitmapDrawable(ResUtil.getResources(), bitmap);
                    if(isRight){
                        setDrawableRight(title,drawable);
                    }else{
                        setDrawableLeft(title,drawable);
                    }
                }
            }
        });
    }

    private static void setDrawableRight(TextView view, Drawable drawable){
        // setCompoundDrawables uses the drawable's current bounds, so bounds must be set first.
        // Here that is a 15x15 dp square on the right.
        drawable.setBounds(0, 0, ComUtil.dpToPx(15), ComUtil.dpToPx(15));
        view.setCompoundDrawables(null, null, drawable, null);
    }

    private static void setDrawableLeft(TextView view,Drawable drawable){
        // The left icon uses a 36x18 dp box, twice as wide as it is tall.
        drawable.setBounds(0, 0, ComUtil.dpToPx(36), ComUtil.dpToPx(18));
        view.setCompoundDrawables(drawable, null, null, null);
    }
}
