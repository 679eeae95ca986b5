/*
 * Collects a name, an ID number and a mobile number, checks them in turn, and submits them through
 * BillingLogic.updateCertification with this fragment as the PageFinishListener. Of the listener
 * callbacks, only finishValidateBind acts: it leaves the screen through a back press. The others
 * are empty on this screen.
 */
package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.cyrorel.cashier.BillingLogic;
import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.net.session.YibaoBankBindValidateSession;
import com.cyrorel.cashier.net.session.YibaoBankOrderSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.ui.ClearEditText;
import com.cyrorel.utils.ResUtil;

import java.util.List;

public class CNYBindFragment extends BaseFragment implements
        View.OnClickListener,
        BillingLogic.PageFinishListener {
    private ClearEditText      userNameEt;
    private ClearEditText      idEt;
    private ClearEditText      phoneEt;
    private Button             nextBtn;
    private BillingLogic       billingLogic;
    /**
     * These three are refreshed from the inputs, trimmed, on every tap of the next button.
     */
    private String             userName;
    private String             idNum;
    private String             phoneNum;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_fragment_cny_bind");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Created here because it needs a context, and built again whenever initView runs.
        billingLogic = new BillingLogic(getContext());
        userNameEt = findViewById(ResUtil.getViewId("cyrorel_cny_bind_et_name"));
        idEt = findViewById(ResUtil.getViewId("cyrorel_cny_bind_et_identity"));
        phoneEt = findViewById(ResUtil.getViewId("cyrorel_cny_bind_et_mobile"));
        nextBtn = findViewById(ResUtil.getViewId("cyrorel_cny_bind_btn_next"));
        //绑定事件
        nextBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getArgsBundle(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        if (v.equals(nextBtn)) {
            // Trimming makes whitespace-only input count as empty. For example, "  " becomes ""
            // and shows the name-empty tip.
            userName = userNameEt.getText().toString().trim();
            idNum = idEt.getText().toString().trim();
            phoneNum = phoneEt.getText().toString().trim();
            // The checks run in this order: name present, ID present, phone present, phone format.
            // The first failure shows a toast and stops. The ID number gets only a presence check
            // here.
            if (TextUtils.isEmpty(userName)) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_text_name_empty_tip"));
                return;
            }
            if (TextUtils.isEmpty(idNum)) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_text_id_num_empty_tip"));
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_text_phone_num_empty_tip"));
                return;
            }
            if (!CommonUtil.isValidMobile(phoneNum)) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_text_phone_num_tip"));
                return;
            }
            // loadingDlg is passed as currently held. This class never calls showLoading, so the
            // value may be null.
            billingLogic.updateCertification(phoneNum, userName, idNum, loadingDlg, this);
        }
    }

    /**
     * Not used by this screen and left empty, like the next four callbacks.
     */
    @Override
    public void getBindRequestId(String bindId) {

    }

    @Override
    public void finishSendBindSms(String cardId) {

    }

    @Override
    public void finishGetAid() {

    }

    @Override
    public void getOrderNum(YibaoBankOrderSession.Response response) {

    }

    @Override
    public void getBankList(List<BankParams> bankList) {

    }

    @Override
    public void finishValidateBind(YibaoBankBindValidateSession.Response response) {
        // The response is not examined: any validate-bind completion closes this screen through
        // the activity's back handling.
        backPress();
    }
}
