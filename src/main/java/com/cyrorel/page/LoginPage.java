/*
 * Provides the account and password login form. onCreate fills both fields from AccountManager's
 * current account and selects it. The popup lists stored accounts, and picking one fills both
 * fields and selects that account. Login requires both fields to be non-empty, then finishes the
 * activity. It hands BlackDialogPage, through DataCache, either the selected stored account or a
 * new "type.common" account built from the typed text. The two text watchers receive this page,
 * and fillAccount and fillPwd set suppressWatcher to false only while they write a field from
 * code.
 */
package com.cyrorel.page;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.cyrorel.BillingActivity;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.BlackDialogAccount;
import com.cyrorel.data.DataCache;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.util.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPage extends AbstractDialogPage implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View closeButton;
    private View backButton;
    EditText accountInput;
    private EditText pwdInput;
    private View loginButton;
    private View forgetPwdButton;
    private View accountLayout;
    ImageView popupButton;
    private PopupWindow popupWindow;
    private boolean popupCreated;
    private int popupWidth;
    private ListView popupListView;
    SimpleAdapter accountAdapter;
    List<Map<String, String>> accountItems;
    // 当前选择的帐号
    Account selectedAccount;
    // 用户输入的帐号和密码
    private String inputAccount;
    private String inputPwd;
    /**
     * Is false only while fillAccount or fillPwd is calling setText, and true at all other times,
     * including user typing.
     */
    boolean suppressWatcher = true;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_login_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);
        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);
        accountInput = (EditText) findViewById(ResUtil
                .getViewId("cyrorel_login_input_account"));
        pwdInput = (EditText) findViewById(ResUtil
                .getViewId("cyrorel_login_input_pwd"));
        // Gives the password field an explicit sans-serif typeface so it does not keep the face
        // its input type would otherwise give it.
        pwdInput.setTypeface(Typeface.SANS_SERIF);
        loginButton = findViewById(ResUtil.getViewId("cyrorel_login_button_login"));
        forgetPwdButton = findViewById(ResUtil.getViewId("cyrorel_login_button_forget_pwd"));
        popupButton = (ImageView) findViewById(ResUtil
                .getViewId("cyrorel_login_button_popup"));
        accountLayout = findViewById(ResUtil.getViewId("cyrorel_login_layout_account"));

        forgetPwdButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        popupButton.setOnClickListener(this);
        accountInput.addTextChangedListener(new LoginPageAccountWatcher(this));
        pwdInput.addTextChangedListener(new LoginPagePwdWatcher(this));

        // 初始化数据
        if (AccountManager.getCurrentAccount() != null) {
            // Fills the fields through the fill methods so the watchers see suppressWatcher false,
            // then selects the account.
            fillAccount(AccountManager.getCurrentAccount().getAccount());
            fillPwd(AccountManager.getCurrentAccount().getPwd());
            selectedAccount = AccountManager.getCurrentAccount();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(closeButton)) {
            getActivity().finish();
            DataCache.getInstance().importParams.billingCallback.onCallback(
                    0, "action.login", null);
        } else if (v.equals(backButton)) {
            getPageManager().backward();
        } else if (v.equals(forgetPwdButton)) {
            getPageManager().forward(ForgetPwdPage.class);
        } else if (v.equals(loginButton)) {
            inputAccount = accountInput.getText().toString();
            // Checks the account before the password. Each empty field shows its own dialog and
            // returns before the activity is finished.
            if (TextUtils.isEmpty(inputAccount)) {
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_login_input_account"));
                return;
            }
            inputPwd = pwdInput.getText().toString();
            if (TextUtils.isEmpty(inputPwd)) {
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_login_input_pwd"));
                return;
            }
            // The activity is finished before the handoff page is started, on both branches.
            getActivity().finish();
            // When an account is selected, the stored object is handed over as is, and the typed
            // account and password are not copied into it.
            if (selectedAccount != null) {
                AccountManager.setAccount(selectedAccount);
                DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
                DataCache.getInstance().blackDialogAccount.account = selectedAccount;
                BillingActivity.startPage(BlackDialogPage.class);
            } else {
                DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
                // With no selection, a new account is built only from the typed text with type
                // "type.common". It is not passed to AccountManager here.
                DataCache.getInstance().blackDialogAccount.account = new Account();
                DataCache.getInstance().blackDialogAccount.account.setAccount(inputAccount);
                DataCache.getInstance().blackDialogAccount.account.setPwd(inputPwd);
                DataCache.getInstance().blackDialogAccount.account.setType("type.common");
                BillingActivity.startPage(BlackDialogPage.class);
            }
        } else if (v.equals(popupButton)) {
            createPopup();
            showPopup();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        dismissPopup();
        // The row position indexes the live account list, so it matches only while that list is
        // unchanged since the rows were built.
        selectedAccount = AccountManager.getAccountList().getAll().get(position);
        fillAccount(selectedAccount.getAccount());
        fillPwd(selectedAccount.getPwd());
    }

    private void showPopup() {
        if (AccountManager.getAccountList().length() != 0) {
            // The popup drops down anchored below the account row, and the arrow icon switches to
            // cyrorel_popup2 while it is open.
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
            // Only "type.random" gets the random-account label here. Any other type, including
            // "type.random.old", is listed by its bare name.
            if (account.getType().equals("type.random")) {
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
        // The width is read once, at first open. By then the row has been laid out, but later size
        // changes do not resize the popup.
        popupWidth = accountLayout.getWidth();
        popupWindow = new PopupWindow(layout, popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // The dismiss listener receives this page, and the adapter below also gets a reference to
        // it.
        popupWindow.setOnDismissListener(new LoginPageDismissListener(this));

        // 设置数据
        int resource = ResUtil.getLayoutId("cyrorel_login_popup_item");
        String from[] = new String[]{"account"};
        int to[] = new int[]{ResUtil.getViewId("cyrorel_login_popup_text")};
        accountAdapter = new LoginPageAccountAdapter(this, getContext(), accountItems,
                resource, from, to);
        popupListView.setAdapter(accountAdapter);
    }

    final void fillAccount(String account) {
        // setText calls TextWatcher callbacks synchronously, so the flag must be false before the
        // call and restored right after it. Watchers then see false only for this write.
        suppressWatcher = false;
        accountInput.setText(account);
        suppressWatcher = true;
    }

    final void fillPwd(String pwd) {
        suppressWatcher = false;
        pwdInput.setText(pwd);
        suppressWatcher = true;
    }
}
