/*
 * Binds the views of one app list row and drives its download action button. The constructor finds
 * each optional child view by id and keeps whichever exist. switchButtonByState maps a numeric
 * download status to a ButtonState, and displayButton then rewrites the button's view id, text and
 * background and swaps the info line for the progress widgets. Because the button's id is
 * reassigned, onClick dispatches on that id and reads the AppInfo stored as the button's tag. It
 * routes start, resume and restart through up to three confirmation dialogs whose "do not alert"
 * checkboxes are saved in shared preferences. The doStartDownload, doResumeDownload and
 * doRestartDownload helpers hide the button behind the loading spinner and restore it when
 * DownloadHelper reports failure.
 */
package com.tortetro.cjg.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.widget.FlowFreeView;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.global.GlobalVar;

import third.volley.toolbox.ImageLoader;

/**
 * View层公共处理类：ListItem
 */
public class ViewHolder4ListItem implements View.OnClickListener {


    /**
     * 用户标签：继续下载
     */
    public static final int CONTINUE_TAG = 2;
    /**
     * 用户标签：重新下载
     */
    public static final int REDOWNLOAD_TAG = 3;
    /**
     * 用户标签：首次下载
     */
    public static final int DOWNLOAD_TAG = 1;
    public Button btnGoto;
    public View appInfoLayout;
    public ImageView ivAppLogo;
    public TextView tvAppLabel;
    /**
     * Shown together with the info line in idle states and hidden while the download progress
     * widgets are shown.
     */
    public FlowFreeView flowFreeView;
    /**
     * The action button. displayButton changes its view id with each state, and onClick reads that
     * id to choose the action.
     */
    public TextView button;
    public ImageView appPicView;
    public ImageView appLabelView;
    /**
     * Larger tap area that forwards taps to button through performClick, so tapping it runs the
     * same onClick path. The forwarding relies on button having been found in the same layout.
     */
    public View buttonClick;
    public TextView tvDownloadedSize;
    public TextView tvDownloadSpeed;
    public TextView tvDownloadedPercent;
    public TextView tvSizeDownload;
    public TextView tvAppVersion;
    /**
     * Spinner shown in place of the button while a download request is pending; showLoading shows
     * it and displayButton or the restore helpers hide it.
     */
    public ProgressBar loadingForBtn;
    /**
     * Found under the same id as tvAppVersion, so both fields point at one view and toggling this
     * one's visibility also hides or shows the version text.
     */
    public TextView rlAppInfo;
    /**
     * Its current visibility decides whether displayButton toggles the speed and size texts along
     * with it.
     */
    public ProgressBar pbDownload;
    /**
     * 缓存应用名
     */
    public String label;
    public CheckBox checkBox;
    public RatingBar ratingBar;
    public String url;
    /**
     * 下载图片的Request
     */
    public ImageLoader.ImageContainer logoRequest, picRequest;
    /**
     * int型常量标记：可更新
     */
    public static final int EXTRA_STATE_UPGRADABLE = 32;
    /**
     * int型常量标记：已安装
     */
    public static final int EXTRA_STATE_INSTALLED = 64;

    /**
     * 应用的免流量状态
     */
    private int mFlowFreeState = 10;

    /**
     * 运行上下文
     */
    private Context mContext;

    /**
     * Kept for the caller; nothing in this class reads it.
     */
    public int position;
    /**
     * Holds the three "do not alert" flags written by the dialog checkboxes, plus the
     * "flow_is_free" flag read by onClick.
     */
    SharedPreferencesHelper sharedPreferences;
    /**
     * Each holds the last value read from the matching "do_not_alert_any_more" key and is re-read
     * from preferences just before it is tested.
     */
    boolean isNotShow1 = false, isNotShow2 = false, isNotShow3 = false;

    /**
     * 下载按钮状态
     */
    public static final class ButtonState {
        /**
         * 下载按钮状态：下载
         */
        public static final int BTN_STATE_DOWNLOAD = 0;
        /**
         * 下载按钮状态：等待
         */
        public static final int BTN_STATE_WAITING = 1;
        /**
         * 下载按钮状态：暂停
         */
        public static final int BTN_STATE_PAUSE = 2;
        /**
         * 下载按钮状态：继续
         */
        public static final int BTN_STATE_CONTINUE = 3;
        /**
         * 下载按钮状态：安装
         */
        public static final int BTN_STATE_INSTALL = 4;
        /**
         * 下载按钮状态：打开
         */
        public static final int BTN_STATE_OPEN = 5;
        /**
         * 下载按钮状态：更新
         */
        public static final int BTN_STATE_UPGRADE = 6;
        /**
         * 下载按钮状态：删除
         */
        public static final int BTN_STATE_DELETE = 7;
        /**
         * 下载按钮状态：重新下载
         */
        public static final int BTN_STATE_RE_DOWNLOAD = 8;
        /**
         * 新加按钮状态：安装中
         */
        public static final int BTN_STATE_INSTALLING = 9;


    }

    /**
     * 构造函数：初始化自己感兴趣的相关属性，赋值View就可以了。
     *
     * @param context    运行上下文
     * @param itemView   列表项的根View
     */
    public ViewHolder4ListItem(Context context, View itemView) {
        // Used for dialogs, resources, network checks and DownloadHelper calls; onClick does
        // nothing while it is null.
        mContext = context;
        // A new instance has no helper yet, so the constructor always creates one, and onClick
        // depends on that when it reads "flow_is_free" without a null check.
        if (sharedPreferences == null) {
            sharedPreferences = new SharedPreferencesHelper();
        }
        // Every lookup is null-checked, so one holder class serves row layouts that lack some of
        // these views; missing views leave their fields null.
        View tempView = itemView.findViewById(R.id.list_checkbox);
        if (tempView != null) {
            this.checkBox = (CheckBox) tempView;
        }
        tempView = itemView.findViewById(R.id.app_logo);
        if (tempView != null) {
            this.ivAppLogo = (ImageView) tempView;
        }
        tempView = itemView.findViewById(R.id.app_title);
        if (tempView != null) {
            this.tvAppLabel = (TextView) tempView;
        }
        // This lookup and the next use the same id, so rlAppInfo and tvAppVersion refer to the
        // same TextView.
        tempView = itemView.findViewById(R.id.appinfo_version);
        if (tempView != null) {
            this.rlAppInfo = (TextView) tempView;
        }
        tempView = itemView.findViewById(R.id.appinfo_version);
        if (tempView != null) {
            this.tvAppVersion = (TextView) tempView;
        }
        tempView = itemView.findViewById(R.id.flow_free_container);
        if (tempView != null) {
            this.flowFreeView = (FlowFreeView) tempView;
        }
        // The holder itself is the listener, so every tap lands in onClick, which branches on the
        // button's current id rather than on this initial id.
        tempView = itemView.findViewById(R.id.btn_state_download);
        if (tempView != null) {
            this.button = (TextView) tempView;
            this.button.setOnClickListener(this);
        }
        this.buttonClick = itemView.findViewById(R.id.lv_download_container);
        if (buttonClick != null) {
            // Re-sends taps on the container to the button, so the container does whatever the
            // button's current state would do.
            buttonClick.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ViewHolder4ListItem.this.button.performClick();
                }
            });
        }
        tempView = itemView.findViewById(R.id.pb_download_percent);
        if (tempView != null) {

            this.pbDownload = (ProgressBar) tempView;
        }
        tempView = itemView.findViewById(R.id.tv_download_speed);
        if (tempView != null) {
            this.tvDownloadSpeed = (TextView) tempView;
        }
        tempView = itemView.findViewById(R.id.tv_download_size);
        if (tempView != null) {
            this.tvDownloadedSize = (TextView) tempView;
        }
        tempView = itemView.findViewById(R.id.loading_for_btn);
        if (tempView != null) {
            this.loadingForBtn = (ProgressBar) tempView;
        }
        tempView = itemView.findViewById(R.id.app_info_layout);
        if (tempView != null) {
            this.appInfoLayout = tempView;
        }
        tempView = itemView.findViewById(R.id.app_pic_item);
        if (tempView != null) {
            this.appPicView = (ImageView) tempView;
        }
        tempView = itemView.findViewById(R.id.app_label);
        if (tempView != null) {
            this.appLabelView = (ImageView) tempView;
        }
    }

    /**
     * 根据下载状态切换到相应的Button状态
     *
     * @param dButton     Button组件
     * @param buttonState 下载状态
     */
    public synchronized void switchButtonByState(TextView dButton, int buttonState) {
        // The button's tag must be an AppInfo or null; any other tag type throws
        // ClassCastException here. The flow-free value of the tagged app is cached in
        // mFlowFreeState.
        AppInfo tmpAppInfo = (AppInfo) dButton.getTag();
        if (tmpAppInfo != null) {
            mFlowFreeState = tmpAppInfo.getiFlowFree();
        }
        // Download status values are single bits (1, 2, 4 ... 128). Any value with no case,
        // including 0 or a combination of bits, falls back to the plain download state.
        int newState = ButtonState.BTN_STATE_DOWNLOAD;
        switch (buttonState) {
            case 1:
                newState = ButtonState.BTN_STATE_WAITING;
                break;
            case 2:
                newState = ButtonState.BTN_STATE_PAUSE;
                break;
            case 4:
                newState = ButtonState.BTN_STATE_CONTINUE;
                break;
            // Example: status 8 becomes BTN_STATE_INSTALL, which displayButton renders with the id
            // btn_state_install, the install text and the green background.
            case 8:
                newState = ButtonState.BTN_STATE_INSTALL;
                break;
            case 16:
                newState = ButtonState.BTN_STATE_RE_DOWNLOAD;
                break;
            case EXTRA_STATE_UPGRADABLE:
                newState = ButtonState.BTN_STATE_UPGRADE;
                break;
            case EXTRA_STATE_INSTALLED:
                newState = ButtonState.BTN_STATE_OPEN;
                break;
            case 128:
                newState = ButtonState.BTN_STATE_INSTALLING;
                break;
            default:
                break;
        }
        this.displayButton(dButton, newState);
    }

    /**
     * Does nothing for a null button. The chosen id, text and background together make the
     * button's state, because onClick later reads only the id.
     */
    private void displayButton(TextView dButton, int newBtnState) {
        if (dButton != null) {
            // The defaults match the download case, so a state with no case below, such as
            // BTN_STATE_DELETE, renders as a download button.
            int id = R.id.btn_state_download;
            int text = R.string.btn_download;
            int background = R.drawable.common_green_selector;

            switch (newBtnState) {
                case ButtonState.BTN_STATE_DOWNLOAD:
                    id = R.id.btn_state_download;
                    text = R.string.btn_download;
                    background = R.drawable.common_green_selector;
                    break;
                case ButtonState.BTN_STATE_WAITING:
                    id = R.id.btn_state_waiting;
                    text = R.string.btn_waiting;
                    background = R.drawable.common_grey_selector;
                    break;
                case ButtonState.BTN_STATE_PAUSE:
                    id = R.id.btn_state_pause;
                    text = R.string.btn_pause;
                    background = R.drawable.common_green_selector;
                    break;
                case ButtonState.BTN_STATE_CONTINUE:
                    id = R.id.btn_state_continue;
                    text = R.string.btn_continue;
                    background = R.drawable.common_grey_selector;
                    break;
                case ButtonState.BTN_STATE_INSTALL:
                    id = R.id.btn_state_install;
                    text = R.string.btn_install;
                    background = R.drawable.common_green_selector;
                    break;
                case ButtonState.BTN_STATE_OPEN:
                    id = R.id.btn_state_open;
                    text = R.string.btn_open;
                    background = R.drawable.common_green_selector;
                    break;
                case ButtonState.BTN_STATE_RE_DOWNLOAD:
                    id = R.id.btn_state_fail;
                    text = R.string.btn_fail;
                    background = R.drawable.common_green_selector;
                    break;
                case ButtonState.BTN_STATE_UPGRADE:
                    id = R.id.btn_state_upgrade;
                    text = R.string.btn_upgrade;
                    background = R.drawable.common_green_selector;
                    break;
                case ButtonState.BTN_STATE_INSTALLING:
                    id = R.id.btn_state_installing;
                    text = R.string.btn_installing;
                    background = R.drawable.common_green_selector;
                    break;

            }
            // Setting the id is what lets onClick tell states apart. After the first change, the
            // view no longer carries btn_state_download unless it returns to the download state.
            dButton.setId(id);
            dButton.setText(text);
            dButton.setBackgroundResource(background);
            // Re-enables and shows the button and hides the spinner, undoing any earlier
            // showLoading call.
            dButton.setClickable(true);
            dButton.setVisibility(View.VISIBLE);

            if (loadingForBtn != null) {
                loadingForBtn.setVisibility(View.GONE);
            }

            // Runs only when the row has both the info line and a progress bar. The speed and size
            // texts are then used without null checks, so such layouts must contain them too.
            if ((this.rlAppInfo != null) && (this.pbDownload != null)) {
                // Idle states (download, install, open, failed, upgrade, installing) show the info
                // line and flow-free view; waiting, pause and continue show the progress bar with
                // speed and size instead.
                if (((newBtnState == ButtonState.BTN_STATE_INSTALL) || (newBtnState == ButtonState.BTN_STATE_OPEN)
                        || (newBtnState == ButtonState.BTN_STATE_RE_DOWNLOAD) || (newBtnState == ButtonState.BTN_STATE_DOWNLOAD) ||
                        (newBtnState == ButtonState.BTN_STATE_UPGRADE) || (newBtnState == ButtonState.BTN_STATE_INSTALLING))) {
                    if (rlAppInfo.getVisibility() == View.GONE) {
                        rlAppInfo.setVisibility(View.VISIBLE);
                    }
                    // The three progress widgets are switched together, keyed only on the progress
                    // bar's current visibility; a bar set to INVISIBLE matches neither test and is
                    // left alone.
                    if (pbDownload.getVisibility() == View.VISIBLE) {
                        tvDownloadSpeed.setVisibility(View.GONE);
                        tvDownloadedSize.setVisibility(View.GONE);
                        pbDownload.setVisibility(View.GONE);
                    }
                    if ((flowFreeView != null) && (flowFreeView.getVisibility() == View.GONE)) {
                        flowFreeView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rlAppInfo.getVisibility() == View.VISIBLE) {
                        rlAppInfo.setVisibility(View.GONE);
                    }
                    if (pbDownload.getVisibility() == View.GONE) {
                        tvDownloadSpeed.setVisibility(View.VISIBLE);
                        tvDownloadedSize.setVisibility(View.VISIBLE);
                        pbDownload.setVisibility(View.VISIBLE);
                    }
                    if ((flowFreeView != null) && (flowFreeView.getVisibility() == View.VISIBLE)) {
                        flowFreeView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 用户标签：是否继续
     * @param loadingForBtn loading框
     * @param currAppInfo 当前app的信息
     * @param click 当前按钮
     * @param type 下载类型（首次下载？继续？重新下载？）
     */
    private void dialogShow(final ProgressBar loadingForBtn, final AppInfo currAppInfo,
                            final View click, final int type) {
        // Offers a free-traffic choice (the sure button) or a normal download (the cancle button).
        // Only the cancle path starts any download; the sure path just restores the button and
        // calls ComUtil.userLogin.
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        dialog.setContentView(R.layout.app_free_flow_dialog);
        TextView tv = (TextView) dialog.findViewById(R.id.message);
        // The string resource is passed through Html.fromHtml so that markup inside it is
        // rendered.
        tv.setText(Html.fromHtml(mContext.getResources().getString(R.string.not_lt_is_continue)));
        tv.setTextColor(mContext.getResources().getColor(R.color.app_title_color));
        TextView sure = (TextView) dialog.findViewById(R.id.sure);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        cancle.setText(mContext.getString(R.string.formal_download));
        cancle.setTextColor(mContext.getResources().getColor(R.color.dialog_cancel_color));
        sure.setText(mContext.getString(R.string.free_download));
        LinearLayout checkBoxArea = (LinearLayout) dialog.findViewById(R.id.checkbox_area);
        if (checkBoxArea != null) {
            checkBoxArea.setVisibility(View.VISIBLE);
            final CheckBox dialogCheckBox = (CheckBox) checkBoxArea.findViewById(R.id.dialog_checkbox);
            if (dialogCheckBox != null) {
                // Each tap saves the checkbox state at once; onClick reads this key before
                // deciding whether to show the dialog again.
                dialogCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sharedPreferences != null) {
                            sharedPreferences.putValue("do_not_alert_any_more1", dialogCheckBox.isChecked());
                            sharedPreferences.commitValue();
                        }
                    }
                });
            }
        }
        sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // The three restore helpers only make the button clickable and visible again; they
                // start no download.
                switch (type){
                    case DOWNLOAD_TAG :
                        btnDownloadState(click, loadingForBtn);
                        break;
                    case CONTINUE_TAG :
                        btnContinueState(click, loadingForBtn);
                        break;
                    case REDOWNLOAD_TAG :
                        btnRedownloadState(click, loadingForBtn);
                        break;
                }
                ComUtil.userLogin(mContext);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                switch (type){
                    // Only this branch calls showLoading itself; the resume and restart helpers
                    // call showLoading on their own. The package is marked in the database before
                    // the download starts.
                    case DOWNLOAD_TAG :
                        ViewHolder4ListItem.this.showLoading(click);
                        MyGameDBUtil.updateIsUpdate(mContext, currAppInfo.getPkgName());
                        doStartDownload(click, currAppInfo);
                        break;
                    case CONTINUE_TAG :
                        doResumeDownload(click, currAppInfo);
                        break;
                    case REDOWNLOAD_TAG :
                        doRestartDownload(click, currAppInfo);
                        break;
                }
            }

        });
        dialog.show();
    }

    /**
     * 设置征收流量文字不同颜色
     * @param textview 要设置文字的TextView
     */
    private void setColorTextView(TextView textview) {
        // Joins the content pieces into one string and colours each piece with the colour at the
        // same index. The colours array must not be longer than the contents array; any extra
        // content pieces stay uncoloured.
        String[] colors = mContext.getResources().getStringArray(R.array.dialog_text_color_array);
        String[] contents = mContext.getResources().getStringArray(R.array.dialog_text_content_array);
        // The constructor argument is only an initial capacity, and the buffer grows as needed.
        StringBuffer content = new StringBuffer(3);
        for (int i = 0; i < contents.length; i++) {
            content.append(contents[i]);
        }
        SpannableString spannableString = new SpannableString(content.toString());
        int begin = 0;
        // Example: contents ["ab", "cde"] with two colours give spans [0, 2) and [2, 5).
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        for (int i = 0; i < colors.length; i++) {
            String color = colors[i];
            int contentLen = contents[i].length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), begin, begin + contentLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            begin += contentLen;
        }
        textview.setText(spannableString);
    }

    /**
     * 警告用户不是非流量或者不是确认过的wifi环境
     * @param loadingForBtn loading框
     * @param currAppInfo 当前app的信息
     * @param click 当前按钮
     * @param type 下载类型（首次下载？继续？重新下载？）
     */
    private void warnUserIsNotFreeAccount(final ProgressBar loadingForBtn, final AppInfo currAppInfo,
                                          final View click, final int type) {
        // Shown on a mobile network when the account is not flagged as free. Cancel only closes
        // the dialog and leaves the button as it was, because nothing hid it before the dialog
        // opened.
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        dialog.setContentView(R.layout.app_detail_call_dialog);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setText(mContext.getString(R.string.not_unicom_china));
        message.setTextColor(mContext.getResources().getColor(R.color.app_title_color));
        message.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LinearLayout checkBoxArea = (LinearLayout) dialog.findViewById(R.id.checkbox_area);
        if (checkBoxArea != null) {
            checkBoxArea.setVisibility(View.VISIBLE);
            final CheckBox dialogCheckBox = (CheckBox) checkBoxArea.findViewById(R.id.dialog_checkbox);
            if (dialogCheckBox != null) {
                dialogCheckBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (sharedPreferences != null) {
                            // Saves the "do not alert" choice for this dialog under the second key
                            // as soon as the checkbox is tapped.
                            sharedPreferences.putValue("do_not_alert_any_more2", dialogCheckBox.isChecked());
                            sharedPreferences.commitValue();
                        }
                    }
                });
            }
        }
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Hides the button before the download call. The helpers then call showLoading
                // again, which has no further effect.
                showLoading(click);
                switch (type){
                    case DOWNLOAD_TAG :
                        // A first download also marks the package in the database, as the
                        // normal-download path of dialogShow does.
                        MyGameDBUtil.updateIsUpdate(mContext, currAppInfo.getPkgName());
                        doStartDownload(click, currAppInfo);
                        break;
                    case CONTINUE_TAG :
                        doResumeDownload(click, currAppInfo);
                        break;
                    case REDOWNLOAD_TAG :
                        doRestartDownload(click, currAppInfo);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 确认用户要下载还是非流量应用，用户选择是的话  只下免费应用
     * @param loadingForBtn loading框
     * @param currAppInfo 当前app的信息
     * @param click 当前按钮
     * @param type 下载类型（首次下载？继续？重新下载？）
     */
    private void confirmToDownload(final ProgressBar loadingForBtn, final AppInfo currAppInfo,
                                   final View click, final int type) {
        // Shown on a mobile network with a free account, and only for apps whose flow-free state
        // equals DOWNLOAD_FREE. The cancel button is hidden, so the dialog offers confirm only, or
        // closing by other means.
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        dialog.setContentView(R.layout.app_detail_call_dialog);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setText(mContext.getString(R.string.only_download_free_alert));
        // Adds 5.4 pixels of extra line spacing and keeps the normal spacing multiplier of 1.0.
        message.setLineSpacing(5.4f, 1.0f);
        message.setTextColor(mContext.getResources().getColor(R.color.app_title_color));
        message.setGravity(Gravity.LEFT);
        dialog.findViewById(R.id.cancle).setVisibility(View.GONE);
        LinearLayout checkBoxArea = (LinearLayout) dialog.findViewById(R.id.checkbox_area);
        if (checkBoxArea != null) {
            checkBoxArea.setVisibility(View.VISIBLE);
            final CheckBox dialogCheckBox = (CheckBox) checkBoxArea.findViewById(R.id.dialog_checkbox);
            if (dialogCheckBox != null) {
                dialogCheckBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (sharedPreferences != null) {
                            // Saves this dialog's "do not alert" choice under the third key; once
                            // it is set, onClick goes straight to the download action.
                            sharedPreferences.putValue("do_not_alert_any_more3", dialogCheckBox.isChecked());
                            sharedPreferences.commitValue();
                        }
                    }
                });
            }
        }
        TextView confirmBtn = (TextView) dialog.findViewById(R.id.sure);
        if (confirmBtn != null) {
            confirmBtn.setText(R.string.btn_confirm);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    ViewHolder4ListItem.this.showLoading(click);
                    switch (type){
                        case DOWNLOAD_TAG :
                            // Unlike the other two dialogs, a first download here starts without
                            // the MyGameDBUtil.updateIsUpdate call.
                            doStartDownload(click, currAppInfo);
                            break;
                        case CONTINUE_TAG :
                            doResumeDownload(click, currAppInfo);
                            break;
                        case REDOWNLOAD_TAG :
                            doRestartDownload(click, currAppInfo);
                            break;
                    }
                }
            });
        }
        dialog.show();
    }
    /**
     * Restores the button to clickable, visible and green and hides the spinner.
     * btnRedownloadState, btnContinueState and btnDownloadState apply the same steps.
     */
    private void btnState(View click, ProgressBar loadingForBtn) {
        click.setClickable(true);
        click.setBackgroundResource(R.drawable.common_green_selector);
        click.setVisibility(View.VISIBLE);
        if (loadingForBtn != null) {
            loadingForBtn.setVisibility(View.GONE);
        }
    }

    private void btnRedownloadState(View view, ProgressBar loadingForBtn) {
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.common_green_selector);
        view.setVisibility(View.VISIBLE);
        if (loadingForBtn != null) {
            loadingForBtn.setVisibility(View.GONE);
        }
    }

    private void btnContinueState(View view, ProgressBar loadingForBtn) {
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.common_green_selector);
        view.setVisibility(View.VISIBLE);
        if (loadingForBtn != null) {
            loadingForBtn.setVisibility(View.GONE);
        }
    }

    private void btnDownloadState(View click, ProgressBar loadingForBtn) {
        click.setClickable(true);
        click.setBackgroundResource(R.drawable.common_green_selector);
        click.setVisibility(View.VISIBLE);
        if (loadingForBtn != null) {
            loadingForBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Disables and hides the pressed view and shows the row's spinner. A later displayButton call,
     * or a restore after a failed request, shows the button again.
     */
    private void showLoading(View view) {
        view.setClickable(false);
        view.setVisibility(View.GONE);
        if (this.loadingForBtn != null) {
            this.loadingForBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the tapped view's current id as set by displayButton. Nothing happens when the
     * view has no AppInfo tag or the context is null.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        //通过约定好的Tag处理
        AppInfo currAppInfo = v.getTag() == null ? null : (AppInfo) v.getTag();
        if ((currAppInfo != null) && (mContext != null)) {
            // The free-account flag defaults to false when it has never been stored.
            boolean isFreeAccount = sharedPreferences.getValue("flow_is_free",false);
            switch (viewId) {
                case R.id.btn_state_pause:
                    // On success the button stays hidden behind the spinner until a status update
                    // redraws it. On failure it comes back with the grey background.
                    this.showLoading(v);
                    if (!DownloadHelper.pauseDownload(mContext, currAppInfo.getApkDownloadId())) {
                        v.setClickable(true);
                        v.setBackgroundResource(R.drawable.common_grey_selector);
                        v.setVisibility(View.VISIBLE);
                        if (loadingForBtn != null) {
                            loadingForBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.btn_state_continue:
                    //未登录且非wifi环境下
                    if (!IdentityHelper.isLogined(GlobalVar.getInstance()) && !NetworkUtils.isWifiEnabled(mContext)) {
                        if (sharedPreferences != null) {
                            isNotShow1 = sharedPreferences.getValue("do_not_alert_any_more1", false);
                        }
                        if (!isNotShow1) {
                            dialogShow(loadingForBtn, currAppInfo, v, CONTINUE_TAG);
                        } else {
                            doResumeDownload(v, currAppInfo);
                        }
                    } else {
                        // Any active network other than mobile, such as Wi-Fi, skips all prompts.
                        if (NetworkUtils.getActiveNetworkType(mContext) == ConnectivityManager.TYPE_MOBILE) {
                            if (!isFreeAccount) {
                                if (sharedPreferences != null) {
                                    isNotShow2 = sharedPreferences.getValue("do_not_alert_any_more2", false);
                                }
                                if (!isNotShow2) {
                                    warnUserIsNotFreeAccount(loadingForBtn, currAppInfo, v, CONTINUE_TAG);
                                } else {
                                    doResumeDownload(v, currAppInfo);
                                }

                            } else {
                                if (sharedPreferences != null) {
                                    isNotShow3 = sharedPreferences.getValue("do_not_alert_any_more3", false);
                                }
                                if (!isNotShow3 && (currAppInfo.getiFlowFree() == AppInfo.FlowFreeState.getState(AppInfo.FlowFreeState.DOWNLOAD_FREE))) {
                                    confirmToDownload(loadingForBtn, currAppInfo, v, CONTINUE_TAG);
                                } else {
                                    doResumeDownload(v, currAppInfo);
                                }
                            }
                        } else {
                            doResumeDownload(v, currAppInfo);
                        }
                    }
                    break;
                case R.id.btn_state_install:
                    // The install button does nothing when the app has no local file path.
                    String apkLocalUri = currAppInfo.getLocalUri();
                    if (apkLocalUri != null) {
                        PackageInfoUtil.installApk(mContext, apkLocalUri);
                    }
                    break;
                case R.id.btn_state_open:
                    //运行已安装过的程序
                    Intent openApkIntent = ComUtil.getLaunchIntentForPackage(mContext, currAppInfo.getPkgName());
                    if (openApkIntent != null) {
                        mContext.startActivity(openApkIntent);
                    }
                    StaticsUtils.openGameInFreeStore(mContext, currAppInfo.getAppId());
                    break;
                // Upgrade shares the first-download path, so it starts a new download through
                // DownloadHelper.startDownload.
                case R.id.btn_state_upgrade:
                case R.id.btn_state_download:
                    if (!IdentityHelper.isLogined(GlobalVar.getInstance()) && !NetworkUtils.isWifiEnabled(mContext)) {
                        if (sharedPreferences != null) {
                            isNotShow1 = sharedPreferences.getValue("do_not_alert_any_more1", false);
                        }
                        if (!isNotShow1) {
                            dialogShow(loadingForBtn, currAppInfo, v, DOWNLOAD_TAG);
                        } else {
                            doStartDownload(v, currAppInfo);
                        }
                    } else {
                        if (NetworkUtils.getActiveNetworkType(mContext) == ConnectivityManager.TYPE_MOBILE) {
                            if (!isFreeAccount) {
                                if (sharedPreferences != null) {
                                    isNotShow2 = sharedPreferences.getValue("do_not_alert_any_more2", false);
                                }
                                if (!isNotShow2) {
                                    warnUserIsNotFreeAccount(loadingForBtn, currAppInfo, v, DOWNLOAD_TAG);
                                } else {
                                    doStartDownload(v, currAppInfo);
                                }

                            } else {
                                if (sharedPreferences != null) {
                                    isNotShow3 = sharedPreferences.getValue("do_not_alert_any_more3", false);
                                }
                                if (!isNotShow3 && (currAppInfo.getiFlowFree() == AppInfo.FlowFreeState.getState(AppInfo.FlowFreeState.DOWNLOAD_FREE))) {
                                    confirmToDownload(loadingForBtn, currAppInfo, v, DOWNLOAD_TAG);
                                } else {
                                    doStartDownload(v, currAppInfo);
                                }
                            }
                        } else {
                            doStartDownload(v, currAppInfo);
                        }
                    }
                    break;
                // The failed state restarts the existing download by its id instead of starting a
                // new one, using the same prompt rules as the other branches.
                case R.id.btn_state_fail:
                    if (!IdentityHelper.isLogined(GlobalVar.getInstance()) && !NetworkUtils.isWifiEnabled(mContext)) {
                        if (sharedPreferences != null) {
                            isNotShow1 = sharedPreferences.getValue("do_not_alert_any_more1", false);
                        }
                        if (!isNotShow1) {
                           dialogShow(loadingForBtn, currAppInfo, v, REDOWNLOAD_TAG);
                        } else {
                            doRestartDownload(v, currAppInfo);
                        }
                    } else {
                        if (NetworkUtils.getActiveNetworkType(mContext) == ConnectivityManager.TYPE_MOBILE) {
                            if (!isFreeAccount) {
                                if (sharedPreferences != null) {
                                    isNotShow2 = sharedPreferences.getValue("do_not_alert_any_more2", false);
                                }
                                if (!isNotShow2) {
                                    warnUserIsNotFreeAccount(loadingForBtn, currAppInfo, v, REDOWNLOAD_TAG);
                                } else {
                                    doRestartDownload(v, currAppInfo);
                                }

                            } else {
                                if (sharedPreferences != null) {
                                    isNotShow3 = sharedPreferences.getValue("do_not_alert_any_more3", false);
                                }
                                if (!isNotShow3 && (currAppInfo.getiFlowFree() == AppInfo.FlowFreeState.getState(AppInfo.FlowFreeState.DOWNLOAD_FREE))) {
                                    confirmToDownload(loadingForBtn, currAppInfo, v, REDOWNLOAD_TAG);
                                } else {
                                    doRestartDownload(v, currAppInfo);
                                }
                            }
                        } else {
                            doRestartDownload(v, currAppInfo);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The spinner stays up on success until a status update calls switchButtonByState. On failure
     * btnState restores a green, clickable button.
     */
    private void doStartDownload(View view, AppInfo currAppInfo) {
        showLoading(view);
        if (!DownloadHelper.startDownload(mContext, currAppInfo, false)) {
            btnState(view, loadingForBtn);
        }
    }


    /**
     * A failed resume restores the button with the grey background used for the continue state.
     */
    private void doResumeDownload(View view, AppInfo currAppInfo) {
        showLoading(view);
        if (!DownloadHelper.resumeDownload(mContext, currAppInfo.getApkDownloadId())) {
            view.setClickable(true);
            view.setBackgroundResource(R.drawable.common_grey_selector);
            view.setVisibility(View.VISIBLE);
            if (loadingForBtn != null) {
                loadingForBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed restart restores the button with the green background used for the failed state.
     */
    private void doRestartDownload(View view, AppInfo currAppInfo) {
        showLoading(view);
        if (!DownloadHelper.restartDownload(mContext, currAppInfo.getApkDownloadId())) {
            view.setClickable(true);
            view.setBackgroundResource(R.drawable.common_green_selector);
            view.setVisibility(View.VISIBLE);
            if (loadingForBtn != null) {
                loadingForBtn.setVisibility(View.GONE);
            }
        }
    }
}
