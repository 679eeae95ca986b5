/*
 * Hosts the cashier's payment pages as fragments in one frame layout, choosing each page by an
 * integer id. The first id arrives as an intent extra built by newIntent and is opened in
 * onCreate, and later pages are pushed by setPage. A private stack of fragments mirrors the pages
 * added, and its top drives back-button handling and the fallback toolbar title. Results from
 * started activities go to an optional third-party payment helper, and a static reference lets
 * finishSelf close the most recently created instance.
 */
package com.cyrorel.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.fragment.BaseFragment;
import com.cyrorel.cashier.fragment.CNYBindFragment;
import com.cyrorel.cashier.fragment.CNYGoodsInfoFragment;
import com.cyrorel.cashier.fragment.MobileCardPaymentFragment;
import com.cyrorel.cashier.fragment.PaymentResultFragment;
import com.cyrorel.cashier.fragment.PaymentStateFragment;
import com.cyrorel.cashier.fragment.PaymentWebViewFragment;
import com.cyrorel.cashier.fragment.QRPaymentFragment;
import com.cyrorel.cashier.fragment.SnailCardPaymentFragment;
import com.cyrorel.cashier.fragment.TTBPaymentFragment;
import com.cyrorel.cashier.fragment.YibaoBankBindFragment1;
import com.cyrorel.cashier.fragment.YibaoBankBindFragment2;
import com.cyrorel.cashier.fragment.YibaoBankPayConfirmFragment;
import com.cyrorel.cashier.fragment.YibaoBankSelectFragment;
import com.cyrorel.cashier.fragment.YibaoPaymentFragment;
import com.cyrorel.cashier.utils.ThirdPaymentHelper;
import com.cyrorel.utils.AlertUtil;
import com.cyrorel.utils.ResUtil;

import java.util.Stack;

import snail.snailbillingcashier.R;

public class BillingActivity extends BaseBillingActivity {

    /**
     * Looked up in onCreate after super.onCreate, because initToolbar does not set it.
     */
    private TextView titleTv;
    private RelativeLayout toolBar;
    private View barTv;
    private View backBtn;
    /**
     * Set by setThirdPaymentHelper, with each call replacing the last; while null, activity
     * results are not forwarded.
     */
    private ThirdPaymentHelper mThirdPaymentHelper;
    private FragmentManager fragmentManager;
    /**
     * Holds every page added by setPage, with the visible one on top. It is created in onCreate
     * after super.onCreate and is null before that, which is why readers check for null.
     */
    private Stack<BaseFragment> fragmentStack;

    /**
     * The id uses the same numbering as setPage; for example, 6 opens the web payment page.
     */
    public static Intent newIntent(Context context, int cashier_page_id) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("cashier_page_id", cashier_page_id);
        return intent;
    }


    /**
     * 菜单、返回键响应
     */
    @Override
    public void onBackPressed() {
        // The current page comes from fragmentStack, not from the fragment manager.
        Fragment fragment = getCurrentFragment();

        if (fragment instanceof PaymentStateFragment) {//支付状态页面返回视为用户取消
            // Finishes first, then reports result code 0 with the localized cancel text, naming
            // this method as the source.
            finish();
            DataCache.getInstance().setPaymentCallback("BillingActivity.onBackPressed", 0, ResUtil.getString("snailcashier_user_cancel"));
        } else if (fragment instanceof PaymentResultFragment) {
            finish();
        } else if (fragment instanceof PaymentWebViewFragment) {//交给网页页面处理返回
            // Found by the class-name tag that setPage assigns; the page handles the back action
            // itself.
            PaymentWebViewFragment paymentWebViewFragment = (PaymentWebViewFragment) fragmentManager.findFragmentByTag(PaymentWebViewFragment.class.getName());
            paymentWebViewFragment.onBack();
        } else {
            // Pops both stacks together so the top of fragmentStack stays the visible page. The
            // bottom page was added without addToBackStack, so with one page left the activity
            // finishes instead.
            if (null != fragmentStack && fragmentStack.size() > 1) {
                fragmentStack.pop();
                // Null forces the type-based fallback title for the page now on top.
                setPageActionBarTitle(null);
                fragmentManager.popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // A page style of 1 selects the dialog layout, matching the translucent background the
        // base class sets for the same value; any other value uses the full frame.
        int pageStyle = DataCache.getInstance().pageStyle;
        if (pageStyle != 1) {
            return ResUtil.getLayoutId("snailcashier_activity_frame");
        } else {
            return ResUtil.getLayoutId("snailcashier_activity_frame_dialog");
        }
    }

    @Override
    protected void initToolbar() {
        // Runs from the base onCreate right after setContentView, so these views exist. setPage
        // later needs toolBar, which it shows for every page.
        super.initToolbar();
        toolBar = (RelativeLayout) findViewById(ResUtil.getViewId("cyrorel_bar_rl"));
        barTv = findViewById(ResUtil.getViewId("cyrorel_bar_click"));
        backBtn = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingActivity.this.onBackPressed();
            }
        });
        barTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps one to three raise the count to 3. The fourth tap sees 3, resets the count
                // to 0 and shows the version alert, so the alert appears on every fourth tap.
                if(buttonVersionClickCount<3){
                    buttonVersionClickCount += 1;
                }else {
                    buttonVersionClickCount = 0;
                    AlertUtil.show(getContext(),"version: 2.5.24");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the content view and toolbar first. The stack and manager below must
        // exist before setPage runs.
        super.onCreate(savedInstanceState);
        // Each new instance overwrites this static reference used by finishSelf.
        mActivity=this;
        titleTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_bar_title"));
        fragmentStack = new Stack<>();
        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, which opens the payment state page.
            int pageType = intent.getIntExtra("cashier_page_id", 0);
            setPage(pageType, null);
        }
    }

    /**
     * 设置下一个页面
     *
     * @param nextPageType 页面类型
     * @param bundle       下个页面需要的数据
     */
    public void setPage(int nextPageType, Bundle bundle) {
        // The title comes from the "titlename" key. It is applied before the new page is pushed,
        // so with no title the fallback reads the page still on top; on the first call the stack
        // is empty and the text stays unchanged.
        String titleName = null;
        if (bundle != null) {
            titleName = bundle.getString("titlename");
        }
        setPageActionBarTitle(titleName);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        //更换帧布局的做法
        switch (nextPageType) {
            // This first page is not added to the back stack, so popBackStack never removes it,
            // and onBackPressed finishes instead once it is the only page.
            case 0: //支付状态页
            {
                toolBar.setVisibility(View.VISIBLE);
                PaymentStateFragment paymentStateFragment = new PaymentStateFragment();
                paymentStateFragment.setArguments(bundle);
                // add rather than replace keeps earlier pages in the container beneath. The
                // class-name tag is what lets onBackPressed find the web page.
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), paymentStateFragment, PaymentStateFragment.class.getName());
                fragmentStack.push(paymentStateFragment);
            }
            break;
            case 1: {
                toolBar.setVisibility(View.VISIBLE);
                PaymentResultFragment paymentResultFragment = new PaymentResultFragment();
                paymentResultFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), paymentResultFragment, PaymentResultFragment.class.getName());
                // Every later page joins the back stack, so one popBackStack in onBackPressed
                // undoes exactly one setPage.
                ft.addToBackStack(null);
                fragmentStack.push(paymentResultFragment);
            }
            break;
            case 2: {
                toolBar.setVisibility(View.VISIBLE);
                TTBPaymentFragment ttbPaymentFragment = new TTBPaymentFragment();
                ttbPaymentFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), ttbPaymentFragment, TTBPaymentFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(ttbPaymentFragment);
            }
            break;


            // Ids are not contiguous: these Yibao pages use 81 to 85, and their order in the
            // switch does not matter.
            case 85: {//易宝卡支付
                toolBar.setVisibility(View.VISIBLE);
                YibaoPaymentFragment yibaoPaymentFragment = new YibaoPaymentFragment();
                yibaoPaymentFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), yibaoPaymentFragment, YibaoPaymentFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(yibaoPaymentFragment);
            }
            break;
            case 84: {//易宝选卡
                toolBar.setVisibility(View.VISIBLE);
                YibaoBankSelectFragment yibaoBankSelectFragment = new YibaoBankSelectFragment();
                yibaoBankSelectFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), yibaoBankSelectFragment, YibaoBankSelectFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(yibaoBankSelectFragment);
            }
            break;
            case 81: {//易宝绑卡1
                toolBar.setVisibility(View.VISIBLE);
                YibaoBankBindFragment1 bankPay1Fragment = new YibaoBankBindFragment1();
                bankPay1Fragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), bankPay1Fragment, YibaoBankBindFragment1.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(bankPay1Fragment);
            }
            break;
            case 82: {//易宝绑卡2
                toolBar.setVisibility(View.VISIBLE);
                YibaoBankBindFragment2 bankPay2Fragment = new YibaoBankBindFragment2();
                bankPay2Fragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), bankPay2Fragment, YibaoBankBindFragment2.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(bankPay2Fragment);
            }
            break;
            case 83: {//易宝确认支付
                toolBar.setVisibility(View.VISIBLE);
                YibaoBankPayConfirmFragment bankPayConfirmFragment = new YibaoBankPayConfirmFragment();
                bankPayConfirmFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), bankPayConfirmFragment, YibaoBankPayConfirmFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(bankPayConfirmFragment);
            }
            break;

            case 6: {//html5
                toolBar.setVisibility(View.VISIBLE);
                PaymentWebViewFragment paymentWebViewFragment = new PaymentWebViewFragment();
                paymentWebViewFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), paymentWebViewFragment, PaymentWebViewFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(paymentWebViewFragment);
            }
            break;

            case 5: {//一卡通支付
                toolBar.setVisibility(View.VISIBLE);
                SnailCardPaymentFragment snailBankPaymentFragment = new SnailCardPaymentFragment();
                snailBankPaymentFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), snailBankPaymentFragment, SnailCardPaymentFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(snailBankPaymentFragment);
            }
            break;

            case 4: {//手机卡支付
                toolBar.setVisibility(View.VISIBLE);
                MobileCardPaymentFragment mobileCardPaymentFragment = new MobileCardPaymentFragment();
                mobileCardPaymentFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), mobileCardPaymentFragment, MobileCardPaymentFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(mobileCardPaymentFragment);
            }
            break;

            case 7: {//二维码支付
                toolBar.setVisibility(View.VISIBLE);
                QRPaymentFragment qrPaymentFragment = new QRPaymentFragment();
                qrPaymentFragment.setArguments(bundle);
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), qrPaymentFragment, QRPaymentFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(qrPaymentFragment);
            }
            break;

            //-------------------cny-----------------------------------------

            case 86: {
                // The two pages under the cny marker get no arguments, so the bundle is used only
                // for its title.
                toolBar.setVisibility(View.VISIBLE);
                CNYBindFragment cnyBindFragment = new CNYBindFragment();
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), cnyBindFragment, CNYBindFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(cnyBindFragment);
            }
            break;

            case 87: {
                toolBar.setVisibility(View.VISIBLE);
                CNYGoodsInfoFragment goodsInfoFragment = new CNYGoodsInfoFragment();
                ft.add(ResUtil.getViewId("cyrorel_cashier_base_framelayout"), goodsInfoFragment, CNYGoodsInfoFragment.class.getName());
                ft.addToBackStack(null);
                fragmentStack.push(goodsInfoFragment);
            }
            break;

            // An unknown id adds nothing, yet the title may already have changed, and an empty
            // transaction is still committed.
            default:
                break;
        }
        // commit schedules the transaction, so the fragment attaches later, while fragmentStack
        // already holds it and getCurrentFragment returns it at once.
        ft.commit();

    }

    /**
     * 设置上方actionbar的标题名称
     */
    private void setPageActionBarTitle(String titleName) {
        // An explicit title wins. Otherwise the string is chosen by the top page's type:
        // YibaoBankSelectFragment and YibaoPaymentFragment both show the Yibao payment title, and
        // unlisted pages get the generic cashier title.
        if (!TextUtils.isEmpty(titleName)) {
            titleTv.setText(titleName);
        } else {
            Fragment fragment = getCurrentFragment();
            // With an empty stack nothing is set and the previous text stays.
            if (null != fragment) {
                if (fragment instanceof YibaoBankBindFragment1) {
                    titleTv.setText(R.string.snailcashier_yibao_bing);
                } else if (fragment instanceof YibaoBankBindFragment2) {
                    titleTv.setText(R.string.snailcashier_yibao_information);
                } else if (fragment instanceof YibaoBankPayConfirmFragment) {
                    titleTv.setText(R.string.snailcashier_yibao_sms_validate);
                } else if (fragment instanceof YibaoBankSelectFragment) {
                    titleTv.setText(R.string.snailcashier_yibao_payment);
                } else if (fragment instanceof YibaoPaymentFragment) {
                    titleTv.setText(R.string.snailcashier_yibao_payment);
                } else if (fragment instanceof CNYGoodsInfoFragment) {
                    titleTv.setText(R.string.snailcashier_cny_payment);
                } else {
                    titleTv.setText(R.string.snailcashier_title);
                }
            }
        }
    }

    /**
     * @return 当前fragment
     */
    public Fragment getCurrentFragment() {
        // Returns null before onCreate creates the stack, or when the stack is empty.
        if (null != fragmentStack && fragmentStack.size() > 0) {
            return fragmentStack.peek();
        }
        return null;
    }

    public void setThirdPaymentHelper(ThirdPaymentHelper helper) {
        this.mThirdPaymentHelper = helper;
    }
    /**
     * Static so finishSelf can reach the instance without a reference; it holds the last instance
     * created.
     */
    private static Activity mActivity;
    /**
     * Stays in the range 0 to 3 through the toolbar tap handler.
     */
    private int buttonVersionClickCount;

    /**
     * Does nothing before the first onCreate has stored an instance.
     */
    public static void finishSelf(){
        if(mActivity!=null)
            mActivity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The super call runs first so FragmentActivity's own result handling still happens;
        // forwarding only occurs while a helper is set.
        if (null != mThirdPaymentHelper) {
            mThirdPaymentHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
