/*
 * Shows the detail screen for one voucher. Callers build the launch intent with newIntent, and
 * onCreate reads the voucher and type back from those extras. It then sets the common action bar
 * title and adds a detail fragment for the voucher's id into the content container. The layout
 * comes from getLayoutResId, and the other base hooks do nothing.
 */
package com.tortetro.cjg.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AbsBaseFragment;
import com.tortetro.cjg.personal.model.MyVoucherModel;
import com.tortetro.cjg.util.ActionBarUtils;

public class VoucherDetailActivity extends BaseFSActivity {

    /**
     * Both extra keys must match the ones onCreate reads, where the voucher is read back as a
     * Parcelable.
     */
    public static Intent newIntent(Context context, MyVoucherModel.ModelItem voucher, int type) {
        Intent intent = new Intent(context, VoucherDetailActivity.class);
        intent.putExtra("key_voucher", voucher);
        intent.putExtra("key_voucher_type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a voucher there is nothing to show, so the activity closes before building any
        // content.
        if (intent == null || intent.getParcelableExtra("key_voucher") == null) {
            finish();
            return;
        }

        MyVoucherModel.ModelItem item = intent.getParcelableExtra("key_voucher");
        // 2 = game voucher (default), 0 = WN voucher
        int voucherType = intent.getIntExtra("key_voucher_type", 2);

        ActionBarUtils.makeCommonActionbar(this, getSupportActionBar(), getString(R.string.voucher_detail_title));

        AbsBaseFragment fragment = null;
        // Types 2 and 0 both build the same detail fragment from the voucher id.
        if (voucherType == 2){
            fragment = VoucherDetailFragment.newInstance(item.getiVoucherId());
        }else if (voucherType == 0){
            fragment = VoucherDetailFragment.newInstance(item.getiVoucherId());
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.voucher_detail_content, fragment);
        // Commits even if state was already saved, so the fragment add may be lost instead of
        // throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voucher_detail_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void handleIntent() {

    }
}
