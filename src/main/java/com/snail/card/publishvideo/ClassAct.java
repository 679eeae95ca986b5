/*
 * Lets the user pick a category and returns it to the caller as an activity result. init builds
 * the list view, attaches an empty ClassAdapter and starts the category request. The callback
 * copies the returned groups into the shared list and hands that list to the adapter. A click on a
 * child row reads that child's id and name from the same list, so a click only returns a result
 * once the response has filled it.
 */
package com.snail.card.publishvideo;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActClassBinding;
import com.snail.card.publishvideo.adapter.ClassAdapter;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ：分类
 */
public class ClassAct extends BaseActivity<ActClassBinding> {

    /**
     * Holds the groups from the response; the click handler indexes into it with the adapter's
     * group and child positions.
     */
    private final List<ClassInfo.Data> list = new ArrayList<>();
    private ClassAdapter adapter;

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText("选择分类");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vb.rvList.setLayoutManager(manager);
        adapter = new ClassAdapter();
        vb.rvList.setAdapter(adapter);
        getClassify();
    }

    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        // Uses the adapter created in init, so init must have run before this.
        adapter.setOnItemClickListener((groupPosition, childPosition) -> {
            if (list != null && list.size() > 0) {
                int codeId = list.get(groupPosition).children.get(childPosition).codeId;
                String codeValue = list.get(groupPosition).children.get(childPosition).codeValue;
                Intent intent = new Intent();
                // The id is sent as a string under menuId, e.g. codeId 12 becomes "12".
                intent.putExtra("menuId", String.valueOf(codeId));
                intent.putExtra("menuName", codeValue);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 获取分类列表
     */
    public void getClassify() {
        NetRequest.getClassify("getClass", new AbsRequestCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo data) {
                if (data.code == 0) {
                    if (data.data != null) {
                        // Each successful call appends, so calling getClassify twice would show
                        // every group twice.
                        list.addAll(data.data);
                    }
                    adapter.setData(list);
                } else {
                    ToastUtils.showShort(data.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
