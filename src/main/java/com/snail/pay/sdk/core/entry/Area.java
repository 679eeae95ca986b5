/*
 * Holds one area's ID and name taken from a JSON response. parseEntry runs the base parse and,
 * only when isOk() holds, copies areaId and areaName when each key is present; an absent key
 * leaves that field at its earlier value, null on a fresh object.
 */
package com.snail.pay.sdk.core.entry;

import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * 区域<br>
 * Area
 *
 */
public class Area extends BaseEntry {

    // 区域ID
    private String areaId;
    // 区域名称
    private String areaName;

    private String TAG = "SNAILSDK_Area";

    @Override
    public void parseEntry(byte[] bytes, Header[] headers) throws JSONException {
        try {
            super.parseEntry(bytes, headers);
            if (isOk()) {
                if (jsonObject.has("areaId")) {
                    setAreaId(jsonObject.getString("areaId"));
                }
                if (jsonObject.has("areaName")) {
                    setAreaName(jsonObject.getString("areaName"));
                }
            }
        } catch (Exception e) {
            // Any failure, including one from the base parse, is logged and rethrown as a
            // JSONException that carries only the message, so the original exception type and
            // stack trace are not passed on.
            LogUtil.e(TAG, e.getMessage());
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * @return the areaId
     */
    public String getAreaId() {
        return areaId;
    }

    /**
     * 区域ID
     *
     * @param areaId
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * @return the areaName
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * 区域名称
     *
     * @param areaName
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
