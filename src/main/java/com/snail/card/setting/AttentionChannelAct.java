/*
 * Lets the user edit the set of followed channels. init sets up a three-column grid of followed
 * items and a list of category groups, then loads both from the server into attentionList and
 * classList. The edit button toggles edit mode. While it is on, tapping a followed item removes
 * it, and tapping a category child appends it unless its id is already there. Leaving edit mode
 * uploads the ids in attentionList and, on success, posts a Message on the default EventBus.
 */
package com.snail.card.setting;

import android.os.Message;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.ActAttentionChannelBinding;
import com.snail.card.setting.adapter.AttentionClassAdapter;
import com.snail.card.setting.adapter.MyAttentionAdapter;
import com.snail.card.setting.entity.AttentionChannelInfo;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AttentionChannelAct extends BaseActivity<ActAttentionChannelBinding> {

    private MyAttentionAdapter attentionAdapter;
    private AttentionClassAdapter classAdapter;
    /**
     * isEdit is the single mode flag. Both item listeners change the lists only while it is true,
     * and each press of the edit button flips it.
     */
    private boolean isEdit;

    /**
     * attentionList is the working copy shown by the grid. Removals and additions change it in
     * place, and its ids are what editAttention uploads.
     */
    private List<AttentionChannelInfo.Data> attentionList = new ArrayList<>();
    /**
     * classList holds the category groups. classAdapter click positions index into it as group
     * first, then child.
     */
    private List<ClassInfo.Data> classList = new ArrayList<>();

    @Override
    public void init() {
        //我的关注
        GridLayoutManager attentionManager = new GridLayoutManager(this, 3);
        vb.rvAttention.setLayoutManager(attentionManager);
        attentionAdapter = new MyAttentionAdapter();
        vb.rvAttention.setAdapter(attentionAdapter);

        //分类
        LinearLayoutManager classManager = new LinearLayoutManager(this);
        vb.rvClass.setLayoutManager(classManager);
        classAdapter = new AttentionClassAdapter();
        vb.rvClass.setAdapter(classAdapter);

        //获取数据
        getAttention();
        // Each callback fills only its own list and adapter, so the two loads do not depend on
        // each other.
        getClassify();
    }

    @Override
    public void initListener() {
        vb.ivClose.setOnClickListener(view -> onBackPressed());

        vb.edit.setOnClickListener(view -> {
            // The branch tests the mode from before this press. If editing, the label goes back to
            // "编辑" and the list is saved. Otherwise the label becomes a red "保存". The flag is then
            // flipped and handed to the adapter so it draws the new mode.
            if (isEdit) {
                //完成
                vb.edit.setText("编辑");
                vb.edit.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                //保存
                editAttention();
            } else {
                //编辑
                vb.edit.setText("保存");
                vb.edit.setTextColor(ContextCompat.getColor(this, R.color.red));
            }

            isEdit = !isEdit;
            attentionAdapter.setEdit(isEdit);
        });

        //删除
        attentionAdapter.setOnItemClickListener(position -> {
            // Removal only edits the local list and refreshes the grid with it; the server hears
            // about the change only when editing ends.
            if (isEdit) {
                attentionList.remove(position);
                attentionAdapter.setData(attentionList);
            }
        });

        //添加关注
        classAdapter.setOnItemClickListener((groupPosition, childPosition) -> {
            if (isEdit) {
                // The duplicate check compares the tapped child's codeId with each followed id.
                // For example, if id 5 is already followed, tapping a child with codeId 5 shows
                // "已关注" and adds nothing.
                boolean isAttachment = false;

                for (AttentionChannelInfo.Data data : attentionList) {
                    if (data.id == classList.get(groupPosition).children.get(childPosition).codeId) {
                        isAttachment = true;
                        break;
                    }
                }

                if (isAttachment) {
                    ToastUtils.showShort("已关注");
                } else {
                    // A new entry takes the child's codeId as its id and codeValue as its name, so
                    // the grid shows the same text as the category list.
                    AttentionChannelInfo.Data data = new AttentionChannelInfo.Data();
                    data.id = classList.get(groupPosition).children.get(childPosition).codeId;
                    data.name = classList.get(groupPosition).children.get(childPosition).codeValue;
                    attentionList.add(data);
                    attentionAdapter.setData(attentionList);
                }
            }
        });
    }

    /**
     * 我的关注
     */
    private void getAttention() {
        NetRequest.getAttentionChannel("MyAttention", new AbsRequestCallback<AttentionChannelInfo>() {
            @Override
            public void onSuccess(AttentionChannelInfo result) {
                // A code of 0 is handled as success and the data are appended to the list; any
                // other code only shows result.msg.
                if (result.code == 0) {
                    if (result.data != null) {
                        attentionList.addAll(result.data);
                    }
                    attentionAdapter.setData(attentionList);
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                // If the followed list fails to load, the edit button is disabled, so editing and
                // saving cannot start from a list that never arrived.
                vb.edit.setEnabled(false);
            }
        });
    }

    private void getClassify() {
        NetRequest.getClassify("getClass", new AbsRequestCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo result) {
                if (result.code == 0) {
                    if (result.data != null) {
                        classList.addAll(result.data);
                    }
                    classAdapter.setData(classList);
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

    private void editAttention() {
        // The body is a JSON array of the followed ids in display order, e.g. [3, 7]. An empty
        // list sends an empty array.
        JSONArray jsonArray = new JSONArray();
        for (AttentionChannelInfo.Data data : attentionList) {
            jsonArray.put(data.id);
        }
        NetRequest.putMyInterest("editAttention", jsonArray, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo result) {
                if (result.code == 0) {
                    ToastUtils.showShort("设置成功");
                    // On success, a Message whose what is 10012 is posted to the default EventBus
                    // for any subscriber to react to.
                    Message message = Message.obtain();
                    message.what = 10012;
                    EventBus.getDefault().post(message);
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
}
