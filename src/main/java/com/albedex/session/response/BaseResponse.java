/*
 * Turns a JSON reply into an integer code, a message and a status that subclasses and callers
 * test. Keys are read in the order result, code, msgcode, status, so a later key overrides an
 * earlier one: {"result":0,"status":"success"} ends with code 1. msg is read before message, so
 * message wins when both exist. Unparseable content is printed and leaves code 0 with empty
 * strings.
 */
package com.albedex.session.response;

import android.text.TextUtils;

import com.cyrorel.utils.ResUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {

    private int code;
    private String codeStr = "";
    private String message = "";
    private String status = "";

    public BaseResponse(String sContent) {
        try {
            JSONObject jsonObject = new JSONObject(sContent);
            if (jsonObject.has("result"))
                code = jsonObject.getInt("result");
            if (jsonObject.has("code")) {
                // A string code maps success or 1 to 1, and fail or 0 to 0. Any other text is kept
                // in codeStr and parsed, so "-102" gives -102 and "abc" gives 0.
                if (jsonObject.get("code") instanceof String) {
                    String s = jsonObject.getString("code");
                    if (s.equals("success") || s.equals("1")) {
                        code = 1;
                    } else if (s.equals("fail") || s.equals("0")) {
                        code = 0;
                    } else {
                        try {
                            codeStr = s;
                            code = Integer.valueOf(s);
                        } catch (Exception e) {
                            code = 0;
                        }
                    }
                } else {
                    code = jsonObject.getInt("code");
                }

            }
            if (jsonObject.has("msgcode")) {
                code = jsonObject.getInt("msgcode");
            }
            if (jsonObject.has("status")) {
                if (jsonObject.getString("status").equals("success")) {
                    code = 1;
                } else {
                    code = 0;
                }
                status = jsonObject.getString("status");
            }
            if (jsonObject.has("msg"))
                message = jsonObject.getString("msg");
            if (jsonObject.has("message"))
                message = jsonObject.getString("message");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getCodeStr(){
        return codeStr;
    }

    protected void setCode(int code) {
        this.code = code;
    }

    /**
     * True only for code 1; every other value, 0 included, counts as failure.
     */
    public Boolean isCodeSuccess() {
        if (code == 1) {
            return true;
        }
        return false;
    }

    public String getMessage() {
        // An empty message falls back to the unknown-error resource text followed by the code; for
        // code 5 that is the text with 5 appended.
        if (TextUtils.isEmpty(message)) {
            return ResUtil.getString("cyrorel_error_code_unknown") + code;
        }
        return message;
    }

    protected void setMessage(String message) {
        this.message = message;
    }

    /**
     * 将消息提示转为本地资源中对应错误码的消息提示，保证公共消息一致性；
     * 找不到对应资源时返回传入的消息。
     *
     * @param code
     */
    public String getFuckedMessage(int code, String message) {
        return getFuckedMessage(code + "", message);
    }

    /**
     * msgCode must be non-empty, since substring(0, 1) throws otherwise. One leading minus is
     * dropped, so "-102" looks up cyrorel_error_code_102. An empty message returns the
     * unknown-error text plus the original code, and if the lookup throws, the given message is
     * returned.
     */
    public String getFuckedMessage(String msgCode, String message) {
        String tmepCode = msgCode;
        if (msgCode.substring(0, 1).equals("-")) {
            tmepCode = msgCode.substring(1, msgCode.length());
        }
        if (TextUtils.isEmpty(message)) {
            return ResUtil.getString("cyrorel_error_code_unknown") + msgCode;
        }
        try {
            return ResUtil.getString("cyrorel_error_code_" + tmepCode);
        } catch (Exception e) {
            return message;
        }
    }

    /**
     * Same lookup as the two-argument form, applied to this response's own code and message.
     */
    public String getFuckedMessage() {
        String tmepCode = code + "";
        if (tmepCode.substring(0, 1).equals("-")) {
            tmepCode = tmepCode.substring(1, tmepCode.length());
        }
        if (TextUtils.isEmpty(message)) {
            return ResUtil.getString("cyrorel_error_code_unknown") + code;
        }
        try {
            return ResUtil.getString("cyrorel_error_code_" + tmepCode);
        } catch (Exception e) {
            return message;
        }
    }
}
