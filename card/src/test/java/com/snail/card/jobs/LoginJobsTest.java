package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.snail.card.App;
import com.snail.card.LoginAct;
import com.snail.card.MainAct;
import com.snail.card.mine.activity.InterestAct;
import com.snail.card.mine.entity.UserInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import cardserver.CardServer;

/**
 * The full login screen (unreached from the start) against the backend: password with the image
 * code, SMS code, password reset; the token it stores is what later requests act with.
 */
public class LoginJobsTest extends JobTest {

    private static final String PHONE = "17000000001";

    private LoginAct login() {
        LoginAct login = open(LoginAct.class);
        login.vb.etLoginCardNumber.setText(PHONE);
        // The number is checked with the server (a number of this platform).
        waitFor("number check", () -> !login.isFinishing() && PHONE.equals(login.vb.etLoginCardNumber.getText().toString())
                && CardServer.lastCaptcha() != null);
        settle();
        return login;
    }

    /** What the server says the current token's user is. */
    private static Object whoAmI() {
        AtomicReference<Object> answer = new AtomicReference<>();
        NetRequest.getUserInfo("whoAmI", new AbsRequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                answer.set(data);
            }

            @Override
            public void onError(String message) {
                answer.set(message);
            }
        });
        waitFor("user info", () -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void passwordLoginWithImageCodeStoresTheTokenRequestsActWith() {
        // Before any login the app's client token acts for the simulated-login card holder.
        assertEquals("13800000000", ((UserInfo) whoAmI()).data.phoneNum);

        LoginAct login = login();
        login.vb.etLoginCheck.setText("abc123");
        login.vb.etLoginVerify.setText("XXXX".equals(CardServer.lastCaptcha()) ? "YYYY" : "XXXX");
        login.vb.btnLogin.performClick();
        waitFor("refusal", () -> login.vb.tvLoginRemind.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", login.vb.tvLoginRemind.getText().toString());
        assertFalse(App.getClientUser().isLogin());

        // A used image code is gone: a new picture, then the right code.
        String old = CardServer.lastCaptcha();
        login.vb.ivLoginVerifyPic.performClick();
        waitFor("new image code", () -> !old.equals(CardServer.lastCaptcha()));
        login.vb.etLoginVerify.setText(CardServer.lastCaptcha());
        login.vb.btnLogin.performClick();
        waitFor("login", () -> App.getClientUser().isLogin());
        assertEquals("1", App.getClientUser().getUserId());
        assertTrue(App.getClientUser().getToken().startsWith("bearer "));
        // The first login asks for interests.
        InterestAct interests = follow(login, InterestAct.class);
        assertNotNull(interests);

        assertEquals(PHONE, ((UserInfo) whoAmI()).data.phoneNum);
        // A token the server does not know is refused.
        App.getClientUser().setToken("bearer 0000");
        assertEquals("登录已失效，请重新登录", whoAmI());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginAct login = login();
        login.vb.etLoginCheck.setText("abc999");
        login.vb.etLoginVerify.setText(CardServer.lastCaptcha());
        login.vb.btnLogin.performClick();
        waitFor("refusal", () -> login.vb.tvLoginRemind.getVisibility() == View.VISIBLE);
        assertEquals("账号或密码错误", login.vb.tvLoginRemind.getText().toString());
        assertFalse(App.getClientUser().isLogin());
    }

    @Test
    public void numberOfAnotherPlatformIsCleared() {
        LoginAct login = open(LoginAct.class);
        login.vb.etLoginCardNumber.setText("19900000000");
        waitFor("cleared", () -> login.vb.etLoginCardNumber.getText().length() == 0);
    }

    @Test
    public void smsCodeLogin() {
        app.getSharedPreferences("app_config", 0).edit().putBoolean("isFirstAccess", false).commit();
        LoginAct login = login();
        login.vb.tvLoginCode.performClick();
        login.vb.tvLoginSendCode.performClick();
        waitFor("code sent", () -> CardServer.smsCode(PHONE) != null && !login.vb.tvLoginSendCode.isEnabled());
        login.vb.etLoginCheck.setText(CardServer.smsCode(PHONE));
        login.vb.btnLogin.performClick();
        waitFor("login", () -> App.getClientUser().isLogin());
        assertEquals("1", App.getClientUser().getUserId());
        follow(login, MainAct.class);
    }

    @Test
    public void passwordResetBySmsFollowsThePasswordRule() {
        LoginAct login = login();
        login.vb.tvLoginPwd.performClick(); // forgot password
        login.vb.tvLoginSendCode.performClick();
        waitFor("code sent", () -> CardServer.smsCode(PHONE) != null);
        login.vb.etLoginCheck.setText(CardServer.smsCode(PHONE));

        // 6-12 letters, digits or underscores: "new-pw" is refused before any request.
        login.vb.etLoginSetPwd.setText("new-pw");
        login.vb.btnLogin.performClick();
        settle();
        assertNotNull(CardServer.smsCode(PHONE));

        login.vb.etLoginSetPwd.setText("new_pw1");
        login.vb.btnLogin.performClick();
        waitFor("reset", () -> CardServer.smsCode(PHONE) == null);
        // Success goes back to password login.
        waitFor("password mode", () -> login.vb.rlLoginSet.getVisibility() == View.GONE);

        // Back in password mode, the new password logs in.
        login.vb.etLoginCheck.setText("new_pw1");
        login.vb.etLoginVerify.setText(CardServer.lastCaptcha());
        login.vb.btnLogin.performClick();
        waitFor("login", () -> App.getClientUser().isLogin());
    }
}
