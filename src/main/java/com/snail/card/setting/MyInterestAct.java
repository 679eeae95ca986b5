/*
 * Lets the user pick interest categories and submit them. init reads the names already followed
 * from the "list" extra, then loads the category tree. When the tree arrives, the adapter shows it
 * and marks those names as selected. Confirming maps each selected name to the codeId of every
 * child whose codeValue equals it. It sends those ids through putMyInterest and closes the screen
 * on success.
 */
package com.snail.card.setting;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.ActMyInterestBinding;
import com.snail.card.setting.adapter.MyInterestAdapter;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.util.List;

import org.json.JSONArray;

public class MyInterestAct extends BaseActivity<ActMyInterestBinding> {

    private MyInterestAdapter adapter;
    /**
     * list keeps the last loaded category tree and stays null until a load returns data;
     * putInterest needs it to turn names into ids.
     */
    private List<ClassInfo.Data> list;
    /**
     * attentionList holds names rather than ids, so preselection and submission both match
     * categories by their text.
     */
    private List<String> attentionList;

    @Override
    public void init() {
        //标题
        vb.commonTitle.tvTitleText.setText(getString(R.string.attention_chanel));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());

        vb.commonTitle.tvTitleRight.setText(getString(R.string.affirm));
        vb.commonTitle.tvTitleRight.setOnClickListener(view -> putInterest());

        //接收已关注的数据
        attentionList = getIntent().getStringArrayListExtra("list");

        //二级列表
        LinearLayoutManager layout = new LinearLayoutManager(this);
        vb.rvMyInterestList.setLayoutManager(layout);
        adapter = new MyInterestAdapter();
        vb.rvMyInterestList.setAdapter(adapter);

        //获取兴趣
        getInterest();
    }

    /**
     * 显示兴趣列表
     */
    private void getInterest() {
        NetRequest.getClassify("getClass", new AbsRequestCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo result) {
                if (result.code == 0) {
                    if (result.data != null) {
                        list = result.data;
                        adapter.setData(result.data);
                    }

                    //已有兴趣，显示选中
                    if (attentionList != null) adapter.setSelect(attentionList);
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void putInterest() {
        List<String> data = adapter.getSelect();
        // With nothing selected, a toast asks for a choice and no request is sent.
        if (data.size() <= 0) {
            ToastUtils.showShort("请选择");
            return;
        }

        // If the tree never loaded, there is nothing to map names to, so confirming returns
        // without a message.
        if (list == null) return;

        JSONArray ids = new JSONArray();
        // Matching is by codeValue across every group. A name that appears under two groups
        // therefore adds both codeIds, e.g. selecting "A" found in groups 1 and 2 puts two ids in
        // the array.
        for (String classPosition : data) {
            for (ClassInfo.Data datum : list) {
                for (int i = 0; i < datum.children.size(); i++) {
                    // A null child anywhere in the tree ends the whole submit with no request and
                    // no toast.
                    if (datum.children.get(i) == null) return;
                    if (classPosition.equals(datum.children.get(i).codeValue)) {
                        ids.put(datum.children.get(i).codeId);
                    }
                }
            }
        }

        NetRequest.putMyInterest("putMyInterest", ids, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo result) {
                if (result.code == 0) {
                    ToastUtils.showShort("设置成功");
                    // Going back right after the success toast returns the user to the previous
                    // screen once the server accepts the ids.
                    onBackPressed();
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.clearSelectAll();
    }
}
