/*
 * Shows the amount and the selected bound card for a payment and starts the order when the user
 * pays. getData creates the BillingLogic and settles which BankParams to show by matching the
 * cached selection against the cached bank list, then writes the choice back to DataCache. Tapping
 * the card row opens page 84 with a bottom-in animation. Tapping pay requests an order number, and
 * getOrderNum forwards that number in a bundle to page 83.
 */
package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.cashier.BillingLogic;
import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.session.YibaoBankBindValidateSession;
import com.cyrorel.cashier.net.session.YibaoBankOrderSession;
import com.cyrorel.cashier.utils.ActivityTrans;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class YibaoPaymentFragment extends BaseFragment implements View.OnClickListener, BillingLogic.PageFinishListener {

    /**
     * Prefixes the amount with the ￥ sign, so money "6.00" is shown as "￥6.00".
     */
    private static final String MONEY_FORMAT = "￥" + "%s";
    private String money;
    private BankParams bankParams;
    private RelativeLayout cardItem;
    private Button payBtn;
    private BillingLogic billingLogic;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_yibao_detail");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Must run first, because it sets the bankParams and money read below and creates
        // billingLogic for the pay button.
        getData();
        cardItem = (RelativeLayout) findViewById(ResUtil.getViewId("cyrorel_yb_detail_rl_card"));
        TextView content1Tv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_detail_tv_content1"));
        TextView moneyTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_detail_tv_money"));
        ImageView cardIv = (ImageView) findViewById(ResUtil.getViewId("cyrorel_yb_detail_iv_card"));
        TextView cardTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_detail_tv_card"));
        payBtn = (Button) findViewById(ResUtil.getViewId("cyrorel_yb_detail_pay_btn"));

        cardItem.setOnClickListener(this);
        payBtn.setOnClickListener(this);

        moneyTv.setText(String.format(MONEY_FORMAT, money));
        // A default bank image, replaced a few lines below by the image for the actual bank code.
        cardIv.setImageResource(ResUtil.getDrawableId("cyrorel_pay_yb_bank_ccb"));
        // If resolving the first title string throws, the second string is used instead.
        try {
            content1Tv.setText(ResUtil.getString("cyrorel_yibao_pay_money_title"));
        } catch (Exception e) {
            content1Tv.setText(ResUtil.getString("snailcashier_yibao_detail_content1"));
        }
        // The drawable name is built from the lowercased bank code, e.g. "CCB" gives
        // "cyrorel_pay_yb_bank_ccb". The code must be non-null.
        cardIv.setImageResource(ResUtil.getDrawableId("cyrorel_pay_yb_bank_" + bankParams.getBankCode().toLowerCase()));
        // Shows the card name followed by the last digits in full-width brackets, so last digits
        // 1234 give the name then "（1234）".
        cardTv.setText(bankParams.getCardName() + "（" + bankParams.getCardLastNum() + "）");
    }

    private void getData() {
        billingLogic = new BillingLogic(getContext());
        // The cached list must be an ArrayList or this cast throws. A null list passes the cast
        // and skips the selection below.
        ArrayList<BankParams> panpaList = (ArrayList<BankParams>) DataCache.getInstance().yibaoBankList;
        bankParams = DataCache.getInstance().bankParams;

        // With a non-empty list, a cached card equal to an entry is swapped for that list
        // instance, and a missing or unmatched card falls back to the first entry. With a null or
        // empty list, the cached bankParams is kept as is and must be non-null for initView.
        if (null != panpaList && panpaList.size() > 0) {
            if (null != bankParams) {
                Boolean isNeedReselected = true;
                for (int i = 0; i < panpaList.size(); i++) {
                    if (bankParams.equals(panpaList.get(i))) {
                        bankParams = panpaList.get(i);
                        isNeedReselected = false;
                        break;
                    }
                }
                if (isNeedReselected) {
                    bankParams = panpaList.get(0);
                }
            } else {
                bankParams = panpaList.get(0);
            }
            // The resolved card is written back so other code reading DataCache sees the same
            // selection.
            DataCache.getInstance().bankParams = bankParams;
        }

        money = DataCache.getInstance().getPaymentParams().money;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(cardItem)) {
            goToPage(84, null);
            ActivityTrans.bottomInAnimation(getActivity());
        } else if (v.equals(payBtn)) {
            // This fragment is passed as the listener, and getOrderNum is the callback here that
            // acts on an order result.
            billingLogic.yibaoCreateOrderNum(loadingDlg, this);
        }
    }

    @Override
    public void getBankList(List<BankParams> bankList) {

    }

    @Override
    public void finishGetAid() {

    }

    @Override
    public void finishSendBindSms(String requestId) {

    }

    @Override
    public void finishValidateBind(YibaoBankBindValidateSession.Response response) {

    }

    @Override
    public void getOrderNum(YibaoBankOrderSession.Response response) {
        // Handled the same way as on the bind screen. On success it caches createDate, stops with
        // a tip on an empty order number, and otherwise passes the number under "yibaoOrderNum" to
        // page 83. On failure it dismisses loading and shows the response message.
        if (response.isYibaoSuccess()) {
            DataCache.getInstance().createDate = response.getCreateDate();
            if (TextUtils.isEmpty(response.getYibaoOrderNum())) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_order_num_failed_tip"));
                return;
            }
            T.sandboxShow(getContext(), "yibao orderNum: " + response.getYibaoOrderNum());

            Bundle bundle = new Bundle();
            bundle.putString("yibaoOrderNum", response.getYibaoOrderNum());
            goToPage(83, bundle);
        } else {
            dismissLoading();
            T.shortShow(getContext(), response.getFuckedMessage());
        }
    }

    @Override
    public void getBindRequestId(String requestId) {

    }

    @Override
    public void getArgsBundle(Bundle bundle) {

    }
}
