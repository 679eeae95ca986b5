/*
 * Lets the user confirm the remembered account or pick another stored account, then start login
 * with it. onCreate preselects AccountManager's current account and shows its name. The popup
 * button builds a drop-down of stored accounts under the account row, and tapping a row replaces
 * selectedAccount. The login button makes the selection current, puts it into
 * DataCache.blackDialogAccount, finishes the activity and starts BlackDialogPage. Other-login
 * forwards to LoginMainPage, and close finishes and reports "action.login" with code 0.
 */
package com.cyrorel.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyrorel.BillingActivity;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.BlackDialogAccount;
import com.cyrorel.data.DataCache;
import com.cyrorel.util.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginChangePage extends AbstractDialogPage implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private View closeButton;
    TextView accountText;
    ImageView popupButton;
    private View loginButton;
    private View otherLoginButton;
    private View accountLayout;
    private PopupWindow popupWindow;
    /**
     * Set the first time createPopup builds the window. Later opens reuse the same window and
     * rows, so accounts added after that are not listed.
     */
    private boolean popupCreated;
    /**
     * Taken from accountLayout's width when the popup is built, so the list lines up with the
     * account row.
     */
    private int popupWidth;
    private ListView popupListView;
    SimpleAdapter accountAdapter;
    /**
     * One map per stored account, in list order, each with the single "account" key that the
     * adapter binds to the row text.
     */
    List<Map<String, String>> accountItems;
    // 当前选择的帐号
    Account selectedAccount;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_login_change_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);
        accountLayout = findViewById(ResUtil.getViewId("cyrorel_login_change_layout_account"));
        accountText = (TextView) findViewById(ResUtil
                .getViewId("cyrorel_login_change_text_account"));
        popupButton = (ImageView) findViewById(ResUtil
                .getViewId("cyrorel_login_change_button_popup"));
        loginButton = findViewById(ResUtil.getViewId("cyrorel_login_change_button"));
        otherLoginButton = findViewById(ResUtil.getViewId("cyrorel_login_change_button_other"));

        popupButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        otherLoginButton.setOnClickListener(this);

        // 初始化数据
        selectedAccount = AccountManager.getCurrentAccount();
        // With no current account, the text keeps its layout value and selectedAccount stays null,
        // so the login button does nothing until a row is picked.
        if (selectedAccount != null) {
            accountText.setText(selectedAccount.getAccount());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(closeButton)) {
            // The activity is finished before the cancel result, code 0 with no data, goes to the
            // import callback.
            getActivity().finish();
            DataCache.getInstance().importParams.billingCallback.onCallback(
                    0, "action.login", null);
        } else if (v.equals(popupButton)) {
            // createPopup returns early when no accounts exist or the popup already exists.
            // showPopup checks for an empty list again, so popupWindow is never used while it is
            // unset.
            createPopup();
            showPopup();
        } else if (v.equals(loginButton)) {
            if (selectedAccount != null) {
                getActivity().finish();
                // The selection is made current and also passed on through DataCache rather than
                // an intent, before BlackDialogPage is started.
                AccountManager.setAccount(selectedAccount);
                DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
                DataCache.getInstance().blackDialogAccount.account = selectedAccount;
                BillingActivity.startPage(BlackDialogPage.class);
            }
        } else if (v.equals(otherLoginButton)) {
            getPageManager().forward(LoginMainPage.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        dismissPopup();
        // The row position indexes the live account list. It matches the row only while that list
        // keeps the size and order it had when the rows were built.
        selectedAccount = AccountManager.getAccountList().getAll().get(position);
        accountText.setText(selectedAccount.getAccount());
    }

    private void showPopup() {
        if (AccountManager.getAccountList().length() != 0) {
            // The window drops down anchored below the account row, and the arrow icon switches to
            // the cyrorel_popup2 drawable while it is open.
            popupWindow.showAsDropDown(accountLayout);
            popupButton.setImageResource(ResUtil
                    .getDrawableId("cyrorel_popup2"));
        }
    }

    final void dismissPopup() {
        popupWindow.dismiss();
    }

    private void buildAccountItems() {
        accountItems = new ArrayList<Map<String, String>>();
        for (Account account : AccountManager.getAccountList().getAll()) {
            Map<String, String> item = new HashMap<String, String>();
            // Both random types get the localized random-account label in front of the name. For
            // example, a "type.random" account "abc" is listed as that label followed by "abc".
            // Every other type shows the bare name.
            if (account.getType().equals("type.random") ||
                    account.getType().equals("type.random.old")) {
                item.put("account", ResUtil.getString("cyrorel_login_text_random_account") + account.getAccount());
            } else {
                item.put("account", account.getAccount());
            }
            accountItems.add(item);
        }
    }

    private void createPopup() {
        if (AccountManager.getAccountList().length() == 0) {
            return;
        }
        if (popupCreated) {
            return;
        }
        popupCreated = true;
        buildAccountItems();
        View layout = LayoutInflater.from(getContext()).inflate(
                ResUtil.getLayoutId("cyrorel_login_popup_layout"), null);
        popupListView = (ListView) layout.findViewById(ResUtil.getViewId(
                "cyrorel_login_popup_listview"));
        popupListView.setOnItemClickListener(this);
        popupWidth = accountLayout.getWidth();
        // The last argument makes the popup focusable so it receives touches and keys. Together
        // with outside-touchable and a non-null background, this lets a touch outside the window
        // or the back key dismiss it.
        popupWindow = new PopupWindow(layout, popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new LoginChangePageDismissListener(this));

        // 设置数据
        int resource = ResUtil.getLayoutId("cyrorel_login_popup_item");
        // Maps the "account" key of each item to the text view inside cyrorel_login_popup_item.
        String from[] = new String[]{"account"};
        int to[] = new int[]{ResUtil.getViewId("cyrorel_login_popup_text")};
        accountAdapter = new LoginChangePageAccountAdapter(this, getContext(),
                accountItems, resource, from, to);
        popupListView.setAdapter(accountAdapter);
    }
}
