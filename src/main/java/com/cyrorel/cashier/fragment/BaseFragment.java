/*
 * Gives the cashier screens a shared lifecycle. The root view is inflated once and reused, any
 * saved hidden or shown state is applied again, and then the subclass hooks initView and initData
 * run in that order. Arguments reach getArgsBundle in onCreate, before any view exists. A loading
 * dialog is created on first use, shown only while the host activity is not finishing, and dropped
 * in onStop. The finish and navigation helpers either close the activity and report the result
 * through DataCache's payment callback, or ask BillingActivity to switch pages.
 */
package com.cyrorel.cashier.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.utils.LogUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * Kept across view recreations, so onCreateView hands back the same view tree instead of
     * inflating again.
     */
    protected View rootView;
    /**
     * 请求提交产生的数据对话框
     */
    protected Dialog       loadingDlg;
    /**
     * Set in onAttach. showLoading checks it before showing the dialog.
     */
    private   Activity     mActivity;
    public static final String STATUS_IS_HIDDEN = "STATUS_IS_HIDDEN";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bundle is non-null only when the fragment is restored. The flag written in
        // onSaveInstanceState is read back here, and a missing key reads as false, which means
        // shown.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATUS_IS_HIDDEN);
            LogUtil.d("@CyroRel.", "onViewCreated: savedInstanceState not null,getFragmentManager = null?" + (getFragmentManager() == null));
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            if (isHidden) {
                trans.hide(this);
            } else {
                trans.show(this);
            }
            // Allowing state loss means this commit does not throw if the manager has already
            // saved its state.
            trans.commitAllowingStateLoss();
        }
        // Views are bound before data is loaded, so initData in a subclass can use the fields that
        // initView set.
        initView();
        initData();
    }

    //get layout id
    protected abstract int createLayoutId();

    /**
     * 获取传给Fragment的参数
     */
    public abstract void getArgsBundle(Bundle bundle);

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only the first time. Later calls reuse the cached tree, so initView
        // then runs against the same views.
        if (rootView == null) {
            int layoutId = createLayoutId();
            if (layoutId == 0) {
                throw new RuntimeException("must set a layout for this fragment");
            }
            rootView = inflater.inflate(createLayoutId(), null);
        }
        // A reused rootView can still be attached to its previous container. Detaching it here
        // stops the framework from rejecting a child that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * The result type is inferred at the call site, so a wrong target type fails there with a
     * ClassCastException. Works only once onCreateView has set rootView.
     */
    public <K extends View> K findViewById(int id) {
        return findViewById(rootView, id);
    }

    public <K extends View> K findViewById(View sroot, int id) {
        return sroot.findViewById(id);
    }

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, getArgsBundle is not called at all.
        if (getArguments() != null) {
            getArgsBundle(getArguments());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before the subclass data and the super call. onViewCreated reads it back to
        // restore visibility.
        outState.putBoolean(STATUS_IS_HIDDEN, isHidden());
        saveData(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 存储页面数据
     */
    protected void saveData(Bundle bundle) {
    }

    /**
     * 显示请求对话框
     */
    protected void showLoading() {
        // Created lazily from the current context and reused until onStop clears it.
        if (this.loadingDlg == null) {
            this.loadingDlg = DialogManage.getInstance().loadDialog(getContext());
        }

        // Shown only if the fragment is attached to an activity that is not finishing and the
        // dialog is not already visible, so repeated calls never show it twice.
        if ((this.mActivity != null && !this.mActivity.isFinishing()) && !this.loadingDlg.isShowing()) {
            this.loadingDlg.show();
        }
    }

    /**
     * 消失请求对话框
     */
    protected void dismissLoading() {
        if (this.loadingDlg != null && this.loadingDlg.isShowing()) {
            this.loadingDlg.dismiss();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cancelled and cleared, so the next showLoading builds a new dialog.
        if (this.loadingDlg != null) {
            this.loadingDlg.cancel();
            this.loadingDlg = null;
        }
    }

    /**
     * 结束支付流程
     */
    public void finishPay() {
        // Reports the result code and message already stored in DataCache, for example by
        // goToResultPage. Unlike the overload below, it does not check for a null activity.
        getActivity().finish();
        DataCache.getInstance().setPaymentCallback("finishPay()", DataCache.getInstance().resultCode, DataCache.getInstance().resultMessage);
    }

    public void finishPay(int resultCode, String resultMessage) {
        // When the fragment is detached it returns without finishing anything or sending a
        // callback.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
        DataCache.getInstance().setPaymentCallback("finishPay()", resultCode, resultMessage);
    }

    /**
     * 跳转到对应页面
     *
     * @param page
     */
    public void goToPage(int page, Bundle bundle) {
        ((BillingActivity) getActivity()).setPage(page, bundle);
    }

    /**
     * 跳转充值结果页
     */
    public void goToResultPage(int resultCode, String resultMessage) {
        // Stored first, so that the result page or a later finishPay() can read the same values.
        DataCache.getInstance().resultCode = resultCode;
        DataCache.getInstance().resultMessage = resultMessage;

        //根据是否有充值按钮决定直接结束还是进入结果页
        if (DataCache.getInstance().hasRechargeBtn) {
            // With a recharge button the flow ends here: the activity finishes and the callback
            // fires with these values.
            getActivity().finish();
            DataCache.getInstance().setPaymentCallback("goToResultPage()", resultCode, resultMessage);
        } else {
            // Otherwise page 1 is requested from BillingActivity with no bundle.
            goToPage(1, null);
        }
    }

    public void backPress() {
        // Hands back navigation to the host activity.
        getActivity().onBackPressed();
    }
}
