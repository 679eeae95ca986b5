/*
 * Account-and-password login screen. The account field can be filled from the SDK's cached account
 * list, either by typing a cached name or by picking it from a popup dropdown under the input.
 * Filling it loads a shortened prefix of the cached password into the password field. On login,
 * that prefix is recognised and the full cached value is sent. A password typed by hand is
 * MD5-hashed and upper-cased before it is sent. The static isRandom and PWD_SHOW_LENGTH carry
 * state between the text watcher, the dropdown and the login click. The popup and its adapter are
 * built lazily on first open and then reused.
 */
package com.tortetro.cjg.sdklogin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.SdkLoginEvent;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MD5Util;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdkcore.model.AccountListCache.Account;
import com.tortetro.sdklogic.open.listener.OnLoginListener;

import java.util.List;

/**
 * 账号登陆
 */
public class SnailFragmentLogin extends AlbeDexFragment {

    /**
     * Static and mutable: the number of leading characters of a cached password shown in the
     * field. It starts at 10 and is lowered to the length of any shorter cached password. After a
     * 6-character cached password, later autofills show 6 characters, because nothing here raises
     * it again.
     */
    private static int PWD_SHOW_LENGTH = 10;
    /**
     * The cached isRandom flag of the account now in the account field. It is passed to the SDK
     * only when the autofilled cached password is used.
     */
    private static boolean isRandom = false;

    ImageView showMoreAccount;
    Button loginButton;
    Button forgetPwdButton;
    EditText accountInput;
    EditText passwordInput;
    /**
     * Anchor view the account dropdown popup is shown below.
     */
    View cutoff_rule;
    /**
     * Created on the first showPopWindowList call with at least one cached account. It stays null
     * until then.
     */
    private PopupWindow mPopWin;
    private AccountAdapter mAccountAdapter;
    private ListView listView;

    @Override
    protected int getLayoutResId() {
        return R.layout.snail_login_layout;
    }

    @Override
    protected void initView() {
        mActivity.setMyTitle(getString(R.string.snail_login));

        // With no cached accounts there is nothing to pick, so the dropdown arrow is hidden.
        List<Account> accountList = LoginSDKUtil.getAccountListCache(GlobalVar.getContext());
        if (accountList.size() == 0) {
            showMoreAccount.setVisibility(View.GONE);
        }

        accountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset first, so a name that matches no cached account logs in with random false.
                // If several cached entries share the name, the last one wins.
                isRandom = false;
                for (Account cached : LoginSDKUtil.getAccountListCache(GlobalVar.getContext())) {
                    if (TextUtils.equals(cached.accountName, s.toString().trim())) {
                        isRandom = cached.isRandom;
                    }
                }
                String password = LoginSDKUtil.getPasswordByAccount(s.toString().trim());
                if(!TextUtils.isEmpty(password)) {
                    // A 32-character cached password shows only its first 10 characters. A
                    // 6-character one is shown whole and sets PWD_SHOW_LENGTH to 6.
                    if(password.length() > PWD_SHOW_LENGTH) {
                        password = password.substring(0, PWD_SHOW_LENGTH);
                    } else {
                        PWD_SHOW_LENGTH = password.length();
                    }
                    passwordInput.setText(password);
                } else {
                    // Clearing keeps a password left over from the previous account from being
                    // sent with this name.
                    passwordInput.setText("");
                }
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String account = accountInput.getText().toString();
                String password = passwordInput.getText().toString();
                String pwdCache = LoginSDKUtil.getPasswordByAccount(account);

                // Both fields must be non-empty. The button does nothing else until they are.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    showToast(R.string.snail_sdk_password_not_null);
                    return;
                }

                //点击登录按钮时，进行判断，在密码开头是缓存的密码，且密码长度与显示的密码相等
                //则被认为使用从自动填充的密码登录
                boolean random = false;
                // The field is treated as autofilled only if it is a prefix of the cached password
                // and exactly PWD_SHOW_LENGTH long. Example: cached "ABCDEFGHIJKLMN", field
                // "ABCDEFGHIJ" (10 characters), so the whole cached string is sent. A typed
                // password of exactly that length that matches the prefix is treated the same way.
                if(!TextUtils.isEmpty(pwdCache) && pwdCache.startsWith(password) && password.length() == PWD_SHOW_LENGTH) {
                    password = pwdCache;
                    random = isRandom;
                } else {
                    // Any other input is hashed here, so the SDK always receives either the cached
                    // value or an upper-case MD5 hex string.
                    password = MD5Util.md5Encrypt(password).toUpperCase();
                }
                // The dialog stays up until one of the two listener callbacks dismisses it.
                getProgressDialog().show();
                LoginSDKUtil.snailAccountLogin(getActivity(), account, password, random,
                        new OnLoginListener() {
                            @Override
                            public void onSuccess() {
                                LogUtils.d("登录成功");
                                getProgressDialog().dismiss();
                                // On success the event is posted before the activity is finished,
                                // so subscribers learn of the login while the screen is closing.
                                MainThreadBus.getInstance().post(new SdkLoginEvent());
                                mActivity.finish();
                                AccountUtil.onLogining();
                            }

                            @Override
                            public void onFailure(int msgCode, String msg) {
                                LogUtils.d("msgCode is " + msgCode);
                                // Failure only logs the code and closes the dialog; no message is
                                // shown here.
                                getProgressDialog().dismiss();
                            }
                        });
            }
        });

        showMoreAccount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The arrow toggles the popup: a second tap closes it.
                if (isPopwinShow()) {
                    mPopWin.dismiss();
                } else {
                    showPopWindowList();
                }
            }
        });

        forgetPwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.setCurrentFragment(SnailFragmentResetPwd.class);
            }
        });
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Adapter over a snapshot of the cached account list. The snapshot is read when the adapter is
     * built and re-read after each removal.
     */
    class AccountAdapter extends BaseAdapter {
        private List<Account> accounts = LoginSDKUtil.getAccountListCache(getActivity());

        public int getCount() {
            return accounts.size();
        };

        public Account getItem(int position) {
            return accounts.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Removes the account from the SDK cache and reloads the snapshot. With exactly 5 accounts
         * before removal, 4 remain, so the list height switches from a fixed four rows to
         * wrap-content. With 6 or more it stays four rows. Removing the last account closes the
         * popup and hides the arrow.
         */
        public void removeItem(int position) {
            int itemCount = getCount();

            LoginSDKUtil.removeAccount(getItem(position).accountName);

            accounts = LoginSDKUtil.getAccountListCache(getActivity());

            if (itemCount == 5) {
                initPopwin(getCount());
            }

            if (accounts.size() == 0) {
                mPopWin.dismiss();
                showMoreAccount.setVisibility(View.GONE);
            }

            // The adapter re-reads the list from the refreshed accounts field.
            notifyDataSetChanged();
        }

        /**
         * Uses the holder pattern so recycled rows skip the inflate and lookups.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.snail_account_list_item, null);
                holder.delete = (ImageView) convertView.findViewById(R.id.snail_account_list_delete);
                holder.accountText = (TextView) convertView.findViewById(R.id.snail_account_list_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The position is rebound as a tag on every call, so a recycled row's delete button
            // removes the row it now shows, not the one it was built for.
            holder.delete.setTag(position);
            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    int position = (Integer) view.getTag();
                    mAccountAdapter.removeItem(position);
                }
            });

            holder.accountText.setText(getItem(position).accountName);
            return convertView;
        }

        class Holder {
            ImageView delete;
            TextView accountText;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Assumes the activity's right bar view is a TextView; the cast fails otherwise.
        View v = mActivity.getBarRightView();
        TextView barText = (TextView) v;
        barText.setText(R.string.snail_register_go);
        barText.setVisibility(View.VISIBLE);
        barText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.setCurrentFragment(SnailFragmentRegister.class);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        View v = mActivity.getBarRightView();
        // Hidden on pause so the register link does not stay visible on the next fragment's bar.
        v.setVisibility(View.GONE);
    }

    public void showPopWindowList() {
        // The list is re-read so an empty cache never opens an empty popup.
        List<Account> accounts = LoginSDKUtil.getAccountListCache(getActivity());
        if (accounts.size() == 0) {
            return;
        }

        if (showMoreAccount != null) {
            // Switched to the up arrow here; the dismiss listener below switches it back.
            showMoreAccount.setImageResource(R.drawable.snail_more_account_up);
        }

        // Built only once. The width is taken from the account field's measured width at that
        // first opening.
        if (mPopWin == null) {
            listView = new ListView(getActivity());
            mAccountAdapter = new AccountAdapter();
            listView.setAdapter(mAccountAdapter);
            listView.setBackgroundColor(Color.WHITE);
            listView.setCacheColorHint(0);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mPopWin.dismiss();
                    String account = mAccountAdapter.getItem(position).accountName;
                    accountInput.setText(account);
                    // Runs after setText, whose watcher has already set isRandom from the cache,
                    // so the picked item's own flag is the final value.
                    isRandom = mAccountAdapter.getItem(position).isRandom;
                }
            });
            listView.setSelector(R.drawable.snail_account_list_seletor);
            listView.setDivider(getResources().getDrawable(R.drawable.common_divider));
            listView.setDividerHeight(1);

            mPopWin = new PopupWindow(listView, accountInput.getMeasuredWidth(), getPopwinHeight(accounts.size()));
            // A non-null background is set alongside outside-touchable so taps outside the popup
            // dismiss it.
            mPopWin.setBackgroundDrawable(new BitmapDrawable((Bitmap) null));
            mPopWin.setFocusable(true);
            mPopWin.setTouchable(true);
            mPopWin.setOutsideTouchable(true);
            mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (showMoreAccount != null) {
                        showMoreAccount.setImageResource(R.drawable.snail_more_account_down);
                    }
                }
            });
        }
        // Shown every time, whether the popup was just built or reused.
        mPopWin.showAsDropDown(cutoff_rule);
    }

    /**
     * Adjusts the existing list's height in place. It needs listView, which exists only once the
     * popup has been built.
     */
    private void initPopwin(int size) {
        listView.getLayoutParams().height = getPopwinHeight(size);
    }

    /**
     * -2 is the wrap-content height. Above four accounts the list is capped at four 48dp rows; at
     * density 2 that is 96 × 4 = 384 px.
     */
    private int getPopwinHeight(int size) {
        // 通过设置listview的高度来解决popwindow不能自适应大小的问题
        int height = -2;
        if (size > 4) {
            height = dip2px(getActivity(), 48) * 4;
        }
        return height;
    }

    /**
     * 根据手机分辨率从dp转成px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel. For example, 48dp at density 1.5 gives 48 × 1.5 + 0.5 =
        // 72.5, truncated to 72.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 判断Popwin是否已经显示
     */
    public boolean isPopwinShow() {
        // mPopWin is null until the dropdown is first opened, so it is checked before isShowing.
        return mPopWin != null && mPopWin.isShowing();
    }

}
