package com.tortetro.cjg.store;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.Goods;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.store.model.GoodsListModel;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one store category (a module header with source 33): their names under the
 * category's title.
 */
public class GoodsListActivity extends BaseFSActivity {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_ID = "key_id";

    private String mTitle;
    private String mId;
    private ListView mListView;
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static Intent newIntent(Context context, String title, String jId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_ID, jId);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void handleIntent() {
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mId = getIntent().getStringExtra(KEY_ID);
    }

    @Override
    protected void initView() {
        setTitle(mTitle);
        mListView = (ListView) findViewById(R.id.goods_list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        FSRequestHelper.newGetRequest(JsonUrl.getJsonUrl().JSON_URL_GOODS_LIST + "?jId=" + mId, TAG, GoodsListModel.class,
                new IFSResponse<GoodsListModel>() {
                    @Override
                    public void onSuccess(GoodsListModel model) {
                        mNames.clear();
                        if (model != null && model.getList() != null) {
                            for (Goods goods : model.getList()) {
                                mNames.add(goods.getsGoodsName());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onException(GoodsListModel model) {
                        if (model != null) {
                            ToastUtils.showMsg(GoodsListActivity.this, model.getMsg());
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                    }

                    @Override
                    public void onServerError() {
                    }
                }, false);
    }
}
