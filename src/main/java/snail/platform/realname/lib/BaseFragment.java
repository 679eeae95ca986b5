/*
 * Base for fragments hosted in FragmentContainerActivity. It records the host on attach, inflates
 * the subclass layout and hands the root view to initView, and it offers loading-dialog and
 * name-based resource helpers. Subclasses supply initLayout and initView. Every helper uses
 * mActivity, so they work only after onAttach has run.
 */
package snail.platform.realname.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import snail.platform.realname.util.DialogUtil;
import snail.platform.realname.util.ResUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * Only one loading dialog is tracked at a time; showing a new one dismisses the old one first.
     */
    protected Dialog mProgressDialog;
    public FragmentContainerActivity mActivity;
    public BaseFragment fragment;

    /**
     * 创建dialog
     */
    protected Dialog createDialog(String title) {
        return DialogUtil.createLoadingDialog(mActivity, title);
    }

    public Context getMyActivity() {
        return mActivity;
    }

    protected void snailFragmentBackPressed() {
    }

    protected void showProgressDialog(String title) {
        showProgressDialog(title, false, null);
    }

    /**
     * 显示进度对话框
     */
    protected void showProgressDialog(String title,
                                      boolean cancelable, final DialogInterface.OnCancelListener cancelListener) {
        dismissProgressDialog();
        // cancelable and cancelListener are passed on to DialogUtil; the one-argument overload
        // passes false and null.
        mProgressDialog = DialogUtil.createLoadingDialog(mActivity, title,
                cancelable, cancelListener);
        mProgressDialog.show();
    }

    /**
     * 关闭进度对话框
     */
    protected void dismissProgressDialog() {
        // Does nothing when no dialog has been shown yet.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 改变提示
     */
    protected void changeProgressMessage(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.setTitle(message);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initLayout must return a nonzero layout id, and 0 is rejected with a RuntimeException;
        // it is called a second time below for the inflate.
        if (initLayout() == 0) {
            throw new RuntimeException("layout view is null result");
        } else {
            View rootView = inflater.inflate(initLayout(), container, false);
            // The right-hand title text is hidden for each new fragment view before initView runs,
            // so a subclass that needs it must show it again in initView or later.
            mActivity.titlebar.hideRightText();
            initView(rootView);
            return rootView;
        }
    }

    /**
     * 布局资源ID
     */
    protected abstract int initLayout();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragment = this;
        // The host must be a FragmentContainerActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (FragmentContainerActivity) activity;
    }

    /**
     * 初始化视图
     */
    protected abstract void initView(View view);

    /**
     * Each of these lookups resolves a resource name to its id through ResUtil, against the host
     * activity.
     */
    public int getViewId(String idName) {
        return ResUtil.getViewId(mActivity, idName);
    }

    public int getLayoutId(String layoutName) {
        return ResUtil.getLayoutId(mActivity, layoutName);
    }

    public int getDrawableId(String drawableName) {
        return ResUtil.getDrawableId(mActivity, drawableName);
    }

    public int getAnimId(String animName) {
        return ResUtil.getAnimId(mActivity, animName);
    }

    public int getStringId(String stringName) {
        return ResUtil.getStringId(mActivity, stringName);
    }

    public int getColorId(String colorName) {
        return ResUtil.getColorId(mActivity, colorName);
    }

    public int getStyleId(String styleName) {
        return ResUtil.getStyleId(mActivity, styleName);
    }

    /**
     * Finds a child of the given view by id name; it is separate from Fragment's no-argument
     * getView.
     */
    public View getView(View view, String idName) {
        return view.findViewById(getViewId(idName));
    }

    public int getColorValue(String colorName) {
        return getResources().getColor(getColorId(colorName));
    }

}
