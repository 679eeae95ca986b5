/*
 * Connects the user-center fragment's layout to that fragment. The constructor looks up each view
 * by resource id inside the given root view, stores most of them in fields of the fragment, and
 * attaches click listeners that forward taps to the fragment's handler methods. unbind reverses
 * this: it clears the fragment's view fields, detaches every listener it attached, and then drops
 * the target, so a second unbind call throws. The binding keeps its own reference to each
 * clickable view, because most of those views are never stored in the fragment and unbind could
 * not reach them otherwise.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.ArcView;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.FullGridView;
import com.tortetro.cjg.personal.widget.SlidingScrollView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Implements ButterKnife's Unbinder for any UserCenterFragment subtype. One instance serves one
 * target and one inflated view tree, from construction until unbind.
 */
public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
    /**
     * The bound fragment. It is non-null from construction until unbind, which sets it to null;
     * that null is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Views that got a click listener in the constructor, kept so unbind can remove those
     * listeners. All but the first four have no field in the fragment, so these fields are their
     * only handle.
     */
    private View mFreeCardTypeView;
    private View mUserInfoContainerView;
    private View mNotLoginLayoutView;
    private View mLayoutSignView;
    private View mImageTotalMoneyTipView;
    private View mRvMoneyContainerView;
    private View mRvGiveAmountContainerView;
    private View mRvCommPointContainerView;
    private View mRvVoucherContainerView;
    private View mRvPointContainerView;
    private View mRvCIDContainerView;
    private View mRvFlowContainerView;
    private View mRvTimeContainerView;
    private View mRvMessageContainerView;
    private View mLayoutMemberView;
    private View mLayoutAchieveView;
    private View mLayoutSettingView;
    private View mRvCallPkgContainerView;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the requested
     * class, and the quoted string names the field or method in that error. target is final
     * because the anonymous listeners below capture this parameter, not the target field. They
     * keep calling the fragment until unbind removes them.
     */
    public UserCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Field-only bindings like this one attach no listener, so unbind only has to null them.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", SlidingScrollView.class);
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.imageMenuAvatar, "field 'mAvatarView'", FSSimpleImageView.class);
        target.bgAvatarView = Utils.findRequiredViewAsType(source, R.id.imageMenuAvatar_bg, "field 'bgAvatarView'", FSSimpleImageView.class);
        target.layoutAvatar = Utils.findRequiredViewAsType(source, R.id.layout_avatar, "field 'layoutAvatar'", FrameLayout.class);
        target.mlevelView = Utils.findRequiredViewAsType(source, R.id.tv_personal_levelname, "field 'mlevelView'", TextView.class);
        // Views that are both stored and clickable are fetched as a plain View first and then
        // cast. The same reference serves the listener, the fragment field and the binding field,
        // and the description names both the field and the click method.
        View view = Utils.findRequiredView(source, R.id.tv_freecard_type, "field 'mFreeCardType' and method 'showFreeCardTariff'");
        target.mFreeCardType = Utils.castView(view, R.id.tv_freecard_type, "field 'mFreeCardType'", TextView.class);
        // The binding stores the view too, because unbind detaches the listener through this
        // field. By that point unbind has already nulled the fragment's mFreeCardType.
        mFreeCardTypeView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession across all
        // debouncing listeners, so a fast double tap reaches showFreeCardTariff once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFreeCardTariff();
            }
        });
        target.mRuWangShiJianView = Utils.findRequiredViewAsType(source, R.id.tv_ru_wang_shi_jian, "field 'mRuWangShiJianView'", TextView.class);
        target.mDividerView = Utils.findRequiredViewAsType(source, R.id.tv_divider, "field 'mDividerView'", TextView.class);
        target.accountNameView = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'accountNameView'", TextView.class);
        target.accountBookView = Utils.findRequiredViewAsType(source, R.id.tv_account_book, "field 'accountBookView'", TextView.class);
        // One click on the user info container runs two handlers each time: showViewHight1 first,
        // then showUserInfo.
        view = Utils.findRequiredView(source, R.id.userinfo_view_container, "field 'mUserInfoViewContainer', method 'showViewHight1', and method 'showUserInfo'");
        // Cast to ViewGroup rather than a concrete layout class, so any container type used for
        // this id in the layout is accepted.
        target.mUserInfoViewContainer = Utils.castView(view, R.id.userinfo_view_container, "field 'mUserInfoViewContainer'", ViewGroup.class);
        mUserInfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showViewHight1();
                // Runs only after showViewHight1 returns; an exception thrown there skips this
                // call.
                target.showUserInfo();
            }
        });
        target.layoutAlias = Utils.findRequiredViewAsType(source, R.id.alias_layout, "field 'layoutAlias'", LinearLayout.class);
        target.mAliasView = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'mAliasView'", TextView.class);
        target.mLayoutLevel = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLayoutLevel'", LinearLayout.class);
        target.mLayoutName = Utils.findRequiredViewAsType(source, R.id.user_name_container, "field 'mLayoutName'", LinearLayout.class);
        // The not-logged-in layout is both a fragment field and a click target that calls
        // notLoginLayoutClick with no arguments.
        view = Utils.findRequiredView(source, R.id.not_login_layout, "field 'mNotLoginLayout' and method 'notLoginLayoutClick'");
        target.mNotLoginLayout = Utils.castView(view, R.id.not_login_layout, "field 'mNotLoginLayout'", RelativeLayout.class);
        mNotLoginLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notLoginLayoutClick();
            }
        });
        target.mNotLoginAvatar = Utils.findRequiredViewAsType(source, R.id.iv_unlogin_avatar, "field 'mNotLoginAvatar'", ImageView.class);
        target.mNotLoginName = Utils.findRequiredViewAsType(source, R.id.tv_unlogin_name, "field 'mNotLoginName'", TextView.class);
        target.mNotLoginDesc = Utils.findRequiredViewAsType(source, R.id.tv_unlogin_desc, "field 'mNotLoginDesc'", TextView.class);
        target.itemListView = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemListView'", FullGridView.class);
        target.mIconUserVip = Utils.findRequiredViewAsType(source, R.id.ic_user_vip, "field 'mIconUserVip'", TextView.class);
        target.mIconUserFreeCard = Utils.findRequiredViewAsType(source, R.id.ic_user_freecard, "field 'mIconUserFreeCard'", TextView.class);
        target.mIconUserContract = Utils.findRequiredViewAsType(source, R.id.ic_user_contract, "field 'mIconUserContract'", TextView.class);
        target.mIconUserAppRealName = Utils.findRequiredViewAsType(source, R.id.ic_user_app_real_name, "field 'mIconUserAppRealName'", TextView.class);
        // Taps on the sign layout go to userSign. The text and image views bound just after it get
        // no listener of their own here.
        view = Utils.findRequiredView(source, R.id.layout_sign, "field 'mLayoutSign' and method 'userSign'");
        target.mLayoutSign = Utils.castView(view, R.id.layout_sign, "field 'mLayoutSign'", LinearLayout.class);
        mLayoutSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userSign();
            }
        });
        target.mTextSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTextSign'", TextView.class);
        target.mImageSign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'mImageSign'", ImageView.class);
        target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'mLayoutData'", LinearLayout.class);
        target.mTotalMoneyArc = Utils.findRequiredViewAsType(source, R.id.arc_total_money, "field 'mTotalMoneyArc'", ArcView.class);
        target.mTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoneyView'", TextView.class);
        target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyView'", TextView.class);
        target.mGiveAmountView = Utils.findRequiredViewAsType(source, R.id.tv_give_amount, "field 'mGiveAmountView'", TextView.class);
        target.mCommPointView = Utils.findRequiredViewAsType(source, R.id.tv_comm_point, "field 'mCommPointView'", TextView.class);
        target.mCommPointUnitView = Utils.findRequiredViewAsType(source, R.id.tv_comm_point_unit, "field 'mCommPointUnitView'", TextView.class);
        target.mCallPkgView = Utils.findRequiredViewAsType(source, R.id.tv_call_pkg, "field 'mCallPkgView'", TextView.class);
        target.mVoucherView = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'mVoucherView'", TextView.class);
        target.mPointView = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mPointView'", TextView.class);
        target.mCIDView = Utils.findRequiredViewAsType(source, R.id.tv_CID, "field 'mCIDView'", TextView.class);
        target.mFlowView = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'mFlowView'", TextView.class);
        target.mFlowUnitView = Utils.findRequiredViewAsType(source, R.id.tv_flow_unit, "field 'mFlowUnitView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageView'", TextView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.refresh_header_container, "field 'mPtrFrame'", PtrFrameLayout.class);
        // This tip image is bound only for its click and gets no fragment field.
        // mImageTotalMoneyTipView is therefore the only reference unbind has for detaching its
        // listener.
        view = Utils.findRequiredView(source, R.id.image_total_money_tip, "method 'showTip'");
        mImageTotalMoneyTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTip();
            }
        });
        // From here through the call package container, thirteen views route to the single handler
        // UserInfoOnClick, each passing the clicked view. None of them gets a field in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.rv_money_container, "method 'UserInfoOnClick'");
        mRvMoneyContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, here the money container, so the shared handler receives
                // which of the thirteen views fired.
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_give_amount_container, "method 'UserInfoOnClick'");
        mRvGiveAmountContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_comm_point_container, "method 'UserInfoOnClick'");
        mRvCommPointContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_voucher_container, "method 'UserInfoOnClick'");
        mRvVoucherContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_point_container, "method 'UserInfoOnClick'");
        mRvPointContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_CID_container, "method 'UserInfoOnClick'");
        mRvCIDContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_flow_container, "method 'UserInfoOnClick'");
        mRvFlowContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_time_container, "method 'UserInfoOnClick'");
        mRvTimeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_message_container, "method 'UserInfoOnClick'");
        mRvMessageContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        // The member, achievement and setting layouts use the same handler as the data containers
        // above.
        view = Utils.findRequiredView(source, R.id.layout_member, "method 'UserInfoOnClick'");
        mLayoutMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_achieve, "method 'UserInfoOnClick'");
        mLayoutAchieveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting, "method 'UserInfoOnClick'");
        mLayoutSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
        // The call package container is bound after the layouts, apart from its value view
        // mCallPkgView. Each lookup is independent of the others, so the order of these blocks
        // does not change the result.
        view = Utils.findRequiredView(source, R.id.rv_call_pkg_container, "method 'UserInfoOnClick'");
        mRvCallPkgContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UserInfoOnClick(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set up. It can be called once per binding, since a second
     * call finds target null and throws.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so the null check and the clearing below work on one
        // value.
        T target = this.target;
        // A repeated call ends here, because the final step of a successful unbind nulls the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field leaves the fragment with no reference to this view tree.
        // Fragment code that touches these fields after unbind sees null.
        target.mRootView = null;
        target.mAvatarView = null;
        target.bgAvatarView = null;
        target.layoutAvatar = null;
        target.mlevelView = null;
        target.mFreeCardType = null;
        target.mRuWangShiJianView = null;
        target.mDividerView = null;
        target.accountNameView = null;
        target.accountBookView = null;
        target.mUserInfoViewContainer = null;
        target.layoutAlias = null;
        target.mAliasView = null;
        target.mLayoutLevel = null;
        target.mLayoutName = null;
        target.mNotLoginLayout = null;
        target.mNotLoginAvatar = null;
        target.mNotLoginName = null;
        target.mNotLoginDesc = null;
        target.itemListView = null;
        target.mIconUserVip = null;
        target.mIconUserFreeCard = null;
        target.mIconUserContract = null;
        target.mIconUserAppRealName = null;
        target.mLayoutSign = null;
        target.mTextSign = null;
        target.mImageSign = null;
        target.mLayoutData = null;
        target.mTotalMoneyArc = null;
        target.mTotalMoneyView = null;
        target.mMoneyView = null;
        target.mGiveAmountView = null;
        target.mCommPointView = null;
        target.mCommPointUnitView = null;
        target.mCallPkgView = null;
        target.mVoucherView = null;
        target.mPointView = null;
        target.mCIDView = null;
        target.mFlowView = null;
        target.mFlowUnitView = null;
        target.mTimeView = null;
        target.mMessageView = null;
        target.mPtrFrame = null;

        // Listeners are removed through the binding's own references, which still hold the views
        // after the fragment fields are cleared. Removing them stops the captured target from
        // being called on later taps.
        mFreeCardTypeView.setOnClickListener(null);
        mFreeCardTypeView = null;
        mUserInfoContainerView.setOnClickListener(null);
        mUserInfoContainerView = null;
        mNotLoginLayoutView.setOnClickListener(null);
        mNotLoginLayoutView = null;
        mLayoutSignView.setOnClickListener(null);
        mLayoutSignView = null;
        mImageTotalMoneyTipView.setOnClickListener(null);
        mImageTotalMoneyTipView = null;
        mRvMoneyContainerView.setOnClickListener(null);
        mRvMoneyContainerView = null;
        mRvGiveAmountContainerView.setOnClickListener(null);
        mRvGiveAmountContainerView = null;
        mRvCommPointContainerView.setOnClickListener(null);
        mRvCommPointContainerView = null;
        mRvVoucherContainerView.setOnClickListener(null);
        mRvVoucherContainerView = null;
        mRvPointContainerView.setOnClickListener(null);
        mRvPointContainerView = null;
        mRvCIDContainerView.setOnClickListener(null);
        mRvCIDContainerView = null;
        mRvFlowContainerView.setOnClickListener(null);
        mRvFlowContainerView = null;
        mRvTimeContainerView.setOnClickListener(null);
        mRvTimeContainerView = null;
        mRvMessageContainerView.setOnClickListener(null);
        mRvMessageContainerView = null;
        mLayoutMemberView.setOnClickListener(null);
        mLayoutMemberView = null;
        mLayoutAchieveView.setOnClickListener(null);
        mLayoutAchieveView = null;
        mLayoutSettingView.setOnClickListener(null);
        mLayoutSettingView = null;
        // This is the last removal: all eighteen views that got a listener in the constructor are
        // cleared by this point.
        mRvCallPkgContainerView.setOnClickListener(null);
        mRvCallPkgContainerView = null;

        // Clearing the target last marks the binding as used up, so any later unbind call hits the
        // guard at the top.
        this.target = null;
    }
}
