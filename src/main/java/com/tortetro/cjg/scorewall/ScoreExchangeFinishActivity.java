/*
 * Shows the outcome of a score exchange. createIntent packs the goods name, phone, type and result
 * model into extras, and f() reads them back. f() then fills the bound views as success (result
 * code 0) or failure, labels the account by type, and shows a query button only for successful
 * types 2, 4 and 5. The query button fetches order details for the result's item and shows them in
 * a dialog, and the finish button closes the screen. Because f() writes to the bound view fields,
 * binding must have happened before it runs.
 */
package com.tortetro.cjg.scorewall;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.cjg.R;
import com.tortetro.cjg.http.HttpRequestHelper;
import com.tortetro.cjg.http.IDataCallback;
import com.tortetro.cjg.common.widget.DialogTitleLayout;
import com.tortetro.cjg.common.widget.LoadingDialog;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.model.ExchangeQueryModel;
import com.tortetro.cjg.scorewall.model.ExchangeResultModel;
import com.tortetro.cjg.util.ActionBarHelper;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.NetworkUtil;
import com.tortetro.cjg.util.ResultCallbackParser;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ScoreExchangeFinishActivity extends SwipeBackActivity {

    /**
     * Serves as the request tag for HttpRequestHelper and as the key removed from the global
     * activity stack in onDestroy.
     */
    static String className = ScoreExchangeFinishActivity.class.getName();
    private String exchangePhone;
    @Bind(R.id.tv_exchange_account_title) TextView mAccountTitleView;
    @Bind(R.id.tv_exchange_account_value) TextView mAccountValueView;
    @Bind(R.id.tv_exchange_name) TextView mExchangeNameView;
    @Bind(R.id.iv_exchange_result) TextView mResultView;
    @Bind(R.id.tv_exchange_result_hint) TextView mResultHintView;
    @Bind(R.id.btn_query) Button mQueryView;

    String exchangeType;
    String exchangeName;
    private ExchangeResultModel resultModel;


    /**
     * f() reads these same four extra keys, so renaming a key here means renaming it there too.
     * Passing resultModel through putExtra only compiles if ExchangeResultModel is Serializable or
     * Parcelable.
     */
    public static Intent createIntent(Context context, String exchangeName, String exchangePhone, String type,
        ExchangeResultModel resultModel) {
        Intent i = new Intent(context, ScoreExchangeFinishActivity.class);
        i.putExtra("key_exchange_name", exchangeName);
        i.putExtra("key_exchange_type", type);
        i.putExtra("key_exchange_phone", exchangePhone);
        i.putExtra("key_exchagne_model", resultModel);
        return i;
    }

    @Override protected int h() {
        return R.layout.score_exchange_finish;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setup(this, getSupportActionBar(), R.string.persion_credits_exchange);

    }

    @Override protected void f() {
        // exchangeType must hold a decimal integer string, because it is later parsed with
        // Integer.valueOf. A null or non-numeric value throws NumberFormatException.
        exchangePhone = getIntent().getStringExtra("key_exchange_phone");
        exchangeName = getIntent().getStringExtra("key_exchange_name");
        exchangeType = getIntent().getStringExtra("key_exchange_type");
        resultModel = (ExchangeResultModel)getIntent().getExtras().get("key_exchagne_model");

        // A code of 0 counts as success; any other code, negative included, takes the failure
        // branch.
        if (resultModel.getCode() == 0) {
            // The icon goes on the left. getScaledDrawable sets its bounds first, because
            // setCompoundDrawables draws a drawable only within the bounds it already has.
            mResultView.setCompoundDrawables(getScaledDrawable(R.drawable.exchange_success_text), null,
                null, null);
            mResultView.setText(R.string.purchase_privilege_succ);
            mResultView.setTextColor(getResources().getColor(R.color.score_exchange_success));

            mResultHintView.setText(getString(R.string.score_exchange_finish_success));

        } else {
            mResultView.setCompoundDrawables(getScaledDrawable(R.drawable.exchange_fail_text), null,
                null, null);
            // The server's message is shown when present; a null or empty msg falls back to the
            // generic failure string.
            mResultView.setText(TextUtils.isEmpty(resultModel.getMsg()) ? getString(
                R.string.purchase_privilege_fail) : resultModel.getMsg());
            mResultView.setTextColor(getResources().getColor(R.color.score_exchange_failed));

            mResultHintView.setText(getString(R.string.score_exchange_finish_failed));

        }

        // Phone-type exchanges show the phone number from the intent, and all others show the
        // logged-in account from NetworkUtil.
        boolean isPhoneType = ScoreExchangeAcitivity.isPhoneType(exchangeType);
        mAccountTitleView.setText(isPhoneType ? getString(R.string.score_exchange_phone)
            : getString(R.string.score_exchange_account_title));

        mAccountValueView.setText(isPhoneType ? exchangePhone : NetworkUtil.getUserAccount(this));

        // For example, code 0 with type "4" shows the button, code 0 with type "3" hides it, and
        // any nonzero code hides it whatever the type.
        boolean showQuery =
            (resultModel.getCode() == 0 && (Integer.valueOf(exchangeType) == 2
                || Integer.valueOf(exchangeType) == 4 || Integer.valueOf(exchangeType) == 5));

        mQueryView.setVisibility(showQuery ? View.VISIBLE : View.GONE);
        // The label is set even when the button is hidden; types other than 2, 4 and 5 give an
        // empty string.
        mQueryView.setText(getQueryText(exchangeType));

        mExchangeNameView.setText(exchangeName);
    }

    @Override protected void e() {

    }

    @Override protected void g() {

    }

    /**
     * Parses the type and picks a label, for example "5" gives the game gift query text. Unmatched
     * numbers keep the initial empty string.
     */
    private String getQueryText(String type) {
        String result = "";

        switch (Integer.valueOf(type)) {
            case 2:
                result = getString(R.string.score_query_tele_charge);
                break;
            case 4:
                result = getString(R.string.score_query_game_account);
                break;
            case 5:
                result = getString(R.string.score_query_game_gift);
                break;
        }

        return result;
    }

    private Drawable getScaledDrawable(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // Sets the bounds to the drawable's minimum size, which for most drawables is its
        // intrinsic size, so the compound icon is drawn at its natural dimensions.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        return drawable;
    }

    @OnClick(R.id.btn_finish) void exitScreen() {
        finish();
    }

    @OnClick(R.id.btn_query) void queryExchangeGoodsInfo() {
        // The order id sent to the server is the result model's item, appended as the nOrderId
        // query parameter.
        String url = AppConfig.getInstance().exchangeQueryUrl + "?nOrderId=" + resultModel.getItem();
        HttpRequestHelper.request(url, className, ExchangeQueryModel.class, new IDataCallback<ExchangeQueryModel>() {
            @Override
            public void onSuccess(ExchangeQueryModel result) {
                // Only a zero result code opens the dialog; nonzero codes here, and every failure
                // in onFail, produce no visible response.
                if (result.getCode() == 0) {
                    showPushDetailDialog(getString(R.string.purchase_result_info),
                            result.getContent());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        }, false, true, new ResultCallbackParser());
    }

    final void showPushDetailDialog(String title, String content) {
        // The layout is inflated with the application context and no parent. The dialog that hosts
        // it is built on this activity with the PopupDialog style.
        View view = LayoutInflater.from(GlobalVar.getContext())
                .inflate(R.layout.push_detail_dialog, null);
        DialogTitleLayout dialogTitle = (DialogTitleLayout) view.findViewById(R.id.push_detail_title);
        TextView dialogContent = (TextView) view.findViewById(R.id.push_detail_content);
        dialogTitle.setText(title);
        dialogContent.setText(content);


        final LoadingDialog pDialog = new LoadingDialog(ScoreExchangeFinishActivity.this, R.style.PopupDialog);
        pDialog.setContentView(view);

        // The dialog's submit button is its only close action wired here; pDialog is final so the
        // listener can reach it.
        view.findViewById(R.id.push_detail_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
            }
        });

        pDialog.show();

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Removes this screen's entry from the app-wide activity stack, keyed by className.
        GlobalVar.getActivityStack().remove(className);
    }
}
