/*
 * Dialog page listing account actions, where the set of actions depends on the billing version and
 * the current account type. onCreate fills itemTypes with action codes and then builds
 * adapterDataList from it in the same order, so position i in the list view, itemTypes and
 * adapterDataList all describe the same entry. It then starts background queries for user info,
 * for four account types, and for EPS status, on the SNAIL version only. onHttpResult writes a
 * second text line onto the matching rows and stores the parsed response. A click maps the code at
 * the clicked position to a page change, and some actions do nothing until their response has
 * arrived.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.data.RecommendFirendsData;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.page.view.UserCenterAdapter;
import com.cyrorel.session.EpsQuerySession;
import com.cyrorel.session.response.UserInfoResponse;
import com.cyrorel.util.BillingStringUtil;
import com.cyrorel.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class UserCenterPage extends AbstractDialogPage implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnHttpResultListener {

    /**
     * Action codes stored in itemTypes; onCreate maps each one to an icon and a title, and
     * onItemClick maps each one to a target page.
     */
    public static final int BIND_ACCOUNT = 1;
    public static final int BIND_MOBILE = 2;
    public static final int BIND_EMAIL = 3;
    public static final int AUTH_EPS = 4;
    public static final int MODIFY_PASSWORD = 5;
    public static final int CUSTOM_SERVICE = 6;
    public static final int RECOMMEND_FRIEND = 7;
    public static final int USE_CARD = 8;

    /**
     * Action codes in display order; list positions index straight into this list.
     */
    private List<Integer> itemTypes;

    private View closeButton;
    private ListView listView;
    private UserCenterAdapter adapter;
    private List<UserCenterAdapter.AdapterData> adapterDataList;

    /**
     * onHttpResult parses a result as user info only when its session equals this field.
     */
    HttpSession userInfoSession;
    /**
     * Stays null until a user-info reply with code 1 arrives; the mobile, email and password
     * actions do nothing while it is null.
     */
    private UserInfoResponse userInfo;

    private EpsQuerySession epsQuerySession;
    /**
     * Null until the EPS query returns, so AUTH_EPS clicks are ignored until then.
     */
    private EpsQuerySession.Response epsResponse;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_user_center_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);

        listView = (ListView) findViewById(ResUtil.getViewId("cyrorel_user_center_list_view"));
        listView.setOnItemClickListener(this);

        itemTypes = new ArrayList<Integer>();
        // SNAIL version: random accounts get BIND_ACCOUNT; common and mobile accounts get
        // BIND_MOBILE, BIND_EMAIL and MODIFY_PASSWORD; every account gets AUTH_EPS and
        // CUSTOM_SERVICE. A "type.common" account sees BIND_MOBILE, BIND_EMAIL, AUTH_EPS,
        // MODIFY_PASSWORD and CUSTOM_SERVICE, in that order.
        if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
            if (AccountManager.getCurrentAccount().getType().equals("type.random")
                    || AccountManager.getCurrentAccount().getType().equals("type.random.old")) {
                itemTypes.add(BIND_ACCOUNT);
            }
            if (AccountManager.getCurrentAccount().getType().equals("type.common")
                    || AccountManager.getCurrentAccount().getType().equals("type.mobile")) {
                itemTypes.add(BIND_MOBILE);
                itemTypes.add(BIND_EMAIL);
            }
            itemTypes.add(AUTH_EPS);
            if (AccountManager.getCurrentAccount().getType().equals("type.common")
                    || AccountManager.getCurrentAccount().getType().equals("type.mobile")) {
                itemTypes.add(MODIFY_PASSWORD);
            }
            itemTypes.add(CUSTOM_SERVICE);
        } else {
            if (AccountManager.getCurrentAccount().getType().equals("type.random")
                    || AccountManager.getCurrentAccount().getType().equals("type.random.old")) {
                itemTypes.add(BIND_ACCOUNT);
            }
            if (AccountManager.getCurrentAccount().getType().equals("type.common")
                    || AccountManager.getCurrentAccount().getType().equals("type.mobile")) {
                itemTypes.add(BIND_EMAIL);
            }
            if (AccountManager.getCurrentAccount().getType().equals("type.common")
                    || AccountManager.getCurrentAccount().getType().equals("type.mobile")) {
                itemTypes.add(MODIFY_PASSWORD);
            }
            itemTypes.add(CUSTOM_SERVICE);
        }

        adapterDataList = new ArrayList<UserCenterAdapter.AdapterData>();
        // One AdapterData is added per code, in the same order, which keeps adapterDataList
        // parallel to itemTypes. A code with no matching branch here would add no row and shift
        // every later position out of step.
        for (int i = 0; i < itemTypes.size(); i++) {
            if (itemTypes.get(i) == BIND_ACCOUNT) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_account");
                int textId = ResUtil.getStringId("cyrorel_user_center_text_account");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            } else if (itemTypes.get(i) == BIND_MOBILE) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_mobile");
                int textId = ResUtil.getStringId("cyrorel_user_center_text_mobile");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            } else if (itemTypes.get(i) == BIND_EMAIL) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_email");
                int textId = ResUtil.getStringId("cyrorel_user_center_text_email");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            } else if (itemTypes.get(i) == AUTH_EPS) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_eps");
                int textId = ResUtil.getStringId("cyrorel_eps_title");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            } else if (itemTypes.get(i) == MODIFY_PASSWORD) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_password");
                int textId = ResUtil.getStringId("cyrorel_modify_pwd_title");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            } else if (itemTypes.get(i) == CUSTOM_SERVICE) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_service");
                int textId = ResUtil.getStringId("cyrorel_service_title");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            } else if (itemTypes.get(i) == RECOMMEND_FRIEND) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_friend");
                int textId = ResUtil.getStringId("cyrorel_friend_title");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            } else if (itemTypes.get(i) == USE_CARD) {
                int imageId = ResUtil.getDrawableId("cyrorel_icon_use_card");
                int textId = ResUtil.getStringId("cyrorel_use_card_title");
                adapterDataList.add(new UserCenterAdapter.AdapterData(imageId, textId));
            }
        }
        adapter = new UserCenterAdapter(adapterDataList);
        listView.setAdapter(adapter);

        // User info is requested only for these four account types; for any other type userInfo
        // stays null.
        if (AccountManager.getCurrentAccount().getType().equals("type.random")
                || AccountManager.getCurrentAccount().getType().equals("type.random.old")
                || AccountManager.getCurrentAccount().getType().equals("type.common")
                || AccountManager.getCurrentAccount().getType().equals("type.mobile")) {
            queryUserInfo();
        }

        // EPS status is queried only on the SNAIL version, the only version whose list holds
        // AUTH_EPS.
        if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
            queryEps();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(closeButton)) {
            getPageManager().backward();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes itemTypes directly, which relies on the one-to-one order built in
        // onCreate.
        switch (itemTypes.get(position)) {
            case BIND_ACCOUNT:
                getPageManager().forward(BindAccountPage2.class);
                break;
            case BIND_MOBILE:
                // If the mobile is bound, the SNAIL version opens the change page with the current
                // number, and other versions do nothing. If it is not bound, the bind page opens.
                if (userInfo != null) {
                    if (userInfo.isMobileBound()) {
                        if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile", userInfo.getMobile());
                            getPageManager().forward(BindMobileChangePage.class, bundle);
                        }
                    } else {
                        getPageManager().forward(BindMobilePage.class);
                    }
                }
                break;
            case BIND_EMAIL:
                if (userInfo != null) {
                    if (userInfo.isEmailBound()) {
                        if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                            Bundle bundle = new Bundle();
                            bundle.putString("email", userInfo.getEmail());
                            getPageManager().forward(BindEmailChangePage.class, bundle);
                        }
                    } else {
                        getPageManager().forward(BindEmailPage.class);
                    }
                }
                break;
            case AUTH_EPS:
                if (this.epsResponse != null && this.epsResponse.isEps()) {
                    getPageManager().forward(EpsPage.class);
                }
                break;
            case MODIFY_PASSWORD:
                if (userInfo != null) {
                    // A password change needs a bound mobile or email; without either, a dialog is
                    // shown and its button listener is built with this page.
                    if (!userInfo.isMobileBound() && !userInfo.isEmailBound()) {
                        MyOneDialog myOneDialog = new MyOneDialog(getContext());
                        myOneDialog.setMessage(ResUtil.getString("cyrorel_user_center_error_not_bind"));
                        myOneDialog.setButtonText(ResUtil.getString("cyrorel_http_ok"));
                        myOneDialog.setButtonOnClickListener(new BindNotifyClickListener(this));
                        myOneDialog.show();
                    } else {
                        getPageManager().forward(ModifyPwdPage.class);
                    }
                }
                break;
            case CUSTOM_SERVICE:
                getPageManager().forward(ServiceStatePage.class);
                break;
            case RECOMMEND_FRIEND:
                // The shared static selection is cleared before the send page opens, so earlier
                // picks don't carry over.
                RecommendFirendsData.selectData.clear();
                getPageManager().forward(RecommendFirendsSendPage.class);
                break;
            case USE_CARD:
                getPageManager().forward(UseCardPage.class);
                break;
            default:
                break;
        }
    }

    private void queryEps() {
        HttpApp app = new HttpApp(getContext());
        // The query runs with its dialog turned off, so the list stays usable while the status
        // loads.
        app.setDialogUseful(false);
        app.setOnHttpResultListener(this);
        epsQuerySession = new EpsQuerySession();
        app.request(epsQuerySession);
    }

    private void queryUserInfo() {
        // Unlike queryEps, this request goes through BillingSessionHttpApp with a callback that
        // wraps this page, and request takes no session argument.
        BillingSessionHttpApp app = new BillingSessionHttpApp(getContext(),
                new BillingSessionCallback(this));
        app.setDialogUseful(false);
        app.setOnHttpResultListener(this);
        app.request();
    }

    @Override
    public void onHttpResult(HttpResult httpResult) {
        if (httpResult.isSuccess()) {
            HttpSession session = httpResult.getHttpSession();
            String response = (String) session.getResponseData();
            if (session.equals(userInfoSession)) {
                UserInfoResponse userInfoResponse = new UserInfoResponse(response);
                // Only code 1 updates the rows and sets userInfo; any other code leaves both
                // unchanged.
                if (userInfoResponse.getCode() == 1) {

                    for (int i = 0; i < itemTypes.size(); i++) {
                        if (itemTypes.get(i) == BIND_MOBILE) {
                            if (userInfoResponse.isMobileBound()) {
                                // The second line of the mobile row is the number formatted by
                                // showMobile, or the "not bound" text.
                                adapterDataList.get(i).text2 = BillingStringUtil
                                        .showMobile(userInfoResponse.getMobile());
                            } else {
                                adapterDataList.get(i).text2 = ResUtil
                                        .getString("cyrorel_bind_text_not_bind");
                            }
                        } else if (itemTypes.get(i) == BIND_EMAIL) {
                            if (userInfoResponse.isEmailBound()) {
                                adapterDataList.get(i).text2 = BillingStringUtil
                                        .showEmail(userInfoResponse.getEmail());
                            } else {
                                adapterDataList.get(i).text2 = ResUtil
                                        .getString("cyrorel_bind_text_not_bind");
                            }
                        }
                    }
                    // The list is refreshed after the rows change, and the response is then stored
                    // so that click handlers can read the bound state.
                    adapter.notifyDataSetChanged();
                    this.userInfo = userInfoResponse;
                }
            } else if (session.equals(epsQuerySession)) {
                // The EPS reply is parsed without a code check, unlike the user-info reply.
                EpsQuerySession.Response epsResponse2 = new EpsQuerySession.Response(response);
                for (int i = 0; i < itemTypes.size(); i++) {
                    if (itemTypes.get(i) == AUTH_EPS) {
                        // isEps true selects the "not_auth" text, and the same flag is what lets
                        // an AUTH_EPS click open EpsPage.
                        if (epsResponse2.isEps()) {
                            adapterDataList.get(i).text2 = ResUtil.getString("cyrorel_eps_not_auth");
                        } else {
                            adapterDataList.get(i).text2 = ResUtil
                                    .getString("cyrorel_eps_already_auth");
                        }
                    }
                    adapter.notifyDataSetChanged();
                    this.epsResponse = epsResponse2;
                }
            }
        }
    }
}
