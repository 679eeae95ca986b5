/*
 * Shows a two-pane category browser: a vertical menu of top-level categories on the left and a
 * three-column grid of their subcategories on the right. One request loads every category. Its
 * list is kept here and passed to the menu adapter as the same list object, so a menu position
 * indexes straight into it. On load, the first category's children fill the grid. Picking a menu
 * row swaps in that row's children, and tapping a subcategory opens ClassDetailAct with its name
 * and id. An empty-state panel with a retry button appears whenever the kept list is empty after a
 * reply.
 */
package com.snail.card.classification;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.classification.adapter.RvContentAdapter;
import com.snail.card.classification.adapter.RvMenuAdapter;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.databinding.FmClassBinding;
import com.snail.card.search.SearchAct;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClassFm extends BaseFragment<FmClassBinding> {
    private RvMenuAdapter rvMenuAdapter;
    private RvContentAdapter rvContentAdapter;
    /**
     * Replaced by the server's category list on each successful load; stays empty until then,
     * which drives the empty-state panel.
     */
    private List<ClassInfo.Data> list = new ArrayList<>();

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        vb.rvClassMenu.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMenuAdapter = new RvMenuAdapter();
        vb.rvClassMenu.setAdapter(rvMenuAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        vb.rvClassContent.setLayoutManager(gridLayoutManager);
        rvContentAdapter = new RvContentAdapter();
        vb.rvClassContent.setAdapter(rvContentAdapter);
        getClassify();
        setListener();
    }

    private void setListener() {
        vb.tvClassSearch.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SearchAct.class));
        });

        rvMenuAdapter.setOnItemClickListener((view, position) -> {
            // Relies on list being the same list the menu adapter shows, so position 2 in the menu
            // is list.get(2).
            List<ClassInfo.Data.Children> datas = list.get(position).children;
            rvContentAdapter.setDatas(datas);
        });

        rvContentAdapter.setOnItemClickListener((name, codeId) -> {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            // Converted to a String because ClassDetailAct reads it with getStringExtra, which
            // would return null for an int extra.
            intent.putExtra("codeId", String.valueOf(codeId));
            intent.setClass(Objects.requireNonNull(getActivity()), ClassDetailAct.class);
            startActivity(intent);
        });

        // Hides the empty panel first so it does not stay over the lists while the retry runs; the
        // reply decides whether it comes back.
        vb.layoutNone.tvRefresh.setOnClickListener(v->{
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            getClassify();
        });
    }

    private void getClassify() {
        NetRequest.getClassify("getClass", new AbsRequestCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo classify) {
                if (classify.code == 0) {
                    if (classify != null && classify.data != null) {
                        // The grid starts on index 0, matching the menu adapter's default
                        // highlight of the first row.
                        list = classify.data;
                        rvMenuAdapter.setData(classify.data);
                        if (classify.data.size() > 0) {
                            rvContentAdapter.setDatas(classify.data.get(0).children);
                        }
                    }
                } else {
                    // On a non-zero code list keeps whatever it held before, so an earlier load
                    // still counts as non-empty below.
                    ToastUtils.showShort(classify.msg);
                }
                none(list.size() <= 0);
            }

            @Override
            public void onError(String error) {
                // A failed request shows the empty panel only if nothing was ever loaded.
                none(list.size() <= 0);
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The same layout serves as the "no data" panel: with isNone true it shows the image, text and
     * retry button; otherwise it hides the panel and the button.
     */
    private void none(boolean isNone) {
        if (isNone) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_data2));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            vb.layoutNone.tvRefresh.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        }
    }
}
