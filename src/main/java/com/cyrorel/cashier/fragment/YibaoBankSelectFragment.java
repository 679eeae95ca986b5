package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrorel.cashier.adapter.BankListAdapter;
import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;

/**
 * 易宝选卡（84）：列出已绑定的银行卡，选中的卡作为支付卡回到上一页；也可改用新卡绑定（81）
 */
public class YibaoBankSelectFragment extends BaseFragment {

    private ArrayList<BankParams> bankList;

    @Override
    protected int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_yibao_select");
    }

    @Override
    public void getArgsBundle(Bundle bundle) {
    }

    @Override
    protected void initView() {
        bankList = new ArrayList<BankParams>();
        if (DataCache.getInstance().yibaoBankList != null) {
            bankList.addAll(DataCache.getInstance().yibaoBankList);
        }
        for (BankParams bank : bankList) {
            bank.setCheck(bank.equals(DataCache.getInstance().bankParams));
        }
        ListView listView = findViewById(ResUtil.getViewId("cyrorel_yb_select_lv"));
        final BankListAdapter adapter = new BankListAdapter(getContext(), bankList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataCache.getInstance().bankParams = bankList.get(position);
                backPress();
            }
        });
        findViewById(ResUtil.getViewId("cyrorel_yb_select_tv_other")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPage(81, null);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
