/*
 * Handles the first step of binding a bank card: the user enters a card number, prefilled from
 * DataCache.bankParams when one is cached, and Next sends it in a YibaoBankInfoSession. The
 * response decides the path. Code 3208 shows a tip and goes back. A result whose bank params carry
 * a card name replaces DataCache.bankParams, records the first six and last four digits and opens
 * page 82. Anything else shows an info tip. A separate link shows supported banks from a string
 * array resource in a dialog, which onDestroy dismisses.
 */
package com.cyrorel.cashier.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.session.YibaoBankInfoSession;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.ui.ClearEditText;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.ResUtil;

public class YibaoBankBindFragment1 extends BaseFragment {
    private BankParams bankParams;
    private String cardNum;

    private ClearEditText cardNumEt;
    private Button nextBtn;
    private TextView bankTv;
    private Dialog bankListTipDialog;

    private HttpApp httpApp;
    /**
     * The latest bank info request; the listener ignores results from any other session.
     */
    private HttpSession bankInfoSession;

    @Override
    public void getArgsBundle(Bundle bundle) {

    }

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_yibao_bind1");
    }

    @Override
    protected void initView() {
        bankParams = DataCache.getInstance().bankParams;
        // The field is prefilled only when the cached params hold a non-empty card number, and the
        // cursor is then placed at the end.
        if (bankParams != null && !TextUtils.isEmpty(bankParams.getCardNum())) {
            cardNum = bankParams.getCardNum();
        }
        httpApp = new HttpApp(getContext());
        httpApp.setDialogAutoDismiss(true);
        cardNumEt = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_yb_bind_et_card_num"));
        if (!TextUtils.isEmpty(cardNum)) {
            cardNumEt.setText(cardNum);
            cardNumEt.setSelection(cardNum.length());
        }

        nextBtn = (Button) findViewById(ResUtil.getViewId("cyrorel_yb_bind_btn_next"));
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, and an empty number shows a tip without sending a request.
                String cardNumStr = cardNumEt.getText().toString().trim();
                if (TextUtils.isEmpty(cardNumStr)) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_text_card_num_empty_tip"));
                    return;
                }
                getBankName(cardNumStr);
            }
        });

        bankTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_bind_tv_other"));
        bankTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Resources res = getActivity().getResources();
                final String[] banksList = res.getStringArray(ResUtil.getResId("cyrorel_banks", "array"));
                bankListTipDialog = DialogManage.getInstance().listDialog(getActivity(), ResUtil.getString("snailcashier_yibao_bind_support"), banksList);
                bankListTipDialog.show();
            }
        });
    }

    private void getBankName(final String cardNumber) {
        bankInfoSession = new YibaoBankInfoSession(cardNumber);
        httpApp.setOnHttpResultListener(new OnHttpResultListener() {
            @Override
            public void onHttpResult(HttpResult httpResult) {
                HttpSession session = httpResult.getHttpSession();
                String result = (String) session.getResponseData();
                // The session is compared with bankInfoSession, which each call replaces, so only
                // the most recent request is handled; unsuccessful results get no reaction in this
                // listener.
                if (httpResult.isSuccess() && session.equals(bankInfoSession)) {
                    YibaoBankInfoSession.Response response = new YibaoBankInfoSession.Response(result);
                    // Code 3208 shows the binding tip and leaves this page instead of continuing.
                    if (response.getCode() == 3208) {
                        T.shortShow(getContext(), ResUtil.getString("snailcashier_yibao_bind_tip"));
                        backPress();
                    } else {
                        if (response.getBankParams() != null) {
                            // A response without bank params, or with an empty card name, shows
                            // the same info tip and keeps the user on this page.
                            if (TextUtils.isEmpty(response.getBankParams().getCardName())) {
                                T.shortShow(getContext(), ResUtil.getString("snailcashier_yibao_bind_info_tip"));
                            } else {
                                DataCache.getInstance().bankParams = response.getBankParams();

                                if (cardNumber != null) {
                                    // Needs at least six characters; for 6222021234567890 the top
                                    // part is 622202 and the last part is 7890.
                                    DataCache.getInstance().bankParams.setCardTopNum(cardNumber.substring(0, 6));
                                    DataCache.getInstance().bankParams.setCardLastNum(cardNumber.substring(cardNumber.length() - 4));
                                }
                                goToPage(82, null);
                            }
                        } else {
                            T.shortShow(getContext(), ResUtil.getString("snailcashier_yibao_bind_info_tip"));
                        }
                    }
                }
            }
        });
        httpApp.setDialogAutoDismiss(true);
        httpApp.request(bankInfoSession);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the supported-banks dialog from staying attached to the window
        // after the fragment is destroyed.
        if (bankListTipDialog != null) {
            bankListTipDialog.dismiss();
        }
        super.onDestroy();
    }
}
