/*
 * Provides a full-width, non-cancelable tip dialog whose content the nested Builder assembles. The
 * content is an optional icon chosen by type (a loading spinner or a success, fail or info image)
 * followed by an optional centered message. A request tag can be attached, so that dismissing the
 * dialog cancels those network requests through NetRequest and clears the tag.
 */
package com.snail.card.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.LoadingView;

public class TipDialog extends Dialog {

    /**
     * Type values read by Builder.create; NOTHING is also the Builder's default, since its type
     * field starts at 0.
     */
    public final static int NOTHING = 0; //  只显示文字,没有图标
    public final static int LOADING = 1; //  加载中显示样式
    public final static int SUCCESS = 2; //  成功显示样式
    public final static int FAIL = 3;    //  失败显示样式
    public final static int INFO = 4;    //  提示显示样式

    private Activity activity;

    //volley请求的tag绑定
    private String volleyTag;

    public TipDialog(Activity ctx) {
        this(ctx, R.style.TipDialog);
    }

    /**
     * Touch-outside and back-press cancelling both start off; only the LOADING type turns
     * back-press cancelling on afterwards.
     */
    public TipDialog(Activity ctx, int themeId) {
        super(ctx, themeId);
        activity = ctx;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogWidth();
    }

    private void initDialogWidth() {
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            // Stretches the dialog window to the full parent width and leaves its height
            // unchanged.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
        }
    }

    /**
     * 设置关联请求的Tag, 以便在隐藏dialog的时候, 取消相关的请求.
     *
     * @param tag 关联请求的tag
     * @return TipDialog
     */
    public TipDialog setTag(String tag) {
        volleyTag = tag;
        return this;
    }

    // 检测是否关联了请求, 如果有就取消
    @Override
    public void dismiss() {
        // The tag is cleared after cancelling, so a repeated dismiss sends no second cancel; a
        // null or empty tag cancels nothing.
        super.dismiss();

        if (!TextUtils.isEmpty(volleyTag)) {
            NetRequest.cancelByTag(volleyTag);
            volleyTag = null;
        }
    }

    /**
     * Holds type and tip until create, which builds a new TipDialog on each call and adds views to
     * its contentWrap container, icon first and text after.
     */
    public static class Builder {
        private Activity ctx;
        private int type;
        private CharSequence tip;

        public Builder(Activity ctx) {
            this.ctx = ctx;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTip(CharSequence tip) {
            this.tip = tip;
            return this;
        }

        public TipDialog create() {
            TipDialog tipDialog = new TipDialog(ctx);
            tipDialog.setContentView(R.layout.layout_tip_dialog);

            ViewGroup vgContent = tipDialog.findViewById(R.id.contentWrap);
            // 创建图标
            switch (type) {
                case LOADING:
                    // Loading tips can be closed with back, unlike the other types; a 32 dp white
                    // spinner is added at its natural size.
                    tipDialog.setCancelable(true);
                    LoadingView loadingView = new LoadingView(App.getApplication());
                    loadingView.setColor(0xFFFFFFFF);
                    loadingView.setSize(SizeUtils.dp2px(32));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    loadingView.setLayoutParams(lp);
                    vgContent.addView(loadingView);
                    break;
                case SUCCESS:
                case FAIL:
                case INFO:
                    // Views are built with the application context rather than the activity; icons
                    // are fixed at 32 x 32 dp.
                    ImageView imageView = new ImageView(App.getApplication());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(32), SizeUtils.dp2px(32)));
                    if (type == SUCCESS) {
                        imageView.setImageResource(R.drawable.tip_icon_success);
                    } else if (type == FAIL) {
                        imageView.setImageResource(R.drawable.tip_icon_fail);
                    } else {
                        imageView.setImageResource(R.drawable.tip_icon_info);
                    }
                    vgContent.addView(imageView);
                    break;
            }

            // 创建文字提示
            if (tip != null && tip.length() > 0) {
                TextView tv = new TextView(App.getApplication());
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 12 dp gap above the text is added for any type other than NOTHING, including
                // values that added no icon.
                if (type != NOTHING) {
                    textParams.topMargin = SizeUtils.dp2px(12);
                }
                tv.setLayoutParams(textParams);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER);
                // Long text wraps to at most two lines and then ends in an ellipsis.
                tv.setMaxLines(2);
                tv.setTextColor(0xFFFFFFFF);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setText(tip);
                vgContent.addView(tv);
            }
            return tipDialog;
        }
    }
}
