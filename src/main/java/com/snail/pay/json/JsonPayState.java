/*
 * Parses a versioned list of payment methods, each with a name, description, image name, platform
 * id and processing mode. parseObject reads version and the payStates array and hands every
 * element to PayState.parseObject. Unlike the reply parsers that extend JsonBase, this one carries
 * no code or message.
 */
package com.snail.pay.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayState {

	private int version;

	private List<PayState> payStates;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public List<PayState> getPayStates() {
		return payStates;
	}

	public void setPayStates(List<PayState> payStates) {
		this.payStates = payStates;
	}

	/**
	 * 将string转换为JsonPayState
	 * 
	 * @param string
	 * @return
	 */
	public static JsonPayState parseObject(String string) {
		JsonPayState jsonPayState = new JsonPayState();
		try {
			JSONObject jsonObject = new JSONObject(string);
			// Both version and payStates are required; if either is missing, an exception is
			// thrown, caught below, and payStates is left null.
			jsonPayState.setVersion(jsonObject.getInt("version"));
			JSONArray jsonArray = jsonObject.getJSONArray("payStates");
			List<PayState> payStates = new ArrayList<JsonPayState.PayState>();
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is re-serialised as a string and parsed separately. Because the
				// list is only set after the loop, a failure partway discards it.
				PayState payState = PayState.parseObject(jsonArray.getString(i));
				payStates.add(payState);
			}
			jsonPayState.setPayStates(payStates);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonPayState;
	}

	public static class PayState {

		/**
		 * 支付方式名称
		 */
		private String name;
		/**
		 * 描述信息
		 */
		private String description;
		/**
		 * 图片名称
		 */
		private String imageName;
		/**
		 * 支付平台ID
		 */
		private int platformId;
		/**
		 * 处理方式
		 */
		private String processMode;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getImageName() {
			return imageName;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public int getPlatformId() {
			return platformId;
		}

		public void setPlatformId(int platformId) {
			this.platformId = platformId;
		}

		public String getProcessMode() {
			return processMode;
		}

		public void setProcessMode(String processMode) {
			this.processMode = processMode;
		}

		/**
		 * 将string转换为PayState
		 * 
		 * @param string
		 * @return
		 */
		public static PayState parseObject(String string) {
			// Every key is optional; a missing one leaves its field null, or 0 for platformId.
			PayState payState = new PayState();
			try {
				JSONObject jsonObject = new JSONObject(string);
				if (jsonObject.has("name")) {
					payState.setName(jsonObject.getString("name"));
				}
				if (jsonObject.has("description")) {
					payState.setDescription(jsonObject.getString("description"));
				}
				if (jsonObject.has("imageName")) {
					payState.setImageName(jsonObject.getString("imageName"));
				}
				if (jsonObject.has("platformId")) {
					payState.setPlatformId(jsonObject.getInt("platformId"));
				}
				if (jsonObject.has("processMode")) {
					payState.setProcessMode(jsonObject.getString("processMode"));
				}
			} catch (JSONException e) {
				// Errors are only printed, so a malformed element yields a PayState holding
				// whatever fields were read before the failure.
				e.printStackTrace();
			}
			return payState;
		}
	}

}
