/*
 * Shows the profile edit screen: the name from App.getClientUser(), the city from preferences, and
 * a summary of followed channels. Each onResume refetches the channels, rebuilds list with their
 * names, and joins them with "、" into the row tip. Tapping the channels row passes list as a
 * Serializable extra to AttentionChannelAct, so it carries whatever the last successful fetch
 * stored.
 */
package com.snail.card.setting;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActEditDetailBinding;
import com.snail.card.setting.entity.AttentionChannelInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditDetailAct extends BaseActivity<ActEditDetailBinding> {

    /**
     * list is cleared and refilled on each successful fetch and stays empty until the first one
     * returns.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void init() {
        //标题
        vb.commonTitle.tvTitleText.setText(getString(R.string.edit_data));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());

        //昵称
        String username = App.getClientUser().getName();
        vb.itemEditDetailName.setTip(username);

        //所在地
        String location = sp.getString("user_city", "未知");
        vb.itemEditDetailArea.setTip(location);

        //昵称
        vb.itemEditDetailName.setOnClickListener(view -> {
        });

        //关注频道
        vb.itemEditDetailAttention.setOnClickListener(view -> {
            Intent intent = new Intent(this, AttentionChannelAct.class);
            intent.putExtra("list", (Serializable) list);
            startActivity(intent);
        });
    }

    private void getAttentionChannel() {
        NetRequest.getAttentionChannel("ShowAttention", new AbsRequestCallback<AttentionChannelInfo>() {
            @Override
            public void onSuccess(AttentionChannelInfo result) {
                if (result.code == 0) {
                    if (result.data != null) {
                        StringBuilder classIds = new StringBuilder();
                        // The separator starts empty and becomes "、" after the first name, so
                        // names A, B, C give "A、B、C" with no leading separator.
                        String comma = "";
                        list.clear();
                        for (AttentionChannelInfo.Data data : result.data) {
                            list.add(data.name);
                            classIds.append(comma).append(data.name);
                            comma = "、";
                        }
                        vb.itemEditDetailAttention.setTip(classIds.toString());
                    }
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the summary every time the screen comes back to the front, such as
        // after AttentionChannelAct closes.
        getAttentionChannel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
