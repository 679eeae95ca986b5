package com.tortetro.cjg.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.AccountSafeItem;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.personal.Model.PersonalInfo;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.mobilesdk.aas.ui.BindAccountActivity;

import org.json.JSONObject;

/**
 * The account-safety screen: the user's avatar, nickname, account, password, account protection
 * and age in rows. The nickname and age are changed here and saved through the profile call of
 * EditUserInfoActivity; the avatar is picked there.
 */
public class AccountSafeActivity extends BaseFSActivity {

    private static final String USER_BASIC_URL = "http://api.store.example/store/platform/center/user/basic";
    private static final int REQUEST_AVATAR = 1;
    private static final int REQUEST_AGE = 2;

    AccountSafeItem personalIconItem;
    AccountSafeItem nickNameItem;
    AccountSafeItem accountItem;
    AccountSafeItem passwordEdit;
    AccountSafeItem passwordProtect;
    AccountSafeItem ageItemView;
    AccountSafeItem freecardItemView;
    View freecardItemViewLine;
    LinearLayout privilegeContainer;
    ViewGroup privilegeItem;

    private PersonalInfo mPersonalInfo;

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountSafeActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        ActionBarUtils.makeCommonActionbar(this, getSupportActionBar(), getString(R.string.account_safe_title));
        personalIconItem.setTitle(getString(R.string.account_safe_avatar));
        nickNameItem.setTitle(getString(R.string.account_safe_nickname));
        accountItem.setTitle(getString(R.string.account_safe_account));
        accountItem.setSubTitle(IdentityHelper.getAccount(GlobalVar.getInstance()));
        passwordEdit.setTitle(getString(R.string.account_safe_password));
        passwordProtect.setTitle(getString(R.string.account_safe_protect));
        ageItemView.setTitle(getString(R.string.account_safe_age));
        freecardItemView.setTitle(getString(R.string.account_safe_freecard));
    }

    /** Reads the user's profile (the call EditUserInfoActivity makes) and fills the rows. */
    @Override
    protected void loadData() {
        new BaseGetData(USER_BASIC_URL + ComUtil.getLoginParams()) {
            @Override
            protected void bindDataToControls(String resultStr) {
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    if (jsonObject.getInt("code") != 0) {
                        ToastUtils.showMsg(AccountSafeActivity.this, getString(R.string.something_failed));
                        return;
                    }
                    JSONObject itemObject = jsonObject.getJSONObject("item");
                    PersonalInfo info = new PersonalInfo();
                    info.setcPhoto(itemObject.getString("cPhoto"));
                    info.setsNickname(itemObject.getString("sNickname"));
                    info.setcSex(itemObject.getString("cSex"));
                    info.setcPhone(itemObject.getString("cPhone"));
                    info.setcEmail(itemObject.getString("cEmail"));
                    info.setcEmailStatus(itemObject.getString("cEmailStatus"));
                    info.setcAge(EditUserInfoActivity.AgeRange.valusOf(itemObject.getString("cAge")));
                    mPersonalInfo = info;
                    personalIconItem.setPhoto(info.getcPhoto());
                    nickNameItem.setSubTitle(info.getsNickname());
                    ageItemView.setSubTitle(info.getcAge().toString(AccountSafeActivity.this));
                } catch (org.json.JSONException e) {
                    ToastUtils.showMsg(AccountSafeActivity.this, getString(R.string.something_failed));
                }
            }
        }.getNewData(false);
    }

    /** The avatar is chosen on the profile screen; the rows are read again when it closes. */
    void setupAvatar() {
        startActivityForResult(new Intent(this, EditUserInfoActivity.class), REQUEST_AVATAR);
    }

    void createNameEditDialog() {
        if (mPersonalInfo == null) {
            return;
        }
        final EditText editText = new EditText(this);
        editText.setText(mPersonalInfo.getsNickname());
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle(R.string.account_safe_nickname)
                .setView(editText)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickName = editText.getText().toString();
                        // An empty nickname falls back to the account name, as on the profile screen.
                        if (nickName.length() < 1) {
                            nickName = IdentityHelper.getAccount(GlobalVar.getInstance());
                        }
                        mPersonalInfo.setsNickname(nickName);
                        saveUserInfo();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create().show();
    }

    void setupPassword() {
        SnailCommplatform.getInstance().snailChangePsw(this);
    }

    void showProtect() {
        startActivity(new Intent(this, BindAccountActivity.class));
    }

    void setupUserBirthday() {
        Intent intent = new Intent(this, AgePickerActivity.class);
        if (mPersonalInfo != null) {
            intent.putExtra(EditUserInfoActivity.KEY_ITEM_NUM, mPersonalInfo.getcAge().getValue());
        }
        startActivityForResult(intent, REQUEST_AGE);
    }

    void showFreeCardTariff() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AVATAR) {
            loadData();
        } else if (requestCode == REQUEST_AGE && resultCode == Activity.RESULT_FIRST_USER
                && data != null && mPersonalInfo != null) {
            // The picker returns its list position, which is 1-based (its header is row 0), the
            // same numbering as the age codes.
            int item = data.getIntExtra(EditUserInfoActivity.KEY_AGE_SELECTED_ITEM, 0);
            if (item < 1) {
                return;
            }
            mPersonalInfo.setcAge(EditUserInfoActivity.AgeRange.valusOf(String.valueOf(item)));
            saveUserInfo();
        }
    }

    /** Sends the whole profile with the changed value, as the profile screen's save does. */
    private void saveUserInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(ComUtil.getLoginParams());
        sb.append("&cUrl=").append(EditUserInfoActivity.encodeParam(mPersonalInfo.getcPhoto()));
        sb.append("&sNickName=").append(EditUserInfoActivity.encodeParam(mPersonalInfo.getsNickname()));
        sb.append("&cSex=").append(EditUserInfoActivity.encodeParam(mPersonalInfo.getcSex()));
        sb.append("&cAge=").append(EditUserInfoActivity.encodeParam(mPersonalInfo.getcAge().getValue()));
        sb.append("&cEmail=").append(EditUserInfoActivity.encodeParam(mPersonalInfo.getcEmail()));
        HttpGetAndPost.doPost(USER_BASIC_URL, saveHandler, sb.toString().replace("?", ""));
    }

    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            try {
                if (msg.arg1 == HttpGetAndPost.POST_SUCCESS
                        && new JSONObject((String) msg.obj).getInt("code") == 0) {
                    nickNameItem.setSubTitle(mPersonalInfo.getsNickname());
                    ageItemView.setSubTitle(mPersonalInfo.getcAge().toString(AccountSafeActivity.this));
                    ToastUtils.showMsg(AccountSafeActivity.this, getString(R.string.personal_save_sucess));
                    GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
                    return;
                }
            } catch (Exception e) {
                // an unreadable answer counts as a failure
            }
            ToastUtils.showMsg(AccountSafeActivity.this, getString(R.string.unknown_error));
            loadData();
        }
    };
}
