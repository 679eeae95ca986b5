/*
 * Builds the query for the mobile numbers a user has recommended, sent to the business host with
 * aid and recommended as billing pairs. The no-argument constructor uses the current account's aid
 * and an empty recommended value. getSecurity picks sandbox or live credentials from DataCache,
 * and JsonData parses the reply into the number list and two counters.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.cyrorel.session.data.ReceiveData;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.session.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**查询推荐好友手机号*/
public class RecommendFriendsGetPhoneSession extends DataInfoHttpSession{
	
	public RecommendFriendsGetPhoneSession(){
		init(""+AccountManager.getCurrentAccount().getAid(),"");
	}
	
	public RecommendFriendsGetPhoneSession(String aid,String recommended){
		init(aid,recommended);
	}
	
	private  void init(String aid,String recommended){
		setAddress(String.format("%s/fbi/ws/passport/recommend/query.do",
				DataCache.getInstance().hostParams.hostBusiness));
		addBillingPair("aid", aid);
		addBillingPair("recommended", recommended);
		buildParamPair();
	}
	
	public static class JsonData extends BaseResponse {

		private List<ReceiveData> types;
		private int current_total;
		private int current_number;
		public JsonData(String jsonString) {
			super(jsonString);
			try {
				// Only a code of 1 is parsed; otherwise types stays null. Because types is created
				// first, a missing recommentedMobile array or counter leaves it empty rather than
				// null, and a bad array entry leaves it partly filled.
				if (getCode() == 1) {
					types = new ArrayList<ReceiveData>();
					JSONArray jsonArray = new JSONObject(jsonString).getJSONArray("recommentedMobile");
					// current_total arrives as a string and is parsed with Integer.parseInt, while
					// current_number is read directly as an int.
					current_total = Integer.parseInt((new JSONObject(jsonString).getString("current_total")));
					current_number = (new JSONObject(jsonString).getInt("current_number"));
					for(int i=0;i<jsonArray.length();i++){
						types.add(new ReceiveData(jsonArray.getString(i)));
					}
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		public List<ReceiveData> getTypes(){
			return types;
		}

		public int getCurrent_total(){
			return current_total;
		}

		public int getCurrent_number(){
			return current_number;
		}
	}

	@Override
	public BillingSecurity getSecurity() {
		BillingSecurity securitySelect;
		if (DataCache.getInstance().isSandbox) {
			securitySelect = BillingSecurity.securitySandbox;
		} else {
			securitySelect = BillingSecurity.security;
		}
		return securitySelect;
	}
}
