/*
 * Runs a sign-in screen with three modes kept in type: SMS-code login (0), password login (1) and
 * password reset (2). The mode methods reuse the same inputs for each mode and set type. Text
 * watchers turn field contents into boolean flags, and canLogin combines the flags for the current
 * mode to enable the main button. The main button sends a NetRequest chosen by type. A successful
 * login stores the user id and tokens on the client user and leaves through goBack. A captcha
 * image keyed by a random value in random backs password login, and sending an SMS code starts a
 * one-second countdown that MyHandler drives through the shared seconds field.
 */
package com.snail.card;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.ActLoginBinding;
import com.snail.card.mine.activity.InterestAct;
import com.snail.card.mine.entity.LoginInfo;
import com.snail.card.util.CheckUsernamePasswordUtil;
import com.snail.card.util.SPUtils;
import com.snail.card.util.SystemUtils;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Locale;

public class LoginAct extends BaseActivity<ActLoginBinding> {
    private static final String TAG = "UserLoginActivity";
    /**
     * Shared by every instance and used only by getCodePic to draw the digits of each captcha key.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    /**
     * Holds the activity only weakly, so a pending countdown message does not keep a finished
     * screen reachable.
     */
    private final MyHandler handler = new MyHandler(this);
    /**
     * Key of the captcha image now shown. Each getCodePic call replaces it, and pwdLogin sends it
     * together with the typed captcha text.
     */
    private String random;
    /**
     * Countdown state shared by getCode/getCodeLogin, which show the starting value, and
     * MyHandler, which counts it down and puts it back to 60 at zero.
     */
    private int seconds = 60;//倒计时60秒
    /**
     * Becomes true only after the server accepts an account of exactly 11 characters. It is
     * cleared whenever the length moves away from 11.
     */
    private boolean isNumber = false;
    /**
     * Set when the shared second field reaches the minimum for the current mode: 6 characters for
     * a password in mode 1, and 4 for an SMS code otherwise.
     */
    private boolean isCheck = false;
    /**
     * Only mode 1 reads this flag, through canLogin.
     */
    private boolean isVerify = false;//验证码
    /**
     * Only mode 2 reads this flag; it tracks the separate new-password field.
     */
    private boolean isPwd = false;
    private int type = 1;//0-验证码登录,1-密码登录,2-修改密码
    private boolean isEyeOpen = false;
    private boolean isSetEyeOpen = false;
    /**
     * Time of the last back press that reached the exit branch of goBack. Zero means there has
     * been no such press yet.
     */
    private long backTime;

    @Override
    public void init() {
        // The captcha loads first so that random is set before any password login. loginWithPwd
        // runs before setListener, so its setText("") fires none of the watchers during startup.
        getCodePic();
        loginWithPwd();

        setListener();
    }

    private void setListener() {
        vb.tvLoginBuy.setOnClickListener(v -> {
            Intent intent = new Intent(LoginAct.this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://shop.example/shop/mkchina.html");
            intent.putExtra("isCookie", false);
            startActivity(intent);
        });
        vb.ivLoginVerifyPic.setOnClickListener(v -> getCodePic());
        vb.tvLoginAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(LoginAct.this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://h5.example/advert-card-h5/#/guide-pages/user-agreement");
            intent.putExtra("isCookie", false);
            startActivity(intent);
        });
        vb.ivLoginClose.setOnClickListener(v -> {
            // The close icon acts only in modes 0 and 2 and returns to password login;
            // loginWithPwd makes it invisible in mode 1.
            if (type == 2 || type == 0) {
                loginWithPwd();
            }
        });
        vb.ivLoginClear.setOnClickListener(v -> vb.etLoginCardNumber.setText(""));
        // Mode 0 asks for a login code and any other mode asks for a reset code. In mode 1 this
        // view is hidden, so in practice the else branch serves mode 2.
        vb.tvLoginSendCode.setOnClickListener(v -> {
            if (type == 0) {
                getCodeLogin();
            } else {
                getCode();
            }
        });
        vb.ivLoginEye.setOnClickListener(v -> {
            if (isEyeOpen) {
                isEyeOpen = false;
                vb.ivLoginEye.setImageResource(R.drawable.icon_eye_close);
                vb.etLoginCheck.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isEyeOpen = true;
                vb.ivLoginEye.setImageResource(R.drawable.icon_eye_open);
                vb.etLoginCheck.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Puts the cursor back at the end of the text after the input type is switched.
            vb.etLoginCheck.setSelection(vb.etLoginCheck.getText().length());
        });
        // This link reads "password login" in mode 0 and "forgot password" in mode 1. forgetPwd
        // hides it in mode 2.
        vb.tvLoginPwd.setOnClickListener(v -> {
            if (type == 0) {//密码登录
                loginWithPwd();
            } else {//忘记密码
                forgetPwd();
            }
        });
        vb.tvLoginCode.setOnClickListener(v -> loginWithNote());
        vb.ivLoginSetEye.setOnClickListener(v -> {
            if (isSetEyeOpen) {
                isSetEyeOpen = false;
                vb.ivLoginSetEye.setImageResource(R.drawable.icon_eye_close);
                vb.etLoginSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isSetEyeOpen = true;
                vb.ivLoginSetEye.setImageResource(R.drawable.icon_eye_open);
                vb.etLoginSetPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            vb.etLoginSetPwd.setSelection(vb.etLoginSetPwd.getText().length());
        });
        vb.btnLogin.setOnClickListener(v -> {
            // Clears the message from the previous attempt before the new request starts.
            vb.tvLoginRemind.setVisibility(View.GONE);
            String number = vb.etLoginCardNumber.getText().toString().trim();
            String check = vb.etLoginCheck.getText().toString().trim();
            // In modes 0 and 2 check holds the SMS code. In mode 1 it holds the password, and
            // setPwd reads the new password from its own field.
            switch (type) {
                case 0:
                    codeLogin(number, check);
                    break;
                case 1:
                    pwdLogin(number, check);
                    break;
                case 2:
                    setPwd(number, check);
                    break;
                default:
                    break;
            }
        });
        vb.etLoginCardNumber.addTextChangedListener(new TextWatcher() {
            // Each watcher keeps the text last seen in onTextChanged, and afterTextChanged judges
            // the field by that value.
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = vb.etLoginCardNumber.getSelectionStart();
                int selectionEnd = vb.etLoginCardNumber.getSelectionEnd();
                if (wordNum.length() > 0) {
                    vb.ivLoginClear.setVisibility(View.VISIBLE);
                } else {
                    vb.ivLoginClear.setVisibility(View.GONE);
                }
                // Each time the field reaches exactly 11 characters, a new server check starts.
                // Until it answers, isNumber stays false.
                if (wordNum.length() == 11) {
                    isSnailNumber(wordNum.toString());
                } else {
                    isNumber = false;
                    vb.ivLoginNumber.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_phone_gray));
                }
                canLogin();
                // Worked example: typing a 12th character at the end gives selectionStart =
                // selectionEnd = 12. The decrement turns this into delete(11, 12), which removes
                // the new character. setText then fires this watcher again with 11 characters, so
                // the number is checked again.
                if (wordNum.length() > 11) {
                    selectionStart--;
                    s.delete(selectionStart, selectionEnd);
                    vb.etLoginCardNumber.setText(s);
                    vb.etLoginCardNumber.setSelection(11);
                }
            }
        });
        vb.etLoginCheck.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minimum follows the current mode. Because the mode methods set type before
                // they clear this field, the watcher always measures against the new mode.
                int number;
                if (type == 1) {
                    number = 6;
                } else {
                    number = 4;
                }
                if (wordNum.length() >= number) {//输入格式正确
                    isCheck = true;
                    if (type == 1) {
                        vb.ivLoginCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_lock_black));
                    } else {
                        vb.ivLoginCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_note_black));
                    }
                } else {
                    isCheck = false;
                    if (type == 1) {
                        vb.ivLoginCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_lock_gray));
                    } else {
                        vb.ivLoginCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_note_gray));
                    }
                }
                canLogin();
            }
        });
        vb.etLoginSetPwd.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only length is checked here; setPwd also checks the characters with
                // CheckUsernamePasswordUtil before it sends anything.
                if (wordNum.length() >= 6) {//输入格式正确
                    isPwd = true;
                    vb.ivLoginSetLock.setImageResource(R.drawable.icon_lock_black);
                } else {
                    isPwd = false;
                    vb.ivLoginSetLock.setImageResource(R.drawable.icon_lock_gray);
                }
                canLogin();
            }
        });
        vb.etLoginVerify.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The captcha counts as entered once it has 4 characters. This flag gates only
                // mode 1.
                if (wordNum.length() >= 4) {//输入格式正确
                    isVerify = true;
                    vb.ivLoginVerify.setImageResource(R.drawable.icon_note_black);
                } else {
                    isVerify = false;
                    vb.ivLoginVerify.setImageResource(R.drawable.icon_note_gray);
                }
                canLogin();
            }
        });
    }


    /**
     * The check runs asynchronously and shows a progress indicator until it answers. On rejection
     * or error the account field is cleared, which fires the number watcher again: it hides the
     * clear icon and re-evaluates canLogin with isNumber false.
     */
    private void isSnailNumber(String account) {
        showProgress("校验号码...");
        NetRequest.isSnail("isSnail", account, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                if (info.data) {//判断是否是本平台号码
                    isNumber = true;
                    vb.ivLoginNumber.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_phone_black));
                } else {
                    isNumber = false;
                    vb.ivLoginNumber.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_phone_gray));
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                            .setBgColor(Color.BLACK).setTextColor(Color.WHITE)
                            .show(R.string.only_snail);
                    vb.etLoginCardNumber.setText("");
                }
                hideProgress();
            }

            @Override
            public void onError(String message) {
                hideProgress();
                vb.etLoginCardNumber.setText("");
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Enables the main button from the flags that matter in the current mode. For example, in mode
     * 1 an accepted number and a 6-character password with a 3-character captcha leave it disabled
     * until a fourth captcha character sets isVerify.
     */
    private void canLogin() {
        switch (type) {
            case 0:
                vb.btnLogin.setEnabled(isNumber && isCheck);
                break;
            case 1:
                vb.btnLogin.setEnabled(isNumber && isCheck && isVerify);
                break;
            case 2:
                vb.btnLogin.setEnabled(isNumber && isCheck && isPwd);
                break;
            default:
                break;
        }
    }

    /**
     * Success is decided by a non-null access_token, not by which callback runs. The stored token
     * is token_type, a space, then access_token, so "bearer" and "x1" give "bearer x1". On success
     * the progress indicator stays up until goBack hides it after the next screen starts.
     */
    private void codeLogin(String account, String password) {
        showProgress("登录中...");
        NetRequest.codeLogin("codeLogin", account, password, new AbsRequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                if (info.access_token != null) {
                    App.getClientUser()
                            .setUserId(String.valueOf(info.userId))
                            .setToken(info.token_type + " " + info.access_token)
                            .setRefreshToken(info.refresh_token);
                    goBack(true);
                } else {
                    hideProgress();
                    vb.tvLoginRemind.setVisibility(View.VISIBLE);
                    vb.tvLoginRemind.setText(info.msg);
                }
            }

            @Override
            public void onError(String message) {
                hideProgress();
                vb.tvLoginRemind.setText(message);
                vb.tvLoginRemind.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the captcha text when the request is sent and pairs it with random from the most
     * recent getCodePic. Success and failure are handled the same way as in codeLogin.
     */
    private void pwdLogin(String account, String password) {
        showProgress("登录中...");
        String code = vb.etLoginVerify.getText().toString().trim();
        NetRequest.pwdLogin("pwdLogin", account, password, random, code, new AbsRequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                if (data.access_token != null) {
                    App.getClientUser()
                            .setUserId(String.valueOf(data.userId))
                            .setToken(data.token_type + " " + data.access_token)
                            .setRefreshToken(data.refresh_token);
                    goBack(true);
                } else {
                    hideProgress();
                    vb.tvLoginRemind.setVisibility(View.VISIBLE);
                    vb.tvLoginRemind.setText(data.msg);
                }
            }

            @Override
            public void onError(String message) {
                hideProgress();
                vb.tvLoginRemind.setText(message);
                vb.tvLoginRemind.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Here code is the SMS code from the shared field. An empty new password, one the util
     * rejects, or one under 6 characters gets a toast and no request is sent.
     */
    private void setPwd(String account, String code) {
        showProgress("修改密码...");
        String newPwd = vb.etLoginSetPwd.getText().toString().trim();
        if (newPwd.equals("") || !CheckUsernamePasswordUtil.getPassword(newPwd) ||
                newPwd.length() < 6) {
            hideProgress();
            SystemUtils.showToast(mContext, "密码只能用6-12个字母/数字或下划线组合");
            return;
        }
        NetRequest.forgetPwd("forgetPwd", account, code, newPwd, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                hideProgress();
                // After a successful reset the screen switches back to password login, which also
                // clears the code field.
                if (info.data) {
                    vb.tvLoginRemind.setVisibility(View.GONE);
                    ToastUtils.showShort("密码修改成功");
                    loginWithPwd();
                } else {
                    vb.tvLoginRemind.setText(info.msg);
                    vb.tvLoginRemind.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                hideProgress();
                vb.tvLoginRemind.setText(message);
                vb.tvLoginRemind.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取验证码-登录
     */
    private void getCodeLogin() {
        // Only emptiness is checked, so a code can be requested before the number has been
        // accepted.
        String account = vb.etLoginCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            vb.tvLoginRemind.setText(getString(R.string.input_number));
            vb.tvLoginRemind.setVisibility(View.VISIBLE);
            return;
        } else {
            vb.tvLoginRemind.setVisibility(View.GONE);
        }
        showProgress("发送中");
        NetRequest.getAuthCodeLogin("getAuthCodeLogin", account, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                hideProgress();
                // This login-code request judges success by code == 0, while getCode uses the
                // boolean data field.
                if (info.code == 0) {
                    vb.tvLoginRemind.setVisibility(View.GONE);
                    vb.tvLoginSendCode.setEnabled(false);//按钮不可继续点击
                    //不可继续点击
                    vb.tvLoginSendCode.setTextColor(ContextCompat.getColor(LoginAct.this, R.color.color_999999));
                    vb.tvLoginSendCode.setText(String.format(Locale.getDefault(), "重新获取(%ds)", seconds));
                    // The label already shows the full count, and the first decrement comes one
                    // second later. The button stays disabled until MyHandler reaches zero.
                    handler.sendEmptyMessageDelayed(0, 1000);//开始倒计时
                } else {
                    vb.tvLoginRemind.setText(info.msg);
                    vb.tvLoginRemind.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                hideProgress();
                vb.tvLoginRemind.setText(message);
                vb.tvLoginRemind.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String account = vb.etLoginCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            vb.tvLoginRemind.setText(getString(R.string.input_number));
            vb.tvLoginRemind.setVisibility(View.VISIBLE);
            return;
        } else {
            vb.tvLoginRemind.setVisibility(View.GONE);
        }

        showProgress("发送中");

        NetRequest.getAuthCode("getCode", account, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                hideProgress();
                // Success for the reset-code request is the boolean data field of the response.
                if (info.data) {
                    vb.tvLoginRemind.setVisibility(View.GONE);
                    vb.tvLoginSendCode.setEnabled(false);//按钮不可继续点击
                    //不可继续点击
                    vb.tvLoginSendCode.setTextColor(ContextCompat.getColor(LoginAct.this, R.color.color_999999));
                    vb.tvLoginSendCode.setText(String.format(Locale.getDefault(), "重新获取(%ds)", seconds));
                    handler.sendEmptyMessageDelayed(0, 1000);//开始倒计时
                } else {
                    vb.tvLoginRemind.setText(info.msg);
                    vb.tvLoginRemind.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                hideProgress();
                vb.tvLoginRemind.setText(message);
                vb.tvLoginRemind.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 使用验证码登录
     */
    private void loginWithNote() {
        // type is set before the shared field is cleared, so the watcher that fires re-evaluates
        // isCheck and the button under mode 0. The captcha row is hidden because code login does
        // not use it.
        vb.btnLogin.setText(R.string.login);
        type = 0;
        vb.rlLoginVerify.setVisibility(View.GONE);
        vb.etLoginCheck.setText("");
        vb.etLoginCheck.setHint(getString(R.string.input_note));
        vb.etLoginCheck.setInputType(InputType.TYPE_CLASS_NUMBER);
        vb.ivLoginCheck.setImageResource(R.drawable.icon_note_gray);
        vb.tvLoginSendCode.setVisibility(View.VISIBLE);
        vb.ivLoginEye.setVisibility(View.GONE);
        vb.tvLoginPwd.setText(getString(R.string.login_with_pwd));
        vb.tvLoginPwd.setVisibility(View.VISIBLE);
        vb.tvLoginCode.setVisibility(View.GONE);
        vb.rlLoginSet.setVisibility(View.GONE);
        vb.ivLoginClose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_back));
        vb.ivLoginClose.setVisibility(View.VISIBLE);
    }

    /**
     * 忘记密码
     */
    private void forgetPwd() {
        // Same reconfiguration as loginWithNote, with two differences: the new-password row is
        // shown and the mode link is hidden, so back or the close icon is the way out of this
        // mode.
        vb.btnLogin.setText(R.string.edit_pwd);
        type = 2;
        vb.rlLoginVerify.setVisibility(View.GONE);
        vb.etLoginCheck.setText("");
        vb.etLoginCheck.setHint(getString(R.string.input_note));
        vb.etLoginCheck.setInputType(InputType.TYPE_CLASS_NUMBER);
        vb.ivLoginCheck.setImageResource(R.drawable.icon_note_gray);
        vb.tvLoginPwd.setText(getString(R.string.login_with_pwd));
        vb.tvLoginPwd.setVisibility(View.GONE);
        vb.tvLoginSendCode.setVisibility(View.VISIBLE);
        vb.ivLoginEye.setVisibility(View.GONE);
        vb.tvLoginCode.setVisibility(View.GONE);
        vb.rlLoginSet.setVisibility(View.VISIBLE);
        vb.ivLoginClose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_back));
        vb.ivLoginClose.setVisibility(View.VISIBLE);
    }

    /**
     * 使用密码登录
     */
    private void loginWithPwd() {
        // Returns the shared field to a masked password and resets isEyeOpen and its icon to
        // match. The close icon becomes INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        vb.btnLogin.setText(R.string.login);
        type = 1;
        vb.rlLoginVerify.setVisibility(View.VISIBLE);
        vb.etLoginCheck.setText("");
        vb.etLoginCheck.setHint(getString(R.string.input_pwd));
        vb.etLoginCheck.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        isEyeOpen = false;
        vb.ivLoginEye.setImageResource(R.drawable.icon_eye_close);
        vb.ivLoginEye.setVisibility(View.VISIBLE);
        vb.ivLoginCheck.setImageResource(R.drawable.icon_lock_gray);
        vb.tvLoginSendCode.setVisibility(View.GONE);
        vb.tvLoginPwd.setText(getString(R.string.forget_pwd));
        vb.tvLoginPwd.setVisibility(View.VISIBLE);
        vb.tvLoginCode.setVisibility(View.VISIBLE);
        vb.rlLoginSet.setVisibility(View.GONE);
        vb.ivLoginClose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_back));
        vb.ivLoginClose.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a key of 20 decimal digits, each drawn from 0 to 9, stores it in random and loads the
     * matching captcha image. Tapping the image calls this again, which replaces both the key and
     * the image.
     */
    private void getCodePic() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 20; i++) {
            sb.append(SECURE_RANDOM.nextInt(10));
        }
        random = sb.toString();
        // The system property card.admin points the captcha at another server, e.g. one on this
        // machine.
        Glide.with(this)
                .load(System.getProperty("card.admin", "http://api.example:1027/") + "admin/code/" + random)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(vb.ivLoginVerifyPic);
    }

    @Override
    public void onBackPressed() {
        // In the code and reset modes, back returns to password login instead of leaving. Only
        // mode 1 goes on to the double-press exit check.
        if (type == 2 || type == 0) {
            loginWithPwd();
        } else {
            goBack(false);
        }
    }

    /**
     * 登录成功后返回
     *
     * @param login true-登录，false-返回
     */
    private void goBack(boolean login) {
        // After a login, update(null) is called on the app's getOLogin object. A first-access flag
        // that defaults to true sends only the first successful login to InterestAct; the flag is
        // then stored as false, and later logins go to MainAct.
        if (login) {
            App.getApp().getOLogin().update(null);
            if (sp.getBoolean("isFirstAccess", true)) {
                SPUtils.put(sp, "isFirstAccess", false);
                startActivity(new Intent(LoginAct.this, InterestAct.class));
            } else {
                startActivity(new Intent(LoginAct.this, MainAct.class));
            }
            finish();
            hideProgress();
        } else {
            //这里是双击判断
            if (backTime != 0 && System.currentTimeMillis() - backTime < 2 * 1000) {
                App.getApp().exit();
                super.onBackPressed();
            }
            ToastUtils.showShort("再次点击退出程序");
            backTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a progress indicator that may still be showing when the screen is destroyed
        // during a request.
        hideProgress();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every message is treated as one countdown tick. Starting from 60, each tick lowers seconds
     * by one and posts the next tick after 1000 ms. The tick that reaches 0 re-enables the send
     * button, restores its label and colour, and sets seconds back to 60 for the next request.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LoginAct> mActivity;

        public MyHandler(LoginAct activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity is gone, the tick is dropped and no further message is posted, which
            // ends the chain.
            LoginAct activity = mActivity.get();
            if (activity == null) {
                return;
            }
            activity.seconds--;
            if (activity.seconds > 0) {
                activity.vb.tvLoginSendCode.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                activity.vb.tvLoginSendCode.setText(String.format(Locale.getDefault(), "重新获取(%ds)", activity.seconds));
                activity.handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                activity.vb.tvLoginSendCode.setTextColor(ContextCompat.getColor(activity, R.color.color_d64d4c));
                activity.vb.tvLoginSendCode.setEnabled(true);
                activity.vb.tvLoginSendCode.setText(activity.getString(R.string.get_note));
                activity.seconds = 60;
            }
        }
    }

}
