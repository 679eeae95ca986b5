package com.tortetro.cjg.message.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;

/**
 * Holds the views of one upgradable_app_area row. The annotated fields are filled from the
 * generated injector when the holder is constructed.
 */
@SuppressWarnings("ucd")
class UpgradeAdapter$ViewHolder {
    
    @InjectView(R.id.upgradable_app_1) View firstItem;
    @InjectView(R.id.iv_game_icon1) ImageView firstItemIco;
    @InjectView(R.id.tv_game_name1) TextView firstItemName;
    @InjectView(R.id.tv_game_version1) TextView firstItemVersion;
    @InjectView(R.id.tv_game_size1) TextView firstItemSize;
    @InjectView(R.id.btn_upgrade_1) View firstItemBtn;
    @InjectView(R.id.upgradable_app_2) View secondItem;
    @InjectView(R.id.iv_game_icon2) ImageView secondItemIco;
    @InjectView(R.id.tv_game_name2) TextView secondItemName;
    @InjectView(R.id.tv_game_version2) TextView secondItemVersion;
    @InjectView(R.id.tv_game_size2) TextView secondItemSize;
    @InjectView(R.id.btn_upgrade_2) View secondItemBtn;
    @InjectView(R.id.one_key_update_area) View oneKeyUpgrade;
    @InjectView(R.id.tv_upgradable_count) TextView upgradeCount;
    @InjectView(R.id.tv_saving_flow) TextView upgradeSaveFlow;
    @InjectView(R.id.tv_see_all) TextView seeAll;
    @InjectView(R.id.tv_one_key_upgrade) Button updateAll;
    
    /**
     * Not injected. It keeps the root view so the adapter can show or hide the whole area.
     */
    View itemView;
    
    public UpgradeAdapter$ViewHolder(View itemView){
           // Must run before any field is read. An id missing from itemView fails here, at
           // construction.
           ButterKnife.inject(this, itemView);
           this.itemView = itemView;
    }
}
