/*
 * Lists the custom packages on a tab without a back arrow. The list is fetched on every onResume
 * and again from the empty-state refresh button. A tap sends the tapped package as the
 * Serializable "custom" extra to CustomContentAct.
 */
package com.snail.card.custompackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.custompackage.adapter.CustomAdapter;
import com.snail.card.custompackage.entity.CustomInfo;
import com.snail.card.databinding.FmCustomPackageBinding;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制礼包
 */
public class CustomPackageFm extends BaseFragment<FmCustomPackageBinding> {

    private CustomAdapter customAdapter;
    /**
     * Click positions index into this list, so it is kept in step with what the adapter was given.
     */
    private List<CustomInfo.Data> list = new ArrayList<>();

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.ad_custom_package));
        vb.commonTitle.ivTitleLeft.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        vb.rvCustomContent.setLayoutManager(linearLayoutManager);
        vb.rvCustomContent.setAdapter(customAdapter = new CustomAdapter());
    }

    @Override
    public void initListener() {
        customAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The extra key must match the "custom" key that CustomContentAct reads.
            bundle.putSerializable("custom", list.get(position));
            Intent intent = new Intent(getActivity(), CustomContentAct.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        vb.layoutNone.tvRefresh.setOnClickListener(v -> {
            getCustomization();
        });
    }

    /**
     * 获取定制礼包的列表
     */
    private void getCustomization() {
        NetRequest.getCustomization("getCustomization", new AbsRequestCallback<CustomInfo>() {
            @Override
            public void onSuccess(CustomInfo customInfo) {
                if (customInfo.code == 0) {
                    // The list is cleared only on code 0, so a failed response keeps the
                    // previously shown packages.
                    list.clear();
                    if (customInfo.data != null) {
                        list.addAll(customInfo.data);
                    }
                    customAdapter.setData(list);
                } else {
                    ToastUtils.showShort(customInfo.msg);
                }
                // The empty state is decided by the list after the request. An error shows it only
                // if no earlier request filled the list.
                none(list.size() <= 0);
            }

            @Override
            public void onError(String msg) {
                none(list.size() <= 0);
                ToastUtils.showLong(msg);
            }
        });
    }

    private void none(boolean isShow) {
        // Returns without doing anything when the binding or any empty-state view is missing, for
        // example when a response arrives after the view is destroyed.
        if (vb == null || vb.layoutNone == null || vb.layoutNone.ivNone == null || vb.layoutNone.tvNone == null || vb.layoutNone.rlNone == null || vb.layoutNone.tvRefresh == null)
            return;
        if (isShow) {
            // Sets the package-specific image and text on the empty-state layout before showing
            // it, together with its refresh button.
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_customized);
            vb.layoutNone.tvNone.setText(getString(R.string.customized_no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            vb.layoutNone.tvRefresh.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getCustomization();
    }

}
