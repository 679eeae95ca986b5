/*
 * Shows the signed-in account in the title bar and two rows, with the name and phone taken from
 * App.getClientUser(). The password row opens EditPwdAct.
 */
package com.snail.card.setting;

import android.content.Intent;

import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActAccountManageBinding;

public class AccountManageAct extends BaseActivity<ActAccountManageBinding> {

    @Override
    public void init() {
        //标题
        vb.commonTitle.tvTitleText.setText(getString(R.string.account_manage));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());

        //用户名
        String username = App.getClientUser().getName();
        vb.itemAccountName.setTip(username);

        String phone = App.getClientUser().getPhone();
        vb.itemAccountNumber.setTip(phone);

        //用户名
        vb.itemAccountName.setOnClickListener(view -> {
        });

        //用户密码
        vb.itemAccountPwd.setOnClickListener(view -> startActivity(new Intent(this, EditPwdAct.class)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
