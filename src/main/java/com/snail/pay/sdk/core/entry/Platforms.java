/*
 * Turns a payment-channel response into a list of Platform entries and a version number.
 * parseEntry lets BaseEntry parse the raw bytes first. It then reads either a flat "payStates"
 * array or a "list" table of header and data rows, where a row can name its child rows by iId. Any
 * failure surfaces as a JSONException.
 */
package com.snail.pay.sdk.core.entry;

import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Platforms extends BaseEntry {
	private String TAG = "SNAILSDK_PayStates";
	private List<Platform> payStates = new ArrayList<Platform>();
	private int version;

	public Platforms() {
	}

	@Override
	public void parseEntry(byte[] src, Header[] headerArrays)
			throws JSONException {
		try {
			super.parseEntry(src, headerArrays);
			// The list is cleared before the success check, so a failed response leaves no entries
			// from an earlier parse.
			payStates.clear();
			if (this.isOk()) {
				if (jsonObject.has("version")) {
					setVersion(jsonObject.getInt("version"));
				}
				if (jsonObject.has("payStates")) {

					JSONArray dataJ = jsonObject.getJSONArray("payStates");
					for (int i = 0; i < dataJ.length(); i++) {
						Platform p = new Platform(dataJ.getString(i));
						if (!SnailPayUtil.platformDisabled(p.getPlatformId()))
							payStates.add(p);
					}
				} else if (jsonObject.has("list")) {
					JSONObject temp = jsonObject.getJSONObject("list");
					if (temp.has("header") && temp.has("data")) {
						JSONArray header = temp.getJSONArray("header");
						JSONArray dataJ = temp.getJSONArray("data");

						for (int i = 0; i < dataJ.length(); i++) {
							Platform p = new Platform(header,
									dataJ.getJSONArray(i));

							// Only rows flagged as entries reach the top-level list; other rows
							// can still be attached as children below.
							if (p.getIsEntry()) {
								payStates.add(p);
							}
							// content lists the sub platforms by their iId
							JSONArray array = new JSONArray(
									(p.content == null || p.content.length() == 0
											|| "null".equals(p.content)) ? "[]"
											: p.content);
							for (int x = 0; x < array.length(); x++) {
								JSONObject obj = array.getJSONObject(x);
								int iid = obj.getInt("iId");

								// For each iId, the loop rescans every data row and builds a fresh
								// Platform from it, attaching the first whose id matches. For
								// example, content [{"iId":5}] adds the row with id 5, and an iId
								// with no match adds nothing.
								for (int z = 0; z < dataJ.length(); z++) {
									Platform xp = new Platform(header,
											dataJ.getJSONArray(z));
									if (iid == xp.getId()) {
										p.getSubPlatforms().add(xp);
										break;
									}
								}
							}

						}
					}
				}
			}
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
			// Any exception, such as a bad cast or a missing key, is logged and rethrown with only
			// its message kept.
			throw new JSONException(ex.getMessage());
		}
	}

	public List<Platform> getPayStates() {
		return payStates;
	}

	public void setPayStates(List<Platform> payStates) {
		this.payStates = payStates;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getVersion() {
		return version;
	}
}
