/*
 * Dialog page that takes a card code from a text field and sends it to the server. A click on the
 * submit button reads the field and rejects an empty entry with a dialog. Otherwise it builds a
 * UseCardSession and passes it to the HttpApp created in onCreate, with this page registered as
 * its result listener. The reply is parsed as a BaseJsonResponse: code 1 shows the server message
 * and goes back one page, and any other code shows a localized error.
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
import com.cyrorel.session.UseCardSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.ResUtil;

public class UseCardPage extends com.cyrorel.page.AbstractDialogPage
        implements View.OnClickListener, OnHttpResultListener {

    private View backButton;
    private View closeButton;
    private EditText cardInput;
    private View submitButton;

    private HttpApp httpApp;

    /**
     * Latest session sent; onHttpResult handles a result only when its session equals this one.
     */
    private UseCardSession useCardSession;

    /**
     * Text read at the last submit click; submitCard builds its session from this value.
     */
    private String cardNumber;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_use_card_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);
        closeButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);

        cardInput = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_use_card_input"));
        submitButton = this.findViewById(ResUtil.getViewId("cyrorel_use_card_button"));
        submitButton.setOnClickListener(this);

        httpApp = new HttpApp(this.getContext());
    }

    @Override
    public void onClick(View view) {
        if (view.equals(backButton)) {
            getPageManager().backward();
        } else if (view.equals(closeButton)) {
            // Close ends the whole host activity, while back only pops this page from the page
            // manager.
            getActivity().finish();
        } else if (view.equals(submitButton)) {
            cardNumber = cardInput.getText().toString();
            // Only null or zero-length input is rejected, so a string of spaces is still
            // submitted.
            if (TextUtils.isEmpty(cardNumber)) {
                MyOneDialog.show(this.getContext(), ResUtil.getString("cyrorel_user_card_input"));
            } else {
                submitCard();
            }
        }
    }

    private void submitCard() {
        // The listener is set before request so that the result of this request reaches
        // onHttpResult.
        httpApp.setOnHttpResultListener(this);
        useCardSession = new UseCardSession(cardNumber);
        httpApp.request(useCardSession);
    }

    @Override
    public void onHttpResult(HttpResult httpResult) {
        // Failed requests show nothing from this page.
        if (httpResult.isSuccess()) {
            HttpSession session = httpResult.getHttpSession();
            String response = (String) session.getResponseData();
            if (session.equals(useCardSession)) {
                BaseJsonResponse baseJsonResponse = new BaseJsonResponse(response);
                if (baseJsonResponse.getCode() == 1) {
                    Toast.makeText(getContext(), baseJsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    getPageManager().backward();
                } else {
                    try {
                        // Other codes are mapped to a resource by suffix, e.g. code 3 looks up
                        // "cyrorel_convert_error3". If that lookup throws, the server message
                        // is shown instead.
                        String resText = "cyrorel_convert_error" + baseJsonResponse.getCode();
                        Toast.makeText(getContext(), ResUtil.getString(resText), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), baseJsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
