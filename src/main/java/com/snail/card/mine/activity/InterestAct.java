/*
 * Lets the user pick interest categories from a three-column grid and submit them. getClassify
 * loads the categories into both list and the adapter. The adapter's click callback hands back the
 * selected positions, and putInterest maps them through list to the child code ids it sends.
 * Close, skip and a successful save all end in close, which opens MainAct and finishes this
 * screen.
 */
package com.snail.card.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.MainAct;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.ActInterestBinding;
import com.snail.card.mine.adapter.InterestAdapter;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 设置兴趣爱好
 */
public class InterestAct extends BaseActivity<ActInterestBinding> {

    InterestAdapter rvInterestAdapter;
    /**
     * Positions in list chosen in the adapter. The whole list is replaced on each click, so it
     * holds the adapter's current selection.
     */
    private List<Integer> select = new ArrayList<>();
    /**
     * Categories from the last successful load. select holds indices into it, so it must match
     * what the adapter displays.
     */
    private List<ClassInfo.Data> list = new ArrayList<>();

    @Override
    public void init() {
        vb.ivInterestClose.setOnClickListener(v -> close());
        vb.tvInterestSkip.setOnClickListener(v -> close());
        vb.btnInterestOver.setOnClickListener(v -> putInterest());
        // 设置列数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        // 12dp gap between cells. The column count 3 passed to the decoration matches the grid's
        // span count.
        int spacing = SizeUtils.dp2px(12);
        // 设置每个item的间距
        vb.rvInterest.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        // 设置滑动方向
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        vb.rvInterest.setLayoutManager(gridLayoutManager);
        rvInterestAdapter = new InterestAdapter();
        vb.rvInterest.setAdapter(rvInterestAdapter);
        rvInterestAdapter.setOnItemClickListener((position, select) -> {
            this.select = select;
        });
        getClassify();
    }

    /**
     * 设置个人兴趣爱好
     */
    private void putInterest() {
        // An empty selection is refused here, and no request is sent.
        if (select.size() <= 0) {
            ToastUtils.showShort("请选择");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        // Each selected category adds the codeId of every one of its children to one flat array.
        // For example, picking categories 0 and 2, with 3 and 2 children, sends 5 ids.
        for (int i : select) {
            for (ClassInfo.Data.Children children : list.get(i).children) {
                jsonArray.put(children.codeId);
            }
        }
        NetRequest.putMyInterest("putMyInterest", jsonArray, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                if (info.code == 0) {
                    ToastUtils.showShort("设置成功");
                    // Only a server code of 0 leaves the screen. Any other code keeps the user
                    // here and shows the server message.
                    close();
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void close() {
        startActivity(new Intent(InterestAct.this, MainAct.class));
        finish();
    }

    private void getClassify() {
        NetRequest.getClassify("getClass", new AbsRequestCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo info) {
                if (info.code == 0) {
                    if (info.data != null) {
                        // list and the adapter get the same data, so indices from the adapter
                        // resolve correctly in putInterest.
                        list = info.data;
                        rvInterestAdapter.setData(info.data);
                    }
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
