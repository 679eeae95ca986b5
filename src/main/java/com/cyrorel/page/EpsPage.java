/*
 * Collects a real name and an identity number, checks them locally, and submits them as an
 * EpsAuthSession through HttpApp. onClick handles the back, close and submit buttons and performs
 * the checks in order. onHttpResult receives the reply and matches it to the stored authSession.
 * When the reply code is 1, the page steps back to the previous page. Any other code shows the
 * server message in a toast and leaves the form in place.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.EpsAuthSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.IDCardUtil;
import com.cyrorel.util.ResUtil;

/**
 * @Description: eps认证
 */

public class EpsPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {

    private View backButton;
    private View closeButton;

    private EditText realNameInput;
    private EditText identityInput;
    private View submitButton;

    private HttpApp httpApp;
    /**
     * Holds the most recent submission so that onHttpResult can tell its reply apart by equals.
     */
    private EpsAuthSession authSession;

    /**
     * Filled from the inputs on each submit and passed into the new session.
     */
    private String realName;
    private String identity;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_eps_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.backButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        this.backButton.setOnClickListener(this);
        this.closeButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        this.closeButton.setOnClickListener(this);

        this.realNameInput = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_eps_input_real_name"));
        this.identityInput = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_eps_input_identity"));
        this.submitButton = this.findViewById(ResUtil.getViewId("cyrorel_eps_button"));
        this.submitButton.setOnClickListener(this);

        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(this.backButton)) {
            this.getPageManager().backward();
        } else if (view.equals(this.closeButton)) {
            this.getActivity().finish();
        } else if (view.equals(this.submitButton)) {
            realName = this.realNameInput.getText().toString();
            if (TextUtils.isEmpty(this.realName)) {
                MyOneDialog.show(this.getContext(), ResUtil.getString("cyrorel_eps_input_real_name"));
                return;
            }

            identity = this.identityInput.getText().toString();
            if (TextUtils.isEmpty(this.identity)) {
                MyOneDialog.show(this.getContext(), ResUtil.getString("cyrorel_eps_input_identity"));
                return;
            }

            // 身份证校验
            String result = IDCardUtil.IDCardValidate(this.identity);
            // Anything other than "YES" is treated as the error text and shown to the user as it
            // stands.
            if (!result.equals("YES")) {
                MyOneDialog.show(this.getContext(), result);
                return;
            }

            // A new session replaces the old one on every submit, so a late reply to an earlier
            // submission no longer matches authSession.
            authSession = new EpsAuthSession(realName, identity);
            httpApp.request(authSession);
        }
    }

    @Override
    public void onHttpResult(HttpResult result) {
        // A failed request produces no message from this page, and the form stays as it was.
        if (!result.isSuccess()) {
            return;
        }

        HttpSession httpSession = result.getHttpSession();
        String responseString = (String) httpSession.getResponseData();

        if (httpSession.equals(this.authSession)) {
            BaseJsonResponse response = new BaseJsonResponse(responseString);
            // Code 1 is success. Any other code shows the server message and keeps the entered
            // values so the user can correct them.
            if (response.getCode() == 1) {
                // eps认证成功
                getPageManager().backward();
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
