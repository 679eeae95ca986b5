/*
 * Changes the account password. Three text watchers track the phone, old password and new password
 * fields. Each sets a flag and swaps its icon between black and gray, and canLogin enables the
 * save button only while all three flags are true. save checks the new password with
 * CheckUsernamePasswordUtil and a minimum length of six. It then sends phone, old and new password
 * through NetRequest.editPwd and clears both password fields when the response reports success.
 */
package com.snail.card.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.ActEditPwdBinding;
import com.snail.card.util.CheckUsernamePasswordUtil;
import com.snail.card.util.SystemUtils;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

public class EditPwdAct extends BaseActivity<ActEditPwdBinding> {

    /**
     * The three flags are written only by the watchers and read only by canLogin, which recomputes
     * the button state after every edit.
     */
    private boolean isNumber = false;
    private boolean isOld = false;
    private boolean isNew = false;

    @Override
    public void init() {
        //标题
        vb.commonTitle.tvTitleText.setText(getString(R.string.edit_pwd));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());

        //保存
        vb.btnEditPwdSave.setOnClickListener(view -> save());

        //清除
        vb.ivEditPwdClear.setOnClickListener(view -> vb.etEditPwdPhone.setText(""));

        //手机号
        vb.etEditPwdPhone.addTextChangedListener(new TextWatcher() {
            // wordNum holds the latest text seen in onTextChanged; afterTextChanged reads its
            // length instead of the Editable passed in.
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
                // The clear icon shows only while the phone field has text. Tapping it empties the
                // field, which runs this watcher again and hides the icon.
                if (wordNum.length() > 0) {
                    vb.ivEditPwdClear.setVisibility(View.VISIBLE);
                } else {
                    vb.ivEditPwdClear.setVisibility(View.GONE);
                }

                // Only an exact length of 11 counts as a phone number; 10 or 12 characters leave
                // isNumber false and the icon gray.
                if (wordNum.length() == 11) {
                    isNumber = true;
                    vb.ivEditPwdPhone.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_phone_black));
                } else {
                    isNumber = false;
                    vb.ivEditPwdPhone.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_phone_gray));
                }
                canLogin();
            }
        });

        //旧密码
        vb.etEditPwdOld.addTextChangedListener(new TextWatcher() {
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
                // The old password is accepted at six or more characters, with no upper bound
                // checked here.
                if (wordNum.length() >= 6) {
                    isOld = true;
                    vb.ivEditPwdOld.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_lock_black));
                } else {
                    isOld = false;
                    vb.ivEditPwdOld.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_lock_gray));
                }
                canLogin();
            }
        });

        //新密码
        vb.etEditPwdNew.addTextChangedListener(new TextWatcher() {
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
                // The new password uses the same length rule here; the content check against
                // CheckUsernamePasswordUtil runs only in save.
                if (wordNum.length() >= 6) {
                    isNew = true;
                    vb.ivEditPwdNew.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_lock_black));
                } else {
                    isNew = false;
                    vb.ivEditPwdNew.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_lock_gray));
                }
                canLogin();
            }
        });

    }

    private void save(String... strings) {
        // Values are trimmed before checking and sending, while the watchers counted untrimmed
        // length. So " abcde " enables the button, but as a new password it becomes "abcde" and
        // fails the length check below.
        String phone = vb.etEditPwdPhone.getText().toString().trim();
        String oldPwd = vb.etEditPwdOld.getText().toString().trim();
        String newPwd = vb.etEditPwdNew.getText().toString().trim();

        // The empty-string test comes first, so getPassword never receives "". Both the utility
        // check and length of at least six must hold; otherwise a toast describes the allowed
        // format.
        boolean isSystem = !"".equals(newPwd) && CheckUsernamePasswordUtil.getPassword(newPwd);
        if (isSystem && newPwd.length() >= 6) {
            NetRequest.editPwd("editPwd", phone, oldPwd, newPwd, new AbsRequestCallback<CommonInfo>() {
                @Override
                public void onSuccess(CommonInfo result) {
                    // Success is read from result.data rather than result.code. Only the two
                    // password fields are cleared, and the phone stays filled in.
                    if (result.data) {
                        ToastUtils.showShort("密码修改成功");
                        vb.etEditPwdOld.setText("");
                        vb.etEditPwdNew.setText("");
                    } else {
                        ToastUtils.showShort(result.msg);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }
            });
        } else {
            SystemUtils.showToast(mContext, "密码只能由6-12个字母/数字或下划线组合");
        }
    }

    /**
     * All three flags must be true. For example, an 11-digit phone, a 6-character old password and
     * a 5-character new password leave the button disabled.
     */
    private void canLogin() {
        vb.btnEditPwdSave.setEnabled(isNumber && isOld && isNew);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
