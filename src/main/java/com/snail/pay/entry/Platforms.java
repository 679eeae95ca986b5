/*
 * Parses the reply listing the available payment channels into payStates. After a successful base
 * parse it accepts one of two forms. The first is a "payStates" array of JSON object texts, from
 * which it drops platforms that SnailPayUtil.platformDisabled rejects. The second is a "list"
 * object of column headers and data rows, from which it keeps rows flagged as entries. In the row
 * form, each row's content names its second-level channels by iId, and these are looked up among
 * all rows and attached to that row's subPlatforms.
 */
package com.snail.pay.entry;

import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Platforms extends BaseEntry {
    private List<Platform> payStates = new ArrayList<Platform>();

    private int version;
    private String logTag = "SNAILSDK_PayStates";

    @Override
    public void parseEntry(byte[] response, Header[] headers)
            throws JSONException {
        try {
            super.parseEntry(response, headers);
            // Cleared before the status check, so a non-OK or failed reply leaves an empty or
            // partial list instead of the previous one.
            payStates.clear();

            if (isOk()) {
                if (this.jsonObject.has("version")) {
                    this.setVersion(this.jsonObject.getInt("version"));
                }

                if (this.jsonObject.has("payStates")) {
                    JSONArray jsonArr = this.jsonObject.getJSONArray("payStates");
                    for (int i = 0; i < jsonArr.length(); i++) {
                        Platform platform = new Platform(jsonArr.getString(i));
                        // The check uses the platformId the Platform constructor chose, which for
                        // an array value depends on the random pick.
                        if (!SnailPayUtil.platformDisabled(platform.getPlatformId())) {
                            payStates.add(platform);
                        }
                    }
                } else if (this.jsonObject.has("list")) {
                    JSONObject list = this.jsonObject.getJSONObject("list");
                    if (list.has("header") && list.has("data")) {
                        JSONArray header = list.getJSONArray("header");
                        JSONArray data = list.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            Platform platform1 = new Platform(header, data.getJSONArray(i));
                            // Rows not flagged as entries are kept out of the top level but can
                            // still be attached as sub-channels of other rows.
                            if (platform1.getIsEntry()) {
                                payStates.add(platform1);
                            }
                            // 获取二级支付渠道
                            JSONArray jsonArray = new JSONArray(platform1.content);
                            // content must be JSON array text of objects that each carry an
                            // integer iId. Anything else throws, ending the parse with a
                            // JSONException and leaving the list filled only up to that row.
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i1);
                                int iId = jsonObject.getInt("iId");
                                // 按 iId 查找对应的二级渠道
                                for (int i2 = 0; i2 < data.length(); i2++) {
                                    // Each match builds a new Platform from that row, so a
                                    // sub-channel is a separate object from any top-level Platform
                                    // for the same row. The break means only the first row with
                                    // that iId is used.
                                    Platform subPlatform = new Platform(header, data.getJSONArray(i2));
                                    int platformId = subPlatform.getId();
                                    if (iId == platformId) {
                                        platform1.getSubPlatforms().add(subPlatform);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The message is logged and then rethrown unchanged inside a JSONException.
            LogUtil.e(logTag, e.getMessage());
            throw new JSONException(e.getMessage());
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
