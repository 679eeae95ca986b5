/*
 * Builds the member-center screen: loadData fetches the member page JSON, and a successful
 * response builds a header from the global member info, adds it to mergeAdapter, then hands the
 * module list to showUI. onCreate registers the fragment on the main-thread bus and sets up a
 * status bar drawn under the layout; onDestroy unregisters it and cancels the page request by TAG.
 * A member-change event rebuilds the header in place. List scrolling fades the toolbar background
 * and status bar in, based on the header height that initHeader records.
 */
package com.tortetro.cjg.member;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.ui.BaseModuleFragment;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.event.AppAppointmentEvent;
import com.tortetro.cjg.event.DownloadInfoChangeEvent;
import com.tortetro.cjg.event.MemberChangeEvent;
import com.tortetro.cjg.event.NewsIgnoreEvent;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.home.model.HomePageModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.member.model.MemberInfoModel;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ExtendHomeJsonUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.ResUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

import third.scrolltab.ScrollTabHolder;

/**
 * 会员中心页面
 */

public class MenberCenterFragment extends BaseModuleFragment implements ScrollTabHolder {
    /**
     * Tags the member page request so that onDestroy can cancel it with cancelAll.
     */
    static String TAG = MemberCenterActivity.class.getName();
    Toolbar mToolBar;
    protected TextView toolbarTitle;
    protected TextView toolbarRight;
    LoadMoreListView loadMoreListView;
    private View headView; //会员中心头部View
    /**
     * The toolbar's own background, captured in setupToolbar; scrolling changes its alpha; it
     * stays null when the layout has no toolbar.
     */
    Drawable mToolbarDrawable;
    /**
     * Stays zero until initHeader runs; setAlpha derives its fade distance from it.
     */
    private int listViewHeaderHeight; //头部view的高度，主要用于滑动时设置透明度
    /**
     * Assigned only on Lollipop and later, the same condition under which setToolbarStatusBarAlpha
     * uses it.
     */
    private Window window; //用于创建沉浸式状态栏的window


    /**
     * These subscribers fire only while the fragment is registered, from onCreate to onDestroy,
     * and pass the event to the matching base-class handler.
     */
    @Subscribe
    @Override
    public void onDownloadInfoChange(DownloadInfoChangeEvent downloadInfo) {
        downloadInfoChange(downloadInfo);
    }

    @Subscribe
    public void appointmentAppEvent(AppAppointmentEvent appEvent) {
        appointmentApp(appEvent);
    }

    @Subscribe
    public void refreshNewsViewEvent(NewsIgnoreEvent objEvent) {
        refreshNewsView(objEvent);
    }

    /**
     * 会员中心头部信息改变时，刷新
     * @param memberChangeEvent
     */
    @Subscribe
    public void onMemberInfoChanged(MemberChangeEvent memberChangeEvent) {
        // Passing true rebinds the existing header views without adding the header to mergeAdapter
        // again.
        initHeader(true);
        // The grid adapter is refreshed only if it already exists.
        if (null != memberCenterGridAdapter) {
            memberCenterGridAdapter.refresh();
        }

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_member_center;
    }

    @Override
    protected void initView() {
        // The toolbar starts with white texts and a fully transparent background and status bar.
        setupToolbar(getString(R.string.member_center), getString(R.string.introduce));
        loadMoreListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadMoreListView.enableLoadingMore(true);
        // Registers this fragment as scroll holder, so list scrolling reaches onScroll and
        // therefore setAlpha.
        loadMoreListView.setScrollHolder(this);
    }

    @Override
    protected void loadData() {
        loadMemberJson(JsonUrl.getJsonUrl().JSON_URL_MEMBER_PAGER);
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void saveData(Bundle outState) {
    }

    @Override
    protected LoadMoreListView getListView() {
        return loadMoreListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoadinUserVisibile = false;
        // Paired with the unregister in onDestroy.
        MainThreadBus.getInstance().register(this);
        // Must run before any setToolbarStatusBarAlpha call on Lollipop and later, because that
        // method uses window with no null check.
        fullScreenDisplay();
    }

    void onToolBarRightBtnClick() {
        // The introduction page opens only when the system config holds a non-empty URL.
        if (!TextUtils.isEmpty(PersistentVar.getInstance().getSystemConfig().getMemberIntroduce()))
            startWebView(PersistentVar.getInstance().getSystemConfig().getMemberIntroduce());

    }

    void onToolBarTitleBtnClick() {
        // Tapping the title closes the hosting activity.
        getActivity().finish();
    }

    /**
     * 会员中心头部
     * @param isRefresh 是否刷新
     */
    private void initHeader(boolean isRefresh) {
        // The header view is inflated once and reused; each call looks its children up again and
        // rewrites them.
        MemberInfoModel memberInfo = GlobalVar.getInstance().getMemberInfo();
        if (headView == null) {
            // Inflated against the list without being attached; it enters the list through
            // mergeAdapter.addView.
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_member_center_header, loadMoreListView, false);
        }
        TextView tvCurrentPoint = ButterKnife.findById(headView, R.id.tv_current_point);
        FSSimpleImageView ivCurrentLevelIcon = ButterKnife.findById(headView, R.id.iv_current_level_icon);
        FSSimpleImageView ivNextLevelIcon = ButterKnife.findById(headView, R.id.iv_next_level_icon);
        TextView tvLevel = ButterKnife.findById(headView, R.id.tv_level);
        TextView tvUpgradeMemberLevel = ButterKnife.findById(headView, R.id.tv_upgrade_member_level);
        LinearLayout contentLayout = ButterKnife.findById(headView, R.id.content_layout);
        FSSimpleImageView overlayImg = ButterKnife.findById(headView, R.id.overlay_img);

        FrameLayout.LayoutParams linearlayout1 = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        FrameLayout.LayoutParams linearlayout3 = (FrameLayout.LayoutParams) overlayImg.getLayoutParams();
        int headerHeight = ResUtil.getDimensionPixelOffset(R.dimen.member_center_header_height);
        int statusBarHeight = ResUtil.getDimensionPixelOffset(R.dimen.status_bar_height);
        // On Lollipop and later the layout extends under the status bar, so the full header height
        // is used; on older versions the status bar height is subtracted, e.g. 200 − 24 = 176 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            linearlayout1.height = headerHeight;
            linearlayout3.height = headerHeight;
            listViewHeaderHeight = headerHeight;
        }else{
            linearlayout1.height = headerHeight - statusBarHeight;
            linearlayout3.height = headerHeight - statusBarHeight;
            listViewHeaderHeight = headerHeight - statusBarHeight;
        }
        contentLayout.setLayoutParams(linearlayout1);
        overlayImg.setLayoutParams(linearlayout3);

        // A member whose current level id is above 0 sees level details; everyone else sees the
        // overlay image.
        if (null != memberInfo &&  memberInfo.getCurrentlevel() != null && memberInfo.getCurrentlevel().getiLevelId() > 0) {
            String strCurrentLevelIconUrl = memberInfo.getCurrentlevel().getsIconLarger();
            if (strCurrentLevelIconUrl != null && !TextUtils.isEmpty(strCurrentLevelIconUrl))
                ivCurrentLevelIcon.setImageUrlAndReUse(strCurrentLevelIconUrl);

            if (memberInfo.getNextMemberLevel() != null && memberInfo.getNextMemberLevel().getsLevelName() != null && !TextUtils.isEmpty(memberInfo.getNextMemberLevel().getsLevelName())) {
                String strLevelName = memberInfo.getNextMemberLevel().getsLevelName();
                tvLevel.setText(strLevelName);
                int pointsGap = 0;
                if (memberInfo.getCurrentPoint() != null && !TextUtils.isEmpty(memberInfo.getCurrentPoint())) {
                    // Points still needed are the current level's end point minus the current
                    // points plus one: an end of 999 and 900 points give 100. The point string
                    // must parse as an integer, or Integer.valueOf throws.
                    pointsGap = (memberInfo.getCurrentlevel().getiPointEnd() - Integer.valueOf(memberInfo.getCurrentPoint())) + 1;
                }
                String value = getString(R.string.upgrade_member_level, String.valueOf(pointsGap));
                SpannableString spannableValue = new SpannableString(value);
                // Colours the characters from index 2 up to 2 plus the digit count, so the
                // formatted string must place the number at offset 2; a gap of 100 colours indices
                // 2 to 4.
                spannableValue.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.indicator_yellow)), 2, String.valueOf(pointsGap).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvUpgradeMemberLevel.setText(spannableValue);
                String strNextLevelIconUrl = memberInfo.getNextMemberLevel().getsIconLarger();
                if (strNextLevelIconUrl != null && !TextUtils.isEmpty(strNextLevelIconUrl))
                    ivNextLevelIcon.setImageUrlAndReUse(strNextLevelIconUrl);
            } else {
                // With no named next level, the header shows the top-level texts and a local
                // placeholder icon.
                tvLevel.setText(getString(R.string.stay_tuned));
                tvUpgradeMemberLevel.setText(getString(R.string.current_level_is_top));
                ivNextLevelIcon.setPlaceHolderImageRes(R.drawable.ic_member);
            }

            // Members get no overlay, and the toolbar texts switch to the title colour.
            overlayImg.setVisibility(View.GONE);
            if (null != toolbarTitle) {
                toolbarTitle.setTextColor(ResUtil.getColor(R.color.actionbar_title_color));
            }
            if (null != toolbarRight) {
                toolbarRight.setTextColor(ResUtil.getColor(R.color.actionbar_title_color));
            }

        } else {
            // The overlay covers the header for non-members, and tapping it opens the introduction
            // page.
            overlayImg.setVisibility(View.VISIBLE);
            overlayImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(PersistentVar.getInstance().getSystemConfig().getMemberIntroduce())) {
                        startWebView(PersistentVar.getInstance().getSystemConfig().getMemberIntroduce());
                    }
                }
            });
            if (null != toolbarTitle) {
                toolbarTitle.setTextColor(ResUtil.getColor(R.color.white));
            }
            if (null != toolbarRight) {
                toolbarRight.setTextColor(ResUtil.getColor(R.color.white));
            }
        }

        // Points are shown whenever they are known, whether or not the member has a level.
        if (null != memberInfo && memberInfo.getCurrentPoint() != null) {
            tvCurrentPoint.setText(memberInfo.getCurrentPoint());
        }

        // Only the first build adds the header; adding it again on refresh would put the header
        // into the adapter a second time.
        if (!isRefresh) {
            mergeAdapter.addView(headView);
        }
    }

    /**
     * 会员详情中，打开链接封装函数
     *
     * @param imageView image view
     * @param iconUrl image url
     * @param jumpUrl jump url
     */
    private void setImageClick(final FSSimpleImageView imageView, final String iconUrl, final String jumpUrl) {
        imageView.setImageUrlAndReUse(iconUrl);
        // A click listener is attached only when there is a non-empty jump URL; otherwise the
        // image just shows the icon.
        if (jumpUrl != null && !TextUtils.isEmpty(jumpUrl)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpUrl != null && !TextUtils.isEmpty(jumpUrl)) {
                        startWebView(jumpUrl);
                    }
                }
            });
        }
    }

    private void startWebView(String urlPara) {
        startActivity(CommonWebViewActivity.newIntent(getActivity(), urlPara));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // The list's computed scroll offset is recalculated on every scroll event.
        setAlpha(loadMoreListView.getComputedScrollY());
        //listViewHeaderHeight 头部的高度
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    public void setAlpha(int scrollY) {
        // The fade distance is the header height minus the action bar and status bar heights. For
        // example, 600 − 112 − 72 = 416, so scrollY 208 gives 208 × 255 / 416 = 127, and any
        // scroll of 416 or more gives 255.
        int thre = listViewHeaderHeight - ResUtil.getDimensionPixelOffset(R.dimen.actionbar_height)- ComUtil.getStatesBarHeight();
        // The product and division are done in int before widening to float, so the result is
        // truncated, and thre must not be zero.
        float alphaValue = Math.min(scrollY, thre) * 255 / thre;
        int alpha = (int)alphaValue;
        setToolbarStatusBarAlpha(alpha);
    }

    private void showMemberCenterUI(List<ModuleModel> dataList) {
        // The header goes into mergeAdapter before the module list is shown.
        initHeader(false);
        showUI(mergeAdapter, dataList);
    }

    private void handleResult(HomePageModel responseJson) {
        // A response without a module list builds no content.
        if (responseJson.getList() != null) {
            showMemberCenterUI(responseJson.getList());
        }
    }

    private void loadMemberJson(String url) {
        // The loading state shows first; each callback then swaps it for the exception, empty or
        // server-error state. Network and server errors share the same screen.
        showLoading();
        FSRequestHelper.newGetRequest(url, TAG, HomePageModel.class, new IFSResponse<HomePageModel>() {
            @Override
            public void onException(HomePageModel responseJson) {
                showException(responseJson, null);
            }

            @Override
            public void onSuccess(HomePageModel responseJson) {
                if (responseJson != null) {
                    handleResult(responseJson);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onNetWorkError() {
                showServerException();
            }

            @Override
            public void onServerError() {
                showServerException();
            }
        }, true, true, new ExtendHomeJsonUtil());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery and cancels queued requests tagged with TAG.
        MainThreadBus.getInstance().unregister(this);
        GlobalVar.getRequestQueue().cancelAll(TAG);
    }

    /**
     * 设置Toolbar
     *
     * @param title      主标题字符串
     * @param rightTitle 右侧标题字符串
     */
    protected void setupToolbar(String title, String rightTitle) {
        // The toolbar binding is optional; without it nothing is set and mToolbarDrawable stays
        // null, so later alpha changes affect only the status bar.
        if (mToolBar == null) {
            return;
        }

        if (toolbarTitle != null && title != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setTextColor(ResUtil.getColor(R.color.white));
        }

        if (toolbarRight != null && rightTitle != null) {
            toolbarRight.setText(rightTitle);
            toolbarRight.setTextColor(ResUtil.getColor(R.color.white));
        }

        // The background drawable is kept so that its alpha can be changed directly while
        // scrolling.
        mToolbarDrawable = mToolBar.getBackground();
        setToolbarMarginTop(); //设置toolbar顶部间距
        setToolbarStatusBarAlpha(0); //初始状态，toolbar与statusBar都是透明的

    }

    /**
     * 设置toolbar顶部到屏幕顶部距离
     */
    private void setToolbarMarginTop() {
        FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
        if (toolbarLayoutParams != null) {
            // Edits the existing params object in place, with no setLayoutParams call.
            toolbarLayoutParams.topMargin = ComUtil.getStatesBarHeight();
        }
    }

    /**
     * 创建沉浸式状态栏
     */
    private void fullScreenDisplay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = getActivity().getWindow();
            // Lets the content lay out under the status bar, and the flag below lets
            // setStatusBarColor paint the bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * 设置toolbar和statusBar的透明度
     *
     * @param alpha 透明度
     */
    public void setToolbarStatusBarAlpha(int alpha) {
        // Alpha ranges over 0–255, with 0 fully transparent.
        if (mToolbarDrawable != null) {
            mToolbarDrawable.setAlpha(alpha);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int red = 214;
            int green = 69;
            int blue = 70;
            // At alpha 30 or below, the status bar gets a fixed translucent black; above that, it
            // gets the fixed red-toned colour at the given alpha.
            if(alpha <= 30){ //设置statusbar的颜色
                window.setStatusBarColor(ResUtil.getColor(R.color.translucent_15_black));
            }else{
                window.setStatusBarColor(Color.argb(alpha, red, green, blue));
            }
        }
    }
}
