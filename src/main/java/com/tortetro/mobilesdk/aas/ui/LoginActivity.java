/*
 * A login form opened for a result from LaunchActivity. onCreate reads the register flag and
 * builds the views, and in register mode at once starts ShopRegisterActivity with the passed
 * credentials. initViews inflates the layout, binds the fields and fills the inputs from the
 * intent or from the dispatcher's stored alias; it runs again on every configuration change. A
 * drop-down PopupWindow lists the accounts held by LoginDispatcher and is built once, then reused.
 * Its height is capped by dropdownHeight, and the listener classes it uses hold this activity.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.model.AccountListCache.Account;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.util.SnailUtil;

import java.util.List;

public class LoginActivity extends Activity {

    EditText accountInput;
    EditText passwordInput;

    ImageView showMoreAccountImage;
    PopupWindow accountPopup;
    private ListView accountList;
    AccountListAdapter accountAdapter;
    private Button loginButton;
    private TextView registerButton;

    /**
     * The shared LoginDispatcher, used here for the account check and the stored alias.
     */
    protected LoginDispatcher mDispatcher;
    private boolean isToRegister;
    private boolean hasAccountCache;
    private TextView appStoreText;
    private View cutoffRule;
    private View backBtn;
    private Button forgetPwdButton;

    /**
     * Platform names matching the default "game" value of LaunchActivity.platform.
     */
    public static final String PLATFORM_GAME = "game";
    public static final String PLATFORM_STORE = "store";

    /**
     * Results return to the caller's onActivityResult under the given request code.
     */
    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionStartForResult(Activity activity,
            String account, String password, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("com.tortetro.cjg.ACCOUNT", account);
        intent.putExtra("com.tortetro.cjg.password", password);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The "is_to_register" flag makes onCreate open the register screen and makes initViews skip
     * the prefill.
     */
    public static void actionStartToRegister(Activity activity,
            String account, String password, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("com.tortetro.cjg.ACCOUNT", account);
        intent.putExtra("com.tortetro.cjg.password", password);
        intent.putExtra("is_to_register", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDispatcher = LoginDispatcher.getInstance();
        // Read before initViews, because initViews uses it to decide whether to prefill the
        // inputs.
        isToRegister=getIntent().getBooleanExtra("is_to_register", false);

        hasAccountCache = false;
        initViews();
        if (isToRegister) {
        	ShopRegisterActivity.actionStart(LoginActivity.this,
        			getIntent().getStringExtra("com.tortetro.cjg.ACCOUNT"),
        			getIntent().getStringExtra("com.tortetro.cjg.password"));
		}
        
    }

    /**
     * Calls setContentView again through initViews, so every field and listener is rebound to new
     * views. Text typed in the old views is not carried over unless the intent prefill supplies
     * it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViews();
    }

    private void initViews() {
        setContentView(SnailUtil.getLayoutId(this, "snail_login_layout"));

        ((RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1", "id")))
                .setBackgroundColor(getResources().getColor(
                        SnailUtil.getResId(this, "title_background", "color")));
        backBtn = findViewById(SnailUtil.getResId(this, "back_btn", "id"));
        appStoreText = (TextView) findViewById(SnailUtil.getResId(this,
                "app_store_text", "id"));

        showMoreAccountImage = (ImageView) findViewById(SnailUtil.getResId(
                this, "show_more_account", "id"));
        // The arrow for more accounts is hidden when the dispatcher holds no accounts.
        if (LoginDispatcher.getInstance().getAccountArray().size() == 0) {
            showMoreAccountImage.setVisibility(View.GONE);
        }
        // Guarded because the layout may not contain the app store text; the first character gets
        // the title colour.
        if (appStoreText != null) {
            SpannableString appStoreSpannable = new SpannableString(appStoreText.getText());
            appStoreSpannable.setSpan(
                    new ForegroundColorSpan(getResources().getColor(
                            SnailUtil.getResId(this, "title_background", "color"))), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            appStoreText.setText(appStoreSpannable);
        }

        loginButton = (Button) findViewById(SnailUtil.getResId(this,
                "login_button", "id"));
        registerButton = (TextView) findViewById(SnailUtil.getResId(this,
                "register_button", "id"));
        accountInput = (EditText) findViewById(SnailUtil.getResId(this, "account_input", "id"));
        passwordInput = (EditText) findViewById(SnailUtil.getResId(this, "password_input", "id"));
        cutoffRule = findViewById(SnailUtil.getResId(this, "cutoff_rule", "id"));

        accountInput.addTextChangedListener(new AccountTextWatcher(this));

        String account = getIntent().getStringExtra("com.tortetro.cjg.ACCOUNT");
        String password = getIntent().getStringExtra("com.tortetro.cjg.password");
        // Register mode leaves the inputs empty.
        if (!isToRegister) {
			if (!TextUtils.isEmpty(account)) {
				accountInput.setText(account);
				accountInput.setSelection(account.length());
			}
			if (!TextUtils.isEmpty(password)) {
				passwordInput.setText(password);
			}

			// The "o_k" preference defaults to true when absent. The stored alias is shown in
			// lower case only when that preference is false, no account was passed in and the
			// dispatcher's account check passes.
			if (!ShareUtil.read(this, "o_k", true)
					&& TextUtils.isEmpty(account) && mDispatcher.checkAccount()) {

				accountInput.setText(mDispatcher.getShowAlias().toLowerCase());
				accountInput.setSelection(mDispatcher.getShowAlias().length());

			}
		}

        loginButton.setOnClickListener(new LoginClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener2(this));
        backBtn.setOnClickListener(new LoginBackClickListener(this));
        showMoreAccountImage.setOnClickListener(new ShowMoreAccountClickListener(
                this));
        forgetPwdButton = (Button) findViewById(SnailUtil.getResId(this, "forgetpwd_button", "id"));
        forgetPwdButton.setOnClickListener(new ForgetPwdClickListener(this));
    }


    /**
     * Returns without change when there are no accounts. Otherwise it flips the arrow icon, builds
     * the popup on the first call only, and shows it under the cutoff rule. The popup width comes
     * from the account input's measured width, so it is 0 if the input has not been laid out yet.
     */
    public void showPopWindowList() {
        List<Account> accountArray = LoginDispatcher.getInstance()
                .getAccountArray();
        if (accountArray.size() == 0) {
            return;
        }
        if (showMoreAccountImage != null) {
            showMoreAccountImage.setImageResource(SnailUtil.getResId(this,
                    "snail_more_account_up", "drawable"));
        }
        if (accountPopup == null) {
            accountList = new ListView(this);
            accountAdapter = new AccountListAdapter(this);
            accountList.setAdapter(accountAdapter);
            accountList.setBackgroundColor(Color.WHITE);
            accountList.setCacheColorHint(0x00000000);
            accountList.setOnItemClickListener(new AccountItemClickListener(this));
            accountList.setSelector(SnailUtil.getResId(this, "snail_account_list_seletor", "drawable"));
            accountList.setDivider(getResources().getDrawable(SnailUtil.getResId(this, "common_divider", "drawable")));
            accountList.setDividerHeight(1);
            accountPopup = new PopupWindow(accountList,
                    accountInput.getMeasuredWidth(), dropdownHeight(accountArray.size()));
            // Gives the popup a background so that outside touches can dismiss it and the dismiss
            // listener runs.
            accountPopup.setBackgroundDrawable(new BitmapDrawable((Bitmap) null));
            accountPopup.setFocusable(true);
            accountPopup.setTouchable(true);
            accountPopup.setOutsideTouchable(true);
            accountPopup.setOnDismissListener(new PopupDismissListener(this));
        }
        accountPopup.showAsDropDown(cutoffRule);
    }

    /**
     * Needs showPopWindowList to have run first, since accountList is created there.
     */
    final void updateListHeight(int count) {
        accountList.getLayoutParams().height = dropdownHeight(count);
    }
    
    // 超过4条时固定高度为4条
    private int dropdownHeight(int count) {
        if (count > 4) {
            return SnailUtil.dip2px(this, 48.0F) * 4;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * False when the popup has never been built or is currently hidden.
     */
    public boolean isPopwinShow() {
        if (accountPopup == null || !accountPopup.isShowing()) {
            return false;
        } else {
            return true;
        }
    }
}
