/*
 * Queries the area for the configured server. The constructor puts the server id from DataCache
 * into the path on the imprest host and adds no parameters. The nested Response reads areaId and
 * areaName out of the reply JSON.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;
import com.albedex.session.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryAreaSession extends BaseHttpSession {

	public QueryAreaSession(){
		DataCache cache = DataCache.getInstance();
		setAddress(String.format("%s/m/ajax/query/area/%s", cache.hostParams.hostImprest,
				cache.importParams.serverId));
	}

	public static class Response extends BaseResponse {
		private String areaId;
		private String areaName;
		public Response(String jsonString) {
			super(jsonString);
			// Both fields are read only when the base response code is 1 and the key is present;
			// otherwise, or on a JSON error, they stay null.
			if (getCode() == 1) {
				try {
					JSONObject json = new JSONObject(jsonString);
					if (json.has("areaId")) {
						areaId = json.getString("areaId");
					}
					if (json.has("areaName")) {
						areaName = json.getString("areaName");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	
		public String getAreaId() {
			return areaId;
		}
	
		public String getAreaName() {
			return areaName;
		}
	}
}
