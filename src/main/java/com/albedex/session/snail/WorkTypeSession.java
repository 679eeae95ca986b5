/*
 * Fetches the issue types available for the current game and parses them into Type objects. The
 * constructor sends gameId from the DataCache import parameters as its one billing pair, and
 * getSecurity follows the sandbox flag. JsonData reads the data array from a reply whose code is 1
 * and builds one Type per element from its uppercase keys.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.session.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkTypeSession extends BuzHttpSession {

    public WorkTypeSession() {
        super();
        DataCache cache = DataCache.getInstance();
        String formatAddress = String.format("%s/problem/queryIssureType.do", cache.hostParams.hostBusiness);
        setAddress(formatAddress);
        addBillingPair("gameId", cache.importParams.gameId);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }

    // 返回对象
    public static class JsonData extends BaseResponse {

        /**
         * Stays null unless the code is 1, so callers of getTypes must handle null.
         */
        private List<Type> types;

        public JsonData(String json) {
            super(json);
            try {
                if (getCode() == 1) {
                    types = new ArrayList<>();
                    JSONObject data = new JSONObject(json);
                    // getJSONArray throws when data is missing or is not an array; the catch then
                    // leaves types holding whatever entries were added before the failure.
                    JSONArray array = data.getJSONArray("data");
                    for (int index = 0; index < array.length(); index++) {
                        types.add(new Type(array.getString(index)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public List<Type> getTypes() {
            return types;
        }

        /**
         * Not static, so every Type holds a reference to the JsonData that built it and can only
         * be created through one.
         */
        public class Type {

            // 所属分类
            private String parentName;

            // 所属分类code
            private String parentCode;

            // 问题名称
            private String name;

            // 问题code
            private String code;

            public Type(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.has("PARENT_NAME")) {
                        parentName = object.getString("PARENT_NAME");
                    }
                    if (object.has("S_PARENT_CODE")) {
                        String parentCode = object.getString("S_PARENT_CODE");
                        // Drops the first character, so "X05" becomes "05"; this expects
                        // S_PARENT_CODE to be non-empty.
                        this.parentCode = parentCode.substring(1);
                    }
                    if (object.has("S_ISSURE_NAME")) {
                        name = object.getString("S_ISSURE_NAME");
                    }
                    if (object.has("S_CODE")) {
                        code = object.getString("S_CODE");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public String getParentName() {
                return parentName;
            }

            public String getParentCode() {
                return parentCode;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

        }
    }
}
