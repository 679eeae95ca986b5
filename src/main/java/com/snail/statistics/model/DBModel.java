/*
 * Packs one request into a single string that is stored and parsed again on each accessor call. A
 * leading "-" marks a POST; otherwise a user agent may be placed directly before the URL. After
 * the URL come the query after "?" and an optional header section after "@@Headers:", both written
 * as key=value pairs joined by "&". The id links an instance to its database row.
 */
package com.snail.statistics.model;

import java.util.HashMap;
import java.util.Map;

public class DBModel {

    private String reqUrl = "";

    /**
     * Stays -1 until setId is given the row id read back from the database.
     */
    private int id = -1;

    public static final String PostHead = "-";

    public DBModel(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public DBModel(String reqUrl, String useragent) {
        this.reqUrl = useragent + reqUrl;
    }

    public DBModel(String reqUrl, boolean postRequest) {
        if (postRequest) {
            this.reqUrl = DBModel.getPosthead() + reqUrl;
        } else {
            this.reqUrl = reqUrl;
        }
    }

    public String getUseragent() {
        int index = reqUrl.indexOf("http://");
        if (index != 0) {
            return reqUrl.substring(0, index);
        } else {
            return null;
        }
    }

    public String getSplicedUrl() {
        return reqUrl;
    }

    public String getReqUrl() {
        if (reqUrl.startsWith(DBModel.PostHead)) {
            String reqStr = reqUrl.substring(1);
            String[] temp = reqStr.split("[?]");
            if (temp.length > 0) {
                return temp[0];
            } else {
                return reqStr;
            }

        } else {
            if (reqUrl.indexOf("http://") > 0) {
                return reqUrl.substring(reqUrl.indexOf("http://"));
            } else {
                return reqUrl;
            }
        }
    }

    public String getsaveUrl() {
        return reqUrl;
    }

    public void setReqUrl(String url) {
        reqUrl = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static String getPosthead() {
        return PostHead;
    }

    /* 1 = POST, 0 = GET */
    public int getHttpMethod() {
        if (reqUrl.startsWith(DBModel.PostHead)) {
            return 1;
        } else {
            return 0;
        }
    }

    public Map<String, String> getParams() {
        if (reqUrl.startsWith(DBModel.PostHead)) {
            String reqStr = reqUrl.substring(1).split("@@Headers:")[0];
            String[] temp = reqStr.split("[?]");
            if (temp.length > 1) {
                Map<String, String> result = new HashMap<>();
                String[] args = temp[1].split("&");
                if (args != null && args.length > 0) {
                    for (String arg : args) {
                        String[] item = arg.split("=");
                        String key;
                        String value;
                        // A pair with no "=" becomes a key with an empty value; for a pair
                        // containing more than one "=" only the text up to the second "=" is kept
                        // as the value, and a repeated key keeps its last value.
                        if (item.length == 1) {
                            key = item[0];
                            value = "";
                        } else {
                            key = item[0];
                            value = item[1];
                        }
                        result.put(key, value);
                    }
                    return result;
                }
            }
        }
        // Null, not an empty map, is returned for a GET or when there is no query part.
        return null;
    }

    public Map<String, String> getHeaders() {
        if (reqUrl.startsWith(DBModel.PostHead)) {
            String reqStr = reqUrl.substring(1);
            String[] temp = reqStr.split("@@Headers:");
            if (temp.length > 1) {
                Map<String, String> result = new HashMap<>();
                String[] args = temp[1].split("&");
                if (args != null && args.length > 0) {
                    for (String arg : args) {
                        String[] item = arg.split("=");
                        String key;
                        String value;
                        if (item.length == 1) {
                            key = item[0];
                            value = "";
                        } else {
                            key = item[0];
                            value = item[1];
                        }
                        result.put(key, value);
                    }
                    return result;
                }
            }
        }
        return null;
    }
}
