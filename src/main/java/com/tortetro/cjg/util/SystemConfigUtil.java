/*
 * Fetches the system configuration list through BaseGetData and saves it in two places: selected
 * entries go into shared preferences, and all entries fill the SystemConfig held by PersistentVar.
 * getUpdateConfigData starts the fetch, and the nested subclass handles the returned text in
 * bindDataToControls. getAppstoreTime and getGameUpdateTime read the saved update intervals back
 * and fall back to one day.
 */
package com.tortetro.cjg.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.model.SystemConf;
import com.tortetro.cjg.common.model.SystemConfig;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.List;

/**
 * 系统配置
 */
public class SystemConfigUtil {

	public static void getUpdateConfigData(String urlParames) {
		GetConfigData getConfigData = new GetConfigData(urlParames);
		// The fetched text is handled by the bindDataToControls override below.
		getConfigData.getNewData(false);
	}
	
	public static class GetConfigData extends BaseGetData {

		public GetConfigData(String urlParames) {
			super(urlParames);
		}

		@Override
		protected void bindDataToControls(String str) {
			super.bindDataToControls(str);
			// The response is parsed as a JSON array of SystemConf entries.
			List<SystemConf> confList =JSONUtils.parseJson2ObjectList(str,SystemConf.class);
			SharedPreferencesHelper sp = new SharedPreferencesHelper();
			// An entry is stored only when its value is non-empty, so a blank value leaves the
			// earlier saved setting in place. A repeated function name overwrites the earlier one.
			for(SystemConf sc : confList) {
				if(sc.getcFuncName().equals("game_update_time") && !TextUtils.isEmpty(sc.getsConf())) {
					// Stored as a long, so getGameUpdateTime can read it back in the same units as
					// its one-day default.
					sp.putValue("game_update_time", Long.valueOf(sc.getsConf()).longValue());
					sp.putValue("game_update_time_switch", sc.getcStatus());
					sp.commitValue();
				}
				if(sc.getcFuncName().equals("appstore_update_time") && !TextUtils.isEmpty(sc.getsConf())) {
					sp.putValue("appstore_update_time", Long.valueOf(sc.getsConf()).longValue());
					sp.putValue("appstore_update_time_switch", sc.getcStatus());
					sp.commitValue();
				}
				if(sc.getcFuncName().equals("app_remind_time") && !TextUtils.isEmpty(sc.getsConf())) {
					sp.putValue("app_remind_time", Integer.valueOf(sc.getsConf()).intValue());
					sp.putValue("app_remind_time_switch", sc.getcStatus());
					sp.commitValue();
				}
				if(sc.getcFuncName().equals("splash_saveMoney") && !TextUtils.isEmpty(sc.getsConf())) {
					sp.putValue("splay_save_mony", sc.getsConf());
					sp.putValue("splash_save_money_switch", sc.getcStatus());
					sp.commitValue();
				}
				if(sc.getcFuncName().equals("share_url") && !TextUtils.isEmpty(sc.getsConf())) {
                    sp.putValue("share_url", sc.getsConf());
                    // The title comes from the entry's name field, not from its value.
                    sp.putValue("share_title", sc.getsFuncName());
                    sp.commitValue();
                }
			}
			// The later screens read the addresses and texts of the config from PersistentVar's
			// SystemConfig: each entry whose function name is one of its fields sets that field.
			JSONObject values = new JSONObject();
			// Unlike the loop above, empty values are kept here. A repeated name keeps the last
			// value.
			for (SystemConf sc : confList) {
				values.put(sc.getcFuncName(), sc.getsConf());
			}
			PersistentVar.getInstance().setSystemConfig(
					JSON.parseObject(values.toJSONString(), SystemConfig.class, Feature.SupportNonPublicField));
		}
	}
	
	/**获取APP和游戏的最长更新间隔时间*/
	public static long getAppstoreTime(){
		// A missing key yields 0, which counts as unset.
		long l = new SharedPreferencesHelper().getValue("appstore_update_time",0L);
		if(l<=0){
			// 1000*60*60*24 = 86,400,000, which fits in an int before widening.
			l=1000*60*60*24;//默认为一天
		}
		return l;
	}
	public static long getGameUpdateTime(){
		long l = new SharedPreferencesHelper().getValue("game_update_time",0L);
		if(l <= 0) {
			l=1000*60*60*24;//默认为一天
		}
        return l;
	}
}
