/*
 * Declares the HTTP operations a request layer must offer: post, put, get and delete overloads
 * plus a file upload. Each takes an api path, a request tag and an AbsRequestCallback<T> that
 * receives the parsed result or error. Overloads differ in how parameters are passed: a string
 * map, a JSONObject, none, or an int flag named isJson.
 */
package com.snail.card.util.http;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public interface IRequestManager {

    <T> void post(String api, String requestTag, Map<String, String> params, AbsRequestCallback<T> absRequestCallback);

    <T> void post(String api, String requestTag, JSONObject params, AbsRequestCallback<T> absRequestCallback);

    <T> void put(String api, String requestTag, AbsRequestCallback<T> absRequestCallback);

    <T> void put(String api, String requestTag, JSONObject params, AbsRequestCallback<T> absRequestCallback);

    <T> void get(String api, String requestTag, AbsRequestCallback<T> absRequestCallback);

    <T> void delete(String api, String requestTag, AbsRequestCallback<T> absRequestCallback);
    <T> void delete(String api, String requestTag,JSONObject params, AbsRequestCallback<T> absRequestCallback);

    <T> void get(String api, String requestTag, JSONObject params, AbsRequestCallback<T> absRequestCallback);

    <T> void post(String api, String requestTag, AbsRequestCallback<T> absRequestCallback);

    /**
     * Takes only a tag string, the same kind of value every request method receives as requestTag.
     */
    void cancelByTag(String requestTag);

    <T> void uploadFile(String api, String requestTag, JSONObject params, File file, String fileName, FileRequestBody.LoadingListener listener, AbsRequestCallback<T> absRequestCallback);

    <T> void post(int isJson,String api, String requestTag, AbsRequestCallback<T> absRequestCallback);

}
