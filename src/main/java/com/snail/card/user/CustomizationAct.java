package com.snail.card.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.custompackage.CustomContentAct;
import com.snail.card.custompackage.adapter.CustomAdapter;
import com.snail.card.custompackage.entity.CustomInfo;
import com.snail.card.databinding.ActCustomizationBinding;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容定制: the custom package list as its own screen (the user centre's entry); an item opens
 * CustomContentAct.
 */
public class CustomizationAct extends BaseActivity<ActCustomizationBinding> {

    private CustomAdapter customAdapter;
    private final List<CustomInfo.Data> list = new ArrayList<>();

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.ad_custom_package));
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());

        vb.rvCustomContent.setLayoutManager(new LinearLayoutManager(mContext));
        vb.rvCustomContent.setAdapter(customAdapter = new CustomAdapter());
        getCustomization();
    }

    @Override
    public void initListener() {
        customAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("custom", list.get(position));
            Intent intent = new Intent(this, CustomContentAct.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        vb.layoutNone.tvRefresh.setOnClickListener(v -> getCustomization());
    }

    private void getCustomization() {
        NetRequest.getCustomization(NetTag, new AbsRequestCallback<CustomInfo>() {
            @Override
            public void onSuccess(CustomInfo customInfo) {
                if (customInfo.code == 0) {
                    list.clear();
                    if (customInfo.data != null) {
                        list.addAll(customInfo.data);
                    }
                    customAdapter.setData(list);
                } else {
                    ToastUtils.showShort(customInfo.msg);
                }
                none(list.isEmpty());
            }

            @Override
            public void onError(String msg) {
                none(list.isEmpty());
                ToastUtils.showLong(msg);
            }
        });
    }

    private void none(boolean isShow) {
        if (vb == null) {
            return;
        }
        if (isShow) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_customized);
            vb.layoutNone.tvNone.setText(getString(R.string.customized_no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            vb.layoutNone.tvRefresh.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        NetRequest.cancelByTag(NetTag);
        super.onDestroy();
    }
}
