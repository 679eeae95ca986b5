/*
 * Collects a targeting choice of sex, age band and province-city area and returns it to the
 * caller. init fills the two fixed option lists and shows each in a three-column grid, and a tap
 * on either grid only records the tapped index. The area comes from an address picker and replaces
 * the default 不限 once a place is picked. On confirm the selected strings are looked up by index,
 * packed into one map and sent back inside an ArrayList under the key list.
 */
package com.snail.card.publishvideo;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActMultipleChoicesBinding;
import com.snail.card.publishvideo.adapter.ChoicesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description ：多选
 */
public class MultipleChoicesAct extends BaseActivity<ActMultipleChoicesBinding> implements OnAddressPickedListener {

    /**
     * Asset file the address picker reads its province and city data from.
     */
    private static final String ASSETS_JSON = "china_administrative_division.json";
    /**
     * Sent back as the result; confirm finishes right after adding, so the result carries one map.
     */
    private ArrayList<Map<String, String>> list = new ArrayList<>();
    private ChoicesAdapter sexAdapter, ageAdapter;
    private List<String> sexList = new ArrayList<>();
    private List<String> ageList = new ArrayList<>();
    /**
     * Stays 不限 unless the picker reports a choice.
     */
    private String area = "不限";
    /**
     * Both start at 0, so a grid the user never taps selects its first entry, 不限.
     */
    private int sexPos, agePos;

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.market_target));
        initData();
        //性别
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        vb.rvSex.setLayoutManager(manager);
        sexAdapter = new ChoicesAdapter();
        vb.rvSex.setAdapter(sexAdapter);
        sexAdapter.setData(sexList);
        //年龄
        GridLayoutManager ageManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        vb.rvAge.setLayoutManager(ageManager);
        ageAdapter = new ChoicesAdapter();
        vb.rvAge.setAdapter(ageAdapter);
        ageAdapter.setData(ageList);
        
    }

    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        vb.tvChooseArea.setOnClickListener(view -> onProvinceCity());
        //性别
        sexAdapter.setOnItemClickListener(position -> sexPos = position);
        //年龄
        ageAdapter.setOnItemClickListener(position -> agePos = position);
        //确定
        vb.tvConfirm.setOnClickListener(view -> {
            Map<String, String> map = new HashMap<>();
            // Index lookups, e.g. sexPos 2 and agePos 3 give sex 女 and age 31-40.
            map.put("sex", sexList.get(sexPos));
            map.put("age", ageList.get(agePos));
            map.put("area", area);
            list.add(map);
            Intent intent = new Intent();
            intent.putExtra("list", list);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Order matters: index 0 in each list is 不限, which the zero default positions rely on.
     */
    private void initData() {
        sexList.add("不限");
        sexList.add("男");
        sexList.add("女");

        ageList.add("不限");
        ageList.add("18-23");
        ageList.add("24-30");
        ageList.add("31-40");
        ageList.add("41-49");
        ageList.add("50+");

    }

//    =================================== 地区 ===========================================

    public void onProvinceCity() {
        AddressPicker picker = new AddressPicker(this);
        // 1：只选省市两级
        picker.setAddressMode(ASSETS_JSON, 1);
        // Opens on 北京市 for both province and city, with no county.
        picker.setDefaultValue("北京市", "北京市", "");
        picker.setOnAddressPickedListener(this);
        picker.show();
    }

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // Joins the text forms of province and city; the county argument is not used.
        area = province + "" + city;
        if (!StringUtils.isEmpty(area)) {
            vb.tvChooseArea.setText(area);
        }
    }
}
