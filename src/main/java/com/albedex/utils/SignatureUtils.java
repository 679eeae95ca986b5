package com.albedex.utils;

import com.albedex.session.base.BillingEncode;

import java.util.Map;
import java.util.TreeMap;

/**
 * 头部验签：accessVerify=MD5(包体 + 路径 + 按key排序的头部值（callback、accessVerify 除外）+ 按key排序的查询参数值 + seed)
 */
public class SignatureUtils {

    public static String signature(String path, String method, String body, Map<String, String> headers,
                                   Map<String, String> queries, String seed) {
        StringBuilder builder = new StringBuilder();
        if (body != null) {
            builder.append(body);
        }
        builder.append(path);
        if (headers != null) {
            for (Map.Entry<String, String> entry : new TreeMap<String, String>(headers).entrySet()) {
                if (entry.getKey().equals("callback") || entry.getKey().equals("accessVerify")) {
                    continue;
                }
                builder.append(entry.getValue());
            }
        }
        if (queries != null) {
            for (String value : new TreeMap<String, String>(queries).values()) {
                builder.append(value);
            }
        }
        builder.append(seed);
        return BillingEncode.MD5(builder.toString());
    }
}
